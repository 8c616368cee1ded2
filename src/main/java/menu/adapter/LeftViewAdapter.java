/*
 * Supplies rows for a slide-out menu list from parallel lists that are all indexed by row
 * position: text, type, nesting level, whether the row is expandable, whether it is open, and an
 * image path. getView picks one of four row builders from the type string, giving a home, title,
 * catalogue or plain row. Catalogue rows show their depth through background colour and
 * indentation, and plain rows get an icon chosen from their type.
 */
package menu.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.koushikdutta.ion.Ion;

import it.weblink.firebase.R;
import it.weblink.theme.dinamics.DynamicsThemes;
import it.weblink.utils.SharedData;

import java.util.ArrayList;

public class LeftViewAdapter extends BaseAdapter {

	private Context ctx;
	/**
	 * testi supplies the row count; every other list must have at least as many entries.
	 */
	private ArrayList<String> testi, tipi;
	private ArrayList<Integer> livelli;
	private ArrayList<Boolean> seMenu;
	private ArrayList<Boolean> seAperto;
	private ArrayList<String> urlImmagini;
	private LayoutInflater inflater;
	/**
	 * Stored before the null-context check, so getAdapterId works even when the other fields stay
	 * unset.
	 */
	private final String adapterId;
	
	public LeftViewAdapter(Context ctx, ArrayList<String> testi, ArrayList<String> tipi,
                           ArrayList<Integer> livelli, ArrayList<Boolean> seMenu,
                           ArrayList<Boolean> seAperto, ArrayList<String> urlImmagini, String adapterID) {
		super();
		
		this.adapterId = adapterID;

		if(ctx == null) return;
		
		this.inflater = (LayoutInflater)ctx.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		this.ctx = ctx;		
		this.testi = testi;
		this.tipi = tipi;
		this.livelli = livelli;
		this.seMenu = seMenu;
		this.seAperto = seAperto;
		this.urlImmagini = urlImmagini;
	}

	@Override
	public boolean isEnabled(int position) {
		// Title rows act as non-clickable section headers.
		if (tipi.get(position).equals("title")) return false;
		
		return true;

	}

	@Override
	public int getCount() {
		return testi.size();
	}

	/**
	 * No item objects are exposed, so callers must resolve clicks by position against their own
	 * lists.
	 */
	@Override
	public Object getItem(int position) {
		return null;
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	public String getAdapterId() {
		return adapterId;
	}

	/**
	 * Catalogue row: its colour and indentation depend on livelli, the thumbnail is optional, and
	 * an arrow shows the open or closed state of expandable entries.
	 */
	private View creaViewCatalogo(int position) {
		View vista = inflater.inflate(R.layout.cella_slide_menu_left_catalogo, null);


		RelativeLayout myLayout = vista.findViewById(R.id.layoutCellaSlideMenuLeftCatalogo);
		TextView tv = vista.findViewById(R.id.textViewCellaSlideMenuLeftCatalogo);
		ImageView iw = vista.findViewById(R.id.imageViewCellaSlideMenuLeftCatalogo);
		ImageView triangolo = vista.findViewById(R.id.imageViewTriangoloCellaSlideMenuLeftCatalogo);
		
		myLayout.setBackgroundColor(DynamicsThemes.colorForCell(livelli.get(position)));		
		tv.setText(testi.get(position));
		
		// Indent the text according to the menu level
		RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) tv.getLayoutParams();
		// The left margin grows by 15 px per level. Level 0 gives 15 px and level 2 gives 45 px;
		// the right margin stays 15 px.
		lp.setMargins((livelli.get(position) + 1) * 15, 0, 15, 0);
		tv.setLayoutParams(lp);
		
		// A null or empty path hides the image with GONE so the text takes its space; otherwise
		// the image is loaded asynchronously from SharedData.httpHome plus the relative path.
		if (urlImmagini.get(position) != null) {
			if (!urlImmagini.get(position).equals(""))
				Ion.with(ctx).load(SharedData.httpHome + urlImmagini.get(position)).withBitmap().intoImageView(iw);
			else iw.setVisibility(View.GONE);
		} else iw.setVisibility(View.GONE);
		
		// Non-expandable rows use INVISIBLE rather than GONE, so the arrow's space is kept and the
		// rows line up.
		if (seMenu.get(position)) {
			if (seAperto.get(position)) triangolo.setImageResource(R.drawable.drop_up);
			else triangolo.setImageResource(R.drawable.drop_down);
		} else triangolo.setVisibility(View.INVISIBLE);
		
		return vista;
	}

	/**
	 * convertView is not reused. Every call inflates a new row from the layout that matches its
	 * type, and any type not listed here becomes a plain row.
	 */
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		View vista;
		
		switch (tipi.get(position)) {
			case "home_new" -> vista = creaViewHome();
			case "title" -> vista = creaViewTitolo(position);
			case "catalog" -> vista = creaViewCatalogo(position);
			default -> vista = creaViewCellaNormale(position);
		}
	
		return vista;

	}

	
	private View creaViewTitolo(int position) {
		View vista = inflater.inflate(R.layout.cella_slide_menu_left_title, null);
		
		TextView tvTitle = vista.findViewById(R.id.textViewCellaTitle);
		tvTitle.setText(testi.get(position));

		// Rows use white for one specific package name and the theme's main colour otherwise.
		tvTitle.setTextColor(SharedData.PACKAGE_NAME.equals("it.weblink.dkc") ? Color.WHITE : DynamicsThemes.colorForView(DynamicsThemes.View.Main));
		
		return vista;
	}

	/**
	 * The home row takes no data from the lists; its content comes entirely from its layout.
	 */
	private View creaViewHome() {
		View vista = inflater.inflate(R.layout.cella_slide_menu_left_home, null);
		
		
		return vista;
	}
	
	private View creaViewCellaNormale(int position) {
		View vista = inflater.inflate(R.layout.cella_slide_menu_left_normal, null);

		TextView tvCell = vista.findViewById(R.id.textViewCellaSlideMenuLeftNormal);
		tvCell.setText(testi.get(position));
		
		ImageView iw = vista.findViewById(R.id.imageViewCellaSlideMenuLeftNormal);
		// Types without a case keep whatever image the layout defines. Some pairs of types share
		// an icon, including login and logout.
		switch (tipi.get(position)) {
			case "customers" -> iw.setImageResource(R.drawable.icon_customers);
			case "contatti" -> iw.setImageResource(R.drawable.icon_contacts);
			case "report" -> iw.setImageResource(R.drawable.report);
			case "preferences" -> iw.setImageResource(R.drawable.settings);
			case "device_info" -> iw.setImageResource(R.drawable.icon_device_info);
			case "sitoweb", "pagina_shop_ferribiella" -> iw.setImageResource(R.drawable.icon_website);
			case "youtube" -> iw.setImageResource(R.drawable.icon_youtube);
			case "twitter" -> iw.setImageResource(R.drawable.icon_twitter);
			case "facebook" -> iw.setImageResource(R.drawable.icon_facebook);
			case "sincronizza" -> iw.setImageResource(R.drawable.icon_synchronize);
			case "statistics" -> iw.setImageResource(R.drawable.icon_statistics);
			case "customers_map", "mappa_clienti" -> iw.setImageResource(R.drawable.icon_map_customers);
			case "mappa_rivenditori" -> iw.setImageResource(R.drawable.icon_map_resellers);
			case "qrcode_reader" -> iw.setImageResource(R.drawable.ic_qrcode_scan_white_48dp);
			case "orders" -> iw.setImageResource(R.drawable.icon_documents);
			case "budgets" -> iw.setImageResource(R.drawable.icon_wallet);
			case "cart" -> iw.setImageResource(R.drawable.icon_shop);
			case "ar" -> iw.setImageResource(R.drawable.icon_ar);
			case "nfc" -> iw.setImageResource(R.drawable.icon_nfc);
			case "logout" -> iw.setImageResource(R.drawable.icon_logout);
			case "login" -> iw.setImageResource(R.drawable.icon_logout);
			case "registrazione_abc", "pagina_web" -> iw.setImageResource(R.drawable.icon_register);
			case "news", "evidenza_abc" -> iw.setImageResource(R.drawable.icon_news);
			case "home" -> iw.setImageResource(R.drawable.icon_home);
			case "scegli_cataloghi" -> iw.setImageResource(R.drawable.icon_catalogue);
			case "acceptance_form_returned" -> iw.setImageResource(R.drawable.return_acceptance_module);
			case "templates" -> iw.setImageResource(R.drawable.templates_tab);
			case "scarica_tutti" -> iw.setImageResource(R.drawable.icon_download);
			case "backup_restore" -> iw.setImageResource(R.drawable.backup_restore);
			case "change_password" -> iw.setImageResource(R.drawable.change_password);
		}
		
		return vista;
	}
	
}

/*
 * Builds and drives the app's left slide-out menu: a main list of catalog, contact and feature
 * rows, and an agent list shown after login, topped by a login or agent panel that can slide away.
 * Each list is backed by parallel ArrayLists that share one index per row; the creaAdapter and
 * creaAdapterAgente methods fill them from resource flags and SharedData, then wrap them in a
 * LeftViewAdapter. A click is dispatched on the adapter's id and the row's type string, mostly to
 * a CenterView method followed by closeMenu. Login, logout and the toggle buttons move the panels
 * with ObjectAnimators and keep isLoginShown and areLoginAndAgentHidden in step, so later toggles
 * know which panel to move.
 */
package menu;

import android.animation.ObjectAnimator;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.GradientDrawable;
import android.nfc.NfcAdapter;
import android.nfc.NfcManager;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;

import it.weblink.dbmanager.BookmarkTextSearchLoginDBManager;
import it.weblink.dbmanager.DataBaseHelper;
import it.weblink.firebase.R;
import it.weblink.indice.PDFListFragment;
import it.weblink.ordini.AgentInfo;
import it.weblink.privacy.ActivityPrivacy;
import it.weblink.privacy.GestionePrivacy;
import it.weblink.report.service.dataSource.BaseReportDataSource;
import it.weblink.report.service.repository.BaseReportRepository;
import it.weblink.theme.dinamics.DynamicsThemes;
import it.weblink.user.login.LoginLocale;
import it.weblink.user.login.LoginRemoto;
import it.weblink.user.signup.SignupActivity;
import it.weblink.utils.CatalogDownloader;
import it.weblink.utils.PackageUtils;
import it.weblink.utils.Procedure;
import it.weblink.utils.SharedData;

import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Objects;

import menu.adapter.LeftViewAdapter;

public class LeftViewFragment extends Fragment implements AdapterView.OnItemClickListener, View.OnClickListener {

	/**
	 * The hosting activity, cast in onCreateView; the fragment must be attached to a CenterView or
	 * that cast throws.
	 */
	protected CenterView fatherView;
	protected ListView lista, listaAgente;

	/**
	 * Parallel lists for the main menu: testi, tipi, livelli and seMenu hold one entry per visible
	 * row at the same index, and any insert or removal must touch all of them together.
	 */
	protected ArrayList<String> testi = new ArrayList<String>();
	protected ArrayList<String> tipi = new ArrayList<String>();
	protected ArrayList<Integer> livelli = new ArrayList<Integer>();
	protected ArrayList<Boolean> seMenu = new ArrayList<Boolean>();
	protected ArrayList<Boolean> seAperto = new ArrayList<Boolean>();
	protected ArrayList<String> urlImmagine = new ArrayList<String>();
	/**
	 * Per-row catalog data kept in step with the rows that addCatalogo inserts; lingue only ever
	 * receives null entries here.
	 */
	protected ArrayList<AbstractMap<String, Object>> cataloghi = new ArrayList<AbstractMap<String, Object>>();
	protected ArrayList<ArrayList<HashMap<String, Object>>> lingue = new ArrayList<ArrayList<HashMap<String, Object>>>();

	/**
	 * Parallel lists for the agent menu, rebuilt from scratch by creaAdapterAgente.
	 */
	protected ArrayList<String> testiAgente = new ArrayList<String>();
	protected ArrayList<String> tipiAgente = new ArrayList<String>();
	protected ArrayList<Integer> livelliAgente = new ArrayList<Integer>();
	protected ArrayList<Boolean> seMenuAgente = new ArrayList<Boolean>();

	protected LeftViewAdapter adapter, adapterAgente;

	private EditText usernameEditText,passwordEditText;
	private LinearLayout layoutLogin;
	private LinearLayout layoutAgent;
	private ImageButton loginToggle;
	private ImageButton agentToggle;
	/**
	 * Reused for every panel animation, so it refers only to the animator most recently started.
	 */
	private ObjectAnimator anim;
	/**
	 * areLoginAndAgentHidden records whether the visible panel is slid down to its toggle;
	 * isLoginShown records which of the two panels is the active one.
	 */
	private Boolean areLoginAndAgentHidden = false;
	private Boolean isLoginShown = true; // login is shown by default

	private TextView agentName;

    /**
     * Holds the last dialog shown from this menu, whether the login popover or a needs-sign-up
     * alert.
     */
    protected Dialog dialogLogin;

	/**
	 * Inflates the menu, applies theme colours, picks the login or agent panel and wires every
	 * button and text field; list contents are filled later in onViewCreated.
	 */
	@Override
	public View onCreateView(LayoutInflater inflater,
			@Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
	    View view =  inflater.inflate(R.layout.fragment_slide_menu_left, container, false);

        fatherView = (CenterView) getActivity();

	    lista = view.findViewById(R.id.listaMenuLeft);
        lista.setOnItemClickListener(this);

        listaAgente = view.findViewById(R.id.agentListView);
        listaAgente.setOnItemClickListener(this);
        layoutLogin = view.findViewById(R.id.layoutLogin);
        layoutAgent = view.findViewById(R.id.layoutAgent);
        RelativeLayout menuContainer = view.findViewById(R.id.menuContainer);

        loginToggle = view.findViewById(R.id.hideLoginButton);
        agentToggle = view.findViewById(R.id.hideAgentButton);
        agentName = view.findViewById(R.id.agentNameTextView);
        agentName.setText(String.format("%s %s", AgentInfo.NAME, AgentInfo.SURNAME));
        LinearLayout agentVisibleLayout = view.findViewById(R.id.agentVisibleLayout);
        agentVisibleLayout.setBackgroundColor(DynamicsThemes.colorForView(DynamicsThemes.View.Login));
        LinearLayout loginVisibleLayout = view.findViewById(R.id.loginVisibleLayout);
        loginVisibleLayout.setBackgroundColor(DynamicsThemes.colorForView(DynamicsThemes.View.Login));
        menuContainer.setBackgroundColor(DynamicsThemes.colorForView(DynamicsThemes.View.Menu));

        // One rounded drawable is set as the background of both toggle frames, so a change to it
        // affects both.
        GradientDrawable shape = new GradientDrawable();
        shape.setCornerRadius(10);
        shape.setColor(DynamicsThemes.colorForView(DynamicsThemes.View.Login));
        view.findViewById(R.id.hideLoginButtonFrame).setBackground(shape);
        view.findViewById(R.id.hideAgentButtonFrame).setBackground(shape);

        // Animates translationY from 0 to 0 over 600 ms, which leaves the agent panel at its
        // resting position.
        anim = ObjectAnimator.ofFloat(layoutAgent, "translationY", 0f , 0f);
        anim.setDuration(600);
        anim.start();
        //Mostra il login o l'agente se il login e' abilitato per questo dispositivo
        if (getResources().getBoolean(R.bool.seLogin) &&
                ((!getResources().getBoolean(R.bool.isPhone) || getResources().getBoolean(R.bool.seLoginTelefono)) &&
                        !getResources().getBoolean(R.bool.menuVecchio))) {
            // Reached only when login is enabled, the device is not a phone or phone login is
            // allowed, and the old menu style is off; an already logged-in user sees the agent
            // panel, everyone else sees the login form.
            if (Procedure.isLogged()) {
                isLoginShown = false;
                layoutAgent.setVisibility(View.VISIBLE);
            } else {
                isLoginShown = true;
                layoutLogin.setVisibility(View.VISIBLE);
            }
        }

        view.findViewById(R.id.loginButton).setOnClickListener(this);
        view.findViewById(R.id.signupButton).setOnClickListener(this);
        view.findViewById(R.id.btnForgotPassword).setOnClickListener(this);
        view.findViewById(R.id.privacyPolicyButton).setOnClickListener(this);
        view.findViewById(R.id.hideLoginButtonFrame).setOnClickListener(this);
        agentToggle.setOnClickListener(this);
		view.findViewById(R.id.signupButton).setVisibility(getResources().getBoolean(R.bool.useSignup) ? View.VISIBLE : View.GONE);
		view.findViewById(R.id.signup_separator).setVisibility(getResources().getBoolean(R.bool.useSignup) ? View.VISIBLE : View.GONE);
		view.findViewById(R.id.btnForgotPassword).setVisibility(getResources().getBoolean(R.bool.useForgotPassword) ? View.VISIBLE : View.GONE);

        usernameEditText = view.findViewById(R.id.usernameEditText);
        // While a credential field has focus the window resizes above the keyboard; once focus
        // leaves, the window stops adjusting to it.
        usernameEditText.setOnFocusChangeListener((v, hasFocus) -> {
            if(hasFocus)
                requireActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
            else
                requireActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING);
        });

        passwordEditText = view.findViewById(R.id.passworkEditText);
        // Only the key-down of Enter starts a login, so the matching key-up does not fire a second
        // attempt; returning true consumes the event.
        passwordEditText.setOnKeyListener((arg0, keyCode, event) -> {
            // If the event is a key-down event on the "enter" button
            if (event.getAction() == KeyEvent.ACTION_DOWN &&
                    keyCode == KeyEvent.KEYCODE_ENTER) {
                // Perform action on key press
                login();
                return true;
            }
            return false;
        });

        passwordEditText.setOnFocusChangeListener((v, hasFocus) -> {
            if(hasFocus)
                requireActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
            else
                requireActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING);
        });

        return view;
	}

	/**
	 * Builds both lists only when a catalog root is loaded; otherwise they stay without adapters.
	 */
	@Override
	public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);

		if(SharedData.catalogRoot != null) {
			creaAdapter();
			creaAdapterAgente();

			// Login automatico con le credenziali di prova
			if(requireActivity().getPackageName().equals("it.weblink.uppordini")) {
				// For one demo package the form is prefilled, privacy is marked accepted and a
				// remote login starts at once unless a user is already logged in.
				usernameEditText.setText("agente");
				passwordEditText.setText("DEMO_PASSWORD");
				GestionePrivacy.setPrivacyAccepted(getActivity(), true);
				if(!Procedure.isLogged()) {
					new LoginRemoto("agente", "DEMO_PASSWORD", Procedure.getUniqueId(fatherView), fatherView).execute();
				}
			}
		}

		if(getResources().getBoolean(R.bool.hideLoginAtStartup)) {
			// Hiding is posted 100 ms later so the panels have been laid out; before layout
			// getHeight() returns 0 and the hide offset would be wrong.
			new Handler().postDelayed(() -> hideLoginAndAgent(false), 100);
		}

		// This mode treats the device as logged in without credentials: it accepts privacy, sets
		// seLogin1 and starts the database download.
		if(getResources().getBoolean(R.bool.downloadAgentDatabasesWithoutLogin)) {
			GestionePrivacy.setPrivacyAccepted(getActivity(), true);
			SharedData.seLogin1 = true;
			Procedure.downloadDatabases(fatherView, null);
		}
	}

	/**
	 *
	 * Crea l'adapter del menu
	 *
	 */
	protected void creaAdapter() {
		// The four row lists are cleared first because logout calls this again to rebuild the menu
		// from current state.
		tipi.clear();
		testi.clear();
		livelli.clear();
		seMenu.clear();

		// Catalog rows go first, then contacts and feature rows; eliminaSezioniVuote must run
		// after both so it sees the complete list.
		creaCataloghi();
		creaInfoAzienda();

		eliminaSezioniVuote();
        adapter = new LeftViewAdapter(fatherView, testi, tipi, livelli, seMenu, seAperto, urlImmagine, "menu");
        lista.setAdapter(adapter);

        // The privacy check mark mirrors whether privacy has been accepted; onActivityResult
        // repeats this after the privacy or signup screen returns.
        if(GestionePrivacy.isPrivacyAccepted(getActivity())) {
            requireView().findViewById(R.id.privacyPolicyCheck).setVisibility(View.VISIBLE);
        }
        else {
            requireView().findViewById(R.id.privacyPolicyCheck).setVisibility(View.GONE);
        }

    }
	
	private void creaAdapterAgente() {
		tipiAgente.clear();
		testiAgente.clear();
		livelliAgente.clear();
		seMenuAgente.clear();
		
		creaAgente();
		
        // No open-state or image lists are passed because agent rows are flat; the id menu_agente
        // routes clicks to the agent switch in onItemClick.
        adapterAgente = new LeftViewAdapter(fatherView, testiAgente, tipiAgente, livelliAgente, seMenuAgente, null, null, "menu_agente");
        listaAgente.setAdapter(adapterAgente);
	}
	
	/**
	 * Inserisce i cataloghi negli ArrayList
	 */
	protected void creaCataloghi() {
		// A home row is added unless the old menu style is on; the catalog title, the
		// choose-catalog row and the optional download-all row appear only when the catalog root
		// has children.
		if(!getResources().getBoolean(R.bool.menuVecchio)) {
			testi.add("home");
			tipi.add("home_new");
			livelli.add(0);
			seMenu.add(false);
		}
		
		//AGGIUNGO I CATALOGHI
		if(SharedData.catalogRoot.Children.size() > 0) {		
			//AGGIUNGO IL TITLE DEI CATALOGHI
			testi.add(getString(R.string.title_cataloghi));
			tipi.add("title");

			livelli.add(0);
			seMenu.add(false);
			
			//AGGIUNGO LA SCELTA DEL CATALOGO (tutti i cataloghi)
			testi.add(getString(R.string.scegli_catalogo));
			tipi.add("scegli_cataloghi");
			livelli.add(0);
			seMenu.add(false);

			//AGGIUNGO LO SCARICA TUTTI
			if(getResources().getBoolean(R.bool.showDownloadAllPDF)) {
				testi.add(getString(R.string.scarica_tutti));
				tipi.add("scarica_tutti");
				livelli.add(0);
				seMenu.add(false);
			}
		}
	}
	
	/**
	 * Inserisce i contatti negli ArrayList
	 */
	protected void creaInfoAzienda() {
        // Adds a contacts title followed by optional feature rows, each gated by a boolean
        // resource and sometimes by login state, package name or catalog settings.
        String packageName = fatherView.getApplicationContext().getPackageName();
		//AGGIUNGO UN TITLE PER i contatti
		testi.add(getString(R.string.title_contatti));
		tipi.add("title");
		livelli.add(0);
		seMenu.add(false);
		
		//AGGIUNGO I CONTATTI
		if(!SharedData.catalogRoot.Latitude.equals("") || !SharedData.catalogRoot.Longitude.equals("") || !SharedData.catalogRoot.Address.equals("") || !SharedData.catalogRoot.WebSite.equals("") || !SharedData.catalogRoot.WebSiteContatti.equals("") || !SharedData.catalogRoot.Logo.equals("")) {		
			// The contacts row appears when any one of the root's six contact fields is non-empty.
			testi.add(getString(R.string.contatti));
			tipi.add("contatti");
			livelli.add(0);
			seMenu.add(false);
		}

		// AGGIUNGO LA MAPPA
		if(getResources().getBoolean(R.bool.customers_map_enabled) && (SharedData.seLogin1 || this.requireContext().getPackageName().equals("it.weblink.dkc"))) {
			// The customers map row needs its flag plus either a login (seLogin1) or one specific
			// package; since logout clears seLogin1 and rebuilds, the row disappears on logout.
			testi.add(getString(R.string.menu_customers_map));
			tipi.add("customers_map");
			livelli.add(0);
			seMenu.add(false);
		}

		//AGGIUNGO LA PAGINA WEB
		if(getResources().getBoolean(R.bool.web_page_enabled)) {
			testi.add(getString(R.string.web_page_title));
			tipi.add("pagina_web");
			livelli.add(0);
			seMenu.add(false);
		}
		
		if(packageName.equals("it.weblink.catalogoabc")) {
			//AGGIUNGO LA PAGINA DI REGISTRAZIONE
			testi.add(getString(R.string.registrazione));
			tipi.add("registrazione_abc");
			livelli.add(0);
			seMenu.add(false);				
		}
		
		if(packageName.equals("it.weblink.catalogoabc")) {
			//AGGIUNGO LA PAGINA CHE CONTIENE I PDF IN EVIDENZA
			testi.add(getString(R.string.in_evidenza));
			tipi.add("evidenza_abc");
			livelli.add(0);
			seMenu.add(false);				
		}

		//AGGIUNGO lo SHOP WEB
		if(packageName.equals("it.weblink.ferribiella")) {
			testi.add("Shop");
			tipi.add("pagina_shop_ferribiella");
			livelli.add(0);
			seMenu.add(false);
		}		

		// The QR button also requires the catalog's custom setting qr_scanner_enabled to be
		// exactly the string "true"; a missing settings object or key leaves it off.
		boolean existsQRScannerButton = false;
		if(SharedData.catalogSettings != null && SharedData.catalogSettings.SettingsCustom != null) {
			if(SharedData.catalogSettings.SettingsCustom.containsKey("qr_scanner_enabled")) {
				existsQRScannerButton = SharedData.catalogSettings.SettingsCustom.get("qr_scanner_enabled").equals("true");
			}
		}

		//AGGIUNGO UN PULSANTE PER LA CAMERA PER LA LETTURA QRCODE				
		if(getResources().getBoolean(R.bool.dkc_qrcode_enabled) && existsQRScannerButton) {
			testi.add(getString(R.string.menu_qrcode_text));
			tipi.add("qrcode_reader");
			livelli.add(0);
			seMenu.add(false);				
		}

        //AGGIUNGO LE NEWS
        if(requireActivity().getResources().getBoolean(R.bool.news)) {
			// With the notification archive on, the news row uses a different label and, in
			// onItemClick, requires login.
			if(requireActivity().getResources().getBoolean(R.bool.notification_archive))
				testi.add(getString(R.string.custom_news));
			else
				testi.add(getString(R.string.news));

            tipi.add("news");
            livelli.add(0);
            seMenu.add(false);
        }

		if(getResources().getBoolean(R.bool.nfc_reader_enabled)) {
			testi.add(getString(R.string.nfc_title));
			tipi.add("nfc");
			livelli.add(0);
			seMenu.add(false);
		}

		// AGGIUNGO LA GIMATIC AR
		if(getResources().getBoolean(R.bool.use_gimatic_ar)) {
			testi.add(getString(R.string.ar_title));
			tipi.add("ar");
			livelli.add(0);
			seMenu.add(false);
		}

		if(getResources().getBoolean(R.bool.app_preferences_enabled)) {
			testi.add(getString(R.string.app_preferences));
			tipi.add("preferences");
			livelli.add(0);
			seMenu.add(false);
		}
	}	
	
	private void creaAgente() {
		// Rows are appended in display order; the order-management rows appear only when the
		// orders app flag and the tablet flag are both true.
		if(getResources().getBoolean(R.bool.useSignup)) {
			//AGGIUNGO "cambia password"
			testiAgente.add(getResources().getString(R.string.change_passowrd));
			tipiAgente.add("change_password");
			livelliAgente.add(0);
			seMenuAgente.add(false);
		}

		//AGGIUNGO LE VOCI DEGLI ORDINI
		if(getResources().getBoolean(R.bool.appOrdini)) {
			if(getResources().getBoolean(R.bool.isTablet)) {
                if(getResources().getBoolean(R.bool.is_customer_section_visible))
                {
                    testiAgente.add(getString(R.string.customers));
                    tipiAgente.add("customers");
                    livelliAgente.add(0);
                    seMenuAgente.add(false);
                }

				// Cart and orders rows are unconditional inside the tablet branch; only the orders
				// label changes for one package.
				testiAgente.add(getString(R.string.cart));
				tipiAgente.add("cart");
				livelliAgente.add(0);
				seMenuAgente.add(false);
				
				if(PackageUtils.CurrentPackageIs(getContext(), "it.weblink.giacomini")) {
					testiAgente.add(getString(R.string.offers));					
				} else {
					testiAgente.add(getString(R.string.orders));
				}
				tipiAgente.add("orders");
				livelliAgente.add(0);
				seMenuAgente.add(false);

				if(getResources().getBoolean(R.bool.showTemplates)) {
				    testiAgente.add(getString(R.string.projects));
				    tipiAgente.add("templates");
				    livelliAgente.add(0);
				    seMenuAgente.add(false);
				}

                if(getResources().getBoolean(R.bool.tabStatisticheAgente)) {
                    testiAgente.add(getString(R.string.statistics));
                    tipiAgente.add("statistics");
                    livelliAgente.add(0);
                    seMenuAgente.add(false);
                }

				if(getResources().getBoolean(R.bool.acceptanceFormReturned)) {
					testiAgente.add(getString(R.string.acceptance_form_returned));
					tipiAgente.add("acceptance_form_returned");
					livelliAgente.add(0);
					seMenuAgente.add(false);
				}

				if(getResources().getBoolean(R.bool.showBudget)) {
					testiAgente.add(getString(R.string.budgets));
					tipiAgente.add("budgets");
					livelliAgente.add(0);
					seMenuAgente.add(false);
				}

				testiAgente.add(getString(R.string.backup_restore));
				tipiAgente.add("backup_restore");
				livelliAgente.add(0);
				seMenuAgente.add(false);
			}
		}
		
		//AGGIUNGO "sincronizza"
		if(getResources().getBoolean(R.bool.manualDataDownload)) {
			testiAgente.add(getString(R.string.sincronizza));	
			tipiAgente.add("sincronizza");
			livelliAgente.add(0);
			seMenuAgente.add(false);
		}
		
		//AGGIUNGO "Report"
		if (getResources().getBoolean(R.bool.showReportModule))
		{
			testiAgente.add(getString(R.string.report));
			tipiAgente.add("report");
			livelliAgente.add(0);
			seMenuAgente.add(false);
		}
						
		//AGGIUNGO IL LOGOUT
		testiAgente.add(getString(R.string.logout));	
		// Logout is always appended last, so the agent list is never empty.
		tipiAgente.add("logout");
		livelliAgente.add(0);
		seMenuAgente.add(false);
	}
	
	/**
	 * Mi serve per eliminare eventuali sezioni vuote
	 */
	protected void eliminaSezioniVuote() {
		// Drops a title row whose next row is also a title, meaning its section got no entries;
		// for tipi [home_new, title, title, contatti] index 1 is removed and i is stepped back so
		// the shifted row is checked again, giving [home_new, title, contatti]. A title in the
		// last position is kept.
		for(int i=0; i<tipi.size(); i++) {
			if(tipi.get(i).equals("title") && tipi.size() > i+1 && tipi.get(i+1).equals("title")) {
				testi.remove(i);		
				tipi.remove(i);
				livelli.remove(i);
				seMenu.remove(i);
				i--;
			}
		}
	}
	
	/**
	 * Runs the action for a tapped row in either list, then logs an analytics event; the catalog,
	 * login and menu logout branches return early and skip that event.
	 */
	@Override
	public void onItemClick(AdapterView<?> arg0, View arg1, int pos, long arg3) {
		String label;
		
		// The analytics label comes from the main list's text, with "logout" used when the
		// position is past its end.
		if(pos >= testi.size()) label = "logout";
		else label = testi.get(pos);

		// The adapter id, not the ListView, decides which parallel list the position indexes.
		String adapterId = ((LeftViewAdapter)arg0.getAdapter()).getAdapterId();
		if(adapterId.equals("menu")) {
			switch(tipi.get(pos)) {
			case "facebook":
				fatherView.createCenterViewWebView(SharedData.catalogRoot.Facebook, "", true);
				fatherView.closeMenu();
				break;

			case "youtube":				
				fatherView.createCenterViewWebView(SharedData.catalogRoot.Youtube, "", true);
				fatherView.closeMenu();
				break;

			case "sitoweb":
			case "pagina_shop_ferribiella":
				fatherView.createCenterViewWebView(SharedData.catalogRoot.WebSite, "", true);
				fatherView.closeMenu();
				break;
				
			case "pagina_web":
				fatherView.createCenterViewWebView(getResources().getString(R.string.web_page_link), "", true);
				fatherView.closeMenu();
				break;				
				
			case "twitter":
				fatherView.createCenterViewWebView(SharedData.catalogRoot.Twitter, "", true);
				fatherView.closeMenu();
				break;

			case "device_info":
				fatherView.createCenterViewDeviceInfo();
				fatherView.closeMenu();
				break;

			case "backup_restore":
				fatherView.createCenterViewBackupRestore();
				fatherView.closeMenu();
				break;

			case "contatti":
				// An empty contacts URL resource selects the built-in contacts view; otherwise the
				// URL is opened in a web view.
				if(getString(R.string.urlPageContacts).equals("")) {
					fatherView.createCenterViewContatti();
				} else {
					fatherView.createCenterViewWebView(getString(R.string.urlPageContacts), "", true);
				}
				fatherView.closeMenu();
				break;

			case "customers_map":
				// Without seLogin1 an alert asks the user to sign up and the menu stays open.
				if(SharedData.seLogin1) {
					fatherView.createCenterViewMappa();
					fatherView.closeMenu();
				} else {
					AlertDialog.Builder builder = new AlertDialog.Builder(this.fatherView);
					builder.setTitle(R.string.attention);
					builder.setMessage(R.string.needs_sign_up);
					builder.setNegativeButton(R.string.ok, (dialog1, which) -> dialog1.dismiss());
					dialogLogin = builder.create();
					dialogLogin.show();
				}
				break;

			case "qrcode_reader":
				if(SharedData.seLogin1) {
					fatherView.createCenterViewQRCodeReader();
				} else {
					AlertDialog.Builder builder = new AlertDialog.Builder(this.fatherView);
					builder.setTitle(R.string.attention);
					builder.setMessage(R.string.needs_sign_up);
					builder.setNegativeButton(R.string.ok, (dialog1, which) -> dialog1.dismiss());
					dialogLogin = builder.create();
					dialogLogin.show();
				}
				break;

			case "registrazione_abc":
				fatherView.createCenterViewWebView(getResources().getString(R.string.linkRegistrazione), "", true);
				fatherView.closeMenu();
				break;
				
			case "evidenza_abc":
				fatherView.createCenterViewWebView("http://featured.example", "", true);
				fatherView.closeMenu();
				break;
				
			case "scegli_cataloghi":
				// When PDFs are login-only and nobody is logged in, only a sign-in alert is shown
				// and the break skips opening the list.
				if(!Procedure.isLogged() && getResources().getBoolean(R.bool.showPDFOnlyAfrerLogin)) {
					AlertDialog.Builder builder = new AlertDialog.Builder(requireContext());
					builder.setTitle(getString(R.string.action_sign_in));
					builder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface dialog, int id) {
							dialog.dismiss();
						}
					});
					builder.create().show();
					break;
				}

				// If the index was the last screen opened, the list is not recreated and the menu
				// only closes.
				if(!PDFListFragment.isIndexLastOpened)
					fatherView.createListaCataloghi();
				fatherView.closeMenu();
				break;

			case "catalog":
				gestisciCataloghi(pos, false, 0);
				return;

			case "scarica_tutti":				
				// Constructing the downloader starts the download-all flow; the menu is left open.
				new CatalogDownloader(getActivity());
				break;
			case "home":
			case "home_new":
				fatherView.createCenterViewLogo();
		        fatherView.closeMenu();
				break;

            case "news":

                // With the archive enabled, news requires login in the same way as the catalog
                // list.
                if(getResources().getBoolean(R.bool.notification_archive) && !Procedure.isLogged()) {
                    AlertDialog.Builder builder = new AlertDialog.Builder(requireContext());
                    builder.setTitle(getString(R.string.action_sign_in));
                    builder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int id) {
                            dialog.dismiss();
                        }
                    });
                    builder.create().show();
                    break;
                }

                fatherView.createCenterViewNews();
                fatherView.closeMenu();
                break;

			case "nfc":
				// The NFC view opens only when the device has an adapter and it is turned on;
				// otherwise a toast reports it and the menu stays open.
				NfcManager nm = (NfcManager) requireContext().getSystemService(Context.NFC_SERVICE);
				NfcAdapter nfcAdapter = nm.getDefaultAdapter();

				if (null != nfcAdapter && nfcAdapter.isEnabled()) {
					fatherView.createCenterViewNfc();
					fatherView.closeMenu();
				} else {
					Toast.makeText(getActivity(), R.string.missing_nfc_module, Toast.LENGTH_LONG).show();
				}
				break;

			case "ar":
				fatherView.createCenterViewAR();
		        fatherView.closeMenu();
				break;

			case "preferences":
				fatherView.createCenterViewPreferences();
				fatherView.closeMenu();
				break;

			case "login":
				popoverLogin();
				return;

			case "logout":
				logout();
				return;
			}
			
		} else if(adapterId.equals("menu_agente")) {
			switch (tipiAgente.get(pos)) {
			case "customers":
				// Order sections are opened through the activity's tab handler, called as for a
				// tab button press.
				fatherView.onOrdersTabButtonPressed(R.id.action_open_customers);
				break;
			case "cart":
				fatherView.onOrdersTabButtonPressed(R.id.action_open_cart);
				break;
			case "orders":
				fatherView.onOrdersTabButtonPressed(R.id.action_open_orders);
				break;
			case "templates":
				fatherView.onOrdersTabButtonPressed(R.id.action_open_template);
				break;
			case "statistics":
				fatherView.onOrdersTabButtonPressed(R.id.action_open_statistics);
				break;
			case "acceptance_form_returned":
				fatherView.createAcceptanceFormReturned();
                fatherView.closeMenu();
				break;
			case "change_password":
				// The change-password page URL is the home URL plus the change path, with the
				// agent's email as the email query parameter.
				String url = getString(R.string.httpHome) + getString(R.string.change_password_url) + "?email=" + AgentInfo.EMAIL;
				fatherView.createCenterViewWebView(url, getString(R.string.change_passowrd), false);
                fatherView.closeMenu();
				break;
			case "backup_restore":
				fatherView.createCenterViewBackupRestore();
				fatherView.closeMenu();
				break;
			case "sincronizza":
                // Starts a manual data refresh; the menu is not closed.
                Procedure.updateApplicationData(fatherView, fatherView, null, false);
				break;
			case "logout":
				logout();
				break;
			// Per il report
			case "report":
				fatherView.createCenterViewReport();
                fatherView.closeMenu();
				break;
			}

		}
		
		Tracker mTracker = ((MyApplication) requireActivity().getApplication()).getTracker(MyApplication.TrackerName.APP_TRACKER);
		mTracker.send(new HitBuilders.EventBuilder().setCategory("LeftMenu").setAction("Selection").setLabel(label).build());
	}
				
	/**
	 * Handles a tap on a catalog row: a folder expands or collapses in place, a leaf with page
	 * bounds opens the PDF viewer.
	 */
	public void gestisciCataloghi(int pos, boolean seCaricaLista, int isNew) {
		//Se e' una cartella
		if(seMenu.get(pos)) {
			//Se non e' aperto
			if(!seAperto.get(pos)) {

				// Expanding inserts the node's visible children right below it, one level deeper
				// than the folder.
				seAperto.set(pos, true);
				addCatalogo((ArrayList<HashMap<String, Object>>) cataloghi.get(pos).get("Children"), livelli.get(pos)+1, pos);

			} else {
				seAperto.set(pos, false);
				deleteCatalogo(pos);
			}
			// Both branches change the row lists, so the adapter must be told before the list
			// redraws.
			adapter.notifyDataSetChanged();
		} else {
			// A leaf opens only when FirstN and LastN are both non-empty; FirstN is parsed as the
			// start page, so "12" opens the catalog at page 12.
			AbstractMap<String, Object> mappa = cataloghi.get(pos);

			String firstN = (String)(mappa.get("FirstN"));
			String lastN = (String)(mappa.get("LastN"));

			//SE E' L'ULTIMO NODO DELL'ALBERO
			if(!firstN.equals("") && !lastN.equals("")) {
				int firstPage = Integer.parseInt(firstN);
				// The node is looked up again by its uri in the catalog list and kept as
				// lastCatalogOpened before the viewer is created.
				SharedData.lastCatalogOpened = SharedData.listaCataloghi.findICatalogNode(Objects.requireNonNull(mappa.get("uri")).toString());
				fatherView.createPDFViewer(SharedData.lastCatalogOpened, firstPage);
				fatherView.closeMenu();
			}
		}
	}
	
	/**
	 * E' il metodo per eliminare i figli di un catalogo
	 */
	protected void deleteCatalogo(int pos) {
		// i stays 1, so each pass removes the row just below pos and the next row shifts into its
		// place; the comparison is always against the folder's own level. For levels [0 (pos), 1,
		// 2, 1, 0] the rows at levels 1, 2 and 1 go and the loop stops at the 0, also closing any
		// open subfolders.
		int i = 1;
		
		//Fino a che sono figli
		while(tipi.get(pos+i).equals("catalog") && livelli.get(pos+i) > livelli.get(pos+i-1)) {				
			cataloghi.remove(pos+i);
			testi.remove(pos+i);
			tipi.remove(pos+i);
			livelli.remove(pos+i);
			seAperto.remove(pos+i);
			seMenu.remove(pos+i);
			urlImmagine.remove(pos+i);
			lingue.remove(pos+i);
		}		
	}
		
	/**
	 * E' il metodo per aggiungere i figli di un catalogo
	 */
	protected void addCatalogo(ArrayList<? extends AbstractMap<String, Object>> e, int livello, int pos) {
		// Inserts visible nodes directly after pos across all eight lists; pos advances only for
		// inserted nodes, so children keep their order. With pos 3 and children A, B (hidden), C,
		// A lands at 4 and C at 5.
		AbstractMap<String, Object> catalogo;
		
		for(int i=0; i<e.size(); i++) {
			catalogo = e.get(i);
			
			if(Procedure.isNodeVisible(catalogo)) {
				cataloghi.add(pos+1, catalogo);
				testi.add(pos+1, ((String)catalogo.get("Title")));
				tipi.add(pos+1, "catalog");
				livelli.add(pos+1, livello);
				seAperto.add(pos+1, false);
				urlImmagine.add(pos+1, ((String)catalogo.get("Thumbnail")));
				// A child counts as a folder when its own children include at least one iCatalog
				// node; see seMenu below.
				seMenu.add(pos+1, seMenu(((ArrayList)catalogo.get("Children"))));
				lingue.add(pos+1, null);
				
				pos++;
			}
		}
	}
	
	
	/**
	 * Returns true as soon as one entry has type iCatalog; an empty list gives false, and an entry
	 * without a type throws from requireNonNull.
	 */
	private boolean seMenu(ArrayList<AbstractMap<String, Object>> e) {
		if(e.size() > 0) {
			for(int i=0; i< e.size(); i++)
				if(Objects.requireNonNull(e.get(i).get("type")).toString().equals("iCatalog"))
					return true;
		}
		return false;	
	}

    @Override
    public void onClick(View view){
		// Both toggle buttons flip the same shared hidden state, so either one shows or hides
		// whichever panel is active.
		if (view.getId() == R.id.loginButton) {
			login();
		} else if(view.getId() == R.id.signupButton) {
			signup();
		} else if(view.getId() == R.id.hideLoginButtonFrame) {
			if (areLoginAndAgentHidden) {
				showLoginAndAgent();
			} else {
				hideLoginAndAgent(true);
			}
		} else if(view.getId() == R.id.hideAgentButton) {
			if (areLoginAndAgentHidden) {
				showLoginAndAgent();
			} else {
				hideLoginAndAgent(true);
			}
		} else if(view.getId() == R.id.privacyPolicyButton) {
        	// The refresh flag is set before the privacy screen opens.
        	SharedData.disattivaRefresh = true;
        	showPrivacy();
		} else if(view.getId() == R.id.btnForgotPassword) {
			String url = getString(R.string.httpHome) + getString(R.string.forgot_password_url);
			fatherView.createCenterViewWebView(url, getString(R.string.forgot_passowrd), false);
			fatherView.closeMenu();
		}
    }

    /**
     * Signup and privacy both start with request code 1; onActivityResult does not tell them apart
     * and only refreshes the privacy check mark.
     */
    private void signup() {
		Intent intent = new Intent(getActivity(), SignupActivity.class);
		startActivityForResult(intent, 1);
	}

    private void showPrivacy() {
        Intent intent = new Intent(getActivity(), ActivityPrivacy.class);
        startActivityForResult(intent, 1);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data){
        super.onActivityResult(requestCode, resultCode, data);

        if(GestionePrivacy.isPrivacyAccepted(getActivity())) {
            requireView().findViewById(R.id.privacyPolicyCheck).setVisibility(View.VISIBLE);
        }
        else {
            requireView().findViewById(R.id.privacyPolicyCheck).setVisibility(View.GONE);
        }
    }

	/**
	 * Hides the keyboard first, then logs in only if privacy was accepted; the remote or local
	 * login is chosen by a boolean resource and the raw field text is passed.
	 */
	private void login() {
		View view = requireActivity().getCurrentFocus();
		if(view != null) {
			InputMethodManager inputManager = (InputMethodManager) requireActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
			inputManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
		}

        if(GestionePrivacy.isPrivacyAccepted(getActivity())) {
            String username = usernameEditText.getText().toString();
            String password = passwordEditText.getText().toString();

            if (getResources().getBoolean(R.bool.LoginRemoto)) {
                new LoginRemoto(username, password, Procedure.getUniqueId(fatherView), fatherView).execute();
            } else {
                new LoginLocale(username, password, fatherView).execute();
            }
        } else {
			Toast.makeText(getActivity(), R.string.devi_accettare_privacy, Toast.LENGTH_LONG).show();
        }
	}

    /*
	 * Fa apparire un popover per il login
	 */
	private void popoverLogin() {
		// Shows a dialog with its own credential fields; on confirm the trimmed username and
		// password are sent to the same remote or local login used by the panel, and the keyboard
		// is hidden for both fields.
		AlertDialog.Builder builder = new AlertDialog.Builder(this.fatherView);
		
		View v = fatherView.getLayoutInflater().inflate(R.layout.layout_login, null);
		builder.setView(v);
		
		builder.setTitle(R.string.login);
		builder.setPositiveButton(R.string.login, (dialog, which) -> {
            EditText editTextLoginUsername = v.findViewById(R.id.editTextLoginUsername);
            EditText editTextLoginPassword = v.findViewById(R.id.editTextLoginPassword);
            if(getResources().getBoolean(R.bool.LoginRemoto))
                new LoginRemoto(editTextLoginUsername.getText().toString().trim(), editTextLoginPassword.getText().toString().trim(), Procedure.getUniqueId(fatherView), fatherView).execute();
            else
                new LoginLocale(editTextLoginUsername.getText().toString().trim(), editTextLoginPassword.getText().toString().trim(), fatherView).execute();
            Procedure.hideKeyboard(fatherView, editTextLoginUsername);
            Procedure.hideKeyboard(fatherView, editTextLoginPassword);
        });

		builder.setNegativeButton(R.string.cancel, (dialog, which) -> dialog.dismiss());
		dialogLogin = builder.create();
		dialogLogin.show();
	}
	
	/**
	 * E' il metodo per il logout
	 */
	public void logout() {
		// Clearing both login flags first means the menu rebuilt below no longer shows login-only
		// rows.
		SharedData.seLogin1 = false;
		SharedData.seLogin2 = false;
		// The PDF list is marked for refresh and told by local broadcast, so catalog visibility
		// tied to login is updated.
		PDFListFragment.refreshAdapter = true;
		LocalBroadcastManager.getInstance(requireActivity())
				.sendBroadcast(new Intent("refresh-catalogs-list"));

		fatherView.prepareToolBar();
		creaAdapter();

        // The stored login record is deleted and the database manager closed right after.
        BookmarkTextSearchLoginDBManager dbManager = new BookmarkTextSearchLoginDBManager(fatherView);
        dbManager.cancellaLogin();
        dbManager.close();

		if (getResources().getBoolean(R.bool.showReportModule))
		{
			// With the report module on, the report database is cleared so the next user sees no
			// earlier data.
			DataBaseHelper dbHelper = new DataBaseHelper(getContext(), "Report.db");
			BaseReportDataSource dataSource = new BaseReportDataSource(dbHelper);
			BaseReportRepository repository = new BaseReportRepository(dataSource);
			repository.clearDB();
		}

		// The panel switch comes last, after the state has been cleared and the menu rebuilt.
		switchToLogin();
	}
	
	public void switchToLogin() {
		// With the old menu style nothing moves and isLoginShown keeps its value.
		if (!getResources().getBoolean(R.bool.menuVecchio)) {
			layoutLogin.setVisibility(View.VISIBLE);

			// The agent panel slides down by its full height while the login panel slides up from
			// that offset to 0; both animations run at the same time.
			anim = ObjectAnimator.ofFloat(layoutAgent, "translationY", 0f, layoutAgent.getHeight());
			anim.start();
			anim = ObjectAnimator.ofFloat(layoutLogin, "translationY", layoutLogin.getHeight(), 0f);
			anim.start();

			isLoginShown = true;
		}
	}
	
	/**
	 * Mirror of switchToLogin, which also refreshes the agent's name from AgentInfo after a login.
	 */
	public void switchToAgent() {
		if (!getResources().getBoolean(R.bool.menuVecchio)) {
			layoutAgent.setVisibility(View.VISIBLE);

			anim = ObjectAnimator.ofFloat(layoutLogin, "translationY", 0f, layoutLogin.getHeight());
			anim.start();
			anim = ObjectAnimator.ofFloat(layoutAgent, "translationY", layoutAgent.getHeight(), 0f);
			anim.start();

			isLoginShown = false;
			agentName.setText(String.format("%s %s", AgentInfo.NAME, AgentInfo.SURNAME));
		}
	}

	/**
	 * Clears the hidden flag and slides back only the active panel, chosen by isLoginShown.
	 */
	private void showLoginAndAgent() {
		areLoginAndAgentHidden = false;

		if (isLoginShown) showLogin();
		else showAgent();
	}

	/**
	 * Called with animate false at startup so the panel is hidden at once; the toggle buttons pass
	 * true.
	 */
	private void hideLoginAndAgent(boolean animate) {
		areLoginAndAgentHidden = true;

		if (isLoginShown) hideLogin(animate);
		else hideAgent(animate);
	}

	private void showAgent() {
		// Slides the panel up from its hidden offset and turns the toggle from -180 back to 0
		// degrees.
		anim = ObjectAnimator.ofFloat(layoutAgent, "translationY", layoutAgent.getHeight() - agentToggle.getHeight(), 0f);
		anim.start();
		anim = ObjectAnimator.ofFloat(agentToggle, "rotation", -180f, 0f);
		anim.start();
	}

	private void showLogin() {
		anim = ObjectAnimator.ofFloat(layoutLogin, "translationY", layoutLogin.getHeight() - loginToggle.getHeight(), 0f);
		anim.start();
		anim = ObjectAnimator.ofFloat(loginToggle, "rotation", -180f, 0f);
		anim.start();
	}

	private void hideAgent(boolean animate) {
		// The offset is the panel height minus the toggle height, so the toggle stays visible: a
		// 400 px panel with a 48 px toggle moves down 352 px.
		anim = ObjectAnimator.ofFloat(layoutAgent, "translationY", 0f, layoutAgent.getHeight() - agentToggle.getHeight());
		// A duration of 0 makes the animator jump straight to its end value.
		if(!animate)
			anim.setDuration(0);
		anim.start();
		anim = ObjectAnimator.ofFloat(agentToggle, "rotation", 0f, -180f);
		if(!animate)
			anim.setDuration(0);
		anim.start();
	}

	private void hideLogin(boolean animate) {
		// Same offset rule as hideAgent, applied to the login panel and its toggle.
		anim = ObjectAnimator.ofFloat(layoutLogin, "translationY", 0f, layoutLogin.getHeight() - loginToggle.getHeight());
		if(!animate)
			anim.setDuration(0);
		anim.start();
		anim = ObjectAnimator.ofFloat(loginToggle, "rotation", 0f, -180f);
		if(!animate)
			anim.setDuration(0);
		anim.start();
	}

}

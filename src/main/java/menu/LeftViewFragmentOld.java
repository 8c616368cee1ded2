package menu;

import android.text.TextUtils;

import it.weblink.firebase.R;
import it.weblink.utils.Procedure;
import it.weblink.utils.SharedData;

/**
 * The old left menu (R.bool.menuVecchio): home, the catalog tree, the social and web site links,
 * device info, backup and login/logout as menu rows (there is no login panel).
 */
public class LeftViewFragmentOld extends LeftViewFragment {

	@Override
	protected void creaCataloghi() {
		// creaAdapter clears only the first four lists: the catalog rows need all eight in step
		cataloghi.clear();
		seAperto.clear();
		urlImmagine.clear();
		lingue.clear();

		// Home is always row 0, ahead of the rows the base class adds.
		aggiungi(getString(R.string.home), "home");
		super.creaCataloghi();
		// Pads seAperto, urlImmagine, cataloghi and lingue so all eight lists have equal length
		// before the catalog rows are appended.
		allinea();
		addCatalogo(SharedData.catalogRoot.Children, 0, testi.size() - 1);
	}

	@Override
	protected void creaInfoAzienda() {
		super.creaInfoAzienda();
		if (!TextUtils.isEmpty(SharedData.catalogRoot.Facebook)) aggiungi("Facebook", "facebook");
		if (!TextUtils.isEmpty(SharedData.catalogRoot.Youtube)) aggiungi("YouTube", "youtube");
		if (!TextUtils.isEmpty(SharedData.catalogRoot.Twitter)) aggiungi("Twitter", "twitter");
		if (!TextUtils.isEmpty(SharedData.catalogRoot.WebSite)) aggiungi(getString(R.string.my_company_website), "sitoweb");
		aggiungi(getString(R.string.device_info), "device_info");
		// Backup row only when the app takes orders and a user is logged in.
		if (getResources().getBoolean(R.bool.appOrdini) && Procedure.isLogged()) aggiungi(getString(R.string.backup_restore), "backup_restore");
		if (getResources().getBoolean(R.bool.seLogin)) {
			if (Procedure.isLogged()) aggiungi(getString(R.string.logout), "logout");
			else aggiungi(getString(R.string.login), "login");
		}
		// The rows above went only into testi, tipi, livelli and seMenu; this pads the other four.
		allinea();
	}

	/**
	 * Adds a level-0 row with seMenu false to the four lists that creaAdapter clears.
	 */
	private void aggiungi(String testo, String tipo) {
		testi.add(testo);
		tipi.add(tipo);
		livelli.add(0);
		seMenu.add(false);
	}

	/**
	 * Appends closed and null entries until seAperto and the three lists with it match testi's
	 * size; never shrinks them.
	 */
	private void allinea() {
		while (seAperto.size() < testi.size()) {
			seAperto.add(false);
			urlImmagine.add(null);
			cataloghi.add(null);
			lingue.add(null);
		}
	}
}

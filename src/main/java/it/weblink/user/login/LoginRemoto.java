/*
 * Logs an agent in against the server, off the main thread. It picks the ABC login for the
 * catalogoabc package and UserNetworkOperations.login for every other package. Back on the UI
 * thread, it tells an offline failure (a toast) apart from a rejected login (an error alert). On
 * success it sets the login flag, downloads databases, rebuilds the CenterView, selects the
 * agent's market when that feature is on, and broadcasts a catalog refresh.
 */
package it.weblink.user.login;

import android.content.Intent;
import android.os.AsyncTask;
import android.widget.Toast;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import customizations.abctools.PerformLoginABCTools;

import it.weblink.alert.ErrorAlert;
import it.weblink.firebase.R;
import it.weblink.indice.PDFListFragment;
import it.weblink.indice.market_selector.market.MarketRepository;
import it.weblink.ordini.AgentInfo;
import it.weblink.user.UserNetworkOperations;
import it.weblink.utils.FileDownloaderCallback;
import it.weblink.utils.GZip;
import it.weblink.utils.NetworkStatus;
import it.weblink.utils.Procedure;
import it.weblink.utils.SharedData;

import java.io.File;

import menu.CenterView;

public class LoginRemoto
        extends AsyncTask<Void, Void, Boolean>
        implements FileDownloaderCallback {

    private final String username;
    private final String password;
    private final String token;

    /**
     * Written in doInBackground and read in onPostExecute, which AsyncTask runs after it, to
     * choose which failure message to show.
     */
    private boolean connected;
    private final CenterView centerView;

    public LoginRemoto(String username, String password, String token, CenterView centerView) {
        this.username = username.trim();
        this.password = password;
        this.token = token;
        this.centerView = centerView;
    }

    @Override
    protected Boolean doInBackground(Void... params) {
        if (NetworkStatus.isNetworkConnected(centerView)) {
            connected = true;
            // The application's package name alone decides which login backend is used.
            if (centerView.getApplicationContext().getPackageName().equals("it.weblink.catalogoabc")) {
                return PerformLoginABCTools.executeLogin(username, password, centerView, false);
            } else {
                return UserNetworkOperations.login(username, password, token, centerView);
            }
        } else {
            connected = false;
            return false;
        }
    }

    @Override
    protected void onPostExecute(Boolean isLogged) {
        if (!isLogged) {
            if (!connected) {
                Toast.makeText(
                                centerView,
                                centerView.getResources().getString(R.string.not_connected),
                                Toast.LENGTH_SHORT
                        )
                        .show();
            } else {
                new ErrorAlert(centerView.getString(R.string.login_error), centerView);
            }
        } else {
            // A remote login always sets the type 1 flag; seLogin2 is never set on this path.
            SharedData.seLogin1 = true;
            PDFListFragment.refreshAdapter = true;
            Procedure.downloadDatabases(centerView, null);
            centerView.creaAdapter();
            centerView.prepareToolBar();
            centerView.showAgent();
            // Market selection runs only when the useMarket resource is true.
            if(centerView.getResources().getBoolean(R.bool.useMarket)){
                setupUserMarket();
            }
            LocalBroadcastManager.getInstance(centerView).sendBroadcast(new Intent("refresh-catalogs-list"));
        }
    }

    private void setupUserMarket() {
        // Reloads the saved agent parameters, so LANGUAGE reflects what login stored.
        AgentInfo.loadLastParameters(centerView);
        MarketRepository repository = MarketRepository.MarketRepositoryFactory.buildMarketRepository(centerView);

        // LANGUAGE holds "country;language" (or comma separated)
        String[] languageParts = AgentInfo.LANGUAGE.trim().replace(",",";").split(";");
        // For example, "IT;it" or "IT,it" gives country IT and language it. A single value such as
        // "it" has one part, so no market is selected.
        if (languageParts.length > 1) {
            String userLang = languageParts[1];
            String userCountry = languageParts[0];
            repository.selectMarket(repository.getMarket(userLang, userCountry));
        }
    }

    @Override
    public void onTaskComplete(String downloadedFile) {
        // Same decompression as the local login: the gzipped orders file is expanded into
        // Ordini.sqlite only when a file was downloaded.
        if (downloadedFile != null) {
            GZip.decompressFile(
                    SharedData.appDir + File.separator + "databases" + File.separator + "Ordini_gz_.sqlite",
                    SharedData.appDir + File.separator + "databases" + File.separator + "Ordini.sqlite"
            );
        }
    }
}

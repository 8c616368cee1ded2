/*
 * Checks a login offline against the two credential pairs in SharedData.catalogRoot, off the main
 * thread. The task returns 1 or 2 for the matching user type, or 0. On success, the UI-thread step
 * saves the login, sets that type's login flag, requests the backup and databases, rebuilds the
 * CenterView and broadcasts a catalog refresh. When the backup download finishes, onTaskComplete
 * decompresses the gzipped orders database next to it.
 */
package it.weblink.user.login;

import android.content.Intent;
import android.os.AsyncTask;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import it.weblink.alert.ErrorAlert;
import it.weblink.dbmanager.BookmarkTextSearchLoginDBManager;
import it.weblink.firebase.R;
import it.weblink.indice.PDFListFragment;
import it.weblink.ordini.backup.BackupController;
import it.weblink.utils.FileDownloaderCallback;
import it.weblink.utils.GZip;
import it.weblink.utils.Procedure;
import it.weblink.utils.SharedData;

import java.io.File;

import menu.CenterView;

public class LoginLocale
        extends AsyncTask<Void, Void, Integer>
        implements FileDownloaderCallback {

    private final String username;
    private final String password;
    private final CenterView centerView;

    public LoginLocale(String username, String password, CenterView centerView) {
        // Only the username is trimmed; the password must match exactly, spaces included.
        this.username = username.trim();
        this.password = password;
        this.centerView = centerView;
    }

    @Override
    protected Integer doInBackground(Void... params) {
        try {
            // The first pair is checked first, so if both pairs match the result is type 1. Any
            // exception, such as a missing catalog root, gives 0.
            if (SharedData.catalogRoot.pUsername.equals(username) && SharedData.catalogRoot.pPassword.equals(password))
                return 1;
            else if (SharedData.catalogRoot.pUsername2.equals(username) && SharedData.catalogRoot.pPassword2.equals(password))
                return 2;
            else
                return 0;
        } catch (Exception e) {
            e.printStackTrace();
            return 0;
        }
    }

    @Override
    protected void onPostExecute(Integer tipoUtente) {
        if (tipoUtente != 0) {
            BookmarkTextSearchLoginDBManager dbManager = new BookmarkTextSearchLoginDBManager(centerView);
            dbManager.salvaLogin(username, password, tipoUtente);
            dbManager.close();
            if (tipoUtente == 1) SharedData.seLogin1 = true;
            if (tipoUtente == 2) SharedData.seLogin2 = true;
            PDFListFragment.refreshAdapter = true;
            // Passes this task as the download callback, so the result reaches onTaskComplete.
            BackupController.getBackupFromServer(centerView, this, false);
            Procedure.downloadDatabases(centerView, null);
            centerView.creaAdapter();
            centerView.prepareToolBar();
            centerView.showAgent();
            LocalBroadcastManager.getInstance(centerView).sendBroadcast(new Intent("refresh-catalogs-list"));
        } else {
            new ErrorAlert(centerView.getString(R.string.login_error), centerView);
        }
    }

    @Override
    public void onTaskComplete(String downloadedFile) {
        // A null file means nothing was downloaded, so nothing is decompressed and Ordini.sqlite
        // is left unchanged.
        if (downloadedFile != null) {
            GZip.decompressFile(
                    SharedData.appDir + File.separator + "databases" + File.separator + "Ordini_gz_.sqlite",
                    SharedData.appDir + File.separator + "databases" + File.separator + "Ordini.sqlite"
            );
        }
    }
}

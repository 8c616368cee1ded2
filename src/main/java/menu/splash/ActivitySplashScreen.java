/*
 * Splash activity that prepares app state, asks for permission to write external storage and, once
 * it is granted, downloads application data before handing over to the main menu. onCreate applies
 * the background and text colors, loads configuration and agent parameters, sets the static login
 * flags and starts the permission request. permissionGranted triggers downloadDati, which sets how
 * many completions to expect. onTaskComplete and DBDownloaderFinished each count one completion
 * and open CenterView when the count reaches the expected total and a catalog is loaded. Refusing
 * the permission closes the activity without downloading.
 */
package menu.splash;

import android.Manifest;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.graphics.drawable.DrawableCompat;

import it.weblink.catalogs.models.CatalogsTree;
import it.weblink.dbmanager.BookmarkTextSearchLoginDBManager;
import it.weblink.dbmanager.DBDownloader;
import it.weblink.dbmanager.DBDownloaderListener;
import it.weblink.firebase.R;
import it.weblink.indice.market_selector.market.MarketRepository;
import it.weblink.ordini.AgentInfo;
import it.weblink.utils.AsyncTaskCompleteListener;
import it.weblink.utils.ConfigurazioneApplicazione;
import it.weblink.utils.Procedure;
import it.weblink.utils.SharedData;
import it.weblink.utils.permissions.PermissionRequest;
import it.weblink.utils.permissions.PermissionRequestCallback;

import java.util.ArrayList;
import java.util.Objects;

import menu.CenterView;

public class ActivitySplashScreen extends AppCompatActivity implements AsyncTaskCompleteListener<Object>, DBDownloaderListener, PermissionRequestCallback {

    /**
     * Completions received so far; onTaskComplete and DBDownloaderFinished each add one, and a
     * failed task result counts too.
     */
    private int fileDownloaded;
    /**
     * Completions expected before the menu may open, set by downloadDati before any download
     * starts.
     */
    private int fileToDownload;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Stored statically first because apriMenu later compares it to decide whether to forward
        // the launch extra.
        SharedData.PACKAGE_NAME = getApplicationContext().getPackageName();

        setContentView(R.layout.activity_splash_screen);

        RelativeLayout mainLayout = (RelativeLayout) findViewById(R.id.layBacground);
        // The color comes from a string resource; Color.parseColor throws IllegalArgumentException
        // if that text is not a valid color.
        Drawable background = DrawableCompat.wrap(new ColorDrawable(Color.parseColor(getResources().getString(R.string.splash_background_color))));
        mainLayout.setBackground(background);

        ConfigurazioneApplicazione.configuraApp(ActivitySplashScreen.this);

        AgentInfo.loadLastParameters(ActivitySplashScreen.this);

        int color = it.weblink.theme.dinamics.DynamicsThemes.colorForView(it.weblink.theme.dinamics.DynamicsThemes.View.Menu);
        TextView text = (TextView) findViewById(R.id.downloadInProgressTextView);
        text.setTextColor(color);

        // The progress label stays visible only when checkForUpdates is true, the same test
        // downloadDati uses to pick its branch.
        if (!it.weblink.utils.Procedure.checkForUpdates(this)) {
            text.setVisibility(View.INVISIBLE);
        }

        // The login level is read synchronously here, before checkSDPermissions can lead to
        // downloadDati.
        verificaLogin();

        checkSDPermissions();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * Resets both static login flags and sets at most one of them from the stored level: 1 sets
     * seLogin1, 2 sets seLogin2, and any other value leaves both false.
     */
    private void verificaLogin(){
        BookmarkTextSearchLoginDBManager dbManager = new BookmarkTextSearchLoginDBManager(ActivitySplashScreen.this);
        SharedData.seLogin1 = false;
        SharedData.seLogin2 = false;
        int livLogin = dbManager.getLivelloLogin();
        if(livLogin == 1){
            SharedData.seLogin1 = true;
        }
        if(livLogin == 2){
            SharedData.seLogin2 = true;
        }
        dbManager.close();
    }

    /**
     * Starts CenterView and finishes the splash so it does not stay on the back stack. For one
     * specific package name the launch extra "starter" is forwarded as "archive". If the launch
     * intent has no extras, the exception from reading the null bundle is swallowed and the menu
     * still opens without it.
     */
    private void apriMenu() {
        Intent openMainMenu = new Intent(ActivitySplashScreen.this, CenterView.class);
        try{
            if(Objects.equals(SharedData.PACKAGE_NAME, "it.weblink.modenavini")){
                Bundle bundle = getIntent().getExtras();
                String archive = bundle.getString("starter");
                openMainMenu.putExtra("archive",archive);
            }
        }catch(Exception e){

        }
        startActivity(openMainMenu);
        finish();
    }

    /**
     * With updates enabled, the expected count comes from getFilesToDownload and this activity is
     * passed in both listener positions. Otherwise one completion is expected and the call gets
     * null as its third argument and true as its flag. In both branches the product-info download
     * starts afterwards and reports through DBDownloaderFinished.
     */
    private void downloadDati() {
        if (it.weblink.utils.Procedure.checkForUpdates(ActivitySplashScreen.this)) {
            fileToDownload = getFilesToDownload();
            fileDownloaded = 0;
            it.weblink.utils.Procedure.updateApplicationData(ActivitySplashScreen.this, ActivitySplashScreen.this, ActivitySplashScreen.this, false);
        } else {
            fileToDownload = 1;
            fileDownloaded = 0;
            it.weblink.utils.Procedure.updateApplicationData(ActivitySplashScreen.this, ActivitySplashScreen.this, null, true);
        }
        DBDownloader.downloadProductsInfo(ActivitySplashScreen.this);
    }

    /**
     * Counts expected completions. The base is 1, which becomes 2 when logged in with the products
     * database enabled. Being logged in adds one each for the customers and statistics databases,
     * and one more is added when markets are used and no market database exists yet. Example:
     * logged in, products and customers on, statistics off, markets on without data gives 2 + 1 +
     * 1 = 4.
     */
    private int getFilesToDownload() {
        int fileToDownload = 1;
        if (Procedure.isLogged()) {
            fileToDownload = getResources().getBoolean(R.bool.scaricaDBProdotti) ? 2 : 1;
            if (getResources().getBoolean(R.bool.scaricaDBClienti))
                fileToDownload++;
            if (getResources().getBoolean(R.bool.scaricaDBStatistiche))
                fileToDownload++;
        }
        if (getResources().getBoolean(R.bool.useMarket) && !MarketRepository.MarketRepositoryFactory.buildMarketRepository(this).hasMarketDataDB())
            fileToDownload++; // Procedure.downloadDatabases fetches the markets too
        return fileToDownload;
    }

    @Override
    public void onTaskComplete(Object result) {
        // Counted before the result is checked, so a failed task still uses up one expected
        // completion.
        fileDownloaded++;

        // A failed task shows an error toast and clears jsonScaricato; this branch never opens the
        // menu.
        if (result == null || SharedData.catalogRoot == null) {
            Toast.makeText(this, getString(R.string.error_occurred) + " " + getString(R.string.try_later), Toast.LENGTH_LONG).show();
            SharedData.jsonScaricato = false;
        } else {
            // Aggiorno il JSON con i cataloghi
            SharedData.listaCataloghi = new CatalogsTree(new ArrayList<>(SharedData.catalogRoot.Children));
            SharedData.jsonScaricato = true;

            BookmarkTextSearchLoginDBManager dbManagerLogin = new BookmarkTextSearchLoginDBManager(ActivitySplashScreen.this);
            // The catalog root's Red, Green and Blue values are parsed as floats and rounded to
            // ints before being stored in the login database.
            dbManagerLogin.setColors(Math.round(it.weblink.utils.Procedure.floatValueOf(SharedData.catalogRoot.Red)), Math.round(it.weblink.utils.Procedure.floatValueOf(SharedData.catalogRoot.Green)), Math.round(it.weblink.utils.Procedure.floatValueOf(SharedData.catalogRoot.Blue)));
            dbManagerLogin.close();

            SharedData.disattivaRefresh = true;

            // The menu opens only on the completion that makes the two counters equal;
            // DBDownloaderFinished applies the same rule plus its own catalog check.
            if (fileDownloaded == fileToDownload)
                apriMenu();
        }
    }

    @Override
    public void DBDownloaderFinished() {
        fileDownloaded++;

        // catalogRoot must be non-null here too, so if product info finishes last after a failed
        // catalog task the menu stays closed.
        if (fileDownloaded == fileToDownload && SharedData.catalogRoot != null)
            apriMenu();
    }

    private void checkSDPermissions() {
        PermissionRequest.requestPermission(this, this, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    @Override
    public void onRequestPermissionsResult(int RC, String[] per, int[] PResult) {
        super.onRequestPermissionsResult(RC, per, PResult);
        // Forwarded so the PermissionRequest helper, which got this activity as its callback in
        // checkSDPermissions, can process the result.
        PermissionRequest.onRequestPermissionsResult(RC, per, PResult);
    }

    @Override
    public void permissionGranted(String permission) {
        // Only the storage permission starts the download; any other granted permission is
        // ignored.
        if (permission.equals(Manifest.permission.WRITE_EXTERNAL_STORAGE))
            downloadDati();
    }

    @Override
    public void permissionRejected(String permission) {
        // Without storage permission the splash closes, and nothing is downloaded or opened.
        if (permission.equals(Manifest.permission.WRITE_EXTERNAL_STORAGE)){
            finish();
        }
    }

    @Override
    protected void onNewIntent(Intent intent){
        super.onNewIntent(intent);
    }
}

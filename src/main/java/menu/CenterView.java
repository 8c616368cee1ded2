package menu;

import android.content.BroadcastReceiver;
import android.content.ComponentCallbacks2;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;
import com.google.android.gms.vision.barcode.Barcode;
import com.notbytes.barcode_reader.BarcodeReaderActivity;

import customizations.abctools.MappaFragmentABCTools;
import customizations.gimatic.ar.GimaticARLauncherActivity;
import customizations.gimatic.nfc_tags.NFCReaderActivity;
import customizations.gimatic.preferences.PreferencesActivity;
import customizations.sanpaolo.return_acceptance.ReturnAcceptanceFormFragment;

import it.weblink.alert.ErrorAlert;
import it.weblink.carrello.CartViewFragment;
import it.weblink.catalogs.models.Catalog;
import it.weblink.catalogs.models.CatalogsTree;
import it.weblink.catalogs.pdfbookmarks.BookmarkCatalogoActivity;
import it.weblink.catalogs.pdfviewer.PdfFragment;
import it.weblink.clienti.CustomersViewFragment;
import it.weblink.clienti.SelectedCustomerInfo;
import it.weblink.customers_map.CustomersMapFragment;
import it.weblink.dbmanager.BookmarkTextSearchLoginDBManager;
import it.weblink.deserializer.CatalogRoot;
import it.weblink.email.EmailCoda;
import it.weblink.firebase.R;
import it.weblink.firebase.UppFirebaseInstanceIdService;
import it.weblink.fragments.BackupRestoreFragment;
import it.weblink.fragments.DeviceDetailsFragment;
import it.weblink.fragments.NewsFragment;
import it.weblink.fragments.StartupFragment;
import it.weblink.fragments.notification_archive.NotificationListFragment;
import it.weblink.gallery.GalleryFragment;
import it.weblink.indice.CustomLayout;
import it.weblink.indice.PDFListFragment;
import it.weblink.info_azienda.ContattiFragment;
import it.weblink.inserimento_articoli.ContentPanelFragment;
import it.weblink.ordini.AgentsValidityCheckService;
import it.weblink.ordini.OrdersViewFragment;
import it.weblink.ordini.backup.BackupController;
import it.weblink.report.views.ReportActivity;
import it.weblink.statistiche.StatisticsViewFragment;
import it.weblink.templates.TemplateViewFragment;
import it.weblink.theme.dinamics.DynamicsThemes;
import it.weblink.utils.AsyncTaskCompleteListener;
import it.weblink.utils.LocaleHelper;
import it.weblink.utils.NetworkStatus;
import it.weblink.utils.PackageUtils;
import it.weblink.utils.Procedure;
import it.weblink.utils.SharedData;
import it.weblink.utils.SharingIntents;
import it.weblink.utils.StringUtils;
import it.weblink.utils.WebViewFragment;
import it.weblink.utils.exceptions.NoDestinationsException;

import java.io.File;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.Date;
import java.util.Objects;

public class CenterView extends AppCompatActivity implements AsyncTaskCompleteListener<Object>, Serializable, ContattiFragment.OnFragmentInteractionListener, PDFListFragment.OnFragmentInteractionListener,
        ComponentCallbacks2
{
    /**
     * Request code matched in onActivityResult; when the result is RESULT_OK the push token is
     * refreshed.
     */
    static final int REQUEST_CODE_RECOVER_PLAY_SERVICES = 1001;
    private static final long serialVersionUID = 1L;
    /**
     * Set to the activity itself in onCreate, so getAppContext returns the most recently created
     * CenterView, usable for dialogs and toasts as well as plain context work.
     */
    private static Context context;
        /**
         * Request code for the barcode scanner started in createCenterViewQRCodeReader and handled
         * in onActivityResult.
         */
        static final int BARCODE_READER_ACTIVITY_REQUEST = 700;
    public RelativeLayout contentView;
    public LeftViewFragment leftFragment;
    public RightViewFragment rightFragment;
    public DrawerLayout mDrawerLayout;
    public ImageView logoHeader;
    public Toolbar toolbar;
    public Button indexButton;
    public Button catalogButton;
    public Button articlesButton;
    private ActionBarDrawerToggle mDrawerToggle;
    private RelativeLayout drawerLeft;
    private RelativeLayout drawerRight;
    /**
     * Each in-place screen switch assigns this before calling setFragment; the options menu, the
     * two layout receivers and openContentPanelFragment read it to know which screen is shown.
     * Methods that start another activity (report, NFC, AR, preferences, QR reader) leave it
     * unchanged.
     */
    private Fragment centerFragment;
    private View indexCatalogButtonsContainerView;
    /**
     * Mirrors of the drawer state, written by the toggle callbacks in settaListenerMenu: opening
     * the right drawer sets both flags true and closing it sets both false.
     */
    private boolean leftOpen = false;
    public boolean rightOpen = false;

    /**
     * Registered in onCreate only when login and remote login are both configured. On the
     * "agentNotRegisteredReceiver" broadcast it logs out through the left menu, returns the center
     * to the startup screen and shows an error.
     */
    private final BroadcastReceiver agentNotRegisteredReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (leftFragment != null) {
                leftFragment.logout();
            }
            createCenterViewLogo();
            new ErrorAlert(getString(R.string.agent_not_registered), CenterView.this);
        }
    };

    /**
     * Shows or hides the whole custom toolbar view, logo included, on the
     * "updateCatalogsShortcutVisibility" broadcast. Example: with the anywhere flag false and a
     * CartViewFragment in the center, both tests fail and the view becomes GONE; with a
     * PdfFragment it becomes VISIBLE.
     */
    private final BroadcastReceiver updateCatalogsShortcutsVisibilityReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            boolean showAllCatalogsScreensButtons = getResources().getBoolean(R.bool.show_catalogs_shortcuts_buttons_anywhere);
            boolean showButtonsForCurrentScreen = centerFragment instanceof PDFListFragment || centerFragment instanceof PdfFragment;
            boolean shouldShowButton = showAllCatalogsScreensButtons || showButtonsForCurrentScreen;
            indexCatalogButtonsContainerView.setVisibility(shouldShowButton ? View.VISIBLE : View.GONE);
        }
    };
    /**
     * Assigned near the end of onCreate, after setup. If onCreate returns early because no catalog
     * is loaded, it keeps its earlier value, which may be null.
     */
    private static CenterView fakeSingleton;
    public static CenterView getInstance() {
        return fakeSingleton;
    }

    /**
     * On the "updateActionBarOverlayModeReceiver" broadcast it sets the content's top margin to
     * the action bar height, or to 0 while a PdfFragment is shown so the PDF starts at the top.
     * The 55 fallback is used only when there is no support action bar, and setMargins takes it as
     * pixels.
     */
    private final BroadcastReceiver updateActionBarOverlayModeReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            boolean isFullScreenPdfOpen = centerFragment instanceof PdfFragment;
            int actionBarHeight;
            if (getSupportActionBar() != null) {
                actionBarHeight = getSupportActionBar().getHeight();
            } else {
                actionBarHeight = 55;
            }
            setMargins(contentView, 0, isFullScreenPdfOpen ? 0 : actionBarHeight, 0, 0);
        }
    };

    @Override
    protected void attachBaseContext(final Context base) {
        // Wraps the base context with the app's chosen locale before the activity uses any
        // resources.
        super.attachBaseContext(LocaleHelper.setLocale(base));
    }

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_slide_menu);
        context = this;

        CustomLayout currentLayout;

        // Layout A opens on the catalog list and may show the header logo; the Base layout opens
        // on the startup logo screen.
        if (getResources().getBoolean(R.bool.layout_a)) {
            currentLayout = CustomLayout.A;
        } else {
            currentLayout = CustomLayout.Base;
        }

        //Se non esiste il catalogo, si chiude l'app e la si riapre usando l'asttivita' principale.
        if (SharedData.catalogRoot == null) {
            // The launch intent is restarted with CLEAR_TOP and NEW_TASK. Returning right after
            // finish() skips every toolbar, drawer and receiver step below for this instance.
            Intent i = getBaseContext().getPackageManager().getLaunchIntentForPackage(getBaseContext().getPackageName());
            if (i != null) {
                i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            startActivity(i);
            finish();
            return;
        }


        MyApplication application = (MyApplication)getApplication();

        //Analisi schermate classiche
        application.getTracker(MyApplication.TrackerName.APP_TRACKER);


        //Setta la toolbar
        toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        // requireNonNull fails fast if there is no action bar; setSupportActionBar on the line
        // above has just installed the toolbar as that bar.
        Objects.requireNonNull(getSupportActionBar()).setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);

        // Only the new menu style turns on display of the custom view. The view is still inflated
        // and set on the next lines in both styles, so the button fields read from it are never
        // null.
        if (!getResources().getBoolean(R.bool.menuVecchio)) {
            getSupportActionBar().setDisplayShowCustomEnabled(true); //Inizializzo la custom view della toolbar
        }

        // Inflated with a null parent, so any layout params on the root of the XML are dropped and
        // setCustomView applies its own defaults.
        indexCatalogButtonsContainerView = LayoutInflater.from(this).inflate(R.layout.actionbar_custom_view, null);
        getSupportActionBar().setCustomView(indexCatalogButtonsContainerView);

        getSupportActionBar().setShowHideAnimationEnabled(true);

        logoHeader = indexCatalogButtonsContainerView.findViewById(R.id.logoHeader);

        // The header logo stays visible only on layout A on a non-phone device.
        if (currentLayout != CustomLayout.A || getResources().getBoolean(R.bool.isPhone)) {
            logoHeader.setVisibility(View.GONE);
        }

        indexButton = indexCatalogButtonsContainerView.findViewById(R.id.indexButton);
        catalogButton = indexCatalogButtonsContainerView.findViewById(R.id.catalogButton);
        articlesButton = indexCatalogButtonsContainerView.findViewById(R.id.insertArticlesButton);

        // When PDFs are shown only after login and nobody is logged in, a dialog titled with the
        // sign-in text is shown instead of the list. Otherwise the catalog list opens unless it is
        // already the last screen opened. Either way the drawers are closed.
        indexButton.setOnClickListener(v -> {
            if ((!Procedure.isLogged() && getResources().getBoolean(R.bool.showPDFOnlyAfrerLogin)) ) {
                AlertDialog.Builder builder = new AlertDialog.Builder(CenterView.getAppContext());
                builder.setTitle(getString(R.string.action_sign_in));
                builder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });

                // Remember, create doesn't show the dialog
                AlertDialog dialog = builder.create();

                // Now we show a dialog
                dialog.show();
            } else {
                if (!PDFListFragment.isIndexLastOpened) createListaCataloghi();
            }
            closeMenu();

        });
        // Reopens the most recent PDF first, then the most recent gallery if there was no PDF, and
        // otherwise only shows a toast saying no catalog is open.
        catalogButton.setOnClickListener(v -> {
            if (SharedData.pdfFragment != null) {
                openLastPDF();
            } else if (SharedData.galleryTemp != null) {
                openLastGallery();
            } else {
                Toast.makeText(CenterView.getAppContext(), getString(R.string.nessun_catalogo_aperto), Toast.LENGTH_SHORT).show();
            }
            closeMenu();

        });
        articlesButton.setOnClickListener(v -> {
            openContentPanelFragment();
            closeMenu();
        });

        // Setta slider laterali
        mDrawerLayout = findViewById(R.id.drawer_layout);
        drawerLeft = findViewById(R.id.leftMenuSlider);
        drawerRight = findViewById(R.id.rightMenuSlider);
        // The shadow is set only for the start (left) drawer.
        mDrawerLayout.setDrawerShadow(R.drawable.drawer_shadow, GravityCompat.START);
        // Must run before onPostCreate and onConfigurationChanged, which both use mDrawerToggle.
        this.settaListenerMenu();

        // Blocca il menu destro se non e' usato
        if (!getResources().getBoolean(R.bool.appOrdini) || getResources().getBoolean(R.bool.isPhone) || !Procedure.isLogged() || ! getResources().getBoolean(R.bool.menuVecchio)) {
            // Example: on a phone the right drawer is always locked closed. It stays swipeable
            // only for an orders app on a tablet, with a logged-in user and the old menu style,
            // which matches createRightMenu's conditions plus the login check.
            mDrawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED, findViewById(R.id.rightMenuSlider));
        }

        contentView = findViewById(R.id.ContentMenuSlider);
        Procedure.updateApplicationColors(this);
        // The toolbar is tinted with the current theme color here and tinted again in
        // onTaskComplete once new catalog data arrives.
        toolbar.setBackgroundColor(DynamicsThemes.colorForView(DynamicsThemes.View.Toolbar));

        // First center screen; setup continues whichever branch runs.
        if (currentLayout == CustomLayout.A) {
            createListaCataloghi();
        } else {
            createCenterViewLogo();
        }


        if (Procedure.checkPlayServices(this)) {
            // The push token is refreshed only when Play Services is available.
            UppFirebaseInstanceIdService.refreshToken(this);
        }

        if (getResources().getBoolean(R.bool.seLogin) && getResources().getBoolean(R.bool.LoginRemoto)) {
            // The receiver is registered before the validity check starts, so a broadcast sent as
            // a result of that check has a listener in place.
            LocalBroadcastManager.getInstance(this).registerReceiver(agentNotRegisteredReceiver, new IntentFilter("agentNotRegisteredReceiver"));
            new AgentsValidityCheckService(this).execute();
        }

        EmailCoda.avviaVerificaCodaEmail(this, 300000);


        // Create left menu //
        createLeftMenu();
        // createRightMenu places a fragment only for an orders app on a tablet using the old menu
        // style; otherwise rightFragment stays null.
        createRightMenu();

        // Apre/Chiude menu slider

        if (PackageUtils.CurrentPackageIs(CenterView.context, "geomag")) {
            // For the one matching package the left drawer starts closed. In every other case
            // leftOpen is set true directly, without waiting for the drawer callback, even though
            // openLeftMenu does nothing before the catalog JSON has been downloaded.
            leftOpen = false;
        } else {
            openLeftMenu();
            leftOpen = true;
        }

        try {
            // A missing destination is not fatal: it is logged, a toast is shown and startup
            // continues.
            Procedure.selectDefaultCustomer(this);

        } catch (NoDestinationsException e) {
            e.printStackTrace();
            Toast.makeText(this, getString(R.string.no_destinations_exception), Toast.LENGTH_SHORT).show();
        }

        fakeSingleton = this;
        // Both layout receivers stay registered for the whole life of the activity and are removed
        // in onDestroy.
        LocalBroadcastManager.getInstance(this).registerReceiver(updateCatalogsShortcutsVisibilityReceiver, new IntentFilter("updateCatalogsShortcutVisibility"));
        LocalBroadcastManager.getInstance(this).registerReceiver(updateActionBarOverlayModeReceiver, new IntentFilter("updateActionBarOverlayModeReceiver"));
    }


    @Override
    protected void onResume() {
        super.onResume();
        // disattivaRefresh suppresses the update and backup checks for one resume only, because it
        // is cleared at the end of every onResume. A caller sets it just before an expected
        // resume.
        if (!SharedData.disattivaRefresh) {
            //Check se effettuare l'aggiornamento (mi baso sul check updates e
            //sull'opzione checkUpdateAfter24H
            boolean checkAggiornamento = false;
            // In manual download mode an update runs only if checkForUpdates and the 24-hour
            // option are both true. Example: checkForUpdates true with the option false gives no
            // update. In automatic mode checkForUpdates alone decides.
            if (getResources().getBoolean(R.bool.manualDataDownload)) {
                checkAggiornamento = Procedure.checkForUpdates(this) && getResources().getBoolean(R.bool.checkUpdateAfter24H);
            }
            boolean aggiornaLocalStorage = false;
            if (!getResources().getBoolean(R.bool.manualDataDownload)) {
                aggiornaLocalStorage = Procedure.checkForUpdates(this);
            }
            if (checkAggiornamento || aggiornaLocalStorage) {
                Procedure.updateApplicationData(this, this, null, false);
            }
            File databasePath = new File(SharedData.appDir + File.separator + "databases" + File.separator + "Ordini.sqlite");
            String SHARED_PREFERENCES_FILENAME = "BackupData";
            SharedPreferences sharedPrefs = getSharedPreferences(SHARED_PREFERENCES_FILENAME, MODE_PRIVATE);
            // A stored value of 0 means no backup has ever been recorded, which passes the
            // interval test on its own.
            long lastDate = sharedPrefs.getLong("backupDate", 0);
            long currentDate = new Date().getTime();;
            // One hour in milliseconds, 3,600,000. Example: a backup recorded 30 minutes ago gives
            // 1,800,000, which is below the hour, so no backup is sent.
            long hour = 1000 * 60 * 60;

            if (NetworkStatus.isWiFiConnected(this)) {
                // A backup is sent only on Wi-Fi, for an orders app with a logged-in user, when
                // the orders database file exists and the last backup is at least an hour old or
                // was never recorded.
                if (getResources().getBoolean(R.bool.appOrdini) && Procedure.isLogged()
                        && databasePath.exists() && (lastDate == 0 || currentDate - lastDate >= hour)) {
                    BackupController.sendBackupToServer(this, false);
                }
            }

        }
        SharedData.disattivaRefresh = false;

    }

    @Override
    protected void onDestroy() {
        // All three receivers are unregistered, although the agent receiver is registered only in
        // the remote-login configuration.
        LocalBroadcastManager.getInstance(this).unregisterReceiver(agentNotRegisteredReceiver);
        LocalBroadcastManager.getInstance(this).unregisterReceiver(updateCatalogsShortcutsVisibilityReceiver);
        LocalBroadcastManager.getInstance(this).unregisterReceiver(updateActionBarOverlayModeReceiver);
        super.onDestroy();
    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        // Syncs the drawer indicator with the drawer state that was restored, after onCreate has
        // finished.
        mDrawerToggle.syncState();
        try {
            // When the activity is opened with an "archive" extra of "notification", the
            // notifications screen is shown. Missing extras make getExtras() return null and
            // throw, and the catch-all turns that into a no-op.
            if (Objects.equals(getIntent().getExtras().getString("archive"), "notification")) {
                leftOpen = false;
                createCenterViewNews(); //Apre notifiche
            }
        } catch (Exception exception) {
            //Nothing to do
        }
    }

    @Override
    public void onConfigurationChanged(final Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Reapplies the saved locale so a system configuration change does not switch the app's
        // language, then lets the toggle adjust to the new configuration.
        LocaleHelper.setLocale(this);
        mDrawerToggle.onConfigurationChanged(newConfig);
    }


    @Override
    public boolean onCreateOptionsMenu(final Menu menu) {
        getMenuInflater().inflate(R.menu.menu_generic, menu);
        // The articles button is hidden on every menu rebuild and shown again only for a logged-in
        // orders app on a tablet that does not add products straight to the cart.
        articlesButton.setVisibility(View.GONE);
        if (getResources().getBoolean(R.bool.appOrdini) && !getResources().getBoolean(R.bool.isPhone) && Procedure.isLogged()) {
            if (!getResources().getBoolean(R.bool.ifAddProductsInCart)) {
                articlesButton.setVisibility(View.VISIBLE);
            }
            menu.findItem(R.id.action_open_customers).setVisible(getResources().getBoolean(R.bool.is_customer_section_visible));
            // The icons are not mutated, so a tint or alpha set during an earlier pass can carry
            // over. Each pass first resets all five to white at full alpha (255) before one of
            // them is dimmed or highlighted.
            menu.findItem(R.id.action_open_customers).getIcon().setColorFilter(ContextCompat.getColor(this, android.R.color.white), PorterDuff.Mode.SRC_ATOP);
            menu.findItem(R.id.action_open_cart).getIcon().setColorFilter(ContextCompat.getColor(this, android.R.color.white), PorterDuff.Mode.SRC_ATOP);
            menu.findItem(R.id.action_open_orders).getIcon().setColorFilter(ContextCompat.getColor(this, android.R.color.white), PorterDuff.Mode.SRC_ATOP);
            menu.findItem(R.id.action_open_statistics).getIcon().setColorFilter(ContextCompat.getColor(this, android.R.color.white), PorterDuff.Mode.SRC_ATOP);
            menu.findItem(R.id.action_open_template).getIcon().setColorFilter(ContextCompat.getColor(this, android.R.color.white), PorterDuff.Mode.SRC_ATOP);
            menu.findItem(R.id.action_open_customers).getIcon().setAlpha(255);
            menu.findItem(R.id.action_open_cart).getIcon().setAlpha(255);
            menu.findItem(R.id.action_open_orders).getIcon().setAlpha(255);
            menu.findItem(R.id.action_open_statistics).getIcon().setAlpha(255);
            menu.findItem(R.id.action_open_template).getIcon().setAlpha(255);
            menu.findItem(R.id.action_open_cart).setVisible(true);
            menu.findItem(R.id.action_open_orders).setVisible(true);
            menu.findItem(R.id.action_open_statistics).setVisible(getResources().getBoolean(R.bool.tabStatisticheAgente));
            if (getResources().getBoolean(R.bool.showTemplates)) {
                menu.findItem(R.id.action_open_template).setVisible(true);
            } else {
                menu.findItem(R.id.action_open_template).setVisible(false);
            }

            // In the old style the icon for the tab currently shown in the open right drawer is
            // disabled and dimmed to alpha 100. Tab indexes 0 to 4 map to customers, cart, orders,
            // statistics and template, the same order onOrdersTabButtonPressed uses.
            if (getResources().getBoolean(R.bool.menuVecchio)) {
                //disable per quello corrente
                if (rightOpen) {
                    switch (rightFragment.tab.getCurrentTab()) {
                        case 0:
                            menu.findItem(R.id.action_open_customers).setEnabled(false);
                            menu.findItem(R.id.action_open_customers).getIcon().setAlpha(100);
                            break;
                        case 1:
                            menu.findItem(R.id.action_open_cart).setEnabled(false);
                            menu.findItem(R.id.action_open_cart).getIcon().setAlpha(100);
                            break;
                        case 2:
                            menu.findItem(R.id.action_open_orders).setEnabled(false);
                            menu.findItem(R.id.action_open_orders).getIcon().setAlpha(100);
                            break;
                        case 3:
                            menu.findItem(R.id.action_open_statistics).setEnabled(false);
                            menu.findItem(R.id.action_open_statistics).getIcon().setAlpha(100);
                            break;
                        case 4:
                            menu.findItem(R.id.action_open_template).setEnabled(false);
                            menu.findItem(R.id.action_open_template).getIcon().setAlpha(100);
                            break;
                        default:
                            break;
                    }
                }
            } else {
                // Evidenzia con il colore principale l'icona della sezione aperta
                if (centerFragment instanceof CustomersViewFragment) {
                    // In the new style nothing is disabled; instead the icon of the section shown
                    // in the center is tinted with the main theme color.
                    menu.findItem(R.id.action_open_customers).getIcon().setColorFilter(DynamicsThemes.colorForView(DynamicsThemes.View.Main), PorterDuff.Mode.SRC_ATOP);
                } else if (centerFragment instanceof CartViewFragment) {
                    menu.findItem(R.id.action_open_cart).getIcon().setColorFilter(DynamicsThemes.colorForView(DynamicsThemes.View.Main), PorterDuff.Mode.SRC_ATOP);
                } else if (centerFragment instanceof OrdersViewFragment) {
                    menu.findItem(R.id.action_open_orders).getIcon().setColorFilter(DynamicsThemes.colorForView(DynamicsThemes.View.Main), PorterDuff.Mode.SRC_ATOP);
                } else if (centerFragment instanceof StatisticsViewFragment) {
                    menu.findItem(R.id.action_open_statistics).getIcon().setColorFilter(DynamicsThemes.colorForView(DynamicsThemes.View.Main), PorterDuff.Mode.SRC_ATOP);
                } else if (centerFragment instanceof TemplateViewFragment) {
                    menu.findItem(R.id.action_open_template).getIcon().setColorFilter(DynamicsThemes.colorForView(DynamicsThemes.View.Main), PorterDuff.Mode.SRC_ATOP);
                }
            }
        } else {
            // Without a logged-in orders tablet setup, all five order actions are hidden.
            menu.findItem(R.id.action_open_customers).setVisible(false);
            menu.findItem(R.id.action_open_cart).setVisible(false);
            menu.findItem(R.id.action_open_orders).setVisible(false);
            menu.findItem(R.id.action_open_statistics).setVisible(false);
            menu.findItem(R.id.action_open_template).setVisible(false);
        }
        return true;
    }


    @Override
    public boolean onOptionsItemSelected(final MenuItem item) {
        // The toggle handles the home button. After it, any open right drawer closes everything;
        // otherwise the left drawer is toggled.
        if (mDrawerToggle.onOptionsItemSelected(item)) {
            if (rightOpen) {
                closeMenu();
            } else {
                openLeftMenu();
            }
            return true;
        }
        // Any other item goes to the order actions, which return false for ids they do not know,
        // so the item is reported as not handled.
        return onOrdersTabButtonPressed(item.getItemId());
    }

    /**
     * Maps the five order action ids to tab indexes 0 to 4 and returns true for each of them. The
     * old menu selects that tab in the right drawer and rebuilds the menu to move the dimmed icon;
     * the new menu replaces the center screen through openOrderTab.
     */
    public boolean onOrdersTabButtonPressed(int actionId) {
        // Tasti ordini
        if (actionId == R.id.action_open_customers) {
            if (getResources().getBoolean(R.bool.menuVecchio)) {
                // leftOpen true with rightOpen false means only the left drawer is open, because
                // opening the right drawer sets both flags.
                if (leftOpen && !rightOpen) {
                    closeMenu();
                } //Chiude il menu sinistro se aperto

                if (!rightOpen) {
                    openRightMenu();
                } //apre menu destro

                // rightFragment exists only when createRightMenu built it, which needs the same
                // old-menu setting checked above.
                rightFragment.tab.setCurrentTab(0);
                invalidateOptionsMenu();
            } else { //nuovo menu
                openOrderTab(0);
            }
            return true;
        } else if (actionId == R.id.action_open_cart) {
            if (getResources().getBoolean(R.bool.menuVecchio)) {
                if (leftOpen && !rightOpen) {
                    closeMenu();
                } //Chiude il menu sinistro se aperto

                if (!rightOpen) {
                    openRightMenu();
                } //apre menu destro

                rightFragment.tab.setCurrentTab(1);
                invalidateOptionsMenu();
            } else {
                openOrderTab(1);
            }
            return true;
        } else if (actionId == R.id.action_open_orders) {
            if (getResources().getBoolean(R.bool.menuVecchio)) {
                if (leftOpen && !rightOpen) {
                    closeMenu();
                } //Chiude il menu sinistro se aperto

                if (!rightOpen) {
                    openRightMenu();
                } //apre menu destro

                rightFragment.tab.setCurrentTab(2);
                invalidateOptionsMenu();
            } else {
                openOrderTab(2);
            }
            return true;
        } else if (actionId == R.id.action_open_statistics) {
            if (getResources().getBoolean(R.bool.menuVecchio)) {
                if (leftOpen && !rightOpen) {
                    closeMenu();
                } //Chiude il menu sinistro se aperto

                if (!rightOpen) {
                    openRightMenu();
                } //apre menu destro

                rightFragment.tab.setCurrentTab(3);
                invalidateOptionsMenu();
            } else {
                openOrderTab(3);
            }
            return true;
        } else if (actionId == R.id.action_open_template) {
            if (getResources().getBoolean(R.bool.menuVecchio)) {
                if (leftOpen && !rightOpen) {
                    closeMenu();
                } //Chiude il menu sinistro se aperto

                if (!rightOpen) {
                    openRightMenu();
                } //apre menu destro
                rightFragment.tab.setCurrentTab(4);
                invalidateOptionsMenu();
            } else {
                openOrderTab(4);
            }
            return true;
        }
        return false;
    }

    /**
     * Public hook that lets other classes rebuild the toolbar menu through onCreateOptionsMenu.
     */
    public void prepareToolBar() {
        invalidateOptionsMenu();
    }

    //Setta il toogle del menu
    private void settaListenerMenu() {
        // The overridden callbacks keep leftOpen and rightOpen in step with the drawers and
        // rebuild the options menu so its icon states follow. The keyboard is hidden whenever a
        // drawer opens.
        mDrawerToggle = new ActionBarDrawerToggle(this, mDrawerLayout, R.string.drawer_open, R.string.drawer_close) {
            @Override
            public void onDrawerClosed(View view) {
                if (view == drawerLeft) {
                    leftOpen = false;
                }
                if (view == drawerRight) {
                    rightOpen = false;
                    leftOpen = false;
                }
                invalidateOptionsMenu();
            }

            @Override
            public void onDrawerOpened(View drawerView) {
                if (drawerView == drawerLeft) {
                    leftOpen = true;
                }
                if (drawerView == drawerRight) {
                    rightOpen = true;
                    leftOpen = true;
                }
                invalidateOptionsMenu();
                hideKeyboard();
            }

        };
        mDrawerLayout.setDrawerListener(mDrawerToggle);
    }

    /**
     * Toggles the left drawer rather than only opening it. It does nothing until onTaskComplete
     * has set jsonScaricato.
     */
    public void openLeftMenu() {
        if (!SharedData.jsonScaricato) {
            return;
        }
        if (leftOpen) {
            mDrawerLayout.closeDrawer(drawerLeft);
        } else {
            mDrawerLayout.openDrawer(drawerLeft);
        }
    }

    /**
     * Same toggle-and-guard behavior as openLeftMenu, applied to the right drawer.
     */
    public void openRightMenu() {
        if (!SharedData.jsonScaricato) {
            return;
        }
        if (rightOpen) {
            mDrawerLayout.closeDrawer(drawerRight);
        } else {
            mDrawerLayout.openDrawer(drawerRight);
        }
    }

    /**
     * Only starts closing the drawers; the flags are cleared later by onDrawerClosed, not here.
     */
    public void closeMenu() {
        if (rightOpen) {
            mDrawerLayout.closeDrawer(drawerRight);
        }
        if (leftOpen) {
            mDrawerLayout.closeDrawer(drawerLeft);
        }
    }


    /**
     * Called from onCreate and again after each catalog download. replace swaps out any earlier
     * left fragment, and commitAllowingStateLoss lets it run even after the activity state has
     * been saved.
     */
    private void createLeftMenu() {
        //Crea un nuovo fragment che fungera' da sinistro
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        // When the flags setting is on, no left fragment is placed and leftFragment keeps its
        // previous value, null on first creation, so callers test it for null.
        if (!getResources().getBoolean(R.bool.seBandiere)) {
            // LeftViewFragmentOld is assigned to a LeftViewFragment field, so it is a subtype of
            // LeftViewFragment.
            leftFragment = getResources().getBoolean(R.bool.menuVecchio) ? new LeftViewFragmentOld() : new LeftViewFragment();
            fragmentTransaction.replace(R.id.leftMenuSlider, leftFragment);
        }
        fragmentTransaction.commitAllowingStateLoss();
    }


    public void createRightMenu() {
        // Uses a plain commit, unlike createLeftMenu, so this transaction must run before the
        // activity state is saved.
        if (getResources().getBoolean(R.bool.appOrdini) && !getResources().getBoolean(R.bool.isPhone) && getResources().getBoolean(R.bool.menuVecchio)) {
            //Crea un nuovo fragment che fungera' da destro
            FragmentManager fragmentManager = getSupportFragmentManager();
            FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
            rightFragment = new RightViewFragment();
            fragmentTransaction.replace(R.id.rightMenuSlider, rightFragment).commit();
        }
    }

    @Override
    public void onBackPressed() {
        // Back closes any open drawer first; with both drawers closed it asks whether to quit the
        // app.
        if (!leftOpen && !rightOpen) {
            closeApp();
        } else {
            closeMenu();
        }
    }


    private void closeApp() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        // The dialog cannot be dismissed by back or an outside touch. Yes kills the whole process
        // at once instead of finishing the activity, and No only dismisses the dialog.
        builder.setMessage(getString(R.string.close_application)).setCancelable(false).setPositiveButton(getString(R.string.yes), (dialog, id) -> android.os.Process.killProcess(android.os.Process.myPid())).setNegativeButton(getString(R.string.no), (dialog, id) -> dialog.cancel());
        AlertDialog alert = builder.create();
        alert.show();
    }

    @Override
    public void onTaskComplete(final Object obj) {
        // A null result means the download failed and takes the else branch.
        CatalogRoot catalogs = (CatalogRoot) obj;
        if (catalogs != null) {
            SharedData.catalogRoot = (CatalogRoot) obj;
            //Carica catalogRoot in listaCataloghi
            SharedData.listaCataloghi = new CatalogsTree(new ArrayList<>(SharedData.catalogRoot.Children));
            SharedData.jsonScaricato = true;

            BookmarkTextSearchLoginDBManager bookmarkDbManager = new BookmarkTextSearchLoginDBManager(this);
            // The catalog's red, green and blue values are stored as rounded integers, for example
            // 127.5 becomes 128.
            bookmarkDbManager.setColors(
                    Math.round(Procedure.floatValueOf(SharedData.catalogRoot.Red)),
                    Math.round(Procedure.floatValueOf(SharedData.catalogRoot.Green)),
                    Math.round(Procedure.floatValueOf(SharedData.catalogRoot.Blue)));
            bookmarkDbManager.close();

            toolbar.setBackgroundColor(DynamicsThemes.colorForView(DynamicsThemes.View.Toolbar));

            createLeftMenu();
            createRightMenu();
            // Asks an already shown catalog list to reload its data when it has flagged that a
            // refresh is needed.
            if (PDFListFragment.refreshAdapter) {
                LocalBroadcastManager.getInstance(CenterView.context).sendBroadcast(new Intent("refresh-catalogs-list"));
            }
        } else {
            Toast.makeText(this, getString(R.string.error_occurred) + " " + getString(R.string.try_later), Toast.LENGTH_LONG).show();
            // Clearing the flag makes openLeftMenu and openRightMenu do nothing until a later
            // download succeeds.
            SharedData.jsonScaricato = false;
        }

    }


    public void createCenterViewLogo() {
        centerFragment = new StartupFragment();
        // Passes false so an open drawer stays open, which lets onCreate show the startup screen
        // with the left menu still shown.
        setFragment(centerFragment, false);
    }

    public void createListaCataloghi() {
        //Faccio vedere bottoni
        showCatalogsButtons();

        // Reuses the index fragment cached in SharedData so the list keeps its state; a new one is
        // made only when nothing is cached.
        if (SharedData.indiceTemp != null) {
            centerFragment = SharedData.indiceTemp;
        } else {
            centerFragment = new PDFListFragment();
        }

        setFragment(centerFragment, true);
    }

    public void createCenterViewMappa() {
        showCatalogsButtons();
        // Keeps the current map if one is already shown instead of making a new one.
        centerFragment = (centerFragment instanceof CustomersMapFragment) ? centerFragment : new CustomersMapFragment(); //se non e' gia' aperta creane una
        setFragment(centerFragment, true);
    }

    public void createCenterViewMappaRivenditori() {
        showCatalogsButtons();
        centerFragment = (centerFragment == null || !(centerFragment instanceof MappaFragmentABCTools)) ? new MappaFragmentABCTools() : centerFragment; //se non e' gia' aperta creane una
        setFragment(centerFragment, true);
    }

    /**
     * The notification archive setting picks the notification list over news, and only news brings
     * back the catalog shortcut buttons.
     */
    public void createCenterViewNews() {
        if (getResources().getBoolean(R.bool.notification_archive)) {
            centerFragment = new NotificationListFragment();
        } else {
            showCatalogsButtons();
            centerFragment = new NewsFragment();
        }
        setFragment(centerFragment, true);
    }

    public void createCenterViewReport() {
        Intent intent = new Intent(this, ReportActivity.class);
        startActivity(intent);
    }

    public void createAcceptanceFormReturned() {
        showCatalogsButtons();
        centerFragment = new ReturnAcceptanceFormFragment();
        setFragment(centerFragment, true);
    }

    public void createCenterViewBackupRestore() {
        showCatalogsButtons();
        centerFragment = new BackupRestoreFragment();
        setFragment(centerFragment, true);
    }

    public void createCenterViewNfc() {
        showCatalogsButtons();
        Intent intent = new Intent(this, NFCReaderActivity.class);
        // Each of these launchers tags its intent with the "caller" extra so the started activity
        // can tell it was opened from here.
        intent.putExtra("caller", "CenterView");
        startActivity(intent);
    }

    public void createCenterViewAR() {
        showCatalogsButtons();
        Intent intent = new Intent(this, GimaticARLauncherActivity.class);
        intent.putExtra("caller", "CenterView");
        startActivity(intent);
    }

    public void createCenterViewPreferences() {
        showCatalogsButtons();
        Intent intent = new Intent(this, PreferencesActivity.class);
        intent.putExtra("caller", "CenterView");
        startActivity(intent);
    }

    public void createCenterViewDeviceInfo() {
        centerFragment = new DeviceDetailsFragment();
        setFragment(centerFragment, true);
    }

    public void createCenterViewContatti() {
        showCatalogsButtons();
        centerFragment = new ContattiFragment();
        setFragment(centerFragment, true);
    }

    //Crea una pagina web caricando un link
    public void createCenterViewWebView(String link, String titolo, boolean useMenuButton) {
        if (!titolo.equals("")) {
            hideCatalogsButtons();
        } else {
            hideCatalogsButtons();
        }

        // The link, title and menu-button flag are passed as arguments under the keys "link",
        // "title" and "use_menu_button".
        centerFragment = new WebViewFragment();
        Bundle args = new Bundle();
        args.putString("link", link);
        args.putString("title", titolo);
        args.putSerializable("use_menu_button", useMenuButton);
        centerFragment.setArguments(args);
        setFragment(centerFragment, true);
    }

    public void createCenterViewQRCodeReader() {
        // The scanned code comes back through onActivityResult under
        // BARCODE_READER_ACTIVITY_REQUEST.
        startActivityForResult(BarcodeReaderActivity.getLaunchIntent(this, true, false), BARCODE_READER_ACTIVITY_REQUEST);
    }

    /**
     * Creates a fresh fragment on every call. 0 is customers, 1 cart, 2 orders and 4 template;
     * every other value, including 3 and out-of-range numbers such as 7, opens statistics.
     */
    public void openOrderTab(int tab) {
        if (tab == 0) {
            centerFragment = new CustomersViewFragment();
        }
        else if (tab == 1) {
            centerFragment = new CartViewFragment();
        }
        else if (tab == 2) {
            centerFragment = new OrdersViewFragment();
        }
        else if (tab == 4) {
            centerFragment = new TemplateViewFragment();
        }
        else {
            centerFragment = new StatisticsViewFragment();
        }
        setFragment(centerFragment,true);
    }

    private void showCatalogsButtons() {
        indexButton.setVisibility(View.VISIBLE);
        catalogButton.setVisibility(View.VISIBLE);
    }

    private void hideCatalogsButtons() {
        indexButton.setVisibility(View.GONE);
        catalogButton.setVisibility(View.GONE);
    }


    @Override
    public void createPDFViewer(Catalog catalogo, int pagina) {
        PdfFragment pdfTemp = new PdfFragment();
        // Caching the viewer in SharedData lets the catalog button and openLastPDF return to it
        // later.
        SharedData.pdfFragment = pdfTemp;
        centerFragment = SharedData.pdfFragment;
        setFragment(SharedData.pdfFragment, true);
        // Converts the 1-based page to a 0-based index: page 5 opens index 4.
        SharedData.pdfFragment.presentCatalog(catalogo, pagina - 1);
    }

    @Override
    public void createGalleryViewer(GalleryFragment fragment) {
        centerFragment = fragment;
        setFragment(fragment, true);
    }

    @Override
    public void openLastPDF() {
        // Reuses the cached viewer; the catalog button checks it for null before calling this.
        centerFragment = SharedData.pdfFragment;
        setFragment(SharedData.pdfFragment, true);
    }

    @Override
    public void openLastGallery() {
        centerFragment = SharedData.galleryTemp;
        setFragment(SharedData.galleryTemp, true);
    }

    public void openContentPanelFragment() {
        // With no customer selected, the user is told to pick one and the customers section opens
        // instead. If the panel is already shown, nothing happens.
        if (SelectedCustomerInfo.CODE.equals("")) {
            Toast.makeText(this, getString(R.string.seleziona_cliente), Toast.LENGTH_LONG).show();
            //Apri il tab clienti in menu
            onOrdersTabButtonPressed(R.id.action_open_customers);
        } else if (!(centerFragment instanceof ContentPanelFragment)) {
            centerFragment = new ContentPanelFragment();
            setFragment(centerFragment, true);
        }
    }

    /**
     * Screen changes are not added to the back stack, so each switch discards the previous center
     * screen. Screens meant to survive are cached in SharedData: pdfFragment, galleryTemp and
     * indiceTemp. The menu rebuild keeps the order icons matched to the new screen.
     */
    private void setFragment(final Fragment fragment, final boolean closeDrawer) {
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        fragmentTransaction.replace(R.id.ContentMenuSlider, fragment);
        fragmentTransaction.commitAllowingStateLoss();
        if (closeDrawer) {
            closeMenu();
        }
        this.invalidateOptionsMenu();
    }


    /**
     * Margins are in pixels and applied only when the view's layout params support margins;
     * otherwise the call has no effect.
     */
    public static void setMargins(View v, int l, int t, int r, int b) {
        if (v.getLayoutParams() instanceof ViewGroup.MarginLayoutParams) {
            ViewGroup.MarginLayoutParams p = (ViewGroup.MarginLayoutParams) v.getLayoutParams();
            p.setMargins(l, t, r, b);
            v.requestLayout();
        }
    }

    public static Context getAppContext() {
        return CenterView.context;
    }

    /**
     * Both of these delegate to the left menu fragment and do nothing when none was created.
     */
    public void creaAdapter() {
        if (leftFragment != null) {
            leftFragment.creaAdapter();
        }
    }

    public void showAgent() {
        if (leftFragment != null) {
            leftFragment.switchToAgent();
        }
    }

    public void hideKeyboard() {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        View view = this.getCurrentFocus();
        // With nothing focused, a new unattached view stands in so there is still a view to pass a
        // window token from.
        if (view == null) {
            view = new View(this);
        }
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    //Gestisce il risultato delle activity aperte
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Dispatches on the request code. Any code not listed is forwarded to leftFragment, and
        // the locale is reapplied after every result.
        switch (requestCode) {
            case BARCODE_READER_ACTIVITY_REQUEST:
                if (resultCode == RESULT_OK && data != null) {
                    handleDKCQRCodeScan(data);
                } else if (resultCode == RESULT_CANCELED) {
                    Toast.makeText(this, getString(R.string.qrcode_scanner_closed), Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(this, getString(R.string.qrcode_scan_error), Toast.LENGTH_LONG).show();
                }
                break;
            case REQUEST_CODE_RECOVER_PLAY_SERVICES:
                if (resultCode == RESULT_OK) {
                    UppFirebaseInstanceIdService.refreshToken(this);
                }
                break;
            // 199 is the code used by openBookmarks: a result carrying both a page and a catalog
            // opens that catalog in a new PDF viewer at that page.
            case 199:
                if (data != null && data.hasExtra("page") && data.hasExtra("catalogData")) {
                    this.createPDFViewer((Catalog) data.getSerializableExtra("catalogData"), data.getIntExtra("page", 0));
                }
                break;
            case 198:
                // Results for code 198 carry only a page, which is applied to the cached PDF
                // viewer.
                if (data != null && data.hasExtra("page"))
                    SharedData.pdfFragment.jumpToPage(data.getIntExtra("page", 0));
                break;
            default:
                leftFragment.onActivityResult(requestCode, resultCode, data);
                break;
        }
        LocaleHelper.setLocale(this);
    }


    private void handleDKCQRCodeScan(Intent data) {
        // The raw value is read as tagged text: the recipients between recipients tags, separated
        // by ";", then a subject and a body whose "<br>" markers become line breaks. Example:
        // "<recipients>A;B</recipients>" gives the two recipients A and B.
        Barcode barcode = data.getParcelableExtra(BarcodeReaderActivity.KEY_CAPTURED_BARCODE);
        final String qrCodeContent = barcode.rawValue;
        try {

            String extractedRecipients = StringUtils.substringBetween(qrCodeContent, "<recipients>", "</recipients>");
            String[] qrCodeEmailrecipients = extractedRecipients.split(";");

            String qrCodeEmailSubject = StringUtils.substringBetween(qrCodeContent, "<subject>", "</subject>");

            String extractedEmailBody = StringUtils.substringBetween(qrCodeContent, "<body>", "</body>");
            String qrCodeEmailBody = extractedEmailBody.replaceAll("<br>", System.getProperty("line.separator"));

            // Opens an email compose with the parsed fields and logs a screen view whose name
            // includes the body. Any exception during parsing or sharing ends in a content-error
            // toast.
            SharingIntents.openEmailSharing(this, qrCodeEmailrecipients, qrCodeEmailSubject, qrCodeEmailBody, null);

            MyApplication application = (MyApplication) getApplication();
            Tracker tracker = application.getTracker(MyApplication.TrackerName.APP_TRACKER);
            tracker.setScreenName("Letto QrCode per: " + qrCodeEmailBody);
            tracker.send(new HitBuilders.ScreenViewBuilder().build());

        } catch (Exception exception) {
            exception.printStackTrace();
            Toast.makeText(this, getString(R.string.qrcode_content_error), Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Passes the catalog's title, page bounds, page count, path and URI to the bookmarks screen.
     * It uses request code 199, so the chosen page comes back to createPDFViewer through
     * onActivityResult.
     */
    public void openBookmarks(Catalog catalogo, int currentPage) {
        Intent intent = new Intent(CenterView.context, BookmarkCatalogoActivity.class);
        intent.putExtra("padre", catalogo.getTitle());
        intent.putExtra("firstPage", catalogo.getFirstPage());
        intent.putExtra("lastPage", catalogo.getLastPage());
        intent.putExtra("currentPage", currentPage);
        intent.putExtra("totPagine", catalogo.getCfolderLast());
        intent.putExtra("pathGenerico", catalogo.getPath());
        intent.putExtra("uri", catalogo.getUri());
        startActivityForResult(intent, 199);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Hands permission results straight to the superclass, which forwards them to the
        // activity's fragments.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }
}

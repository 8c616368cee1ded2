/*
 * Holds process-wide mutable state in public static fields that the helpers and screens share. It
 * covers the two login flags, the UI color parts, cached catalog JSON and trees, and the server
 * paths of the downloadable databases. The fields also hold settings flags and references to
 * fragments currently in use. The values live only in memory, so they reset when the process
 * restarts.
 */
package it.weblink.utils;

import android.os.Environment;

import it.weblink.catalogs.models.Catalog;
import it.weblink.catalogs.models.CatalogsTree;
import it.weblink.catalogs.models.Gallery;
import it.weblink.catalogs.pdfviewer.PdfFragment;
import it.weblink.deserializer.CatalogRoot;
import it.weblink.deserializer.IcatalogSettingsModel;
import it.weblink.gallery.GalleryFragment;
import it.weblink.indice.PDFListFragment;

import java.io.File;
import java.util.HashMap;

public class SharedData {

    public static int dimensioneCrop = 720;

    public static String appDir = "";
    public static String appName;
    /**
     * Computed once at class load: the public Downloads folder plus a fixed subfolder, ending in a
     * separator.
     */
    public static String filesDir = Environment.getExternalStoragePublicDirectory(
            Environment.DIRECTORY_DOWNLOADS) + "/Weblinksrl" + File.separator;
    public static PDFListFragment indiceTemp;
    public static PdfFragment pdfFragment;
    public static String newsUri;
    public static String jsonUri;
    public static String jsonDate;
    public static CatalogRoot catalogRoot;
    public static GalleryFragment galleryTemp;
    /**
     * Reset only by assignment elsewhere; false until the catalog JSON has been downloaded.
     */
    public static boolean jsonScaricato = false;
    /**
     * Two independent login flags, read by Procedure.isLogged and by the node visibility checks.
     */
    public static boolean seLogin1 = false;
    public static boolean seLogin2 = false;
    public static CatalogsTree listaCataloghi;
    public static Gallery galleryDaVisualizzare;
    public static String pdfdate;
    public static HashMap<String, HashMap> productsData;
    /**
     * Set by Procedure.updateApplicationColors from the database and 0 until then.
     */
    public static int R = 0, G = 0, B = 0;

    //cache del Json
    public static String jsonAllCatalogs;
    public static String jsonAllGallery;

    public static String CountryCode;
    public static boolean disattivaRefresh;

    public static boolean se_sconti_somma;
    public static boolean se_sconto_testata_replace;

    public static boolean visualizzaScontiInSchedaCliente = true;

    public static IcatalogSettingsModel catalogSettings;

    public static String email;

    public static String httpHome;

    public static String document;

    /**
     * Each database server path pairs with the date path after it, and Procedure.downloadDatabases
     * passes the two together to DBDownloader.
     */
    public static String dbProductsServerPath;
    public static String dbProductsDateServerPath;
    public static String dbCustomersServerPath;
    public static String dbCustomersDateServerPath;
    public static String dbAgentStatsServerPath;
    public static String dbAgentStatsDateServerPath;
    public static String dbMarketServerPath;
    public static String dbMarketDateServerPath;
    public static String PACKAGE_NAME;

    public static String urlGetTestoPDF;

    /**
     * Null until a catalog has been opened.
     */
    public static Catalog lastCatalogOpened = null;

}

/*
 * Downloads catalog PDFs to local storage in one of two ways, chosen by the constructor. The
 * page-range constructor at once starts a background task that fetches pages firstPage to lastPage
 * one by one, shows progress in a dialog and reports the outcome with a toast. The context-only
 * constructor instead shows a dialog offering to download every catalog through a
 * PdfDownloaderFragment and, when gallery support is enabled, gallery images and movies through
 * GalleryDownloader. GalleryDownloader reports back through taskFinished, which hands the items to
 * an AssetsManager. The task and its UI callbacks share the progress dialog and the connected flag
 * through fields.
 */
package it.weblink.utils;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import it.weblink.catalogs.models.Catalog;
import it.weblink.catalogs.pdfdownloader.PdfDownloadInfo;
import it.weblink.catalogs.pdfdownloader.PdfDownloaderFragment;
import it.weblink.firebase.R;
import it.weblink.theme.dinamics.DynamicsThemes;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import model.gallery.GalleryEnum;
import model.gallery.GalleryItem;

/**
 * Il costruttore fa direttamente partire il download delle pagine tramite l'asyncTask
 * -verificaData: Se e' a true controlla se le pagine sono presenti in locale aggiornate, quindi in caso di pagine presenti non le riscarica.
 */
public class CatalogDownloader implements AssetManagerInterface{
    /**
     * Local path prefix of the pages; page n lives at path + n + ".pdf", and its remote URL is
     * built by stripping SharedData.filesDir + SharedData.appName from that and prefixing
     * SharedData.httpHome.
     */
    private String path;
    private int firstPage;
    /**
     * Inclusive upper page bound, so a range of 3 to 7 means five pages.
     */
    private long lastPage;
    private Context ctx;
    private ProgressDialog mProgressDialog;
    private boolean verificaData;
    /**
     * Kept in a field so the progress dialog's cancel button can reach the running task.
     */
    private downloadPages dpages;
    /**
     * Written on the background thread and read in onPostExecute to choose the final toast.
     */
    private boolean connected;
    private boolean supportMedia;
    /**
     * Set to this only when gallery support is on, and passed to GalleryDownloader so results come
     * back to taskFinished.
     */
    private CatalogDownloader catalogDownloader;

    /**
     * The Boolean is unboxed into verificaData, so it must not be null; supportMedia is assigned
     * only after the task has been started.
     */
    public CatalogDownloader(String p, int firstPage, long lastPage, Context c, Boolean doWeVerifyData){
        path = p; this.firstPage = firstPage; this.lastPage = lastPage; ctx = c; verificaData = doWeVerifyData;
        dpages = new downloadPages();
        // The thread pool lets this task run alongside other AsyncTasks instead of waiting in the
        // serial queue.
        dpages.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
        supportMedia = c.getResources().getBoolean(R.bool.gallery_support);
    }

    /**
     * Nothing is downloaded until the user picks a button in the dialog.
     */
    public CatalogDownloader(Context context) {
        ctx = context;
        supportMedia = context.getResources().getBoolean(R.bool.gallery_support);
        showDownloadAllDialog();
    }

    /**
     * Background page download: the UI callbacks manage the progress dialog, and doInBackground
     * walks the page range and writes each PDF.
     */
    private class downloadPages extends AsyncTask<String, Integer, String>{
        @Override
        protected void onPreExecute() {
            Log.d("DownloadCatalogo", "Inizio download in corso..");
            mProgressDialog = new ProgressDialog(ctx);
            mProgressDialog.setMessage(ctx.getResources().getString(R.string.download_in_corso));
            // The maximum is the page count, e.g. pages 3 to 7 give 7-3+1 = 5.
            mProgressDialog.setMax((int)(lastPage-firstPage+1)); mProgressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL); mProgressDialog.setCanceledOnTouchOutside(false);
            // Cancelling with interruption stops the loop at its next isCancelled check, between
            // pages.
            mProgressDialog.setButton(DialogInterface.BUTTON_NEGATIVE, ctx.getResources().getString(R.string.cancel), (dialog, which) -> {
                if (dpages != null)
                    dpages.cancel(true);
                Toast.makeText(ctx, ctx.getResources().getString(R.string.download_cancel), Toast.LENGTH_SHORT).show();
            });
            mProgressDialog.show();
        }
        @Override
        protected String doInBackground(String... aurl) {
            // Without a fast connection no page is fetched, and connected=false makes
            // onPostExecute show the not-connected toast.
            if (NetworkStatus.isFastNetworkConnected(ctx)) {
                connected = true;
                int count;
                // Reset to 0 after every successful page, so only failures in a row count toward
                // the limit.
                int retries = 0; //errori consecutivi di download
                for (int pagina = firstPage; pagina <=lastPage && !isCancelled(); pagina++) {
                    String url = path + pagina +".pdf";
                    String pathPDFTemp = path + pagina + "_temp.pdf";
                    // For example, with path = filesDir + appName + "cat/" and page 4, the URL
                    // becomes httpHome + "cat/4.pdf".
                    url = SharedData.httpHome + url.replaceAll(SharedData.filesDir + SharedData.appName, "");

                    // Creates every directory up to the last slash of the prefix so the output
                    // files can be written.
                    File dirs = new File(path.subSequence(0, path.lastIndexOf("/")).toString());
                    dirs.mkdirs();

                    // File.lastModified returns 0 for a missing file; the existence check below
                    // covers that case.
                    long dataLastModifiedLocale=(new File(path+pagina+".pdf").lastModified());
                    long dataPDF=new GetPdfDate(path+ pagina +".pdf").dataPDFMillisecondi();

                    // A page is skipped only when date checking is on, the file exists and it is
                    // not older than the date GetPdfDate gives.
                    if (verificaData && new File(path+pagina+".pdf").exists() && (dataLastModifiedLocale >= dataPDF)) {
                        //Presente aggiornato: non faccio nulla..
                        Log.d("DownloadCatalogo", "Pagina "+ pagina+" gi\uFFFD presente in locale.");
                    } else {
                        System.gc(); //libero memoria
                        InputStream input = null; OutputStream output = null;
                        Log.d("DownloadCatalogo", "Scarico la pagina "+pagina+"..");
                        // Both the old page and any leftover temp file are removed before
                        // fetching.
                        new File(path + pagina + ".pdf").delete();
                        new File(pathPDFTemp).delete();
                        try {
                            URL urltmp = new URL(url.replaceAll(" ", "%20"));
                            input = new BufferedInputStream(urltmp.openStream());
                            // Data goes to a temp file and is renamed only after the copy ends, so
                            // the final name is never half written.
                            output = new FileOutputStream(pathPDFTemp);
                            byte data[] = new byte[1024];
                            while((count = input.read(data)) != -1 ){
                                output.write(data, 0, count);
                            }
                            output.flush();
                            output.close();
                            input.close();
                            new File(pathPDFTemp).renameTo(new File(path + pagina + ".pdf"));
                            Log.d("DownloadCatalogo", ".. pagina "+pagina+" scaricata!");
                            retries = 0;
                        } catch (Exception e) {
                            // On failure the page file is removed and pagina is decremented, so
                            // the loop's increment retries the same page.
                            e.printStackTrace(); Log.d("DownloadCatalogo", "Pagina "+pagina+" non scaricata.");
                            File pdf = new File(path + pagina + ".pdf"); //file potenzialmente corrotto
                            if (pdf.exists())
                                pdf.delete();
                            // Checked before incrementing: five failures in a row raise retries to
                            // 5, and the sixth in a row ends the task.
                            if (retries == 5) { //se scarica più volte di seguito in errore..
                                // -1 is a sentinel that onProgressUpdate turns into an error toast
                                // instead of a progress value.
                                publishProgress(-1);
                                return null;
                            }
                            retries++;
                            pagina--;
                        }
                    }
                    // After a failure pagina was decremented, so with firstPage 1 a failure on
                    // page 3 reports 2 and then page 3 is tried again.
                    publishProgress(pagina-firstPage+1);
                }
            }
            else {
                connected = false;
            }
            return null;
        }
        @Override
        protected void onProgressUpdate(Integer... progress) {
            // After the -1 case doInBackground returns, so onPostExecute still runs with connected
            // still true.
            if (progress[0] == -1)
                Toast.makeText(ctx, ctx.getResources().getString(R.string.download_error), Toast.LENGTH_SHORT).show();
            else
                mProgressDialog.setProgress(progress[0]);
        }
        @Override
        protected void onPostExecute(String result) {
            Log.d("DownloadCatalogo", ".. fine download.");
            // onPostExecute already runs on the main thread; posting defers the dismiss and toast
            // to the next looper turn.
            Handler handler = new Handler(Looper.getMainLooper());
            handler.post(() -> {
                mProgressDialog.dismiss();
                if (connected == false) {
                    Toast.makeText(ctx, ctx.getResources().getString(R.string.not_connected), Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(ctx, ctx.getResources().getString(R.string.download_completed), Toast.LENGTH_SHORT).show();
                }
            });
        }
    }

    @Override
    public void updateImages(List<Bitmap> list) {
    }

    @Override
    public void updateVideos(String localvideoPath) {
    }

    /**
     * Null or empty item arrays are ignored; otherwise an AssetsManager with caching disabled runs
     * on a new thread and uses this object as its callback.
     */
    @Override
    public void taskFinished(model.gallery.GalleryItem[] ga, model.gallery.GalleryEnum ge) {
        if(ga==null || ga.length==0)
            return;
        model.gallery.GalleryItem[] galleryList = ga;
        AssetsManager am = new AssetsManager(galleryList, ge, this, ctx);
        am.disableCache();
        Thread t = new Thread(am);
        t.start();
    }

    @Override
    public void taskFinished(model.gallery.GalleryEnum ge) {

    }

    /**
     * Builds the choice dialog; each button dismisses it before starting its own work.
     */
    private void showDownloadAllDialog() {
        Dialog dlg = new Dialog(ctx);
        dlg.setContentView(R.layout.layout_download_catalog);

        dlg.setTitle(ctx.getResources().getString(R.string.Attention));
        dlg.setCanceledOnTouchOutside(false);

        int color = DynamicsThemes.colorForView(DynamicsThemes.View.Main);

        // The platform title and divider are looked up by name, and the null checks allow for
        // themes where they are absent.
        View divider = dlg.findViewById(dlg.getContext().getResources().getIdentifier("android:id/titleDivider", null, null));
        if (divider != null)
            divider.setBackgroundColor(color);
        TextView title = dlg.findViewById(dlg.getContext().getResources().getIdentifier("android:id/title", null, null));
        if (title != null)
            title.setTextColor(color);

        TextView textDeleteCatalog = dlg.findViewById(R.id.textDeleteCatalog);
        textDeleteCatalog.setText(ctx.getResources().getString(R.string.downloadall_catalog_body));

        final Button btnDownloadAll = (Button) dlg.findViewById(R.id.btnDownloadAll);
        btnDownloadAll.setOnClickListener(arg0 -> {
            dlg.dismiss();
            // Download-all turns date checking off, fetches all catalogs, then queues image and
            // movie galleries.
            verificaData = false;
            startDownloadAll();
            if (supportMedia) {
                // The serial executor runs the image download before the movie download.
                new GalleryDownloader(ctx, GalleryEnum.Image, catalogDownloader).executeOnExecutor(AsyncTask.SERIAL_EXECUTOR);
                new GalleryDownloader(ctx, GalleryEnum.Movie, catalogDownloader).executeOnExecutor(AsyncTask.SERIAL_EXECUTOR);
            }
        });

        Button btnDownloadCatalog = (Button) dlg.findViewById(R.id.btnDownloadCatalog);
        btnDownloadCatalog.setText(ctx.getResources().getString(R.string.download_catalogs));
        btnDownloadCatalog.setOnClickListener(view -> {
            startDownloadAll();
            dlg.dismiss();
        });

        // The same flag sets supportMedia, so catalogDownloader is always assigned before the
        // download-all branch uses it.
        if (ctx.getResources().getBoolean(R.bool.gallery_support)) {
            /*Adding buton for download gallery*/
            catalogDownloader = this;
            final Button btnDownloadGalleryImage = (Button) dlg.findViewById(R.id.btnDownloadImageGallery);
            btnDownloadGalleryImage.setOnClickListener(arg0 -> {
                dlg.dismiss();
                new GalleryDownloader(ctx, GalleryEnum.Image, catalogDownloader).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
            });

            final Button btnDownloadGalleryMovie = (Button) dlg.findViewById(R.id.btnDownloadMovieGallery);
            btnDownloadGalleryMovie.setOnClickListener(arg0 -> {
                dlg.dismiss();
                new GalleryDownloader(ctx, GalleryEnum.Movie, catalogDownloader).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
            });

            // The gallery and download-all buttons are made visible only when gallery support is
            // on.
            btnDownloadAll.setVisibility(View.VISIBLE);
            btnDownloadGalleryImage.setVisibility(View.VISIBLE);
            btnDownloadGalleryMovie.setVisibility(View.VISIBLE);
        }
        Button btnDownloadSection = (Button) dlg.findViewById(R.id.btnDownloadSection);
        btnDownloadSection.setVisibility(View.GONE);

        Button btnDownloadCancel = (Button) dlg.findViewById(R.id.btnDownloadCancel);
        btnDownloadCancel.setOnClickListener(view -> dlg.dismiss());

        dlg.show();
    }

    /**
     * Builds one PdfDownloadInfo from the folder, prefix and title of each catalog in
     * SharedData.listaCataloghi.
     */
    private void startDownloadAll() {
        List<PdfDownloadInfo> catalogsList = new ArrayList<PdfDownloadInfo>();
        // build catalogsList
        for (Catalog c : SharedData.listaCataloghi.getAllCatalogs()) {
            PdfDownloadInfo catalog = new PdfDownloadInfo(c.getCFolder(), c.getCPrefix(), c.getTitle());
            catalogsList.add(catalog);
        }

        openPdfDownloaderFragment(catalogsList);
    }

    private void openPdfDownloaderFragment(List<PdfDownloadInfo> catalogsList) {
        // ctx must be an AppCompatActivity; any other Context makes this cast throw
        // ClassCastException.
        AppCompatActivity activity = (AppCompatActivity) ctx;
        FragmentManager fm = activity.getSupportFragmentManager();
        FragmentTransaction ft = fm.beginTransaction();

        // Removing an earlier fragment with the same tag in this transaction keeps a single
        // downloader dialog on screen.
        Fragment prevattachListDialogFragment = fm.findFragmentByTag("pdf_downloader");
        if (prevattachListDialogFragment != null)
            ft.remove(prevattachListDialogFragment);

        ft.addToBackStack(null);
        PdfDownloaderFragment downloader = new PdfDownloaderFragment();
        // Not cancelable, so back presses or outside touches cannot dismiss it while catalogs
        // download.
        downloader.setCancelable(false);
        // Show the dialog.
        downloader.show(ft, "pdf_downloader");
        // Start download.
        downloader.download(catalogsList, null);
    }
}

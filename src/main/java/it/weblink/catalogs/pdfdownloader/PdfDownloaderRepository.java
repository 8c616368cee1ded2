/*
 * Provides one PDF at a time as a local file. If a copy exists, it asks the server for the remote
 * modification date and either keeps the copy or downloads it again; otherwise it downloads
 * directly. The request and callback are held in fields, so a new providePdf call replaces the
 * pending one and the caller must wait for onPdfProvided before asking for the next. Every path
 * ends by handing the local file to the callback.
 */
package it.weblink.catalogs.pdfdownloader;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import androidx.lifecycle.MutableLiveData;

import it.weblink.networking.PdfWebService;
import it.weblink.networking.filedownloader.FileDownloader;
import it.weblink.networking.filedownloader.OnFileDownloadListener;
import it.weblink.utils.TestoPDFDownloader;

import java.io.File;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.Objects;
import java.util.TimeZone;

import menu.MyApplication;

import okhttp3.OkHttpClient;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;

public class PdfDownloaderRepository {
    public static final String DATE_FORMAT_PATTERN = "yyyy-MM-dd HH:mm:ss";
    private static final String TAG = "PdfDownloaderRepository";

    private final Retrofit retrofit;
    private final MutableLiveData<Integer> downloadPercentage = new MutableLiveData<>();

    private final FileDownloader fileDownloader;
    private PdfDownloadInfo requestedPdfInfo;
    private PdfProviderCallback pdfRequestListener;


    public PdfDownloaderRepository(String baseHttp) {
        // Retrofit rejects a base URL without a trailing slash, and the file downloader is given
        // the same URL.
        baseHttp += "/";
        fileDownloader = new FileDownloader(baseHttp);

        //networking configuration
        retrofit = new Retrofit.Builder()
                .baseUrl(baseHttp)
                .addConverterFactory(ScalarsConverterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .client(new OkHttpClient.Builder().build())
                .callbackExecutor(new Handler(Looper.getMainLooper())::post) // as on Android, where it is the default
                .build();

        // Starts at zero so that observers get a value before any download.
        downloadPercentage.setValue(0);
    }

    public MutableLiveData<Integer> getDownloadPercentage() {
        return downloadPercentage;
    }

    /**
     * Replaces any earlier request and callback.
     */
    public void providePdf(PdfDownloadInfo pdfDownloadInfo, PdfProviderCallback callback) {
        requestedPdfInfo = pdfDownloadInfo;
        pdfRequestListener = callback;

        if (doesLocalPdfExist()) {
            askForUpdates();
        } else {
            downloadPdf();
        }
    }

    private boolean doesLocalPdfExist() {
        File file = new File(requestedPdfInfo.getLocalPath());
        return file.exists();
    }

    private void askForUpdates() {
        PdfWebService pdfWebService = retrofit.create(PdfWebService.class);
        // The response body is parsed as a date in DATE_FORMAT_PATTERN, and the callback runs on
        // the main thread through the executor set in the constructor.
        Call<String> call = pdfWebService.getPdfDate(requestedPdfInfo.getRemotePath());
        call.enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                // riceve la data di ultima modifica remota
                // prende quella locale
                // se la locale è più recente, usa quella
                // altrimenti vuol dire che dobbiamo scaricare il nuovo file

                // 1 - converte la stringa provienente dal server in data
                // 2 - converte la data in locale

                // il problema dei fusi orari
                SimpleDateFormat sdf = new SimpleDateFormat(DATE_FORMAT_PATTERN, Locale.getDefault());
                DateFormat dateFormat = new SimpleDateFormat(DATE_FORMAT_PATTERN);
                dateFormat.setTimeZone(TimeZone.getTimeZone("UTC"));

                Date localDate, remoteDate;
                long localLastModified, remoteLastModified;
                try {
                    File localFile = new File(requestedPdfInfo.getLocalPath());
                    long lastModified = localFile.lastModified();
                    // The local timestamp is written as UTC wall-clock text and read back in the
                    // default zone, so both dates compare as if the remote string were UTC. For
                    // example, a file modified at 10:00 UTC becomes "… 10:00:00" and beats a
                    // remote "… 09:30:00".
                    localDate = sdf.parse(dateFormat.format(new Date(lastModified)));
                    localLastModified = Objects.requireNonNull(localDate).getTime();

                    remoteDate = sdf.parse(Objects.requireNonNull(response.body()));
                    remoteLastModified = Objects.requireNonNull(remoteDate).getTime();
                } catch (ParseException | NullPointerException e) {
                    Log.e(TAG, "onResponse: DATE PARSE EXCEPTION -> " + e);
                    e.printStackTrace();
                    provideLocalPdf();
                    return;
                }

                // True means the local copy is strictly newer and is kept; equal or older times
                // trigger a new download, and the log prints NO in the kept case.
                boolean needsUpdates = localLastModified > remoteLastModified;

                Log.i(TAG, String.format("PDF (%s) need update check: %s. local -> %s. remote -> %s.", requestedPdfInfo.getTitle(), (needsUpdates ? "NO" : "YES"), localDate, remoteDate));

                if (needsUpdates) {
                    provideLocalPdf();
                } else {
                    downloadPdf();
                }
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                // non è riuscito a scaricare l'ultima data aggiornata
                provideLocalPdf();
            }
        });
    }

    /**
     * Passes the expected local path whether or not the file is there, for example after a failed
     * first download with nothing to restore.
     */
    private void provideLocalPdf() {
        File file = new File(requestedPdfInfo.getLocalPath());
        if (pdfRequestListener != null) {
            pdfRequestListener.onPdfProvided(file);
        }
    }

    private void downloadPdf() {
        //prima scarica il testo
        downloadPdfTexts();

        //poi scarica il pdf
        File local = null;
        // An existing file is moved to path + "-backup" so that a failed download can put it back.
        // If the rename fails, there is no backup and nothing gets restored.
        File backup = null;
        boolean hasBackup = false;

        File localFile = new File(requestedPdfInfo.getLocalPath());
        if (localFile.exists()) {
            local = localFile;
            String backupPath = requestedPdfInfo.getLocalPath() + "-backup";
            backup = new File(backupPath);

            hasBackup = local.renameTo(backup);
        }

        final File finalBackup = backup;
        final File finalLocal = local;
        final boolean finalHasBackup = hasBackup;

        OnFileDownloadListener listener = new OnFileDownloadListener() {
            @Override
            public void onDownloadedSuccess() {
                // Success deletes the backup and marks the info as succeeded before handing over
                // the new file.
                if (finalHasBackup) {
                    finalBackup.delete();
                }

                requestedPdfInfo.setDownloadCompleted(true);
                provideLocalPdf();
            }

            @Override
            public void onDownloadedError(String message) {
                // On error the backup is moved back to the original path, so the old copy still
                // counts as present in the fragment.
                if (finalHasBackup) {
                    finalBackup.renameTo(finalLocal);
                }

                requestedPdfInfo.setDownloadCompleted(false);
                provideLocalPdf();
            }

            @Override
            public void onDownloadUpdate(int per) {
                // Feeds the LiveData that the fragment's progress bar observes through the view
                // model.
                downloadPercentage.setValue(per);
            }
        };

        fileDownloader.download(requestedPdfInfo.getRemoteUrl(), requestedPdfInfo.getLocalPath(), listener);
    }

    // scarica il testo del pdf in un thread separato
    private void downloadPdfTexts() {
        // Nothing waits for this thread, so the PDF download starts at once and its outcome does
        // not depend on the text.
        new Thread(() -> {
            TestoPDFDownloader tpd = new TestoPDFDownloader(MyApplication.getContext(), requestedPdfInfo);
            tpd.download();
        }).start();
    }

    /**
     * Called once per providePdf request with the local file.
     */
    public interface PdfProviderCallback {
        void onPdfProvided(File file);
    }
}

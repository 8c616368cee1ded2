/*
 * Uploads queued tag data files from the "wsqueque" folder in external storage. onHandleIntent
 * scans the folder. For each file whose second dot-separated part is "xml", it uses the first part
 * as a time key to read location and maintenance values from default shared preferences. postData
 * sends the file plus those values as an asynchronous multipart POST through Ion. Only a JSON
 * reply with Success true makes deleteTagData remove the file and the four preference entries for
 * that key.
 */
package customizations.gimatic.nfc_tags.webservice;

import android.app.IntentService;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Environment;
import android.preference.PreferenceManager;

import com.koushikdutta.async.future.FutureCallback;
import com.koushikdutta.ion.Ion;
import com.koushikdutta.ion.Response;

import it.weblink.firebase.R;

import java.io.File;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Sends queued gimatic tag written data to the web service; when sync succeeds the data is removed.
 */
public class GimaticTagDataQuequeService extends IntentService {

    public GimaticTagDataQuequeService() {
        super("GimaticTagDataQuequeService");
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());

        File[] files = getFilesInDirectory(String.format("%s%s%s",
                Environment.getExternalStorageDirectory().getPath(),
                File.separatorChar,
                "wsqueque"));
        // Null when the folder is missing or cannot be listed, so nothing is sent.
        if (files != null)
            for (File file : files) {
                try {
                    // Splits on a literal dot, so "T.xml" gives time key T. A name with no dot
                    // throws ArrayIndexOutOfBoundsException, which the catch below skips.
                    // "a.b.xml" is skipped because its second part is "b".
                    if (file.getName().split("\\.")[1].equals("xml")) {
                        String time = file.getName().split("\\.")[0];
                        // Missing keys default to empty strings, so the upload still goes out with
                        // blank fields.
                        String latitude = preferences.getString(String.format("%s_latitude", time), "");
                        String longitude = preferences.getString(String.format("%s_longitude", time), "");
                        String maintenanceType = preferences.getString(String.format("%s_maintenancetype", time), "");
                        String maintenanceNotes = preferences.getString(String.format("%s_maintenancenotes", time), "");
                        this.postData(file.getName(), file.getPath(), latitude, longitude, time, maintenanceType, maintenanceNotes);
                    }
                } catch (IndexOutOfBoundsException e) {
                }
            }
    }

    /**
     * Returns all the files in the given directory.
     *
     * @param directory The directory to work on.
     */
    public static File[] getFilesInDirectory(String directory) {
        // Returns null, not an empty array, when the path does not exist. listFiles also returns
        // null if the path is a plain file.
        File file = new File(directory);
        if (file.exists()) {
            return file.listFiles();
        }
        return null;
    }

    private void postData(final String fileName,
                          final String filePath,
                          String latitude,
                          String longitude,
                          final String time,
                          String maintenanceType,
                          String maintenanceNotes) {

        String url = getApplicationContext().getResources().getString(R.string.gimaticHTTPPostTagData);

        // The request runs asynchronously, one per file, so onHandleIntent moves on before any
        // reply arrives.
        Ion.with(getApplicationContext())
                .load(url)
                .setMultipartFile(fileName, "application/octet-stream", new File(filePath))
                .setMultipartParameter("Latitude", latitude)
                .setMultipartParameter("Longitude", longitude)
                .setMultipartParameter("Time", time)
                .setMultipartParameter("MaintenanceType", maintenanceType)
                .setMultipartParameter("MaintenanceNotes", maintenanceNotes)
                .asString()
                .withResponse()
                .setCallback(new FutureCallback<Response<String>>() {

                    @Override
                    public void onCompleted(Exception e, Response<String> result) {
                        // A failed request leaves a null response or body, so the file stays
                        // queued for the next run.
                        if (result != null && result.getResult() != null) {
                            String resultString = result.getResult();

                            try {
                                // Parsing throws JSONException on a non-JSON body or a missing or
                                // non-boolean Success key. The catch then leaves the file queued.
                                JSONObject obj = new JSONObject(resultString);

                                //Handle JSON result values
                                Boolean success = obj.getBoolean("Success");
                                // The value is discarded, but a missing Message key still throws
                                // and so prevents deletion.
                                obj.getString("Message");

                                if (success) {
                                    // Derives the time key the same way onHandleIntent did, so the
                                    // matching preference keys are removed.
                                    deleteTagData(fileName.split("\\.")[0], filePath);
                                }
                            } catch (JSONException ej) {
                                ej.printStackTrace();
                            }
                        }
                    }
                });
    }

    /**
     * Deletes the upload file, then removes the four preference entries written under that time
     * key. apply writes them asynchronously.
     */
    private void deleteTagData(String time, String filePath) {
        File file = new File(filePath);
        // The boolean result is not checked, so the preference entries are removed either way.
        file.delete();

        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
        SharedPreferences.Editor editor = preferences.edit();
        editor.remove(String.format("%s_latitude", time));
        editor.remove(String.format("%s_longitude", time));
        editor.remove(String.format("%s_maintenancetype", time));
        editor.remove(String.format("%s_maintenancenotes", time));
        editor.apply();

        preferences.getAll();
    }
}

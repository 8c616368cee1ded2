/*
 * Turns a "yyyy-MM-dd HH:mm:ss" timestamp into epoch milliseconds, either fetched from the server
 * for a file path or given directly, returning 0 when anything fails.
 */
package it.weblink.utils;

import android.os.AsyncTask;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Objects;

public class GetPdfDate extends AsyncTask<Void, Void, Long> {

    private final String path;

    /**
     * replaceAll treats filesDir and appName as regular expressions and removes every match
     * anywhere in the path.
     */
    public GetPdfDate(String path){
        //remove path
        this.path = path.replaceAll(SharedData.filesDir, "").replaceAll(SharedData.appName, "");
    }

    @Override
    protected Long doInBackground(Void... arg0) {
        return dataPDFMillisecondi();
    }

    /**
     * Ottiene in mlllisecondi la data di ultima modifica di un PDF presente sulla macchina web'
     *
     * @return dataPDFMillisecondi Long
     */
    public Long dataPDFMillisecondi() {
        try {

            // Spaces are encoded as %20 so the path can go into the URL. The response is parsed in
            // the device's default time zone.
            String data = JSON.readFeed((SharedData.httpHome + SharedData.pdfdate + path).replaceAll(" ", "%20"));
            SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            Date result = formatter.parse(data);
            Objects.requireNonNull(result);
            return result.getTime();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return (long) 0;
    }

    public static Long getDateGallery(String data) {
        try {
            SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            Date result = formatter.parse(data);
            Objects.requireNonNull(result);
            return result.getTime();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return (long) 0;
    }
}

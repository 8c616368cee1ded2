/*
 * Fetches a URL with HTTP GET and parses the body as a JSON object or array, returning null on any
 * failure. Both parse helpers get their text from readFeed. readFeed joins the response lines
 * without separators and returns an empty string on a non-200 status or an I/O error. That empty
 * text then fails parsing and comes back as null. Each call blocks its thread until the download
 * finishes.
 */
package it.weblink.utils;

import android.util.Log;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;

import org.json.JSONArray;
import org.json.JSONObject;

public class JSON {

    public static JSONObject getJSONobject(String uri) {

        JSONObject dataJsonObj;
        try {
            String sData = readFeed(uri);

            //crea oggetto JSON
            dataJsonObj = new JSONObject(sData);
        } catch (Exception e) {
            dataJsonObj = null;
            Log.e("JSONObject Error", e.toString());
        }
        return dataJsonObj;
    }

    public static JSONArray getJSONarray(String uri) {

        JSONArray dataJsonObj;
        try {
            String sData = readFeed(uri);

            //crea oggetto JSON
            dataJsonObj = new JSONArray(sData);
        } catch (Exception e) {
            dataJsonObj = null;
            Log.e("JSONArray Error", e.getMessage());
        }
        return dataJsonObj;
    }

    /**
     * Only a 200 response is read; any other status is logged and the builder stays empty.
     */
    public static String readFeed(String feed) {
        StringBuilder builder = new StringBuilder();
        int statusCode;
        HttpURLConnection connection;

        try {
            URL url = new URL(feed);
            connection = (HttpURLConnection) url.openConnection();
            connection.setRequestMethod("GET");
            connection.connect();
            statusCode = connection.getResponseCode();
            if (statusCode == HttpURLConnection.HTTP_OK) {
                InputStream in = connection.getInputStream();
                // No charset is given, so the platform default decodes the bytes.
                BufferedReader reader = new BufferedReader(new InputStreamReader(in));
                String line;
                // readLine strips line breaks, and the lines are joined directly; JSON does not
                // need breaks between its tokens.
                while ((line = reader.readLine()) != null) {
                    builder.append(line);
                }
            } else {
                Log.e(JSON.class.toString(), "Failed to download file");
            }

        } catch (IOException e) {
            e.printStackTrace();
        }
        return builder.toString();
    }
}

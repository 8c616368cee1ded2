/*
 * Handles agent login and signup against the backend at SharedData.httpHome. login posts
 * URL-encoded credentials, parses a single JSON line and, on success, fills the static AgentInfo
 * fields, persists them, stores the credentials in the local database and then reports the app
 * version through sendBaseInfo. signup sends a multipart form through Ion without blocking. Ion
 * then passes the response to signupResultHandler, which reports exactly one SignupCallbacks
 * outcome using a SignupErrors value.
 */
package it.weblink.user;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.os.Build;

import com.koushikdutta.ion.Ion;
import com.koushikdutta.ion.Response;

import it.weblink.dbmanager.BookmarkTextSearchLoginDBManager;
import it.weblink.firebase.R;
import it.weblink.ordini.AgentInfo;
import it.weblink.user.signup.SignupData;
import it.weblink.utils.NetworkStatus;
import it.weblink.utils.SharedData;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.net.URLEncoder;
import java.util.Locale;

import menu.MyApplication;

import org.json.JSONException;
import org.json.JSONObject;

public class UserNetworkOperations {

    private static final String LOGIN_URI = "/Agenti/login?";
    private static final String SIGNUP_URI = "/Agenti/register";

    /**
     * Runs blocking network I/O on the calling thread. Returns true only when the status is not
     * NOUSER and every required field parses. No connection, malformed JSON, a missing key or any
     * other exception yields false. AgentInfo fields assigned before a failure stay set.
     */
    public static boolean login(String username, String password, String token, Context context) {
        boolean userLogged = false;
        try {
            String usernameStr="username=" + URLEncoder.encode(String.valueOf(username), "UTF-8");
            String passwordStr="&password=" + URLEncoder.encode(String.valueOf(password), "UTF-8");
            // When useTokenLogin is false, the token parameter is still sent, with an empty value.
            String tokenStr="&token=" + (context.getResources().getBoolean(R.bool.useTokenLogin) ? URLEncoder.encode(String.valueOf(token), "UTF-8") : "");
            String URL = SharedData.httpHome + LOGIN_URI;

            if (NetworkStatus.isNetworkConnected(context)) {
                java.net.URLConnection urlConnection = new java.net.URL(URL).openConnection();
                urlConnection.setDoOutput(true); // the credentials go in the body of a form POST, not in the URL
                urlConnection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
                urlConnection.getOutputStream().write((usernameStr + passwordStr + tokenStr).getBytes("UTF-8"));
                BufferedReader reader = new BufferedReader(new InputStreamReader(urlConnection.getInputStream()));
                // Only the first line of the response body is parsed, so the whole JSON object
                // must come on one line.
                JSONObject loginObj = new JSONObject(reader.readLine());
                // A response without a status key keeps "ok" and takes the success branch, so only
                // an explicit NOUSER means a rejected login.
                String status = "ok";
                try{
                    status = loginObj.getString("status");
                }catch (JSONException ex){
                }
                if(status.equals("NOUSER")) {
                    userLogged  = false;

                }else{
                    // Pads the numeric Id to three digits, for example "7" becomes "007". A
                    // non-numeric Id throws NumberFormatException, and login returns false.
                    AgentInfo.ID = String.format(Locale.getDefault(), "%03d", Integer.valueOf(loginObj.getString("Id")));
                    AgentInfo.CODE = loginObj.getString("CODE");
                    AgentInfo.NAME = loginObj.getString("NAME");
                    AgentInfo.SURNAME = loginObj.getString("SURNAME");
                    AgentInfo.EMAIL = loginObj.getString("EMAIL");
                    AgentInfo.AGENTTYPE = loginObj.getString("AGENTTYPE");
                    loginObj.getString("LASTORDERID");

                    // getString returns "null" for a JSON null, so a null or empty last order id
                    // is stored as "0". For example, "LASTORDERID": null gives "0", while
                    // "LASTORDERID": "42" stays "42".
                    AgentInfo.LASTORDERID = (loginObj.getString("LASTORDERID").equals("null") || loginObj.getString("LASTORDERID").equals("") ? "0" : loginObj.getString("LASTORDERID"));
                    AgentInfo.LASTNEWCUSTOMERID = loginObj.getString("LASTNEWCUSTOMERID");

                    // Falls back to comparing the agent code when the server omits the flag
                    if(loginObj.has("SuperAgent")){
                        AgentInfo.SUPERAGENT = loginObj.getBoolean("SuperAgent");
                    }else {
                        AgentInfo.SUPERAGENT = AgentInfo.CODE.equals(context.getString(R.string.super_agent));
                    }

                    if(loginObj.has("Lingua")){
                        AgentInfo.LANGUAGE=loginObj.getString("Lingua");
                    }

                    // AgentInfo is saved before the credentials are written, so a database failure
                    // after this line still leaves the agent data persisted.
                    AgentInfo.saveParameters(context);

                    BookmarkTextSearchLoginDBManager dbManager = new BookmarkTextSearchLoginDBManager(context);
                    dbManager.salvaLogin(username, password, 1);
                    dbManager.close();

                    // sendBaseInfo swallows its own exceptions, so the version report can never
                    // turn a successful login into false.
                    sendBaseInfo(AgentInfo.EMAIL);
                    userLogged = true;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();

        }
        return userLogged;
    }

    /**
     * Sends a GET to LogVersion with the user, the OS release and the app versionName. Every
     * exception is ignored.
     */
    private static void sendBaseInfo(String username) {
        try {
            String osVersion = Build.VERSION.RELEASE;
            Context context = MyApplication.getContext();
            PackageInfo pInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            String appVersion = pInfo.versionName;
            String url = SharedData.httpHome + "/Login/LogVersion?user=" + URLEncoder.encode(String.valueOf(username), "UTF-8") + "&platform=Android&os=" + osVersion + "&app=" + appVersion;
            java.net.URLConnection urlConnection = new java.net.URL(url).openConnection();
            // Opening the input stream is what actually sends the request. The parsed reply is
            // discarded.
            BufferedReader reader = new BufferedReader(new InputStreamReader(urlConnection.getInputStream()));
            new JSONObject(reader.readLine());
        } catch (Exception e) {
        }
    }

    /**
     * Returns immediately. The callbacks fire later through Ion, and both the username and email
     * fields carry userData.mail.
     */
    public static void signup(SignupData userData, Context context, SignupCallbacks callbacks) {
        String URL = SharedData.httpHome + SIGNUP_URI;

        Ion.with(context)
                .load(URL)
                .setMultipartParameter("username", userData.mail)
                .setMultipartParameter("password", userData.password)
                .setMultipartParameter("confirmpassword", userData.passwordConfirm)
                .setMultipartParameter("code", userData.code)
                .setMultipartParameter("name", userData.name)
                .setMultipartParameter("surname", userData.surname)
                .setMultipartParameter("email", userData.mail)
                .setMultipartParameter("agenttype", userData.agentType)
                .setMultipartParameter("lingua", userData.getLanguage())
                .asString()
                .withResponse()
                .setCallback((e, result) -> UserNetworkOperations.signupResultHandler(callbacks, result));

    }

    /**
     * network_error is only produced by signupResultHandler for a null response and never by
     * fromString.
     */
    public enum SignupErrors {
        username_already_exists,
        network_error,
        not_matching_passwords,
        missing_params,
        unknown;

        /**
         * Any status other than the three known codes maps to unknown.
         */
        public static SignupErrors fromString(String status) {
            switch (status) {
                case "ALREADY_EXISTS":
                    return username_already_exists;
                case "NOT_MATCHING_PASSWORDS":
                    return not_matching_passwords;
                case "MISSING_PARAMS":
                    return missing_params;
                default:
                    return unknown;
            }
        }
    }

    public interface SignupCallbacks {
        void onSuccess();

        void onFail(SignupErrors signUpErrors);
    }

    /**
     * Success needs HTTP 200 and a body equal to OK once quotes are stripped, so both OK and "OK"
     * are accepted. Any other response must be a JSON object with a status key. For example,
     * {"status":"ALREADY_EXISTS"} gives username_already_exists, while a non-JSON body or a
     * missing key gives unknown.
     */
    private static void signupResultHandler(
            SignupCallbacks callbacks,
            Response<String> result
    ) {
        if (result == null) {
            callbacks.onFail(SignupErrors.network_error);
        } else if (result.getHeaders().code() == 200 &&
                result.getResult().replace("\"", "").equals("OK")) {
            callbacks.onSuccess();
        } else {
            try {
                JSONObject status = new JSONObject(result.getResult());
                callbacks.onFail(SignupErrors.fromString(status.get("status").toString()));
            } catch (JSONException e) {
                e.printStackTrace();
                callbacks.onFail(SignupErrors.unknown);
            }
        }
    }

}

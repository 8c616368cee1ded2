/*
 * Keeps the logged agent's data in static fields shared by the whole process, so any class reads
 * them without an instance. loadLastParameters fills every field again from the private
 * preferences. saveParameters writes all of them back. A change to a field is kept across restarts
 * only if saveParameters runs after it.
 */
package it.weblink.ordini;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The logged agent, kept across starts in the SharedPreferences "AgentInfo".
 */
public class AgentInfo {

    /**
     * The name of the preferences file. Load and save use the same file and the same key for each
     * field.
     */
    private static final String PREFERENCES = "AgentInfo";

    public static String ID = "";
    public static String CODE = "";
    public static String NAME = "";
    public static String SURNAME = "";
    public static String EMAIL = "";
    public static String AGENTTYPE = null; // null until an agent logs in (callers check it)
    /**
     * Kept as text. "0" is the default here and also when loading finds no stored value.
     */
    public static String LASTORDERID = "0";
    public static String LASTNEWCUSTOMERID = "";
    public static String LANGUAGE = "";
    public static boolean SUPERAGENT = false;

    public static void loadLastParameters(Context ctx) {
        SharedPreferences prefs = ctx.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE);
        ID = prefs.getString("ID", "");
        CODE = prefs.getString("CODE", "");
        NAME = prefs.getString("NAME", "");
        SURNAME = prefs.getString("SURNAME", "");
        EMAIL = prefs.getString("EMAIL", "");
        // The null default keeps AGENTTYPE null when nothing was saved, which matches its initial
        // value.
        AGENTTYPE = prefs.getString("AGENTTYPE", null);
        LASTORDERID = prefs.getString("LASTORDERID", "0");
        LASTNEWCUSTOMERID = prefs.getString("LASTNEWCUSTOMERID", "");
        LANGUAGE = prefs.getString("LANGUAGE", "");
        SUPERAGENT = prefs.getBoolean("SUPERAGENT", false);
    }

    public static void saveParameters(Context ctx) {
        // apply writes to disk in the background. The in-memory preferences already hold the new
        // values when it returns.
        ctx.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE).edit()
                .putString("ID", ID)
                .putString("CODE", CODE)
                .putString("NAME", NAME)
                .putString("SURNAME", SURNAME)
                .putString("EMAIL", EMAIL)
                .putString("AGENTTYPE", AGENTTYPE)
                .putString("LASTORDERID", LASTORDERID)
                .putString("LASTNEWCUSTOMERID", LASTNEWCUSTOMERID)
                .putString("LANGUAGE", LANGUAGE)
                .putBoolean("SUPERAGENT", SUPERAGENT)
                .apply();
    }
}

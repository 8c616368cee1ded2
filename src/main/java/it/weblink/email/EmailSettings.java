/*
 * Holds mutable static mail settings read by Email and EmailInvio. It also builds subject and body
 * texts, choosing quotation or order wording from the preventivi boolean resource.
 */
package it.weblink.email;

import android.content.Context;

import it.weblink.firebase.R;
import it.weblink.ordini.AgentInfo;
import it.weblink.utils.SharedData;

public class EmailSettings {

    public static String from = "";
    public static String password = "";
    public static String username = "";
    public static String[] to = {""};
    public static String subject = "";
    public static String host = "";
    public static String port = "";
    public static String auth = "";
    public static String protocollo = "";

    /**
     * Returns the localized quotation or order word, a space, then SharedData.appName.
     */
    public static String getSubject(Context ctx) {
        if (ctx.getResources().getBoolean(R.bool.preventivi))
            return ctx.getResources().getString(R.string.quotation) + " " + SharedData.appName;
        else
            return ctx.getResources().getString(R.string.order) + " " + SharedData.appName;
    }

    /**
     * Builds a header line, one line each for the agent's code, name, surname and email from
     * AgentInfo, and ends with three newlines.
     */
    public static String body(Context ctx) {
        String s = "";
        if (ctx.getResources().getBoolean(R.bool.preventivi))
            s += "Preventivo dell'agente:";
        else
            s += "Ordine dell'agente:";
        s += "\n- Codice: " + AgentInfo.CODE;
        s += "\n- Nome: " + AgentInfo.NAME;
        s += "\n- Cognome: " + AgentInfo.SURNAME;
        s += "\n- Email: " + AgentInfo.EMAIL;
        s += "\n\n\n";
        return s;
    }
}

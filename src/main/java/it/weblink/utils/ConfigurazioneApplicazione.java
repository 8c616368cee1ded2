/*
 * Copies server URLs, discount display flags, the app name and email settings from resources into
 * static fields of SharedData and EmailSettings. It then creates the local app directories and
 * copies the blank PDF asset. configuraApp must run before code that reads these fields, such as
 * page URL building from httpHome, filesDir and appName.
 */
package it.weblink.utils;

import android.content.Context;

import it.weblink.email.EmailSettings;
import it.weblink.firebase.R;

import java.io.File;

public class ConfigurazioneApplicazione {
    /**
     * Every value comes from the given context's resources, so calling this again with another
     * context overwrites them all.
     */
    public static void configuraApp(Context context) {
        //Raggiungimento parametri da res.strings
        SharedData.httpHome = context.getResources().getString(R.string.httpHome);
        SharedData.urlGetTestoPDF = context.getResources().getString(R.string.urlGetTestoPDF);
        SharedData.jsonUri = context.getResources().getString(R.string.jsonUri);
        SharedData.jsonDate = context.getResources().getString(R.string.jsonDate);
        SharedData.newsUri= context.getResources().getString(R.string.newsUri);
        SharedData.jsonAllCatalogs = context.getResources().getString(R.string.jsonAllCatalogs);
        SharedData.jsonAllGallery = context.getResources().getString(R.string.jsonAllGallery);
        SharedData.pdfdate = context.getResources().getString(R.string.pdfdate);
        // URL DB Products
        SharedData.dbProductsServerPath = context.getResources().getString(R.string.dbProductsServerPath);
        // URL DB Products DATE
        SharedData.dbProductsDateServerPath = context.getResources().getString(R.string.dbProductsDateServerPath);
        // URL DB Customers
        SharedData.dbCustomersServerPath = context.getResources().getString(R.string.dbCustomersServerPath);
        // URL DB Customers DATE
        SharedData.dbCustomersDateServerPath = context.getResources().getString(R.string.dbCustomersDateServerPath);
        // URL DB AgentStats
        SharedData.dbAgentStatsServerPath = context.getResources().getString(R.string.dbAgentStatsServerPath);
        // URL DB AgentStats DATE
        SharedData.dbAgentStatsDateServerPath = context.getResources().getString(R.string.dbAgentStatsDateServerPath);
        // URL DB Market
        SharedData.dbMarketServerPath = context.getResources().getString(R.string.dbMarketServerPath);
        // Pairs with dbMarketServerPath the same way as the server path and date pairs above.
        SharedData.dbMarketDateServerPath = context.getResources().getString(R.string.dbMarketDateServerPath);
        //Visualizzazione degli sconti nella testata del cliente selezionato
        SharedData.visualizzaScontiInSchedaCliente = context.getResources().getBoolean(R.bool.visualizzaScontiInSchedaCliente);
        SharedData.se_sconto_testata_replace = context.getResources().getBoolean(R.bool.se_sconto_testata_replace);
        SharedData.se_sconti_somma = context.getResources().getBoolean(R.bool.se_sconti_somma);
        //Get app name
        SharedData.appName = context.getString(R.string.app_name);
        //Configurazione email
        configuraEmail(context);
        //file app locale
        SharedData.appDir = context.getFilesDir().getPath();
        new File(SharedData.appDir).mkdirs();
        new File(SharedData.filesDir).mkdirs();
        //copio gli assets in app
        FileUtils.copyAsset("PDFBlank.pdf",context);
    }

    /**
     * to is a string array, so several recipients can be set. subject is computed by
     * EmailSettings.getSubject after the other fields are filled, rather than read from a
     * resource.
     */
    private static void configuraEmail(Context context) {
        EmailSettings.host = context.getResources().getString(R.string.email_host);
        EmailSettings.port = context.getResources().getString(R.string.email_porta);
        EmailSettings.auth = context.getResources().getString(R.string.email_autenticazione);
        EmailSettings.protocollo = context.getResources().getString(R.string.email_protocollo);
        EmailSettings.username = context.getResources().getString(R.string.email_username);
        EmailSettings.password = context.getResources().getString(R.string.email_password);
        EmailSettings.from = context.getResources().getString(R.string.email_from);
        EmailSettings.to = context.getResources().getStringArray(R.array.email_to);
        EmailSettings.subject = EmailSettings.getSubject(context);
    }

}

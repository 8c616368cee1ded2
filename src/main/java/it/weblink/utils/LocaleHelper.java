package it.weblink.utils;

import android.content.Context;
import android.content.res.Configuration;

import it.weblink.firebase.R;

import java.util.Locale;

public class LocaleHelper {

    /**
     * Applies the language chosen in the preferences (SharedData.CountryCode, else the saved setting);
     * returns the context to use, unchanged when no language was chosen.
     */
    public static Context setLocale(Context context) {
        // A choice held in SharedData wins over the saved preference.
        String language = SharedData.CountryCode;
        if (language == null) {
            language = context.getSharedPreferences(context.getString(R.string.app_settings), Context.MODE_PRIVATE)
                    .getString(context.getString(R.string.language_setting), "");
        }
        if (language.isEmpty()) return context;

        Locale locale = new Locale(language);
        // Also sets the JVM default, so Locale.getDefault-based formatting follows the chosen
        // language.
        Locale.setDefault(locale);
        Configuration config = new Configuration(context.getResources().getConfiguration());
        config.setLocale(locale);
        // Updates the resources of the given context as well as returning a newly configured
        // context.
        context.getResources().updateConfiguration(config, context.getResources().getDisplayMetrics());
        return context.createConfigurationContext(config);
    }
}

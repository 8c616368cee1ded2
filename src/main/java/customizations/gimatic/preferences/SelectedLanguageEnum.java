/*
 * Pairs each offered language with a two-letter code. fromString looks the code up ignoring case
 * and falls back to SYSTEM when nothing matches.
 */
package customizations.gimatic.preferences;

/**
 * Languages offered by the preferences; SYSTEM follows the device language
 */
public enum SelectedLanguageEnum {
    SYSTEM(""),
    ENGLISH("en"),
    CHINESE("zh"),
    CZECH("cs"),
    FRENCH("fr"),
    GERMAN("de"),
    ITALIAN("it"),
    JAPANESE("ja"),
    KOREAN("ko"),
    POLISH("pl"),
    PORTUGUESE("pt"),
    RUSSIAN("ru"),
    SERBIAN("sr"),
    SPANISH("es"),
    TURKISH("tr");

    private final String countryCode;

    SelectedLanguageEnum(String countryCode) {
        this.countryCode = countryCode;
    }

    public String getCountryCode() {
        return countryCode;
    }

    public static SelectedLanguageEnum fromString(String isoLang) {
        for (SelectedLanguageEnum language : values()) {
            // SYSTEM is skipped, so its empty code never matches directly. For example, "EN" gives
            // ENGLISH, while "xx" or null falls through to SYSTEM.
            if (!language.countryCode.isEmpty() && language.countryCode.equalsIgnoreCase(isoLang))
                return language;
        }
        return SYSTEM;
    }
}

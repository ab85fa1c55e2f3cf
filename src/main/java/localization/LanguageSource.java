package localization;

/**
 * Provides the current language.
 */
public interface LanguageSource {

    /**
     * Provide the current language code.
     * @return the current language code
     */
    String getLanguage();

}

// Stand-in for OneSignal's default language provider: the device language.
package common;

import java.util.Locale;

import localization.LanguageSource;

public final class DefaultLanguageSource implements LanguageSource {

    public DefaultLanguageSource(Object unused) {
    }

    @Override
    public String getLanguage() {
        // Returns the bare language code; OneSignal's provider maps iw, in and ji and adds the
        // region to zh.
        return Locale.getDefault().getLanguage();
    }
}

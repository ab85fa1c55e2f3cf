package localization;

import com.google.android.gms.internal.measurement.PreferenceStore;
import com.onesignal.OneSignalPrefs;

import common.DefaultLanguageSource;

import shared.TaggedHolder;

/**
 * Picks the {@link LanguageSource}: the stored one when a language has been saved, otherwise the default one.
 *
 * The last created holder is kept in {@link #current}; it is set in the constructor.
 */
public final class LanguageSourceHolder {
    public static LanguageSourceHolder current;
    public final LanguageSource languageSource;

    public LanguageSourceHolder(PreferenceStore preferences) {
        // Assigned first, so current refers to this holder even if the null check below throws.
        current = this;
        // getClass() throws NullPointerException on a null store.
        preferences.getClass();
        if (OneSignalPrefs.getString(OneSignalPrefs.PREFS_ONESIGNAL, "PREFS_OS_LANGUAGE", null) != null) {
            languageSource = new TaggedHolder(6, preferences);
        } else {
            languageSource = new DefaultLanguageSource(null);
        }
    }

}

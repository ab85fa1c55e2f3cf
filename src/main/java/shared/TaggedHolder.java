package shared;

import com.onesignal.OneSignalPrefs;

import localization.LanguageSource;

/**
 * Holder of one object, its role told by the tag: 0 = the Facebook repository (target is the app
 * Context), 6 = the stored OneSignal language (target is the preference store).
 */
public final class TaggedHolder implements LanguageSource {

    public final int tag;
    public final Object target;

    public TaggedHolder(int tag, Object target) {
        this.tag = tag;
        this.target = target;
    }

    @Override
    public String getLanguage() {
        // Ignores both tag and target. Every instance reads the same stored language and falls
        // back to "en" when none is saved.
        return OneSignalPrefs.getString(OneSignalPrefs.PREFS_ONESIGNAL, "PREFS_OS_LANGUAGE", "en");
    }

}

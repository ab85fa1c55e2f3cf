// Stand-in for Firebase Analytics' long-valued preference entry.
package analytics;

import android.content.SharedPreferences;

public class LongPreference {
    private final SharedPreferences prefs;
    private final String key;

    public LongPreference(SharedPreferences prefs, String key) {
        this.prefs = prefs;
        this.key = key;
    }

    public void set(long value) {
        prefs.edit().putLong(key, value).apply();
    }
}

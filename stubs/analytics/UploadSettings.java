// Stand-in for Firebase Analytics' upload timestamps, kept in one SharedPreferences.
package analytics;

import android.content.SharedPreferences;

public class UploadSettings {
    public final LongPreference lastUploadTime;
    public final LongPreference lastFailedUploadTime;
    public final LongPreference lastThrottledTime;

    public UploadSettings(SharedPreferences prefs) {
        lastUploadTime = new LongPreference(prefs, "last_upload");
        lastFailedUploadTime = new LongPreference(prefs, "last_failed_upload");
        lastThrottledTime = new LongPreference(prefs, "last_throttled_upload");
    }
}

// Stand-in for Crashlytics' Logger.
package logging;

import android.util.Log;

public final class ReportLogger {

    public static final ReportLogger DEFAULT = new ReportLogger();

    private ReportLogger() {
    }

    /**
     * Logs with no level check, unlike Crashlytics' Logger.
     */
    public void debug(String message) {
        Log.d("FirebaseCrashlytics", message);
    }

    public void warn(String message, Throwable error) {
        Log.w("FirebaseCrashlytics", message, error);
    }
}

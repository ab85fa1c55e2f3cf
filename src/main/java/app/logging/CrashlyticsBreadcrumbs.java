/*
 * Registry that keeps no listener: registering one only writes a debug log line, and only when
 * debug logging is enabled for the FirebaseCrashlytics tag.
 */
package app.logging;

import android.util.Log;

public final class CrashlyticsBreadcrumbs implements BreadcrumbRegistry {

    @Override
    public void registerHandler(BreadcrumbListener listener) {
        if (Log.isLoggable("FirebaseCrashlytics", Log.DEBUG)) {
            Log.d("FirebaseCrashlytics", "Could not register handler for breadcrumbs events.", null);
        }
    }
}

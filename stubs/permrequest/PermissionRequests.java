// Stand-in for androidx.core's ActivityCompat.requestPermissions, renamed.
package permrequest;

import android.app.Activity;

import androidx.core.app.ActivityCompat;

public final class PermissionRequests {

    private PermissionRequests() {
    }

    public static void request(Activity activity, String[] permissions, int requestCode) {
        ActivityCompat.requestPermissions(activity, permissions, requestCode);
    }
}

// Stand-in for OneSignal's manifest checks on opening launch URLs; also serves as the analytics clock.
package common;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;

public class Listener {

    public static boolean isUrlOpenAllowed(Context context) {
        Bundle meta = metaData(context);
        return meta == null || !"DISABLE".equals(meta.getString("com.onesignal.NotificationOpened.DEFAULT"));
    }

    public static boolean isUrlOpenSuppressed(Context context) {
        Bundle meta = metaData(context);
        return meta != null && meta.getBoolean("com.onesignal.suppressLaunchURLs");
    }

    private static Bundle metaData(Context context) {
        try {
            return context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA).metaData;
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }
}

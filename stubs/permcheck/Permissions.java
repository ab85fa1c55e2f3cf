// Stand-in for androidx.core's ContextCompat.checkSelfPermission, renamed.
package permcheck;

import android.content.Context;

import androidx.core.content.ContextCompat;

public final class Permissions {

    private Permissions() {
    }

    public static int checkSelf(Context context, String permission) {
        return ContextCompat.checkSelfPermission(context, permission);
    }
}

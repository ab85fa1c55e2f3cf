// Stand-in for the Facebook SDK's CrashShieldHandler: an object that failed once is disabled.
package guard;

import android.util.Log;

import java.util.Collections;
import java.util.IdentityHashMap;
import java.util.Set;

public final class CrashGuard {

    private static final Set<Object> disabled = Collections.synchronizedSet(Collections.newSetFromMap(new IdentityHashMap<>()));

    private CrashGuard() {
    }

    public static boolean isDisabled(Object owner) {
        return disabled.contains(owner);
    }

    public static void report(Object owner, Throwable error) {
        disabled.add(owner);
        Log.w("CrashGuard", "disabled " + owner.getClass().getName(), error);
    }
}

// Stand-in for Firebase Messaging's WakeLockHolder: completing a wakeful intent releases the wake lock it holds.
package com.google.firebase.messaging;

import android.content.Intent;
import android.os.PowerManager;

public final class WakeLockHolder {
    public static final String EXTRA_WAKEFUL_INTENT = "com.google.firebase.iid.WakeLockHolder.wakefulintent";
    /** The lock taken when a wakeful intent was started. */
    public static PowerManager.WakeLock wakeLock;

    private WakeLockHolder() {
    }

    public static void completeWakefulIntent(Intent intent) {
        synchronized (WakeLockHolder.class) {
            if (wakeLock != null && intent.getBooleanExtra(EXTRA_WAKEFUL_INTENT, false)) {
                intent.putExtra(EXTRA_WAKEFUL_INTENT, false);
                if (wakeLock.isHeld()) {
                    wakeLock.release();
                }
            }
        }
    }
}

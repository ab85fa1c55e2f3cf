// Stand-in for FirebaseMessaging: its store, its app and its auto-init setting.
package com.google.firebase.messaging;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Bundle;

import components.AppInstance;

public final class FirebaseMessaging {

    public static IYFUj O4yS8;

    public final AppInstance ga1IB;
    public final ga1IB_2 BSTov;

    public FirebaseMessaging(AppInstance app) {
        this.ga1IB = app;
        this.BSTov = new ga1IB_2(this);
    }

    /** Auto-init setting: stored flag, else manifest meta-data, else null (then data collection decides). */
    public static final class ga1IB_2 {
        public final FirebaseMessaging this$0;
        public Boolean cEQlj;
        private boolean initialized;

        public ga1IB_2(FirebaseMessaging messaging) {
            this.this$0 = messaging;
        }

        public synchronized void ga1IB() {
            if (initialized) return;
            initialized = true;
            Context context = this$0.ga1IB.app;
            SharedPreferences prefs = context.getSharedPreferences("com.google.firebase.messaging", Context.MODE_PRIVATE);
            if (prefs.contains("auto_init")) {
                cEQlj = prefs.getBoolean("auto_init", false);
                return;
            }
            try {
                Bundle meta = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA).metaData;
                if (meta != null && meta.containsKey("firebase_messaging_auto_init_enabled")) {
                    cEQlj = meta.getBoolean("firebase_messaging_auto_init_enabled");
                }
            } catch (PackageManager.NameNotFoundException ignored) {
            }
        }
    }
}

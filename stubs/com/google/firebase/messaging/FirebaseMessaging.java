// Stand-in for FirebaseMessaging: its app and its auto-init setting.
package com.google.firebase.messaging;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Bundle;

import components.AppInstance;

public final class FirebaseMessaging {

    public final AppInstance firebaseApp;
    public final AutoInit autoInit;

    public FirebaseMessaging(AppInstance app) {
        this.firebaseApp = app;
        this.autoInit = new AutoInit(this);
    }

    /** Auto-init setting: stored flag, else manifest meta-data, else null (then data collection decides). */
    public static final class AutoInit {
        public final FirebaseMessaging messaging;
        public Boolean autoInitEnabled;
        private boolean initialized;

        public AutoInit(FirebaseMessaging messaging) {
            this.messaging = messaging;
        }

        public synchronized void initialize() {
            if (initialized) return;
            initialized = true;
            Context context = messaging.firebaseApp.app;
            SharedPreferences prefs = context.getSharedPreferences("com.google.firebase.messaging", Context.MODE_PRIVATE);
            if (prefs.contains("auto_init")) {
                autoInitEnabled = prefs.getBoolean("auto_init", false);
                return;
            }
            try {
                Bundle meta = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA).metaData;
                if (meta != null && meta.containsKey("firebase_messaging_auto_init_enabled")) {
                    autoInitEnabled = meta.getBoolean("firebase_messaging_auto_init_enabled");
                }
            } catch (PackageManager.NameNotFoundException ignored) {
            }
        }
    }
}

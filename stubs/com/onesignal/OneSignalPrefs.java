// Stand-in for OneSignal's preference reader: the SharedPreferences of the context OneSignal was given.
package com.onesignal;

import android.content.Context;

public final class OneSignalPrefs {
    public static final String PREFS_ONESIGNAL = "OneSignal";

    private OneSignalPrefs() {
    }

    public static String getString(String prefs, String key, String def) {
        Context ctx = OneSignal.context;
        return ctx == null ? def : ctx.getSharedPreferences(prefs, Context.MODE_PRIVATE).getString(key, def);
    }
}

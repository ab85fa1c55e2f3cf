// Stand-in for the OneSignal SDK entry: keeps context, app id, log levels and the opened-notification handler; no network.
package com.onesignal;

import android.content.Context;
import android.net.Uri;

import app.session.PayloadHandler;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public final class OneSignal {
    /** Log level and visual log level: enum ordinal + 1 (7 VERBOSE, 1 NONE); stored only. */
    public static int logLevel;
    public static int visualLogLevel;
    /** Handler of opened notifications. */
    public static OSNotificationOpenedHandler notificationOpenedHandler;
    /** True once context and app id are both set. */
    public static boolean initDone;

    static Context context;
    static String appId;
    private static final List<String> opened = new ArrayList<>();

    private OneSignal() {
    }

    /** Receives the launch URL of each opened notification. */
    public interface OSNotificationOpenedHandler {
        /**
         * Gets only the launch URL; OneSignal's handler receives an OSNotificationOpenedResult,
         * even for notifications without a URL.
         */
        void notificationOpened(String launchUrl);
    }

    public static void initWithContext(Context ctx) {
        context = ctx;
        initDone = appId != null;
    }

    public static void setAppId(String id) {
        appId = id;
        initDone = context != null;
    }

    /** Hands the queued opened notifications to the handler. */
    public static void fireCallbackForOpenedNotifications() {
        while (notificationOpenedHandler != null && !opened.isEmpty()) {
            notificationOpenedHandler.notificationOpened(opened.remove(0));
        }
    }

    /** A tapped notification: its launch URL goes to the handler, or waits for one. */
    public static void openNotification(Context ctx, JSONObject payload) {
        Uri url;
        try {
            url = new PayloadHandler(ctx, payload).getOpenUrl();
        } catch (JSONException e) {
            return;
        }
        if (url == null) {
            return;
        }
        opened.add(url.toString());
        fireCallbackForOpenedNotifications();
    }
}

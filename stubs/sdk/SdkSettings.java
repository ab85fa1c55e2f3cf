// Stand-in for the Facebook SDK's FacebookSdk settings: application id from the manifest and the SDK pool.
package sdk;

import android.app.ActivityThread;
import android.app.Application;
import android.content.pm.PackageManager;
import android.os.Bundle;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public final class SdkSettings {

    private static final Executor EXECUTOR = Executors.newCachedThreadPool();

    private SdkSettings() {
    }

    /** Meta-data com.facebook.sdk.ApplicationId, or null. */
    public static String getAppId() {
        // Reads the manifest each call; FacebookSdk throws before initialisation.
        Application app = ActivityThread.currentApplication();
        try {
            Bundle meta = app.getPackageManager().getApplicationInfo(app.getPackageName(), PackageManager.GET_META_DATA).metaData;
            return meta == null ? null : meta.getString("com.facebook.sdk.ApplicationId");
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }

    public static Executor getExecutor() {
        return EXECUTOR;
    }
}

// Stand-in for FirebaseApp: the default app of this process, holding its Remote Config provider.
package components;

import android.app.ActivityThread;
import android.app.Application;
import android.content.pm.PackageManager;
import android.os.Bundle;

import remoteconfig.RemoteConfigProvider;

public final class AppInstance {

    private static AppInstance instance;

    public final Application app;
    private final RemoteConfigProvider remoteConfig;

    private AppInstance(Application app) {
        this.app = app;
        this.remoteConfig = new RemoteConfigProvider(app);
    }

    /** One per Application object (a host that makes a new Application gets a new app). */
    public static synchronized AppInstance getInstance() {
        Application app = ActivityThread.currentApplication();
        if (app == null) {
            throw new IllegalStateException("Default FirebaseApp is not initialized in this process");
        }
        if (instance == null || instance.app != app) instance = new AppInstance(app);
        return instance;
    }

    public <T> T get(Class<T> type) {
        // Serves only the Remote Config provider; other types give null, though FirebaseApp serves
        // every registered component.
        return type.isInstance(remoteConfig) ? type.cast(remoteConfig) : null;
    }

    /** Data collection default: meta-data firebase_data_collection_default_enabled, true when absent. */
    public boolean isDataCollectionDefaultEnabled() {
        try {
            Bundle meta = app.getPackageManager().getApplicationInfo(app.getPackageName(), PackageManager.GET_META_DATA).metaData;
            return meta == null || meta.getBoolean("firebase_data_collection_default_enabled", true);
        } catch (PackageManager.NameNotFoundException e) {
            return true;
        }
    }
}

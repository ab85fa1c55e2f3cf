package application;

import android.app.Application;

import dagger.hilt.internal.GeneratedComponentManager;

/**
 * Stands where Hilt's generated application base would: it owns the application component, created
 * lazily once.
 */
public abstract class BaseApplication extends Application implements GeneratedComponentManager<Object> {

    private AppComponent component;

    @Override
    public void onCreate() {
        super.onCreate();
    }

    @Override
    public final synchronized Object generatedComponent() {
        if (component == null) {
            component = new AppComponent(this);
        }
        return component;
    }

}

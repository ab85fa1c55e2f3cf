/*
 * Application-wide component that creates the shared objects once and builds retained components,
 * which reach those objects through this instance.
 */
package application;

import android.app.Application;

import com.google.android.gms.internal.measurement.EventLogger;

import config.Config;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint;
import dagger.hilt.internal.GeneratedComponent;
import data.DataSource;
import data.implementation.DataImplementation;
import runtime.ConfigRepository;
import shared.TaggedHolder;

/**
 * Hand-written singleton component (in place of Hilt's generated one): the app-wide objects the view
 * models are built from.
 */
final class AppComponent implements GeneratedComponent,
        HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint {

    final ConfigRepository configRepository;
    final Application application;
    final TaggedHolder facebookRepository;
    final Config config;
    final EventLogger eventLogger;
    final DataSource dataSource;

    /**
     * All six fields are built eagerly here, so the first call to the application's
     * generatedComponent creates every one of them, the data store implementation included.
     */
    AppComponent(Application app) {
        configRepository = new ConfigRepository();
        application = app;
        facebookRepository = new TaggedHolder(0, app);
        config = new Config(app);
        eventLogger = new EventLogger();
        dataSource = new DataImplementation(app);
    }

    @Override
    public ActivityRetainedComponentBuilder retainedComponentBuilder() {
        // Each call to the returned builder's build creates a new RetainedComponent, and all of
        // them share this component's objects.
        return () -> new RetainedComponent(this);
    }

}

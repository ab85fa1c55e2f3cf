/*
 * Retained-level component that builds an activity component for each activity and hands out one
 * retained lifecycle object; it keeps only the app component, to pass it down.
 */
package application;

import android.app.Activity;

import dagger.hilt.android.ActivityRetainedLifecycle;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.ActivityRetainedComponentManager_Lifecycle_Factory;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint;
import dagger.hilt.internal.GeneratedComponent;

/**
 * Hand-written activity-retained component: kept by Hilt across configuration changes, it builds the
 * activity components.
 */
final class RetainedComponent implements ActivityRetainedComponent, GeneratedComponent,
        ActivityComponentManager.ActivityComponentBuilderEntryPoint,
        HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint {

    private final AppComponent app;
    // Hilt casts this to its own package-private Lifecycle when the retained view model clears.
    private final ActivityRetainedLifecycle lifecycle = ActivityRetainedComponentManager_Lifecycle_Factory.newInstance();

    RetainedComponent(AppComponent app) {
        this.app = app;
    }

    @Override
    public ActivityComponentBuilder activityComponentBuilder() {
        return new ActivityComponentBuilder() {
            @Override
            public ActivityComponentBuilder activity(Activity activity) {
                // The activity is ignored: every activity component built here has the same shape
                // and reads only the app component.
                return this;
            }

            @Override
            public ActivityComponent build() {
                // Each build creates a new ActivityC, so activity components are not shared, while
                // the objects they reach through app are.
                return new ActivityC(app);
            }
        };
    }

    @Override
    public ActivityRetainedLifecycle getActivityRetainedLifecycle() {
        // Returns the one lifecycle made with this component, so every caller gets the same object
        // for the component's lifetime.
        return lifecycle;
    }

}

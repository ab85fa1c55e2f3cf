/*
 * Activity base that lazily creates one component manager per activity and makes the default
 * view-model factory resolve the injected view models from the activity's component.
 */
package activity;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import components.EntryPointLookup;

import dagger.hilt.android.internal.managers.ActivityComponentManager;

import generated.ComponentHolder;

import viewmodel.FactoryEntryPoint;
import viewmodel.FactorySource;
import viewmodel.InjectingViewModelFactory;

/**
 * Stands where Hilt's generated activity base would: one lazily made component manager, and a
 * default view-model factory that builds the injected view models.
 */
public abstract class BaseActivity extends AppCompatActivity implements ComponentHolder {
    private final Object lock = new Object();
    private volatile ActivityComponentManager componentManager;

    @Override
    public final Object generatedComponent() {
        // Double-checked locking: the volatile field lets later calls skip the lock, and the
        // second check inside it stops two threads from each creating a manager.
        if (componentManager == null) {
            synchronized (lock) {
                if (componentManager == null) {
                    componentManager = new ActivityComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        FactorySource src = EntryPointLookup.get(this, FactoryEntryPoint.class).getFactorySource();
        // The keys and builder come from the activity component's getFactorySource, and the
        // framework's own default factory is handed over with them.
        return new InjectingViewModelFactory(src.keys, super.getDefaultViewModelProviderFactory(), src.componentBuilder);
    }
}

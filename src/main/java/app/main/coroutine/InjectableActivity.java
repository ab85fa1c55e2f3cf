/*
 * Base activity that builds its ActivityComponentManager lazily, on the first generatedComponent
 * call. It supplies a view model factory that wraps the default one. The constructor registers an
 * InjectionListener, which uses generatedComponent and the injected flag to inject once.
 */
package app.main.coroutine;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import builders.ComponentBuilder;

import components.EntryPointLookup;

import dagger.hilt.android.internal.managers.ActivityComponentManager;

import generated.ComponentHolder;

import java.util.Set;

import viewmodel.FactoryEntryPoint;
import viewmodel.FactorySource;
import viewmodel.InjectingViewModelFactory;

public abstract class InjectableActivity extends AppCompatActivity implements ComponentHolder {

    /**
     * Volatile so that the double-checked null test in generatedComponent sees a fully built
     * manager when another thread created it.
     */
    public volatile ActivityComponentManager componentManager;
    public final Object lock;
    /**
     * InjectionListener reads and sets this flag, so the ready hook runs at most once per activity
     * instance.
     */
    public boolean injected;

    public InjectableActivity() {
        lock = new Object();
        injected = false;
        addOnContextAvailableListener(new InjectionListener(this));
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking: the unlocked test skips the lock once the manager exists, and
        // the locked test stops two threads from each creating one.
        if (this.componentManager == null) {
            synchronized (lock) {
                if (this.componentManager == null) {
                    this.componentManager = new ActivityComponentManager(this);
                }
            }
        }
        return this.componentManager.generatedComponent();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // The superclass factory is wrapped, not replaced; InjectingViewModelFactory gets the key
        // set and component builder from the FactorySource found through the entry point.
        ViewModelProvider.Factory factory = super.getDefaultViewModelProviderFactory();
        FactorySource source = ((FactoryEntryPoint) EntryPointLookup.get(this,
                FactoryEntryPoint.class)).getFactorySource();
        source.getClass();
        factory.getClass();
        ComponentBuilder builder = source.componentBuilder;
        Set<String> keys = source.keys;
        return new InjectingViewModelFactory(keys, factory, builder);
    }

}

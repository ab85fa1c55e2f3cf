/*
 * Activity-level component that hands out a factory source: the names of the view models it can
 * build, and a function that builds each one from the app component's shared objects.
 */
package application;

import androidx.lifecycle.ViewModel;

import com.prileren.klondi.main.MainViewModel;
import com.prileren.offer.OfferViewModel;

import java.util.HashSet;
import java.util.Set;

import app.main.coroutine.ReadyCallback;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.internal.GeneratedComponent;
import referrer.ReferrerRepository;
import viewmodel.FactoryEntryPoint;
import viewmodel.FactorySource;

/**
 * Hand-written activity component: member injection (nothing to inject) and the view models bound for
 * injection.
 */
final class ActivityC implements ActivityComponent, GeneratedComponent, ReadyCallback, FactoryEntryPoint {

    private final AppComponent app;

    ActivityC(AppComponent app) {
        this.app = app;
    }

    @Override
    public void onReady() {
    }

    @Override
    public FactorySource getFactorySource() {
        // A new set on each call; the keys are fully qualified class names, the same strings that
        // build compares against.
        Set<String> keys = new HashSet<>();
        keys.add(MainViewModel.class.getName());
        keys.add(OfferViewModel.class.getName());
        return new FactorySource(keys, this::build);
    }

    private ViewModel build(String className) {
        if (className.equals(MainViewModel.class.getName())) {
            // Each MainViewModel gets its own new ReferrerRepository, while every other argument
            // is the app component's single instance.
            return new MainViewModel(app.configRepository, new ReferrerRepository(app.application),
                    app.facebookRepository, app.config, app.eventLogger, app.dataSource);
        }
        if (className.equals(OfferViewModel.class.getName())) {
            return new OfferViewModel(app.dataSource);
        }
        // Any other class name gives null; only the two names in the key set are built here.
        return null;
    }

}

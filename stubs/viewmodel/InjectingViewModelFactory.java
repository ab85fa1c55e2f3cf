// Stand-in for Hilt's HiltViewModelFactory: bound classes from the component, the rest from the default factory.
package viewmodel;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.viewmodel.CreationExtras;

import java.util.Set;

import builders.ComponentBuilder;

public final class InjectingViewModelFactory implements ViewModelProvider.Factory {

    private final Set<String> keys;
    private final ViewModelProvider.Factory delegate;
    private final ComponentBuilder builder;

    public InjectingViewModelFactory(Set<String> keys, ViewModelProvider.Factory delegate, ComponentBuilder builder) {
        this.keys = keys;
        this.delegate = delegate;
        this.builder = builder;
    }

    @Override
    public <T extends ViewModel> T create(Class<T> modelClass, CreationExtras extras) {
        if (!keys.contains(modelClass.getName())) return delegate.create(modelClass, extras);
        // Bound classes ignore the extras here, unlike Hilt, which builds the component with a
        // SavedStateHandle made from them.
        ViewModel model = builder.build(modelClass.getName());
        if (model == null) {
            throw new IllegalStateException("Expected the @HiltViewModel-annotated class '" + modelClass.getName()
                    + "' to be available in the multi-binding of @HiltViewModelMap but none was found.");
        }
        return modelClass.cast(model);
    }
}

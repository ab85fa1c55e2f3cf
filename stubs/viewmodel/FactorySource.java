// Stand-in for Hilt's DefaultViewModelFactories.InternalFactoryFactory: bound view-model names and their builder.
package viewmodel;

import java.util.Set;

import builders.ComponentBuilder;

public final class FactorySource {

    public final Set<String> keys;
    public final ComponentBuilder componentBuilder;

    public FactorySource(Set<String> keys, ComponentBuilder componentBuilder) {
        this.keys = keys;
        this.componentBuilder = componentBuilder;
    }
}

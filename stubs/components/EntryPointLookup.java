// Stand-in for Hilt's entry-point lookup (dagger.hilt.EntryPoints) under the name the activities use.
package components;

import dagger.hilt.EntryPoints;

public final class EntryPointLookup {

    private EntryPointLookup() {
    }

    public static <T> T get(Object component, Class<T> entryPoint) {
        return EntryPoints.get(component, entryPoint);
    }
}

// Stand-in for Hilt's generated-component holder of an entry-point activity (GeneratedComponentManager).
package generated;

import dagger.hilt.internal.GeneratedComponentManager;

public interface ComponentHolder extends GeneratedComponentManager<Object> {
}

// Stand-in for Kotlin's PlatformImplementations.
package platformbase;

import compat.Implementation;
import compat.LegacyImplementation;

public class BasePlatform {
    public Implementation createDefault() {
        return new LegacyImplementation();
    }
}

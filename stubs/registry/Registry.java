// Stand-in for Play services measurement's named-entry registry.
package registry;

import java.util.HashMap;
import java.util.Map;

import com.google.android.gms.internal.measurement.lEaev;

public class Registry {
    public final Map<String, lEaev> entries = new HashMap<>();

    public void register(String name, lEaev entry) {
        entries.put(name, entry);
    }
}

// Stand-in for Play services measurement's named-entry registry.
package registry;

import java.util.HashMap;
import java.util.Map;

import com.google.android.gms.internal.measurement.RegistryEntry;

public class Registry {
    public final Map<String, RegistryEntry> entries = new HashMap<>();

    public void register(String name, RegistryEntry entry) {
        entries.put(name, entry);
    }
}

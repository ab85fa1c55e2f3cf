// Stand-in for Play services measurement's registrar interface.
package com.google.android.gms.internal.measurement;

import registry.Registry;

public interface EntryRegistrar {
    Registry register(RegistryEntry entry);
}

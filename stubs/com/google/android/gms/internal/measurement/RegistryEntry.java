// Stand-in for Play services measurement's registry entry type.
package com.google.android.gms.internal.measurement;

public interface RegistryEntry {
}

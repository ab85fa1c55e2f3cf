// Stand-in for Play services measurement's registry entry type (obfuscated name kept).
package com.google.android.gms.internal.measurement;

public interface lEaev {
}

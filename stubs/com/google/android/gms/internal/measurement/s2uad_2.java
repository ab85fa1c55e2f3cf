// Stand-in for Play services measurement's registrar interface (obfuscated name kept).
package com.google.android.gms.internal.measurement;

import registry.Registry;

public interface s2uad_2 {
    Registry ga1IB(lEaev entry);
}

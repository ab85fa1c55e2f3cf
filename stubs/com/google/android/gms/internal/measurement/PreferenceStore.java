// Stand-in for OneSignal's preference store type (type only).
package com.google.android.gms.internal.measurement;

public interface PreferenceStore {
}

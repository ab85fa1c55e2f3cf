// Stand-in for the analytics event logger the view model receives; nothing reads it.
package com.google.android.gms.internal.measurement;

public final class EventLogger {
}

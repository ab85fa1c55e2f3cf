// Stand-in for Crashlytics' holder of the native component once it is available.
package ndk;

import java.util.concurrent.atomic.AtomicReference;

public final class NativeComponentHolder {
    public final AtomicReference<NativeComponent> component = new AtomicReference<>();
}

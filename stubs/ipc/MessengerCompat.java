// Stand-in for Play services' MessengerCompat; keeps the binder.
package ipc;

import android.os.IBinder;

public class MessengerCompat {
    public final IBinder binder;

    public MessengerCompat(IBinder binder) {
        this.binder = binder;
    }
}

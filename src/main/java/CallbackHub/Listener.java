package CallbackHub;

import android.app.Activity;

import java.lang.ref.WeakReference;

/** Lets the offer page finish the launcher that opened it; the launcher is held weakly. */
public final class Listener {
    public static final Listener delegator = new Listener();

    private WeakReference<Activity> delegate = new WeakReference<>(null);

    public void setDelegate(Activity activity) {
        delegate = new WeakReference<>(activity);
    }

    /** Finishes the registered launcher; does nothing when there is none. */
    public void finishDelegate() {
        Activity activity = delegate.get();
        if (activity != null) {
            activity.finish();
        }
    }
}

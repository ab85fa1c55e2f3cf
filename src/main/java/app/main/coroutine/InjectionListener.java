/*
 * Runs when the host activity gets a context, and acts only once. It sets the injected flag first,
 * so later calls skip. It then casts the generated component to ReadyCallback and calls onReady.
 * The host must be a MainActivity or the cast throws ClassCastException.
 */
package app.main.coroutine;

import com.prileren.klondi.main.MainActivity;

import androidx.activity.contextaware.OnContextAvailableListener;

public final class InjectionListener implements OnContextAvailableListener {

    public final InjectableActivity host;

    public InjectionListener(InjectableActivity injectableActivity) {
        host = injectableActivity;
    }

    @Override
    public final void onContextAvailable(android.content.Context context) {
        InjectableActivity activity = host;
        if (!activity.injected) {
            activity.injected = true;
            ReadyCallback callback = (ReadyCallback) activity.generatedComponent();
            MainActivity mainActivity = (MainActivity) activity;
            callback.onReady();
        }
    }

}

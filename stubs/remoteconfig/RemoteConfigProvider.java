// Stand-in for Firebase Remote Config's component: one RemoteConfig per app on one background executor.
package remoteconfig;

import android.content.Context;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public final class RemoteConfigProvider {

    private static final Executor EXECUTOR = Executors.newSingleThreadExecutor();

    private final RemoteConfig defaultConfig;

    public RemoteConfigProvider(Context context) {
        defaultConfig = new RemoteConfig(context, EXECUTOR);
    }

    public RemoteConfig getDefault() {
        return defaultConfig;
    }
}

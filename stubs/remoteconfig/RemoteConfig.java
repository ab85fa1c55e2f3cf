// Stand-in for FirebaseRemoteConfig: activated values, activate(), and its fetch handler.
package remoteconfig;

import android.content.Context;

import com.google.firebase.remoteconfig.internal.ConfigFetchHandler;

import java.util.Map;
import java.util.concurrent.Executor;

import tasks.PendingTask;
import tasks.TaskCalls;

public final class RemoteConfig {

    public final Executor executor;
    public final ConfigFetchHandler fetchHandler;
    private Map<String, String> activated;

    RemoteConfig(Context context, Executor executor) {
        this.executor = executor;
        this.fetchHandler = new ConfigFetchHandler(context, executor);
    }

    /** The activated value, or "" when none. */
    public synchronized String getString(String key) {
        String value = activated == null ? null : activated.get(key);
        return value == null ? "" : value;
    }

    /** Promotes the last fetched configs when they are newer than the activated ones; true when it did. */
    @SuppressWarnings("unchecked")
    public synchronized PendingTask activate() {
        Object fetched = fetchHandler.fetchedConfigsCache.get().getResult();
        // Freshness is judged by object identity here; Firebase compares fetch times.
        if (fetched == null || fetched == activated) return TaskCalls.forResult(false);
        activated = (Map<String, String>) fetched;
        return TaskCalls.forResult(true);
    }
}

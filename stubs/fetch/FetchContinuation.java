// Stand-in for Remote Config's fetch continuation: on the cache task, fetch unless the cache is fresh.
package fetch;

import com.google.firebase.remoteconfig.internal.ConfigFetchHandler;

import tasks.PendingTask;
import tasks.TaskResultHandler;

public final class FetchContinuation implements TaskResultHandler {

    private final ConfigFetchHandler handler;
    private final long minimumFetchIntervalInSeconds;

    public FetchContinuation(ConfigFetchHandler handler, long minimumFetchIntervalInSeconds) {
        this.handler = handler;
        this.minimumFetchIntervalInSeconds = minimumFetchIntervalInSeconds;
    }

    @Override
    public Object handleTaskResult(PendingTask cached) {
        return handler.fetchIfCacheExpired(cached, minimumFetchIntervalInSeconds);
    }
}

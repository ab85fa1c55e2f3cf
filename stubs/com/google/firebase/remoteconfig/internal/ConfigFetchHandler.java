// Stand-in for Remote Config's fetch handler; the backend is SharedPreferences frc_local_template, no network.
package com.google.firebase.remoteconfig.internal;

import android.content.Context;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Executor;

import tasks.PendingTask;
import tasks.ResultSink;
import tasks.TaskCalls;

public final class ConfigFetchHandler {

    public static final long DEFAULT_MINIMUM_FETCH_INTERVAL_IN_SECONDS = 43200L;

    public final ConfigMetadataClient frcMetadata;
    public final ConfigCacheClient fetchedConfigsCache = new ConfigCacheClient();
    public final Executor executor;
    private final Context context;

    public ConfigFetchHandler(Context context, Executor executor) {
        this.context = context;
        this.executor = executor;
        this.frcMetadata = new ConfigMetadataClient(context);
    }

    /** The cached configs while younger than the interval; else the backend's, which then fill the cache. */
    public PendingTask fetchIfCacheExpired(PendingTask cached, long minimumFetchIntervalInSeconds) {
        long now = System.currentTimeMillis();
        if (cached.getResult() != null && now - fetchedConfigsCache.fetchTimeMillis < minimumFetchIntervalInSeconds * 1000) {
            return cached;
        }
        Map<String, String> configs = new HashMap<>();
        for (Map.Entry<String, ?> entry : context.getSharedPreferences("frc_local_template", Context.MODE_PRIVATE).getAll().entrySet()) {
            if (entry.getValue() instanceof String) configs.put(entry.getKey(), (String) entry.getValue());
        }
        if (configs.isEmpty()) {
            ResultSink failed = new ResultSink();
            failed.setError(new IOException("offline: no config template"));
            return failed.task;
        }
        fetchedConfigsCache.put(configs, now);
        frcMetadata.frcMetadata.edit().putLong("last_fetch_time_in_millis", now).commit();
        return TaskCalls.forResult(configs);
    }
}

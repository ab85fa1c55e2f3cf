// Stand-in for Remote Config's cache of fetched configs (kept in memory).
package com.google.firebase.remoteconfig.internal;

import java.util.Map;

import tasks.PendingTask;
import tasks.TaskCalls;

public final class ConfigCacheClient {

    private Map<String, String> configs;
    long fetchTimeMillis;

    /** A finished task of the last fetched configs, or of null. */
    public synchronized PendingTask get() {
        return TaskCalls.forResult(configs);
    }

    synchronized void put(Map<String, String> configs, long fetchTimeMillis) {
        this.configs = configs;
        this.fetchTimeMillis = fetchTimeMillis;
    }
}

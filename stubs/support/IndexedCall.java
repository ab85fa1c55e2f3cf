// Stand-in for Remote Config's setConfigSettingsAsync callable (kind 1): stores the minimum fetch interval.
package support;

import java.util.concurrent.Callable;

import remoteconfig.RemoteConfig;
import remoteconfig.RemoteConfigSettings;

public final class IndexedCall implements Callable<Object> {

    private final RemoteConfig remoteConfig;
    private final RemoteConfigSettings settings;

    public IndexedCall(Object remoteConfig, int kind, Object settings) {
        this.remoteConfig = (RemoteConfig) remoteConfig;
        this.settings = (RemoteConfigSettings) settings;
    }

    @Override
    public Object call() {
        // Writes only the interval; Remote Config also stores the fetch timeout here.
        remoteConfig.fetchHandler.frcMetadata.frcMetadata.edit()
                .putLong("minimum_fetch_interval_in_seconds", settings.minimumFetchInterval).commit();
        return null;
    }
}

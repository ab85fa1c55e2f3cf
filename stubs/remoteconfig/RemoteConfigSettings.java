// Stand-in for FirebaseRemoteConfigSettings and its Builder.
package remoteconfig;

import com.google.firebase.remoteconfig.internal.ConfigFetchHandler;

public final class RemoteConfigSettings {

    public final long minimumFetchInterval;

    public RemoteConfigSettings(Builder builder) {
        this.minimumFetchInterval = builder.minimumFetchInterval;
    }

    public static final class Builder {
        /**
         * A plain field with no negative check, unlike Remote Config's setter, which throws.
         */
        public long minimumFetchInterval = ConfigFetchHandler.DEFAULT_MINIMUM_FETCH_INTERVAL_IN_SECONDS;
    }
}

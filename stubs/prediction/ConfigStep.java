// Stand-in for Remote Config's fetchAndActivate() step that activates after a fetch (kind 10).
package prediction;

import remoteconfig.RemoteConfig;
import tasks.PendingTask;
import tasks.SuccessContinuation;

public final class ConfigStep implements SuccessContinuation {

    private final RemoteConfig remoteConfig;

    public ConfigStep(int kind, RemoteConfig remoteConfig) {
        this.remoteConfig = remoteConfig;
    }

    @Override
    public PendingTask then(Object unused) {
        return remoteConfig.activate();
    }
}

/*
 * Completion callback of the remote-config fetch task; each completion calls its callback once
 * with a RemoteModel.
 */
package listeners;

import app.tracking.model.RemoteModel;
import functions.UnaryFunction;
import remoteconfig.RemoteConfig;
import runtime.ConfigRepository;
import tasks.CancelCallback;
import tasks.PendingTask;

/**
 * Ends the remote-config fetch: the activated values on success, the "null" model on failure.
 */
public final class CompletionListener implements CancelCallback {

    private final RemoteConfig remoteConfig;
    private final UnaryFunction callback;

    public CompletionListener(RemoteConfig remoteConfig, UnaryFunction callback, ConfigRepository repository, int kind) {
        this.remoteConfig = remoteConfig;
        this.callback = callback;
    }

    @Override
    public void onComplete(PendingTask task) {
        if (task.isSuccessful()) {
            // The keys baseLink, afKeyState and gameState are read in that order as the model's
            // constructor arguments; MainActivity.route tests baseLink and gameState.
            callback.invoke(new RemoteModel(remoteConfig.getString("baseLink"), remoteConfig.getString("afKeyState"),
                    remoteConfig.getString("gameState")));
        } else {
            callback.invoke(new RemoteModel());
        }
    }

}

// Stand-in for Remote Config's fetch() step that drops the fetch response (kind 9).
package sdk;

import tasks.PendingTask;
import tasks.SuccessContinuation;
import tasks.TaskCalls;

public final class ResultStep implements SuccessContinuation {

    public ResultStep(int kind) {
    }

    @Override
    public PendingTask then(Object fetchResponse) {
        return TaskCalls.forResult(null);
    }
}

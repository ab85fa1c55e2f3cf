// Stand-in for Play services' Tasks helpers.
package tasks;

import java.util.concurrent.Callable;
import java.util.concurrent.Executor;

public final class TaskCalls {

    private TaskCalls() {
    }

    public static PendingTask forResult(Object result) {
        PendingTask task = new PendingTask();
        task.finish(result, null);
        return task;
    }

    /**
     * A null callable fails the task here, unlike Play services, which throws at once.
     */
    public static PendingTask call(Executor executor, Callable<?> callable) {
        PendingTask task = new PendingTask();
        executor.execute(() -> {
            try {
                task.finish(callable.call(), null);
            } catch (Exception e) {
                task.finish(null, e);
            }
        });
        return task;
    }
}

// Stand-in for Play services' Task: a one-shot result or exception with continuations.
package tasks;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;

public class PendingTask {

    private static final Executor MAIN = command -> new Handler(Looper.getMainLooper()).post(command);

    private boolean complete;
    private Object result;
    private Exception exception;
    private final List<Runnable> waiting = new ArrayList<>();

    /**
     * A second call overwrites the outcome, whereas Play services throws on duplicate completion.
     */
    final void finish(Object result, Exception exception) {
        List<Runnable> run;
        synchronized (this) {
            this.complete = true;
            this.result = result;
            this.exception = exception;
            run = new ArrayList<>(waiting);
            waiting.clear();
        }
        for (Runnable r : run) r.run();
    }

    private void whenDone(Executor executor, Runnable action) {
        Runnable step = () -> executor.execute(action);
        synchronized (this) {
            if (!complete) {
                waiting.add(step);
                return;
            }
        }
        step.run();
    }

    /** Completes this task as source completes. */
    final void follow(PendingTask source) {
        source.whenDone(Runnable::run, () -> finish(source.result, source.exception));
    }

    /**
     * There is no cancelled state here, unlike Play services' Task.
     */
    public synchronized boolean isSuccessful() {
        return complete && exception == null;
    }

    /**
     * Gives null while incomplete or failed, where Play services' Task throws.
     */
    public synchronized Object getResult() {
        return result;
    }

    public synchronized Exception getException() {
        return exception;
    }

    public PendingTask continueWithTask(Executor executor, TaskResultHandler handler) {
        PendingTask next = new PendingTask();
        whenDone(executor, () -> {
            try {
                next.follow((PendingTask) handler.handleTaskResult(this));
            } catch (Exception e) {
                next.finish(null, e);
            }
        });
        return next;
    }

    /** Failure skips the continuation and passes the exception on. */
    public PendingTask onSuccessTaskOn(Executor executor, SuccessContinuation continuation) {
        PendingTask next = new PendingTask();
        whenDone(executor, () -> {
            if (exception != null) {
                next.finish(null, exception);
                return;
            }
            try {
                next.follow((PendingTask) continuation.then(result));
            } catch (Exception e) {
                next.finish(null, e);
            }
        });
        return next;
    }

    public PendingTask onSuccessTask(SuccessContinuation continuation) {
        return onSuccessTaskOn(MAIN, continuation);
    }

    public PendingTask addOnCompleteListener(CancelCallback listener) {
        whenDone(MAIN, () -> listener.onComplete(this));
        return this;
    }
}

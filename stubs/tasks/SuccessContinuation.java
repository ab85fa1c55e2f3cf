// Stand-in for Play services' SuccessContinuation: the result of a successful task to the next task.
package tasks;

public interface SuccessContinuation {
    PendingTask then(Object result) throws Exception;
}

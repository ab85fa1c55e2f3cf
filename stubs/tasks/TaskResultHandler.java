// Stand-in for Play services' Continuation: turns a finished task into a value (a task for continueWithTask).
package tasks;

public interface TaskResultHandler {
    Object handleTaskResult(PendingTask task) throws Exception;
}

// Stand-in for Play services' TaskCompletionSource.
package tasks;

public class ResultSink {

    public final PendingTask task = new PendingTask();

    public void setResult(Object result) {
        task.finish(result, null);
    }

    public void setError(Exception error) {
        task.finish(null, error);
    }
}

// Stand-in for Play services' OnCompleteListener.
package tasks;

public interface CancelCallback {
    void onComplete(PendingTask task);
}

// Stand-in for Firebase Analytics' worker thread handle; the thread that creates it is the worker.
package analytics;

public class Worker {
    private final Thread thread = Thread.currentThread();

    public void checkOnThread() {
        if (Thread.currentThread() != thread) {
            throw new IllegalStateException("Call expected from worker thread");
        }
    }
}

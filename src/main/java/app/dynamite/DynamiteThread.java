package app.dynamite;

import android.os.Process;

public final class DynamiteThread extends Thread {
    public DynamiteThread(ThreadGroup threadGroup) {
        super(threadGroup, "GmsDynamite");
    }

    // Idles at lowest priority until interrupted.
    @Override
    public final void run() {
        // The lowest priority Android allows, so this thread never competes for CPU.
        Process.setThreadPriority(Process.THREAD_PRIORITY_LOWEST);
        synchronized (this) {
            try {
                for (;;) {
                    // wait() can return spuriously or on notify, so the loop waits again. The
                    // monitor must be held to call it.
                    wait();
                }
            } catch (InterruptedException e) {
            }
        }
    }
}

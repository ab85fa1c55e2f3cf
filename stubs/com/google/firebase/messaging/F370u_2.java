// Stand-in for Firebase Messaging's topics subscriber: a queue of topic operations synced in the background.
package com.google.firebase.messaging;

import java.util.ArrayDeque;

public final class F370u_2 {

    public final Queue xmmRM = new Queue();
    public boolean BSTov;

    /** Marks a sync as running, then after the delay performs (drains) the queued operations and clears the mark. */
    public synchronized void Cpu9A(long delayMillis) {
        BSTov = true;
        new Thread(() -> {
            try {
                Thread.sleep(delayMillis);
            } catch (InterruptedException ignored) {
            }
            synchronized (xmmRM) {
                xmmRM.operations.clear();
            }
            synchronized (F370u_2.this) {
                BSTov = false;
            }
        }).start();
    }

    public static final class Queue {
        final ArrayDeque<String> operations = new ArrayDeque<>();

        /** The next queued topic operation, or null. */
        public synchronized String ga1IB() {
            return operations.peek();
        }
    }
}

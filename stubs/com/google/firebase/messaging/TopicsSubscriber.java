// Stand-in for Firebase Messaging's topics subscriber: a queue of topic operations synced in the background.
package com.google.firebase.messaging;

import java.util.ArrayDeque;

public final class TopicsSubscriber {

    public final TopicsStore store = new TopicsStore();
    public boolean syncScheduledOrRunning;

    /** Marks a sync as running, then after the delay performs (drains) the queued operations and clears the mark. */
    public synchronized void syncWithDelay(long delayMillis) {
        syncScheduledOrRunning = true;
        new Thread(() -> {
            try {
                Thread.sleep(delayMillis);
            } catch (InterruptedException ignored) {
            }
            synchronized (store) {
                // Drops the queued operations without sending them; Firebase's subscriber sends
                // each one to the server.
                store.operations.clear();
            }
            synchronized (TopicsSubscriber.this) {
                syncScheduledOrRunning = false;
            }
        }).start();
    }

    public static final class TopicsStore {
        final ArrayDeque<String> operations = new ArrayDeque<>();

        /** The next queued topic operation, or null. */
        public synchronized String getNextTopicOperation() {
            return operations.peek();
        }
    }
}

// Stand-in for the Facebook SDK's LockOnGetVariable loader task: stores the loaded value, then releases the latch.
package app.session;

import java.util.concurrent.Callable;
import java.util.concurrent.CountDownLatch;

import sdk.ValueLoader;

final class BackgroundCall implements Callable {
    private final PayloadHandler owner;
    private final int kind;
    private final ValueLoader loader;

    BackgroundCall(PayloadHandler owner, int kind, ValueLoader loader) {
        this.owner = owner;
        this.kind = kind;
        this.loader = loader;
    }

    @Override
    public Object call() throws Exception {
        try {
            owner.primary = loader.call();
        } finally {
            ((CountDownLatch) owner.secondary).countDown();
        }
        return null;
    }
}

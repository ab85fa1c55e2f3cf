/*
 * Thread-local value that starts as boxed 0L on each thread.
 */
package app.dynamite;

public final class LongThreadLocal extends ThreadLocal {
    @Override
    public final Object initialValue() {
        return 0L;
    }
}

// Stand-in for a Firebase Callable-like supplier type.
package providers;

public interface ValueSupplier {

    interface Callback {
        Object call();
    }
}

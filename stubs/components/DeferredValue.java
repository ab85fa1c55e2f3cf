// Stand-in for Firebase Components' Deferred and its DeferredHandler.
package components;

public interface DeferredValue {

    interface Handler {
        void onAvailable(ValueProvider provider);
    }
}

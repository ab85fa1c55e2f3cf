/*
 * Hook with one method, which InjectionListener calls once the generated component of the activity
 * is available.
 */
package app.main.coroutine;

public interface ReadyCallback {
    void onReady();
}

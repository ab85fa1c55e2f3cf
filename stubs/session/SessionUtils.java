// Stand-in for the Facebook SDK's sdkInitialized check; the stand-in SDK needs no initialising.
package session;

public final class SessionUtils {

    private SessionUtils() {
    }

    /**
     * Empty here; the Facebook SDK throws when not yet initialised.
     */
    public static void ensureSession() {
    }
}

// Stand-in for the Facebook SDK's CallbackManager: forwards activity results to registered callbacks (none are registered).
package app.callbacks;

import android.content.Intent;

public class TaskRunner {

    /** True when a registered callback took the result; nothing registers one here. */
    public boolean dispatch(int requestCode, int resultCode, Intent data) {
        return false;
    }

    /** Marker of the SDK's callback roles. */
    public interface TaskCallback {
    }

    /** A login request waiting for the user: the code shown to them. */
    public static final class Pending {
        public final String userCode;

        public Pending(String userCode) {
            this.userCode = userCode;
        }
    }
}

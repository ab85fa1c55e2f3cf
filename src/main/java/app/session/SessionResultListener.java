/*
 * Passes each result dialog callback, values and error unchanged, to the host SessionFragment's
 * onDialogResult, so the fragment itself handles the outcome.
 */
package app.session;

import android.os.Bundle;

import sdk.SdkError;
import util.Checks;

public final class SessionResultListener implements ResultDialog.ResultCallback {
    public final SessionFragment host;

    public SessionResultListener(SessionFragment host) {
        this.host = host;
    }

    @Override
    public final void onResult(Bundle values, SdkError error) {
        SessionFragment fragment = this.host;
        Checks.checkNotNullParameter("this$0", fragment);
        fragment.onDialogResult(values, error);
    }
}

/*
 * Closes the host fragment's activity when a result dialog reports back, putting the values into
 * an Intent as extras and setting RESULT_OK. The SdkError argument is not read, so an error still
 * finishes with RESULT_OK. Nothing happens when the fragment returns no activity.
 */
package app.session;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import sdk.SdkError;
import util.Checks;

public final class ResultFinishListener implements ResultDialog.ResultCallback {
    public final SessionFragment host;

    public ResultFinishListener(SessionFragment host) {
        this.host = host;
    }

    @Override
    public final void onResult(Bundle values, SdkError error) {
        SessionFragment fragment = this.host;
        Checks.checkNotNullParameter("this$0", fragment);
        Activity activity = fragment.getActivity();
        if (activity != null) {
            Intent intent = new Intent();
            // A null bundle becomes an empty one, so the caller always receives extras.
            intent.putExtras(values != null ? values : new Bundle());
            activity.setResult(Activity.RESULT_OK, intent);
            activity.finish();
        }
    }
}

/*
 * Turns an activity result into follow-up work. On RESULT_OK it calls SessionUtils.ensureSession()
 * and then hands the result code and the result's Intent data to the host's TaskRunner under
 * RequestCodes.baseRequestCode. Any other result code finishes the activity. It always returns
 * Unit.INSTANCE.
 */
package app.callbacks;

import android.app.Activity;

import androidx.activity.result.ActivityResult;
import androidx.fragment.app.FragmentActivity;
import kotlin.Unit;
import functions.Receiver;
import requests.RequestCodes;
import kotlin.jvm.internal.Lambda;
import runtime.Preconditions;
import session.SessionUtils;

public final class ActivityResultHandler extends Lambda implements Receiver {
    public final TaskHost host;
    public final FragmentActivity activity;

    @Override
    public final Object handleResult(Object arg) {
        ActivityResult activityResult = (ActivityResult) arg;
        Preconditions.checkNotNull("result", activityResult);
        int result = activityResult.getResultCode();
        if(result == Activity.RESULT_OK) {
            TaskRunner runner = this.host.getRunner();
            SessionUtils.ensureSession();
            runner.dispatch(RequestCodes.baseRequestCode + 0, result, activityResult.getData());
        }
        else {
            this.activity.finish();
        }
        return Unit.INSTANCE;
    }

    public ActivityResultHandler(TaskHost taskHost, FragmentActivity componentActivity) {
        // Arity 1 tells the Kotlin Lambda base that handleResult takes one argument.
        super(1);
        this.host = taskHost;
        this.activity = componentActivity;
    }
}

// Stand-in for the Facebook SDK's FacebookDialogFragment: hands a dialog result to its activity and finishes it.
package app.session;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import sdk.SdkError;

public class SessionFragment extends Fragment {

    public void onDialogResult(Bundle values, SdkError error) {
        Activity activity = getActivity();
        if (activity == null) {
            return;
        }
        Intent intent = new Intent();
        if (values != null) {
            intent.putExtras(values);
        }
        activity.setResult(error == null ? Activity.RESULT_OK : Activity.RESULT_CANCELED, intent);
        activity.finish();
    }
}

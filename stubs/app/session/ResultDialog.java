// Stand-in for the Facebook SDK's WebDialog, for its completion callback only.
package app.session;

import android.os.Bundle;

import sdk.SdkError;

public class ResultDialog {
    public interface ResultCallback {
        void onResult(Bundle values, SdkError error);
    }
}

/*
 * Click handler whose one allowed kind finishes the activity hosting the fragment; requireActivity
 * throws if the fragment is not attached when the click arrives.
 */
package session;

import android.view.View;

import androidx.fragment.app.Fragment;

/** Kind 1: the exit button, which finishes the hosting activity. */
public final class SessionAction implements View.OnClickListener {
    private final Fragment target;

    public SessionAction(Fragment target, int kind) {
        if (kind != 1) {
            throw new IllegalArgumentException("Unknown kind " + kind);
        }
        this.target = target;
    }

    @Override
    public void onClick(View view) {
        target.requireActivity().finish();
    }
}

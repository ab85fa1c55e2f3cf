/*
 * Rebuilds the owning ContentDialog's view with createView(false) when the dialog button is
 * clicked and makes it the dialog's content. It then shows the stored pending result again on that
 * dialog.
 */
package app.callbacks;

import android.app.Dialog;
import android.content.DialogInterface;
import android.view.View;
import runtime.Preconditions;

public final class DialogContentClickListener implements DialogInterface.OnClickListener {
    public final ContentDialog owner;

    public DialogContentClickListener(ContentDialog dialog) {
        this.owner = dialog;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        ContentDialog contentDialog = this.owner;
        Preconditions.checkNotNull("this$0", contentDialog);
        View view = contentDialog.createView(false);
        Dialog dialog = contentDialog.dialog;
        // The dialog and the pending result are checked separately, so a null in either only skips
        // its own step; the button index is ignored.
        if(dialog != null) {
            dialog.setContentView(view);
        }
        TaskRunner.Pending pending = contentDialog.pending;
        if(pending != null) {
            contentDialog.showResult(pending);
        }
    }
}

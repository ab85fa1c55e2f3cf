// Stand-in for the Facebook SDK's device-login dialog: its content view and pending request.
package app.callbacks;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

public class ContentDialog {


    private final Context context;
    private TextView content;
    public Dialog dialog;
    public TaskRunner.Pending pending;

    public ContentDialog(Context context) {
        this.context = context;
    }

    /** A fresh content view (the smart-login layout is not kept apart). */
    public View createView(boolean smartLogin) {
        content = new TextView(context);
        return content;
    }

    public void showResult(TaskRunner.Pending request) {
        content.setText(request.userCode);
    }
}

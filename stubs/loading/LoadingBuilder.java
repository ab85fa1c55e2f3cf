// Stand-in for a loading-dialog library: a code-made dialog of three texts that closes itself after duration ms.
package loading;

import android.app.Activity;
import android.app.Dialog;
import android.os.Handler;
import android.os.Looper;
import android.widget.LinearLayout;
import android.widget.TextView;

public class LoadingBuilder {
    public final Activity activity;
    public int duration;
    public TextView titleTxt;
    public TextView messageTxt;
    public TextView footerTxt;
    public Dialog dialog;

    public LoadingBuilder(Activity activity) {
        this.activity = activity;
    }

    public void init() {
        LinearLayout layout = new LinearLayout(activity);
        layout.setOrientation(LinearLayout.VERTICAL);
        titleTxt = new TextView(activity);
        titleTxt.setText("Loading");
        messageTxt = new TextView(activity);
        footerTxt = new TextView(activity);
        layout.addView(titleTxt);
        layout.addView(messageTxt);
        layout.addView(footerTxt);
        dialog = new Dialog(activity);
        dialog.setContentView(layout);
    }

    public void show() {
        dialog.show();
        new Handler(Looper.getMainLooper()).postDelayed(dialog::dismiss, duration);
    }
}

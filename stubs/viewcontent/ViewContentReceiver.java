// Stand-in for androidx.core's ViewCompat.performReceiveContent: API 31+ through the view, below that nothing is consumed.
package viewcontent;

import android.os.Build;
import android.view.ContentInfo;
import android.view.View;

public final class ViewContentReceiver {

    private ViewContentReceiver() {
    }

    /** Returns the part not consumed, or null when all was consumed. */
    public static ContentPayload receiveContent(View view, ContentPayload payload) {
        if (Build.VERSION.SDK_INT >= 31 && payload.info != null) {
            ContentInfo rest = view.performReceiveContent(payload.info);
            return rest == null ? null : ContentPayload.of(rest);
        }
        return payload;
    }
}

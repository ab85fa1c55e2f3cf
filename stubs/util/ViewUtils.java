// Stand-in for Material's ViewUtils.getContentViewOverlay.
package util;

import android.view.View;

import overlay.OverlayWrapper;

public final class ViewUtils {
    private ViewUtils() {
    }

    public static OverlayWrapper getOverlay(View view) {
        // Material instead overlays the root's content view.
        return view == null ? null : new OverlayWrapper(view);
    }
}

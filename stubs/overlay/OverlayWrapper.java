// Stand-in for Material's ViewOverlayApi18.
package overlay;

import android.view.View;
import android.view.ViewOverlay;

public class OverlayWrapper {
    public final ViewOverlay viewOverlay;

    public OverlayWrapper(View view) {
        this.viewOverlay = view.getOverlay();
    }
}

// Stand-in for Material's BaseSlider, for its list of value labels drawn in the overlay.
package app.animation;

import android.content.Context;
import android.view.View;

import java.util.ArrayList;

public class OverlayOwner extends View {
    public final ArrayList overlays = new ArrayList();

    public OverlayOwner(Context context) {
        super(context);
    }
}

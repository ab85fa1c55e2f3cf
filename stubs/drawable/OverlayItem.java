// Stand-in for Material's TooltipDrawable, the slider's value label.
package drawable;

import android.graphics.drawable.Drawable;

public abstract class OverlayItem extends Drawable {
}

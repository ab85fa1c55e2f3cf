/*
 * Animator listener that, when an animation ends, takes each drawable in the owner's overlays list
 * off the overlay that ViewUtils finds for that owner.
 */
package app.animation;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import java.util.ArrayList;

import drawable.OverlayItem;
import overlay.OverlayWrapper;
import util.ViewUtils;

public final class OverlayRemovalListener extends AnimatorListenerAdapter {
    public final OverlayOwner owner;

    public OverlayRemovalListener(OverlayOwner owner) {
        this.owner = owner;
    }

    // Removes the owner's drawables from its overlay once the animation is over
    @Override
    public void onAnimationEnd(Animator animation) {
        // The adapter base method does nothing, so the removal below is the whole effect.
        super.onAnimationEnd(animation);
        final OverlayWrapper overlay = ViewUtils.getOverlay(owner);
        // Only the overlay changes here; the owner's list keeps its items.
        for (OverlayItem item : (ArrayList<OverlayItem>) owner.overlays) {
            overlay.viewOverlay.remove(item);
        }
    }
}

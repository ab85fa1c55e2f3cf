/*
 * Sets the held view's background to each value a ValueAnimator produces; the animator must yield
 * Integer color values, because onAnimationUpdate casts getAnimatedValue to int.
 */
package com.onesignal;

import android.animation.ValueAnimator;
import android.view.View;
import android.widget.RelativeLayout;

public final class BackgroundColorAnimatorListener implements ValueAnimator.AnimatorUpdateListener {
    public final View view;

    public BackgroundColorAnimatorListener(RelativeLayout view) {
        this.view = view;
    }

    @Override
    public final void onAnimationUpdate(final ValueAnimator valueAnimator) {
        final int newColor = (int) valueAnimator.getAnimatedValue();
        view.setBackgroundColor(newColor);
    }

}

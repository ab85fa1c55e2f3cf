package com.onesignal;

import android.animation.ValueAnimator;
import android.view.View;
import android.widget.RelativeLayout;

public final class ZHhnq_2 implements ValueAnimator.AnimatorUpdateListener {
    public final View ga1IB;

    public ZHhnq_2(RelativeLayout view) {
        ga1IB = view;
    }

    @Override
    public final void onAnimationUpdate(final ValueAnimator valueAnimator) {
        // The animator must yield Integer values, as ValueAnimator.ofArgb does; any other value
        // type fails this cast.
        final int newColor = (int) valueAnimator.getAnimatedValue();
        ga1IB.setBackgroundColor(newColor);
    }

}

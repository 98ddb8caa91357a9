/*
 * Turns each animation frame into a rotation of the ring by setting its start angle from the
 * animated value, then redraws it.
 */
package com.zalrolio.common.widget;

import android.animation.ValueAnimator;

class AngleUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    final LVCircularRing ring;

    AngleUpdateListener(LVCircularRing ring) {
        this.ring = ring;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        float value = (Float) animation.getAnimatedValue();
        // The animated value is a fraction of a full turn, so a value of 0.25 gives a start angle
        // of 90 degrees.
        ring.startAngle = 360 * value;
        ring.invalidate();
    }
}

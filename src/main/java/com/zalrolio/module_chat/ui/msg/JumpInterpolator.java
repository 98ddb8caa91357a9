package com.zalrolio.module_chat.ui.msg;

import android.view.animation.Interpolator;

/**
 * The centre pin's jump: up and back down with a small bounce.
 */
class JumpInterpolator implements Interpolator {
    final MapActivity activity;

    JumpInterpolator(MapActivity activity) {
        this.activity = activity;
    }

    @Override
    public float getInterpolation(float input) {
        if (input <= 0.5f) {
            return (float) (0.5f - 2 * (0.5 - input) * (0.5 - input));
        }
        return (float) (0.5f - Math.sqrt((input - 0.5f) * (1.5f - input)));
    }
}

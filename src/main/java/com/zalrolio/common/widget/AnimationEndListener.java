/*
 * Listens for the end of an animation and only passes it on to the adapter's default handler,
 * which does no further work.
 */
package com.zalrolio.common.widget;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

class AnimationEndListener extends AnimatorListenerAdapter {
    final LVCircularRing ring;

    AnimationEndListener(LVCircularRing ring) {
        this.ring = ring;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        super.onAnimationEnd(animation);
    }
}

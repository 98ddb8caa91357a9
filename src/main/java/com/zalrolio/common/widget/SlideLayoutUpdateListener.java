/*
 * Drives a SlideLayout animation frame by frame: each update copies the animator's value into
 * slideOffset and requests a layout so the new offset is applied.
 */
package com.zalrolio.common.widget;

import android.animation.ValueAnimator;

class SlideLayoutUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    final SlideLayout slideLayout;

    SlideLayoutUpdateListener(SlideLayout layout) {
        this.slideLayout = layout;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        // The cast requires a Float-valued animator; any other value type throws
        // ClassCastException.
        this.slideLayout.slideOffset = (Float) animation.getAnimatedValue();
        this.slideLayout.requestLayout();
    }
}

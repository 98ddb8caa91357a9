/*
 * Runs when a SlideLayout animation finishes. If it was built with notifyListener true, it calls
 * onOpened when the layout ended OPEN and then reports the final status to the layout's state
 * listener. With false, the end of the animation triggers neither call.
 */
package com.zalrolio.common.widget;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

class SlideLayoutAnimationListener extends AnimatorListenerAdapter {
    final boolean notifyListener;
    final SlideLayout slideLayout;

    SlideLayoutAnimationListener(SlideLayout layout, boolean notifyListener) {
        this.slideLayout = layout;
        this.notifyListener = notifyListener;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        super.onAnimationEnd(animation);
        if (this.notifyListener) {
            if (this.slideLayout.status == SlideLayout.Status.OPEN) {
                this.slideLayout.onOpened();
            }
            if (this.slideLayout.stateListener != null) {
                this.slideLayout.stateListener.onStatusChanged(this.slideLayout.status);
            }
        }
    }
}

/*
 * Runs the first stage of showing a HeadIconSelectorView: when the attached animation starts it
 * sets animating and makes mainContainer visible, and when it ends it starts the stored
 * ScaleAnimation on mainContainer.
 */
package com.zalrolio.module_chat.widget;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;

class ShowAnimationListener implements Animation.AnimationListener {

    final HeadIconSelectorView view;

    /**
     * Second-stage animation, started only after the first one ends.
     */
    final ScaleAnimation animation;

    ShowAnimationListener(HeadIconSelectorView iconSelectorView, ScaleAnimation animation) {
        this.view = iconSelectorView;
        this.animation = animation;
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        view.mainContainer.startAnimation(this.animation);
    }

    @Override
    public void onAnimationRepeat(Animation animation) {

    }

    @Override
    public void onAnimationStart(Animation animation) {
        view.animating = true;
        view.mainContainer.setVisibility(View.VISIBLE);
    }
}

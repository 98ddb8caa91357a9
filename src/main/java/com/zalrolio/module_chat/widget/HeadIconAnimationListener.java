/*
 * Listener for the selector's fade. At the start it sets animating and makes the selector visible;
 * at the end it clears animating and detaches the selector from its parent.
 */
package com.zalrolio.module_chat.widget;

import android.view.View;
import android.view.animation.Animation;

//选择器动画
class HeadIconAnimationListener implements Animation.AnimationListener {

    final HeadIconSelectorView headIconSelectorView;

    HeadIconAnimationListener(HeadIconSelectorView headIconSelectorView) {
        this.headIconSelectorView = headIconSelectorView;
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        headIconSelectorView.animating = false;
        headIconSelectorView.removeFromParent();
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }

    @Override
    public void onAnimationStart(Animation animation) {
        // While animating is true, onKeyDown swallows back and dismissIfVisible does nothing.
        headIconSelectorView.animating = true;
        headIconSelectorView.setVisibility(View.VISIBLE);
    }

}

/*
 * Completes hiding a HeadIconSelectorView: when the animation ends it clears the animating flag,
 * hides mainContainer, then calls fadeOutAndRemove.
 */
package com.zalrolio.module_chat.widget;

import android.view.View;
import android.view.animation.Animation;

class HideAnimationListener implements Animation.AnimationListener {

    final HeadIconSelectorView selectorView;

    HideAnimationListener(HeadIconSelectorView iconSelectorView) {
        this.selectorView = iconSelectorView;
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        selectorView.animating = false;
        // INVISIBLE rather than GONE keeps mainContainer's space in the layout while
        // fadeOutAndRemove runs.
        selectorView.mainContainer.setVisibility(View.INVISIBLE);
        selectorView.fadeOutAndRemove();
    }

    @Override
    public void onAnimationRepeat(Animation animation) {

    }

    @Override
    public void onAnimationStart(Animation animation) {

    }
}

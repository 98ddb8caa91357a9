/*
 * Turns each animation frame into a horizontal scroll of the layout to the animated value, with y
 * held at 0; the animator must produce Integer values.
 */
package com.zalrolio.common.widget;

import android.animation.ValueAnimator;

class MenuScrollListener implements ValueAnimator.AnimatorUpdateListener
{
    final SwipeMenuLayout menuLayout;
    
    MenuScrollListener(SwipeMenuLayout sml)
    {
        menuLayout = sml;
    }
    
    @Override
    public void onAnimationUpdate(ValueAnimator valueanimator)
    {
        menuLayout.scrollTo(((Integer)valueanimator.getAnimatedValue()).intValue(), 0);
    }
}

/*
 * Scrolls the layout horizontally to each frame's Integer value from the animator, with y fixed at
 * 0; a non-Integer animated value fails the cast.
 */
package com.zalrolio.common.widget;

import android.animation.ValueAnimator;

class SwipeScrollListener implements ValueAnimator.AnimatorUpdateListener
{
    final SwipeMenuLayout menuLayout;
    
    SwipeScrollListener(SwipeMenuLayout sml)
    {
        this.menuLayout = sml;
    }
    
    @Override
    public void onAnimationUpdate(ValueAnimator valueanimator)
    {
        this.menuLayout.scrollTo(((Integer)valueanimator.getAnimatedValue()).intValue(), 0);
    }
}

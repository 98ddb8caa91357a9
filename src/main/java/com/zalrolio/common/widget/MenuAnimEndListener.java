/*
 * Sets the layout's isAnimationEnd flag when an animator it listens to finishes; onAnimationEnd
 * also runs after a cancel, so a cancelled animation sets it too.
 */
package com.zalrolio.common.widget;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

class MenuAnimEndListener extends AnimatorListenerAdapter
{   
    final SwipeMenuLayout menuLayout;
    
    MenuAnimEndListener (SwipeMenuLayout sml)
    {
        menuLayout = sml;
    }

    @Override
    public void onAnimationEnd(Animator animator)
    {
        menuLayout.isAnimationEnd = true;
    }
}

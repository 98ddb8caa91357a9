/*
 * Passes every touch on the selector to its GestureDetector and returns the result. Because onDown
 * returns true, the gesture is consumed and fling detection goes on.
 */
package com.zalrolio.module_chat.widget;

import android.view.MotionEvent;
import android.view.View;

class HeadIconTouchListener implements View.OnTouchListener {

    final HeadIconSelectorView headIconSelectorView;

    HeadIconTouchListener(HeadIconSelectorView headIconSelectorView) {
        this.headIconSelectorView = headIconSelectorView;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        return headIconSelectorView.gestureDetector.onTouchEvent(event);
    }
}

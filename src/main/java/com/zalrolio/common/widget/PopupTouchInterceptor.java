/*
 * Touch listener for PopupHelper's window. A touch outside the content dismisses popup.popupWindow
 * and is consumed. Other touches return false so the view handles them as usual.
 */
package com.zalrolio.common.widget;

import android.view.MotionEvent;
import android.view.View;

/**
 * Closes the popup on a touch outside its content; touches inside pass on.
 */
class PopupTouchInterceptor implements View.OnTouchListener {
    final PopupHelper popup;

    PopupTouchInterceptor(PopupHelper popup) {
        this.popup = popup;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        int x = (int) event.getX();
        int y = (int) event.getY();
        // A touch counts as outside if it is an ACTION_OUTSIDE event, or a down whose point lies
        // off the view's own bounds, such as y = -5 above it.
        boolean outside = event.getAction() == MotionEvent.ACTION_OUTSIDE
                || (event.getAction() == MotionEvent.ACTION_DOWN
                && (x < 0 || x >= v.getWidth() || y < 0 || y >= v.getHeight()));
        if (outside) {
            popup.popupWindow.dismiss();
            return true;
        }
        return false;
    }
}

/*
 * Uses the same keyboard test as KeyboardButtonListener: the root view must be more than 200
 * pixels taller than the visible frame's bottom. While that holds, it only scrolls contentView so
 * anchorView's bottom edge meets the visible bottom, and it changes no button visibility.
 */
package com.zalrolio.module.user.ui.account.keyboard;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;

final class KeyboardScrollListener implements ViewTreeObserver.OnGlobalLayoutListener
{
    final View contentView;
    final View anchorView;

    KeyboardScrollListener(View contentView,View anchorView)
    {
        this.contentView = contentView;
        this.anchorView = anchorView;
    }



    @Override
    public void onGlobalLayout() {
        Rect r = new Rect();
        contentView.getWindowVisibleDisplayFrame(r);
        int screenHeight = contentView.getRootView().getHeight();
        int keypadHeight = screenHeight - r.bottom;
        if (keypadHeight > 200) {
            int padding = keypadHeight - (screenHeight - (int)anchorView.getY() - anchorView.getHeight());
            // When padding is zero or negative the anchor already clears the keyboard, so no
            // scroll is issued and any earlier offset stays.
            if (padding > 0)
                contentView.scrollTo(0, padding);
        } else {
            contentView.scrollTo(0, 0);
        }
    }

}

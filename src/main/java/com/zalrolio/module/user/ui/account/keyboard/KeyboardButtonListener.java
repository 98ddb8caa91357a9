/*
 * Detects the soft keyboard on each global layout pass and reacts in two ways. It scrolls the
 * content so the secondary button stays above the keyboard, and it tells DualButton which button
 * to show.
 */
package com.zalrolio.module.user.ui.account.keyboard;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;

class KeyboardButtonListener implements ViewTreeObserver.OnGlobalLayoutListener{

    final View contentView;
    final DualButton buttons;

    KeyboardButtonListener(DualButton buttons,View contentView){
        this.buttons = buttons;
        this.contentView = contentView;
    }



    @Override
    public void onGlobalLayout() {
        Rect r = new Rect();
        contentView.getWindowVisibleDisplayFrame(r);
        int screenHeight = contentView.getRootView().getHeight();
        int keypadHeight = screenHeight - r.bottom;
        if (keypadHeight > 200) { // keyboard is opened
            // Example: screen height 1920 and visible bottom 1100 give a keypad height of 820. A
            // secondary button with getY 1600 and height 120 leaves 200 below it, so padding is
            // 620, which scrolls the button's bottom edge from 1720 up to 1100.
            int padding = keypadHeight - (screenHeight - (int)buttons.secondaryButton.getY() - buttons.secondaryButton.getHeight());
            if (padding > 0)
                contentView.scrollTo(0, padding);
            buttons.selectButton(true);
        }else { // keyboard is closed
            contentView.scrollTo(0, 0);
            buttons.selectButton(false);
        }
    }
}

/*
 * Closes the helper's popup window when the back key reaches the content view.
 */
package com.zalrolio.common.widget;

import android.view.KeyEvent;
import android.view.View;

class BackKeyListener implements View.OnKeyListener {
    final PopupHelper popup;

    BackKeyListener(PopupHelper popup) {
        this.popup = popup;
    }

    @Override public boolean onKey(View v, int keyCode, KeyEvent event) {
        if (keyCode ==KeyEvent. KEYCODE_BACK){
            popup.popupWindow.dismiss();
            // Returning true consumes the back key. Any other key returns false, so normal
            // handling continues.
            return true;
        }
        return false;
    }
}

/*
 * Receives soft keyboard show and hide changes from ImmersionBar for PrepareActivity and takes no
 * action on them.
 */
package com.yuyh.library.imgsel.ui;

import com.gyf.barlibrary.OnKeyboardListener;

class NavigationBarListener implements OnKeyboardListener {

    final PrepareActivity activity;

    NavigationBarListener(PrepareActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onKeyboardChange(boolean isKeyboardShowing, int keyboardHeight) {

    }
}

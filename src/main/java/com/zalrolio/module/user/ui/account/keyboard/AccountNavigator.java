package com.zalrolio.module.user.ui.account.keyboard;

import android.app.Activity;
import android.view.View;

import app.util.KeyboardUtils;

/**
 * Keyboard handling of the account screens: hide it on a touch outside the inputs, and keep an
 * anchor view above it while it is open.
 */
public class AccountNavigator {

    public static void hideKeyboard(Activity activity) {
        View focus = activity.getCurrentFocus();
        KeyboardUtils.hideKeyboard(focus != null ? focus : activity.getWindow().getDecorView());
    }

    public static void setupKeyboardLayout(View contentView, View anchorView) {
        contentView.getViewTreeObserver().addOnGlobalLayoutListener(new KeyboardScrollListener(contentView, anchorView));
    }
}

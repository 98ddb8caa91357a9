/*
 * Thin wrappers over app.util.KeyboardUtils; the context argument is accepted but ignored, and
 * only the view is passed on.
 */
package com.zalrolio.module_chat.util;

import android.content.Context;
import android.view.View;

import app.util.KeyboardUtils;

public class KeyboardUtil {

    public static void hideKeyboard(Context context, View view) {
        KeyboardUtils.hideKeyboard(view);
    }

    public static void showKeyboard(Context context, View view) {
        KeyboardUtils.showKeyboard(view);
    }
}

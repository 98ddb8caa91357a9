/*
 * Returns the platform status_bar_height dimension in pixels, or 0 when the lookup finds no
 * resource id.
 */
package com.zalrolio.module_chat.util;

import android.content.Context;

public class StatusBarUtils {

    public static int getStatusBarHeight(Context context) {
        int id = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? context.getResources().getDimensionPixelSize(id) : 0;
    }
}

/*
 * Returns the screen width in pixels by delegating to ScreenUtils.
 */
package com.zalrolio.module_chat.util;

import android.content.Context;

public class DisplayUtils {

    public static int getScreenWidth(Context context) {
        return ScreenUtils.getScreenWidth(context);
    }
}

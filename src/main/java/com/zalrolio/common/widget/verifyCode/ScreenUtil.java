/*
 * Caches the screen width and height in static fields, reading display metrics from the window
 * manager on first use.
 */
package com.zalrolio.common.widget.verifyCode;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.WindowManager;

/**
 * destination: 获取屏幕宽高
 */

public class ScreenUtil {

    private static int screenWidth = 0;
    private static int screenHeight = 0;

    public static int getScreenWidth(Context context) {

        // Zero means not yet read; after that the cached width is returned unchanged until
        // updateDisplayMetrics is called again.
        if (screenWidth <= 0) {

            updateDisplayMetrics(context);
        }
        return screenWidth;
    }

    public static void updateDisplayMetrics(Context context) {
        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);

        DisplayMetrics dm = new DisplayMetrics();
        windowManager.getDefaultDisplay().getMetrics(dm);

        screenHeight = dm.heightPixels;
        screenWidth = dm.widthPixels;
    }
}

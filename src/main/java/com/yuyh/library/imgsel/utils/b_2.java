/*
 * Converts dp to pixels by screen density, rounding half up: 10 dp at density 2.75 is 27.5, plus
 * 0.5 is 28.0, truncated to 28.
 */
package com.yuyh.library.imgsel.utils;

import android.content.Context;

/**
 * dp to pixels.
 */
public class b_2 {

    public static int a(Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}

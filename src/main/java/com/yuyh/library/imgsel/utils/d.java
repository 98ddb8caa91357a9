/*
 * Writes debug lines under one fixed tag. The two-argument form appends the value's string form to
 * the message.
 */
package com.yuyh.library.imgsel.utils;

import android.util.Log;

/**
 * 图片选择库的日志工具（调用处都用这个名字）
 */
public class d {

    private static final String TAG = "ImgSel";

    public static void b(String msg) {
        Log.d(TAG, msg);
    }

    public static void b(String msg, Object value) {
        Log.d(TAG, msg + value);
    }
}

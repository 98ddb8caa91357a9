/*
 * Hands each call straight to StorageUtils: a() for the card check, a(Context) for the cache
 * directory path and b(String) for the video test.
 */
package com.yuyh.library.imgsel.utils;

import android.content.Context;

/**
 * StorageUtils under the name some screens use.
 */
public class c_2 {

    public static boolean a() {
        return StorageUtils.isSDCardAvailable();
    }

    public static String a(Context context) {
        return StorageUtils.getStorageDir(context);
    }

    public static boolean b(String path) {
        return StorageUtils.isVideo(path);
    }
}

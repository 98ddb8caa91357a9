/*
 * Picks a cache directory and tests file names for a video type. getStorageDir uses the external
 * cache only when the card is mounted and that directory exists, and falls back to the internal
 * cache otherwise.
 */
package com.yuyh.library.imgsel.utils;

import android.content.Context;
import android.os.Environment;

import java.net.URLConnection;

/**
 * 存储工具：SD 卡是否可用、缓存目录、是否视频文件
 */
public class StorageUtils {

    public static boolean isSDCardAvailable() {
        return Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());
    }

    /**
     * 外部缓存目录（SD 卡可用时），否则内部缓存目录
     */
    public static String getStorageDir(Context context) {
        // getExternalCacheDir can return null even while the card is mounted, so both checks must
        // pass before getPath is called.
        if (isSDCardAvailable() && context.getExternalCacheDir() != null) {
            return context.getExternalCacheDir().getPath();
        }
        return context.getCacheDir().getPath();
    }

    /**
     * 按文件名的扩展名判断，如 "a.mp4"
     */
    public static boolean isVideo(String path) {
        // Only the name's extension is read. An unknown extension gives null, so the method
        // returns false.
        String type = URLConnection.guessContentTypeFromName(path);
        return type != null && type.startsWith("video/");
    }
}

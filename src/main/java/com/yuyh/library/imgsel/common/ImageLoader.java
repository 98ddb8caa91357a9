/*
 * How the picker draws an image file into an ImageView; the grid and the album list call it
 * through ISNav.
 */
package com.yuyh.library.imgsel.common;

import android.content.Context;
import android.widget.ImageView;

/**
 * 图片选择库加载图片的方式，由应用在启动时交给 ISNav
 */
public interface ImageLoader {

    void displayImage(Context context, String path, ImageView imageView);
}

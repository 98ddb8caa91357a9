/*
 * Receives a combined bitmap and puts it into the given ImageView through ImageLoader2.
 */
package com.zalrolio.common.utils.helper;

import app.util.ImageLoader2;

import android.graphics.Bitmap;
import android.widget.ImageView;

final class ImageViewBitmapCallback implements com.othershe.combinebitmap.listener.OnProgressListener {
    final ImageView imageView;

    ImageViewBitmapCallback(final ImageView imageView) {
        this.imageView = imageView;
    }

    @Override
    public void onComplete(final Bitmap bitmap) {
        ImageLoader2.loadBitmap(this.imageView, bitmap);
    }

    @Override
    public void onStart() {
    }
}

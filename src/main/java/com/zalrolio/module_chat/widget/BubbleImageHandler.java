/*
 * On message 1, decodes the resource whose id is held in cachedSize, passes it with maskBitmap
 * through applyBubbleMask and shows the result; any other code is ignored.
 */
package com.zalrolio.module_chat.widget;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Message;

class BubbleImageHandler extends Handler {

    final BubbleImageView bubbleImageView;

    BubbleImageHandler(BubbleImageView bubbleImageView) {
        this.bubbleImageView = bubbleImageView;
    }

    @Override
    public void handleMessage(Message msg) {
        if (msg.what == 1) {
            // decodeResource scales the bitmap for the screen density, and it runs on this
            // handler's looper.
            Bitmap src = BitmapFactory.decodeResource(bubbleImageView.getResources(),
                    bubbleImageView.cachedSize);

            Bitmap mask = bubbleImageView.applyBubbleMask(src, bubbleImageView.maskBitmap);

            bubbleImageView.setImageBitmap(mask);
        }
    }
}

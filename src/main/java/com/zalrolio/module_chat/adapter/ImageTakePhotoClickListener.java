/*
 * Handles a tap on the camera cell by passing the position and image to the selection listener's a
 * call, the same call ImageClickListener makes, but with no file-existence check.
 */
package com.zalrolio.module_chat.adapter;

import android.view.View;

import com.yuyh.library.imgsel.bean.Image;

class ImageTakePhotoClickListener implements View.OnClickListener {
    final ImageSelectAdapter adapter;
    final int                position;
    final Image              image;

    ImageTakePhotoClickListener(ImageSelectAdapter adapter, int position, Image image) {
        this.adapter = adapter;
        this.position = position;
        this.image = image;
    }

    @Override
    public void onClick(View v) {
        if (adapter.selectListener != null) {
            adapter.selectListener.a(position, image);
        }
    }
}

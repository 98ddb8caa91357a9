/*
 * Handles a tap on a whole image cell. If the file at image.path is missing it shows a toast and
 * stops; otherwise it passes the position and image to the selection listener's a call.
 */
package com.zalrolio.module_chat.adapter;

import android.view.View;
import android.widget.Toast;

import com.yuyh.library.imgsel.bean.Image;

import java.io.File;

class ImageClickListener implements View.OnClickListener {
    final ImageSelectAdapter adapter;
    final Image              image;
    final int                position;

    ImageClickListener(ImageSelectAdapter adapter, Image image, int position) {
        this.adapter = adapter;
        this.image = image;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        File imageFile = new File(image.path);
        if (!imageFile.exists()) {
            Toast.makeText(adapter.mContext, "此文件不存在", Toast.LENGTH_SHORT).show();
            return;
        }
        // The file test runs before the null-listener test, so the toast appears even when no
        // listener is set.
        if (adapter.selectListener != null) {
            adapter.selectListener.a(position, image);
        }
    }
}

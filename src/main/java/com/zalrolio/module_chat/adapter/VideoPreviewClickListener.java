/*
 * Opens the image selector library's PrepareActivity from the pager's activity. It passes the path
 * of the Image at the position fixed at creation, read from the shared list when the tap happens.
 */
package com.zalrolio.module_chat.adapter;

import android.content.Intent;
import android.view.View;

import com.yuyh.library.imgsel.ui.PrepareActivity;

class VideoPreviewClickListener implements View.OnClickListener {
    final ImagePagerAdapter adapter;
    final int position;

    VideoPreviewClickListener(ImagePagerAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }
    @Override
    public void onClick(View v) {
        Intent intent = new Intent(adapter.activity, PrepareActivity.class);
        intent.putExtra("VIDEO_PATH", adapter.images.get(position).getPath());
        adapter.activity.startActivity(intent);
    }
}

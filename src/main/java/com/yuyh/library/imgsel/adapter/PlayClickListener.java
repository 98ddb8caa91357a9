/*
 * Starts PrepareActivity for the page this listener was made for, passing that page's path under
 * PrepareActivity.VIDEO_PATH.
 */
package com.yuyh.library.imgsel.adapter;

import android.content.Intent;
import android.view.View;

import com.yuyh.library.imgsel.ui.PrepareActivity;

/**
 * Plays the video of a preview page full screen.
 */
class PlayClickListener implements View.OnClickListener {

    final PreviewPagerAdapter pagerAdapter;
    final int position;

    PlayClickListener(PreviewPagerAdapter pagerAdapter, int position) {
        this.pagerAdapter = pagerAdapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        // The path is looked up at tap time, using the position fixed when the listener was made.
        String path = pagerAdapter.pagePath(position);
        pagerAdapter.activity.startActivity(new Intent(pagerAdapter.activity, PrepareActivity.class)
                .putExtra(PrepareActivity.VIDEO_PATH, path));
    }
}

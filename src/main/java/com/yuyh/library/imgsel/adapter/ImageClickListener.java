/*
 * Forwards a tap on a preview page's image to the adapter's click callback, passing the page
 * position and the Image found with the same needCamera offset the adapter uses.
 */
package com.yuyh.library.imgsel.adapter;

import android.view.View;

import com.yuyh.library.imgsel.bean.Image;

class ImageClickListener implements View.OnClickListener {

    final PreviewPagerAdapter pagerAdapter;
    final int position;

    ImageClickListener(PreviewPagerAdapter pagerAdapter, int position) {
        this.pagerAdapter = pagerAdapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        if (pagerAdapter.callback != null)
            pagerAdapter.callback.onItemClick(position, pagerAdapter.images.get(pagerAdapter.config.needCamera ? position + 1 : position));
    }
}

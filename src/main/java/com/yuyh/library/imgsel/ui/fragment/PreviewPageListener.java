package com.yuyh.library.imgsel.ui.fragment;

import android.support.v4.view.ViewPager;

/**
 * Tells the screen which page of the preview is shown.
 */
class PreviewPageListener extends ViewPager.SimpleOnPageChangeListener {

    final ImageGridFragment fragment;

    PreviewPageListener(ImageGridFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onPageSelected(int position) {
        fragment.showPreviewPage(position);
    }
}

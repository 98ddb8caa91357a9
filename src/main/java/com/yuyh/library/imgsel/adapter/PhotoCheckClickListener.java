package com.yuyh.library.imgsel.adapter;

import android.view.View;

import com.yuyh.library.imgsel.R;

/**
 * The check mark on a preview page toggles the page shown, as the check in the title bar does.
 */
class PhotoCheckClickListener implements View.OnClickListener {

    final PreviewPagerAdapter pagerAdapter;

    PhotoCheckClickListener(PreviewPagerAdapter pagerAdapter) {
        this.pagerAdapter = pagerAdapter;
    }

    @Override
    public void onClick(View v) {
        View check = pagerAdapter.activity.findViewById(R.id.check_layout);
        if (check != null) {
            check.performClick();
        }
    }
}

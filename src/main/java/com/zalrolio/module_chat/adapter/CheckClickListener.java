/*
 * Click handler for a pager page's check icon; it holds its ImagePagerAdapter and takes no action
 * when clicked.
 */
package com.zalrolio.module_chat.adapter;

import android.view.View;

class CheckClickListener implements View.OnClickListener {
    final ImagePagerAdapter adapter;

    CheckClickListener(ImagePagerAdapter adapter) {
        this.adapter = adapter;
    }
    @Override
    public void onClick(View v) {

    }
}

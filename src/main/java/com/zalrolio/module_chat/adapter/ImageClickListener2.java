/*
 * Passes a tap on a pager page's image, together with the position fixed at creation and the Image
 * at that position, to the pager's listener; nothing happens while no listener is set.
 */
package com.zalrolio.module_chat.adapter;

import android.view.View;

class ImageClickListener2 implements View.OnClickListener {
    final ImagePagerAdapter adapter;
    final int position;

    ImageClickListener2(ImagePagerAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }
    @Override
    public void onClick(View v) {
        if (adapter.listener != null)
            adapter.listener.a(position, adapter.images.get(position));
    }
}

/*
 * Connects the grid adapter's c_2 callbacks to the fragment: a cell tap goes to onCellClicked, and
 * a check-mark tap goes to toggle, whose 1 or 0 tells the adapter whether to redraw.
 */
package com.yuyh.library.imgsel.ui.fragment;

import com.yuyh.library.imgsel.bean.Image;
import com.yuyh.library.imgsel.common.c_2;

/**
 * The grid's cell and check-mark taps, handed to the fragment.
 */
class GridCellListener implements c_2 {

    final ImageGridFragment fragment;

    GridCellListener(ImageGridFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void a(int position, Image image) {
        fragment.onCellClicked(position, image);
    }

    @Override
    public int b(int position, Image image) {
        return fragment.toggle(image);
    }
}

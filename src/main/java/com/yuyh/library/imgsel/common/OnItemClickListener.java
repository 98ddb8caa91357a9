package com.yuyh.library.imgsel.common;

import com.yuyh.library.imgsel.bean.Image;

/**
 * A tap on a preview page.
 */
public interface OnItemClickListener {

    void onItemClick(int position, Image image);
}

package com.yuyh.library.imgsel.common;

import com.yuyh.library.imgsel.bean.Image;

/**
 * Grid cell listener: a(position, image) for a tap on the cell, b(position, image) for a tap on its
 * check mark, answering 1 when the selection changed and 0 when it was refused.
 */
public interface c_2 {

    void a(int position, Image image);

    int b(int position, Image image);
}

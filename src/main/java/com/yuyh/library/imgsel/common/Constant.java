package com.yuyh.library.imgsel.common;

/**
 * SelectedImages under the name some screens use: Constant.imageList is SelectedImages.imageList.
 */
public class Constant extends SelectedImages {
}

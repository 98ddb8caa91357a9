package com.yuyh.library.imgsel.common;

import java.io.File;

/**
 * What the picker's lists report to the screen that hosts them.
 */
public interface Callback {

    void onCameraShot(File imageFile);

    /**
     * color is the bar colour ("#FFFFFF" for the grid, dark for a preview); trueTag the path shown.
     */
    void onChangeImmersionBar(String color, String trueTag);

    void onPreviewChanged(String trueTag, int position, int total, boolean fromChooseItem);

    void onSingleImageSelected(String path);

    void onImageSelected(String path);

    void onImageUnselected(String path);
}

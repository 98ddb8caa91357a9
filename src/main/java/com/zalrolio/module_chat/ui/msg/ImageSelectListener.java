package com.zalrolio.module_chat.ui.msg;

import com.yuyh.library.imgsel.bean.Image;
import com.yuyh.library.imgsel.common.c_2;

class ImageSelectListener implements c_2{
    final PreviewLoaderCallbacks callbacks;
    ImageSelectListener(PreviewLoaderCallbacks callbacks){
        this.callbacks=callbacks;
    }
    @Override
    public void a(int position, Image item) {

    }

    /**
     * Hands the position and item to the activity.s hasImage and returns its answer unchanged.
     */
    @Override
    public int b(int position, Image item) {
       return callbacks.activity.hasImage(position,item);
    }
}

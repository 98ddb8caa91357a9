/*
 * Holds the camera options that ISCameraActivity reads from its Intent: whether to crop the photo,
 * plus the crop's aspect ratio and output size. Builder fills one instance, and build returns that
 * very instance, so one Builder yields one config. Each single-letter method forwards to its
 * full-named twin.
 */
package com.yuyh.library.imgsel.config;

import java.io.Serializable;

/**
 * 拍照的配置：是否裁剪及裁剪尺寸。Builder 的方法在调用处有两种名字，两者等同。
 */
public class ISCameraConfig implements Serializable {

    public boolean needCrop;
    /**
     * Defaults give a square 400 by 400 crop unless cropSize changes them.
     */
    public int aspectX = 1;
    public int aspectY = 1;
    public int outputX = 400;
    public int outputY = 400;

    public static class Builder {
        private final ISCameraConfig config = new ISCameraConfig();

        public Builder needCrop(boolean needCrop) {
            config.needCrop = needCrop;
            return this;
        }

        public Builder a(boolean needCrop) {
            return needCrop(needCrop);
        }

        public Builder cropSize(int aspectX, int aspectY, int outputX, int outputY) {
            config.aspectX = aspectX;
            config.aspectY = aspectY;
            config.outputX = outputX;
            config.outputY = outputY;
            return this;
        }

        public Builder a(int aspectX, int aspectY, int outputX, int outputY) {
            return cropSize(aspectX, aspectY, outputX, outputY);
        }

        public ISCameraConfig build() {
            return config;
        }

        public ISCameraConfig a() {
            return build();
        }
    }
}

/*
 * Holds the list picker's options, which the grid, its adapter and the album screens read from the
 * hosting activity: single or multi-select, the maximum count, the camera cell, cropping and the
 * title bar's look. Builder writes into one instance, and build hands back that same object, so a
 * later Builder call still changes a config already built. Single-letter methods forward to
 * full-named ones and are told apart by parameter type: a(boolean) is multiSelect, a(int) is
 * backResId, a(String) is title, and a with four ints is cropSize.
 */
package com.yuyh.library.imgsel.config;

import android.graphics.Color;

import java.io.Serializable;

/**
 * 图片列表选择的配置。Builder 的方法在调用处有两种名字（完整名和单字母名），两者等同。
 */
public class ISListConfig implements Serializable {

    /**
     * Defaults: multi-select of up to 9 items, with the camera cell first.
     */
    public boolean multiSelect = true;
    public boolean rememberSelected = true;
    /**
     * Selecting stops once the selection holds maxNum paths: with 9 selected and a limit of 9, a
     * tenth tap on a check mark is refused with a message, and nothing changes.
     */
    public int maxNum = 9;
    /**
     * When true, position 0 of the grid is the camera cell and real items start at position 1, so
     * a grid position is one more than its preview page.
     */
    public boolean needCamera = true;
    public boolean needCrop;
    public int aspectX = 1;
    public int aspectY = 1;
    public int outputX = 400;
    public int outputY = 400;
    /**
     * Name given to the folder that holds every item; the default reads "all images".
     */
    public String title = "所有图片";
    public int titleColor = Color.BLACK;
    public int titleBgColor = Color.WHITE;
    public int titleBarHeight;
    public int backResId;
    /**
     * 3: the confirm control is the text button; any other value: the send icon.
     */
    public int confirmMode;
    public boolean showCheckBox = true;

    public static class Builder {
        private final ISListConfig config = new ISListConfig();

        public Builder multiSelect(boolean multiSelect) {
            config.multiSelect = multiSelect;
            return this;
        }

        public Builder a(boolean multiSelect) {
            return multiSelect(multiSelect);
        }

        public Builder rememberSelected(boolean rememberSelected) {
            config.rememberSelected = rememberSelected;
            return this;
        }

        public Builder d(boolean rememberSelected) {
            return rememberSelected(rememberSelected);
        }

        public Builder needCamera(boolean needCamera) {
            config.needCamera = needCamera;
            return this;
        }

        public Builder b(boolean needCamera) {
            return needCamera(needCamera);
        }

        public Builder needCrop(boolean needCrop) {
            config.needCrop = needCrop;
            return this;
        }

        public Builder c(boolean needCrop) {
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

        public Builder maxNum(int maxNum) {
            config.maxNum = maxNum;
            return this;
        }

        public Builder b(int maxNum) {
            return maxNum(maxNum);
        }

        public Builder titleBgColor(int color) {
            config.titleBgColor = color;
            return this;
        }

        /**
         * d(int) sets the title background, while d(boolean) sets rememberSelected.
         */
        public Builder d(int color) {
            return titleBgColor(color);
        }

        public Builder backResId(int backResId) {
            config.backResId = backResId;
            return this;
        }

        public Builder a(int backResId) {
            return backResId(backResId);
        }

        public Builder title(String title) {
            config.title = title;
            return this;
        }

        public Builder a(String title) {
            return title(title);
        }

        public Builder confirmMode(int confirmMode) {
            config.confirmMode = confirmMode;
            return this;
        }

        public Builder c(int confirmMode) {
            return confirmMode(confirmMode);
        }

        /**
         * Returns the builder's own instance, not a copy; calling build twice gives the same
         * object.
         */
        public ISListConfig build() {
            return config;
        }

        public ISListConfig a() {
            return build();
        }
    }
}

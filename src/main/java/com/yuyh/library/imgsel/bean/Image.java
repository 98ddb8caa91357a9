/*
 * One image or video, identified by its file path and display name. It is Serializable so it can
 * travel in an Intent or a Bundle.
 */
package com.yuyh.library.imgsel.bean;

import java.io.Serializable;

/**
 * 一张图片或一段视频：文件路径和显示名
 */
public class Image implements Serializable {

    public String path;
    public String name;

    public Image(String path, String name) {
        this.path = path;
        this.name = name;
    }

    public String getPath() {
        return path;
    }

    /**
     * Thumbnails are loaded from the file itself.
     */
    public String getThumbPath() {
        return path;
    }
}

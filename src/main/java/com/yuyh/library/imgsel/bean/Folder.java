/*
 * One album: its directory name and path, its cover and its items. The folder holding every item
 * has no path.
 */
package com.yuyh.library.imgsel.bean;

import java.util.List;

/**
 * 一个相册：所在目录、名字、封面和其中的图片
 */
public class Folder {

    public String name;
    public String path;
    public Image cover;
    public List<Image> images;
}

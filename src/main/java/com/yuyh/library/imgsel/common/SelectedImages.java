/*
 * One static list of selected paths, kept in the order they were picked, which is the order shown
 * as numbers on grid cells.
 */
package com.yuyh.library.imgsel.common;

import java.util.ArrayList;

/**
 * 当前已选图片的路径
 */
public class SelectedImages {

    public static ArrayList<String> imageList = new ArrayList<>();
}

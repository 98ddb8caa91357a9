package com.yuyh.library.imgsel.common;

import java.util.ArrayList;

/**
 * The selection under the name some screens use: a is the same list as SelectedImages.imageList;
 * b holds the files picked in the file selector.
 */
public class a_2 {

    public static ArrayList<String> a = SelectedImages.imageList;

    public static ArrayList<String> b = new ArrayList<>();
}

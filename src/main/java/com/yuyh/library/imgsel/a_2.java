package com.yuyh.library.imgsel;

/**
 * ISNav under the name some screens use: a() is ISNav.getInstance().
 */
public class a_2 {

    public static ISNav a() {
        return ISNav.getInstance();
    }
}

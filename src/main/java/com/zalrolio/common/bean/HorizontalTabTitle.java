/*
 * Holds one title string, with a getter and no setter.
 */
package com.zalrolio.common.bean;

/**
 * 横向标签页的标题
 */
public class HorizontalTabTitle {
    private String title;

    public String getTitle() {
        return title;
    }
}

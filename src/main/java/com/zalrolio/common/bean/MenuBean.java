package com.zalrolio.common.bean;

/**
 * One menu entry: a title and the drawable resource id that shows it.
 */
public class MenuBean {
    private String title;
    private int id;

    public MenuBean(String title, int id) {
        this.title = title;
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public int getId() {
        return id;
    }
}

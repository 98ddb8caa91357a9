package com.zalrolio.common.bean;

/**
 * One reason in the report screen's list: its index and its text.
 */
public class ReportChatBean {
    private final int id;
    private final String name;

    public ReportChatBean(int id, String name) {
        this.id = id;
        this.name = name;
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}

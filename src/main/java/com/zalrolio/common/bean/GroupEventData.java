/*
 * Pairs a group id with a title; the constructor takes the id first, even though the title field
 * is declared first.
 */
package com.zalrolio.common.bean;

public class GroupEventData {
    private String title;
    private long groupId;

    public GroupEventData(long groupId, String title) {
        this.title = title;
        this.groupId = groupId;
    }

    public long getGroupId() {
        return groupId;
    }

    public String getTitle() {
        return title;
    }

    public void setGroupId(long groupId) {
        this.groupId = groupId;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}

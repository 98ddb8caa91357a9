/*
 * Fixed menu row for the indexable list: an icon resource id, a title and an unread count. The
 * list indexes it by title, and setFieldIndexBy overwrites that same title.
 */
package com.zalrolio.common.bean;

import me.yokeyword.indexablerv.IndexableEntity;

/**
 * 右侧的 index 分组名称
 */

public class IndexMenu implements IndexableEntity {
    private int avatarId;
    private String title;
    /**
     * The constructor does not set this, so it starts at 0 until setUnRead is called.
     */
    private int unRead;

    public IndexMenu(int avatarId, String title) {
        this.avatarId = avatarId;
        this.title = title;
    }

    public int getAvatarId() {
        return avatarId;
    }

    @Override
    public String getFieldIndexBy() {
        return title;
    }

    public String getTitle() {
        return title;
    }

    public int getUnRead() {
        return unRead;
    }

    public void setAvatarId(int avatarId) {
        this.avatarId = avatarId;
    }

    @Override
    public void setFieldIndexBy(String indexField) {
        this.title = indexField;
    }

    @Override
    public void setFieldPinyinIndexBy(String pinyin) {
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setUnRead(int unRead) {
        this.unRead = unRead;
    }


}

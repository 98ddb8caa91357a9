/*
 * Serializable wrapper around a list of blacklist entries. Each nested BlacklistsBean holds an int
 * type code, a long IM id, a nickname, an avatar and a friend nickname, all set and read without
 * checks.
 */
package com.zalrolio.common.bean;

import com.zalrolio.common.base.bean.BaseBean;

import java.util.List;

/**
 * 黑名单
 */

public class BlackList extends BaseBean{

    /**
     * Stays null until setBlacklists is called, because no empty list is created by default.
     */
    private List<BlacklistsBean> blacklists;

    public List<BlacklistsBean> getBlacklists() {
        return blacklists;
    }

    public void setBlacklists(List<BlacklistsBean> blacklists) {
        this.blacklists = blacklists;
    }

    @Override
    public String toString() {
        // Each entry prints through the default Object toString, since BlacklistsBean does not
        // override it.
        return "BlackList{" +
                "blacklists=" + blacklists +
                '}';
    }

    /**
     * Does not extend BaseBean, unlike the outer class.
     */
    public static class BlacklistsBean {

        /**
         * An int code stored as given; no values are defined for it here.
         */
        private int blacklist_type;
        /**
         * A primitive long, so an entry that never gets an id reads as 0.
         */
        private long im_id;
        private String nickname;
        private String avatar;
        private String friend_nickname;

        public String getAvatar() {
            return avatar;
        }

        public int getBlacklist_type() {
            return blacklist_type;
        }

        public String getFriend_nickname() {
            return friend_nickname;
        }

        public long getIm_id() {
            return im_id;
        }

        public String getNickname() {
            return nickname;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }

        public void setBlacklist_type(int blacklist_type) {
            this.blacklist_type = blacklist_type;
        }

        public void setFriend_nickname(String friend_nickname) {
            this.friend_nickname = friend_nickname;
        }

        public void setIm_id(long im_id) {
            this.im_id = im_id;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

    }
}

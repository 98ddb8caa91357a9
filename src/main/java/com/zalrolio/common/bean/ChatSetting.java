/*
 * Serializable wrapper for a list of per-conversation setting entries. Each SettingsBean
 * identifies a conversation by object_id and chat_type and carries top and mute as ints.
 */
package com.zalrolio.common.bean;

import com.zalrolio.common.base.bean.BaseBean;

import java.util.List;

/**
 * 免打扰 置顶 设置
 */

public class ChatSetting extends BaseBean {

    /**
     * Stays null until setSettings is called.
     */
    private List<SettingsBean> settings;

    public List<SettingsBean> getSettings() {
        return settings;
    }

    public void setSettings(List<SettingsBean> settings) {
        this.settings = settings;
    }

    public static class SettingsBean {

        private long object_id;
        private int chat_type;
        /**
         * top and mute are ints, not booleans, and the setters accept any value without checking a
         * range.
         */
        private int top;
        private int mute;

        public int getChat_type() {
            return chat_type;
        }

        public int getMute() {
            return mute;
        }

        public long getObject_id() {
            return object_id;
        }

        public int getTop() {
            return top;
        }

        public void setChat_type(int chat_type) {
            this.chat_type = chat_type;
        }

        public void setMute(int mute) {
            this.mute = mute;
        }

        public void setObject_id(long object_id) {
            this.object_id = object_id;
        }

        public void setTop(int top) {
            this.top = top;
        }
    }
}

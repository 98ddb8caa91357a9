/*
 * Holds a response made of a login request id and three nested blocks: contact and group blocks
 * that each carry one int named list, and a settings block with two ints. The nested classes are
 * static, so each can be built and filled on its own and then attached through the outer setters.
 * Nothing links the parts or checks them.
 */
package com.zalrolio.common.bean;

public class ResResponse {

    private ContactsBean contacts;
    private GroupsBean groups;
    /**
     * Kept as a String and null until set; the underscore form carries into the getter and setter
     * names, as in getLogin_request_id.
     */
    private String login_request_id;
    private SettingsBean settings;

    public ContactsBean getContacts() {
        return contacts;
    }

    public GroupsBean getGroups() {
        return groups;
    }

    public String getLogin_request_id() {
        return login_request_id;
    }

    public SettingsBean getSettings() {
        return settings;
    }

    public void setContacts(ContactsBean contacts) {
        this.contacts = contacts;
    }

    public void setGroups(GroupsBean groups) {
        this.groups = groups;
    }

    public void setLogin_request_id(String login_request_id) {
        this.login_request_id = login_request_id;
    }

    public void setSettings(SettingsBean settings) {
        this.settings = settings;
    }

    public static class SettingsBean {

        /**
         * Both ints read 0 when never set, so an unset value and a real zero look the same.
         */
        private int chat;
        private int setting;

        public int getChat() {
            return chat;
        }

        public int getSetting() {
            return setting;
        }

        public void setChat(int chat) {
            this.chat = chat;
        }

        public void setSetting(int setting) {
            this.setting = setting;
        }
    }

    public static class GroupsBean {

        private int list;

        public int getList() {
            return list;
        }

        public void setList(int list) {
            this.list = list;
        }
    }

    public static class ContactsBean {

        private int list;

        public int getList() {
            return list;
        }

        public void setList(int list) {
            this.list = list;
        }
    }
}

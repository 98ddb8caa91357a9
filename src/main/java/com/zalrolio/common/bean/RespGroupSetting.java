/*
 * Wraps one group settings block made of six int fields. The outer setting stays null until
 * setSetting is called, so callers must check it before reading any value.
 */
package com.zalrolio.common.bean;

public class RespGroupSetting {

    private SettingBean setting;

    public SettingBean getSetting() {
        return setting;
    }

    public void setSetting(SettingBean setting) {
        this.setting = setting;
    }

    public static class SettingBean {
        /**
         * All six values are ints with no range check, so a value such as 2 or -1 is stored as
         * given, and a missing one reads 0.
         */
        private int add_group_type;
        private int add_in_group;
        /**
         * invite and invite_way are stored independently; setting one does not change the other.
         */
        private int invite;
        private int invite_way;
        /**
         * no_speaking here is an int, while RespMemberSet.SettingBean stores no_speaking as a
         * long.
         */
        private int no_speaking;
        private int public_group;

        public int getAdd_group_type() {
            return add_group_type;
        }

        public int getAdd_in_group() {
            return add_in_group;
        }

        public int getInvite() {
            return invite;
        }

        public int getInvite_way() {
            return invite_way;
        }

        public int getNo_speaking() {
            return no_speaking;
        }

        public int getPublic_group() {
            return public_group;
        }

        public void setAdd_group_type(int add_group_type) {
            this.add_group_type = add_group_type;
        }

        public void setAdd_in_group(int add_in_group) {
            this.add_in_group = add_in_group;
        }

        public void setInvite(int invite) {
            this.invite = invite;
        }

        public void setInvite_way(int invite_way) {
            this.invite_way = invite_way;
        }

        public void setNo_speaking(int no_speaking) {
            this.no_speaking = no_speaking;
        }

        public void setPublic_group(int public_group) {
            this.public_group = public_group;
        }
    }
}

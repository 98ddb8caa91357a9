/*
 * Wraps one SettingBean in an outer type that extends BaseBean and only stores and returns the
 * reference. The SettingBean holds an id, an im_id and four int settings.
 */
package com.zalrolio.common.bean;

import com.zalrolio.common.base.bean.BaseBean;

public class PrivacySetting extends BaseBean {

    private SettingBean setting;

    public SettingBean getSetting() {
        return setting;
    }

    public void setSetting(SettingBean setting) {
        this.setting = setting;
    }

    /**
     * Every field is primitive, so a setting that was never filled reads as 0 and cannot be told
     * apart from an explicit 0. The code gives no meaning to particular values and checks no
     * range.
     */
    public static class SettingBean {

        private int add_verify;
        private int id;
        /**
         * long, unlike the int id beside it, so only im_id can hold values above 2147483647.
         */
        private long im_id;
        private int search_account;
        private int search_phone;
        private int share_card;

        public int getAdd_verify() {
            return add_verify;
        }

        public int getId() {
            return id;
        }

        public long getIm_id() {
            return im_id;
        }

        public int getSearch_account() {
            return search_account;
        }

        public int getSearch_phone() {
            return search_phone;
        }

        public int getShare_card() {
            return share_card;
        }

        public void setAdd_verify(int add_verify) {
            this.add_verify = add_verify;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setIm_id(long im_id) {
            this.im_id = im_id;
        }

        public void setSearch_account(int search_account) {
            this.search_account = search_account;
        }

        public void setSearch_phone(int search_phone) {
            this.search_phone = search_phone;
        }

        public void setShare_card(int share_card) {
            this.share_card = share_card;
        }
    }
}

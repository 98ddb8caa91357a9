/*
 * Gson-mapped wrapper whose only content is a nested SettingBean with a user id, an IM id and two
 * integer notification flags. Callers read or replace the whole bean through getSetting and
 * setSetting.
 */
package com.zalrolio.module.user.bean;

import com.zalrolio.common.base.bean.BaseBean;
import com.google.gson.annotations.SerializedName;

public class NotifySetting  extends BaseBean {
    private SettingBean setting;
    public static class SettingBean {

        private int user_id;
        /**
         * The JSON key is "switch", which is a reserved Java word, so the field has another name
         * and the annotation maps it back.
         */
        @SerializedName("switch")
        private int switchX;
        private int detail;
        /**
         * This is a long, unlike user_id, so ids beyond the int range fit.
         */
        private long im_id;
        public int getDetail() {
            return detail;
        }
        public long getIm_id() {
            return im_id;
        }
        public int getSwitchX() {
            return switchX;
        }
        public int getUser_id() {
            return user_id;
        }
        public void setDetail(int detail) {
            this.detail = detail;
        }
        public void setIm_id(long im_id) {
            this.im_id = im_id;
        }
        public void setSwitchX(int switchX) {
            this.switchX = switchX;
        }
        public void setUser_id(int user_id) {
            this.user_id = user_id;
        }
    }

    public SettingBean getSetting() {
        return setting;
    }

    public void setSetting(SettingBean setting) {
        this.setting = setting;
    }
}

/*
 * Wraps a per-member setting made of im_id and no_speaking, both long and 0 until set.
 */
package com.zalrolio.common.bean;

public class RespMemberSet {

    /**
     * Package-private rather than private, so other classes in com.zalrolio.common.bean can read
     * or replace it without going through the getter.
     */
    SettingBean setting;

    public SettingBean getSetting() {
        return setting;
    }

    public void setSetting(SettingBean setting) {
        this.setting = setting;
    }

    public static class SettingBean {

        private long im_id;
        private long no_speaking;

        public long getIm_id() {
            return im_id;
        }

        public long getNo_speaking() {
            return no_speaking;
        }

        public void setIm_id(long im_id) {
            this.im_id = im_id;
        }

        public void setNo_speaking(long no_speaking) {
            this.no_speaking = no_speaking;
        }
    }
}

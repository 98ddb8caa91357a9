/*
 * Holds one nearby-people result: an int key and a list of NearbyBean entries. Each NearbyBean
 * describes one user with avatar, distance, im_id, nickname, sex, signature and zone, all set and
 * read through plain getters and setters. NearbyAdapter reads these beans to build list rows.
 */
package com.zalrolio.module_dynamic.bean;

import java.util.List;

public class PeopleNearby {

    private int key;
    /**
     * Stays null until setNearby is called; the getter hands back the stored list reference
     * itself.
     */
    private List<NearbyBean> nearby;

    public int getKey() {
        return key;
    }

    public void setKey(int key) {
        this.key = key;
    }

    public List<NearbyBean> getNearby() {
        return nearby;
    }

    public void setNearby(List<NearbyBean> nearby) {
        this.nearby = nearby;
    }

    /**
     * One nearby user as shown in a single list row.
     */
    public static class NearbyBean {

        /**
         * A path that NearbyAdapter appends directly to the file server address to form the avatar
         * URL.
         */
        private String avatar;
        /**
         * NearbyAdapter treats this as kilometres, showing values below 1 in metres.
         */
        private double distance;
        /**
         * Sent as the "userId" navigation parameter when this user's row is clicked.
         */
        private long im_id;
        private String nickname;
        private String sex;
        private String signature;
        private String zone;

        public String getAvatar() {
            return avatar;
        }

        public double getDistance() {
            return distance;
        }

        public long getIm_id() {
            return im_id;
        }

        public String getNickname() {
            return nickname;
        }

        public String getSex() {
            return sex;
        }

        public String getSignature() {
            return signature;
        }

        public String getZone() {
            return zone;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }

        public void setDistance(double distance) {
            this.distance = distance;
        }

        public void setIm_id(long im_id) {
            this.im_id = im_id;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        public void setSex(String sex) {
            this.sex = sex;
        }

        public void setSignature(String signature) {
            this.signature = signature;
        }

        public void setZone(String zone) {
            this.zone = zone;
        }
    }
}

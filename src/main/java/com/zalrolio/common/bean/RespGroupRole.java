/*
 * Holds a list of role entries, each tying an im_id to a role String and three int settings. The
 * list reference is stored and returned as given, and it is null until setRoles runs.
 */
package com.zalrolio.common.bean;

import java.util.List;

public class RespGroupRole {

    private List<RolesBean> roles;

    public List<RolesBean> getRoles() {
        return roles;
    }

    public void setRoles(List<RolesBean> roles) {
        this.roles = roles;
    }

    public static class RolesBean {

        /**
         * add_in_group, modify_info and no_speaking are ints rather than booleans, so any int
         * value is kept, and each reads 0 when absent.
         */
        private int add_in_group;
        /**
         * im_id is a long, matching the im_id type in RespGroupMember.
         */
        private long im_id;
        private int modify_info;
        private int no_speaking;
        private String role;

        public int getAdd_in_group() {
            return add_in_group;
        }

        public long getIm_id() {
            return im_id;
        }

        public int getModify_info() {
            return modify_info;
        }

        public int getNo_speaking() {
            return no_speaking;
        }

        public String getRole() {
            return role;
        }

        public void setAdd_in_group(int add_in_group) {
            this.add_in_group = add_in_group;
        }

        public void setIm_id(long im_id) {
            this.im_id = im_id;
        }

        public void setModify_info(int modify_info) {
            this.modify_info = modify_info;
        }

        public void setNo_speaking(int no_speaking) {
            this.no_speaking = no_speaking;
        }

        public void setRole(String role) {
            this.role = role;
        }
    }
}

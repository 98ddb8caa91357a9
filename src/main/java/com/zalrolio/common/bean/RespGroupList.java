/*
 * Holds a group list response and turns its entries into local rows. Through compareTo, GroupsBean
 * sorts the groups the user manages ahead of the rest. getGroup copies only the fields the local
 * row keeps.
 */
package com.zalrolio.common.bean;

import com.zalrolio.common.dao.bean.MyGroup;

import java.util.List;

/**
 * 群列表（我的群、公开群）
 */
public class RespGroupList {
    private List<GroupsBean> groups;

    public List<GroupsBean> getGroups() {
        return groups;
    }

    public static class GroupsBean implements Comparable<GroupsBean> {
        private long group_id;
        private String name;
        private String avatar;
        private String role;
        private int count;
        private int is_vip;
        /**
         * Read from the response but has no setter, unlike most fields here.
         */
        private int max_cap;

        public long getGroup_id() {
            return group_id;
        }

        public String getName() {
            return name;
        }

        public String getAvatar() {
            return avatar;
        }

        public String getRole() {
            return role;
        }

        public int getCount() {
            return count;
        }

        public int getIs_vip() {
            return is_vip;
        }

        public int getMax_cap() {
            return max_cap;
        }

        public void setGroup_id(long group_id) {
            this.group_id = group_id;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }

        public void setRole(String role) {
            this.role = role;
        }

        public void setCount(int count) {
            this.count = count;
        }

        public void setIs_vip(int is_vip) {
            this.is_vip = is_vip;
        }

        /**
         * Groups the user manages come first; the order is otherwise kept.
         */
        @Override
        public int compareTo(GroupsBean other) {
            // The arguments are swapped so that true sorts first. If this group is managed and the
            // other is not, compare(false, true) gives -1 and this one goes ahead. Equal roles
            // give 0, so a stable sort such as Collections.sort keeps their original order.
            return Boolean.compare(other.isAdmin(), isAdmin());
        }

        /**
         * Owner and admin count as managing the group.
         */
        public boolean isAdmin() {
            // The constants are on the left, so a null role returns false instead of throwing.
            return "owner".equals(role) || "admin".equals(role);
        }

        /**
         * A new local group row from the list entry.
         */
        public MyGroup getGroup() {
            // Only id, name, avatar and count are copied. Role, is_vip and max_cap are left out.
            MyGroup group = new MyGroup();
            group.setId(group_id);
            group.setTitle(name);
            group.setGroupHead(avatar);
            group.setAmount(count);
            return group;
        }
    }
}

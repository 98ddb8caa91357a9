/*
 * Mutable holder for one phone contact's data: two ints, five strings and a friend flag, each with
 * a plain getter and setter. Nothing is validated, so an unset instance reports 0 for user_id and
 * imid, null for every string and false for is_friend.
 */
package com.zalrolio.module_contact.bean;

public class PhoneContact {

    private int user_id;
    private int imid;
    private String name;
    private String phone;
    private String cn;
    private String friend_nickname;
    private String avatar;
    private boolean is_friend;

    public String getAvatar() {
        return avatar;
    }

    public String getCn() {
        return cn;
    }

    public String getFriend_nickname() {
        return friend_nickname;
    }

    public int getImid() {
        return imid;
    }

    public String getName() {
        return name;
    }

    public String getPhone() {
        return phone;
    }

    public int getUser_id() {
        return user_id;
    }

    /**
     * Named isIs_friend because the JavaBean convention puts "is" in front of the boolean field
     * name is_friend.
     */
    public boolean isIs_friend() {
        return is_friend;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public void setCn(String cn) {this.cn = cn;}

    public void setFriend_nickname(String friend_nickname) {
        this.friend_nickname = friend_nickname;
    }

    public void setImid(int imid) {
        this.imid = imid;
    }

    public void setIs_friend(boolean is_friend) {
        this.is_friend = is_friend;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setUser_id(int user_id) {
        this.user_id = user_id;
    }
}

/*
 * Holds one contact record of strings, longs, ints and three booleans that can be passed through
 * an Android Parcel. writeToParcel writes every field in a fixed order, and CREATOR hands the
 * parcel to the protected constructor, which reads them back in that same order. getFriend copies
 * a subset of the fields into a new Friend from the dao.bean package. Apart from that conversion
 * and the parcel code, every member is a plain getter or setter with no checks, so any field may
 * be null or 0.
 */
package com.zalrolio.common.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.zalrolio.common.dao.bean.Friend;

public class RespUserBean implements Parcelable {
    private String account;
    private String account_alias;
    private String nickname;
    private String country_code;
    private String phone;
    private String sex;
    private String avatar;
    /**
     * Becomes the Friend id in getFriend, and travels through the parcel as a long between avatar
     * and friend_nickname.
     */
    private long im_id;
    /**
     * getFriend stores this as the Friend's memo, while nickname becomes the Friend's nickname.
     */
    private String friend_nickname;
    private boolean is_friend;
    private boolean is_black;
    private boolean is_delete;
    private String add_by;
    private String description;
    private String signature;
    private String address;
    private String add_from;
    private long request_by;
    private String phones;
    private int relation_type;
    private int blacklist_type;

    /**
     * Reads fields in exactly the order writeToParcel writes them. Parcel values carry no names,
     * so adding, removing or reordering a field on one side but not the other shifts every later
     * read onto the wrong value. The constructor is protected, so outside this class and its
     * package, instances come from a parcel only through CREATOR.
     */
    protected RespUserBean(Parcel in) {
        account = in.readString();
        account_alias = in.readString();
        nickname = in.readString();
        country_code = in.readString();
        phone = in.readString();
        sex = in.readString();
        avatar = in.readString();
        im_id = in.readLong();
        friend_nickname = in.readString();
        // Each boolean comes back from one byte: a byte of 1 written for true gives 1 != 0, which
        // is true, and 0 gives false.
        is_friend = in.readByte() != 0;
        is_black = in.readByte() != 0;
        is_delete = in.readByte() != 0;
        add_by = in.readString();
        description = in.readString();
        signature = in.readString();
        address = in.readString();
        add_from = in.readString();
        request_by = in.readLong();
        phones = in.readString();
        relation_type = in.readInt();
        blacklist_type = in.readInt();
    }

    public String getAccount() {
        return account;
    }

    public String getAccount_alias() {
        return account_alias;
    }

    public String getAdd_by() {
        return add_by;
    }

    public String getAdd_from() {
        return add_from;
    }

    public String getAddress() {
        return address;
    }

    public String getAvatar() {
        return avatar;
    }

    public int getBlacklist_type() {
        return blacklist_type;
    }

    public String getCountry_code() {
        return country_code;
    }

    public String getDescription() {
        return description;
    }

    /**
     * Builds a new Friend on every call, and this bean keeps no reference to it. Only im_id,
     * avatar, nickname, friend_nickname (as memo) and phone are copied. beDeleted is set to 0
     * whatever is_delete holds, and every other field is left out.
     */
    public Friend getFriend() {
        Friend friend = new Friend();
        friend.setId(im_id);
        friend.setAvatar(avatar);
        friend.setNickname(nickname);
        friend.setMemo(friend_nickname);
        friend.setPhone(phone);
        friend.setBeDeleted(0);
        return friend;
    }

    public String getFriend_nickname() {
        return friend_nickname;
    }

    public long getIm_id() {
        return im_id;
    }

    public String getNickname() {
        return nickname;
    }

    public String getPhone() {
        return phone;
    }

    public String getPhones() {
        return phones;
    }

    public int getRelation_type() {
        return relation_type;
    }

    public long getRequest_by() {
        return request_by;
    }

    public String getSex() {
        return sex;
    }

    public String getSignature() {
        return signature;
    }

    public boolean isIs_black() {
        return is_black;
    }

    public boolean isIs_delete() {
        return is_delete;
    }

    public boolean isIs_friend() {
        return is_friend;
    }

    public void setAccount(String account) {
        this.account = account;
    }

    public void setAccount_alias(String account_alias) {
        this.account_alias = account_alias;
    }

    public void setAdd_by(String add_by) {
        this.add_by = add_by;
    }

    public void setAdd_from(String add_from) {
        this.add_from = add_from;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public void setBlacklist_type(int blacklist_type) {
        this.blacklist_type = blacklist_type;
    }

    public void setCountry_code(String country_code) {
        this.country_code = country_code;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setFriend_nickname(String friend_nickname) {
        this.friend_nickname = friend_nickname;
    }

    public void setIm_id(long im_id) {
        this.im_id = im_id;
    }

    public void setIs_black(boolean is_black) {
        this.is_black = is_black;
    }

    public void setIs_delete(boolean is_delete) {
        this.is_delete = is_delete;
    }

    public void setIs_friend(boolean is_friend) {
        this.is_friend = is_friend;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setPhones(String phones) {
        this.phones = phones;
    }

    public void setRelation_type(int relation_type) {
        this.relation_type = relation_type;
    }

    public void setRequest_by(long request_by) {
        this.request_by = request_by;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public void setSignature(String signature) {
        this.signature = signature;
    }

    /**
     * Used by Android to rebuild instances: createFromParcel passes the parcel to the protected
     * constructor, and newArray returns an array of the requested size with every slot null.
     */
    public static final Creator<RespUserBean> CREATOR = new Creator<RespUserBean>() {
        @Override
        public RespUserBean createFromParcel(Parcel in) {
            return new RespUserBean(in);
        }

        @Override
        public RespUserBean[] newArray(int size) {
            return new RespUserBean[size];
        }
    };

    /**
     * Returns 0 because every field is a string or a primitive, and none needs a special-content
     * flag such as a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes fields in the order the constructor reads them, and the flags argument is ignored. A
     * null string is written as null and read back as null by readString.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(account);
        dest.writeString(account_alias);
        dest.writeString(nickname);
        dest.writeString(country_code);
        dest.writeString(phone);
        dest.writeString(sex);
        dest.writeString(avatar);
        dest.writeLong(im_id);
        dest.writeString(friend_nickname);
        // Each flag is written as one byte, 1 for true and 0 for false. This matches the non-zero
        // test on the read side.
        dest.writeByte((byte) (is_friend ? 1 : 0));
        dest.writeByte((byte) (is_black ? 1 : 0));
        dest.writeByte((byte) (is_delete ? 1 : 0));
        dest.writeString(add_by);
        dest.writeString(description);
        dest.writeString(signature);
        dest.writeString(address);
        dest.writeString(add_from);
        // request_by and im_id are the only longs, and relation_type and blacklist_type are the
        // only ints; their read calls must use the same widths.
        dest.writeLong(request_by);
        dest.writeString(phones);
        dest.writeInt(relation_type);
        dest.writeInt(blacklist_type);
    }
}

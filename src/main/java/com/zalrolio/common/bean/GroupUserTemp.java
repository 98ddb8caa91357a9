/*
 * Android Parcelable pair of a time and a group id, so the two values can travel through a Parcel,
 * for example in Intent extras.
 */
package com.zalrolio.common.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 群组用户数据保存到临时实体类
 */

public class GroupUserTemp implements Parcelable{
    private long time;
    private long groupId;

    public GroupUserTemp(long time, long groupId) {
        this.time = time;
        this.groupId = groupId;
    }

    public long getGroupId() {
        return groupId;
    }

    public long getTime() {
        return time;
    }

    public void setGroupId(long groupId) {
        this.groupId = groupId;
    }

    public void setTime(long time) {
        this.time = time;
    }

    @Override
    public int describeContents() {
        // Returning 0 declares that the parcel holds no special objects such as file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Parcels are read back by position, so this write order, time and then groupId, must
        // match the read order in the Parcel constructor.
        dest.writeLong(this.time);
        dest.writeLong(this.groupId);
    }

    protected GroupUserTemp(Parcel in) {
        this.time = in.readLong();
        this.groupId = in.readLong();
    }

    /**
     * Android finds this static CREATOR field by name when it rebuilds instances from a parcel.
     */
    public static final Parcelable.Creator<GroupUserTemp> CREATOR = new Parcelable.Creator<GroupUserTemp>() {
        @Override
        public GroupUserTemp createFromParcel(Parcel source) {
            return new GroupUserTemp(source);
        }

        @Override
        public GroupUserTemp[] newArray(int size) {
            return new GroupUserTemp[size];
        }
    };
}

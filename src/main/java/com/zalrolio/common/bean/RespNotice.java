/*
 * Holds a notice block whose nested NoticeBean can be written to an Android Parcel and rebuilt
 * from one. The outer RespNotice only keeps a reference to that bean.
 */
package com.zalrolio.common.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class RespNotice  {

    /**
     * Package-private, so classes in the same package can reach it directly.
     */
    NoticeBean notice;

    public NoticeBean getNotice() {
        return notice;
    }

    public void setNotice(NoticeBean notice) {
        this.notice = notice;
    }

    public static class NoticeBean implements Parcelable{

        private String notice;
        private long updated_at;
        private long modify_by;

        public long getModify_by() {
            return modify_by;
        }

        public String getNotice() {
            return notice;
        }

        public long getUpdated_at() {
            return updated_at;
        }

        public void setModify_by(long modify_by) {
            this.modify_by = modify_by;
        }

        public void setNotice(String notice) {
            this.notice = notice;
        }

        public void setUpdated_at(long updated_at) {
            this.updated_at = updated_at;
        }


        /**
         * Returns 0 because the bean writes no file descriptors into the parcel.
         */
        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // writeToParcel and the Parcel constructor must use the same order, notice then
            // updated_at then modify_by; reordering one side alone makes reads land on the wrong
            // fields.
            dest.writeString(this.notice);
            dest.writeLong(this.updated_at);
            dest.writeLong(this.modify_by);
        }

        public NoticeBean() {
        }

        protected NoticeBean(Parcel in) {
            this.notice = in.readString();
            this.updated_at = in.readLong();
            this.modify_by = in.readLong();
        }

        /**
         * Android finds this public static final field by the name CREATOR when it reads a
         * NoticeBean back from a Parcel; newArray only allocates an array of nulls of the given
         * size.
         */
        public static final Parcelable.Creator<NoticeBean> CREATOR = new Parcelable.Creator<NoticeBean>() {
            @Override
            public NoticeBean createFromParcel(Parcel source) {
                return new NoticeBean(source);
            }

            @Override
            public NoticeBean[] newArray(int size) {
                return new NoticeBean[size];
            }
        };
    }
}

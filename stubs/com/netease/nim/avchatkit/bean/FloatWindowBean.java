// Stand-in for AVChatKit's float-window state (com.netease.nim.avchatkit, not on Maven Central):
// the call's peer account and whether it is incoming, connected and muted, passed as a Parcelable.
package com.netease.nim.avchatkit.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class FloatWindowBean implements Parcelable {

    private String account;
    private boolean inComingCall;
    private boolean callEstablish;
    private boolean mute;

    protected FloatWindowBean(Parcel in) {
        account = in.readString();
        inComingCall = in.readByte() != 0;
        callEstablish = in.readByte() != 0;
        mute = in.readByte() != 0;
    }

    public String getAccount() {
        return account;
    }

    public boolean isInComingCall() {
        return inComingCall;
    }

    public boolean isCallEstablish() {
        return callEstablish;
    }

    public void setCallEstablish(boolean callEstablish) {
        this.callEstablish = callEstablish;
    }

    public boolean isMute() {
        return mute;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(account);
        dest.writeByte((byte) (inComingCall ? 1 : 0));
        dest.writeByte((byte) (callEstablish ? 1 : 0));
        dest.writeByte((byte) (mute ? 1 : 0));
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<FloatWindowBean> CREATOR = new Creator<FloatWindowBean>() {
        @Override
        public FloatWindowBean createFromParcel(Parcel in) {
            return new FloatWindowBean(in);
        }

        @Override
        public FloatWindowBean[] newArray(int size) {
            return new FloatWindowBean[size];
        }
    };
}

/*
 * Pairs a user id with a type string in a mutable object, built either with the two-argument
 * constructor or with the empty one and the setters. It does not override equals or hashCode, so
 * two tags with equal values are still unequal.
 */
package com.zalrolio.common.bean;

public class NotifyReqTag {

    private long userId;
    private String notifyType;

    public NotifyReqTag(long userId, String notifyType) {
        this.userId = userId;
        this.notifyType = notifyType;
    }

    public String getNotifyType() {
        return notifyType;
    }

    public long getUserId() {
        return userId;
    }

    public void setNotifyType(String notifyType) {
        this.notifyType = notifyType;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }

    /**
     * Leaves userId at 0 and notifyType null until the setters run.
     */
    public NotifyReqTag() {
    }
}

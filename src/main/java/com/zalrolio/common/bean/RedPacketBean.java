/*
 * Holds a user id, an rpId, an amount and a display name, all reference types. The no-argument
 * constructor therefore leaves every field null.
 */
package com.zalrolio.common.bean;

public class RedPacketBean {
    private Long userId;
    /**
     * A String, so the value passes through unparsed. RedPacketInfo and RedPacketInGroup keep
     * amounts as int instead.
     */
    private String amount;
    private Long rpId;

    public String getAmount() {
        return amount;
    }

    public String getDisplayName() {
        return displayName;
    }

    public Long getRpId() {
        return rpId;
    }

    public Long getUserId() {
        return userId;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public void setDisplayName(String displayName) {
        this.displayName = displayName;
    }

    public void setRpId(Long rpId) {
        this.rpId = rpId;
    }

    public void setUserId(Long userId) {
        this.userId = userId;
    }

    /**
     * Declared after the accessors but used by them and by the four-argument constructor like the
     * other fields.
     */
    private String displayName;

    public RedPacketBean() {

    }

    public RedPacketBean(Long userId, String amount, Long rpId, String displayName) {
        this.userId = userId;
        this.amount = amount;
        this.rpId = rpId;
        this.displayName = displayName;
    }
}

package com.zalrolio.common.dao.bean;

/**
 * Chat message kinds and the wire value sent and received as msg.type.
 */
public enum ChatType {
    TEXT("text"),
    IMAGE("image"),
    AUDIO("audio"),
    VIDEO("video"),
    FILE("file"),
    RED_PACKET("red_packet"),
    BUSINESS_CARD("business_card"),
    WITHDRAW("withdraw"),
    REFERTO("referto"),
    LOCATION("location");

    public final String type;

    ChatType(String type) {
        this.type = type;
    }
}

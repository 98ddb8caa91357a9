/*
 * Notice kinds, each holding a fixed string passed to its constructor and exposed as label.
 */
package com.zalrolio.common.utils.helper;

public enum NoticeType {
    ADD_CONTACT("AddContact"),
    AGREE_CONTACT("AgreeContact"),
    ADDED_CONTACT("AddedContact"),
    LINE_PING("OnLinePing"),
    LINE_REPLY("OnLineReply"),
    MESSAGE_READ("MessageRead");

    NoticeType(String notice) {
        label = notice;
    }

    public final String label;
}

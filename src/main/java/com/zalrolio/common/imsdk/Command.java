/*
 * Names each message kind sent or received; wireName holds its string form on the wire.
 */
package com.zalrolio.common.imsdk;

/**
 * 发送和接收的数据格式
 */
public enum Command {
    HEARTBEAT("heartbeat_ack"), 
    MSGP2P("msg_p2p"), 
    P2PACK("msg_p2p_ack"), 
    MSG_GROUP_ACK("msg_group_ack"), 
    MSG_GROUP("msg_group"), 
    NOTICE("notice");

    public final String wireName;

    Command(String wireName) {
        this.wireName = wireName;
    }
}

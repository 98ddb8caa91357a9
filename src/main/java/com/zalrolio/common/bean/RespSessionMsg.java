/*
 * Holds two lists of ResponseMsg, one under group_msg and one under p2p_msg; both start null, and
 * each setter stores the list reference it is given without copying it.
 */
package com.zalrolio.common.bean;

import java.util.List;

public class RespSessionMsg {
    private List<ResponseMsg> group_msg;
    private List<ResponseMsg> p2p_msg;

    public List<ResponseMsg> getGroup_msg() {
        return group_msg;
    }

    public List<ResponseMsg> getP2p_msg() {
        return p2p_msg;
    }

    public void setGroup_msg(List<ResponseMsg> group_msg) {
        this.group_msg = group_msg;
    }

    public void setP2p_msg(List<ResponseMsg> p2p_msg) {
        this.p2p_msg = p2p_msg;
    }
}

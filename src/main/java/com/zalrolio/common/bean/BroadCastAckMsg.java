/*
 * Serializable wrapper for a list of per-receiver message records. Each nested ReceiverMsgIdsBean
 * pairs a receiver id with a message id and a message time, and all three are primitive longs.
 */
package com.zalrolio.common.bean;

import com.zalrolio.common.base.bean.BaseBean;

import java.util.List;

/**
 * 服务器返回的消息
 */

public class BroadCastAckMsg extends BaseBean {

    /**
     * Stays null until setReceiver_msg_ids is called.
     */
    private List<ReceiverMsgIdsBean> receiver_msg_ids;

    public List<ReceiverMsgIdsBean> getReceiver_msg_ids() {
        return receiver_msg_ids;
    }

    public void setReceiver_msg_ids(List<ReceiverMsgIdsBean> receiver_msg_ids) {
        this.receiver_msg_ids = receiver_msg_ids;
    }

    public static class ReceiverMsgIdsBean {

        /**
         * An unset long reads as 0, so an id that was never set cannot be told apart from a real
         * id of 0.
         */
        private long receiver_id;
        private long msg_id;
        private long msg_time;

        public long getMsg_id() {
            return msg_id;
        }

        public long getMsg_time() {
            return msg_time;
        }

        public long getReceiver_id() {
            return receiver_id;
        }

        public void setMsg_id(long msg_id) {
            this.msg_id = msg_id;
        }

        public void setMsg_time(long msg_time) {
            this.msg_time = msg_time;
        }

        public void setReceiver_id(long receiver_id) {
            this.receiver_id = receiver_id;
        }
    }
}

/*
 * Wraps an action string and a DataBean holding a list of message ids. Unlike several neighbouring
 * beans, it does not extend BaseBean.
 */
package com.zalrolio.common.bean;

import java.util.List;

public class P2pConfirmMsg {

    private String action;
    private DataBean data;

    public String getAction() {
        return action;
    }

    public DataBean getData() {
        return data;
    }

    public void setAction(String action) {
        this.action = action;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        /**
         * Stored and returned by reference, so it may be null and is shared with whoever passed it
         * in.
         */
        private List<Long> msg_ids;

        public List<Long> getMsg_ids() {
            return msg_ids;
        }

        public void setMsg_ids(List<Long> msg_ids) {
            this.msg_ids = msg_ids;
        }
    }
}

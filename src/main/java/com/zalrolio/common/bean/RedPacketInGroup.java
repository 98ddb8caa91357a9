/*
 * Holds a group_id, two int totals and a list of FlowsBean entries, each with its own amount,
 * from, opened_at, rp_type and rpid. The class only stores these values; it does not add up the
 * flows or compare them with total_amount or total_count.
 */
package com.zalrolio.common.bean;

import com.zalrolio.common.base.bean.BaseBean;

import java.util.List;

public class RedPacketInGroup extends BaseBean {

    private long group_id;
    private int total_amount;
    private int total_count;
    /**
     * Null until setFlows runs; the list passed in is kept by reference, not copied.
     */
    private List<FlowsBean> flows;

    public List<FlowsBean> getFlows() {
        return flows;
    }

    public long getGroup_id() {
        return group_id;
    }

    public int getTotal_amount() {
        return total_amount;
    }

    public int getTotal_count() {
        return total_count;
    }

    public void setFlows(List<FlowsBean> flows) {
        this.flows = flows;
    }

    public void setGroup_id(long group_id) {
        this.group_id = group_id;
    }

    public void setTotal_amount(int total_amount) {
        this.total_amount = total_amount;
    }

    public void setTotal_count(int total_count) {
        this.total_count = total_count;
    }

    /**
     * A separate type from RedPacketInfo.FlowsBean. This one has from, rp_type and rpid and keeps
     * opened_at as int. That one has im_id instead and keeps opened_at as long.
     */
    public static class FlowsBean {

        private int amount;
        private long from;
        /**
         * int, so values above 2147483647 cannot be stored here, unlike the long opened_at in
         * RedPacketInfo.FlowsBean.
         */
        private int opened_at;
        private int rp_type;
        private long rpid;

        public int getAmount() {
            return amount;
        }

        public long getFrom() {
            return from;
        }

        public int getOpened_at() {
            return opened_at;
        }

        public int getRp_type() {
            return rp_type;
        }

        public long getRpid() {
            return rpid;
        }

        public void setAmount(int amount) {
            this.amount = amount;
        }

        public void setFrom(long from) {
            this.from = from;
        }

        public void setOpened_at(int opened_at) {
            this.opened_at = opened_at;
        }

        public void setRp_type(int rp_type) {
            this.rp_type = rp_type;
        }

        public void setRpid(long rpid) {
            this.rpid = rpid;
        }
    }
}

/*
 * Holds rpid, rp_type, amounts, sizes, a success flag, ids and a list of FlowsBean entries. Every
 * member is stored and returned unchanged. The class implements Serializable, and so does
 * FlowsBean. The entries can be written along with the object as long as the list implementation
 * is also serializable.
 */
package com.zalrolio.common.bean;

import com.zalrolio.common.base.bean.BaseBean;

import java.io.Serializable;
import java.util.List;

/**
 * No serialVersionUID is declared, so Java derives one from the class shape. Adding, removing or
 * retyping members changes that value, and previously serialized objects then fail to read back.
 */
public class RedPacketInfo extends BaseBean implements Serializable {

    private int rp_type;
    private int amount;
    private int remain_amount;
    private String desc;
    /**
     * int here, while RedPacketInGroup.FlowsBean keeps rpid as long.
     */
    private int rpid;
    /**
     * The field is long but setCreated_at takes an int. Values set through it are therefore
     * limited to the int range and widened on store, while getCreated_at still returns a long.
     */
    private long created_at;
    /**
     * Primitive boolean, so it is false unless setSuccess(true) is called.
     */
    private boolean success;
    private int size;
    private int remain_size;
    private List<FlowsBean> flows;
    private int your_amount;
    private long im_id;
    private long group_id;

    public int getAmount() {
        return amount;
    }

    public long getCreated_at() {
        return created_at;
    }

    public String getDesc() {
        return desc;
    }

    public List<FlowsBean> getFlows() {
        return flows;
    }

    public long getGroup_id() {
        return group_id;
    }

    /**
     * The accessor uses a lower-case im after get, unlike getIm_id in FlowsBean. Under bean naming
     * both still map to a property named im_id.
     */
    public long getim_id() {
        return im_id;
    }

    public int getRemain_amount() {
        return remain_amount;
    }

    public int getRemain_size() {
        return remain_size;
    }

    public int getRp_type() {
        return rp_type;
    }

    public int getRpid() {
        return rpid;
    }

    public int getSize() {
        return size;
    }

    public int getYour_amount() {
        return your_amount;
    }

    public boolean isSuccess() {
        return success;
    }

    public void setAmount(int amount) {
        this.amount = amount;
    }

    public void setCreated_at(int created_at) {
        this.created_at = created_at;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public void setFlows(List<FlowsBean> flows) {
        this.flows = flows;
    }

    public void setGroup_id(long group_id) {
        this.group_id = group_id;
    }

    public void setRemain_amount(int remain_amount) {
        this.remain_amount = remain_amount;
    }

    public void setRemain_size(int remain_size) {
        this.remain_size = remain_size;
    }

    public void setRp_type(int rp_type) {
        this.rp_type = rp_type;
    }

    public void setRpid(int rpid) {
        this.rpid = rpid;
    }

    public void setSize(int size) {
        this.size = size;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public void setYour_amount(int your_amount) {
        this.your_amount = your_amount;
    }

    public void setim_id(long im_id) {
        this.im_id = im_id;
    }

    public static class FlowsBean implements Serializable {

        private int amount;
        private long im_id;
        /**
         * A long field, but setOpened_at takes an int. The same int-range limit as created_at
         * applies to values set through it.
         */
        private long opened_at;

        public int getAmount() {
            return amount;
        }

        public long getIm_id() {
            return im_id;
        }

        public long getOpened_at() {
            return opened_at;
        }

        public void setAmount(int amount) {
            this.amount = amount;
        }

        public void setIm_id(long im_id) {
            this.im_id = im_id;
        }

        public void setOpened_at(int opened_at) {
            this.opened_at = opened_at;
        }
    }
}

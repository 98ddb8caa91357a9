/*
 * Carries two ints, add_group_type and req_id, both 0 until set; RespGroupSetting.SettingBean has
 * an add_group_type of the same type.
 */
package com.zalrolio.common.bean;

public class RespGroupReq {

    private int add_group_type;
    private int req_id;

    public int getAdd_group_type() {
        return add_group_type;
    }

    public int getReq_id() {
        return req_id;
    }

    public void setAdd_group_type(int add_group_type) {
        this.add_group_type = add_group_type;
    }

    public void setReq_id(int req_id) {
        this.req_id = req_id;
    }
}

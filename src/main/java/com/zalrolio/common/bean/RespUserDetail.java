/*
 * Wraps a single RespUserBean under contact on top of BaseBean; the field is null until setContact
 * is called.
 */
package com.zalrolio.common.bean;

import com.zalrolio.common.base.bean.BaseBean;

public class RespUserDetail extends BaseBean {
    private RespUserBean contact;

    public RespUserBean getContact() {
        return contact;
    }

    public void setContact(RespUserBean contact) {
        this.contact = contact;
    }
}

/*
 * Wraps a list of RespUserBean results under contacts on top of BaseBean; the list starts null,
 * and setContacts stores the reference without copying it.
 */
package com.zalrolio.common.bean;

import com.zalrolio.common.base.bean.BaseBean;

import java.util.List;

public class RespUserSearch extends BaseBean {
    private List<RespUserBean> contacts;

    public List<RespUserBean> getContacts() {
        return contacts;
    }

    public void setContacts(List<RespUserBean> contacts) {
        this.contacts = contacts;
    }
}

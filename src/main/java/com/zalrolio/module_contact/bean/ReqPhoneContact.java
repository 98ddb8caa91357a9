/*
 * Value of three strings, cn, phone and name, all set together by the only constructor; each
 * setter can overwrite one of them later.
 */
package com.zalrolio.module_contact.bean;

/**
 * 给后台的手机联系人格式
 */

public class ReqPhoneContact {

    private String cn;
    private String phone;

    public String getCn() {
        return cn;
    }

    public String getName() {
        return name;
    }

    public String getPhone() {
        return phone;
    }

    public void setCn(String cn) {
        this.cn = cn;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    /**
     * Declared below the accessors but an ordinary instance field all the same, assigned last by
     * the constructor.
     */
    private String name;

    public ReqPhoneContact(String cn, String phone, String name) {
        this.cn = cn;
        this.phone = phone;
        this.name = name;
    }
}

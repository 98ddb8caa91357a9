/*
 * View contract with one callback, createContactSuc, which receives a long contactId.
 */
package com.zalrolio.module_contact.ui.contact.contract;

import com.zalrolio.common.base.mvp.BaseView;

public interface ContactAddView extends BaseView {

    void createContactSuc(long contactId);

}

/*
 * Reports a contact-info update from GroupContactPresenter.setContactInfo and returns the two
 * strings that were sent.
 */
package com.zalrolio.module_contact.ui.contact.manage;

import app.net.callback.JsonCallback;
import com.zalrolio.common.bean.BaseResult;

class SetContactInfoCallback extends JsonCallback<BaseResult> {
    final GroupContactPresenter presenter;
    /**
     * Receives setContactInfo's remark argument, while remark holds its content argument,
     * following the order in which they are passed.
     */
    final String name;
    final String remark;

    SetContactInfoCallback(GroupContactPresenter presenter, String name, String remark) {
        this.presenter = presenter;
        this.name = name;
        this.remark = remark;
    }

    @Override
    public void onResult(boolean hasSuc, int code, String msg, Object data, BaseResult bean) {
        // No code or body check is made, so any onResult, even with a non-200 code, calls
        // setContactInfoSuc.
        presenter.getView().setContactInfoSuc(name, remark);
    }

    @Override
    public void onFailed(Object o, Exception e) {
        presenter.getView().onError(o, msg);
    }

    @Override
    public void onFinish() {
        presenter.getView().dismissLoading();
    }
}

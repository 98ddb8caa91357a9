/*
 * Passes a RespPhoneContact response to the view of a GroupContactPresenter. Success goes to
 * getContactsInfoSuc, transport failures go to onError, and onFinish dismisses loading.
 */
package com.zalrolio.module_contact.ui.contact.manage;

import app.net.callback.JsonCallback;

import com.zalrolio.common.bean.RespPhoneContact;

class ContactInfoCallback extends JsonCallback<RespPhoneContact> {
    final GroupContactPresenter view;

    ContactInfoCallback(GroupContactPresenter groupContactPresenter) {
        this.view = groupContactPresenter;
    }

    @Override
    public void onResult(boolean isSuc, int code, String tip, Object tag, RespPhoneContact resp) {
        // A 200 with a null body is treated as a business error, so getContactsInfoSuc never
        // receives null.
        if (code == 200 && resp != null) {
            view.getView().getContactsInfoSuc(resp);
        } else {
            view.getView().onBusError(code, tip);
        }
    }

    @Override
    public void onFailed(Object tag, Exception e) {
        view.getView().onError(tag, e.getMessage());
    }

    @Override
    public void onFinish() {
        view.getView().dismissLoading();
    }
}

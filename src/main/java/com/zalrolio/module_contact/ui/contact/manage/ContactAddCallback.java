/*
 * Reports the outcome of ContactAddPresenterImpl.addContact to its view. It carries the addTo id
 * through to createContactSuc, because the request itself never sends that id.
 */
package com.zalrolio.module_contact.ui.contact.manage;

import app.net.callback.JsonCallback;

import com.zalrolio.common.bean.RespNull;

class ContactAddCallback extends JsonCallback<RespNull> {
    final ContactAddPresenterImpl presenter;
    final long id;

    ContactAddCallback(ContactAddPresenterImpl contactAddPresenter, long id) {
        this.presenter = contactAddPresenter;
        this.id = id;
    }

    @Override
    public void onResult(boolean isSuc, int code, String tip, Object tag, RespNull s) {
        // Only the code is checked, so a 200 with a null body still counts as success. Other codes
        // go to onError with the tip rather than to onBusError.
        if (code== 200) {
            presenter.getView().createContactSuc(id);
        } else {
            presenter.getView().onError(tag,tip);
        }
    }

    @Override
    public void onFailed(Object tag, Exception e) {
        presenter.getView().onError(tag,e.getMessage());
    }

    @Override
    public void onFinish() {
        presenter.getView().dismissLoading();
    }
}

/*
 * Forwards a RespNull response to the view of a GroupContactPresenter. Code 200 becomes
 * onDelContactSuc, other codes become onBusError, a transport failure becomes onError, and
 * onFinish dismisses loading.
 */
package com.zalrolio.module_contact.ui.contact.manage;

import app.net.callback.JsonCallback;

import com.zalrolio.common.bean.RespNull;

class ContactDeleteCallback extends JsonCallback<RespNull> {
    final GroupContactPresenter view;

    ContactDeleteCallback(GroupContactPresenter groupContactPresenter) {
        this.view = groupContactPresenter;
    }

    @Override
    public void onResult(boolean isSuc, int code, String tip, Object tag, RespNull s) {
        // Only the code decides the outcome, so a null body with code 200 still counts as success.
        if (code == 200) {
            view.getView().onDelContactSuc();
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

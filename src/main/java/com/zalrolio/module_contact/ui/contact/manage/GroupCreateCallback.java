/*
 * Reports group creation to the view of GroupPresenterImpl. A 200 with a RespGroup body goes to
 * createGroupSuc, and other codes go to onBusError.
 */
package com.zalrolio.module_contact.ui.contact.manage;

import app.net.callback.JsonCallback;

import com.zalrolio.common.bean.RespGroup;

class GroupCreateCallback extends JsonCallback<RespGroup> {
    final GroupPresenterImpl presenter;


    GroupCreateCallback(GroupPresenterImpl groupPresenter) {
        this.presenter = groupPresenter;
    }

    @Override
    public void onResult(boolean isSuc, int code, String tip, Object tag, RespGroup resp) {
        if (code == 200 && resp != null) {
            presenter.getView().createGroupSuc(resp);
        } else {
            presenter.getView().onBusError(code, tip);
        }
    }

    @Override
    public void onFailed(Object tag, Exception e) {
        // Unlike the other group callbacks, a transport failure is reported through onBusError
        // with the fixed code 1001. Loading is dismissed here as well as in onFinish.
        presenter.getView().onBusError(1001, e.getMessage());
        presenter.getView().dismissLoading();
    }

    @Override
    public void onFinish() {
        presenter.getView().dismissLoading();
    }
}

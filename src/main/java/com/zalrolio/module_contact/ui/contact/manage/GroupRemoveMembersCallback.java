/*
 * Reports the outcome of GroupPresenterImpl.removeGroupMembers to its view, and dismisses loading
 * when the request is done.
 */
package com.zalrolio.module_contact.ui.contact.manage;

import app.net.callback.JsonCallback;

import com.zalrolio.common.bean.RespNull;

class GroupRemoveMembersCallback extends JsonCallback<RespNull> {
    final GroupPresenterImpl presenter;

    GroupRemoveMembersCallback(GroupPresenterImpl presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onResult(boolean isSuc, int code, String tip, Object tag, RespNull s) {
        // A 200 with a null body counts as a business error, as does any other code. Transport
        // failures go to onError with the exception message.
        if (code == 200 && s != null) {
            presenter.getView().delGroupMemberSuc();
        } else {
            presenter.getView().onBusError(code, tip);
        }
    }

    @Override
    public void onFailed(Object tag, Exception e) {
        presenter.getView().onError(tag, e.getMessage());
    }

    @Override
    public void onFinish() {
        presenter.getView().dismissLoading();
    }
}

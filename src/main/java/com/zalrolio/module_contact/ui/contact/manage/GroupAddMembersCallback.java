/*
 * Reports the outcome of GroupPresenterImpl.addGroupMembers to its view, and dismisses loading
 * when the request finishes.
 */
package com.zalrolio.module_contact.ui.contact.manage;

import app.net.callback.JsonCallback;

import com.zalrolio.common.bean.RespNull;

class GroupAddMembersCallback extends JsonCallback<RespNull> {
    final GroupPresenterImpl presenter;

    GroupAddMembersCallback(GroupPresenterImpl presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onResult(boolean isSuc, int code, String tip, Object tag, RespNull s) {
        // Success needs code 200 and a non-null body; anything else goes to onBusError with the
        // server's code and tip. A transport failure goes to onError instead.
        if (code == 200 && s != null) {
            presenter.getView().addGroupMemberSuc();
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

/*
 * Reports a group update made by GroupPresenterImpl.updateGroup. On a 200 with a body, the view
 * receives the same ReqUpdateGroup object that was sent.
 */
package com.zalrolio.module_contact.ui.contact.manage;

import app.net.callback.JsonCallback;

import com.zalrolio.common.bean.ReqUpdateGroup;
import com.zalrolio.common.bean.RespNull;

class GroupUpdateCallback extends JsonCallback<RespNull> {
    final GroupPresenterImpl presenter;
    final ReqUpdateGroup group;

    GroupUpdateCallback(GroupPresenterImpl presenter, ReqUpdateGroup group) {
        this.presenter = presenter;
        this.group = group;
    }

    @Override
    public void onResult(boolean isSuc, int code, String tip, Object tag, RespNull s) {
        // Any other code, or a null body, goes to onBusError. Transport failures go to onError,
        // and onFinish dismisses loading.
        if (code == 200 && s != null) {
            presenter.getView().updateGroupInfoSuc(group);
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

/*
 * Delivers a fetched RespGroup to the GroupInfoPresenter's view through getGroupSuc, or the code
 * and message through onBusError; onFinish dismisses loading.
 */
package com.zalrolio.module_chat.ui.msg.group;

import app.net.callback.JsonCallback;

import com.zalrolio.common.bean.RespGroup;

class GetGroupCallback extends JsonCallback<RespGroup> {

    final GroupInfoPresenter presenter;

    GetGroupCallback(GroupInfoPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onResult(boolean success, int code, String msg, Object tag, RespGroup response) {
        // Requires both code 200 and a parsed body; if either is missing, the reply is routed to
        // onBusError.
        if (code == 200 && response != null) {
            presenter.getView().getGroupSuc(response);
        } else {
            presenter.getView().onBusError(code, msg);
        }
    }

    @Override
    public void onFailed(Object tag, Exception e) {

    }

    @Override
    public void onFinish() {
        presenter.getView().dismissLoading();
    }
}

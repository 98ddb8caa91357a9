/*
 * Completes the VIP toggle started by GroupSettingPresenter.setGroupVip. It keeps the id and open
 * flag it was given and passes both to setVIPSuc on a 200 reply with a body. Other replies go to
 * onBusError, and onFinish dismisses loading.
 */
package com.zalrolio.module_chat.ui.msg.group;

import app.net.callback.JsonCallback;

import com.zalrolio.common.bean.RespNull;

class SetGroupVipCallback extends JsonCallback<RespNull> {

    final GroupSettingPresenter presenter;
    final long groupId;
    final int open;

    SetGroupVipCallback(GroupSettingPresenter presenter, long groupId, int open) {
        this.presenter = presenter;
        this.groupId = groupId;
        this.open = open;
    }

    @Override
    public void onResult(boolean success, int code, String msg, Object tag, RespNull response) {
        if (code == 200 && response != null) {
            presenter.getView().setVIPSuc(groupId, open);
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

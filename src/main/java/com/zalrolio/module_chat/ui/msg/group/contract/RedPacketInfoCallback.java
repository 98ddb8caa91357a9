/*
 * Carries the reply to a single red packet query, parsed as RedPacketInfo, to RedPacketPresenter's
 * view. A 200 with a body goes to onQueryRedPacketSuc; other codes go to onBusError. Failures go
 * to onError, and onFinish dismisses loading.
 */
package com.zalrolio.module_chat.ui.msg.group.contract;

import app.net.callback.JsonCallback;

import com.zalrolio.common.bean.RedPacketInfo;

class RedPacketInfoCallback extends JsonCallback<RedPacketInfo> {
    final RedPacketPresenter presenter;
    RedPacketInfoCallback(RedPacketPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onResult(boolean success, int code, String msg, Object tag, RedPacketInfo respGroup) {
        if (code == 200&&respGroup!=null) {
            presenter.getView().onQueryRedPacketSuc(respGroup);
        } else {
            presenter.getView().onBusError(code, msg);
        }

    }

    @Override
    public void onFailed(Object tag, Exception e) {
        presenter.getView().onError(tag, msg);
    }

    @Override
    public void onFinish() {
        presenter.getView().dismissLoading();
    }
}

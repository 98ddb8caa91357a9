/*
 * Carries the wallet query reply, parsed as RedPacketInGroup, to RedPacketPresenter's view. A 200
 * with a parsed body goes to onQueryGroupRedPacketSuc; other codes go to onBusError. Failed
 * requests go to onError, and onFinish dismisses loading.
 */
package com.zalrolio.module_chat.ui.msg.group.contract;

import app.net.callback.JsonCallback;

import com.zalrolio.common.bean.RedPacketInGroup;

class RedPacketGroupCallback extends JsonCallback<RedPacketInGroup> {
    final RedPacketPresenter presenter;
    RedPacketGroupCallback(RedPacketPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onResult(boolean success, int code, String msg, Object tag, RedPacketInGroup redPacketInGroup) {
        if (code == 200&&redPacketInGroup!=null) {
            presenter.getView().onQueryGroupRedPacketSuc(redPacketInGroup);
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

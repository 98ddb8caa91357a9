/*
 * Finishes a mute change from ChatSettingPresenter.setMute. The sent value is kept so that, on a
 * 200 reply with a body, the view gets it through setDisturbSuccess; otherwise onBusError gets the
 * code and message. onFinish dismisses loading.
 */
package com.zalrolio.module_chat.ui.msg.group;

import app.net.callback.JsonCallback;

import com.zalrolio.common.bean.RespNull;

class MuteCallback extends JsonCallback<RespNull> {

    final ChatSettingPresenter presenter;
    final int value;

    MuteCallback(ChatSettingPresenter presenter, int value) {
        this.presenter = presenter;
        this.value = value;
    }

    @Override
    public void onResult(boolean success, int code, String msg, Object tag, RespNull response) {
        if (code == 200 && response != null) {
            presenter.getView().setDisturbSuccess(value);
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

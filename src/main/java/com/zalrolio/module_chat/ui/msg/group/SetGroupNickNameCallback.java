/*
 * Handles the reply to a group nickname change for GroupInfoPresenter. The nickname sent is stored
 * at construction and passed to onSetGroupNickName when the code is 200 and a body was parsed.
 * Other replies go to onBusError, and onFinish dismisses loading.
 */
package com.zalrolio.module_chat.ui.msg.group;

import app.net.callback.JsonCallback;

import com.zalrolio.common.bean.RespNull;

class SetGroupNickNameCallback extends JsonCallback<RespNull> {

    final GroupInfoPresenter presenter;
    final String nickname;

    SetGroupNickNameCallback(GroupInfoPresenter presenter, String nickname) {
        this.presenter = presenter;
        this.nickname = nickname;
    }

    @Override
    public void onResult(boolean success, int code, String msg, Object tag, RespNull response) {
        if (code == 200 && response != null) {
            presenter.getView().onSetGroupNickName(nickname);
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

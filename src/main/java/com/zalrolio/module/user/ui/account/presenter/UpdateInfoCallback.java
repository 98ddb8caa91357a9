/*
 * Reports the nickname and avatar update from AccountInfoPresenter.updateInfo.
 */
package com.zalrolio.module.user.ui.account.presenter;

import app.net.callback.JsonCallback;

import com.zalrolio.common.bean.RespUser;

class UpdateInfoCallback extends JsonCallback<RespUser> {

    final AccountInfoPresenter presenter;
    final String nickname;
    /**
     * May be empty, in which case the request left avatar out.
     */
    final String avatar;

    UpdateInfoCallback(AccountInfoPresenter presenter, String nickname, String avatar) {
        this.presenter = presenter;
        this.nickname = nickname;
        this.avatar = avatar;
    }

    @Override
    public void onResult(boolean isSuc, int code, String msg, Object params, RespUser respUser) {
        if (code == 200 && respUser != null) {
            // The view receives the values that were sent, not fields read from respUser.
            presenter.getView().updateInfoSuc(nickname, avatar);
        } else {
            // Failures with a server code reach onBusError with that code and message.
            presenter.getView().onBusError(code, msg);
        }
    }

    @Override
    public void onFailed(Object params, Exception e) {
        presenter.getView().onError(params, e.getMessage());
    }

    @Override
    public void onFinish() {
        // Dismisses the loading indicator that updateInfo showed.
        presenter.getView().dismissLoading();
    }
}

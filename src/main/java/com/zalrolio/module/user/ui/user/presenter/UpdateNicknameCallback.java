/*
 * Handles the reply to a nickname update. A 200 code with a non-null body calls updateNicknameSuc
 * without passing any value back. Any other reply, or a transport failure, goes to onError, and
 * onFinish hides the loading indicator.
 */
package com.zalrolio.module.user.ui.user.presenter;

import app.net.callback.JsonCallback;

import com.zalrolio.common.bean.RespNull;

class UpdateNicknameCallback extends JsonCallback<RespNull> {
    final UserProfilePresenter presenter;

    UpdateNicknameCallback(UserProfilePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onResult(boolean result, int rspCode, String rspInfo, Object tag, RespNull data) {
        if (rspCode == 200 && data != null) {
            presenter.getView().updateNicknameSuc();
        } else {
            presenter.getView().onError(tag, rspInfo);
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

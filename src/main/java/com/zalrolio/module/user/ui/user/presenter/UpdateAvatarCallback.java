/*
 * Handles the reply to an avatar update. A 200 code with a non-null body passes the avatar sent to
 * updateAvatarSuc. Any other reply reports the response info through onError, as does a transport
 * failure with its exception message. onFinish hides the loading indicator.
 */
package com.zalrolio.module.user.ui.user.presenter;

import app.net.callback.JsonCallback;

import com.zalrolio.common.bean.RespNull;

class UpdateAvatarCallback extends JsonCallback<RespNull> {
    final UserProfilePresenter presenter;
    final String avatar;

    UpdateAvatarCallback(UserProfilePresenter presenter, String avatar) {
        this.presenter = presenter;
        this.avatar = avatar;
    }

    @Override
    public void onResult(boolean result, int rspCode, String rspInfo, Object tag, RespNull data) {
        if (rspCode == 200 && data != null) {
            presenter.getView().updateAvatarSuc(avatar);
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

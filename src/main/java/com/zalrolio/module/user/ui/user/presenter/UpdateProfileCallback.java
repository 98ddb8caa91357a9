/*
 * Handles the reply to a signature update. A 200 code with a non-null body passes the text sent to
 * updateProfileSuc. Any other reply reports the response info through onError, as does a transport
 * failure. onFinish hides the loading indicator.
 */
package com.zalrolio.module.user.ui.user.presenter;

import app.net.callback.JsonCallback;

import com.zalrolio.common.bean.RespNull;

class UpdateProfileCallback extends JsonCallback<RespNull> {
    final UserProfilePresenter presenter;
    final String profile;

    UpdateProfileCallback(UserProfilePresenter presenter, String profile) {
        this.presenter = presenter;
        this.profile = profile;
    }

    @Override
    public void onResult(boolean result, int rspCode, String rspInfo, Object tag, RespNull data) {
        if (rspCode == 200 && data != null) {
            presenter.getView().updateProfileSuc(profile);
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

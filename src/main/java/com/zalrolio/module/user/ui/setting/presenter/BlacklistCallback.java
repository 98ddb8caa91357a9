/*
 * Routes the blacklist fetch result to the view of BlacklistPresenterImpl. A 200 response with a
 * body goes to getBlacklistSuc, anything else goes to onError, and onFinish closes the loading
 * indicator that the presenter opened.
 */
package com.zalrolio.module.user.ui.setting.presenter;

import app.net.callback.JsonCallback;

import com.zalrolio.common.bean.BlackList;

class BlacklistCallback extends JsonCallback<BlackList> {

    final BlacklistPresenterImpl presenter;

    BlacklistCallback(BlacklistPresenterImpl presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onResult(boolean success, int errorCode, String error, Object tag, BlackList result) {
        // A 200 code alone is not enough; a null body also falls to the error branch.
        if (errorCode == 200 && result != null) {
            presenter.getView().getBlacklistSuc(result);
        } else {
            presenter.getView().onError(tag, error);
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

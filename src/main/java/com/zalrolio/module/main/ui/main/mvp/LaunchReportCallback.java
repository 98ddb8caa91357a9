package com.zalrolio.module.main.ui.main.mvp;

import app.net.callback.JsonCallback;

import com.zalrolio.common.bean.SysConfig;

/**
 * Failures are only logged and never reach the view.
 */
class LaunchReportCallback extends JsonCallback<SysConfig> {

    final MainPresenter presenter;

    LaunchReportCallback(MainPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onFinish() {

    }

    @Override
    public void onFailed(Object tag, Exception e) {
        com.orhanobut.logger.Logger.d(e.getMessage());
    }

    @Override
    public void onResult(boolean success, int code, String msg, Object tag, SysConfig t) {
        // Returns when the code is not 200 or the body is missing. Only a 200 response
        // that has a body reaches the view.
        if ((code != 200 || t == null)) {
            return;
        }
        presenter.getView().onLaunchReportSuc(t);
    }

}

/*
 * Handles the launch config result. A 200 response with a SysConfig goes to onLaunchReportSuc,
 * while other codes make no view call.
 */
package com.zalrolio.module.user.ui.setting.presenter;

import app.net.callback.JsonCallback;

import com.zalrolio.common.bean.SysConfig;

class LaunchCallback extends JsonCallback<SysConfig> {
    final LaunchPresenterImpl presenter;

    LaunchCallback(LaunchPresenterImpl presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onResult(boolean success, int errorCode, String error, Object tag, SysConfig result) {
        if(errorCode == 200 && result != null){
            presenter.getView().onLaunchReportSuc(result);
        }
    }

    @Override
    public void onFailed(Object tag, Exception e) {
        // A network failure is only logged through Logger and the view is not told; onFinish still
        // dismisses loading.
        com.orhanobut.logger.Logger.d(e.getMessage());
    }

    @Override
    public void onFinish() {
        presenter.getView().dismissLoading();
    }
}

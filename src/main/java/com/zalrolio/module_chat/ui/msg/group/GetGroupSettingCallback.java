/*
 * Handles the group settings read started by GroupSettingPresenter.getGroupSetting: a 200 reply
 * with a body goes to onGetSettingSuc, anything else goes to onBusError, and onFinish dismisses
 * the loading shown there.
 */
package com.zalrolio.module_chat.ui.msg.group;

import app.net.callback.JsonCallback;

import com.zalrolio.common.bean.RespGroupSetting;

class GetGroupSettingCallback extends JsonCallback<RespGroupSetting> {

    final GroupSettingPresenter presenter;

    GetGroupSettingCallback(GroupSettingPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onResult(boolean success, int code, String msg, Object tag, RespGroupSetting response) {
        // Both checks keep a null settings object from reaching the view.
        if (code == 200 && response != null) {
            presenter.getView().onGetSettingSuc(response);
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

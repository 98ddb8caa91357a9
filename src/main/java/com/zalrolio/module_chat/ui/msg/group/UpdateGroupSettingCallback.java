/*
 * Handles the reply to GroupSettingPresenter.updateGroupSetting. The key and value sent are kept
 * and passed to onUpdateSettingSuc when the code is 200 and a body was parsed, so the view learns
 * which setting changed. Other replies go to onBusError, and onFinish dismisses loading.
 */
package com.zalrolio.module_chat.ui.msg.group;

import app.net.callback.JsonCallback;

import com.zalrolio.common.bean.RespNull;

class UpdateGroupSettingCallback extends JsonCallback<RespNull> {

    final GroupSettingPresenter presenter;
    final String key;
    final long value;

    UpdateGroupSettingCallback(GroupSettingPresenter presenter, String key, long value) {
        this.presenter = presenter;
        this.key = key;
        this.value = value;
    }

    @Override
    public void onResult(boolean success, int code, String msg, Object tag, RespNull response) {
        if (code == 200 && response != null) {
            presenter.getView().onUpdateSettingSuc(key, value);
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

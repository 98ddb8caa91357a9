/*
 * Completes a session setting change for GroupInfoPresenter. On success it passes the key and
 * value that were sent to sessionSettingSuc, so the view receives the same pair it requested.
 * Other replies go to onBusError, and onFinish clears loading.
 */
package com.zalrolio.module_chat.ui.msg.group;

import app.net.callback.JsonCallback;

import com.zalrolio.common.bean.RespGroupRole;

class SessionSettingCallback extends JsonCallback<RespGroupRole> {

    final GroupInfoPresenter presenter;
    final String key;
    final long value;

    SessionSettingCallback(GroupInfoPresenter presenter, String key, long value) {
        this.presenter = presenter;
        this.key = key;
        this.value = value;
    }

    @Override
    public void onResult(boolean success, int code, String msg, Object tag, RespGroupRole response) {
        if (code == 200 && response != null) {
            presenter.getView().sessionSettingSuc(key, value);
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

/*
 * Hands a group notice reply to the GroupInfoPresenter's view: onGetNoticeSuc when the code is 200
 * and a RespNotice was parsed, onBusError otherwise; onFinish dismisses loading.
 */
package com.zalrolio.module_chat.ui.msg.group;

import app.net.callback.JsonCallback;

import com.zalrolio.common.bean.RespNotice;

class GetNoticeCallback extends JsonCallback<RespNotice> {

    final GroupInfoPresenter presenter;

    GetNoticeCallback(GroupInfoPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onResult(boolean success, int code, String msg, Object tag, RespNotice response) {
        // Other codes, or a null body, carry the server message to onBusError.
        if (code == 200 && response != null) {
            presenter.getView().onGetNoticeSuc(response);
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

/*
 * Carries the notice text that was posted, so a 200 reply with a body can hand it to the
 * GroupInfoPresenter's view via onSetNoticeSuc. Any other reply reaches onBusError with the server
 * code and message, and onFinish clears the loading indicator.
 */
package com.zalrolio.module_chat.ui.msg.group;

import app.net.callback.JsonCallback;

import com.zalrolio.common.bean.RespNull;

class SetGroupNoticeCallback extends JsonCallback<RespNull> {

    final GroupInfoPresenter presenter;
    final String notice;

    SetGroupNoticeCallback(GroupInfoPresenter presenter, String notice) {
        this.presenter = presenter;
        this.notice = notice;
    }

    @Override
    public void onResult(boolean success, int code, String msg, Object tag, RespNull response) {
        if (code == 200 && response != null) {
            presenter.getView().onSetNoticeSuc(notice);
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

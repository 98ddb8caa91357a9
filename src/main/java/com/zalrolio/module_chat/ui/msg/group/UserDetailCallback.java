/*
 * Delivers the contact detail fetched by ChatSettingPresenter.getContact to the view's getUserSuc
 * when the code is 200 and a RespUserDetail was parsed. Business errors go to onBusError, failed
 * requests go to onError with the exception message, and onFinish dismisses loading.
 */
package com.zalrolio.module_chat.ui.msg.group;

import app.net.callback.JsonCallback;

import com.zalrolio.common.bean.RespUserDetail;

class UserDetailCallback extends JsonCallback<RespUserDetail> {

    final ChatSettingPresenter presenter;

    UserDetailCallback(ChatSettingPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onResult(boolean success, int code, String msg, Object tag, RespUserDetail response) {
        if (code == 200 && response != null) {
            presenter.getView().getUserSuc(response);
        } else {
            presenter.getView().onBusError(code, msg);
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

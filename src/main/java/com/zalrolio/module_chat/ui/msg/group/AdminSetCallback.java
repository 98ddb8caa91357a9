/*
 * Turns the reply to an admin-assignment request into calls on the ContactPresenter's view. On
 * success it passes on the user name and id stored at construction. Other replies become a
 * business error, and a failed request becomes an error. onFinish dismisses the loading indicator.
 */
package com.zalrolio.module_chat.ui.msg.group;

import app.net.callback.JsonCallback;

import com.zalrolio.common.bean.RespNull;

class AdminSetCallback extends JsonCallback<RespNull> {
    final ContactPresenter presenter;
    final String userName;
    final long userId;
    AdminSetCallback(ContactPresenter presenter, String userName, long userId) {
        this.presenter = presenter;
        this.userName = userName;
        this.userId = userId;
    }

    @Override
    public void onResult(boolean success, int code, String msg, Object tag, RespNull respNull) {
        // Success needs both a 200 code and a parsed body, so a 200 with a null body is reported
        // through onBusError.
        if (code == 200&&respNull!=null) {
            presenter.getView().onSetAdminSuc(userName, userId);
        } else {
            presenter.getView().onBusError(code, msg);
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

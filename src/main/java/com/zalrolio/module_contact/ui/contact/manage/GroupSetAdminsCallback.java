/*
 * Reports an admin assignment made by GroupPresenterImpl.setAdmins. It keeps the requested ids so
 * the view receives them once the server answers 200 with a body.
 */
package com.zalrolio.module_contact.ui.contact.manage;

import app.net.callback.JsonCallback;

import com.zalrolio.common.bean.RespNull;

import java.util.List;

class GroupSetAdminsCallback extends JsonCallback<RespNull> {
    final GroupPresenterImpl presenter;
    /**
     * A raw List that is the same reference the presenter posted; setAdminSuc receives it on
     * success.
     */
    final List admins;

    GroupSetAdminsCallback(GroupPresenterImpl presenter, List admins) {
        this.presenter = presenter;
        this.admins = admins;
    }

    @Override
    public void onResult(boolean isSuc, int code, String tip, Object tag, RespNull s) {
        if (code == 200 && s != null) {
            presenter.getView().setAdminSuc(admins);
        } else {
            presenter.getView().onBusError(code, tip);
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

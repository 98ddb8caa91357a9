/*
 * Delivers a group-member lookup started by UserContactPresenter.getGroupMember to the view, or a
 * business error when the code is not 200 or the body is null.
 */
package com.zalrolio.module_contact.ui.contact.manage;

import app.net.callback.JsonCallback;
import com.zalrolio.common.bean.RespGroupMember;

class GroupMemberCallback extends JsonCallback<RespGroupMember> {
    final UserContactPresenter presenter;

    GroupMemberCallback(UserContactPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onResult(boolean hasSuc, int code, String msg, Object data, RespGroupMember bean) {
        if (code == 200 && bean != null) {
            presenter.getView().getGroupMemberSuc(bean);
        } else {
            presenter.getView().onBusError(code, msg);
        }
    }

    @Override
    public void onFailed(Object o, Exception e) {
        presenter.getView().onError(o, msg);
    }

    /**
     * Empty because getGroupMember never calls showLoading, so there is no indicator to dismiss.
     */
    @Override
    public void onFinish() {
    }
}

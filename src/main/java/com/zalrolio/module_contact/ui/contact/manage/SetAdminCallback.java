/*
 * Confirms to the view that a setAdmin request succeeded and echoes back the value the request was
 * started with.
 */
package com.zalrolio.module_contact.ui.contact.manage;

import app.net.callback.JsonCallback;
import com.zalrolio.common.bean.RespNull;

class SetAdminCallback extends JsonCallback<RespNull> {
    final GroupContactPresenter presenter;
    /**
     * Holds the type string that GroupContactPresenter.setAdmin passes in; it is returned through
     * onSetAdminSuc.
     */
    final String memberId;

    SetAdminCallback(GroupContactPresenter presenter, String memberId) {
        this.presenter = presenter;
        this.memberId = memberId;
    }

    @Override
    public void onResult(boolean hasSuc, int code, String msg, Object data, RespNull bean) {
        // Code 200 and a non-null body are both required; otherwise the view gets onBusError with
        // the code.
        if (code == 200 && bean != null) {
            presenter.getView().onSetAdminSuc(memberId);
        } else {
            presenter.getView().onBusError(code, msg);
        }
    }

    @Override
    public void onFailed(Object o, Exception e) {
        presenter.getView().onError(o, msg);
    }

    @Override
    public void onFinish() {
        presenter.getView().dismissLoading();
    }
}

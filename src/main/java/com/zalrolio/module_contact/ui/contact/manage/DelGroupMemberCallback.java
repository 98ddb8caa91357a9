/*
 * Relays the result of the request started by GroupContactPresenter.deleteGroupMembers to its view
 * and hides the loading indicator when the call finishes.
 */
package com.zalrolio.module_contact.ui.contact.manage;

import app.net.callback.JsonCallback;
import com.zalrolio.common.bean.RespNull;

class DelGroupMemberCallback extends JsonCallback<RespNull> {
    final GroupContactPresenter presenter;

    DelGroupMemberCallback(GroupContactPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onResult(boolean hasSuc, int code, String msg, Object data, RespNull bean) {
        // Success needs both code 200 and a parsed body, so code 200 with a null bean, or code
        // 403, is routed to onBusError with that code.
        if (code == 200 && bean != null) {
            presenter.getView().delGroupMemberSuc();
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

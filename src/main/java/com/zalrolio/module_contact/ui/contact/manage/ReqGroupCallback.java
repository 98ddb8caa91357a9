/*
 * Reports the response to the join-request POST made by PublicGroupsPresenter.joinGroup to the
 * view.
 */
package com.zalrolio.module_contact.ui.contact.manage;

import app.net.callback.JsonCallback;
import com.zalrolio.common.bean.RespGroupReq;

class ReqGroupCallback extends JsonCallback<RespGroupReq> {
    final PublicGroupsPresenter presenter;

    ReqGroupCallback(PublicGroupsPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onResult(boolean hasSuc, int code, String msg, Object data, RespGroupReq bean) {
        // The RespGroupReq must be non-null along with code 200; otherwise onBusError gets the
        // code and message.
        if (code == 200 && bean != null) {
            presenter.getView().onReqGroupSuc(bean);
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

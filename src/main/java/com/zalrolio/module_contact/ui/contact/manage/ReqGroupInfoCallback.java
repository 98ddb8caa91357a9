/*
 * Delivers the join-request details fetched by PublicGroupsPresenter.getReqGroupInfo to the view.
 */
package com.zalrolio.module_contact.ui.contact.manage;

import app.net.callback.JsonCallback;
import com.zalrolio.common.bean.RespReqGroupInfo;

class ReqGroupInfoCallback extends JsonCallback<RespReqGroupInfo> {
    final PublicGroupsPresenter presenter;

    ReqGroupInfoCallback(PublicGroupsPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onResult(boolean hasSuc, int code, String msg, Object data, RespReqGroupInfo bean) {
        // Unlike ReqGroupCallback, only the code is checked, so onGetReqInfoSuc can receive a null
        // bean when the body is empty.
        if (code == 200) {
            presenter.getView().onGetReqInfoSuc(bean);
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
        // Closes the loading indicator that getReqGroupInfo showed.
        presenter.getView().dismissLoading();
    }
}

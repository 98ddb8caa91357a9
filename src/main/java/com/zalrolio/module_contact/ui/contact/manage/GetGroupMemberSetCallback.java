/*
 * Hands the member-set response requested through GroupContactPresenter.getGroupMemberSet to the
 * view, or reports a business error.
 */
package com.zalrolio.module_contact.ui.contact.manage;

import app.net.callback.JsonCallback;
import com.zalrolio.common.bean.RespMemberSet;

class GetGroupMemberSetCallback extends JsonCallback<RespMemberSet> {
    final GroupContactPresenter presenter;

    GetGroupMemberSetCallback(GroupContactPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onResult(boolean hasSuc, int code, String msg, Object data, RespMemberSet bean) {
        // A 200 code alone is not enough; the RespMemberSet must also be non-null, so
        // getGroupMemberSetSuc never receives a null bean.
        if (code == 200 && bean != null) {
            presenter.getView().getGroupMemberSetSuc(bean);
        } else {
            presenter.getView().onBusError(code, msg);
        }
    }

    @Override
    public void onFailed(Object o, Exception e) {
        presenter.getView().onError(o, msg);
    }

    /**
     * Closes the loading indicator that getGroupMemberSet showed.
     */
    @Override
    public void onFinish() {
        presenter.getView().dismissLoading();
    }
}

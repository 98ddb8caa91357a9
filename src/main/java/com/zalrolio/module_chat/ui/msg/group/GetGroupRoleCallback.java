/*
 * Passes a RespGroupRole reply to the GroupInfoPresenter's view via getGroupRoleSuc when the code
 * is 200 and the body parsed, and otherwise reports onBusError; onFinish clears loading.
 */
package com.zalrolio.module_chat.ui.msg.group;

import app.net.callback.JsonCallback;

import com.zalrolio.common.bean.RespGroupRole;

class GetGroupRoleCallback extends JsonCallback<RespGroupRole> {

    final GroupInfoPresenter presenter;

    GetGroupRoleCallback(GroupInfoPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onResult(boolean success, int code, String msg, Object tag, RespGroupRole response) {
        // A null response with code 200 is still treated as a business error.
        if (code == 200 && response != null) {
            presenter.getView().getGroupRoleSuc(response);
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

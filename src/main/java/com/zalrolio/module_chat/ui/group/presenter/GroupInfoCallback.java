/*
 * Turns the group-info reply for GroupRequestPresenter into view calls. A 200 status with a parsed
 * RespGroup goes to getGroupInfoSuc, transport failures go to onError, and the loading indicator
 * is then closed.
 */
package com.zalrolio.module_chat.ui.group.presenter;

import com.zalrolio.common.bean.RespGroup;

import app.net.callback.JsonCallback;

class GroupInfoCallback extends JsonCallback<RespGroup> {

    final GroupRequestPresenter presenter;

    GroupInfoCallback(GroupRequestPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onResult(boolean success, int status, String msg, Object code, RespGroup result) {

        // A 200 status with a null body is treated as a business error, so getGroupInfoSuc never
        // receives null.
        if (status == 200 && result != null) {
            presenter.getView().getGroupInfoSuc(result);
        } else {
            presenter.getView().onBusError(status, msg);
        }

    }

    @Override
    public void onFailed(Object o, Exception exception) {
        presenter.getView().onError(o, exception.getMessage());
    }

    @Override
    public void onFinish() {
        presenter.getView().dismissLoading();
    }
}

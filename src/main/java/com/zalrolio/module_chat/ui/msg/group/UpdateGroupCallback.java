/*
 * Completes a group info update for GroupInfoPresenter. It hands the request object that was sent
 * to updateGroupInfoSuc on success, reports onBusError on other codes and onError on a failed
 * request, and dismisses loading in onFinish.
 */
package com.zalrolio.module_chat.ui.msg.group;

import app.net.callback.JsonCallback;

import com.zalrolio.common.bean.ReqUpdateGroup;
import com.zalrolio.common.bean.RespNull;

class UpdateGroupCallback extends JsonCallback<RespNull> {

    final GroupInfoPresenter presenter;
    final ReqUpdateGroup group;

    UpdateGroupCallback(GroupInfoPresenter presenter, ReqUpdateGroup group) {
        this.presenter = presenter;
        this.group = group;
    }


    @Override
    public void onResult(boolean success, int code, String msg, Object tag, RespNull response) {
        // Only the code is checked, so a 200 with a null body still counts as success.
        if (code == 200) {
            presenter.getView().updateGroupInfoSuc(group);
        } else {
            presenter.getView().onBusError(code, msg);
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

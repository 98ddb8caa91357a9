/*
 * Carries the type string and group id of a setGroupMemberSet call, so the view is told which
 * member and group the confirmed change was for.
 */
package com.zalrolio.module_contact.ui.contact.manage;

import app.net.callback.JsonCallback;
import com.zalrolio.common.bean.RespNull;

class GroupMemberSetCallback extends JsonCallback<RespNull> {
    final GroupContactPresenter presenter;
    /**
     * Receives the type string that GroupContactPresenter.setGroupMemberSet passes in.
     */
    final String memberId;
    final long groupId;

    GroupMemberSetCallback(GroupContactPresenter presenter, String memberId, long groupId) {
        this.presenter = presenter;
        this.memberId = memberId;
        this.groupId = groupId;
    }

    @Override
    public void onResult(boolean hasSuc, int code, String msg, Object data, RespNull bean) {
        // Both checks must hold; code 200 with a null RespNull goes to onBusError(200, msg).
        if (code == 200 && bean != null) {
            presenter.getView().onGroupMemberSetSuc(memberId, groupId);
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

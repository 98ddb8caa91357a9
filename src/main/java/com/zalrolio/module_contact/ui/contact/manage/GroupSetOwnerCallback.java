/*
 * Reports an ownership transfer made by GroupPresenterImpl.transferOwner. After a 200 with a body,
 * it passes the new owner's id to setOwnerSuc.
 */
package com.zalrolio.module_contact.ui.contact.manage;

import app.net.callback.JsonCallback;

import com.zalrolio.common.bean.RespNull;

class GroupSetOwnerCallback extends JsonCallback<RespNull> {
    final GroupPresenterImpl presenter;
    /**
     * The creator id the presenter sent as the new owner. The view is told this id from the
     * request, not anything read from the response.
     */
    final long ownerId;

    GroupSetOwnerCallback(GroupPresenterImpl presenter, long ownerId) {
        this.presenter = presenter;
        this.ownerId = ownerId;
    }

    @Override
    public void onResult(boolean isSuc, int code, String tip, Object tag, RespNull s) {
        if (code == 200 && s != null) {
            presenter.getView().setOwnerSuc(ownerId);
        } else {
            presenter.getView().onBusError(code, tip);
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

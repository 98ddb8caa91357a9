/*
 * Hands the public group list requested by PublicGroupsPresenter.loadPublicGroups to the
 * HotGroupsView.
 */
package com.zalrolio.module_contact.ui.contact.manage;

import app.net.callback.JsonCallback;
import com.zalrolio.common.bean.RespGroupList;

class PublicGroupsCallback extends JsonCallback<RespGroupList> {
    final PublicGroupsPresenter presenter;

    PublicGroupsCallback(PublicGroupsPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onResult(boolean hasSuc, int code, String msg, Object data, RespGroupList bean) {
        // Only the code is checked, so getPublicGroupsSuc may receive a null list.
        if (code == 200) {
            presenter.getView().getPublicGroupsSuc(bean);
        } else {
            presenter.getView().onBusError(code, msg);
        }
    }

    @Override
    public void onFailed(Object o, Exception e) {
        // Transport failures are reported as a business error with code 0, so the view handles
        // both paths through onBusError.
        presenter.getView().onBusError(0, msg);
    }

    @Override
    public void onFinish() {
        presenter.getView().dismissLoading();
    }
}

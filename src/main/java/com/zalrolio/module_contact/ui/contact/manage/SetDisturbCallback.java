/*
 * Reports the outcome of a GroupContactPresenter.setDisturb request and echoes the requested type
 * on success.
 */
package com.zalrolio.module_contact.ui.contact.manage;

import app.net.callback.JsonCallback;
import com.zalrolio.common.bean.RespNull;

class SetDisturbCallback extends JsonCallback<RespNull> {
    final GroupContactPresenter presenter;
    final int disturbType;

    SetDisturbCallback(GroupContactPresenter presenter, int disturbType) {
        this.presenter = presenter;
        this.disturbType = disturbType;
    }

    @Override
    public void onResult(boolean hasSuc, int code, String msg, Object data, RespNull bean) {
        // Code 200 and a non-null body are required; e.g. 200 with a null bean goes to
        // onBusError(200, msg).
        if (code == 200 && bean != null) {
            presenter.getView().setDisturbSuccess(disturbType);
        } else {
            presenter.getView().onBusError(code, msg);
        }
    }

    @Override
    public void onFinish() {
        presenter.getView().dismissLoading();
    }

    /**
     * The body is empty, so the view is given no error here for a transport failure.
     */
    @Override
    public void onFailed(Object o, Exception e) {}
}

/*
 * Handles the location upload reply. A 200 status with a parsed body calls setLocationSuc, which
 * in the fragment starts the nearby load. Any other outcome reports onError, and onFinish
 * dismisses the loading indicator.
 */
package com.zalrolio.module_dynamic.ui.nearby;

import app.net.callback.JsonCallback;

import com.zalrolio.common.bean.BlackList;

class SetLocationCallback extends JsonCallback<BlackList> {

    final NearbyPresenter presenter;

    SetLocationCallback(NearbyPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onResult(boolean success, int status, String message, Object obj, BlackList bean) {
        if (status == 200 && bean != null) {
            presenter.getView().setLocationSuc();
        } else {
            presenter.getView().onError(obj, message);
        }
    }

    @Override
    public void onFailed(Object obj, Exception e) {
        presenter.getView().onError(obj, e.getMessage());
    }

    @Override
    public void onFinish() {
        presenter.getView().dismissLoading();
    }
}

/*
 * Delivers the nearby-people reply to the presenter's view. A 200 status with a parsed body is
 * passed to getPeopelNearbySuc, and every other reply or thrown failure becomes onError. onFinish
 * hides the loading indicator.
 */
package com.zalrolio.module_dynamic.ui.nearby;

import app.net.callback.JsonCallback;

import com.zalrolio.module_dynamic.bean.PeopleNearby;

class PeopleNearbyCallback extends JsonCallback<PeopleNearby> {

    final NearbyPresenter presenter;

    PeopleNearbyCallback(NearbyPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onResult(boolean success, int status, String message, Object obj, PeopleNearby bean) {
        // A 200 reply whose body parsed to null therefore still counts as an error.
        if (status == 200 && bean != null) {
            presenter.getView().getPeopelNearbySuc(bean);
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

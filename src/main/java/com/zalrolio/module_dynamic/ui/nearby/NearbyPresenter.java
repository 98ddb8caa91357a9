/*
 * Turns the view's nearby actions into model requests. Each public method does nothing when no
 * view is attached; otherwise it shows the loading indicator and starts one request with a fresh
 * callback bound to this presenter. That callback later reports success or an error to the view
 * and hides the indicator, so each showLoading here is paired with the callback's dismissLoading.
 */
package com.zalrolio.module_dynamic.ui.nearby;

import com.zalrolio.common.base.mvp.BasePresenter;
import com.zalrolio.module_dynamic.ui.nearby.contract.NearbyModel;
import com.zalrolio.module_dynamic.ui.nearby.contract.NearbyPresenterContract;
import com.zalrolio.module_dynamic.ui.nearby.contract.NearbyView;

/***
 * <pre>
 *     desc   : 附近人 业务逻辑层
 * </pre>
 */
public class NearbyPresenter extends BasePresenter<NearbyModel, NearbyView> implements NearbyPresenterContract {


    @Override
    protected NearbyModelImpl createModel() {
        return new NearbyModelImpl();
    }

    public void loadNearbyPeople(long userId) {
        if (isViewAttached()) {
            getView().showLoading();
            getModel().getPeopleNearby(userId, new PeopleNearbyCallback(this));
        }
    }

    public void updateLocation(long userId, double longitude, double latitude) {
        if (isViewAttached()) {
            getView().showLoading();
            getModel().updateLocation(userId, longitude, latitude, new SetLocationCallback(this));
        }
    }

    public void deleteLocation(long userId) {
        if (isViewAttached()) {
            getView().showLoading();
            getModel().deleteLocation(userId, new DeleteLocationCallback(this));
        }
    }
}

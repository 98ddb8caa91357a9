/*
 * Presenter behind the device settings. Each action checks that a view is attached, shows loading,
 * and calls DeviceModelImpl with a callback. That callback later reports the outcome to the view
 * and dismisses loading.
 */
package com.zalrolio.module.user.ui.setting.presenter;

import com.zalrolio.common.base.mvp.BasePresenter;
import com.zalrolio.module.user.ui.setting.contract.DeviceModel;
import com.zalrolio.module.user.ui.setting.contract.DeviceTag;
import com.zalrolio.module.user.ui.setting.contract.DeviceView;

public class DevicePresenterImpl extends BasePresenter<DeviceModel,DeviceView> implements DeviceTag {
    @Override
    protected DeviceModelImpl createModel() {
        return new DeviceModelImpl();
    }

    public void getDeviceList(long id) {
        if (isViewAttached()){
            getView().showLoading();
            getModel().getDeviceList(id,new DeviceListCallback(this));
        }
    }

    public void updateDevice(long id, int deviceId, String name) {
        if (isViewAttached()){
            getView().showLoading();
            // The callback keeps deviceId and the new name, so the view can apply the rename once
            // the server answers 200.
            getModel().updateDevice(id,deviceId,name,new UpdateDeviceCallback(this,deviceId,name));
        }
    }

    public void deleteDevice(long id, int deviceId) {
        if (isViewAttached()){
            getView().showLoading();
            // Only deviceId is kept here; the mac handed to the view comes from the delete
            // response.
            getModel().deleteDevice(id,deviceId, new DeleteDeviceCallback(this, deviceId));
        }
    }
}

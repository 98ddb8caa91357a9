/*
 * Declares the nearby requests that the presenter makes. Each one takes a user id and a callback
 * that receives the reply, instead of returning a value.
 */
package com.zalrolio.module_dynamic.ui.nearby.contract;

import app.net.callback.JsonCallback;

import com.zalrolio.common.base.mvp.BaseModel;

/***
 * <pre>
 *     desc   : 附近人
 * </pre>
 */
public interface NearbyModel extends BaseModel {


    void updateLocation( long userId,  double longitude, double latitude, JsonCallback callback);

    void getPeopleNearby(long userId, JsonCallback callback);

    void deleteLocation(long userId, JsonCallback callback);
}

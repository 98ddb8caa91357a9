/*
 * Adds the success reports that the three request callbacks deliver. Errors and loading use the
 * inherited base view methods.
 */
package com.zalrolio.module_dynamic.ui.nearby.contract;

import com.zalrolio.common.base.mvp.BaseView;
import com.zalrolio.module_dynamic.bean.PeopleNearby;

/***
 * <pre>
 *     desc   : 附近人
 * </pre>
 */
public interface NearbyView extends BaseView {


    void delteLocationSuc();

    void setLocationSuc();

    void getPeopelNearbySuc(PeopleNearby result);
}

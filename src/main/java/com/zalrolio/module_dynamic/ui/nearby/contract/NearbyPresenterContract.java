package com.zalrolio.module_dynamic.ui.nearby.contract;

/***
 * <pre>
 *     desc   : 附近人
 * </pre>
 */
public interface NearbyPresenterContract {

}

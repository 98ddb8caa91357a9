/*
 * Receives location fixes for the address search screen. On a fix with error code 0 it has the
 * activity update its location state, and it stores the fix's city in activity.city, which
 * SearchAddressTextWatcher checks before searching. On failure it collects the error code, message
 * and detail. In both cases it appends the fix's quality report and passes the text to d.b. Null
 * fixes are ignored.
 */
package com.zalrolio.module_chat.ui.msg;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationListener;
import com.yuyh.library.imgsel.utils.d;

class SearchAddressLocationListener implements AMapLocationListener {


    final SearchAddressActivity activity;

    SearchAddressLocationListener(SearchAddressActivity activity) {
        this.activity = activity;

    }

    @Override
    public void onLocationChanged(AMapLocation amapLocation) {
        if (amapLocation != null) {
            StringBuffer sb = new StringBuffer();
            // Error code 0 means success; any other code takes the failure branch.
            if (amapLocation.getErrorCode() == 0) {
                // Runs before the fields are read, so the activity's state updates even if a later
                // line throws.
                activity.updateLocationState();

                sb.append("定位成功" + "\n");
                sb.append("定位类型: " + amapLocation.getLocationType() + "\n");
                sb.append("经    度    : " + amapLocation.getLongitude() + "\n");
                sb.append("纬    度    : " + amapLocation.getLatitude() + "\n");
                sb.append("精    度    : " + amapLocation.getAccuracy() + "米" + "\n");
                sb.append("提供者    : " + amapLocation.getProvider() + "\n");

                sb.append("速    度    : " + amapLocation.getSpeed() + "米/秒" + "\n");
                sb.append("角    度    : " + amapLocation.getBearing() + "\n");
                // 获取当前提供定位服务的卫星个数
                sb.append("星    数    : " + amapLocation.getSatellites() + "\n");
                sb.append("国    家    : " + amapLocation.getCountry() + "\n");
                sb.append("省            : " + amapLocation.getProvince() + "\n");
                sb.append("市            : " + amapLocation.getCity() + "\n");
                sb.append("城市编码 : " + amapLocation.getCityCode() + "\n");
                sb.append("区            : " + amapLocation.getDistrict() + "\n");
                sb.append("区域 码   : " + amapLocation.getAdCode() + "\n");
                sb.append("地    址    : " + amapLocation.getAddress() + "\n");
                sb.append("兴趣点    : " + amapLocation.getPoiName() + "\n");
                // Only a successful fix sets city. Until then, SearchAddressTextWatcher keeps
                // updating location state on each edit.
                activity.city = amapLocation.getCity();
                d.b("定位成功" + sb.toString());
            } else {
                //定位失败
                sb.append("定位失败" + "\n");
                sb.append("错误码:" + amapLocation.getErrorCode() + "\n");
                sb.append("错误信息:" + amapLocation.getErrorInfo() + "\n");
                sb.append("错误描述:" + amapLocation.getLocationDetail() + "\n");
            }

            // The quality report is appended on both outcomes, after any error details.
            sb.append("***定位质量报告***").append("\n");
            sb.append("* WIFI开关：").append(amapLocation.getLocationQualityReport().isWifiAble() ? "开启"
                    : "关闭").append("\n");
            sb.append("* GPS星数：").append(amapLocation.getLocationQualityReport().getGPSSatellites())
                    .append("\n");
            sb.append("* 网络类型：" + amapLocation.getLocationQualityReport().getNetworkType()).append("\n");
            sb.append("* 网络耗时：" + amapLocation.getLocationQualityReport().getNetUseTime()).append("\n");

            sb.append("****************").append("\n");

            // Passed on both outcomes. On success the details were already passed once above.
            d.b("定位失败" + sb.toString());
        }
    }
}

/*
 * Receives AMap location updates for PeopleNearByActivity. On success it notifies the activity and
 * sends the user's longitude and latitude to NearbyPresenter.updateLocation. On a failure with
 * error code 12, it shows the location dialog, but only while none exists yet. In both cases it
 * assembles a text of location fields and quality-report values and passes it to
 * com.yuyh.library.imgsel.utils.d.b.
 */
package com.zalrolio.module_dynamic.ui;

import app.util.UserSession;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationListener;
import com.zalrolio.module_dynamic.ui.nearby.NearbyPresenter;

class PeopleNearbyLocationListener implements AMapLocationListener {

    final PeopleNearByActivity activity;

    PeopleNearbyLocationListener(final PeopleNearByActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onLocationChanged(AMapLocation loc) {
        // A null location is ignored: nothing is reported and nothing is built.
        if (null != loc) {
            StringBuffer sb = new StringBuffer();
            //errCode等于0代表定位成功，其他的为定位失败，具体的可以参照官网定位错误码说明
            if (loc.getErrorCode() == 0) {
                // The following line casts the activity's presenter to NearbyPresenter, so the
                // presenter must be that type or a ClassCastException follows.
                activity.onLocationSucceeded();
                ((NearbyPresenter) activity.presenter).updateLocation(UserSession.getImUserId(activity.mContext), loc.getLongitude(), loc.getLatitude());

                // These lines only build text for d.b; they change no state.
                sb.append("定位成功" + "\n");
                sb.append("定位类型: " + loc.getLocationType() + "\n");
                sb.append("经    度    : " + loc.getLongitude() + "\n");
                sb.append("纬    度    : " + loc.getLatitude() + "\n");
                sb.append("精    度    : " + loc.getAccuracy() + "米" + "\n");
                sb.append("提供者    : " + loc.getProvider() + "\n");

                sb.append("速    度    : " + loc.getSpeed() + "米/秒" + "\n");
                sb.append("角    度    : " + loc.getBearing() + "\n");
                // 获取当前提供定位服务的卫星个数
                sb.append("星    数    : " + loc.getSatellites() + "\n");
                sb.append("国    家    : " + loc.getCountry() + "\n");
                sb.append("省            : " + loc.getProvince() + "\n");
                sb.append("市            : " + loc.getCity() + "\n");
                sb.append("城市编码 : " + loc.getCityCode() + "\n");
                sb.append("区            : " + loc.getDistrict() + "\n");
                sb.append("区域 码   : " + loc.getAdCode() + "\n");
                sb.append("地    址    : " + loc.getAddress() + "\n");
                sb.append("兴趣点    : " + loc.getPoiName() + "\n");
                // The success text is passed to d.b here, and the same buffer goes again below
                // after the quality report is appended.
                com.yuyh.library.imgsel.utils.d.b("定位成功" + sb.toString());
            } else {
                //定位失败
                sb.append("定位失败" + "\n");
                // Because of the null check, repeated code-12 updates do not open another dialog
                // once mLocationDialog has been set.
                if (loc.getErrorCode() == 12 && activity.mLocationDialog == null) {
                    activity.showLocationDialog();
                }
                sb.append("错误码:" + loc.getErrorCode() + "\n");
                sb.append("错误信息:" + loc.getErrorInfo() + "\n");
                sb.append("错误描述:" + loc.getLocationDetail() + "\n");
            }
            // Runs for both outcomes and reads the quality report for WIFI, GPS status (turned
            // into text by the activity's getGpsStatusText), GPS satellites, network type and
            // network time.
            com.yuyh.library.imgsel.utils.d.b("定位失败" + sb.append("***定位质量报告***").append("\n")
                    .append("* WIFI开关：").append(loc.getLocationQualityReport().isWifiAble() ? "开启" : "关闭").append("\n")
                    .append("* GPS状态：").append(activity.getGpsStatusText(loc.getLocationQualityReport().getGPSStatus())).append("\n")
                    .append("* GPS星数：").append(loc.getLocationQualityReport().getGPSSatellites()).append("\n")
                    .append("* 网络类型：" + loc.getLocationQualityReport().getNetworkType()).append("\n")
                    .append("* 网络耗时：" + loc.getLocationQualityReport().getNetUseTime()).append("\n")
                    .append("****************").append("\n")
                    .toString());
        }
    }
}

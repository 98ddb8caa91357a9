/*
 * View callback that receives the SysConfig returned by a launch report request.
 */
package com.zalrolio.module.user.ui.setting.contract;

import com.zalrolio.common.base.mvp.BaseView;
import com.zalrolio.common.bean.SysConfig;

public interface LaunchReportView extends BaseView {

    void onLaunchReportSuc(SysConfig launchInfo);
}

/*
 * View callbacks for group settings: a loaded RespGroupSetting, an updated label with its status,
 * and a VIP change.
 */
package com.zalrolio.module_chat.ui.msg.group.contract;

import com.zalrolio.common.base.mvp.BaseView;
import com.zalrolio.common.bean.RespGroupSetting;

public interface GroupSettingView extends BaseView {

    void setVIPSuc(long id, int type);

    void onGetSettingSuc(RespGroupSetting respNull);

    void onUpdateSettingSuc(String label, long status);
}

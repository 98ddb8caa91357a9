/*
 * View callbacks for push settings: the loaded NotifySetting, a bare update-success signal, and a
 * column name with its new state.
 */
package com.zalrolio.module.user.ui.setting.contract;

import com.zalrolio.common.base.mvp.BaseView;
import com.zalrolio.module.user.bean.NotifySetting;

public interface PushSettingsView extends BaseView {

    void getPushSettings(NotifySetting notifySetting);

    void updateUserSettingSuc();

    void updatePushSettings(String column, int state);
}

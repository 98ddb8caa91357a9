/*
 * View callbacks that receive fetched PrivacySetting data and, after an update, the changed
 * setting key with its new value.
 */
package com.zalrolio.module.user.ui.setting.contract;

import com.zalrolio.common.base.mvp.BaseView;
import com.zalrolio.common.bean.PrivacySetting;

public interface PrivacySettingView extends BaseView {
    void getPrivacySuc(PrivacySetting resp);

    void updateUserSettingSuc(String key, int value);
}

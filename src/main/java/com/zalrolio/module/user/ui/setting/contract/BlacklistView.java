/*
 * View callback for a blacklist screen that receives the BlackList response once a fetch succeeds.
 */
package com.zalrolio.module.user.ui.setting.contract;

import com.zalrolio.common.base.mvp.BaseView;
import com.zalrolio.common.bean.BlackList;

public interface BlacklistView extends BaseView {
    void getBlacklistSuc(BlackList resp);
}

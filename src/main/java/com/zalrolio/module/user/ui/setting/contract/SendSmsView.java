/*
 * View callbacks for an SMS code response and for a successfully updated country code and phone.
 */
package com.zalrolio.module.user.ui.setting.contract;

import com.zalrolio.common.base.mvp.BaseView;
import com.zalrolio.common.bean.RespVCode;

public interface SendSmsView extends BaseView {

    void sendSmsSuc(RespVCode resp);

    void updatePhoneSuc(String countryCode, String phone);
}

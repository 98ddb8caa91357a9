package com.zalrolio.module_contact.ui.contact.manage.contract;

import app.net.callback.JsonCallback;
import com.zalrolio.common.base.mvp.BaseModel;

public interface PhoneSearchApi extends BaseModel {

    /**
     * Looks a user up by phone number. The result arrives through the callback.
     */
    void setContactSetting(String phone, JsonCallback jsonCallback);

}

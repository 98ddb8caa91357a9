/*
 * One model call that sends a status string, with the reply delivered only through its
 * JsonCallback.
 */
package com.zalrolio.module_contact.ui.contact.contract;

import app.net.callback.JsonCallback;
import com.zalrolio.common.base.mvp.BaseModel;

public interface ContactSettingApi extends BaseModel {

    void updateStatus(String status, JsonCallback jsonCallback);

}

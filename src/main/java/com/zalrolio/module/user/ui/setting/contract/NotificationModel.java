/*
 * Model contract for notification settings: a per-user query plus two setters keyed by a type
 * string and an int flag, each reporting through a JsonCallback.
 */
package com.zalrolio.module.user.ui.setting.contract;

import app.net.callback.JsonCallback;
import com.zalrolio.common.base.mvp.BaseModel;

public interface NotificationModel extends BaseModel {

    void queryNotify(long userId, JsonCallback callback);
    void setNotifyState(String type, int isNotice, JsonCallback callback);

    void setNotifyStatus(String type, int isEnable, JsonCallback callback);
}

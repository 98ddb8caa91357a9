/*
 * Model calls that set a session's disturb status and top status by session type and id, and that
 * read a session's disturb setting. Each call answers through a JsonCallback.
 */
package com.zalrolio.module_chat.ui.msg.group.contract;

import app.net.callback.JsonCallback;

import com.zalrolio.common.base.mvp.BaseModel;

public interface DisturbDataSource extends BaseModel {

    void setDisturb(int sessionType, long sessionId, int status, JsonCallback jsonCallback);

    void setSessionTop(int sessionType, long sessionId, int status, JsonCallback jsonCallback);

    void getDisturb(long sessionId, JsonCallback jsonCallback);
}

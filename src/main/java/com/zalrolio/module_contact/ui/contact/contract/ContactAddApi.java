/*
 * Declares one model call, requestJoinGroup; since it returns void, its outcome reaches the caller
 * only through the supplied JsonCallback.
 */
package com.zalrolio.module_contact.ui.contact.contract;

import app.net.callback.JsonCallback;
import com.zalrolio.common.base.mvp.BaseModel;

public interface ContactAddApi extends BaseModel {

    void requestJoinGroup(long userId, String RoomNo, String content, JsonCallback jsonCallback);

}

/*
 * Model interface of three calls, each taking a JsonCallback as its last parameter, through which
 * the response is handed back.
 */
package com.zalrolio.module_contact.ui.contact.manage.contract;

import app.net.callback.JsonCallback;
import com.zalrolio.common.base.mvp.BaseModel;

public interface GroupContactApi extends BaseModel {

    void addBlackList(long groupId, long reqId, JsonCallback jsonCallback);

    void getPhoneContacts(JsonCallback jsonCallback);

    void setDisturb(long groupId, long inviteId, String message, JsonCallback jsonCallback);

}

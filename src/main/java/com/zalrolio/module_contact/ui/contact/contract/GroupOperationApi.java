package com.zalrolio.module_contact.ui.contact.contract;

import app.net.callback.JsonCallback;
import com.zalrolio.common.base.mvp.BaseModel;

/**
 * Four model calls taking room and user ids, all returning void and reporting through
 * JsonCallback; createContact mixes a long destination id with a String origin id.
 */
public interface GroupOperationApi extends BaseModel {

    void getUserDetail(long groupInfo, JsonCallback jsonCallback);

    void getPrivacySetting(long groupInfo, JsonCallback jsonCallback);

    void getGroupMember(long roomId, long userId, JsonCallback jsonCallback);

    void createContact(long roomId, long destUserId, String originUserId, String content, JsonCallback jsonCallback);

}

package com.zalrolio.module_contact.ui.contact.manage.contract;

import app.net.callback.JsonCallback;
import com.zalrolio.common.base.mvp.BaseModel;

/**
 * Model calls for the contact detail screen: the user's contact card, a group member, the user's
 * privacy settings and creating the contact. Each call reports its result asynchronously through the
 * given JsonCallback.
 */
public interface ContactApi extends BaseModel {

    void deleteGroup(long userId, JsonCallback jsonCallback);

    void quitGroup(long userId, JsonCallback jsonCallback);

    void addMember(long groupId, long userId, JsonCallback jsonCallback);

    void updateGroupInfo(long contactId, long addFrom, String message, String addBy, JsonCallback jsonCallback);

}

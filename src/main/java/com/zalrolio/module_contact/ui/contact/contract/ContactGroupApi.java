package com.zalrolio.module_contact.ui.contact.contract;

import app.net.callback.JsonCallback;
import com.zalrolio.common.base.mvp.BaseModel;

import java.util.List;

/**
 * Model calls for per-contact and per-member settings: do-not-disturb, deletion, blacklist,
 * remarks and admin roles. Every result arrives through JsonCallback.
 */
public interface ContactGroupApi extends BaseModel {

    void setDisturb(long userId, int disturbFlag, JsonCallback jsonCallback);

    void delContact(long userId, long destUserId, JsonCallback jsonCallback);

    void addBlackList(long userInfo, JsonCallback jsonCallback);

    void getContactsInfo(long userInfo, JsonCallback jsonCallback);

    void removeBlackList(long userInfo, JsonCallback jsonCallback);

    void setGroupAdmin(long userId, long friendId, String remark, JsonCallback jsonCallback);

    void setGroupMemberInfo(long userId, long friendId, String remark, long setInfo, JsonCallback jsonCallback);

    void setContactInfo(long destUserId, String setInfo, String remark, JsonCallback jsonCallback);

    void getGroupMemberSet(long userId, long listOrder, JsonCallback jsonCallback);

    void delGroupMembers(Long roomId, List<Long> groupMemberInfos, JsonCallback jsonCallback);

}

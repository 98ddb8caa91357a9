/*
 * Model contract of ten asynchronous calls covering privacy flags, user detail, contact info,
 * blacklist removal and setting, group members, remarks, contact info setting and deletion. Every
 * method returns void and hands its outcome to the JsonCallback argument, so callers must continue
 * their work inside that callback rather than after the call returns.
 */
package com.zalrolio.module_contact.ui.contact.contract;

import app.net.callback.JsonCallback;
import com.zalrolio.common.base.mvp.BaseModel;

import java.util.List;

public interface ContactGroupApi extends BaseModel {

    void setPrivacy(long userId, int disturbFlag, JsonCallback jsonCallback);

    void getUserDetail(long userId, JsonCallback jsonCallback);

    void getContactInfo(long userInfo, JsonCallback jsonCallback);

    void removeFromBlackList(long userId, long userInfo, JsonCallback jsonCallback);

    void getGroupMembers(long userInfo, JsonCallback jsonCallback);

    void setFriendRemark(long userId, long friendId, String remark, JsonCallback jsonCallback);

    void setContactRemarkWithTag(long userId, long friendId, String remark, long setInfo, JsonCallback jsonCallback);

    void setContactInfo(long destUserId, String setInfo, String remark, JsonCallback jsonCallback);

    void deleteContact(long userId, long listOrder, JsonCallback jsonCallback);

    /**
     * The room id is a boxed Long here, while the other calls in this interface take primitive
     * long ids.
     */
    void setBlackList(Long roomId, List<Long> groupMemberInfos, JsonCallback jsonCallback);

}

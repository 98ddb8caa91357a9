package com.zalrolio.module_contact.ui.contact.contract;

import app.net.callback.JsonCallback;
import com.zalrolio.common.base.mvp.BaseModel;
import com.zalrolio.common.bean.ReqUpdateGroup;

import java.util.List;

/**
 * Model calls for creating and managing groups. The room id is a String in updateGroup but a
 * long or Long in the other calls.
 */
public interface GroupApi extends BaseModel {

    void updateGroup(ReqUpdateGroup requestInfo, String roomId, JsonCallback jsonCallback);

    void addGroupMembersByAccount(String meetNo, List<Long> users, JsonCallback jsonCallback);

    void setGroupOwner(long userId, long roomId, JsonCallback jsonCallback);

    void removeGroupMembers(Long roomId, List<Long> userIds, JsonCallback jsonCallback);

    void addGroupMembers(Long newOwner, List<Long> SetRoomAdmins, JsonCallback listJsonCallback);

    public void setGroupAdmins(List<Long> removeAdmins, long roomId, JsonCallback jsonCallback);

}

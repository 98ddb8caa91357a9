/*
 * Receives the results of offline loads: message lists, notify messages, settings, group and
 * member data and search results. It also receives a numeric error code with text through
 * onBusError. Several methods take an id or a more flag alongside the data, so the receiver knows
 * which conversation or page the data belongs to.
 */
package com.zalrolio.common.service.offline.api;

import com.zalrolio.common.bean.ChatSetting;
import com.zalrolio.common.bean.NotifyMsg;
import com.zalrolio.common.bean.ResResponse;
import com.zalrolio.common.bean.RespGroup;
import com.zalrolio.common.bean.RespGroupList;
import com.zalrolio.common.bean.RespGroupMember;
import com.zalrolio.common.bean.RespGroupMembers;
import com.zalrolio.common.bean.RespGroupRole;
import com.zalrolio.common.bean.RespGroupSetting;
import com.zalrolio.common.bean.RespMemberSet;
import com.zalrolio.common.bean.RespReqGroupInfo;
import com.zalrolio.common.bean.RespSessionMsg;
import com.zalrolio.common.bean.RespUserDetail;
import com.zalrolio.common.bean.RespUserSearch;
import com.zalrolio.common.bean.ResponseMsg;
import com.zalrolio.common.bean.UserSetting;

import java.util.List;

public interface OfflineDataCallback {
    void onBusError(int code, String msg);
    /**
     * The loaded list is paired with the conversation's im id; onMessagesAppended has no id.
     */
    void onMessagesLoaded(long imId, List<ResponseMsg> messages);
    void onMessagesAppended(List<ResponseMsg> messages);
    void onChatSettingLoaded(ChatSetting setting);
    void onUserSettingLoaded(UserSetting friendMarkName);
    /**
     * The boolean parameter is unnamed here; OfflineMessageLoader sends its more flag into the
     * matching search callback.
     */
    void onUserSearchLoaded(RespUserSearch respUserSearch, boolean b);
    void onGroupRoleLoaded(long imId, RespGroupRole resGroupRole);
    void onGroupMembersLoaded(long sessionId, RespGroupMembers groupMembers);
    void onSessionMsgLoaded(RespSessionMsg respSessionMsg);
    void onResponseLoaded(ResResponse resResponse);
    void onMemberSetLoaded(long senderId, RespMemberSet resSessionMsg);
    void onReqGroupInfoLoaded(RespReqGroupInfo resGroupInfoReq);

    /**
     * more separates a follow-up page from a first load.
     */
    void onGroupListLoaded(RespGroupList groupList, boolean more);
    void onHistoryLoaded(List<ResponseMsg> messages);
    void onNotifyMsgsLoaded(List<NotifyMsg> messages);
    void onNotifyMsgsAppended(List<NotifyMsg> messages);
    /**
     * The data comes keyed by both group and sender.
     */
    void onGroupMemberLoaded(long groupId, long senderId, RespGroupMember groupMember);


    void onSessionMessagesLoaded(long sessionId, List<ResponseMsg> messages);
    void onGroupSettingLoaded(long sessionId, RespGroupSetting groupSetting);
    void onGroupLoaded(long groupId, RespGroup group);
    /**
     * A text message comes alongside the detail object.
     */
    void onUserDetailLoaded(RespUserDetail respResponse, String msg);
}

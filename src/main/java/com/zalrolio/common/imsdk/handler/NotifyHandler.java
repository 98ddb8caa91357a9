/*
 * Routes server notifications by type. The frame's "data" string is parsed into a NotifyMsg, and
 * the notice's notify_type selects one branch of an if/else chain. Branches update local state
 * through the HandleMessageManager singleton, start sync work through NotifyUtils, post events
 * through EventBusUtils, log the user out, or open a screen. Many group branches then also call
 * the listener held by WsConnManager.ImGroupListenerManager, with a null check before each call. A
 * type that matches no branch is ignored.
 */
package com.zalrolio.common.imsdk.handler;

import app.util.EventBusUtils;
import app.util.Navigator;
import app.util.NotifyUtils;
import app.util.UserSession;

import android.text.TextUtils;
import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.zalrolio.common.base.BaseApplication;
import com.zalrolio.common.bean.Event;
import com.zalrolio.common.bean.NotifyMsg;
import com.zalrolio.common.imsdk.HandleMessageManager;
import com.zalrolio.common.imsdk.WsConnManager;

import java.util.HashMap;
import java.util.Map;

public class NotifyHandler implements MessageHandler {

    @Override
    public void handle(String message) {
        // Null or empty frames are skipped before any parsing.
        if (!TextUtils.isEmpty(message)) {
            JSONObject body = JSON.parseObject(message);
            String data = body.getString("data");
            // The payload is itself a JSON string, so it is parsed a second time into the typed
            // notification.
            NotifyMsg notifyMsg = JSON.parseObject(data, NotifyMsg.class);
            String notifyType = notifyMsg.getNotice().getNotify_type();
            // The literal is on the left of each comparison, so a null notify_type matches no
            // branch instead of throwing.
            if ("AddContact".equals(notifyType)) {
                HandleMessageManager.getInstance().handleFriendNotify(notifyMsg);
            } else if ("AgreeContact".equals(notifyType)) {
                // Accepting a contact runs the same friend handling as a contact request and then
                // also posts EVENT_AGREE_FRIEND.
                HandleMessageManager.getInstance().handleFriendNotify(notifyMsg);
                EventBusUtils.postEvent(new Event("EVENT_AGREE_FRIEND"));

                //群聊邀请通知
            } else if ("group_invite".equals(notifyType)) {
                HandleMessageManager.getInstance().handleGroupInvite(notifyMsg);
                // The group listener is optional; when none is registered, only the manager update
                // above takes effect.
                if (WsConnManager.ImGroupListenerManager.getInstance().getListener() != null) {
                    WsConnManager.ImGroupListenerManager.getInstance().getListener().onGroupInvite(notifyMsg);
                }

                //群聊邀请同意通知
            } else if ("group_agree".equals(notifyType)) {
                HandleMessageManager.getInstance().handleGroupMemberJoined(notifyMsg);
                if (WsConnManager.ImGroupListenerManager.getInstance().getListener() != null) {
                    WsConnManager.ImGroupListenerManager.getInstance().getListener().onGroupAgree(notifyMsg);
                }
                // 修改聊天设置
            } else if ("chat_setting".equals(notifyType)) {
                // Chat and user setting changes read nothing from the notice; they only start a
                // sync with the application context.
                NotifyUtils.startChatSettingSync(BaseApplication.getApplication());
                // 修改用户设置
            } else if ("setting".equals(notifyType)) {
                NotifyUtils.startUserSettingSync(BaseApplication.getApplication());

            } else if ("add_blacklist".equals(notifyType)) {
                // Blacklist add and remove each have their own manager call; neither posts an
                // event or calls a listener.
                HandleMessageManager.getInstance().handleBlacklistAdded(notifyMsg);

            } else if ("rm_blacklist".equals(notifyType)) {
                HandleMessageManager.getInstance().handleBlacklistRemoved(notifyMsg);

            } else if ("RemoveDevice".equals(notifyType)) {
                // When this device is removed, the local session ends through UserSession.logout.
                UserSession.logout(BaseApplication.getApplication(), false);

            } else if ("group_remove".equals(notifyType)) {
                // Member removal updates the manager first and then tells the group listener.
                HandleMessageManager.getInstance().handleGroupMemberRemoved(notifyMsg);
                if (WsConnManager.ImGroupListenerManager.getInstance().getListener() != null) {
                    WsConnManager.ImGroupListenerManager.getInstance().getListener().onGroupRemove(notifyMsg);
                }

                //处理删除好友消息
            } else if ("DeleteContacts".equals(notifyType)) {
                HandleMessageManager.getInstance().handleFriendDeleted(notifyMsg);

                //更新好友通讯录通知
            } else if ("UpdateContacts".equals(notifyType)) {
                // Contact list updates start the "contacts" sync task without reading the notice
                // content.
                NotifyUtils.startSyncTask("contacts", BaseApplication.getApplication());

            } else if ("ModifyGroup".equals(notifyType)) {
                // Group modifications go to the manager's admin-change handling before the
                // listener hears of them.
                HandleMessageManager.getInstance().handleGroupAdminChanged(notifyMsg);
                if (WsConnManager.ImGroupListenerManager.getInstance().getListener() != null) {
                    WsConnManager.ImGroupListenerManager.getInstance().getListener().onGroupModified(notifyMsg);
                }

                //处理群公告编辑
            } else if ("GroupNotice".equals(notifyType)) {
                // The group id from the notice data travels with EVENT_GROUP_NOTICE_UPDATE; no
                // manager call is made for notice edits.
                long groupId = notifyMsg.getNotice().getData().getGroup_id();
                EventBusUtils.postEvent(new Event("EVENT_GROUP_NOTICE_UPDATE", groupId));
                if (WsConnManager.ImGroupListenerManager.getInstance().getListener() != null) {
                    WsConnManager.ImGroupListenerManager.getInstance().getListener().onGroupNotice(notifyMsg);
                }

            } else if ("JoinGroup".equals(notifyType)) {
                // Join requests only update manager state; no listener is called for them.
                HandleMessageManager.getInstance().handleGroupJoinRequest(notifyMsg);

                //处理群入群请求同意
            } else if ("AgreeJoinGroup".equals(notifyType)) {
                // An approved join uses the manager's generic handleNotify path rather than a
                // group-specific method.
                HandleMessageManager.getInstance().handleNotify(notifyMsg);
                if (WsConnManager.ImGroupListenerManager.getInstance().getListener() != null) {
                    WsConnManager.ImGroupListenerManager.getInstance().getListener().onJoinGroupAgreed(notifyMsg);
                }

                //群内人事变动
            } else if ("GroupRole".equals(notifyType)) {
                HandleMessageManager.getInstance().handleGroupRoleChanged(notifyMsg);
                if (WsConnManager.ImGroupListenerManager.getInstance().getListener() != null) {
                    WsConnManager.ImGroupListenerManager.getInstance().getListener().onGroupRoleChanged(notifyMsg);
                }

                //处理禁言通知
            } else if ("NoSpeaking".equals(notifyType)) {
                // The group is resynced only when the muted im_id equals the signed-in user's IM
                // id, but the listener below is called for every mute notice, whoever it targets.
                if (UserSession.getImUserId(BaseApplication.getApplication()).equals(notifyMsg.getNotice().getData().getIm_id())) {
                    Log.d("NoticeHandler", "你被群(" + notifyMsg.getNotice().getData().getGroup_id() + ")禁言");
                    NotifyUtils.startGroupSync(BaseApplication.getApplication(), notifyMsg.getNotice().getData().getGroup_id());
                }
                if (WsConnManager.ImGroupListenerManager.getInstance().getListener() != null) {
                    WsConnManager.ImGroupListenerManager.getInstance().getListener().onNoSpeaking(notifyMsg);
                }

                //群设置同步
            } else if ("GroupSetting".equals(notifyType)) {
                NotifyUtils.startGroupSettingSync(BaseApplication.getApplication(), notifyMsg.getNotice().getData().getGroup_id());
                if (WsConnManager.ImGroupListenerManager.getInstance().getListener() != null) {
                    WsConnManager.ImGroupListenerManager.getInstance().getListener().onGroupSettingChanged(notifyMsg);
                }

                //群入群请求拒绝
            } else if ("RejectJoinGroup".equals(notifyType)) {
                HandleMessageManager.getInstance().handleGroupJoinRejected(notifyMsg);
                if (WsConnManager.ImGroupListenerManager.getInstance().getListener() != null) {
                    WsConnManager.ImGroupListenerManager.getInstance().getListener().onJoinGroupRejected(notifyMsg);
                }

                //处理群成员信息变更
            } else if ("ModifyMember".equals(notifyType)) {
                // im_id arrives as a string and is converted with Long.valueOf for the member
                // sync, so "1024" becomes 1024L next to the group id.
                NotifyUtils.startGroupMemberInfoSync(BaseApplication.getApplication(), notifyMsg.getNotice().getData().getGroup_id(), Long.valueOf(notifyMsg.getNotice().getData().getIm_id()));
                if (WsConnManager.ImGroupListenerManager.getInstance().getListener() != null) {
                    WsConnManager.ImGroupListenerManager.getInstance().getListener().onMemberModified(notifyMsg);
                }

                //用户信息变更
            } else if ("ModifyInfo".equals(notifyType)) {
                // Profile changes only post EVENT_GET_MY_USER_INFO; the notice data is not read.
                EventBusUtils.postEvent(new Event("EVENT_GET_MY_USER_INFO"));

            } else if ("other_terminal_logout".equals(notifyType)) {
                EventBusUtils.postEvent(new Event("EVENT_ON_PC_LOGOUT"));

            } else if ("pc_login".equals(notifyType)) {
                // Desktop login: the notice's req_token is passed under the key "req_id", together
                // with the platform, to the /scan/PCLoginActivity route.
                Map params = new HashMap<>();
                params.put("req_id", notifyMsg.getNotice().getData().getReq_token());
                params.put("platform", notifyMsg.getNotice().getData().getPlatform());
                Navigator.navigateWithParams("/scan/PCLoginActivity", params);

            } else if ("group_disbanded".equals(notifyType)) {
                // Disbanding updates the manager only; no group listener call follows.
                HandleMessageManager.getInstance().handleGroupDismissed(notifyMsg);
            }
        }
    }
}

/*
 * Confirms a forward from the transmit screen. It collects the target sessions (every selected one
 * in multi-select mode, otherwise the current one) and the trimmed remark, then takes one of three
 * paths. Multi-message forwards and ordinary messages are posted as a forward event for another
 * handler to send. Business cards are built here as messages for each session and posted as a card
 * event. Every path dismisses the dialog and finishes the activity.
 */
package com.zalrolio.module_chat.ui.msg;

import app.data.DaoFactory;
import app.util.EventBusUtils;
import app.util.ToastUtils;

import android.text.TextUtils;
import android.view.View;

import com.alibaba.fastjson.JSONObject;
import com.zalrolio.common.bean.Event;
import com.zalrolio.common.bean.ForwardEventData;
import com.zalrolio.common.bean.SendCardEventData;
import com.zalrolio.common.dao.bean.ChatMessage;
import com.zalrolio.common.dao.bean.ChatSession;
import com.zalrolio.common.dao.bean.ChatType;
import com.zalrolio.common.dao.bean.Friend;
import com.zalrolio.common.dao.bean.FriendDao;
import com.zalrolio.common.imsdk.WsConnManager;
import com.zalrolio.common.utils.helper.FriendHelper;
import com.zalrolio.common.utils.helper.GroupMemberHelper;
import com.zalrolio.common.widget.dialog.AppDialog;

import java.util.ArrayList;
import java.util.List;

class TransmitConfirmClickListener implements View.OnClickListener {
    final TransmitMsgActivity activity;
    final AppDialog dialog;

    TransmitConfirmClickListener(TransmitMsgActivity activity, AppDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        // An empty remark after trimming means no extra text message is created on the card path.
        String remark = activity.userInfoHolder.etRemark.getText().toString().trim();

        List<ChatSession> sessions = new ArrayList<>();
        if (activity.multiSelMode) {
            for (ChatSession session : activity.selectedSessions) {
                sessions.add(session);
            }
        } else {
            sessions.add(activity.currentSession);
        }

        // The early return stops the card branch and the second forward event below from running,
        // so only one event is posted.
        if (activity.isMuti) {
            EventBusUtils.postEvent(new Event("EVENT_FORWARD_CHAT_MESSAGE", new ForwardEventData(sessions, remark, activity.textMsg, activity.msgType, activity.voiceTime, activity.isMuti)));
            dialog.dismiss();
            activity.finish();
            return;
        }
        if (ChatType.BUSINESS_CARD.type.equals(activity.msgType)) {

            // The card contents come from the local friend row for imId. If that row is missing,
            // the card JSON is an empty object.
            Friend friend = DaoFactory.getInstance().getFriendDao().queryBuilder().where(FriendDao.Properties.Id.eq(activity.imId)).unique();
            List<ChatMessage> messages = new ArrayList<>();
            for (ChatSession session : sessions) {
                // The card JSON is built once, on the first session, and stored in
                // activity.forward. Later sessions, and any forward value set beforehand, reuse it
                // unchanged.
                if (TextUtils.isEmpty(activity.forward)) {
                    JSONObject object = new JSONObject();
                    if (friend != null) {
                        object.put("nickName", friend.getNickname());
                        object.put("userId", friend.getId());
                        object.put("avatar", friend.getAvatar());
                    }
                    activity.forward = object.toJSONString();
                }
                // isButtedOff starts true for a group session the user has been removed from; the
                // next check also sets it when speaking is forbidden in that group.
                boolean isButtedOff = ("GROUP"
                        .equals(session.getSessionType()) && GroupMemberHelper.isMemberRemoved(session
                        .getSessionId(), activity.context));
                if ("GROUP"
                        .equals(session.getSessionType()) && GroupMemberHelper.isSpeakingForbidden(session
                        .getSessionId(), activity.context)) {
                    isButtedOff = true;
                }
                //单聊拉黑后禁言
                if (!"GROUP"
                        .equals(session.getSessionType())) {
                    // For one-to-one sessions, isButtedOff is set when the stored friend's
                    // isBlacked value is 2 or more, or when the session id is nonzero and the
                    // friend is not active. A session id of 0 skips the active check.
                    Friend singleFriend = DaoFactory.getInstance().getFriendDao().findById(session.getSessionId());
                    if (singleFriend != null && singleFriend.getIsBlacked() >= 2) {
                        isButtedOff = true;
                    }
                    if (session.getSessionId() != 0 && !FriendHelper.isActiveFriend(session.getSessionId())) {
                        isButtedOff = true;
                    }
                }

                // Each session gets the card message, followed by a text message when a remark was
                // given. For example, two sessions with a remark yield four messages in the order
                // card, text, card, text.
                ChatMessage message = WsConnManager.instance.getChatMessageManager()
                        .createMessage(session.getSessionType(), ChatType.BUSINESS_CARD.type, session.getSessionId(), activity.forward, isButtedOff);

                ChatMessage textMsg = null;
                if (!TextUtils.isEmpty(remark)) {
                    textMsg = WsConnManager.instance.getChatMessageManager()
                            .createMessageWithLength(session.getSessionType(), ChatType.TEXT.type, session.getSessionId(), remark, 0.0F, isButtedOff);
                }
                messages.add(message);
                if (null == textMsg) {
                    continue;
                } else {
                    messages.add(textMsg);
                }
            }
            // The messages are only posted as an event here, and the success toast appears without
            // waiting for any send result.
            SendCardEventData data = new SendCardEventData(messages, sessions);
            EventBusUtils.postEvent(new Event("EVENT_BUSINESS_CARD_SETTING_MESSAGE", data));
            ToastUtils.showSuccessToast("分享成功");

        } else {
            // Ordinary messages post the same forward event, built with the constructor that takes
            // no isMuti argument.
            EventBusUtils.postEvent(new Event("EVENT_FORWARD_CHAT_MESSAGE", new ForwardEventData(sessions, remark, activity.textMsg, activity.msgType, activity.voiceTime)));
        }
        dialog.dismiss();
        activity.finish();
    }
}

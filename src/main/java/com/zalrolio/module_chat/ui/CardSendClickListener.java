/*
 * Sends a business card for a chosen friend from a dialog, optionally followed by a text remark
 * typed in the dialog's field. The card JSON carries the friend's nickname, id and avatar, and the
 * target is the group when groupId is non-zero, otherwise the one-to-one imId. Each send first
 * passes checkSendAllowed, where a true result means the send is refused. Sent messages are
 * appended to the activity's tblist before the uiHandler is signalled and the dialog closes.
 */
package com.zalrolio.module_chat.ui;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.alibaba.fastjson.JSONObject;
import com.zalrolio.common.dao.bean.ChatMessage;
import com.zalrolio.common.dao.bean.ChatType;
import com.zalrolio.common.dao.bean.Friend;
import com.zalrolio.common.imsdk.WsConnManager;
import com.zalrolio.common.widget.dialog.AppDialog;

class CardSendClickListener implements View.OnClickListener {
    final ChatActivity activity;
    final EditText editText;
    final Friend friend;
    final AppDialog dialog;

    CardSendClickListener(ChatActivity activity, EditText editText, Friend friend, AppDialog appDialog) {
        this.activity = activity;
        this.editText = editText;
        this.friend = friend;
        this.dialog = appDialog;
    }

    @Override
    public void onClick(View v) {
        ChatMessage chatMessageData = this.activity.quoteMessage;
        // Zero means no quoted message, and it is what the checks receive when quoteMessage is
        // null.
        long quoteMsgId = 0;
        if (chatMessageData != null) {
            quoteMsgId = chatMessageData.getMsgId();
        }
        String remark = this.editText.getText().toString().trim();
        JSONObject cardJson = new JSONObject();
        cardJson.put("nickName", this.friend.getNickname());
        cardJson.put("userId", this.friend.getId());
        cardJson.put("avatar", this.friend.getAvatar());
        long targetId = this.activity.groupId;
        // Example: groupId 0 and imId 42 give targetId 42 and leave sessionType as it was, while
        // any non-zero groupId forces sessionType to "GROUP".
        if (targetId != 0) {
            this.activity.sessionType = "GROUP";
        } else {
            targetId = this.activity.imId;
        }
        // A refused card closes the dialog and returns, so neither the card nor the remark is
        // sent.
        if (this.activity.checkSendAllowed(12, cardJson.toJSONString(), "", 0.0f, quoteMsgId)) {
            this.dialog.dismiss();
            return;
        }

        ChatMessage cardMessage = WsConnManager.instance.getChatMessageManager().sendCardMessage(this.activity.sessionType, ChatType.BUSINESS_CARD.type, targetId, cardJson.toJSONString(), false);
        this.activity.tblist.add(cardMessage);
        if (!TextUtils.isEmpty(remark)) {
            // If this check refuses, no text is sent, but the 4369 message still follows and the
            // dialog is closed.
            if (!this.activity.checkSendAllowed(1, remark, "", 0.0f, quoteMsgId)) {
                ChatMessage textMessage = WsConnManager.instance.getChatMessageManager().sendMediaMessage(this.activity.sessionType, ChatType.TEXT.type, targetId, remark, 0.0f, false);
                if (textMessage != null) {
                    this.activity.tblist.add(textMessage);
                }
            }
        }
        this.activity.uiHandler.sendEmptyMessage(4369);
        this.dialog.dismiss();
    }
}

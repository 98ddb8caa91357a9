/*
 * Turns a click on a call-type chat message into a call request on the adapter's item listener.
 * The call kind comes from the message type, and calls are blocked for non-friends in one-to-one
 * chats.
 */
package com.zalrolio.module_chat.adapter;

import android.view.View;

import com.zalrolio.common.dao.bean.ChatMessage;
import com.zalrolio.common.utils.helper.FriendHelper;
import app.util.ToastUtils;

class ChatItemCallClickListener
implements View.OnClickListener {
    final ChatMessageAdapter adapter;
    final ChatMessage message;

    ChatItemCallClickListener(ChatMessageAdapter chatMessageAdapter, ChatMessage chatMessage) {
        this.adapter = chatMessageAdapter;
        this.message = chatMessage;
    }

    @Override
    public void onClick(View view) {
        // Only messages without a group id are checked. If that session is not an active friend
        // and the type is 19 to 22, an error toast is shown and the method stops.
        if (this.message.getGroupId() == null && !FriendHelper.isActiveFriend(this.message.getSessionId()) && (this.message.getMsgType() == 19 || this.message.getMsgType() == 20 || this.message.getMsgType() == 21 || this.message.getMsgType() == 22)) {
            ToastUtils.showErrorToast("\u6210\u4e3a\u597d\u53cb\u624d\u53ef\u4ee5\u8fdb\u884c\u97f3\u89c6\u9891\u901a\u8bdd\u53ca\u66f4\u591a\u4e92\u52a8");
            return;
        }
        // Types 19 and 20 fall through to onCallAction(1), and 21 and 22 go to onCallAction(2).
        // For example, type 21 in a group chat gives 2, while any other type does nothing.
        if (this.message.getMsgType() != 19 && this.message.getMsgType() != 20) {
            if (this.message.getMsgType() == 21 || this.message.getMsgType() == 22) {
                this.adapter.itemListener.onCallAction(2);
            }
            return;
        }
        this.adapter.itemListener.onCallAction(1);
    }
}

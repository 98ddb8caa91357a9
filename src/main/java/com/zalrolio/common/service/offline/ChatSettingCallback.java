/*
 * Handles the chat-setting response from the network layer. A 200 code with a body goes to the
 * owning loader's callback. Any other outcome, including a transport failure, is reported as bus
 * error 4 with a message, so the listener never sees the server's own code.
 */
package com.zalrolio.common.service.offline;

import app.net.callback.JsonCallback;

import com.zalrolio.common.bean.ChatSetting;

class ChatSettingCallback extends JsonCallback<ChatSetting> {

    final OfflineMessageLoader holder;

    ChatSettingCallback(OfflineMessageLoader helper) {
        this.holder = helper;
    }

    @Override
    public void onResult(boolean successful, int code, String msg, Object tag, ChatSetting data) {
        // Both checks are needed, so a 200 with a null body counts as an error here rather than
        // reaching onChatSettingLoaded as null.
        if(code == 200 && data != null) {
            this.holder.callback.onChatSettingLoaded(data);
        } else {
            this.holder.callback.onBusError(4, msg);
        }
    }

    @Override
    public void onFailed(Object tag, Exception e) {
        this.holder.callback.onBusError(4, msg);
    }

    @Override
    public void onFinish() {

    }
}

/*
 * Implements the chat message adapter's callback interface while holding the ChatActivity it was
 * created for.
 */
package com.zalrolio.module_chat.ui;

import com.zalrolio.module_chat.adapter.ChatMessageAdapter;

class ChatEventCallback implements ChatMessageAdapter.ChatAdapterCallback {
    final ChatActivity activity;
    ChatEventCallback(ChatActivity activity) {
        this.activity = activity;
    }

}

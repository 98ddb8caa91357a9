package com.zalrolio.module_chat.ui;

import com.zalrolio.module_chat.adapter.ChatAdapter;

/**
 * Keeps the ChatActivity for adapter callbacks. No listener methods are overridden here.
 */
class ChatEventCallback implements ChatAdapter.OnChatListener {
    final ChatActivity activity;
    ChatEventCallback(ChatActivity activity) {
        this.activity = activity;
    }

}

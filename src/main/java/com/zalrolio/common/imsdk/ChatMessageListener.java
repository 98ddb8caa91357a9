package com.zalrolio.common.imsdk;

import com.zalrolio.common.dao.bean.ChatMessage;

import java.util.List;

/**
 * Receives incoming chat messages, either one at a time or as a batch.
 */
public interface ChatMessageListener {
    void onChatMessage(ChatMessage msg);

    void onChatMessages(List<ChatMessage> messages);
}

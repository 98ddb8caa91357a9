/*
 * Chat message listener that passes each received batch or single message, behind a text label, to
 * d.b and does nothing else.
 */
package com.zalrolio.common.base;

import com.zalrolio.common.dao.bean.ChatMessage;
import com.zalrolio.common.imsdk.ChatMessageListener;

import java.util.List;

class MessageLogListener implements ChatMessageListener {
	final BaseApplication application;

	MessageLogListener(BaseApplication application) {
		this.application = application;
	}

	@Override
	public void onChatMessages(List<ChatMessage> chatMessages) {
		// String concatenation uses the list's toString, so a null list shows as the text null.
		com.yuyh.library.imgsel.utils.d.b("onMessageReceived" + chatMessages);
	}

	@Override
	public void onChatMessage(ChatMessage chatMessage) {
		com.yuyh.library.imgsel.utils.d.b("onMessageChanged" + chatMessage);
	}
}

/*
 * Bundles a list of ChatMessage and a list of ChatSession into one BaseBean object. The
 * constructor and setters store the caller's list references, so later changes to those lists show
 * through here.
 */
package com.zalrolio.common.bean;

import com.zalrolio.common.base.bean.BaseBean;
import com.zalrolio.common.dao.bean.ChatMessage;
import com.zalrolio.common.dao.bean.ChatSession;

import java.util.List;

public class SendCardEventData extends BaseBean {
    /**
     * Package-private, so other classes in com.zalrolio.common.bean can read and replace these
     * lists directly, bypassing the accessors.
     */
    List<ChatSession> chatSessionList;
    List<ChatMessage> chatMessageList;

    /**
     * Takes the message list first and the session list second, the reverse of the field order
     * above.
     */
    public SendCardEventData(List<ChatMessage> chatMessageList, List<ChatSession> chatSessionList) {
        this.chatMessageList = chatMessageList;
        this.chatSessionList = chatSessionList;
    }

    public List<ChatMessage> getChatMessageList() {
        return chatMessageList;
    }

    public List<ChatSession> getChatSessionList() {
        return chatSessionList;
    }

    public void setChatMessageList(List<ChatMessage> chatMessageList) {
        this.chatMessageList = chatMessageList;
    }

    public void setChatSessionList(List<ChatSession> chatSessionList) {
        this.chatSessionList = chatSessionList;
    }
}

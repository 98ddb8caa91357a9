/*
 * Wraps a ChatSession with a selection flag that starts false, because the constructor sets only
 * the session. setSel changes the flag without touching the session.
 */
package com.zalrolio.common.bean;

import com.zalrolio.common.dao.bean.ChatSession;

public class SelSession {
    private ChatSession chatSession;
    private boolean isSel;

    public SelSession(ChatSession chatSession) {
        this.chatSession = chatSession;
    }

    public ChatSession getChatSession() {
        return chatSession;
    }

    public boolean isSel() {
        return isSel;
    }

    public void setChatSession(ChatSession chatSession) {
        this.chatSession = chatSession;
    }

    public void setSel(boolean sel) {
        isSel = sel;
    }
}

/*
 * UI-thread half of LoadDraftTask. A non-empty draft is put into the input with the cursor at its
 * end. A quote id of 0 means no quote; any other id is looked up, and the quote is shown only if
 * that message still exists.
 */
package com.zalrolio.module_chat.ui;

import android.text.TextUtils;

import com.zalrolio.common.dao.bean.ChatMessage;
import com.zalrolio.module_chat.util.ChatMessageUtils;

class RestoreDraftTask implements Runnable {
    final LoadDraftTask owner;
    final String draftText;
    final long messageId;

    RestoreDraftTask(LoadDraftTask owner, String draftText, long messageId) {
        this.owner = owner;
        this.draftText = draftText;
        this.messageId = messageId;
    }

    @Override
    public void run() {
        if (!TextUtils.isEmpty(this.draftText)) {
            this.owner.activity.mEditTextContent.setText(this.draftText);
            this.owner.activity.mEditTextContent.setSelection(this.draftText.length());
        }
        if (this.messageId != 0L) {
            ChatMessage message = ChatMessageUtils.findMessage(this.messageId);
            if (message != null) {
                this.owner.activity.showQuote(message);
            }
        }
    }
}

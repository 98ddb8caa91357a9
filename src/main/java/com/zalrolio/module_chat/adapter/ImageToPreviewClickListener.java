/*
 * On a tap, calls the adapter's stopAllPlaying and then opens the image message through
 * MessageHelper.openMessage with the adapter's context.
 */
package com.zalrolio.module_chat.adapter;

import android.view.View;

import com.zalrolio.common.dao.bean.ChatMessage;
import com.zalrolio.common.utils.helper.MessageHelper;

class ImageToPreviewClickListener
implements View.OnClickListener {
    final ChatMessageAdapter adapter;
    final ChatMessage message;

    ImageToPreviewClickListener(ChatMessageAdapter chatMessageAdapter, ChatMessage chatMessage) {
        this.adapter = chatMessageAdapter;
        this.message = chatMessage;
    }

    @Override
    public void onClick(View view) {
        // Stopping first means the opened message does not start while the adapter is still
        // playing something.
        this.adapter.stopAllPlaying();
        MessageHelper.openMessage(this.adapter.context, this.message);
    }
}

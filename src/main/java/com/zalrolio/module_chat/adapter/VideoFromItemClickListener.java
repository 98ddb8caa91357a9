package com.zalrolio.module_chat.adapter;

import android.view.View;

import com.yuyh.library.imgsel.utils.d;

/**
 * Passes a tap on this video row to itemListener.onItemClick, with the tapped view and the row
 * position that was fixed when the listener was built.
 */
class VideoFromItemClickListener
implements View.OnClickListener {
    final ChatMessageAdapter adapter;
    final int position;

    VideoFromItemClickListener(ChatMessageAdapter chatMessageAdapter, int position) {
        this.adapter = chatMessageAdapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        d.b("itemView");
        this.adapter.itemListener.onItemClick(view, this.position);
    }
}

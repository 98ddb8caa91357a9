/*
 * Click listener that opens RedpacketDetailActivity for one red packet. It passes the group id
 * read from the activity at click time, plus the packet id, description and imId fixed at
 * construction. Unlike RedPacketOpenCallback's success path, it adds no "red_packet" extra.
 */
package com.zalrolio.module_chat.ui;

import android.content.Intent;
import android.view.View;

import com.zalrolio.module_chat.ui.msg.RedpacketDetailActivity;

class RedPacketDetailListener implements View.OnClickListener {
    final ChatActivity activity;
    final long msgId;
    final String desc;
    final long imId;

    RedPacketDetailListener(ChatActivity activity, long msgId, String desc, long imId) {
        this.activity = activity;
        this.msgId = msgId;
        this.desc = desc;
        this.imId = imId;
    }
    @Override
    public void onClick(View view) {
        Intent intent = new Intent(activity, RedpacketDetailActivity.class);
        intent.putExtra("groupId", activity.groupId);
        intent.putExtra("rp_id", msgId);
        intent.putExtra("desc", desc);
        intent.putExtra("imId", imId);
        activity.startActivity(intent);
    }
}

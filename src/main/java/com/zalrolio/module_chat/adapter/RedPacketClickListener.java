/*
 * Opens RedpacketDetailActivity for a tapped red packet, passing the adapter's groupId, the
 * packet's rp id and the message's imId as extras.
 */
package com.zalrolio.module_chat.adapter;

import android.content.Intent;
import android.view.View;

import com.zalrolio.common.bean.RedPacketBean;
import com.zalrolio.common.dao.bean.ChatMessage;
import com.zalrolio.module_chat.ui.msg.RedpacketDetailActivity;

class RedPacketClickListener implements View.OnClickListener {
    final ChatMessageAdapter adapter;
    final RedPacketBean      redPacket;
    final ChatMessage        message;

    RedPacketClickListener(ChatMessageAdapter adapter, RedPacketBean redPacket, ChatMessage message) {
        this.adapter = adapter;
        this.redPacket = redPacket;
        this.message = message;
    }

    @Override
    public void onClick(View v) {
        // 点击查看红包详情
        Intent intent = new Intent(adapter.context, RedpacketDetailActivity.class);
        // The group id comes from the adapter, not the message, so every red packet shown by one
        // adapter shares the same value.
        intent.putExtra("groupId", adapter.groupId);
        intent.putExtra("rp_id", redPacket.getRpId());
        intent.putExtra("imId", message.getImId());
        adapter.context.startActivity(intent);
    }
}

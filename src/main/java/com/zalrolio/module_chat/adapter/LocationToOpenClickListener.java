/*
 * Launches MapDetailActivity for a location message. Coordinates and both addresses are captured
 * when the listener is built, while the message's id and content are read only when the tap
 * happens.
 */
package com.zalrolio.module_chat.adapter;

import android.content.Intent;
import android.view.View;

import com.zalrolio.common.dao.bean.ChatMessage;
import com.zalrolio.module_chat.ui.msg.MapDetailActivity;

class LocationToOpenClickListener
implements View.OnClickListener {
    final Double latitude;
    final Double longitude;
    final String address;
    final ChatMessage message;
    final String fullAddress;
    final ChatMessageAdapter adapter;

    /**
     * Here address comes before the message, unlike in LocationOpenClickListener, so the two
     * constructors' argument lists are not interchangeable.
     */
    LocationToOpenClickListener(ChatMessageAdapter chatMessageAdapter, Double latitude, Double longitude, String address, ChatMessage chatMessage, String fullAddress) {
        this.adapter = chatMessageAdapter;
        this.latitude = latitude;
        this.longitude = longitude;
        this.address = address;
        this.message = chatMessage;
        this.fullAddress = fullAddress;
    }

    @Override
    public void onClick(View view) {
        // Opens MapDetailActivity with the coordinates and both address strings. chatId is the
        // message's getId, and content is its raw content.
        Intent intent = new Intent(this.adapter.context, MapDetailActivity.class);
        // Boxed coordinates go in through the Serializable overload, so a null latitude or
        // longitude is stored as a null extra.
        intent.putExtra("latitude", this.latitude);
        intent.putExtra("longitude", this.longitude);
        intent.putExtra("address", this.address);
        intent.putExtra("chatId", this.message.getId());
        intent.putExtra("content", this.message.getContent());
        intent.putExtra("fullAddress", this.fullAddress);
        // The Intent is started from adapter.context, the same context the adapter holds for its
        // other calls.
        this.adapter.context.startActivity(intent);
    }
}

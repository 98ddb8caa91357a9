/*
 * Opens the map detail screen for a location message. Coordinates and address strings are fixed at
 * construction, while the message's id and content are read at click time. All six values travel
 * as Intent extras.
 */
package com.zalrolio.module_chat.adapter;

import android.content.Intent;
import android.view.View;

import com.zalrolio.common.dao.bean.ChatMessage;
import com.zalrolio.module_chat.ui.msg.MapDetailActivity;

class LocationOpenClickListener implements View.OnClickListener {
    final ChatMessageAdapter adapter;
    /**
     * Boxed, so null coordinates can reach the Intent as null extras.
     */
    final Double             latitude;
    final Double             longitude;
    final ChatMessage        message;
    final String             address;
    final String             fullAddress;

    LocationOpenClickListener(ChatMessageAdapter adapter, Double latitude, Double longitude, ChatMessage message, String address, String fullAddress) {
        this.adapter = adapter;
        this.latitude = latitude;
        this.longitude = longitude;
        this.message = message;
        this.address = address;
        this.fullAddress = fullAddress;
    }

    @Override
    public void onClick(View v) {
        // Six extras are sent; their keys must stay in step with what MapDetailActivity reads.
        Intent intent = new Intent(adapter.context, MapDetailActivity.class);
        // A Double argument picks the Serializable overload of putExtra, not the double one, so
        // getDoubleExtra would not return it.
        intent.putExtra("latitude", latitude);
        intent.putExtra("longitude", longitude);
        // chatId comes from getId, not from getMsgId, which the long-press handlers copy.
        intent.putExtra("chatId", message.getId());
        intent.putExtra("address", address);
        intent.putExtra("content", message.getContent());
        intent.putExtra("fullAddress", fullAddress);
        adapter.context.startActivity(intent);
    }
}

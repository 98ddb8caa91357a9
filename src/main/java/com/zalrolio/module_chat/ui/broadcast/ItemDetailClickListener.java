/*
 * On a row tap, reads the holder's current adapter position when clicked rather than at bind time.
 * It takes that broadcast from the adapter's data and navigates to the detail route, passing the
 * broadcast's id as the "id" parameter.
 */
package com.zalrolio.module_chat.ui.broadcast;

import android.view.View;

import com.zalrolio.common.dao.bean.Broadcast;
import com.zalrolio.common.widget.adapter.CommonViewHolder;

import app.util.Navigator;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

class ItemDetailClickListener implements CommonViewHolder.OnItemClickListener {

    final BroadcastAdapter adapter;
    final CommonViewHolder holder;

    ItemDetailClickListener(BroadcastAdapter adapter, CommonViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public void onItemClick(View view) {
        List<Broadcast> broadcasts = adapter.getData();
        final Broadcast broadcast = broadcasts.get(holder.getAdapterPosition());
        Map params = new HashMap<>();
        params.put("id", broadcast.getId());
        Navigator.navigateWithParams("/chat/broadCastDETAIL", params);
    }
}

package com.zalrolio.module_chat.ui.msg;

import android.view.View;
import android.widget.AdapterView;

/**
 * A tap on a place in the list selects it (the check mark moves there).
 */
class ItemClickListener implements AdapterView.OnItemClickListener {
    final MapActivity activity;

    ItemClickListener(MapActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        activity.selectedPoi = activity.poiList.get(position);
        activity.adapter.setSelectedIndex(position);
        activity.adapter.notifyDataSetChanged();
    }
}

/*
 * Returns the tapped point of interest to the caller and closes the address search.
 */
package com.zalrolio.module_chat.ui.msg;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.amap.api.services.core.PoiItem;

class SearchAddressItemClickListener implements AdapterView.OnItemClickListener {


    final SearchAddressActivity activity;

    SearchAddressItemClickListener(SearchAddressActivity activity) {
        this.activity = activity;

    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The position is shifted down by one, so list row 1 maps to poiItems index 0.
        PoiItem item = (PoiItem) activity.poiItems.get(position - 1);

        Intent intent = new Intent();
        intent.putExtra("poiItem", item);
        // The caller receives result code 6, not RESULT_OK.
        activity.setResult(6, intent);
        activity.finish();
    }
}

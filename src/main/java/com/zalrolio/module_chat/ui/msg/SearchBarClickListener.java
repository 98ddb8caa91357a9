package com.zalrolio.module_chat.ui.msg;

import android.content.Intent;
import android.view.View;

/**
 * The search bar opens the address search; its pick comes back with result code 6.
 */
class SearchBarClickListener implements View.OnClickListener {
    final MapActivity activity;

    SearchBarClickListener(MapActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.startActivityForResult(new Intent(activity, SearchAddressActivity.class), 1);
    }
}

/*
 * A tap on the map screen's title back view closes the activity through finish().
 */
package com.zalrolio.module_chat.ui.msg;

import android.view.View;

class TitleBackClickListener implements View.OnClickListener {
    final MapActivity activity;

    TitleBackClickListener(MapActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}

package com.zalrolio.module_chat.ui.msg;

import android.view.View;

/**
 * The title bar's send button: confirms the selected place.
 */
class TitleRightClickListener implements View.OnClickListener {
    final MapActivity activity;

    TitleRightClickListener(MapActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.confirm();
    }
}

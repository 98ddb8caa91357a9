/*
 * Click listener that closes PrepareActivity by calling finish on it, whatever view was tapped.
 */
package com.zalrolio.module_chat.ui.msg;

import android.view.View;

class PrepareFinishClickListener implements View.OnClickListener {
    final PrepareActivity activity;

    PrepareFinishClickListener(PrepareActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View p0) {
        this.activity.finish();
    }
}

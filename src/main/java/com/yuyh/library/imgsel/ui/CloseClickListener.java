/*
 * Finishes the given PrepareActivity on any click of the view it is attached to.
 */
package com.yuyh.library.imgsel.ui;

import android.view.View;

class CloseClickListener implements View.OnClickListener {

    final PrepareActivity activity;

    CloseClickListener(PrepareActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}

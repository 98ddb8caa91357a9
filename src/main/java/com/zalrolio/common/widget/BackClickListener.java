/*
 * Turns a click into a back press on the activity that hosts the action bar.
 */
package com.zalrolio.common.widget;

import android.app.Activity;
import android.content.Context;
import android.view.View;

class BackClickListener implements View.OnClickListener {
    final ActionBar actionBar;

    BackClickListener(ActionBar actionBar) {
        this.actionBar = actionBar;
    }

    @Override public void onClick(View v) {
        // If the action bar's context is not an Activity, the click is ignored and nothing
        // happens.
        Context context = actionBar.getContext();
        if (context instanceof Activity) {
            Activity activity = (Activity) context;
            activity.onBackPressed();
        }
    }
}

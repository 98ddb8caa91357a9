/*
 * Closes the group mention picker when the back view is clicked, without setting a result here.
 */
package com.zalrolio.module_chat.ui.msg;

import android.view.View;

class GroupAtBackClickListener implements View.OnClickListener {


    final GroupAtActivity activity;

    GroupAtBackClickListener(GroupAtActivity activity) {
        this.activity = activity;

    }

    @Override
    public void onClick(View view) {
        activity.finish();
    }
}

/*
 * Click handler that closes ReqGroupCheckActivity by calling its finish method whenever the
 * attached view is clicked.
 */
package com.zalrolio.module_chat.ui.group;

import android.view.View;

class FinishClickListener implements View.OnClickListener{

    final ReqGroupCheckActivity activity;

    FinishClickListener(ReqGroupCheckActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.finish();
    }
}

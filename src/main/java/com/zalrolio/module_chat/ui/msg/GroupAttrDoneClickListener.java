/*
 * Closes the group attribute screen when done is clicked. It reports the description back only if
 * it changed.
 */
package com.zalrolio.module_chat.ui.msg;

import android.app.Activity;
import android.view.View;

class GroupAttrDoneClickListener implements View.OnClickListener {


    final GroupAttrActivity activity;

    GroupAttrDoneClickListener(GroupAttrActivity activity) {
        this.activity = activity;

    }

    @Override
    public void onClick(View view) {
        // activity.desc must be non-null or equals throws. When it matches the group's stored
        // description, no result is set here.
        if (!activity.desc.equals(activity.group.getDesc())) {
            // The result reuses the activity's launch intent, so the caller also gets back the
            // extras it sent.
            activity.getIntent().putExtra("public_group", activity.desc);
            activity.setResult(Activity.RESULT_OK, activity.getIntent());
        }
        activity.finish();
    }
}

/*
 * Handles taps on the mention picker's header entries, returning an all-members choice to the
 * caller.
 */
package com.zalrolio.module_chat.ui.msg;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.zalrolio.common.bean.IndexMenu;

class GroupAtMenuClickListener implements me.yokeyword.indexablerv.IndexableHeaderAdapter.OnItemHeaderClickListener<IndexMenu> {


    final GroupAtActivity activity;

    GroupAtMenuClickListener(GroupAtActivity activity) {
        this.activity = activity;

    }

    @Override
    public void onItemClick(View v, int originalPosition, IndexMenu entity) {
        // Only the first header entry acts; taps at other positions are ignored.
        if (originalPosition == 0) {
            Intent intent = new Intent();
            // The id -1 with the name "all" marks the whole-group choice; the cast makes the extra
            // a long.
            intent.putExtra("imId", (long) -1);
            intent.putExtra("nickName", "all");
            activity.setResult(Activity.RESULT_OK, intent);
            activity.finish();
        }
    }
}

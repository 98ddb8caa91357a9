/*
 * Passes each checked-state change of a compound button on the group ban screen to the activity's
 * onMsgStickChecked, with the button and its new state.
 */
package com.zalrolio.module_chat.ui.msg;

import android.widget.CompoundButton;

class GroupBanCheckedChangeListener implements CompoundButton.OnCheckedChangeListener {


    final GroupBanActivity_ViewBinding binding;
    final GroupBanActivity activity;

    GroupBanCheckedChangeListener(GroupBanActivity_ViewBinding binding, GroupBanActivity activity) {
        this.binding = binding;
        this.activity = activity;

    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        activity.onMsgStickChecked(compoundButton, isChecked);
    }
}

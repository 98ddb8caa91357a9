/*
 * Confirms leaving a group from the quit dialog. An owner who is the only member dissolves the
 * group. An owner with other members is sent to a contact picker to choose a new owner. Any other
 * member quits through the presenter. The dialog is dismissed in every case.
 */
package com.zalrolio.module_chat.ui.msg;

import android.view.View;

import app.util.Navigator;

import com.zalrolio.module_chat.ui.msg.group.GroupInfoPresenter;

import java.util.HashMap;
import java.util.Map;

class SetOwnerClickListener implements View.OnClickListener {
    final GroupSettingActivity activity;

    SetOwnerClickListener(GroupSettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if ("owner".equals(activity.selfMember.getRole())) {
            if (activity.members.size() == 1) {
                ((GroupInfoPresenter) activity.presenter).dissolveGroup(activity.groupId.longValue());
            } else {
                Map<String, Object> data = new HashMap<>();
                data.put("groupId", activity.groupId);
                data.put("actionType", "setOwner");
                data.put("isDelete", 1);
                Navigator.navigateWithParams("/contact/SelectContact", data);
            }
        } else {
            ((GroupInfoPresenter) activity.presenter).quitGroup(activity.groupId);
        }
        activity.quitGroupDialog.dismiss();
    }
}

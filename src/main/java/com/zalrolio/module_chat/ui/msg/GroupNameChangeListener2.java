/*
 * Receives the text confirmed in the group notice dialog and sends it to the presenter as the
 * group's new value. An unchanged value is ignored and a non-empty one is saved at once. An empty
 * one is saved only after the user confirms a second AppDialog, whose GroupNoticeSaveCallback
 * submits it.
 */
package com.zalrolio.module_chat.ui.msg;

import android.text.TextUtils;

import com.zalrolio.common.widget.dialog.AppDialog;
import com.zalrolio.module_chat.ui.msg.dialog.GroupNoticeDialog;
import com.zalrolio.module_chat.ui.msg.group.GroupInfoPresenter;

class GroupNameChangeListener2 implements GroupNoticeDialog.NoticeCallback {
    final GroupSettingActivity activity;
    final String oldName;

    GroupNameChangeListener2(GroupSettingActivity activity, String oldName) {
        this.activity = activity;
        this.oldName = oldName;
    }

    @Override
    public void onConfirm(String name) {
        if (name.equals(this.oldName)) {
            return;
        }
        if (!TextUtils.isEmpty(name)) {
            GroupSettingActivity groupSettingActivity = this.activity;
            ((GroupInfoPresenter) groupSettingActivity.presenter).setGroupNickName(groupSettingActivity.groupId.longValue(), name);
            return;
        }
        // Clearing the notice asks for confirmation first
        new AppDialog(this.activity.mContext).setMessage("未设置群功能，将不再通知群内成员").setTitle("未设置群公告").create().showCancel().setOnConfirmListener(new GroupNoticeSaveCallback(this, name)).show();
    }
}

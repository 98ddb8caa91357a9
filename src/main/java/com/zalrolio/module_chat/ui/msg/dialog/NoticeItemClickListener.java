/*
 * Click handler on NoticeDialog's detail icon: starts GroupNoticeActivity with the notice and
 * group id as extras, then closes the popup.
 */
package com.zalrolio.module_chat.ui.msg.dialog;

import android.content.Intent;
import android.view.View;

import com.zalrolio.common.bean.RespNotice;
import com.zalrolio.module_chat.ui.msg.GroupNoticeActivity;

class NoticeItemClickListener implements View.OnClickListener {

    final NoticeDialog noticeDialog;
    final RespNotice.NoticeBean notice;
    final long groupId;

    NoticeItemClickListener(NoticeDialog noticeDialog, RespNotice.NoticeBean notice, long groupId) {
        this.noticeDialog = noticeDialog;
        this.notice = notice;
        this.groupId = groupId;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(noticeDialog.context, GroupNoticeActivity.class);
        // Passing the notice object to putExtra compiles only because NoticeBean matches one of
        // Intent's Serializable or Parcelable overloads.
        intent.putExtra("noticeBean", notice);
        intent.putExtra("groupId", groupId);
        noticeDialog.context.startActivity(intent);
        // Dismissed after startActivity, so the popup is not left open behind the new screen.
        noticeDialog.dialog.dismiss();
    }
}

/*
 * Shows a posted group notice with its author's avatar and display name, the notice text and its
 * update time. One AppDialog is built on the first show and rebound afterwards. GroupMemberHelper
 * looks up the author by group id and the notice's modify_by value. The text scrolls, and
 * TimeUtils formats the time.
 */
package com.zalrolio.module_chat.ui.msg.dialog;

import app.util.ImageLoader2;
import app.util.SysConfigStore;
import app.util.TimeUtils;

import android.content.Context;
import android.text.method.ScrollingMovementMethod;
import android.view.View;
import android.widget.TextView;

import com.zalrolio.common.bean.RespNotice;
import com.zalrolio.common.dao.bean.GroupMember;
import com.zalrolio.common.utils.helper.GroupMemberHelper;
import com.zalrolio.common.widget.CircleTextImage;
import com.zalrolio.common.widget.dialog.AppDialog;
import com.zalrolio.module_chat.R;

public class NoticeLookDialog {

    AppDialog dialog;
    private NoticeLookViewHolder views;
    private Context context;

    public NoticeLookDialog(Context context) {
        this.context = context;
    }

    private void bindNotice(RespNotice.NoticeBean notice, long groupId) {
        // When no member is found, the avatar and nickname views are left untouched, while the
        // text and time are still set.
        GroupMember member = GroupMemberHelper.getGroupMember(groupId, notice.getModify_by());
        if (member != null) {
            // The avatar URL is the configured file server address concatenated with the member's
            // avatar value; the show name is also passed to the loader.
            ImageLoader2.loadAvatar(
                    views.avatar,
                    SysConfigStore.getFileServerAddr(context) + member.getAvatar(),
                    member.getShowName()
            );
            views.nickname.setText(member.getShowName());
        }
        views.noticeText.setText(notice.getNotice());
        views.noticeText.setMovementMethod(ScrollingMovementMethod.getInstance());
        // The multiplication uses a long literal, so an update value such as 2,000,000,000 yields
        // 2,000,000,000,000 instead of overflowing int.
        views.updateTime.setText(TimeUtils.formatTime(notice.getUpdated_at() * 1000L, "yyyy年MM月dd日 HH:mm"));
    }

    public void show(RespNotice.NoticeBean notice, long groupId) {
        if (dialog != null) {
            dialog.show();
            bindNotice(notice, groupId);
            return;
        }
        View view = View.inflate(context, R.layout.chat_dialog_look_group_notice, null);
        views = new NoticeLookViewHolder(view);

        bindNotice(notice, groupId);
        view.findViewById(R.id.iv_cancel).setOnClickListener(new LookNoticeDismissListener(this));
        dialog = new AppDialog(context, 4)
                .setContentView(view);
        // configure() runs only for the newly built dialog.
        dialog.configure();
        dialog.show();
    }

    class NoticeLookViewHolder {
        CircleTextImage avatar;
        TextView nickname;
        TextView updateTime;
        TextView noticeText;

        NoticeLookViewHolder(View view) {
            avatar = view.findViewById(R.id.iv_head);
            nickname = view.findViewById(R.id.tv_nickname);
            updateTime = view.findViewById(R.id.tv_update_time);
            noticeText = view.findViewById(R.id.tv_notice);
        }
    }


}

/*
 * Read-only notice popup that shows a notice's text in a scrollable view and closes on cancel. Its
 * detail icon opens GroupNoticeActivity for that notice and group. One AppDialog is built on the
 * first show and rebound on later calls.
 */
package com.zalrolio.module_chat.ui.msg.dialog;

import android.content.Context;
import android.text.method.ScrollingMovementMethod;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.zalrolio.common.bean.RespNotice;
import com.zalrolio.common.widget.dialog.AppDialog;
import com.zalrolio.module_chat.R;

public class NoticeDialog {
    private NoticeViewHolder holder;
    AppDialog dialog;
    Context context;

    public NoticeDialog(Context context) {
        this.context = context;
    }

    private void bindNotice(RespNotice.NoticeBean notice, long groupId) {
        // Rebuilt on each bind so that the detail click carries the latest notice and groupId.
        holder.image.setOnClickListener(new NoticeItemClickListener(this, notice, groupId));

        holder.text.setText(notice.getNotice());
        // ScrollingMovementMethod lets a long notice scroll inside the TextView.
        holder.text.setMovementMethod(ScrollingMovementMethod.getInstance());
    }

    public void show(RespNotice.NoticeBean notice, long groupId) {
        // Reuse the existing dialog, only showing it again if it is hidden
        if (dialog != null) {
            if (!dialog.getDialog().isShowing()) dialog.show();
            bindNotice(notice, groupId);
            return;
        }
        View view = View.inflate(context, R.layout.chat_dialog_notice_msg, null);
        holder = new NoticeViewHolder(view);
        bindNotice(notice, groupId);
        view.findViewById(R.id.tv_cancel).setOnClickListener(new NoticeDismissListener(this));

        // configure() runs only on this freshly built dialog; the reuse path skips it.
        dialog = new AppDialog(context)
                .setContentView(view);

        dialog.configure();
        dialog.show();
    }


    class NoticeViewHolder {
        ImageView image;
        TextView text;

        NoticeViewHolder(View view) {
            image = view.findViewById(R.id.iv_detail);
            text = view.findViewById(R.id.tv_notice);
        }
    }
}

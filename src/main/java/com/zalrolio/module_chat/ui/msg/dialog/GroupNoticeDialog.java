/*
 * Notice-editing dialog built the same way as the name dialog. The first show inflates the layout,
 * creates the view holder, binds input and wires cancel. Later shows redisplay the same AppDialog
 * and rebind. ClearInputListener and NoticeConfirmListener read input state through the shared
 * views and context fields.
 */
package com.zalrolio.module_chat.ui.msg.dialog;

import app.util.KeyboardUtils;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.zalrolio.common.widget.dialog.AppDialog;
import com.zalrolio.module_chat.R;

public class GroupNoticeDialog {

    AppDialog dialog;
    GroupNoticeViewHolder views;
    Context context;
    GroupNoticeTextWatcher textWatcher;

    public interface NoticeCallback {
        void onConfirm(String name);
    }


    public GroupNoticeDialog(Context context) {
        this.context = context;
    }

    private void bindInput(String name, NoticeCallback callback) {
        if (name == null) name = "";
        views.input.setText(name);
        // The count is set directly because, on the first call, the watcher is attached only after
        // this setText.
        views.countText.setText(String.valueOf(name.length()));

        // Guarded so that reusing the dialog does not attach a second watcher to the same input.
        if (textWatcher == null) {
            textWatcher = new GroupNoticeTextWatcher(this);
            views.input.addTextChangedListener(textWatcher);
        }

        views.clearButton.findViewById(R.id.tv_clear).setOnClickListener(new ClearInputListener(this));

        // Replaced on each bind, so confirm reports to the callback given to the latest show.
        views.confirmButton.setOnClickListener(new NoticeConfirmListener(this, callback));
    }

    public void show(String oldName, NoticeCallback callback) {
        if (dialog != null) {
            dialog.show();
            // Rebinding after show refills the input with oldName, or with empty text for null,
            // discarding text left from the previous session.
            bindInput(oldName, callback);
            KeyboardUtils.focusAndShowKeyboard(views.input);
            return;
        }

        View view = View.inflate(context, R.layout.dialog_set_group_notice, null);
        views = new GroupNoticeViewHolder(view);
        bindInput(oldName, callback);
        view.findViewById(R.id.iv_cancel).setOnClickListener(new GroupNoticeDismissListener(this));

        dialog = new AppDialog(context, 4)
                .setContentView(view);

        dialog.show();

        KeyboardUtils.focusAndShowKeyboard(views.input);
    }

    class GroupNoticeViewHolder {
        TextView countText;
        TextView titleText;
        Button confirmButton;
        EditText input;
        TextView clearButton;

        GroupNoticeViewHolder(View view) {
            titleText = view.findViewById(R.id.tv_title);
            confirmButton = view.findViewById(R.id.btn_next);
            input = view.findViewById(R.id.et_group_name);
            clearButton = view.findViewById(R.id.tv_clear);
            countText = view.findViewById(R.id.tv_input_count);
        }

    }


}

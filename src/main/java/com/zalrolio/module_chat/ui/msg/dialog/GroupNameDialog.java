/*
 * Builds one AppDialog for editing a group name or group nickname on the first show and reuses it
 * on later calls. The first show inflates the layout, fills the view holder, binds input and wires
 * cancel. Later shows redisplay the dialog and rebind the text, title and confirm listener.
 * Package classes handle confirm, text watching and cancel by reading the shared dialog, views and
 * context fields.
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

public class GroupNameDialog {

    AppDialog dialog;
    GroupNameViewHolder views;
    Context context;
    GroupNameTextWatcher textWatcher;

    public interface GroupNameCallback {
        void onConfirm(String name);
    }

    public GroupNameDialog(Context context) {
        this.context = context;
    }

    private void bindInput(String name, int inputType, GroupNameCallback callback) {
        if (name == null) name = "";
        views.nameInput.setText(name);
        // The count is set directly because, on the first bind, the watcher is attached only after
        // this setText and never sees the initial text; an old name "abc" shows 3.
        views.countText.setText(String.valueOf(name.length()));

        // A View keeps one click listener, so this replaces the previous confirm listener and the
        // inputType and callback of the latest show take effect.
        views.confirmButton.setOnClickListener(new GroupNameConfirmListener(this, inputType, callback));

        // addTextChangedListener adds rather than replaces, so the watcher is attached only once
        // to keep reuse from stacking duplicate watchers on the input.
        if (textWatcher == null) {
            textWatcher = new GroupNameTextWatcher(this);
            views.nameInput.addTextChangedListener(textWatcher);
        }

        // Only types 2 and 1 set a title; any other value keeps the title already shown.
        switch (inputType) {
            case 2:
                views.titleText.setText("修改群昵称");
                break;
            case 1:
                views.titleText.setText("修改群名");
                break;
        }
    }

    public void show(String oldName, int inputType, GroupNameCallback callback) {
        if (dialog != null) {
            dialog.show();
            bindInput(oldName, inputType, callback);
            KeyboardUtils.focusAndShowKeyboard(views.nameInput);
            return;
        }

        View view = View.inflate(context, R.layout.dialog_set_group_name, null);
        views = new GroupNameViewHolder(view);
        bindInput(oldName, inputType, callback);
        view.findViewById(R.id.iv_cancel).setOnClickListener(new GroupNameDismissListener(this));

        dialog = new AppDialog(context, 4)
                .setContentView(view);

        dialog.show();
        KeyboardUtils.focusAndShowKeyboard(views.nameInput);
    }

    class GroupNameViewHolder {
        TextView countText;
        TextView titleText;
        Button confirmButton;
        EditText nameInput;

        GroupNameViewHolder(View view) {
            countText = view.findViewById(R.id.tv_input_count);
            titleText = view.findViewById(R.id.tv_title);
            confirmButton = view.findViewById(R.id.btn_next);
            nameInput = view.findViewById(R.id.et_group_name);
        }
    }
}

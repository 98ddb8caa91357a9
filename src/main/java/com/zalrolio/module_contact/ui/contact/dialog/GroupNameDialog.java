/*
 * Shows a reusable single-line edit dialog for a name, with the title switchable by a type code.
 * The first show inflates the layout, caches views, wires the cancel icon and creates the
 * AppDialog. Later shows reopen the same dialog and rerun setupViews. setupViews seeds the field
 * and length label and binds a fresh confirm listener to the current callback, so each show
 * delivers to its own caller.
 */
package com.zalrolio.module_contact.ui.contact.dialog;

import app.util.KeyboardUtils;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.zalrolio.common.widget.dialog.AppDialog;
import com.zalrolio.module_contact.R;

/**
 * 设置群名称
 *
 */
public class GroupNameDialog {

    Context context;
    GroupNameViews views;
    AppDialog dialog;
    GroupNameTextWatcher textWatcher;



    public GroupNameDialog(Context context) {
        this.context = context;
    }

    private void setupViews(String name, int i, GroupNameListener callback) {
        if (name == null) {
            name = "";
        }
        views.inputField.setText(name);
        // Unlike the description dialog, this label shows the current length rather than the
        // remainder; e.g. "Team" displays 4.
        views.countView.setText(name.length() + "");
        views.nextButton.setOnClickListener(new GroupConfirmClickListener(this, callback));
        // Added only once across shows so the field never carries two watchers.
        if (textWatcher == null) {
            textWatcher = new GroupNameTextWatcher(this);
            views.inputField.addTextChangedListener(textWatcher);
        }
        // Types 1 and 2 set fixed titles. Any other value leaves whatever title the layout or an
        // earlier show put there.
        switch (i){
            case 1:
                views.title.setText("修改备注");
                break;
            case 2:
                views.title.setText("修改标签");
                break;
        }


    }


    public void show(String groupName, int type, GroupNameListener callback) {
        if (dialog != null) {
            dialog.show();
            setupViews(groupName, type,callback);
            KeyboardUtils.focusAndShowKeyboard(views.inputField);
            return;
        }

        View layout = View.inflate(context, R.layout.dialog_set_group_name, null);
        views = new GroupNameViews(layout);
        setupViews(groupName, type,callback);

        View image = layout.findViewById(R.id.iv_cancel);
        image.setOnClickListener(new GroupDismissClickListener(this));






        dialog = new AppDialog(context, 4).setView(layout);
        dialog.show();
        KeyboardUtils.focusAndShowKeyboard(views.inputField);
    }




    public interface GroupNameListener {

        void onConfirm(String groupName);
    }





    class GroupNameViews {
        TextView title;
        EditText inputField;
        Button nextButton;
        TextView countView;

        GroupNameViews(View v) {
            countView = (TextView) v.findViewById(R.id.tv_input_count);
            title = (TextView) v.findViewById(R.id.tv_title);
            nextButton = (Button) v.findViewById(R.id.btn_next);
            inputField = (EditText) v.findViewById(R.id.et_group_name);
        }
    }


}

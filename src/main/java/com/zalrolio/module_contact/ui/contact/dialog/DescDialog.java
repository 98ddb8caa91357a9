/*
 * Builds and shows a dialog for editing a personal description, reusing one AppDialog across
 * calls. The first show inflates the layout, caches view references, wires the cancel icon and
 * creates the dialog. Later shows only reopen it and refresh the text and listeners. setupViews
 * fills the field and the remaining-count label and installs the clear and confirm listeners.
 * Those listeners read the package-visible fields views, context and dialog, so show must run
 * before any of them fires.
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
 * 设置个性签名
 *
 */
public class DescDialog {

    Context context;
    /**
     * Null until the first show inflates the layout.
     */
    DescViews views;
    AppDialog dialog;
    DescTextWatcher textWatcher;

    public DescDialog(Context context) {
        this.context = context;
    }

    private void setupViews(String desc, DescConfirmListener callback) {
        if (desc == null) {
            desc = "";
        }
        views.inputField.setText(desc);
        // Shows characters remaining out of 300; e.g. a 12-character description displays 288.
        views.countView.setText((300 - desc.length()) + "");
        // The watcher is added only once, so repeated shows do not stack duplicate watchers on the
        // same field.
        if (textWatcher == null) {
            textWatcher = new DescTextWatcher(this);
            views.inputField.addTextChangedListener(textWatcher);
        }
        // New click listeners replace the previous ones, so each show delivers to the latest
        // callback.
        views.clearView.findViewById(R.id.tv_clear).setOnClickListener(new ClearClickListener(this));
        views.nextButton.setOnClickListener(new ConfirmClickListener(this, callback));
    }

    public void show(String desc, DescConfirmListener callback) {
        // On reuse the dialog is shown first and the fields are reset afterwards, whereas the
        // first path fills views before creating the dialog.
        if (dialog != null) {
            dialog.show();
            setupViews(desc, callback);
            KeyboardUtils.focusAndShowKeyboard(views.inputField);
            return;
        }

        View layout = View.inflate(context, R.layout.contact_dialog_set_user_desc, null);
        views = new DescViews(layout);
        setupViews(desc, callback);

        View image = layout.findViewById(R.id.iv_cancel);
        image.setOnClickListener(new DismissClickListener(this));

        dialog = new AppDialog(context, 4).setView(layout);
        dialog.show();
        KeyboardUtils.focusAndShowKeyboard(views.inputField);
    }



    public interface DescConfirmListener {

        void onConfirm(String desc);
    }

    class DescViews {

        TextView title;
        EditText inputField;
        TextView clearView;
        TextView countView;
        Button nextButton;

        DescViews(View v) {
            title = (TextView) v.findViewById(R.id.tv_title);
            nextButton = (Button) v.findViewById(R.id.btn_next);
            inputField = (EditText) v.findViewById(R.id.et_group_name);
            clearView = (TextView) v.findViewById(R.id.tv_clear);
            countView = (TextView) v.findViewById(R.id.tv_input_count);
        }
    }
}

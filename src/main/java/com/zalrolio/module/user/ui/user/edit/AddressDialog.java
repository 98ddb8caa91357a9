/*
 * Shows a full-screen sheet with one text field for editing an address, and hands the typed text
 * back through OnAddressSelectedListener. The first show inflates the layout and stores the
 * AppDialog and view holder in package-private fields. It also wires the cancel and finish buttons
 * to AddressCancelListener and AddressFinishListener, which read those fields. Later shows reuse
 * the same dialog and only reset the field text.
 */
package com.zalrolio.module.user.ui.user.edit;

import app.util.DimenUtils;

import android.app.Activity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.zalrolio.common.widget.dialog.AppDialog;
import com.zalrolio.module.user.R;

public class AddressDialog {
    private Activity activity;
    AppDialog dialog;

    public interface OnAddressSelectedListener {
        void onSelected(String address);
    }

    class AddressViews {
        EditText addressEdit;

        AddressViews(View rootView) {
            addressEdit = (EditText) rootView.findViewById(R.id.et_address);
        }
    }

    AddressViews views;

    public AddressDialog(Activity activity) {
        this.activity = activity;
    }

    public void show(String address, OnAddressSelectedListener callback) {
        if (dialog != null) {
            dialog.show();
            refreshView(address);
            return;
        }
        View contentView = View.inflate(activity, R.layout.user_dialog_edit_address, null);
        views = new AddressViews(contentView);
        refreshView(address);
        LinearLayout wrapper = (LinearLayout) contentView.findViewById(R.id.ll_wrapper);
        // Sets a floor of the screen height less 145 dp: on a 1920-pixel screen where 145 dp is
        // 435 px, the wrapper is at least 1485 px tall.
        wrapper.setMinimumHeight(DimenUtils.getScreenHeight(activity) - DimenUtils.dp2px(145.0F));
        contentView.findViewById(R.id.iv_cancel).setOnClickListener(new AddressCancelListener(this));
        contentView.findViewById(R.id.btn_finish).setOnClickListener(new AddressFinishListener(this, callback));
        dialog = new AppDialog(activity, 4).setContentView(contentView);
        dialog.show();
        // The window is sized after show so it covers the full screen from the top-left corner; a
        // null window keeps its default size.
        Window window = dialog.getDialog().getWindow();
        if (window != null) {
            WindowManager.LayoutParams lp = window.getAttributes();
            lp.x = 0;
            lp.y = 0;
            lp.width = DimenUtils.getScreenWidth(activity);
            lp.height = DimenUtils.getScreenHeight(activity);
            window.setAttributes(lp);
        }
    }

    private void refreshView(String address) {
        views.addressEdit.setText(address);
    }
}

/*
 * Closes the description dialog when its cancel icon is tapped, reaching the AppDialog through the
 * owning DescDialog.
 */
package com.zalrolio.module_contact.ui.contact.dialog;

import android.view.View;

/**
 * 关闭点击事件
 *
 */
class DismissClickListener implements View.OnClickListener {

    final DescDialog dialog;

    DismissClickListener(DescDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dialog.dismiss();
    }
}

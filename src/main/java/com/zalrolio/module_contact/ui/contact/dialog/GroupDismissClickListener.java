/*
 * Dismisses the group-name dialog's AppDialog when the cancel icon is clicked; the owning dialog
 * must already have been shown.
 */
package com.zalrolio.module_contact.ui.contact.dialog;

import android.view.View;

/**
 * 关闭点击事件
 *
 */
class GroupDismissClickListener implements View.OnClickListener {

    final GroupNameDialog dialog;

    GroupDismissClickListener(GroupNameDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dialog.dismiss();
    }
}

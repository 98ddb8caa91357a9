/*
 * Confirm handler for an AppDialog in MemberAuthActivity. Confirming only hides the activity's
 * loading indicator and ignores the dialog text.
 */
package com.zalrolio.module_chat.ui.msg;

import com.zalrolio.common.widget.dialog.AppDialog;

class MemberAuthDismissListener implements AppDialog.ConfirmListener {
    final MemberAuthActivity activity;

    MemberAuthDismissListener(MemberAuthActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onConfirm(String content) {
        activity.dismissLoading();
    }
}

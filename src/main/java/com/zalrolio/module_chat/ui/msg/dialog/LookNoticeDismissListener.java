/*
 * Cancel handler for NoticeLookDialog; it dismisses the package-visible dialog field and leaves it
 * set for reuse.
 */
package com.zalrolio.module_chat.ui.msg.dialog;

import android.view.View;

class LookNoticeDismissListener implements View.OnClickListener {

    final NoticeLookDialog dialog;

    LookNoticeDismissListener(NoticeLookDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dialog.dismiss();
    }
}

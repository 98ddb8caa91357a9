/*
 * Reports the clicked view's tag to the dialog's item listener, if one is set, and then always
 * dismisses the dialog. The tag must be an Integer, or the cast throws.
 */
package com.zalrolio.common.widget.dialog;

import android.view.View;

class DialogActionListener implements View.OnClickListener{
    final AppDialog dialog;
    DialogActionListener(AppDialog dialog){
        this.dialog=dialog;
    }
    public void onClick(View v) {
        if (dialog.listener != null) {
            dialog.listener.onItemSelected((Integer) v.getTag());
        }
        dialog.dismiss();
    }


}

/*
 * Dismisses the QrCodeDialog's AppDialog. show() assigns that field before it attaches this
 * listener.
 */
package com.zalrolio.common.widget.dialog;

import android.view.View;

class DialogCloseClickListener implements View.OnClickListener{
    final QrCodeDialog owner;
    DialogCloseClickListener(QrCodeDialog owner){
        this.owner=owner;
    }
    @Override
    public void onClick(View view) {
        owner.dialog.dismiss();
    }
}

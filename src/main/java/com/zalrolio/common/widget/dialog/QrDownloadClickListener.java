/*
 * Renders the QR card's save region to a bitmap and stores it under the name "myCode" followed by
 * the user's IM id. It needs qrCardViews, which show() sets before attaching this listener.
 */
package com.zalrolio.common.widget.dialog;

import app.util.StorageUtils;
import app.util.UserSession;

import android.view.View;

class QrDownloadClickListener implements View.OnClickListener{
    final QrCodeDialog owner;
    QrDownloadClickListener(QrCodeDialog owner){
        this.owner=owner;
    }
    @Override
    public void onClick(View view) {
        StorageUtils.saveBitmap(StorageUtils.getViewBitmap(owner.qrCardViews.saveView),"myCode"+ UserSession.getImUserId(owner.activity),owner.activity);
    }
}

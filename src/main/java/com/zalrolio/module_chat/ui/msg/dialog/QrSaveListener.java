/*
 * Save handler for GroupQrDialog: StorageUtils captures the saveLayout view as a bitmap and saves
 * it under a name built from the group id, so id 42 gives "groupCode42".
 */
package com.zalrolio.module_chat.ui.msg.dialog;

import android.view.View;

import app.util.StorageUtils;

import com.zalrolio.common.dao.bean.MyGroup;

class QrSaveListener implements View.OnClickListener {

    final GroupQrDialog dialog;
    final MyGroup group;

    QrSaveListener(GroupQrDialog dialog, MyGroup group) {
        this.dialog = dialog;
        this.group = group;
    }

    @Override
    public void onClick(View v) {
        StorageUtils.saveBitmap(
                StorageUtils.getViewBitmap(dialog.views.saveLayout),
                "groupCode" + group.getId(),
                dialog.activity
        );
    }
}

/*
 * Click handler that requests storage and location permissions and, once they are granted, starts
 * MapActivity for a result under request code 0x1114.
 */
package com.zalrolio.module_chat.ui;

import app.util.PermissionHelper;

import android.content.Intent;
import android.view.View;

import com.zalrolio.common.widget.dialog.AppDialog;
import com.zalrolio.module_chat.ui.msg.MapActivity;

class LocationPickListener implements View.OnClickListener {
    final ChatActivity activity;
    final AppDialog dialog;

    LocationPickListener(ChatActivity activity, AppDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }
    @Override
    public void onClick(View view) {
        // The map opens only when the permission is granted.
        PermissionHelper.requestStorageLocationPermissions(activity).subscribe(granted -> {
            if (granted) {
                Intent intent = new Intent(activity, MapActivity.class);
                activity.startActivityForResult(intent, 0x1114);
            }
        });
        // Runs right after subscribing, so the dialog is gone before the permission answer
        // arrives, and a denial leaves nothing open.
        dialog.dismissDialog();
    }
}

/*
 * Click handler for the cancel button: it records the offered version as ignored through
 * SysConfigStore and then dismisses the dialog. UpdateManager hides this button for forced
 * versions, so it only shows for optional updates.
 */
package com.zalrolio.common.manage.updateApk;

import app.util.SysConfigStore;

import android.app.Activity;
import android.view.View;

import com.zalrolio.common.bean.SysConfig;
import com.zalrolio.common.widget.dialog.AppDialog;

class IgnoreVersionClickListener implements View.OnClickListener {
    final Activity activity;
    final SysConfig config;
    final AppDialog dialog;
    final UpdateManager manager;

    IgnoreVersionClickListener(UpdateManager manager, Activity activity, SysConfig config, AppDialog dialog) {
        this.manager = manager;
        this.activity = activity;
        this.config = config;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        SysConfigStore.ignoreVersion(activity, config);
        dialog.dismiss();
    }
}

/*
 * Click handler for the update button: it runs the manager's download step, then closes the dialog
 * unless the version is marked forced, so a forced update keeps the prompt on screen after the
 * click.
 */
package com.zalrolio.common.manage.updateApk;

import android.app.Activity;
import android.view.View;

import com.zalrolio.common.bean.SysConfig;
import com.zalrolio.common.widget.dialog.AppDialog;

class DownloadClickListener implements View.OnClickListener {
    final SysConfig config;
    final Activity activity;
    final AppDialog dialog;
    final UpdateManager manager;

    DownloadClickListener(UpdateManager manager, SysConfig config, Activity activity, AppDialog dialog) {
        this.manager = manager;
        this.config = config;
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        manager.download(config, activity);
        if (!config.getVersion_info().isIs_force()) { dialog.dismiss(); }
    }
}

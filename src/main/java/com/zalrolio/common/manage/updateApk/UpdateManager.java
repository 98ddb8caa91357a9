/*
 * Shows the app update prompt and wires its two buttons. The singleton fills the dialog from the
 * SysConfig version info. The update button goes to DownloadClickListener, which calls download,
 * and the cancel button goes to IgnoreVersionClickListener. A forced version hides cancel and its
 * divider and makes the dialog non-cancelable.
 */
package com.zalrolio.common.manage.updateApk;

import app.util.ClipboardUtils;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.zalrolio.common.base.R;
import com.zalrolio.common.bean.SysConfig;
import com.zalrolio.common.widget.dialog.AppDialog;

public class UpdateManager {

    public static UpdateManager getInstance() {
        return SingletonHolder.INSTANCE;
    }

    /**显示版本更新弹窗*/
    public void showUpdateDialog(SysConfig config, Activity activity) {
        View dialogView = View.inflate(activity, R.layout.dialog_upgrade_ver, null);
        TextView tv_version = dialogView.findViewById(R.id.tv_version);
        TextView tv_cancel = dialogView.findViewById(R.id.tv_cancel);
        TextView desc_upgrade = dialogView.findViewById(R.id.desc_upgrade);
        View viewLine = dialogView.findViewById(R.id.viewLine);
        TextView update_tv = dialogView.findViewById(R.id.update_tv);

        tv_version.setText(config.getVersion_info().getVer());
        desc_upgrade.setText(config.getVersion_info().getUpgrade_info());
        AppDialog dialog = new AppDialog(activity).setContentView(dialogView);
        // For a forced version only the update button remains, and setCancelable(false) also
        // blocks dismissal with the back key.
        if(config.getVersion_info().isIs_force()) {
            tv_cancel.setVisibility(View.GONE);
            viewLine.setVisibility(View.GONE);
            dialog.getDialog().setCancelable(false);
        } else {
            dialog.cancelable();
        }
        update_tv.setOnClickListener(new DownloadClickListener(this, config, activity, dialog));
        tv_cancel.setOnClickListener(new IgnoreVersionClickListener(this, activity, config, dialog));
        dialog.show();
    }

    /**
     * Copies the download URL, with one trailing space appended, to the clipboard; this is the
     * whole step the update button triggers.
     */
    final void download(SysConfig config, Activity activity) {
        ClipboardUtils.copyToClipboard(activity, config.getVersion_info().getDownload_url() + " ");
    }

    /**
     * The holder is initialised only on the first getInstance call, creating the one shared
     * instance.
     */
    private static class SingletonHolder {
        private static final UpdateManager INSTANCE = new UpdateManager();
    }
}

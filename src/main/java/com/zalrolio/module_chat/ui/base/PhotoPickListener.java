/*
 * When the image selection fragment reports a change, sets isToPhoto, builds a picker
 * configuration and asks for write-storage permission. The picker's list screen opens for a result
 * only if permission is granted.
 */
package com.zalrolio.module_chat.ui.base;

import app.util.PermissionHelper;

import android.Manifest;
import android.annotation.SuppressLint;
import android.graphics.Color;

import com.zalrolio.module_chat.R;
import com.zalrolio.module_chat.ui.fragment.ImageSelectFragment.SelectionListener;
import com.yuyh.library.imgsel.ISNav;
import com.yuyh.library.imgsel.config.ISListConfig;

/** Opens the image picker once storage permission has been granted. */
class PhotoPickListener implements SelectionListener {

    final ChatBaseActivity activity;

    PhotoPickListener(ChatBaseActivity activity) {
        this.activity = activity;
    }

    @Override
    @SuppressLint("CheckResult")
    public void onChanged() {
        activity.isToPhoto = true;
        // The config is built before permission is requested, so the lambda captures a finished
        // instance.
        ISListConfig config = new ISListConfig.Builder()
                .a(true)
                .d(Color.WHITE)
                .a(R.drawable.ic_back)
                .a("所有图片")
                .a(1, 1, 200, 200)
                .c(false)
                .b(false)
                .a();
        PermissionHelper.requestPermissions(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE).subscribe(aBoolean -> {
            // A denial skips the picker and shows nothing.
            if (aBoolean) {
                // Request code 4371 identifies this picker's result when it comes back to the
                // activity.
                ISNav.getInstance().toListActivity(activity, config, 4371);
            }
        });
    }
}

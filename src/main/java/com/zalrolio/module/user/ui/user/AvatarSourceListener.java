/*
 * Turns a tap on a two-item list into a launch of the image-selector library's camera screen or
 * picture-list screen, using settings built on that library's config builders. The held
 * BigAvatarActivity starts the screen and gets the result back under one of its two request codes.
 */
package com.zalrolio.module.user.ui.user;

import com.zalrolio.common.widget.dialog.AppDialog;
import com.zalrolio.module.user.R;
import com.yuyh.library.imgsel.ISNav;
import com.yuyh.library.imgsel.config.ISCameraConfig;
import com.yuyh.library.imgsel.config.ISListConfig;

class AvatarSourceListener implements AppDialog.AppDialogItemListener {
    /**
     * Activity that starts the selector screens and receives their results in onActivityResult.
     */
    final BigAvatarActivity activity;

    AvatarSourceListener(BigAvatarActivity activity) {
        this.activity = activity;
    }

    @Override public void onItemClick(int position) {
        // 0 打开相机，1 打开图片列表
        switch (position) {
            case 0:
                ISCameraConfig.Builder builder = new ISCameraConfig.Builder();
                builder.a(true);
                builder.a(1,
                        1,
                        200, 200);
                ISCameraConfig config = builder.a();
                // The request code lets BigAvatarActivity tell a camera result from an album
                // result when it comes back.
                ISNav.getInstance().toCameraActivity(activity, config, BigAvatarActivity.requestCodeCamera);
                break;
            case 1:
                ISListConfig.Builder builder1 = new ISListConfig.Builder();

                builder1.a(false);

                builder1.d(-1);

                builder1.a(R.drawable.ic_back);

                builder1.a("图片");

                builder1.a(1, 1, 200, 200);

                builder1.c(true);

                builder1.b(false);

                builder1.b(1);

                ISListConfig config1 = builder1.a();

                ISNav.getInstance().toListActivity(activity, config1, BigAvatarActivity.requestCodeAlbum);
                break;
            // Any position other than 0 or 1 opens nothing.
            default:
                break;
        }
    }
}

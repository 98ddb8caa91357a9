/*
 * Handles the choice made in the avatar source dialog. It opens the image selector library's
 * camera screen or album screen, but only after the matching runtime permission is granted. Both
 * screens open with the activity's context, and each uses its own request code from
 * UserDetailActivity.
 */
package com.zalrolio.module.user.ui.user;

import android.Manifest;

import app.util.PermissionHelper;

import com.zalrolio.common.widget.dialog.AppDialog;
import com.zalrolio.module.user.R;
import com.yuyh.library.imgsel.ISNav;
import com.yuyh.library.imgsel.config.ISCameraConfig;
import com.yuyh.library.imgsel.config.ISListConfig;

class AvatarSourceListener2 implements AppDialog.AppDialogItemListener {
    final UserDetailActivity activity;

    AvatarSourceListener2(UserDetailActivity activity) {this.activity = activity;}

    @Override
    public void onItemSelected(int position) {// 0：获取相机  1 获取相册
        // Position 0 is the camera and position 1 is the album; any other position does nothing.
        switch (position) {
            case 0:
                // The camera config is built inside the callback, so nothing is prepared when the
                // permission is refused. A refusal also shows no message.
                PermissionHelper.requestPermissions(activity, Manifest.permission.CAMERA).subscribe(result -> {
                    if (result) {
                        ISCameraConfig.Builder cb = new ISCameraConfig.Builder();
                        cb.a(true);
                        cb.a(1, 1, 400, 400);
                        ISCameraConfig config = cb.a();
                        ISNav.getInstance().toCameraActivity(activity.mContext, config, UserDetailActivity.cameraRequestCode);
                    }
                });
                break;
            case 1:
                ISListConfig.Builder builder = new ISListConfig.Builder();
                builder.a(false);
                builder.d(-1);
                builder.a(R.drawable.ic_back);
                builder.a("图片");
                builder.a(1, 1, 400, 400);
                builder.c(true);
                builder.d(false);
                builder.b(false);
                builder.b(1);
                // The album config is built before storage permission is requested and is captured
                // by the callback. The callback opens the list only on a granted result.
                ISListConfig config = builder.a();
                PermissionHelper.requestPermissions(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE).subscribe(result -> {
                    if (result) {
                        ISNav.getInstance().toListActivity(activity.mContext, config, UserDetailActivity.albumRequestCode);
                    }
                });
                break;
        }
    }
}

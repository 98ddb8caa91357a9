/*
 * Handles the choice from the image-source dialog on the register screen, with the existing
 * comments marking option 0 as taking a photo and option 1 as a local file. Each branch first asks
 * for a runtime permission through PermissionHelper and subscribes to the boolean grant result.
 * Only when that result is true does it pass a built ISCameraConfig or ISListConfig to a_2,
 * together with the activity's context and the matching request code from RegisterActivity.
 */
package com.zalrolio.module.user.ui.account;

import com.zalrolio.common.widget.dialog.AppDialog;
import com.zalrolio.module.user.R;
import com.yuyh.library.imgsel.a_2;
import com.yuyh.library.imgsel.config.ISCameraConfig;
import com.yuyh.library.imgsel.config.ISListConfig;

import app.util.PermissionHelper;

/**
 * 选择图片 对话框结果回调
 */
class RegisterImagePickDialogListener implements AppDialog.AppDialogItemListener {
    final RegisterActivity activity;

    RegisterImagePickDialogListener(RegisterActivity registeractivity) {
        activity = registeractivity;
    }

    @Override
    public void onDialogItemSelected(int which) {
        // Any index other than 0 or 1 matches no case and does nothing.
        switch (which) {
            case 0:    // 拍照
                // The grant result arrives later through the subscription. A false result ends the
                // branch silently, with no config built and no message shown.
                PermissionHelper.requestPermissions(activity, "android.permission.CAMERA")
                        .subscribe(request -> {
                            if (request) {
                                ISCameraConfig.Builder cameraBuilder = new ISCameraConfig.Builder();
                                cameraBuilder.a(true);
                                cameraBuilder.a(1, 1, 200, 200);
                                ISCameraConfig iscameraconfig = cameraBuilder.a();
                                a_2.a().a(activity.mContext, iscameraconfig, RegisterActivity.takePhotoRequestCode);
                            }
                        });
                break;

            case 1:    // 本地文件
                // The list config is built before the storage permission is requested and is
                // captured by the lambda as a final local, so it is built even if the permission
                // is then denied.
                final ISListConfig.Builder builder = new ISListConfig.Builder();
                builder.a(false);
                builder.d(-1);
                builder.a(R.drawable.ic_back);
                builder.a("图片");
                builder.a(1, 1, 200, 200);
                builder.c(true);
                builder.d(false);
                builder.b(false);
                builder.b(1);
                final ISListConfig iSListConfig = builder.a();

                // The storage write permission gates this branch, and the selection call runs only
                // inside the granted callback.
                PermissionHelper.requestPermissions(activity, "android.permission.WRITE_EXTERNAL_STORAGE").subscribe(granted -> {
                    if (granted) {
                        a_2.a().a(activity.mContext, iSListConfig, RegisterActivity.pickPhotoRequestCode);
                    }
                });
                break;
        }
    }
}

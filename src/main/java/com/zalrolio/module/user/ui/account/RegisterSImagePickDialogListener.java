/*
 * Handles the image-source dialog of RegisterSActivity: option 0 asks for the camera permission
 * and option 1 asks for storage write. Once granted, each branch passes its config, the activity's
 * context and the matching request code from RegisterSActivity to a_2. Denial or any other index
 * does nothing.
 */
package com.zalrolio.module.user.ui.account;

import com.zalrolio.common.widget.dialog.AppDialog;
import com.zalrolio.module.user.R;
import com.yuyh.library.imgsel.a_2;
import com.yuyh.library.imgsel.config.ISCameraConfig;
import com.yuyh.library.imgsel.config.ISListConfig;

import app.util.PermissionHelper;

/**
 * 选择图片方式 结果回调
 */
class RegisterSImagePickDialogListener implements AppDialog.AppDialogItemListener {
    final RegisterSActivity activity;

    RegisterSImagePickDialogListener(RegisterSActivity registersactivity) {
        activity = registersactivity;
    }

    @Override
    public void onDialogItemSelected(int which) {
        // Indices outside 0 and 1 fall through the switch without any effect.
        switch (which) {
            case 0: // 拍照
                // For option 0 the camera permission is requested first. The camera config is
                // built only inside the callback, and only when the emitted result is true.
                PermissionHelper.requestPermissions(activity, "android.permission.CAMERA").subscribe(request -> {
                    if (request) {
                        ISCameraConfig.Builder cameraBuilder = new ISCameraConfig.Builder();
                        cameraBuilder.a(true);
                        cameraBuilder.a(1, 1, 200, 200);
                        ISCameraConfig iscameraconfig = cameraBuilder.a();
                        a_2.a().a(activity.mContext, iscameraconfig, RegisterSActivity.takePhotoRequestCode);
                    }
                });
                break;

            case 1: // 从本地选择
                // This config is built immediately, before the permission result is known, and the
                // subscription callback reads the final local later.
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

                // The permission result is delivered asynchronously, and a denied request emits
                // false and leaves the screen unchanged.
                PermissionHelper.requestPermissions(activity, "android.permission.WRITE_EXTERNAL_STORAGE").subscribe(granted -> {
                    if (granted) {
                        a_2.a().a(activity.mContext, iSListConfig, RegisterSActivity.pickPhotoRequestCode);
                    }
                });
                break;
        }
    }
}

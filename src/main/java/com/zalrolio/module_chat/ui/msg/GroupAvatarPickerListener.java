/*
 * Handles the choice made in the group avatar options dialog by position: 0 takes a new photo, 1
 * picks one from the gallery, and 2 shows the current group avatar full size. Both picking paths
 * first ask for a runtime permission through PermissionHelper. They open the picker screen only
 * once that permission is granted, tagging it with a request code held by GroupSettingActivity.
 * Any other index does nothing, and so does 2 when the group has no avatar.
 */
package com.zalrolio.module_chat.ui.msg;

import app.util.Navigator;
import app.util.PermissionHelper;
import app.util.StringUtils;

import com.zalrolio.common.widget.dialog.AppDialog;
import com.zalrolio.module_chat.R;
import com.yuyh.library.imgsel.ISNav;
import com.yuyh.library.imgsel.config.ISCameraConfig;
import com.yuyh.library.imgsel.config.ISListConfig;

import java.util.HashMap;
import java.util.Map;

class GroupAvatarPickerListener implements AppDialog.AppDialogItemListener {
    final GroupSettingActivity activity;

    GroupAvatarPickerListener(GroupSettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAvatarOptionSelected(int index) {
        if (index == 0) {
            // A denied permission just ends here: no picker opens and no message is shown.
            PermissionHelper.requestPermissions(this.activity, "android.permission.CAMERA").subscribe(granted -> {
                if (granted) {
                    ISCameraConfig.Builder cameraConfig = new ISCameraConfig.Builder();
                    cameraConfig.needCrop(true);
                    // Uses the same crop size as the gallery branch below, 1:1 at 400 by 400.
                    cameraConfig.cropSize(1, 1, 400, 400);
                    ISCameraConfig config = cameraConfig.build();
                    ISNav.getInstance().toCameraActivity(this.activity.mContext, config, GroupSettingActivity.singleImageRequestCode);
                }
            });
        } else if (index == 1) {
            ISListConfig.Builder builder = new ISListConfig.Builder();
            builder.a(false);
            builder.d(-1);
            builder.a(R.drawable.ic_back);
            builder.a("图片");
            builder.cropSize(1, 1, 400, 400);
            builder.c(true);
            builder.b(false);
            builder.b(1);
            // The config is built before the permission request and captured as final by the
            // lambda, so it is ready when the grant arrives.
            final ISListConfig config = builder.build();
            PermissionHelper.requestPermissions(this.activity, "android.permission.WRITE_EXTERNAL_STORAGE").subscribe(granted -> {
                if (granted) {
                    ISNav.getInstance().toListActivity(this.activity.mContext, config, GroupSettingActivity.multiImageRequestCode);
                }
            });
        } else if (index == 2 && !StringUtils.isEmpty(this.activity.group.getGroupHead())) {
            Map params = new HashMap<>();
            params.put("avatarToken", this.activity.group.getGroupHead());
            Navigator.navigateWithParams("/user/BigAvatarActivity", params);
        }
    }
}

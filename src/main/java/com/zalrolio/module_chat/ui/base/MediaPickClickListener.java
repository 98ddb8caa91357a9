/*
 * Opens the media picker from the chat screen. It first aborts if a call is in progress, then sets
 * a Glide-backed image loader. Next it asks for storage and camera permissions and, once they are
 * granted, starts the picker with a MediaSelectCallback.
 */
package com.zalrolio.module_chat.ui.base;

import app.util.PermissionHelper;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.devil.library.media.a_2;
import com.devil.library.media.common.ImageLoader;
import com.devil.library.media.config.DVCameraConfig;
import com.devil.library.media.enumtype.DVMediaType;
import com.zalrolio.common.utils.helper.nim.NimHelper;

class MediaPickClickListener implements View.OnClickListener {
    final ChatBaseActivity activity;
    MediaPickClickListener(ChatBaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view)
    {
        // Returning here skips the permission request and leaves isToPhoto unchanged.
        if(NimHelper.getInstance().rejectIfInCall()) {
            return;
        }

        //设置图片加载器
        a_2.g().a(new ImageLoader() {
            @Override
            public void a(Context context, String path, ImageView imageView) {
                // Loads the file path straight into the given ImageView with no extra Glide
                // options.
                Glide.with(context)
                        .load(path)
                        .into(imageView);
            }
        });
        PermissionHelper.requestStorageCameraPermissions(activity).subscribe(aBoolean -> {
            // Nothing opens when permission is refused; no message is shown either.
            if (aBoolean) {
                DVCameraConfig.a_2 builder = a_2.d();
                builder.a(false);
                builder.b(false);
                builder.a(DVMediaType.ALL);
                builder.a(16);
                DVCameraConfig config = builder.a();

                //启动相册
                a_2.a(activity, config, new MediaSelectCallback(this));
            }
        });
        // This runs on every click that passes the call check, after subscribe returns, whether or
        // not permission is granted.
        activity.isToPhoto = true;
    }
}

package com.zalrolio.module_chat.ui.base;

import android.view.View;
import android.widget.Toast;

import com.zalrolio.module_chat.fileselector.util.FileTypeUtils;
import com.yuyh.library.imgsel.common.Constant;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/** Sends every selected file as a video or an image; videos over 50 MB are refused. */
class SendFilesClickListener implements View.OnClickListener {

    final ChatBaseActivity activity;

    SendFilesClickListener(ChatBaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        List<String> images = new ArrayList<>();
        // Constant.imageList is the shared selection, filled by the picker and cleared by the
        // photo panel.
        images = Constant.imageList;
        for (int i = 0; i < images.size(); i++) {
            File file = new File(images.get(i));
            if (FileTypeUtils.isVideo(file.getName())) {
                long time = activity.getVideoTime(file);
                // The limit is 50 × 1024 × 1024 = 52428800 bytes. It applies only to videos;
                // images are sent at any size.
                if (file.length() > 52428800L) {
                    Toast.makeText(activity, "文件过大", Toast.LENGTH_SHORT).show();
                    return;
                }
                // The video length is measured before the size check and sent with the path.
                activity.sendVideo(time, file.getPath());
            } else {
                activity.sendImage(images.get(i));
            }
        }
        activity.setSendingState(true);
        Constant.imageList.clear();
    }
}

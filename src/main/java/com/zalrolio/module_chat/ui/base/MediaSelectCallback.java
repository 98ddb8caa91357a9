/*
 * Receives the picked file paths and sends each one through the owning listener's activity. Files
 * ending in mp4 go out as videos with their length, and everything else goes out as an image.
 */
package com.zalrolio.module_chat.ui.base;

import com.devil.library.media.c.b_2;
import com.facebook.stetho.common.LogUtil;

import java.io.File;
import java.util.List;

class MediaSelectCallback implements b_2 {
    final MediaPickClickListener owner;
    MediaSelectCallback(MediaPickClickListener owner) {
        this.owner = owner;
    }

    @Override
    public void a(List<String> mList) {
        // Each path is handled inside its own try, so an exception on one file does not stop the
        // remaining files from being sent.
        for (String path : mList) {
            LogUtil.e("kim" + path);
            try {
                File file = new File(path);
                if (file.exists()) {
                    // The check only matches the suffix, so "/a/clip.mp4" is measured with
                    // getVideoTime and sent as a video, while "/a/pic.jpg" goes to sendImage.
                    if (path.endsWith("mp4")) {
                        long time = owner.activity.getVideoTime(file);
                        owner.activity.sendVideo(time, path);
                    } else {
                        owner.activity.sendImage(path);
                    }
                } else
                    owner.activity.showToast("该文件不存在!");
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}

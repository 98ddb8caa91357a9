/*
 * Startup task that registers a Glide-backed ImageLoader with the image selector library's ISNav
 * singleton, so that library draws its images through Glide.
 */
package com.zalrolio.launchstarter.tasks;

import starter.task.BaseTask;
import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.yuyh.library.imgsel.common.ImageLoader;

public class ImageLoaderTask extends BaseTask {

    @Override
    public void run() {
        com.yuyh.library.imgsel.ISNav.getInstance().init(new ImageLoader() {
            @Override
            public void displayImage(Context context, String path, ImageView imageView) {
                // Each display request loads the given path into the view, with Glide bound to the
                // caller's context.
                Glide.with(context).load(path).into(imageView);
            }
        });

    }
}

package com.yuyh.library.imgsel;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.widget.ImageView;

import com.yuyh.library.imgsel.common.ImageLoader;
import com.yuyh.library.imgsel.config.ISCameraConfig;
import com.yuyh.library.imgsel.config.ISListConfig;
import com.yuyh.library.imgsel.ui.ISCameraActivity;
import com.yuyh.library.imgsel.ui.IChatSListActivity;

/**
 * 图片选择库入口：保存应用交来的图片加载器，并用它显示图片；打开图片列表和拍照。
 * 调用处也用单字母名 a(...)，与完整名等同。
 */
public class ISNav {

    private static final ISNav instance = new ISNav();
    /**
     * Stays null until init is called, so displayImage must not be called before init.
     */
    private ImageLoader imageLoader;

    public static ISNav getInstance() {
        return instance;
    }

    public void init(ImageLoader loader) {
        // A later call replaces the loader for every later display.
        this.imageLoader = loader;
    }

    public void displayImage(Context context, String path, ImageView imageView) {
        imageLoader.displayImage(context, path, imageView);
    }

    public void a(Context context, String path, ImageView imageView) {
        displayImage(context, path, imageView);
    }

    /**
     * source is an Activity, a support Fragment or a platform Fragment; the result comes back to it
     * under requestCode as the list extra "result".
     */
    public void toListActivity(Object source, ISListConfig config, int requestCode) {
        // A source that is none of the three types starts nothing and gives no result.
        if (source instanceof Activity) {
            IChatSListActivity.startForResult((Activity) source, config, requestCode);
        } else if (source instanceof android.support.v4.app.Fragment) {
            IChatSListActivity.startForResult((android.support.v4.app.Fragment) source, config, requestCode);
        } else if (source instanceof android.app.Fragment) {
            IChatSListActivity.startForResult((android.app.Fragment) source, config, requestCode);
        }
    }

    public void a(Object source, ISListConfig config, int requestCode) {
        toListActivity(source, config, requestCode);
    }

    /**
     * The photo comes back to source under requestCode as the path extra "result".
     */
    public void toCameraActivity(Object source, ISCameraConfig config, int requestCode) {
        if (source instanceof Activity) {
            Activity activity = (Activity) source;
            activity.startActivityForResult(cameraIntent(activity, config), requestCode);
        } else if (source instanceof android.support.v4.app.Fragment) {
            android.support.v4.app.Fragment fragment = (android.support.v4.app.Fragment) source;
            fragment.startActivityForResult(cameraIntent(fragment.getActivity(), config), requestCode);
        } else if (source instanceof android.app.Fragment) {
            android.app.Fragment fragment = (android.app.Fragment) source;
            fragment.startActivityForResult(cameraIntent(fragment.getActivity(), config), requestCode);
        }
    }

    public void a(Object source, ISCameraConfig config, int requestCode) {
        toCameraActivity(source, config, requestCode);
    }

    private static Intent cameraIntent(Context context, ISCameraConfig config) {
        // The config travels as the "config" extra of the camera screen.
        return new Intent(context, ISCameraActivity.class).putExtra("config", config);
    }
}

/*
 * Loads device images from the media store for PreviewActivity. The first time usable images
 * arrive, it fills the activity's image list and sets up its view pager. The loader queries
 * external images newest first. onLoadFinished keeps only existing files of at least 10 KB,
 * replaces the activity's list, builds the pager adapter, jumps to the activity's stored position
 * and colors the status bar. The activity's initialized flag stops later loads from collecting
 * images again.
 */
package com.zalrolio.module_chat.ui.msg;

import android.database.Cursor;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.v4.app.LoaderManager;
import android.support.v4.content.CursorLoader;
import android.support.v4.content.Loader;
import android.view.View;

import com.zalrolio.module_chat.R;
import com.zalrolio.module_chat.adapter.ImagePagerAdapter;
import com.gyf.barlibrary.ImmersionBar;
import com.yuyh.library.imgsel.bean.Image;
import com.yuyh.library.imgsel.widget.CustomViewPager;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

class PreviewLoaderCallbacks implements LoaderManager.LoaderCallbacks<Cursor> {
    private final String[] projection;
    final PreviewActivity activity;

    PreviewLoaderCallbacks(PreviewActivity activity) {
        this.activity = activity;
        projection = new String[]{
                MediaStore.Images.Media.DATA,
                MediaStore.Images.Media.DISPLAY_NAME,
                MediaStore.Images.Media._ID};
    }

    @Override
    public Loader<Cursor> onCreateLoader(int id, Bundle args) {
        // Only loader id 0 is recognized; any other id returns null.
        if (id == 0) {
            return new CursorLoader(activity, MediaStore.Images.Media.EXTERNAL_CONTENT_URI, projection, null, null, "date_added DESC");
        }
        return null;
    }

    @Override
    public void onLoadFinished(Loader<Cursor> loader, Cursor data) {

        // A null or empty cursor leaves the activity untouched.
        if (data != null && data.getCount() > 0) {
            List<Image> images = new ArrayList<>();
            data.moveToFirst();
            do {
                data.getInt(data.getColumnIndex(MediaStore.Images.Media._ID));
                String path = data.getString(data.getColumnIndexOrThrow(projection[0]));
                String name = data.getString(data.getColumnIndexOrThrow(projection[1]));
                Image image = new Image(path, name);
                // Once initialized is true every row is skipped, so images stays empty and the
                // pager setup below does not run again.
                if (!activity.initialized) {
                    File file = new File(path);
                    // The limit is 10 * 1024 = 10240 bytes, so a 9 KB file is dropped. Rows whose
                    // path has no parent directory or whose file no longer exists are dropped too.
                    if (file.getParentFile() != null && file.exists() && file.length() >= 10 * 1024) {
                        images.add(image);
                    }
                }
            } while (data.moveToNext());

            if (images.size() > 0) {
                activity.images.clear();
                activity.images.addAll(images);
                activity.initialized = true;
                activity.viewPager = (CustomViewPager) activity.findViewById(R.id.viewPager);
                activity.viewPager.setOffscreenPageLimit(1);
                activity.viewPager.addOnPageChangeListener(activity);
                // The adapter is stored in previewAdapter in the same expression so the selection
                // listener can be attached on the next line.
                activity.viewPager.setAdapter(activity.previewAdapter = new ImagePagerAdapter(activity, activity.images, null));
                activity.previewAdapter.setListener(new ImageSelectListener(this));
                activity.viewPager.setCurrentItem(activity.position);
                activity.viewPager.setVisibility(View.VISIBLE);
                // The dark status bar color is set only once the pager has images to show.
                ImmersionBar mImmersionBar = ImmersionBar.with(activity);
                mImmersionBar.statusBarColor("#15020A");
                mImmersionBar.statusBarDarkFont(true);
                mImmersionBar.init();
            }
        }
    }

    @Override
    public void onLoaderReset(Loader<Cursor> loader) {

    }
}

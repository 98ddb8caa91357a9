/*
 * Queries the device media store through a CursorLoader and fills the image and folder lists of an
 * ImageSelectFragment. onCreateLoader builds the query for a loader id. onLoadFinished walks the
 * rows and keeps at most 12 images that exist on disk and are at least 10 KB. It groups them by
 * parent directory into the fragment's folders and then replaces the fragment's images. The
 * fragment's package-private fields are the only shared state. Once imagesLoaded is true, later
 * loads collect nothing.
 */
package com.zalrolio.module_chat.ui.fragment;

import android.database.Cursor;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.v4.app.LoaderManager;
import android.support.v4.content.CursorLoader;
import android.support.v4.content.Loader;
import android.text.TextUtils;

import com.yuyh.library.imgsel.bean.Folder;
import com.yuyh.library.imgsel.bean.Image;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

class ImageLoaderCallbacks implements LoaderManager.LoaderCallbacks<Cursor> {
    
    /**
     * The order here is relied on by index: projection[0] is the file path (DATA) and
     * projection[1] the display name, both in onLoadFinished and in the selection for loader id 1.
     */
    private final String[] projection = new String[]{MediaStore.Images.Media.DATA, MediaStore.Images.Media.DISPLAY_NAME, MediaStore.Images.Media._ID};
    final ImageSelectFragment fragment;
    
    ImageLoaderCallbacks(ImageSelectFragment fragment) {
        this.fragment = fragment;
    }
    
    //Cursor游标类似于JDBC的ResultSet,对象初始指向没有记录，要指向记录，必须调用moveToFirst函数
    @Override
    public void onLoadFinished(Loader<Cursor> loader, Cursor cursor) {
        // A null or empty cursor leaves the fragment's lists as they were.
        if (cursor == null || cursor.getCount() <= 0) return;  //如果游标为空,则返回
        
        List<Image> images = new ArrayList<>();
        // The count check above guarantees at least one row, so the do-while can read the first
        // row before moving on.
        cursor.moveToFirst();             //将指针移到首位
        do {
            int id = cursor.getInt(cursor.getColumnIndex(MediaStore.Images.Media._ID));
            String path = cursor.getString(cursor.getColumnIndexOrThrow(projection[0]));
            String name = cursor.getString(cursor.getColumnIndexOrThrow(projection[1]));
            
            Image image = new Image(path, name);
            // After a successful load this is false for every row, so the cursor is still walked
            // but images stays empty and the fragment list is left unchanged.
            if (!fragment.imagesLoaded) {
                File file = new File(path);
                File parentFile = file.getParentFile();
                // Example: with rows sorted newest first, a file of 8 KB is skipped, and once 12
                // images are held the 13th qualifying row fails the size check, so only the 12
                // newest qualifying images are kept.
                if ((parentFile != null) && file.exists() && (file.length() >= 10 * 1024) && images.size() < 12) {
                    images.add(image);
                    Folder parentFolder = null;
                    // Folders are matched on absolute directory path by a linear scan; if two
                    // folders share a path, the last one wins.
                    for (Folder folder : fragment.folders) {
                        if (TextUtils.equals(folder.path, parentFile.getAbsolutePath())) {
                            parentFolder = folder;
                        }
                    }
                    if (parentFolder != null) {
                        parentFolder.images.add(image);
                        // In a do-while, continue jumps to the moveToNext() condition, so the
                        // cursor still advances.
                        continue;
                    } else {
                        // The first qualifying image found in a directory becomes that folder's
                        // cover.
                        parentFolder = new Folder();
                        parentFolder.name = parentFile.getName();
                        parentFolder.path = parentFile.getAbsolutePath();
                        parentFolder.cover = image;
                        List<Image> imageList = new ArrayList<>();
                        imageList.add(image);
                        parentFolder.images = imageList;
                        fragment.folders.add(parentFolder);
                    }
                }
            }
        } while (cursor.moveToNext());
        
        // The list is cleared and refilled in place rather than reassigned, so the same object
        // handed to the grid adapter is the one updated.
        if (images.size() > 0)
        {
            fragment.images.clear();
            fragment.images.addAll(images);
            fragment.imagesLoaded = true;
        }
    }
    
    @Override
    public void onLoaderReset(Loader<Cursor> loader) {
    }
    
    @Override
    public Loader<Cursor> onCreateLoader(int id, Bundle args) {
        // Id 0 asks for all images, newest first; id 1 does the same but drops GIFs; id 2 asks for
        // videos with its own projection and no sort order.
        if (id == 0) {
            return new CursorLoader(this.fragment.getActivity(), MediaStore.Images.Media.EXTERNAL_CONTENT_URI, projection, null, null, "date_added DESC");
        } else if (id == 1) {
            // LIKE with % on both sides drops any row whose path contains ".gif" anywhere, not
            // only at the end.
            return new CursorLoader(this.fragment.getActivity(), MediaStore.Images.Media.EXTERNAL_CONTENT_URI, projection, this.projection[0] + " not like '%.gif%'", null, "date_added DESC");
        } else if (id == 2) {
            String[] VIDEO_PROJECTION = new String[]{
                    MediaStore.Video.Media._ID,
                    MediaStore.Video.Media.DATA,
                    MediaStore.Video.Media.DISPLAY_NAME,
                    MediaStore.Video.Media.DURATION
            };
            return new CursorLoader(this.fragment.getActivity(),
                    MediaStore.Video.Media.EXTERNAL_CONTENT_URI,
                    VIDEO_PROJECTION,
                    null,
                    null,
                    null);
        }

        // Any other loader id gets no loader.
        return null;
    }
}

/*
 * Feeds ImageGridFragment from a CursorLoader over MediaStore's file table, keeping only image and
 * video rows, newest added first. Each load rebuilds the fragment's allImages and folders. The
 * first folder is named after the config title and shares the allImages list; after it comes one
 * folder per parent directory, in order of first appearance. Rows whose file is not on disk are
 * skipped, each folder's cover is its first item, and the grid then shows the all folder.
 */
package com.yuyh.library.imgsel.ui.fragment;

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

/**
 * Reads the device's images and videos from MediaStore, newest first, into the fragment's list and
 * folders (the first folder holds every item), then shows the first folder.
 */
class MediaLoaderCallbacks implements LoaderManager.LoaderCallbacks<Cursor> {

    /**
     * Loader id used with the fragment's LoaderManager.
     */
    static final int MEDIA = 0;

    final ImageGridFragment fragment;

    MediaLoaderCallbacks(ImageGridFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public Loader<Cursor> onCreateLoader(int id, Bundle args) {
        String[] projection = {MediaStore.Files.FileColumns.DATA, MediaStore.Files.FileColumns.DISPLAY_NAME};
        String selection = MediaStore.Files.FileColumns.MEDIA_TYPE + " in (" + MediaStore.Files.FileColumns.MEDIA_TYPE_IMAGE
                + "," + MediaStore.Files.FileColumns.MEDIA_TYPE_VIDEO + ")";
        return new CursorLoader(fragment.getActivity(), MediaStore.Files.getContentUri("external"), projection, selection, null,
                MediaStore.Files.FileColumns.DATE_ADDED + " DESC");
    }

    @Override
    public void onLoadFinished(Loader<Cursor> loader, Cursor cursor) {
        // Both lists are cleared and refilled in place, because the grid and the album adapter
        // hold these same list objects.
        fragment.allImages.clear();
        fragment.folders.clear();
        Folder all = new Folder();
        all.name = fragment.config.title;
        // The all folder shares allImages rather than copying it, so each item added to allImages
        // below is in this folder too.
        all.images = fragment.allImages;
        fragment.folders.add(all);
        while (cursor != null && cursor.moveToNext()) {
            String path = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATA));
            File file = new File(path);
            // A row whose file is not on disk is skipped, so it joins neither the list nor any
            // folder.
            if (!file.exists()) {
                continue;
            }
            Image image = new Image(path, cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DISPLAY_NAME)));
            fragment.allImages.add(image);
            folderOf(file.getParentFile()).images.add(image);
        }
        for (Folder folder : fragment.folders) {
            // Rows arrive newest first, so a folder's first item is its newest. Only the all
            // folder can be empty, because other folders are created just as an item is added to
            // them; an empty folder gets no cover.
            folder.cover = folder.images.isEmpty() ? null : folder.images.get(0);
        }
        fragment.showFolder(all);
    }

    /**
     * Finds the folder for a directory by absolute path with a linear scan, or appends a new empty
     * one. The all folder has a null path, which TextUtils.equals never matches to a real path.
     */
    private Folder folderOf(File dir) {
        for (Folder folder : fragment.folders) {
            if (TextUtils.equals(folder.path, dir.getAbsolutePath())) {
                return folder;
            }
        }
        Folder folder = new Folder();
        folder.name = dir.getName();
        folder.path = dir.getAbsolutePath();
        folder.images = new ArrayList<>();
        fragment.folders.add(folder);
        return folder;
    }

    @Override
    public void onLoaderReset(Loader<Cursor> loader) {
    }
}

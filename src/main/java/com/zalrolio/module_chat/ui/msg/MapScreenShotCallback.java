/*
 * Writes the map snapshot to a JPEG in the cache directory, named with the current time, and hands
 * its absolute path to the activity.
 */
package com.zalrolio.module_chat.ui.msg;

import android.graphics.Bitmap;

import com.amap.api.maps.AMap;

import java.io.File;
import java.io.FileOutputStream;

/**
 * Saves the map's picture as a JPEG in the app's cache and returns the place with it.
 */
class MapScreenShotCallback implements AMap.OnMapScreenShotListener {
    final MapActivity activity;

    MapScreenShotCallback(MapActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onMapScreenShot(Bitmap bitmap) {
        File file = new File(activity.getCacheDir(), "map_" + System.currentTimeMillis() + ".jpg");
        try (FileOutputStream out = new FileOutputStream(file)) {
            // JPEG quality is 80 on the 0 to 100 scale; try-with-resources closes the stream
            // before finishWithImage runs.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 80, out);
        } catch (Exception e) {
            e.printStackTrace();
            // If writing fails, finishWithImage is skipped and the screen stays open.
            return;
        }
        activity.finishWithImage(file.getAbsolutePath());
    }

    @Override
    public void onMapScreenShot(Bitmap bitmap, int status) {
    }
}

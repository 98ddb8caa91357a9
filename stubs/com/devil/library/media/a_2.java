package com.devil.library.media;

import android.content.Context;

import com.devil.library.media.c.b_2;
import com.devil.library.media.common.ImageLoader;
import com.devil.library.media.config.DVCameraConfig;

import java.util.ArrayList;
/*
 * Stand-in for the DVMediaSelector camera and media picker (not served by any registry). The
 * camera is a device: this stand-in opens nothing and hands the callback an empty selection.
 * Only the members this app calls, under the names it calls them by.
 */
public class a_2 {
    private static final a_2 INSTANCE = new a_2();
    private ImageLoader imageLoader;

    public static a_2 g() {
        return INSTANCE;
    }

    public void a(ImageLoader loader) {
        this.imageLoader = loader;
    }

    public static DVCameraConfig.a_2 d() {
        return new DVCameraConfig.a_2();
    }

    /** Opens the camera: there is none, so the selection comes back empty. */
    public static void a(Context context, DVCameraConfig config, b_2 callback) {
        callback.a(new ArrayList<String>());
    }
}

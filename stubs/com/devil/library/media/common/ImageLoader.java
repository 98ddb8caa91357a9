package com.devil.library.media.common;

import android.content.Context;
import android.widget.ImageView;
/*
 * Stand-in for the DVMediaSelector camera and media picker (not served by any registry). The
 * camera is a device: this stand-in opens nothing and hands the callback an empty selection.
 * Only the members this app calls, under the names it calls them by.
 */
public interface ImageLoader {
    void a(Context context, String path, ImageView imageView);
}

package com.zalrolio.module.user.ui.user;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.BufferedInputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Downloads the image at url and, only if it decodes, posts NoOpRunnable to the UI thread.
 * The decoded bitmap itself is not handed over.
 */
class AvatarLoadTask implements Runnable {
    final BigAvatarActivity activity;
    final String url;

    AvatarLoadTask(BigAvatarActivity activity, String url) {
        this.activity = activity;
        this.url = url;
    }

    @Override
    public void run() {
        try {
            URL imageUrl = new URL(url);
            HttpURLConnection conn = (HttpURLConnection) imageUrl.openConnection();
            final Bitmap bitmap;
            try {
                // Reading the content length already opens the connection, so the later connect() call
                // adds nothing.
                int fileSize = conn.getContentLength();
                conn.connect();
                InputStream is = conn.getInputStream();
                try {
                    // Content length is -1 when the server does not send it
                    BufferedInputStream bis = fileSize > 0 ? new BufferedInputStream(is, fileSize) : new BufferedInputStream(is);
                    bitmap = BitmapFactory.decodeStream(bis);
                    bis.close();
                } finally {
                    is.close();
                }
            } finally {
                conn.disconnect();
            }
            // A failed decode or any exception posts no callback.
            if (bitmap != null) {
                activity.runOnUiThread(new NoOpRunnable(this));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}

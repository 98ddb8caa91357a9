// Stand-in for CombineBitmap's builder (com.othershe.combinebitmap): downloads up to nine avatars
// with Glide off the main thread, has the layout manager draw them into one square bitmap and hands
// it to the listener on the main thread. An avatar that fails to load leaves its cell empty.
package com.othershe.combinebitmap.helper;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.os.Handler;
import android.os.Looper;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.othershe.combinebitmap.layout.WechatLayoutManager;
import com.othershe.combinebitmap.listener.OnProgressListener;

public class Builder {

    private static final int MAX_COUNT = 9;
    private final Context context;
    private WechatLayoutManager layoutManager = new WechatLayoutManager();
    private int size;
    private int gap;
    private String[] urls = new String[0];
    private OnProgressListener listener;

    public Builder(Context context) {
        this.context = context;
    }

    public Builder setLayoutManager(WechatLayoutManager layoutManager) {
        this.layoutManager = layoutManager;
        return this;
    }

    public Builder setSize(int size) {
        this.size = size;
        return this;
    }

    public Builder setGap(int gap) {
        this.gap = gap;
        return this;
    }

    public Builder setUrls(String... urls) {
        this.urls = urls;
        return this;
    }

    public Builder setOnProgressListener(OnProgressListener listener) {
        this.listener = listener;
        return this;
    }

    public void build() {
        if (listener != null) {
            listener.onStart();
        }
        AsyncTask.THREAD_POOL_EXECUTOR.execute(new Runnable() {
            @Override
            public void run() {
                Bitmap[] bitmaps = new Bitmap[Math.min(urls.length, MAX_COUNT)];
                for (int i = 0; i < bitmaps.length; i++) {
                    try {
                        bitmaps[i] = Glide.with(context).asBitmap().load(urls[i])
                                .apply(RequestOptions.centerCropTransform()).submit(size, size).get();
                    } catch (Exception e) {
                        // A failed download leaves a null that the layout skips, so that cell
                        // shows only the grey background. The real builder draws its placeholder
                        // image there, and this stub has no placeholder setting.
                        bitmaps[i] = null;
                    }
                }
                final Bitmap combined = layoutManager.combineBitmap(size, gap, bitmaps);
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        if (listener != null) {
                            listener.onComplete(combined);
                        }
                    }
                });
            }
        });
    }
}

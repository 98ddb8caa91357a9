/*
 * Pages through a list of Image entries for full-screen preview, one inflated view per page. When
 * config.needCamera is set the first list entry is never paged, so getCount, instantiateItem,
 * pagePath and ImageClickListener each apply the same shift of one between page position and list
 * index. In multi-select mode each page gets check, play and image click listeners that read this
 * adapter's fields, and taps on the image reach the callback set through setOnItemClickListener.
 */
package com.yuyh.library.imgsel.adapter;

import android.app.Activity;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.yuyh.library.imgsel.ISNav;
import com.yuyh.library.imgsel.R;
import com.yuyh.library.imgsel.bean.Image;
import com.yuyh.library.imgsel.common.OnItemClickListener;
import com.yuyh.library.imgsel.config.ISListConfig;
import com.yuyh.library.imgsel.utils.StorageUtils;

import java.util.List;

public class PreviewPagerAdapter extends PagerAdapter {

    /**
     * Package-visible so the click listeners in this package can read images, callback and config
     * directly.
     */
    Activity activity;
    List<Image> images;
    OnItemClickListener callback;
    ISListConfig config;

    public PreviewPagerAdapter(Activity activity, List<Image> images, ISListConfig config) {
        this.activity = activity;
        this.images = images;
        this.config = config;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // The page object is the view itself, as returned by instantiateItem, so it can be removed
        // directly.
        container.removeView((View) object);
    }

    @Override
    public int getCount() {
        // Example: six entries with needCamera give five pages, and page 0 shows entry 1.
        if (config.needCamera) {
            return images.size() - 1;
        } else {
            return images.size();
        }
    }

    private void loadImage(ImageView imageView, String path) {
        ISNav.getInstance().displayImage(activity, path, imageView);
    }

    @Override
    public View instantiateItem(final ViewGroup container, final int position) {
        View view = View.inflate(activity, R.layout.item_pager_img_sel, null);
        ImageView imageView = view.findViewById(R.id.ivImage);
        ImageView imageViewCheaked = view.findViewById(R.id.ivPhotoCheaked);
        ImageView play_iv = view.findViewById(R.id.play_iv);

        if (config.multiSelect) {
            imageViewCheaked.setVisibility(View.VISIBLE);
            Image image;
            if (config.needCamera) {
                image = images.get(position + 1);
            } else {
                image = images.get(position);
            }
            imageViewCheaked.setOnClickListener(new PhotoCheckClickListener(this));
            play_iv.setOnClickListener(new PlayClickListener(this, position));
            imageView.setOnClickListener(new ImageClickListener(this, position));
        } else {
            imageViewCheaked.setVisibility(View.GONE);
        }

        // 预览图片
        container.addView(view, -1, -1);
        Image image;
        if (config.needCamera) {
            image = images.get(position + 1);
        } else {
            image = images.get(position);
        }
        // A play icon is shown only for paths StorageUtils reports as video; in single-select mode
        // it gets no click listener.
        if (StorageUtils.isVideo(image.path)) {
            play_iv.setVisibility(View.VISIBLE);
        } else {
            play_iv.setVisibility(View.GONE);
        }
        loadImage(imageView, image.path);
        return view;
    }

    @Override
    public boolean isViewFromObject(View arg0, Object arg1) {
        // Identity match works because instantiateItem returns the page view as its key object.
        return arg0 == arg1;
    }

    /**
     * The path shown on a page, with the same offset as getCount.
     */
    String pagePath(int position) {
        return images.get(config.needCamera ? position + 1 : position).path;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        callback = listener;
    }
}

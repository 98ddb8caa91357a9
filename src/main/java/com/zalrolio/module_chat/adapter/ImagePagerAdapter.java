/*
 * Builds one full-size page per entry of a shared Image list for a ViewPager. Each page is
 * inflated fresh in instantiateItem, added to the container and returned as its own key. That is
 * why isViewFromObject compares identity and destroyItem just removes the view. Each page wires
 * its preview image to ImageClickListener2, its play icon to VideoPreviewClickListener and its
 * check icon to CheckClickListener; all three read this adapter's package-private fields.
 */
package com.zalrolio.module_chat.adapter;

import android.app.Activity;
import android.support.v4.view.PagerAdapter;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.yuyh.library.imgsel.R;
import com.yuyh.library.imgsel.bean.Image;
import com.yuyh.library.imgsel.config.ISListConfig;

import java.util.List;

public class ImagePagerAdapter extends PagerAdapter {

    /**
     * Held by reference and read by the click listeners at click time, so the list must keep the
     * same order and size that getCount reported to the pager.
     */
    List<Image> images;
    Activity activity;
    /**
     * Optional receiver for preview taps; stays null until setListener is called.
     */
    com.yuyh.library.imgsel.common.c_2 listener;
    private ISListConfig config;

    public ImagePagerAdapter(Activity activity, List<Image> images, ISListConfig config) {
        this.activity = activity;
        this.images = images;
        this.config = config;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public int getCount() {
        return images.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    private void loadImage(ImageView imageView, String path) {
        com.yuyh.library.imgsel.a_2.a().a(activity, path, imageView);
    }

    @Override
    public View instantiateItem(final ViewGroup container, final int position) {
        // Inflated with no parent; the addView call below supplies MATCH_PARENT width and height
        // instead.
        View view = View.inflate(activity, R.layout.item_pager_img_sel, null);
        ImageView imageView = (ImageView) view.findViewById(R.id.ivImage);//预览的imageview
        ImageView checkBox = (ImageView) view.findViewById(R.id.ivPhotoCheaked);//选中的checkbox
        ImageView videoImage = (ImageView) view.findViewById(R.id.play_iv);//播放视频的图标
        // The check icon is made visible on every page, whatever the image.
        checkBox.setVisibility(View.VISIBLE);
        Image image = images.get(position);
        checkBox.setOnClickListener(new CheckClickListener(this));
        videoImage.setOnClickListener(new VideoPreviewClickListener(this, position));
        imageView.setOnClickListener(new ImageClickListener2(this, position));
        // The page is attached before its image loads; the returned view is also the key that the
        // pager later hands back to destroyItem.
        container.addView(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        if (com.yuyh.library.imgsel.utils.c_2.b(images.get(position).path)) {//如果是视频
            videoImage.setVisibility(View.VISIBLE);
        } else {
            videoImage.setVisibility(View.GONE);
        }
        // A non-empty thumbnail path wins; a null or empty one falls back to the image's full
        // path.
        if (!TextUtils.isEmpty(images.get(position).getThumbPath()))
            loadImage(imageView, images.get(position).getThumbPath());
        else
            loadImage(imageView, images.get(position).path);
        return view;
    }

    public void setListener(com.yuyh.library.imgsel.common.c_2 listener) {
        this.listener = listener;
    }
}

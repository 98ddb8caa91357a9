// Part of the BigImageViewPager stand-in (cc.shinichi.library): a full-screen pager of the
// ImagePreview images, loaded with Glide. A tap closes it when click-to-close is on; a long press
// goes to the ImagePreview long-click listener.
package cc.shinichi.library.view;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import cc.shinichi.library.ImagePreview;

import com.bumptech.glide.Glide;

import java.util.List;

public class ImagePreviewActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        final ImagePreview preview = ImagePreview.getInstance();
        final List<String> images = preview.getImageList();
        ViewPager pager = new ViewPager(this);
        pager.setBackgroundColor(Color.BLACK);
        pager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return images.size();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, final int position) {
                final ImageView imageView = new ImageView(ImagePreviewActivity.this);
                // Each page is a plain ImageView with no pinch or double-tap zoom, unlike the
                // library, whose pages are zoomable large-image views.
                imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
                imageView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (preview.isEnableClickClose()) {
                            finish();
                        }
                    }
                });
                imageView.setOnLongClickListener(new View.OnLongClickListener() {
                    @Override
                    public boolean onLongClick(View v) {
                        if (preview.getBigImageLongClickListener() == null) {
                            return false;
                        }
                        preview.getBigImageLongClickListener().onLongClick(ImagePreviewActivity.this, v, position);
                        return true;
                    }
                });
                container.addView(imageView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                Glide.with(ImagePreviewActivity.this).load(images.get(position)).into(imageView);
                return imageView;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }
        });
        pager.setCurrentItem(preview.getIndex());
        setContentView(pager);
    }
}

/*
 * Glide-based image loading helpers: each method builds RequestOptions with a transform and
 * placeholder, error and fallback drawables, then loads a url, file, bitmap, uri or resource into
 * an ImageView, or preloads a url into the cache. Most string loaders return early on an empty url
 * and leave the view showing whatever it had. loadAvatar compares the url with the file server
 * address from SysConfigStore to choose between text and image on a CircleTextImage. previewImage
 * prefixes that address to a stored path before opening the shared ImagePreview, whose long press
 * leads to ImageLongClickListener.
 */
package app.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.text.TextUtils;
import android.widget.ImageView;

import app.social.BlurTransformation;

import cc.shinichi.library.ImagePreview;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.zalrolio.common.base.BaseApplication;
import com.zalrolio.common.base.R;
import com.zalrolio.common.widget.CircleTextImage;

import java.io.File;

public class ImageLoader2 {
    /***
     * 指定ImageView加载图片
     */
    public static void loadImage(final ImageView imageView, final String url) {
        // An empty or null url returns before Glide is called, so the view keeps its previous
        // image rather than being cleared.
        if (TextUtils.isEmpty(url)) {
            return;
        }
        // ColorDrawable(0) is fully transparent, so the view shows nothing while loading or on
        // failure.
        RequestOptions requestOptions = new RequestOptions()
                .placeholder(new ColorDrawable(0))
                .error(new ColorDrawable(0))
                .fallback(new ColorDrawable(0));
        // Glide.with on the view's context ties the request to that context's lifecycle.
        Glide.with(imageView.getContext())
                .load(url)
                .apply(requestOptions)
                .into(imageView);
    }

    /**
     * No view is involved; the request uses opaque white (0xffffffff) and img_start as its
     * drawables and is ended with preload().
     */
    public static void preloadImage(Context context, final String url) {
        // As in loadImage, an empty url is ignored and nothing is cached for it.
        if (TextUtils.isEmpty(url)) {
            return;
        }
        RequestOptions requestOptions = new RequestOptions()
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .placeholder(new ColorDrawable(0xffffffff))
                .error(R.drawable.img_start)
                .fallback(R.drawable.img_start);
        RequestBuilder<Drawable> requestBuilder = Glide.with(context)
                .load(url);
        // preload() fetches without a view target, and with DiskCacheStrategy.ALL a later load of
        // the same url can be served from disk.
        requestBuilder.apply(requestOptions)
                .preload();
    }

    /**
     * 加载头像或者图片
     */
    public static void loadHeadImage(ImageView imageView, String url) {
        // Same early return as loadImage, so a null or empty url keeps the old avatar.
        if (TextUtils.isEmpty(url)) {
            return;
        }
        // circleCropTransform crops the image to a circle, and the default head shape shows during
        // loading and after an error.
        RequestOptions requestOptions = RequestOptions.circleCropTransform()
                .placeholder(R.drawable.shape_default_head)
                .error(R.drawable.shape_default_head)
                .fallback(new ColorDrawable(0xffff0000));
        Glide.with(imageView.getContext())
                .load(url)
                .apply(requestOptions)
                .into(imageView);
    }

    public static void loadImageTransparent(final ImageView imageView, final String url) {
        if (TextUtils.isEmpty(url)) {
            return;
        }
        // The same transparent drawables as loadImage, but starting from RequestOptions.circleCropTransform()
        // instead of a new instance.
        RequestOptions requestOptions = RequestOptions.circleCropTransform()
                .placeholder(new ColorDrawable(0))
                .error(new ColorDrawable(0))
                .fallback(new ColorDrawable(0));
        Glide.with(imageView.getContext())
                .load(url)
                .apply(requestOptions)
                .into(imageView);
    }

    public static void loadImageCached(final ImageView imageView, final String url) {
        if (TextUtils.isEmpty(url)) {
            return;
        }
        // This differs from loadImage only in the DiskCacheStrategy.ALL setting.
        RequestOptions requestOptions = new RequestOptions()
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .placeholder(new ColorDrawable(0))
                .error(new ColorDrawable(0))
                .fallback(new ColorDrawable(0));
        Glide.with(imageView.getContext())
                .load(url)
                .apply(requestOptions)
                .into(imageView);
    }

    /**
     * Only a CircleTextImage receives the text; any other ImageView is left unchanged.
     */
    public static void setCircleText(ImageView imageView, String text) {
        if (imageView instanceof CircleTextImage) {
            CircleTextImage textView = (CircleTextImage) imageView;
            textView.setText4CircleImage(text);
        }
    }

    /**
     * 圆角图片显示
     */
    public static void loadRoundedCornerImage(ImageView imageView, String url) {
        if (TextUtils.isEmpty(url)) {
            return;
        }
        // The corner radius is fixed at 10 pixels here; loadRoundedImage takes it as a parameter
        // and adds a center crop.
        RequestOptions requestOptions = RequestOptions.bitmapTransform(new com.bumptech.glide.load.resource.bitmap.RoundedCorners(10))
                .placeholder(new ColorDrawable(0))
                .error(new ColorDrawable(0))
                .fallback(new ColorDrawable(0));
        Glide.with(imageView.getContext())
                .load(url)
                .apply(requestOptions)
                .into(imageView);
    }

    /**
     * 显示本地路径图片
     */
    public static void loadImageFromFile(ImageView imageView, File file) {
        // A missing file returns without touching the view.
        if (!file.exists()) {
            return;
        }
        RequestOptions requestOptions = new RequestOptions()
                .placeholder(new ColorDrawable(0))
                .error(new ColorDrawable(0))
                .fallback(new ColorDrawable(0));
        // Glide loads the File directly, so the path never goes through a url string.
        Glide.with(imageView.getContext())
                .load(file)
                .apply(requestOptions)
                .into(imageView);
    }

    /**
     * 使用模糊变换加载图片
     */
    public static void loadImageWithAppTransform(ImageView imageView, String url) {
        // Unlike the other url loaders, this has no empty check, sets no placeholder or error
        // drawable, and binds the request to the view itself rather than to its context.
        Glide.with(imageView)
                .load(url)
                .apply(RequestOptions.bitmapTransform(new BlurTransformation(BaseApplication.getApplication())))
                .into(imageView);
    }

    /**
     * radius is in pixels and passed straight to RoundedCorners.
     */
    public static void loadRoundedImage(ImageView imageView, String url, int radius) {
        if (TextUtils.isEmpty(url)) {
            return;
        }
        // Transforms run in the order given, so CenterCrop is applied before the rounding; swapping them
        // changes the result.
        com.bumptech.glide.load.resource.bitmap.RoundedCorners roundedCorners = new com.bumptech.glide.load.resource.bitmap.RoundedCorners(radius);
        //通过RequestOptions扩展功能
        RequestOptions requestOptions = new RequestOptions()
                .transforms(new com.bumptech.glide.load.resource.bitmap.CenterCrop(), roundedCorners)
                .placeholder(new ColorDrawable(0))
                .error(new ColorDrawable(0))
                .fallback(new ColorDrawable(0));
        Glide.with(imageView.getContext())
                .load(url)
                .apply(requestOptions)
                .into(imageView);
    }


    /**
     * Uses the same circle crop and drawables as loadHeadImage, applied to an in-memory bitmap.
     */
    public static void loadBitmap(ImageView imageView, Bitmap bitmap) {
        RequestOptions requestOptions = RequestOptions.circleCropTransform()
                .placeholder(R.drawable.shape_default_head)
                .error(R.drawable.shape_default_head)
                .fallback(new ColorDrawable(0xffff0000));
        Glide.with(imageView.getContext())
                .load(bitmap)
                .apply(requestOptions)
                .into(imageView);
    }

    /***
     * 指定ImageView加载图片
     */
    public static void loadUri(ImageView imageView, Uri url) {
        // Circle-cropped with transparent drawables, like loadImageTransparent, but the model is a
        // Uri.
        RequestOptions requestOptions = RequestOptions.circleCropTransform()
                .placeholder(new ColorDrawable(0))
                .error(new ColorDrawable(0))
                .fallback(new ColorDrawable(0));
        Glide.with(imageView.getContext())
                .load(url)
                .apply(requestOptions)
                .into(imageView);
    }

    /**
     * 加载头像或者图片
     */
    public static void loadAvatar(ImageView imageView, String url, String name) {
        if (TextUtils.isEmpty(url)) {
            return;
        }
        // When url equals the file server address, a CircleTextImage shows the name text with no image and
        // skips loading. Any other view type still loads the url.
        if (SysConfigStore.getFileServerAddr(BaseApplication.getApplication()).equals(url)) {
            if (imageView instanceof CircleTextImage) {
                CircleTextImage textView = (CircleTextImage) imageView;
                textView.setText4CircleImage(name);
                // Clearing the image resource leaves only the name text visible.
                textView.setImageResource(0);
                return;
            }
        } else {
            if (imageView instanceof CircleTextImage) {
                CircleTextImage textView = (CircleTextImage) imageView;
                // Clears any text an earlier call set before the image loads.
                textView.clearText();
            }
        }
        RequestOptions requestOptions = RequestOptions.circleCropTransform()
                .placeholder(R.drawable.shape_default_head)
                .error(R.drawable.shape_default_head)
                .fallback(new ColorDrawable(0xffff0000));
        Glide.with(imageView.getContext())
                .load(url)
                .apply(requestOptions)
                .into(imageView);
    }

    /**
     * Loads a drawable resource through Glide so it gets the same circle crop as a remote avatar.
     */
    public static void loadResourceImage(ImageView imageView, int imgId) {
        RequestOptions requestOptions = RequestOptions.circleCropTransform()
                .placeholder(R.drawable.shape_default_head)
                .error(R.drawable.shape_default_head)
                .fallback(new ColorDrawable(0xffff0000));
        Glide.with(imageView.getContext())
                .load(Integer.valueOf(imgId))
                .apply(requestOptions)
                .into(imageView);
    }

    public static void previewDefaultImage(Context context) {
        // Previews the current user's avatar path, which previewImage turns into a full url; an
        // empty avatar opens nothing.
        previewImage(context, UserSession.getAvatar(context));
    }

    public static void previewImage(Context context, String url) {
        if (StringUtils.isEmpty(url)) {
            return;
        }
        // The stored url is relative and gets the file server address as a prefix with no separator, so
        // key "K" with "a.jpg" gives "Ka.jpg".
        String fullUrl = SysConfigStore.getFileServerAddr(context) + url;
        // ImagePreview is a shared instance, so every setter below must run before start(), and
        // each call overwrites the previous preview's settings.
        ImagePreview appCompatImageView = ImagePreview.getInstance();
        appCompatImageView.setContext(context);
        appCompatImageView.setImage(fullUrl);
        // Download and close buttons are hidden; saving goes through the long-press dialog, and
        // closing goes through drag or click.
        appCompatImageView.setShowDownButton(false);
        appCompatImageView.setShowCloseButton(false);
        appCompatImageView.setEnableDragClose(true);
        appCompatImageView.setEnableClickClose(true);
        // The listener gets the same full url that is displayed, so the saved picture matches the
        // preview.
        appCompatImageView.setBigImageLongClickListener(new ImageLongClickListener(context, fullUrl));
        appCompatImageView.start();
    }
}

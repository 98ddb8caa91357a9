/*
 * Glide bitmap transformation that center-crops the source to the requested size and then blurs
 * it. transform crops through TransformationUtils and hands the result to blur. blur scales the
 * bitmap, copies it into an output bitmap, runs RenderScript's intrinsic blur from one allocation
 * into the other, and destroys every RenderScript object before returning the output.
 */
package app.social;

import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Build;
import android.renderscript.Allocation;
import android.renderscript.Element;
import android.renderscript.RenderScript;
import android.renderscript.ScriptIntrinsicBlur;
import android.support.annotation.NonNull;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.TransformationUtils;

import java.security.MessageDigest;

/**
 * Glide 模糊
 */

public class BlurTransformation extends BitmapTransformation {
    private Context context;
    // 模糊度
    private int blurRadius = 20;

    public BlurTransformation(Context context) {
        this.context = context;
    }

    @Override
    protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
        Bitmap bitmap = TransformationUtils.centerCrop(pool, toTransform, outWidth, outHeight);
        return blur(context, bitmap, outWidth, outHeight);
    }

    /**
     * ScriptIntrinsicBlur only exists from API 17, which is JELLY_BEAN_MR1.
     */
    @TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR1)
    private Bitmap blur(Context context, Bitmap bitmap, int outWidth, int outHeight) {
        Bitmap scaledBitmap = Bitmap.createScaledBitmap(bitmap, outWidth, outHeight, false);
        Bitmap output = Bitmap.createBitmap(scaledBitmap);
        // Each call creates its own RenderScript context and destroys it at the end, so no context
        // outlives one transform.
        RenderScript rs = RenderScript.create(context);
        // U8_4 matches the four 8-bit channels of an ARGB_8888 bitmap.
        ScriptIntrinsicBlur script = ScriptIntrinsicBlur.create(rs, Element.U8_4(rs));
        Allocation inAllocation = Allocation.createFromBitmap(rs, scaledBitmap);
        Allocation outAllocation = Allocation.createFromBitmap(rs, output);

        if (blurRadius < 0 || blurRadius > 25) {
            blurRadius = 20;
        }

        script.setRadius(blurRadius);
        script.setInput(inAllocation);
        // forEach writes the blurred pixels into outAllocation, and copyTo then moves them back
        // into the output bitmap.
        script.forEach(outAllocation);
        outAllocation.copyTo(output);
        // The allocations, the script and the context are destroyed in that order, children before
        // the RenderScript context that owns them.
        inAllocation.destroy();
        outAllocation.destroy();
        script.destroy();
        rs.destroy();

        return output;
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {

    }
}

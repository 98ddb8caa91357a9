/*
 * Shows the drawable as a circle or as a rounded rectangle, with an optional solid border. Each
 * onDraw rebuilds a BitmapShader from the current drawable, scales it through shaderMatrix, and
 * fills shapes with it over a border-colored shape. Circle mode relies on onMeasure to set
 * diameter and make the view square. Round mode relies on outerRect and innerRect, which are built
 * in onSizeChanged and setImageType, with setBorder rebuilding innerRect. The setters convert DP
 * to pixels where needed, then trigger a redraw or a relayout.
 */
package com.zalrolio.module_chat.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.support.annotation.ColorInt;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.ImageView;

import com.zalrolio.module_chat.R;

public class RoundImageView extends ImageView {

    private static final int IMAGE_TYPE_CIRCLE = 0;
    private static final int IMAGE_TYPE_ROUND = 1;

    public Paint imagePaint;
    public Paint borderPaint;
    public BitmapShader shader;
    public Matrix shaderMatrix;

    /**
     * Diameter of the image circle in pixels, without the border; it is set only by onMeasure in
     * circle mode.
     */
    private int diameter;

    public int borderWidth;
    public RectF innerRect;
    public RectF outerRect;

    /**
     * Corner radius in pixels, shared by both rounded rects; it defaults to 6dp.
     */
    private int cornerRadius;

    @ColorInt
    public int borderColor;
    /**
     * IMAGE_TYPE_CIRCLE or IMAGE_TYPE_ROUND, read from the imageType attribute and defaulting to
     * circle.
     */
    private int imageType;

    public RoundImageView(Context context) {
        this(context, null);
    }

    public RoundImageView(Context context, AttributeSet attrs) {
        super(context, attrs);

        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.RoundImageView);

        cornerRadius = a.getDimensionPixelSize(R.styleable.RoundImageView_cornerRadius,
                (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 6, getResources().getDisplayMetrics()));

        borderWidth = a.getDimensionPixelSize(R.styleable.RoundImageView_border,
                (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 0, getResources().getDisplayMetrics()));

        borderColor = a.getColor(R.styleable.RoundImageView_borderColor, Color.WHITE);

        imageType = a.getInt(R.styleable.RoundImageView_imageType, IMAGE_TYPE_CIRCLE);

        a.recycle();

        shaderMatrix = new Matrix();

        imagePaint = new Paint();
        imagePaint.setAntiAlias(true);

        borderPaint = new Paint();
        borderPaint.setColor(borderColor);
        borderPaint.setAntiAlias(true);
    }

    private void updateShader() {
        // Called on every onDraw, so the shader always follows the current drawable; drawables
        // that are not BitmapDrawables are rendered to a new bitmap each time.
        Bitmap bitmap = drawableToBitmap(getDrawable());

        // CLAMP extends the edge pixels wherever the shape reaches past the scaled bitmap.
        shader = new BitmapShader(bitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);

        float scale = 1.0f;

        if (imageType == IMAGE_TYPE_CIRCLE) {
            // Scale the image using a matrix to fit the diameter of the circle
            int bitmapSize = Math.min(bitmap.getWidth(), bitmap.getHeight());
            // Fits the shorter side to the diameter: a 200×300 bitmap with a diameter of 80 gives
            // a scale of 0.4, making it 80×120.
            scale = (1.0f * diameter) / bitmapSize;

        } else if (imageType == IMAGE_TYPE_ROUND) {
            // Scale the image using a matrix to fill the whole ImageView
            if (bitmap.getWidth() != getWidth() || bitmap.getHeight() != getHeight()) {
                float scaleX = (1.0f * getWidth()) / bitmap.getWidth();
                float scaleY = (1.0f * getHeight()) / bitmap.getHeight();
                // Taking the larger scale covers the whole view and crops the other axis: a
                // 100×100 bitmap in a 300×200 view gives scaleX 3 and scaleY 2, so the scale is 3.
                scale = Math.max(scaleX, scaleY);
            }
        }

        // The scale is uniform and anchored at the shader origin (0,0), with no translation.
        shaderMatrix.setScale(scale, scale);
        shader.setLocalMatrix(shaderMatrix);

        imagePaint.setShader(shader);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (getDrawable() == null) {
            return;
        }
        updateShader();

        // Round mode fills all of outerRect with the border color, then draws the image in
        // innerRect, which is inset by borderWidth, leaving a ring borderWidth thick.
        if (imageType == IMAGE_TYPE_ROUND) {
            // Draw a rounded rectangle
            canvas.drawRoundRect(outerRect, cornerRadius, cornerRadius, borderPaint);
            canvas.drawRoundRect(innerRect, cornerRadius, cornerRadius, imagePaint);

        } else {
            // With a diameter of 80 and a border of 4, both circles are centered at (44,44); the
            // border circle has radius 44 and the image circle radius 40.
            int radius = diameter / 2;
            canvas.drawCircle(radius + borderWidth, radius + borderWidth, radius + borderWidth, borderPaint);
            canvas.drawCircle(radius + borderWidth, radius + borderWidth, radius, imagePaint);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        // A measured size of 100×80 with a border of 4 gives a diameter of 80 and a final size of
        // 88×88; round mode keeps ImageView's measurement.
        if (imageType == IMAGE_TYPE_CIRCLE) {
            // Keep the view's aspect ratio square
            diameter = Math.min(getMeasuredWidth(), getMeasuredHeight());
            setMeasuredDimension(diameter + 2 * borderWidth, diameter + 2 * borderWidth);
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);

        if (imageType == (IMAGE_TYPE_ROUND)) {
            // The rectangles are built here in round mode when the size changes, and also by the
            // setters that affect them.
            outerRect = new RectF(0, 0, w, h);
            innerRect = new RectF(borderWidth, borderWidth, w - borderWidth, h - borderWidth);
        }
    }

    /**
     * Set the border width in DPs
     *
     * @param borderWidth Width of the border in DPs
     */
    public void setBorder(int borderWidth) {
        // The parameter shadows the field; once converted to pixels it is compared with the
        // current width, so an unchanged value does nothing.
        borderWidth = dpToPx(borderWidth);
        if (this.borderWidth != borderWidth) {
            this.borderWidth = borderWidth;
            // Only innerRect depends on the border, since outerRect spans the whole view; a
            // relayout is needed because circle mode measures the diameter plus twice the border.
            innerRect = new RectF(borderWidth, borderWidth, getWidth() - borderWidth, getHeight() - borderWidth);
            requestLayout();
            invalidate();
        }
    }

    /**
     * Set the color of the border
     *
     * @param borderColor Color of the border
     */
    public void setBorderColor(@ColorInt int borderColor) {
        this.borderColor = borderColor;
        // A color change needs only a redraw, not a relayout.
        borderPaint.setColor(this.borderColor);
        invalidate();
    }

    /**
     * Set the corner radius of the RoundImageView
     *
     * @param cornerRadius Corner radius of the rectangle in DPs
     */
    public void setCornerRadius(int cornerRadius) {
        // Converted to pixels and compared, so an equal radius skips the redraw; neither mode's
        // size depends on the radius, so no relayout is requested.
        cornerRadius = dpToPx(cornerRadius);
        if (this.cornerRadius != cornerRadius) {
            this.cornerRadius = cornerRadius;
            invalidate();
        }
    }

    /**
     * Set the type of the image to be shown (Circle or Round)
     *
     * @param type type of the image to be shown (Circle or Round)
     */
    public void setImageType(int type) {
        // The comparison happens before validation: passing 7 while in round mode stores 7, which
        // is then replaced by circle.
        if (imageType != type) {
            imageType = type;

            if (imageType != IMAGE_TYPE_ROUND
                    && imageType != IMAGE_TYPE_CIRCLE) {
                imageType = IMAGE_TYPE_CIRCLE;
            }

            // Both rects use the current size, which is 0×0 before the first layout; in round mode
            // onSizeChanged rebuilds them once the size is known.
            outerRect = new RectF(0, 0, getWidth(), getHeight());
            innerRect = new RectF(borderWidth, borderWidth, getWidth() - borderWidth, getHeight() - borderWidth);

            // Relayout because only circle mode forces a square measured size.
            requestLayout();
        }
    }

    private Bitmap drawableToBitmap(Drawable drawable) {
        // A BitmapDrawable's bitmap is returned directly.
        if (drawable instanceof BitmapDrawable) {
            return ((BitmapDrawable) drawable).getBitmap();
        }

        // Other drawables are drawn at their intrinsic size into a new ARGB_8888 bitmap; both
        // dimensions must be positive, since createBitmap rejects zero or negative sizes.
        final int width = drawable.getIntrinsicWidth();
        final int height = drawable.getIntrinsicHeight();

        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);

        Canvas canvas = new Canvas(bitmap);
        drawable.setBounds(0, 0, width, height);
        drawable.draw(canvas);

        return bitmap;
    }

    private int dpToPx(int dp) {
        // The cast truncates: 3dp at density 1.5 is 4.5 px, returned as 4.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, getResources().getDisplayMetrics());
    }
}

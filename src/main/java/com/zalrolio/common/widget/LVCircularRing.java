/*
 * Loading spinner drawn as a full grey ring with a 100-degree arc in the theme colour on top.
 * startLoading runs an endless one-second animator from 0 to 1, and AngleUpdateListener turns each
 * value into startAngle, which onDraw uses to place the arc. Detaching from the window cancels the
 * animation but remembers that it was running, so the next attach starts it again.
 */
package com.zalrolio.common.widget;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.LinearInterpolator;

import com.zalrolio.common.base.R;

/**
 * 加载中的圆环：灰色底环上转动一段主题色圆弧。
 */
public class LVCircularRing extends View {
    /**
     * Start of the moving arc in degrees; AngleUpdateListener sets it from the animator.
     */
    float startAngle;
    /**
     * Both paints share the stroke width from circular_ring_stroke; only the arc has round caps.
     */
    private final Paint ringPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint arcPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF bounds = new RectF();
    private ValueAnimator valueAnimator;
    private boolean resumeOnAttach;

    public LVCircularRing(Context context) {
        this(context, null);
    }

    public LVCircularRing(Context context, AttributeSet attrs) {
        super(context, attrs);
        float stroke = getResources().getDimension(R.dimen.circular_ring_stroke);
        ringPaint.setStyle(Paint.Style.STROKE);
        ringPaint.setStrokeWidth(stroke);
        ringPaint.setColor(getResources().getColor(R.color.circular_ring_bg));
        arcPaint.setStyle(Paint.Style.STROKE);
        arcPaint.setStrokeWidth(stroke);
        arcPaint.setStrokeCap(Paint.Cap.ROUND);
        arcPaint.setColor(getResources().getColor(R.color.theme));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Insets by half the stroke, because the stroke is centred on the oval's edge; a 100px
        // view with a 4px stroke draws its circle on 2..98.
        float half = ringPaint.getStrokeWidth() / 2;
        bounds.set(half, half, getWidth() - half, getHeight() - half);
        canvas.drawArc(bounds, 0, 360, false, ringPaint);
        canvas.drawArc(bounds, startAngle, 100, false, arcPaint);
    }

    public void startLoading() {
        // Drops any running animator first, so calling startLoading twice still leaves only one
        // animator.
        cancelAnimation();
        valueAnimator = ValueAnimator.ofFloat(0f, 1f);
        valueAnimator.setDuration(1000);
        valueAnimator.setInterpolator(new LinearInterpolator());
        // With INFINITE repeats the animator never ends by itself; cancelAnimation stops it.
        valueAnimator.setRepeatCount(ValueAnimator.INFINITE);
        valueAnimator.addUpdateListener(new AngleUpdateListener(this));
        valueAnimator.addListener(new AnimationEndListener(this));
        valueAnimator.start();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (resumeOnAttach) {
            resumeOnAttach = false;
            startLoading();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // Must be read before cancelAnimation sets the animator to null; a view detached while
        // spinning resumes on its next attach.
        resumeOnAttach = valueAnimator != null;
        cancelAnimation();
        super.onDetachedFromWindow();
    }

    public void cancelAnimation() {
        if (valueAnimator != null) {
            valueAnimator.cancel();
            valueAnimator = null;
        }
        // Resets the arc to angle 0 and redraws, so a stopped ring shows its start position.
        startAngle = 0;
        invalidate();
    }
}

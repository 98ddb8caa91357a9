/*
 * Draws a horizontal progress bar with a two-circle knob at the current position and the
 * percentage text above it. The constructor converts the fixed dp sizes to pixels and sets up the
 * paints. setProgress stores a value and invalidates, and onDraw recomputes every position from
 * the measured size on each pass.
 */
package com.zalrolio.common.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

import com.zalrolio.common.base.R;

/**
 * 带当前进度的 ProgressBar
 */
public class NumberProgressBar extends View {

    /**
     * Read as a percentage: onDraw divides it by 100, so 100 puts the knob at the right end of the
     * bar.
     */
    private int progress;
    // 进度条宽度
    private int barWidth;
    // 进度条中心线
    private int barCenterY;
    // 内部点半径
    private int innerRadius;
    // 外部点半径
    private int outerRadius;
    // 进度条半径
    private float barRadius;
    // 进度条与左右边距
    private int horizontalPadding;
    /**
     * Kept for the resource and display-metric lookups in initPaints and the conversions.
     */
    private Context context;

    // 绘制完成文本的矩形
    private int textWidth;
    private float textHeight;

    private RectF innerDotRect;
    private RectF outerDotRect;

    // 未完成的颜色
    private int unreachedColor = 0xFFE5E5E5;

    // 画笔
    private Paint reachedPaint = new Paint(); //完成的
    private Paint unreachedPaint = new Paint();//未完成
    private Paint outerDotPaint = new Paint();//外圆
    private Paint innerDotPaint = new Paint();//内圆
    private Paint textPaint = new Paint();//文本



    public NumberProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        // At density 2 these give innerRadius 8, outerRadius 16, barRadius 10 (20/2 in int) and
        // horizontalPadding 12 pixels.
        this.innerRadius = dpToPx(context, 4);
        this.outerRadius = dpToPx(context, 8);
        this.barRadius = dpToPx(context, 10) / 2;
        this.horizontalPadding = dpToPx(context, 6);
        initPaints();
    }

    // 初始化 画笔
    private void initPaints() {
        // 未完成
        unreachedPaint.setColor(unreachedColor);
        // The bars are drawn as filled round rects, so this stroke width does not shape them.
        unreachedPaint.setStrokeWidth(dpToPx(context, 1));
        unreachedPaint.setDither(true);
        unreachedPaint.setAntiAlias(true);
        unreachedPaint.setStyle(Paint.Style.FILL);
        // 完成
        reachedPaint.setColor(context.getResources().getColor(R.color.blue));
        reachedPaint.setStrokeWidth(dpToPx(context, 1));
        reachedPaint.setAntiAlias(true);
        reachedPaint.setDither(true);
        reachedPaint.setStyle(Paint.Style.FILL);
        // 内部圆圈
        innerDotPaint.setColor(Color.WHITE);
        innerDotPaint.setAntiAlias(true);
        innerDotPaint.setStyle(Paint.Style.FILL);
        // 外圆圈
        outerDotPaint.setColor(context.getResources().getColor(R.color.blue));
        outerDotPaint.setAntiAlias(true);
        outerDotPaint.setStyle(Paint.Style.FILL);
        // 提示文本
        int textSize = spToPx(context, 11);
        textPaint.setColor(context.getResources().getColor(R.color.blue));
        textPaint.setTextSize(textSize);
        textPaint.setAntiAlias(true);
        textPaint.setTypeface(Typeface.DEFAULT_BOLD);
    }

    public static int spToPx(Context context, float sp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sp, context.getResources().getDisplayMetrics());
    }

    @SuppressLint("DrawAllocation")
    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // Using 100f keeps the division in float, so 37 gives 0.37 rather than 0.
        float progressRatio = progress / 100f;

        int height = getMeasuredHeight(); //获取的为控件的高
        int width = getMeasuredWidth(); //获取的为控件的宽

        // The bar starts two paddings from the left and ends two paddings from the right; a width
        // of 400 at density 2 gives 400 - 48 = 352.
        barWidth = width - horizontalPadding * 4;
        // Centering the bar one outer radius above the bottom keeps the full knob visible; a
        // height of 100 gives 84.
        barCenterY = height - outerRadius;

        // With the numbers above and progress 50, barX = 24 + 176 = 200, the middle of the view.
        float barX = horizontalPadding * 2 + barWidth * progressRatio;

        //绘制文本
        String text = progress + "%";
        // A new Rect is allocated on every draw, which is why DrawAllocation is suppressed.
        Rect rect = new Rect();
        textPaint.getTextBounds(text, 0, text.length(), rect);
        textWidth = rect.width();
        textHeight = rect.height();
        // textWidth / 2 is integer division, so the text is centered on barX to within half a
        // pixel.
        float textX = barX - textWidth / 2;
        // With the sample numbers this is 84 - 4 - 8 - 24 + h/2 = 48 + h/2, the text baseline,
        // which sits above the knob's top at 68.
        float textY = barCenterY - (innerRadius) / 2 - outerRadius / 2 - horizontalPadding * 2 + textHeight / 2;
        canvas.drawText(text, textX, textY, textPaint);

        //绘制左边完成，右边未完成部分
        RectF rectFProgress = new RectF(horizontalPadding * 2, barCenterY - barRadius, barX, barCenterY + barRadius);
        canvas.drawRoundRect(rectFProgress, barRadius, barRadius, reachedPaint);

        // The unreached part starts at barX, so the two round rects meet there without
        // overlapping.
        RectF rectFUn = new RectF(barX, barCenterY - barRadius, barWidth + horizontalPadding * 2, barCenterY + barRadius);
        canvas.drawRoundRect(rectFUn, barRadius, barRadius, unreachedPaint);

        // 绘制圆圈
        outerDotRect = new RectF(barX - outerRadius, barCenterY - outerRadius, barX + outerRadius, barCenterY + outerRadius);
        innerDotRect = new RectF(barX - innerRadius, barCenterY - innerRadius, barX + innerRadius, barCenterY + innerRadius);
        // A 0 to 360 sweep with useCenter fills a whole disc; the white inner disc drawn after it
        // leaves a blue ring.
        canvas.drawArc(outerDotRect, 0, 360, true, outerDotPaint);
        canvas.drawArc(innerDotRect, 0, 360, true, innerDotPaint);

    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    /**
     * 设置进度值
     *
     * @param progress 进度值
     */
    public void setProgress(int progress) {
        // invalidate schedules onDraw, which rebuilds the layout from this value.
        this.progress = progress;
        invalidate();
    }

    /**
     * dp转换px
     *
     * @param context 上下文
     * @param dpVal   dp值
     * @return px值
     */
    public static int dpToPx(Context context, float dpVal) {
        // Adding 0.5 before truncating rounds to the nearest pixel, so 4dp at density 1.5 gives
        // 6.5 and becomes 7.
        return (int) (dpVal * context.getResources().getDisplayMetrics().density + 0.5f);
    }

}

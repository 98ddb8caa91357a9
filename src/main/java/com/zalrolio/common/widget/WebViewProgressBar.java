/*
 * Draws a thin horizontal bar in the theme colour whose length is the given percentage of the
 * view's width. setProgress stores the value and asks for a redraw.
 */
package com.zalrolio.common.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.zalrolio.common.base.R;

public class WebViewProgressBar extends View {

    private static final int[] EMPTY_ARRAY = new int[0];

    private Paint paint;
    /**
     * The value is a percentage, and the starting value of 1 draws a short sliver before any
     * update.
     */
    private int progress =1;

    public WebViewProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint = new Paint(Paint.DITHER_FLAG);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(5);
        paint.setAntiAlias(true);
        paint.setColor(context.getResources().getColor(R.color.theme));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The maths uses integers: a width of 1080 at progress 45 gives 1080*45/100 = 486 pixels.
        // The rectangle is 5 pixels tall and is stroked, not filled.
        canvas.drawRect(0,0,getWidth()*progress/100,5, paint);
    }

    public void setProgress(int progress) {
        this.progress = progress;
        invalidate();
    }

    /**
     * Sets up the same paint as the attribute constructor, for views created in code.
     */
    public WebViewProgressBar(Context context) {
        super(context);
        //实例化画笔并打开防抖动开关
        paint = new Paint(Paint.DITHER_FLAG);
       //画笔类型是描边类型
       paint.setStyle(Paint.Style.STROKE);
       paint.setStrokeWidth(5);
       paint.setAntiAlias(true);//抗锯齿
        // 画笔颜色为主题色
        paint.setColor(context.getResources().getColor(R.color.theme));
    }

}

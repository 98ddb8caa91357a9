/*
 * Draws five evenly spaced tick marks across the track of a SeekBar before the normal track and
 * thumb are painted. The paint is set up once in the constructor chain, and onDraw reads the
 * current size and padding on every pass.
 */
package com.zalrolio.common.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.support.v7.widget.AppCompatSeekBar;
import android.util.AttributeSet;

import com.zalrolio.common.base.R;

/**
 * 自定义具有刻度的SeekBar
 */
public class MySeekBar extends android.support.v7.widget.AppCompatSeekBar {

    Paint paint;
    /**
     * Tick length in pixels; each tick runs from cy - 20 up to cy.
     */
    int tickLength = 20;//刻度高度

    public MySeekBar(Context context) {
        this(context,null);
    }

    public MySeekBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MySeekBar(Context context, AttributeSet attrs, int defStyleAttr){
        super(context,attrs,defStyleAttr);
        initPaint();
    }

    private void initPaint() {
        paint = new Paint();
        paint.setColor(getResources().getColor(R.color.gray_font));
        paint.setStrokeWidth(4);
    }

    /**
     * 继承SeekBar，重写draw方法，实现刻度
     *
     * @param canvas draw
     */
    @Override
    protected void onDraw(Canvas canvas) {
        // getHeight()/2 is integer division, so a height of 41 gives 20 + 2 = 22, not 22.5.
        float cy=getHeight()/2+2;
        float x0=getPaddingLeft();
        // The division happens in int before the float is assigned, so an inner width of 410 gives
        // a gap of 102 and the last tick lands at x0 + 408, not at the right edge.
        float gap=(getWidth()-getPaddingRight()-getPaddingLeft())/4;
        canvas.drawLine(x0,cy-tickLength,x0,cy,paint);
        canvas.drawLine(x0+1*gap,cy-tickLength,x0+1*gap,cy,paint);
        canvas.drawLine(x0+2*gap,cy-tickLength,x0+2*gap,cy,paint);
        canvas.drawLine(x0+3*gap,cy-tickLength,x0+3*gap,cy,paint);
        canvas.drawLine(x0+4*gap,cy-tickLength,x0+4*gap,cy,paint);
        // super.onDraw runs after the ticks, so the track and thumb paint over them.
        super.onDraw(canvas);
    }
}

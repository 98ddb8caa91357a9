/*
 * EditText that draws its own hint. The constructor saves the hint and blanks the system one.
 * onDraw then paints it right-aligned against the right padding and vertically centred, but only
 * while the text is empty. The paint's colour follows the hint colour list for the current
 * drawable state. It is cached in hintColor so the paint is only touched when that colour changes.
 */
package com.zalrolio.module_chat.widget;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.support.v7.appcompat.R;
import android.support.v7.widget.AppCompatEditText;
import android.text.TextUtils;
import android.util.AttributeSet;

public class FixedCursorEditText extends AppCompatEditText {

    // 提示语句，在构造方法中被初始化
    private CharSequence hint;
    // 画笔，绘制 hint 字符串时使用
    private Paint hintPaint;
    // hint 字符串颜色，在画笔中也有，为了避免每次ondraw的时候重设颜色，在这里另外保存了下
    private int hintColor;

    public FixedCursorEditText(Context context) {
        this(context, null);
    }

    public FixedCursorEditText(Context context, AttributeSet attrs) {
        this(context, attrs, R.attr.editTextStyle);
    }

    public FixedCursorEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initHint(context, attrs, defStyleAttr);
    }

    /**
     * Runs after super, so getHint and getTextSize already hold values from XML attributes and the
     * style.
     */
    private void initHint(Context context, AttributeSet attrs, int defStyleAttr) {
        // 将 hint 保存为类属性
        hint = getHint();
        // 清空系统 hint
        setHint("");

        // 真正绘制 hint 所使用的画笔，画笔的颜色按需绘制，不在这里定义
        hintPaint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.DITHER_FLAG);
        // 保证文字大小统一
        hintPaint.setTextSize(getTextSize());
        // 文字右对齐
        hintPaint.setTextAlign(Paint.Align.RIGHT);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // 首先去绘制 EditText
        super.onDraw(canvas);
        // hint 为空或 text 不为空的时候，不绘制 hint
        if (TextUtils.isEmpty(hint) || !TextUtils.isEmpty(getText())) {
            return;
        }

        // 绘制前做一次状态保存
        canvas.save();

        // 绘制文字前确定该绘制的颜色
        ColorStateList textColors = getHintTextColors();
        if (null != textColors) {
            // 获取当前状态的颜色
            int hintCurrentColor = textColors.getColorForState(getDrawableState(), 0);
            // 更新 hint 绘图颜色
            if (hintCurrentColor != hintColor) {
                hintColor = hintCurrentColor;
                // 将更新后的状态设置到画笔当中
                hintPaint.setColor(hintCurrentColor);
            }
        }

        // 计算文字垂直居中时基线的位置
        Paint.FontMetricsInt metrics = hintPaint.getFontMetricsInt();
        int bottom = getHeight() - metrics.bottom;
        int top = metrics.top;
        // 基线的 y 坐标
        int editCenter = (bottom + top) / 2 - top;

        // 最后在绘板上绘制文字
        canvas.drawText(hint, 0, hint.length(), getWidth() - getPaddingRight() + getScrollX(), editCenter, hintPaint);

        // 最后绘制完成之后做一次状态恢复
        canvas.restore();
    }

}

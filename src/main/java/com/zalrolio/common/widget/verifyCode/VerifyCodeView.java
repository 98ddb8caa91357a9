/*
 * Draws a row of fixed-width cells that collect a numeric code of textSize digits from the soft
 * keyboard. onMeasure sizes the view and calls calculatePoints to set each cell's start and end x,
 * which drawContent uses to draw digits and underlines. Touching the view focuses it and shows the
 * keyboard; the input connection delivers keys to onKeyDown, which appends or deletes digits,
 * notifies the listener and hides the keyboard once every cell is filled.
 */
package com.zalrolio.common.widget.verifyCode;

import app.util.DimenUtils;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.os.Build;
import android.support.annotation.ColorInt;
import android.text.InputType;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;
import android.view.inputmethod.InputMethodManager;

import com.zalrolio.common.base.R;

/**
 * destination: 验证码View
 */

public class VerifyCodeView extends View {

    private String TAG = "VerifyCodeView";
    /**
     * 验证码字体
     */
    private Typeface font;

    /**
     * 验证码字体颜色
     */
    private int textColor;

    /**
     * 验证码字体数量
     */
    private int textSize;

    /**
     * 验证码接口
     */
    private OnTextChangeListener listener;
    /**
     * 验证码框之间的间距（px）
     */
    private int cellSpacing;
    /**
     * 验证码框的宽度（px）
     */
    private int cellWidth;
    /**
     * 验证码底线宽度（px）
     */
    private int lineWidth;
    /**
     * 验证码底线坐标（px）
     */
    private int lineY;
    /**
     * 验证码框坐标、宽度 (startX, endX)
     */
    private PointF[] points;
    /**
     * 验证码显示内容
     */
    private StringBuilder code;
    /**
     * 底线画笔
     */
    private Paint linePaint;
    /**
     * 字体画笔
     */
    private Paint textPaint;
    /**
     * 底线的style
     */
    private int lineStyle;
    /**
     * 输入框宽度
     */
    private int viewWidth;
    /**
     * 输入框高度
     */
    private int viewHeight;


    public VerifyCodeView(Context context) {
        super(context);
        initAttributes(context, null);
    }

    public VerifyCodeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initAttributes(context, attrs);
    }

    public VerifyCodeView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initAttributes(context, attrs);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public VerifyCodeView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initAttributes(context, attrs);
    }
    /**
     * 初始化
     *
     * @param context      context
     * @param defStyleAttr 属性
     */
    private void initAttributes(Context context, AttributeSet defStyleAttr) {

        // Defaults used without attributes: cyan, 4 cells, solid style; textSize counts cells, not
        // font size.
        textColor = Color.CYAN;
        textSize = 4;
        font = Typeface.DEFAULT;
        lineWidth = 5;
        lineStyle = 0;

        if (defStyleAttr != null) {
            TypedArray a = context.obtainStyledAttributes(defStyleAttr, R.styleable.VerifyCodeView);
            textColor = a.getColor(R.styleable.VerifyCodeView_vcTextColor, textColor);

            textSize = a.getInt(R.styleable.VerifyCodeView_vcTextSize, textSize);
            // Fewer than two cells is rejected here and in setTextSize, so a code always spans at
            // least two cells.
            if (textSize < 2)
                //noinspection ConstantConditions
                throw new IllegalArgumentException("Text size must more than 1!");

            lineWidth = a.getDimensionPixelSize(R.styleable.VerifyCodeView_vcLineWidth, lineWidth);

            // The font attribute is an asset path; when it is absent the default typeface stays.
            String fontPath = a.getString(R.styleable.VerifyCodeView_vcFont);
            if (fontPath != null) {
                font = Typeface.createFromAsset(context.getAssets(), fontPath);
            }
            // The local shadows the field, hence this.lineStyle; any value other than 0 or 1 keeps
            // style 0.
            int lineStyle = a.getInt(R.styleable.VerifyCodeView_vcLineStyle, 0);
            switch (lineStyle) {
                case 0:
                    this.lineStyle = 0;
                    break;
                case 1:
                    this.lineStyle = 1;
                    break;
            }
            a.recycle();
        }

        if (code == null) code = new StringBuilder();

        linePaint = new Paint();
        linePaint.setColor(textColor);
        linePaint.setAntiAlias(true);
        // The stroke width is set to 2 dp here, replacing any lineWidth read above.
        lineWidth = DimenUtils.dpToPx(2.0F);
        linePaint.setStrokeWidth(lineWidth);

        textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        textPaint.setColor(textColor);
        // Glyph size is a fixed 30 sp, unrelated to textSize, which is the cell count.
        textPaint.setTextSize(DimenUtils.spToPx(context, 30.0F));
        textPaint.setStyle(Paint.Style.FILL_AND_STROKE);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTypeface(font);

        // Touch must be able to give focus, since key events reach only a focused view.
        setFocusableInTouchMode(true);
    }


    /**
     * 获取验证码
     *
     * @return code
     */
    @SuppressWarnings("unused")
    public String getText() {
        return code != null ? code.toString() : "";
    }

    /**
     * 获取输入框字体颜色
     *
     * @return color
     */
    @SuppressWarnings("unused")
    public int getTextColor() {
        return textColor;
    }

    /**
     * 获取输入框字体长度
     *
     * @return length
     */
    @SuppressWarnings("unused")
    public int getTextSize() {
        return textSize;
    }


    @Override
    public InputConnection onCreateInputConnection(EditorInfo outAttrs) {
        // With fullEditor false the base connection sends committed text as key events, so typed
        // digits arrive in onKeyDown instead of an editable buffer.
        InputConnection connection = new VerifyCodeInputConnection(this, this, false);
        outAttrs.actionLabel = null;
        outAttrs.inputType = InputType.TYPE_CLASS_NUMBER;
        outAttrs.imeOptions = EditorInfo.IME_ACTION_NEXT;
        return connection;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        drawContent(canvas);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (code == null) code = new StringBuilder();
        // Delete removes only the last digit and is ignored on an empty code.
        if (keyCode == KeyEvent.KEYCODE_DEL && code.length() > 0) {
            code.deleteCharAt(code.length() - 1);
            if (listener != null) listener.onTextChanged(code.toString());
            invalidate();
        } else if (keyCode >= KeyEvent.KEYCODE_0 && keyCode <= KeyEvent.KEYCODE_9
                && code.length() < textSize) {
            // Digit keycodes run in order from KEYCODE_0, which is 7, so KEYCODE_5 (12) minus 7
            // appends the int 5 as "5"; digits beyond textSize are dropped.
            code.append(keyCode - 7);
            if (listener != null) listener.onTextChanged(code.toString());
            invalidate();
        }
        // Runs after every key, so once all cells are full or Enter is pressed the keyboard is
        // hidden, even if the key changed nothing.
        if (code.length() >= textSize || keyCode == KeyEvent.KEYCODE_ENTER) {
            InputMethodManager manager = (InputMethodManager) getContext()
                    .getSystemService(Context.INPUT_METHOD_SERVICE);
            manager.hideSoftInputFromWindow(getWindowToken(), 0);
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        viewWidth = MeasureSpec.getSize(widthMeasureSpec);
        viewHeight = MeasureSpec.getSize(heightMeasureSpec);
        // Under wrap_content the view takes two thirds of the screen width and a quarter of the
        // screen width as height; a 1080 px screen gives 720 by 270 px.
        if (widthMode == MeasureSpec.AT_MOST) {
            viewWidth = ScreenUtil.getScreenWidth(getContext()) * 2 / 3;
        }
        if (heightMode == MeasureSpec.AT_MOST) {
            viewHeight = ScreenUtil.getScreenWidth(getContext()) / 4;
        }
        // Cell sizes are fixed in dp and must be set before calculatePoints, which reads both.
        cellSpacing = DimenUtils.dpToPx(16.0F);
        cellWidth = DimenUtils.dpToPx(34.0F);
        calculatePoints(textSize);
        setMeasuredDimension(viewWidth, viewHeight);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Always returns true, consuming the gesture; focus is requested on every event, the
        // keyboard shown only on the initial press.
        super.onTouchEvent(event);
        requestFocus();
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            InputMethodManager manager = (InputMethodManager) getContext()
                    .getSystemService(Context.INPUT_METHOD_SERVICE);
            manager.showSoftInput(this, InputMethodManager.SHOW_FORCED);

        }
        return true;
    }

    /**
     * 设置输入框字体
     *
     * @param font font
     */
    @SuppressWarnings("unused")
    public void setFont(Typeface font) {
        this.font = font;
        textPaint.setTypeface(font);
    }

    /**
     * 设置底线的style
     *
     * @param style style
     */
    @SuppressWarnings("unused")
    public void setLineStyle(int style) {
        // Only 0 and 1 are drawn; any other value makes drawContent draw nothing.
        this.lineStyle = style;
    }

    /**
     * 设置输入监听器
     *
     * @param listener listener
     */
    @SuppressWarnings("unused")
    public void setListener(OnTextChangeListener listener) {
        this.listener = listener;
    }

    /**
     * 设置输入框验证码
     *
     * @param text text
     */
    @SuppressWarnings({"ConstantConditions", "unused"})
    public void setText(String text) {
        // Unlike key input, this replaces the whole code without calling the listener; null or a
        // code longer than textSize throws.
        if (text == null) throw new NullPointerException("Code must not null!");
        if (text.length() > textSize)
            throw new IllegalArgumentException(
                    String.format("Code must less than %d letters!", textSize));
        code = new StringBuilder();
        code.append(text);
        invalidate();
    }

    /**
     * 设置众多输入框字体颜色
     *
     * @param color color
     */
    @SuppressWarnings("unused")
    public void setTextColor(@ColorInt int color) {
        this.textColor = color;
        textPaint.setColor(color);
        linePaint.setColor(color);
    }

    /**
     * 设置字体长度
     *
     * @param length length
     */
    @SuppressWarnings("unused")
    public void setTextSize(int length) {
        if (length < 2)
            //noinspection ConstantConditions
            throw new IllegalArgumentException("Text size must more than 1!");
        // The current code is kept and only its first textSize characters are drawn. Before the
        // first measure both cell sizes are zero, so every point is (0, 0) until onMeasure runs.
        textSize = length;
        calculatePoints(textSize);
    }

    /**
     * 设置输入框字体
     *
     * @param path 路径
     */
    @SuppressWarnings("unused")
    public void setFont(String path) {
        font = Typeface.createFromAsset(getContext().getAssets(), path);
        textPaint.setTypeface(font);
    }

    /**
     * 绘制输入框内容
     *
     * @param canvas 画板
     */
    private void drawContent(Canvas canvas) {
        if (code == null) return;
        int length = code.length();
        Paint.FontMetricsInt fm = textPaint.getFontMetricsInt();
        // Centers the glyph box vertically: with viewHeight 270, top -40 and bottom 10, the
        // baseline is 135 + 25 - 10 = 150.
        int baseline = viewHeight / 2 + (fm.bottom - fm.top) / 2 - fm.bottom;
        switch (lineStyle) {
            case 0://实线
                // Solid style: filled cells show only the digit, empty cells a line across the
                // vertical middle.
                lineY = viewHeight / 2;
                for (int i = 0; i < textSize; i++) {
                    // The x is the cell end minus half the cell width, its center, matching the
                    // centered text align; start i and end i+1 draw just the i-th character.
                    if (length > i) {
                        //绘制字符
                        canvas.drawText(code.toString(), i, i + 1, points[i].y - cellWidth / 2,
                                baseline, textPaint);
                    } else {
                        //绘制底线
                        canvas.drawLine(points[i].x, lineY, points[i].y, lineY, linePaint);
                    }
                }
                break;
            case 1://圆角底线
                // Rounded style: a 2 dp bar sits 2 dp above the bottom edge under every cell,
                // filled or not.
                lineY = viewHeight - DimenUtils.dpToPx(2.0F);
                for (int i = 0; i < textSize; i++) {
                    if (length > i) {
                        //绘制字符
                        canvas.drawText(code.toString(), i, i + 1, points[i].y - cellWidth / 2,
                                baseline, textPaint);
                    }
                    //当前输入位置高亮，其余为灰色
                    if(i == code.length() && hasFocus()){
                        // Only the next cell to fill is highlighted, and only while focused; a
                        // full code matches no index, so all bars are grey. This overrides the
                        // color setTextColor gave linePaint.
                        linePaint.setColor(textColor);
                    }else {
                        linePaint.setColor(Color.parseColor("#94999D"));
                    }
                    //绘制底线
                    canvas.drawRoundRect(new RectF(points[i].x, lineY, points[i].y, lineY + DimenUtils.dpToPx(2.0F)), DimenUtils.dpToPx(1.0F), DimenUtils.dpToPx(1.0F), linePaint);
                }
                break;

        }

    }

    /**
     * 设置输入框坐标点
     *
     * @param textSize 字体长度
     */
    private void calculatePoints(int textSize) {
        // Each PointF holds a cell's start x in x and end x in y, laid left to right from 0; with
        // width 34 and spacing 16 the cells are (0, 34), (50, 84), (100, 134).
        points = new PointF[textSize];
        for (int i = 1; i <= textSize; i++) {
            /* 计算坐标：x 为第 i 个框的起点，y 为终点 */
            points[i - 1] = new PointF(
                    (i - 1) * cellSpacing + (i - 1) * cellWidth,
                    (i - 1) * cellSpacing + i * cellWidth);
        }
    }

    /**
     * VerifyCodeView输入监听器
     *
     */
    public interface OnTextChangeListener {
        /**
         * 内容改变
         *
         * @param text 内容
         */
        void onTextChanged(String text);
    }
}

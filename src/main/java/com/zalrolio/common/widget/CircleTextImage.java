/*
 * Draws a filled circle with a short text centred in it, painted over whatever the ImageView
 * itself shows. Construction reads text size and show type from XML and picks paint colours from
 * the show type. onMeasure sizes the view from the text width and, for the "common" type, puts a
 * vertical gradient on the background paint. onSizeChanged then fixes the circle's centre, radius
 * and font metrics, which onDraw uses. Text comes in through setText4CircleImage and is removed by
 * clearText; blank text leaves only the plain image.
 */
package com.zalrolio.common.widget;

import app.util.DimenUtils;
import app.util.StringUtils;
import app.util.TextHelper;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.zalrolio.common.base.R;

@SuppressLint("AppCompatCustomView")
public class CircleTextImage extends ImageView {
    private String text;

    /**
     * Text size in pixels, set from XML in initAttrs; it stays 0 when the view is built without
     * attributes.
     */
    int textSize;
    private int radius;
    private int centerX;
    private int centerY;

    private Context context;
    private Paint textPaint;
    private Paint fillPaint;
    private Paint bgPaint;

    private Paint.FontMetrics fontMetrics;

    String showType;//"common/login"
    private int loginBgColor = Color.parseColor("#E8EAEC");
    private int loginTextColor = Color.parseColor("#94999D");

    private boolean randomColor = false;

    private boolean showCircle = true;

    private float textScale = 0.4F;

    /**
     * Without attributes initAttrs is skipped, so showType stays null and the non-login colour
     * resources are chosen.
     */
    public CircleTextImage(Context context) {
        super(context);
        // bgPaint must exist before initPaints, which sets its colour.
        bgPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        initPaints();
    }

    private void initAttrs(Context context, AttributeSet attrs) {
        if (attrs == null) {
            return;
        }
        // Both keys come from the circletextview styleable, and the TypedArray is recycled only
        // after both reads.
        TypedArray attributes = context.obtainStyledAttributes(attrs,
                R.styleable.circletextview);
        // 17dp converted to pixels, used when circle_text_size is absent.
        int defaultTextSize = DimenUtils.dp2px(17.0F);
        textSize = attributes.getDimensionPixelSize(
                R.styleable.circletextview_circle_text_size, defaultTextSize);

        showType = attributes.getString(R.styleable.circletextview_show_type);
        if(StringUtils.isEmpty(showType)){
            showType = "common";//默认圆形头像
        }

        this.context = context;
        attributes.recycle();

    }

    private void initPaints() {
        textPaint = new Paint();
        if("login".equals(showType)){
            textPaint.setColor(loginTextColor);
        }else{
            textPaint.setColor(getResources().getColor(R.color.circle_text_color));
        }


        textPaint.setAntiAlias(true);
        textPaint.setTextAlign(Paint.Align.CENTER);

        fillPaint = new Paint();
        if("login".equals(showType)){
            fillPaint.setColor(loginTextColor);
        }else{
            textPaint.setColor(getResources().getColor(R.color.circle_text_color));
        }


        fillPaint.setAntiAlias(true);
        fillPaint.setStyle(Paint.Style.FILL);

        // When randomColor is true, a colour from TextHelper takes precedence over any show-type
        // colour.
        if(randomColor){
            String color =  TextHelper.getRandomColor();
            bgPaint.setColor(Color.parseColor(color));
        }else if("login".equals(showType)){
            bgPaint.setColor(loginBgColor);
        }else{
            bgPaint.setColor(getResources().getColor(R.color.circle_text_bg_start));
        }

    }

    /**
     * Must run after textSize is final, because drawContent reads fontMetrics to centre the text
     * vertically.
     */
    private void initTextMetrics() {
        textPaint.setTextSize(textSize);
        fontMetrics = textPaint.getFontMetrics();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The image is drawn first, so the circle and text land on top of it.
        super.onDraw(canvas);
        if (text != null && !text.trim().equals("")) {
            drawContent(canvas);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthResult, heightResult;
        int widthModeSpec = MeasureSpec.getMode(widthMeasureSpec);
        int widthSizeSpec = MeasureSpec.getSize(widthMeasureSpec);
        int heightModelSpec = MeasureSpec.getMode(heightMeasureSpec);
        int heightSizeSpec = MeasureSpec.getSize(heightMeasureSpec);
        // Width is the text width plus 60px, floored at 200px: text measuring 100px gives 200 and
        // 250px gives 310. Height copies that width, so the view is square unless a side is
        // EXACTLY, which is the only spec that replaces a side here.
        if (text != null && !text.trim().equals("")) {
            textPaint.setTextSize(textSize);
            widthResult = (int) textPaint.measureText(text, 0, text.length()) + 60;
            if (widthResult < 200) {
                widthResult = 200;
            }
            heightResult = widthResult;
            if (widthModeSpec == MeasureSpec.EXACTLY) {
                widthResult = widthSizeSpec;
            }
            if (heightModelSpec == MeasureSpec.EXACTLY) {
                heightResult = heightSizeSpec;
            }
        } else {
            // Without text the view defaults to 200x200px, takes an EXACTLY size as given and
            // shrinks to an AT_MOST limit.
            widthResult = 200;
            heightResult = 200;
            if (widthModeSpec == MeasureSpec.EXACTLY) {
                widthResult = widthSizeSpec;
            } else if (widthModeSpec == MeasureSpec.AT_MOST) {
                widthResult = Math.min(widthResult, widthSizeSpec);
            }
            if (heightModelSpec == MeasureSpec.EXACTLY) {
                heightResult = heightSizeSpec;
            } else if (heightModelSpec == MeasureSpec.AT_MOST) {
                heightResult = Math.min(heightResult, heightSizeSpec);
            }
        }


        // The gradient runs top to bottom over the measured height, from circle_text_bg_start to
        // circle_text_bg_end, mirrored past the ends; it is rebuilt on each measure pass so it
        // follows the height.
        if("common".equals(showType)){
            LinearGradient mShader = new LinearGradient(0, 0, 0, heightResult,
                    getResources().getColor(R.color.circle_text_bg_start)
                    ,getResources().getColor(R.color.circle_text_bg_end)
                    ,Shader.TileMode.MIRROR);

            bgPaint.setShader(mShader);
        }

        setMeasuredDimension(widthResult, heightResult);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        int paddingLeft = getPaddingLeft();
        int paddingTop = getPaddingTop();
        int paddingRight = getPaddingRight();
        int paddingBottom = getPaddingBottom();
        int contentWidth = w - paddingLeft - paddingRight;
        int contentHeight = h - paddingTop - paddingBottom;
        // Radius is half the smaller content side, and the centre sits radius pixels in from the
        // top-left padding corner, so on a non-square view the circle hugs the left or top edge.
        // For example, 200x300 with 10px padding gives content 180x280, radius 90 and centre
        // (100,100).
        radius = (contentWidth < contentHeight) ? contentWidth / 2
                : contentHeight / 2;
        centerX = paddingLeft + radius;
        centerY = paddingTop + radius;
        initTextMetrics();
    }

    /**
     * Text is stored after TextHelper.getDisplayText; invalidate only redraws, so a size based on
     * the new text comes with the next layout pass.
     */
    public void setText4CircleImage(String text) {
        this.text = TextHelper.getDisplayText(text);
        invalidate();
    }
    /**
     * initAttrs must come before initPaints, because the paint colours depend on showType.
     */
    public CircleTextImage(Context context, AttributeSet attrs) {
        super(context, attrs);
        bgPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        initAttrs(context, attrs);
        initPaints();
    }


    private void drawContent(Canvas canvas) {
        //绘制圆形
        if("login".equals(showType)){
            fillPaint.setColor(loginTextColor);
        }else{
            textPaint.setColor(getResources().getColor(R.color.circle_text_color));
        }
        canvas.drawCircle(centerX, centerY, radius, bgPaint);

        int textLength = text.length();
        // fontMetrics.top is negative and bottom positive, so half the magnitude of their sum
        // moves the baseline down until the glyph box is centred on centerY. For example, top -40
        // and bottom 10 put the baseline at centerY+15, with glyphs spanning centerY-25 to
        // centerY+25.
        canvas.drawText(text,0,textLength, centerX,
                centerY + Math.abs(fontMetrics.top + fontMetrics.bottom) / 2, textPaint);
    }

    /**
     * An empty string makes onDraw skip the circle and the text.
     */
    public void clearText(){
         this.text = "";
         this.invalidate();
    }

    public CircleTextImage(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        bgPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        initAttrs(context, attrs);
        initPaints();
    }
}

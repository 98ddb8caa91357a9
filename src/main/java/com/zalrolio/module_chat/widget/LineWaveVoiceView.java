/*
 * Draws a centered text label between two mirrored rows of ten rounded bars, whose heights come
 * from the levels list. sampleLevel pushes a new level onto the front of that list, taken either
 * from the voice recorder's amplitude or chosen at random, and drops the oldest entry. startWave
 * and startPolling hand updateTask to an executor, while reset and stopWave restore the initial
 * bar shape and clear the text. Apart from the constructor, the methods that touch levels or text
 * are synchronized on the view, so onDraw never reads the list while it is changing.
 */
package com.zalrolio.module_chat.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import app.util.TaskExecutor;
import com.zalrolio.module_chat.R;
import com.zalrolio.module_chat.util.ExecutorManager;
import com.zalrolio.module_chat.util.FileUtils;
import com.zalrolio.module_chat.util.VoiceRecorder;

import java.util.LinkedList;
import java.util.List;

public class LineWaveVoiceView extends View {

    private Paint paint;
    private String text = "";

    /**
     * 线条的颜色。
     */
    private int lineColor;

    /**
     * 线条宽度。
     */
    private float lineWidth;

    /**
     * Set true by startWave and startPolling, and false by reset and stopWave.
     */
    boolean recording = false;

    /**
     * When true, sampleLevel ignores the amplitude and picks level 2 or 3; only startWave sets it
     * and only reset clears it.
     */
    private boolean randomWaveEnabled = false;

    /**
     * 提示文字大小。
     */
    private float textSize;
    /**
     * 提示文字颜色。
     */
    private int textColor;
    /**
     * 默认方条宽度
     */
    private int defaultLineWidth = 9;
    /**
     * 方条最低点。
     */
    private int baseLevel = 2;
    /**
     * 方条最高点。
     */
    private int maxLevel = 7;


    /**
     * Starting bar heights; its length of 10 fixes both the size of levels and the number of bars
     * drawn on each side.
     */
    private int[] initialLevels = new int[]{2, 3, 4, 3, 2, 2, 2, 2, 2, 2};

    private LinkedList<Integer> levelCache = new LinkedList<>();

    /**
     * Current bar heights in units of lineWidth, with the newest at index 0, which is drawn next
     * to the text.
     */
    LinkedList<Integer> levels = new LinkedList<>();


    public LineWaveVoiceView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LineWaveVoiceView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        paint = new Paint();

        // Levels are filled before the first draw, so onDraw can read all ten entries.
        fillLevels(levels,initialLevels);

        updateTask = new WaveRefreshTask(this);


        TypedArray a = context.obtainStyledAttributes(attrs,
                R.styleable.LineWaveVoiceView);
        lineColor = a
                .getColor(R.styleable.LineWaveVoiceView_voiceLineColor,
                        Color.parseColor("#ff9c00"));
        // When the attribute is absent, the line width falls back to 9 px and the text size to 42
        // px, because getDimension returns its fallback unconverted.
        lineWidth = a
                .getDimension(R.styleable.LineWaveVoiceView_voiceLineWidth,
                        defaultLineWidth);
        textSize = a
                .getDimension(R.styleable.LineWaveVoiceView_voiceTextSize,
                        42);
        textColor = a
                .getColor(R.styleable.LineWaveVoiceView_voiceTextColor,
                        Color.parseColor("#666666"));
        a.recycle();
    }

    private Runnable updateTask;

    public LineWaveVoiceView(Context context) {
        this(context, null);
    }

    /**
     * 取样
     */
    final synchronized void sampleLevel() {
        VoiceRecorder recorder = VoiceRecorder.getInstance(FileUtils.VOICE_DIR);
        float maxAmplitude=recorder.getAmplitude();
        // Maps the amplitude onto baseLevel upward: an amplitude of 0.5 gives 2 + round(5 × 0.5) =
        // 2 + 3 = 5.
        int level=baseLevel + Math.round((maxLevel - 2) * maxAmplitude);
        if(randomWaveEnabled) {
            // Math.random()*2+2 lies in [2, 4), so the cast yields 2 or 3.
            level = (int) (Math.random()*2+2);
        }
        // Inserting at the front and removing the last entry keeps the list ten long, so the wave
        // moves outward from the text.
        levels.add(0,level);
        levels.removeLast();
    }

    public synchronized void reset() {
        recording = false;
        // Unlike stopWave, reset also turns off random sampling, so a later startPolling uses the
        // real amplitude.
        randomWaveEnabled = false;
        levelCache.clear();
        fillLevels(levels,initialLevels);
        text = "";
        postInvalidate();
    }

    public synchronized void stopWave() {
        recording = false;
        levelCache.clear();
        fillLevels(levels,initialLevels);
        text = "";
        postInvalidate();
    }


    @Override
    protected synchronized void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int sizeW = getWidth() / 2;
        int sizeH = getHeight() / 2;
        paint.setStrokeWidth(0);
        paint.setColor(textColor);
        paint.setTextSize(textSize);
        float halfTextWidth = paint.measureText(text) / 2;
        float xPos = sizeW - halfTextWidth;
        // Subtracting the mean of ascent (negative) and descent puts the middle of the text on the
        // view's horizontal center line.
        float yPos = sizeH - ((paint.ascent() + paint.descent()) / 2);
        canvas.drawText(text, xPos, yPos, paint);
        paint.setColor(lineColor);
        paint.setStyle(Paint.Style.FILL);
        paint.setStrokeWidth(lineWidth);
        paint.setAntiAlias(true);
        //绘制波纹，文字左右各10根立柱。
        try {
            for (int i = 0; i < initialLevels.length; i++) {
                // Right bar i spans (2i+1)·lineWidth to (2i+2)·lineWidth past the text's right
                // edge, so bars and gaps are both lineWidth wide; with a lineWidth of 9, bar 0
                // covers 9–18 px and bar 1 covers 27–36 px.
                rightBarRect.left = sizeW + halfTextWidth + i * 2 * lineWidth + lineWidth;
                // Bar height is level × lineWidth, centered vertically: level 4 with a lineWidth
                // of 9 gives a 36 px bar from sizeH−18 to sizeH+18.
                rightBarRect.top = sizeH - levels.get(i) * lineWidth / 2;
                rightBarRect.right = sizeW + halfTextWidth + i * 2 * lineWidth + 2 * lineWidth;
                rightBarRect.bottom = sizeH + levels.get(i) * lineWidth / 2;
                // Left bar i mirrors right bar i across the text, with the same height.
                leftBarRect.left=sizeW-halfTextWidth-i*2*lineWidth-2*lineWidth;
                leftBarRect.top=sizeH - levels.get(i) * lineWidth / 2;
                leftBarRect.right=sizeW-halfTextWidth-i*2*lineWidth-lineWidth;
                leftBarRect.bottom=sizeH + levels.get(i) * lineWidth / 2;
                canvas.drawRoundRect(rightBarRect,6,6, paint);
                canvas.drawRoundRect(leftBarRect,6,6, paint);
            }
        }catch (Exception e){}
    }

    public synchronized void setText(String text) {
        this.text = text;
        // postInvalidate lets the text be changed from a thread other than the UI thread.
        postInvalidate();
    }

    public synchronized void startWave() {
        recording = true;
        randomWaveEnabled = true;
        // Runs updateTask on ExecutorManager's executor, whereas startPolling uses TaskExecutor;
        // only this path turns on random levels.
        ExecutorManager.getInstance().getExecutor().execute(updateTask);
    }

    public synchronized void startPolling() {
        recording = true;
        TaskExecutor.execute(updateTask);
    }

    private RectF rightBarRect = new RectF();


    private  RectF leftBarRect = new RectF();

    /**
     * Clears the list, then appends each value of data in order, so the list ends up with exactly
     * data.length entries.
     */
    private void fillLevels(List list, int[] data){
        list.clear();
        for(int i=0;i<data.length;i++){
            list.add(data[i]);
        }
    }

}

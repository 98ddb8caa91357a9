/*
 * Horizontal scroll view that tracks scroll phases so it can snap. A finger move marks
 * TOUCH_SCROLL and reports it to the scroll listener. Lifting the finger posts FlingRunnable on
 * the handler, which works from currentX. The constructor installs ScrollStateListener as the
 * scroll listener, and the arrow listener comes from setArrowStatusListener.
 */
package com.zalrolio.common.widget;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.HorizontalScrollView;

/**
 * 横向滚动条：停下后吸附到两端之一（ScrollStateListener），并告知该显示哪个箭头。
 */
public class MyHorizontalScrollView extends HorizontalScrollView {
    public enum ScrollType {IDLE, TOUCH_SCROLL, FLING}

    public enum ArrowType {LEFT, RIGHT, NONE}

    public interface ScrollListener {
        void onScrollChanged(ScrollType scrollType);
    }

    public interface ArrowStateListener {
        void onArrowStateChanged(ArrowType arrowType);
    }

    /**
     * Bound to the looper of the thread that builds the view.
     */
    final Handler handler = new Handler();
    /**
     * Starts far below any real scroll X.
     */
    int currentX = -9999999;
    ScrollType scrollType = ScrollType.IDLE;
    ScrollListener scrollListener;
    ArrowStateListener listener;
    /**
     * Starts at RIGHT, because at scroll 0 only content to the right can be hidden.
     */
    ArrowType currentArrowType = ArrowType.RIGHT;
    private final Runnable flingRunnable = new FlingRunnable(this);

    public MyHorizontalScrollView(Context context) {
        this(context, null);
    }

    public MyHorizontalScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
        scrollListener = new ScrollStateListener(this);
    }

    public void setArrowStatusListener(ArrowStateListener listener) {
        this.listener = listener;
    }

    /**
     * Moving reports TOUCH_SCROLL; lifting the finger starts polling until the fling ends.
     */
    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_MOVE:
                scrollType = ScrollType.TOUCH_SCROLL;
                scrollListener.onScrollChanged(scrollType);
                // Removes a poll still queued from an earlier lift while the finger drives the
                // scroll again.
                handler.removeCallbacks(flingRunnable);
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                handler.post(flingRunnable);
                break;
            default:
                break;
        }
        return super.onTouchEvent(ev);
    }

    @Override
    protected void onDetachedFromWindow() {
        // Drops a queued poll so it does not run after the view leaves the window.
        handler.removeCallbacks(flingRunnable);
        super.onDetachedFromWindow();
    }
}

/*
 * Scroll view that takes a vertical drag away from its children, such as a nested RecyclerView,
 * once the finger has moved past the system touch slop.
 */
package com.zalrolio.common.widget.recyclerView;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.widget.ScrollView;

/**
 * destination: RecyclerView在ScrollView中滚动时的冲突
 */
public class RecyclerScrollView extends ScrollView {
    private int touchSlop;
    private int downY;

    public RecyclerScrollView(Context context) {
        super(context);
        setSlop(context);
    }

    public RecyclerScrollView(Context context, AttributeSet attrs){
        super(context, attrs);
        setSlop(context);
    }

    public RecyclerScrollView(Context context, AttributeSet attrs, int defStyle){
        super(context, attrs, defStyle);
        setSlop(context);
    }

    private void setSlop(Context context) {
        // The slop is the scaled distance a touch may wander before it counts as a scroll.
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();

    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Raw screen coordinates keep the start point comparable while the content scrolls
                // underneath.
                downY = (int) ev.getRawY();
                break;
            case MotionEvent.ACTION_MOVE:
                int moveY = (int) ev.getRawY();
                // Returning true takes the rest of the gesture from the child; with a 24 px slop,
                // a move 30 px from the down point intercepts.
                if (Math.abs(moveY - downY) > touchSlop) {
                    return true;
                }
        }
        return super.onInterceptTouchEvent(ev);
    }

}

/*
 * Measures the list with an unbounded height so it lays out every item at full size and never
 * scrolls by itself.
 */
package com.zalrolio.common.widget.recyclerView;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;

/**
 * destination: 展示整个RecyclerView，不进行滑动
 */
public class NoScrollRecyclerView extends RecyclerView {

    public NoScrollRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void onMeasure(int widthSpec, int heightSpec) {
        //按最大可用高度测量，展示全部内容
        heightSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST);
        // Shifting by 2 keeps the size inside the 30 size bits of a MeasureSpec, so the mode bits
        // stay intact.
        super.onMeasure(widthSpec, heightSpec);
    }
}

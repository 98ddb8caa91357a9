/*
 * Reacts to scroll state reports from MyHorizontalScrollView by snapping the view to one of two
 * stops and telling its arrow listener which arrow to show. When scrolling goes IDLE, a position
 * below 29 dp snaps back to 0 with a RIGHT arrow; otherwise it snaps to 58 dp with a LEFT arrow.
 * While the view is still scrolling, a position that differs from currentX sends NONE.
 */
package com.zalrolio.common.widget;

import app.util.DimenUtils;

import android.util.Log;

class ScrollStateListener implements MyHorizontalScrollView.ScrollListener {
    final MyHorizontalScrollView scrollView;

    ScrollStateListener(MyHorizontalScrollView layout) {
        this.scrollView = layout;
    }

    @Override
    public void onScrollChanged(MyHorizontalScrollView.ScrollType state) {
        Log.d("testScroll", "onScrollChanged----------" + state);
        if (state == MyHorizontalScrollView.ScrollType.IDLE) {
            Log.d("testScroll", "getScrollX==============" + this.scrollView.getScrollX());
            Log.d("testScroll", "test==============" + DimenUtils.dp2px(54.0f));
            // Snap back to the start or forward to the end depending on how far it was scrolled
            if (this.scrollView.getScrollX() < DimenUtils.dp2px(29.0f)) {
                Log.d("testScroll", "1==============");
                // The 29 dp threshold is the midpoint of the 58 dp range. At a density of 2 the
                // threshold is 58 px, so scrollX 50 snaps to 0 and scrollX 60 snaps to 116 px.
                this.scrollView.smoothScrollTo(0, 0);
                // currentArrowType is only updated when a listener exists, so with no listener it
                // keeps its previous value.
                if (this.scrollView.listener != null) {
                    this.scrollView.currentArrowType = MyHorizontalScrollView.ArrowType.RIGHT;
                    this.scrollView.listener.onArrowStateChanged(MyHorizontalScrollView.ArrowType.RIGHT);
                }
            } else {
                this.scrollView.smoothScrollTo(DimenUtils.dp2px(58.0f), 0);
                if (this.scrollView.listener != null) {
                    this.scrollView.currentArrowType = MyHorizontalScrollView.ArrowType.LEFT;
                    this.scrollView.listener.onArrowStateChanged(MyHorizontalScrollView.ArrowType.LEFT);
                }
            }
            return;
        }
        Log.d("test9090", "getScrollX()---------" + this.scrollView.getScrollX());
        Log.d("test9090", "currentX---------" + this.scrollView.currentX);
        // NONE is sent only when the position has moved since currentX was last stored and a
        // listener is set.
        if (!(this.scrollView.getScrollX() == this.scrollView.currentX || this.scrollView.listener == null)) {
            this.scrollView.listener.onArrowStateChanged(MyHorizontalScrollView.ArrowType.NONE);
        }
    }
}

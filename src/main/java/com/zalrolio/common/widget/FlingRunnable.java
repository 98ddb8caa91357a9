/*
 * Polls the scroll view's horizontal position every 50 ms to detect when a fling has ended. Each
 * run compares getScrollX with the currentX stored on the view. If the two match, it reports IDLE
 * and stops; otherwise it reports FLING, stores the new position and posts itself again on the
 * view's handler.
 */
package com.zalrolio.common.widget;

class FlingRunnable implements Runnable {
    final MyHorizontalScrollView scrollView;

    FlingRunnable(MyHorizontalScrollView scrollView) {
        this.scrollView = scrollView;
    }

    @Override
    public void run() {
        // The scroll position has not changed since the last check, so scrolling has stopped
        if (this.scrollView.getScrollX() == this.scrollView.currentX) {
            this.scrollView.scrollType = MyHorizontalScrollView.ScrollType.IDLE;
            if (this.scrollView.scrollListener != null) {
                this.scrollView.scrollListener.onScrollChanged(this.scrollView.scrollType);
            }
            this.scrollView.handler.removeCallbacks(this);
            return;
        }
        this.scrollView.scrollType = MyHorizontalScrollView.ScrollType.FLING;
        if (this.scrollView.scrollListener != null) {
            this.scrollView.scrollListener.onScrollChanged(this.scrollView.scrollType);
        }
        // The next run compares against this value, so the loop ends only once two readings taken
        // 50 ms apart are equal.
        this.scrollView.currentX = this.scrollView.getScrollX();
        this.scrollView.handler.postDelayed(this, 50);
    }
}

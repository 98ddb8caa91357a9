/*
 * Lays a row out as a full-width content view followed by menu views past its right edge, and
 * reveals the menus by scrolling the layout itself to the left. onMeasure adds the menu widths
 * into menuWidth, and that value bounds every scroll. onInterceptTouchEvent takes a horizontal
 * move past the touch slop away from the children. onTouchEvent then scrolls with the finger,
 * clamped to 0..menuWidth, and on release startScroll animates to one end. downX, lastX and
 * dragging are shared between the two touch methods, and isAnimationEnd stops finger scrolling
 * while an animation runs.
 */
package com.zalrolio.common.widget;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

/**
 * 侧滑菜单行：第一个子视图是内容，占满宽度；其余子视图是菜单，排在内容右边，左滑露出。
 * 松手时滑过菜单宽度一半就展开，否则收起。
 */
public class SwipeMenuLayout extends ViewGroup {
    /**
     * False while an expand or close animation runs; MenuAnimEndListener sets it back.
     */
    boolean isAnimationEnd = true;
    /**
     * Sum of the measured widths of the visible children after the first; it is also the largest
     * scroll allowed.
     */
    private int menuWidth;
    /**
     * Distance in pixels a finger must move before a drag starts, taken from the system
     * configuration.
     */
    private final int touchSlop;
    private float downX;
    private float lastX;
    /**
     * Set once onInterceptTouchEvent claims a horizontal drag, so a release settles the row even
     * while the scroll is still 0.
     */
    private boolean dragging;
    /**
     * The last animation started, kept so that a new one can cancel it.
     */
    private ValueAnimator animator;

    public SwipeMenuLayout(Context context) {
        this(context, null);
    }

    public SwipeMenuLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        // Being clickable makes the base onTouchEvent return true for a down, so the layout keeps
        // getting the gesture when no child takes it.
        setClickable(true);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The row always takes the full width offered, whatever the spec mode.
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = 0;
        // Reset on every pass, since the loop below adds to it.
        menuWidth = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            if (i == 0) {
                // The content is forced to the row's width, and its measured height becomes the
                // row height.
                child.measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY), heightMeasureSpec);
                height = child.getMeasuredHeight();
            } else {
                // Menus take their natural width and exactly the content's height; for example,
                // content of 1080x160 with menus of 200 and 240 gives menuWidth 440.
                child.measure(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED),
                        MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
                menuWidth += child.getMeasuredWidth();
            }
        }
        // Only the content's size counts, so the menus lie outside the measured bounds.
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int left = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            // Children sit side by side from x = 0; with content 1080 wide, the first menu spans
            // 1080..1280 and shows only once scrollX moves past 0.
            child.layout(left, 0, left + child.getMeasuredWidth(), child.getMeasuredHeight());
            left += child.getMeasuredWidth();
        }
    }

    @Override
    protected LayoutParams generateDefaultLayoutParams() {
        // Children added without their own params get wrap-content on both axes.
        return new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // Recorded here as well, because a down that a child takes never reaches
                // onTouchEvent.
                downX = lastX = ev.getX();
                dragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                // Only the horizontal distance from the down point counts; vertical movement is
                // never checked.
                if (Math.abs(ev.getX() - downX) > touchSlop) {
                    dragging = true;
                    // Keeps an outer scrolling parent from taking the gesture back once the row
                    // drags.
                    getParent().requestDisallowInterceptTouchEvent(true);
                    // From here on, the rest of the gesture goes to onTouchEvent.
                    return true;
                }
                break;
            default:
                break;
        }
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = lastX = ev.getX();
                break;
            case MotionEvent.ACTION_MOVE:
                // Finger moves are ignored while an expand or close animation runs.
                if (!isAnimationEnd) {
                    break;
                }
                // A finger moving left raises the scroll: scrollX 100, lastX 500 and x 470 give
                // 130.
                int scroll = getScrollX() + (int) (lastX - ev.getX());
                // The scroll is clamped to the menu; with menuWidth 440, 500 becomes 440 and -20
                // becomes 0.
                scrollTo(Math.max(0, Math.min(menuWidth, scroll)), 0);
                lastX = ev.getX();
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // A plain tap on a closed row starts no animation.
                if (dragging || getScrollX() != 0) {
                    // Half the menu width decides the end; with menuWidth 440, a scroll of 221
                    // expands and 220 closes.
                    if (getScrollX() > menuWidth / 2) {
                        smoothExpand();
                    } else {
                        smoothClose();
                    }
                }
                dragging = false;
                break;
            default:
                break;
        }
        // Lets the View base class run its click handling as well.
        return super.onTouchEvent(ev);
    }

    private void smoothExpand() {
        startScroll(menuWidth, new SwipeScrollListener(this));
    }

    private void smoothClose() {
        startScroll(0, new MenuScrollListener(this));
    }

    private void startScroll(int target, ValueAnimator.AnimatorUpdateListener listener) {
        // A new target replaces a running animation, so the two never drive the scroll at once.
        if (animator != null && animator.isRunning()) {
            animator.cancel();
        }
        // Starts from the current scroll, so a release part-way animates only the remaining
        // distance.
        animator = ValueAnimator.ofInt(getScrollX(), target);
        animator.setDuration(200);
        animator.addUpdateListener(listener);
        animator.addListener(new MenuAnimEndListener(this));
        // Cleared before start, so finger moves are blocked from the first frame.
        isAnimationEnd = false;
        animator.start();
    }
}

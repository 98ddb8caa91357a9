/*
 * FrameLayout whose last child slides right over the first by a fraction of the first child's
 * width. open and close both go through slideTo, which sets status at once and animates
 * slideOffset from its current value. SlideLayoutUpdateListener writes each frame's value, and
 * SlideLayoutAnimationListener handles the end and tells the listener only when asked to. onLayout
 * turns slideOffset into a pixel shift, and the saved state holds only whether the layout is open.
 */
package com.zalrolio.common.widget;

import android.animation.ValueAnimator;
import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

/**
 * 滑开布局：第一个子视图垫在下面，最后一个子视图盖在上面，打开时向右滑开第一个子视图的宽度。
 * 打开时点一下上层就收起。状态随 onSaveInstanceState 保存。
 */
public class SlideLayout extends FrameLayout {
    public enum Status {OPEN, CLOSE}

    public interface OnStatusChangeListener {
        void onStatusChanged(Status status);
    }

    /**
     * Set to the target as soon as a slide starts, so it already reads OPEN during the opening
     * animation.
     */
    Status status = Status.CLOSE;
    OnStatusChangeListener stateListener;
    /**
     * 0 closed to 1 open; SlideLayoutUpdateListener sets it on each animation frame.
     */
    float slideOffset;
    private ValueAnimator animator;

    public SlideLayout(Context context) {
        this(context, null);
    }

    public SlideLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void open(boolean notifyListener) {
        slideTo(Status.OPEN, 1f, notifyListener);
    }

    public void close(boolean notifyListener) {
        slideTo(Status.CLOSE, 0f, notifyListener);
    }

    private void slideTo(Status target, float offset, boolean notifyListener) {
        // Cancels a running slide so that only one animator writes slideOffset.
        if (animator != null && animator.isRunning()) {
            animator.cancel();
        }
        status = target;
        // Starts from the current offset, so reversing midway goes smoothly from, say, 0.4 back to
        // 0 without a jump.
        animator = ValueAnimator.ofFloat(slideOffset, offset);
        animator.setDuration(250);
        animator.addUpdateListener(new SlideLayoutUpdateListener(this));
        animator.addListener(new SlideLayoutAnimationListener(this, notifyListener));
        animator.start();
    }

    /**
     * Called when an open animation ends; subclasses add what the open state needs.
     */
    protected void onOpened() {
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // With fewer than two children nothing slides.
        if (getChildCount() < 2) {
            return;
        }
        View slidingView = getChildAt(getChildCount() - 1);
        // A 200px first child at offset 0.5 shifts the top view 100px to the right.
        int dx = (int) (getChildAt(0).getWidth() * slideOffset);
        // Applied after the normal layout has placed the child, so each layout pass sets the shift
        // afresh from slideOffset instead of adding to the last one.
        slidingView.offsetLeftAndRight(dx);
    }

    /**
     * While open, a tap on the sliding view closes the layout instead of reaching the view.
     */
    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Acts only on the finger lift at or right of the sliding view's left edge; the down and
        // move events before it still reach the children.
        if (status == Status.OPEN && ev.getActionMasked() == MotionEvent.ACTION_UP && getChildCount() > 1
                && ev.getX() >= getChildAt(getChildCount() - 1).getLeft()) {
            // Posted so the close runs after this touch dispatch has finished.
            post(new SlideLayoutCloseTask(this));
            // Returning true takes the event from the sliding view, so the tap does not act on it.
            return true;
        }
        return super.onInterceptTouchEvent(ev);
    }

    @Override
    protected Parcelable onSaveInstanceState() {
        SavedState state = new SavedState(super.onSaveInstanceState());
        state.open = status == Status.OPEN;
        return state;
    }

    @Override
    protected void onRestoreInstanceState(Parcelable state) {
        if (!(state instanceof SavedState)) {
            super.onRestoreInstanceState(state);
            return;
        }
        SavedState saved = (SavedState) state;
        super.onRestoreInstanceState(saved.getSuperState());
        status = saved.open ? Status.OPEN : Status.CLOSE;
        // Jumps straight to the end position without animating and without telling the listener.
        slideOffset = saved.open ? 1f : 0f;
        // Runs onLayout again so the sliding view takes the restored offset.
        requestLayout();
    }

    static class SavedState extends BaseSavedState {
        public static final Parcelable.Creator<SavedState> CREATOR = new SavedStateCreator();
        boolean open;

        SavedState(Parcelable superState) {
            super(superState);
        }

        SavedState(Parcel in) {
            super(in);
            // Reads the flag in the same order writeToParcel wrote it, after the parent's state.
            open = in.readInt() == 1;
        }

        @Override
        public void writeToParcel(Parcel out, int flags) {
            super.writeToParcel(out, flags);
            out.writeInt(open ? 1 : 0);
        }
    }
}

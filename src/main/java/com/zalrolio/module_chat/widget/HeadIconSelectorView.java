/*
 * Full-size overlay holding a container of option rows, each wired to its own listener class; the
 * container starts invisible. Touches go through a GestureDetector, and a downward fling or the
 * back key starts animateOut while the container is visible. animateOut stretches the container
 * vertically, then collapses it, while the animating flag keeps back presses from starting another
 * exit. fadeOutAndRemove instead fades the whole view and detaches it when done.
 */
package com.zalrolio.module_chat.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.GestureDetector;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.zalrolio.module_chat.R;

public class HeadIconSelectorView extends RelativeLayout implements GestureDetector.OnGestureListener {

    public interface OnHeadIconClickListener {
        void onHeadIconClick(int index);
    }

    private View rootView;

    /**
     * 主容器
     */
    private RelativeLayout mainLayout;

    LinearLayout mainContainer;

    private LinearLayout cameraLayout;

    private LinearLayout galleryLayout;

    private LinearLayout cancelLayout;

    /**
     * Set by HeadIconAnimationListener around the fade; onKeyDown and dismissIfVisible read it so
     * an exit is not started twice.
     */
    boolean animating = false;

    OnHeadIconClickListener onHeadIconClickListener;

    GestureDetector gestureDetector;

    /**
     * A fling dismisses only if it moves down more than minFlingDistance pixels and faster than
     * this many pixels per second.
     */
    private float minFlingVelocityY = 100f;

    private float minFlingDistance = 100f;

    /**
     * Only a Context constructor exists, so this view can be built in code but not inflated from
     * XML.
     */
    public HeadIconSelectorView(Context context) {
        super(context);
        initListeners();
    }

    private void initViews() {
        // This constructor form uses the current thread's looper, so the view must be created on a
        // thread with one, normally the UI thread.
        gestureDetector = new GestureDetector(this);
        // With this as the root, inflate attaches the layout's views as children and returns this
        // view, so rootView is the selector itself.
        rootView = LayoutInflater.from(getContext()).inflate(R.layout.layout_view_headicon, this);
        mainLayout = (RelativeLayout) rootView.findViewById(R.id.head_icon_main_rl);
        mainContainer = (LinearLayout) rootView.findViewById(R.id.head_icon_main_ll);
        cameraLayout = (LinearLayout) rootView.findViewById(R.id.head_icon_camera_ll);
        galleryLayout = (LinearLayout) rootView.findViewById(R.id.head_icon_gallery_ll);
        cancelLayout = (LinearLayout) rootView.findViewById(R.id.head_icon_cancel_ll);
    }

    /**
     * 初始化监听
     */
    @SuppressLint("ClickableViewAccessibility")
    private void initListeners() {
        // initViews must run first, because every line below uses a view it looks up.
        initViews();
        setOnTouchListener(new HeadIconTouchListener(this));
        // onKeyDown and dismissIfVisible act only once the container is VISIBLE.
        mainContainer.setVisibility(View.INVISIBLE);
        //主控件
        mainLayout.setOnClickListener(new IconSelect5Listener(this));
        //取消点击事件
        cancelLayout.setOnClickListener(new IconSelect4Listener(this));
        //拍照
        cameraLayout.setOnClickListener(new IconSelect2Listener(this));
        //相册
        galleryLayout.setOnClickListener(new IconSelect3Listener(this));
    }

    /**
     * Fades the whole selector from opaque to clear over 300 ms; HeadIconAnimationListener
     * detaches it when the fade ends.
     */
    public void fadeOutAndRemove() {
        AlphaAnimation alpha = new AlphaAnimation(1f, 0f);
        alpha.setDuration(300);
        alpha.setAnimationListener(new HeadIconAnimationListener(this));
        startAnimation(alpha);
    }

    public OnHeadIconClickListener getOnHeadIconClickListener() {
        return this.onHeadIconClickListener;
    }

    @Override
    public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
        // A drag from y=200 to y=350 gives deltaY 150, over 100, so with velocityY over 100 it
        // dismisses; an upward drag has a negative deltaY and never does.
        float deltaY = e2.getY() - e1.getY();
        if (deltaY > minFlingDistance && velocityY > minFlingVelocityY) {
            dismissIfVisible();
        }
        // The fling is left unconsumed; the dismissal happens only as a side effect.
        return false;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // While animating, back is swallowed so it cannot restart the exit. With the container
        // visible, back starts the exit; otherwise the default handling runs.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (animating) {
                return true;
            } else if (mainContainer.getVisibility() == View.VISIBLE) {
                animateOut();
                return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public boolean onDown(MotionEvent e) {
        // Returning true from onDown is required, or GestureDetector ignores the rest of the
        // gesture and onFling never fires.
        return true;
    }

    @Override
    public void onLongPress(MotionEvent e) {
    }

    @Override
    public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX,
                            float distanceY) {
        return false;
    }

    @Override
    public void onShowPress(MotionEvent e) {
    }

    @Override
    public boolean onSingleTapUp(MotionEvent e) {
        return false;
    }

    @Override
    @SuppressLint("ClickableViewAccessibility")
    public boolean onTouchEvent(MotionEvent event) {
        // Reached only when the touch listener set in initListeners returns false for an event.
        return gestureDetector.onTouchEvent(event);
    }

    public void setOnHeadIconClickListener(OnHeadIconClickListener onHeadIconClickListener) {
        this.onHeadIconClickListener = onHeadIconClickListener;
    }

    protected void dismissIfVisible() {
        if (!animating && mainContainer.getVisibility() == View.VISIBLE) {
            animateOut();
        }
    }

    protected void removeFromParent() {
        // The null check makes a second removal a no-op once the view is detached.
        if (getParent() != null) {
            ((ViewGroup) getParent()).removeView(this);
        }
    }

    protected void animateOut() {
        // Pivot (1, 1) relative to self is the bottom-right corner, so the bottom edge stays
        // fixed. Y scale goes from 1 to 1.2 over 150 ms, then from 1.2 to 0 over 250 ms, while X
        // stays 1.
        ScaleAnimation shrink = new ScaleAnimation(1f, 1f, 1f, 1.2f,
                Animation.RELATIVE_TO_SELF, 1f, Animation.RELATIVE_TO_SELF,
                1f);
        shrink.setDuration(150);

        ScaleAnimation zoomAfterShrink = new ScaleAnimation(1f, 1f, 1.2f, 0f,
                Animation.RELATIVE_TO_SELF, 1f, Animation.RELATIVE_TO_SELF,
                1f);
        zoomAfterShrink.setDuration(250);

        // zoomAfterShrink is not started here; it is only handed to the listener of shrink.
        shrink.setAnimationListener(new ShowAnimationListener(this, zoomAfterShrink));
        zoomAfterShrink.setAnimationListener(new HideAnimationListener(this));
        mainContainer.startAnimation(shrink);
    }

}

/*
 * Wraps a ViewPager so that swiping can be turned off through setNoScroll while page changes made
 * from code still work. Both touch entry points consult the shared noScroll flag, and the
 * setCurrentItem and scrollTo overrides pass straight to the base class.
 */
package com.zalrolio.common.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

public class NoScrollViewPager extends ViewPager {


    /**
     * When true, swipes are ignored; it starts false, so the pager behaves normally until
     * setNoScroll(true).
     */
    private boolean noScroll = false;


    public NoScrollViewPager(Context context) {
        super(context);
    }


    public NoScrollViewPager(Context context, AttributeSet attrs) {

        super(context, attrs);

    }

    /**
     * 禁止滑动时不拦截事件
     *
     * @param ev 手势
     * @return 拦截事件
     */
    @Override

    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Because of the short-circuit, the base class never sees the event while noScroll is set;
        // false is returned, so child views keep receiving touches.
        return !noScroll && super.onInterceptTouchEvent(ev);

    }


    @SuppressLint("ClickableViewAccessibility")
    @Override

    public boolean onTouchEvent(MotionEvent ev) {

        // Returning false here leaves the touch unconsumed, so a swipe on the pager itself moves
        // nothing.
        return !noScroll && super.onTouchEvent(ev);

    }


    /**
     * 指定跳转页
     *
     *
     */
    @Override

    public void setCurrentItem(int item) {

        // This does not check noScroll, so calls from code change pages even when swiping is off.
        super.setCurrentItem(item);

    }


    /**
     * 用于去指定是否带有滚动动画
     *
     */
    @Override

    public void setCurrentItem(int item, boolean smoothScroll) {

        // This also ignores noScroll; smoothScroll selects an animated or instant change.
        super.setCurrentItem(item, smoothScroll);

    }


    /**
     * 用此去封装一个是否滑动的方法
     *
     */

    public void setNoScroll(boolean noScroll) {

        this.noScroll = noScroll;

    }


    @Override
    public void scrollTo(int x, int y) {
        // Passes straight through; noScroll does not block scrolling started from code.
        super.scrollTo(x, y);
    }

}

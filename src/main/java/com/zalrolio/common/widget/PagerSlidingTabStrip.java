/*
 * Tab row for a ViewPager inside a horizontal scroll view. setViewPager builds one equal-width
 * TextView per adapter page, adds TabPageChangeListener to the pager and a TabClickListener to
 * each tab. The page listener feeds onPageScrolled, which stores the position and offset that
 * onDraw uses to place the indicator. updateTabColors paints the pager's current tab in the theme
 * colour and the others in tab_text_normal.
 */
package com.zalrolio.common.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zalrolio.common.base.R;

/**
 * ViewPager 的标签栏：每页一个等宽标签，当前页文字高亮，下方指示条随翻页滑动。
 */
public class PagerSlidingTabStrip extends HorizontalScrollView {
    public interface OnTabClickListener {
        void onTabClick(int position);
    }

    OnTabClickListener tabClickListener;
    ViewPager pager;
    private final LinearLayout tabsContainer;
    private final Paint indicatorPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final int indicatorHeight;
    private int currentPosition;
    private float currentPositionOffset;

    public PagerSlidingTabStrip(Context context) {
        this(context, null);
    }

    public PagerSlidingTabStrip(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Filling the viewport lets the weighted tabs stretch across the full width when they fit.
        setFillViewport(true);
        // A ViewGroup skips onDraw by default; clearing this flag lets the indicator be drawn.
        setWillNotDraw(false);
        setHorizontalScrollBarEnabled(false);
        tabsContainer = new LinearLayout(context);
        tabsContainer.setOrientation(LinearLayout.HORIZONTAL);
        addView(tabsContainer, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        indicatorHeight = getResources().getDimensionPixelSize(R.dimen.tab_indicator_height);
        indicatorPaint.setColor(getResources().getColor(R.color.theme));
    }

    public void setViewPager(ViewPager pager) {
        this.pager = pager;
        // Each call adds one more listener to the pager, and the earlier ones stay attached.
        pager.addOnPageChangeListener(new TabPageChangeListener(this));
        tabsContainer.removeAllViews();
        PagerAdapter adapter = pager.getAdapter();
        // With no adapter the strip stays empty, and onDraw then draws nothing.
        int count = adapter == null ? 0 : adapter.getCount();
        for (int i = 0; i < count; i++) {
            TextView tab = new TextView(getContext());
            CharSequence title = adapter.getPageTitle(i);
            tab.setText(title == null ? "" : title);
            tab.setGravity(Gravity.CENTER);
            tab.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
            tab.setOnClickListener(new TabClickListener(this, i));
            // Width 0 with weight 1 splits the width equally; three tabs on a 900px strip get
            // 300px each.
            tabsContainer.addView(tab, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1f));
        }
        currentPosition = pager.getCurrentItem();
        currentPositionOffset = 0f;
        updateTabColors();
        invalidate();
    }

    final void onPageScrolled(int position, float positionOffset) {
        currentPosition = position;
        currentPositionOffset = positionOffset;
        invalidate();
    }

    final void updateTabColors() {
        // Before a pager is set, tab 0 counts as selected.
        int selected = pager == null ? 0 : pager.getCurrentItem();
        for (int i = 0; i < tabsContainer.getChildCount(); i++) {
            TextView tab = (TextView) tabsContainer.getChildAt(i);
            tab.setTextColor(getResources().getColor(i == selected ? R.color.theme : R.color.tab_text_normal));
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (tabsContainer.getChildCount() == 0) {
            return;
        }
        // The position comes from the last page scroll or from setViewPager, so it must be the
        // index of an existing tab.
        View current = tabsContainer.getChildAt(currentPosition);
        float left = current.getLeft();
        float right = current.getRight();
        // Slides the indicator toward the next tab while the page is dragged.
        if (currentPositionOffset > 0f && currentPosition < tabsContainer.getChildCount() - 1) {
            View next = tabsContainer.getChildAt(currentPosition + 1);
            // Moves each edge linearly toward the next tab; tab 0 at 0..300, tab 1 at 300..600 and
            // an offset of 0.5 give 150..450.
            left += currentPositionOffset * (next.getLeft() - left);
            right += currentPositionOffset * (next.getRight() - right);
        }
        int height = getHeight();
        // Drawn across the bottom indicatorHeight pixels of the view.
        canvas.drawRect(left, height - indicatorHeight, right, height, indicatorPaint);
    }
}

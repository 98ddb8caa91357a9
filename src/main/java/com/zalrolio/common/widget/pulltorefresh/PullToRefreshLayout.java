/*
 * Stacks a header indicator, the inflated content and a footer indicator vertically, with both
 * indicators at height 0 until they are used. onInterceptTouchEvent watches moves and takes the
 * gesture once detectPull finds a pull the content can't absorb. onTouchEvent then sizes the
 * header or footer to half the finger distance. Releasing past triggerHeight sets refreshing or
 * loadingMore, holds the indicator open at triggerHeight and calls the listener. While either flag
 * is set, touches stay with the content until finishRefresh or finishLoadMore collapses the
 * indicator. mode carries the pull direction from detection to release.
 */
package com.zalrolio.common.widget.pulltorefresh;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zalrolio.common.base.R;

/**
 * 下拉刷新、上拉加载更多的容器。包住一个可滚动的子视图（RecyclerView/ListView）：
 * 子视图到顶后下拉出现头部，到底后上拉出现底部；拉过阈值松手即回调，finishRefresh/finishLoadMore 收起。
 */
public class PullToRefreshLayout extends LinearLayout {
    /**
     * No pull is in progress.
     */
    private static final int MODE_NONE = 0;
    private static final int MODE_PULL_DOWN = 1;
    private static final int MODE_PULL_UP = 2;

    private PullRefreshListener pullRefreshListener;
    private boolean canRefresh = true;
    private boolean canLoadMore = true;
    /**
     * Set while the header waits for finishRefresh; it blocks new pulls.
     */
    private boolean refreshing;
    /**
     * The same for the footer and finishLoadMore.
     */
    private boolean loadingMore;
    private TextView headerView;
    private TextView footerView;
    private View contentView;
    private final int touchSlop;
    /**
     * The half-finger distance a pull must reach to fire, and also the indicator height kept while
     * loading.
     */
    private final int triggerHeight;
    /**
     * Y of the last down; pulls are measured from it.
     */
    private float downY;
    private int mode = MODE_NONE;

    public PullToRefreshLayout(Context context) {
        this(context, null);
    }

    public PullToRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        triggerHeight = getResources().getDimensionPixelSize(R.dimen.pull_refresh_trigger_height);
        // Created here, but added only once the inflated content exists.
        headerView = createIndicator(context);
        footerView = createIndicator(context);
    }

    private TextView createIndicator(Context context) {
        TextView indicator = new TextView(context);
        indicator.setGravity(Gravity.CENTER);
        indicator.setTextColor(getResources().getColor(R.color.pull_refresh_text));
        return indicator;
    }

    /**
     * The first child from the layout is the content; it takes the height the header and footer
     * leave.
     */
    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Read before the header is inserted, while the content is still child 0.
        contentView = getChildAt(0);
        if (contentView != null) {
            // Zero height with weight 1 makes the content fill whatever space the indicators
            // leave.
            contentView.setLayoutParams(new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f));
        }
        // The header goes above the content at height 0 and stays hidden until pulled.
        addView(headerView, 0, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0));
        // The footer goes last, also collapsed.
        addView(footerView, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0));
    }

    public void setOnPullRefreshListener(PullRefreshListener listener) {
        this.pullRefreshListener = listener;
    }

    public void setCanRefresh(boolean canRefresh) {
        this.canRefresh = canRefresh;
    }

    public void setCanLoadMore(boolean canLoadMore) {
        this.canLoadMore = canLoadMore;
    }

    /**
     * Shows the header as refreshing without calling the listener (a load is already running).
     */
    public void startRefreshing() {
        // The flag makes both touch methods ignore new gestures until finishRefresh.
        refreshing = true;
        headerView.setText(R.string.pull_refresh_refreshing);
        setIndicatorHeight(headerView, triggerHeight);
    }

    public void finishRefresh() {
        refreshing = false;
        // Collapses the header; its text is left as is and reset on the next pull.
        setIndicatorHeight(headerView, 0);
    }

    public void stopRefresh() {
        finishRefresh();
    }

    public void refreshComplete() {
        finishRefresh();
    }

    public void finishLoadMore() {
        // Clears the flag so that pulls can start again, then collapses the footer.
        loadingMore = false;
        setIndicatorHeight(footerView, 0);
    }

    public void stopLoadMore() {
        finishLoadMore();
    }

    public void loadMoreComplete() {
        finishLoadMore();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // With no content, or while a load runs, every event stays with the children.
        if (contentView == null || refreshing || loadingMore) {
            return false;
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                // Each gesture starts with no direction.
                mode = MODE_NONE;
                break;
            case MotionEvent.ACTION_MOVE:
                // Returns true once a direction is found, which hands the rest of the gesture to
                // onTouchEvent.
                return detectPull(ev);
            default:
                break;
        }
        return false;
    }

    /**
     * Starts a pull when the finger moves past the slop and the content can't scroll that way.
     */
    private boolean detectPull(MotionEvent ev) {
        // Positive when the finger has moved down from the down point.
        float dy = ev.getY() - downY;
        // canScrollVertically(-1) being false means the content is at its top; for example, with a
        // slop of 16, a 20-pixel pull down at the top starts a refresh pull.
        if (dy > touchSlop && canRefresh && !contentView.canScrollVertically(-1)) {
            mode = MODE_PULL_DOWN;
        } else if (dy < -touchSlop && canLoadMore && !contentView.canScrollVertically(1)) {
            mode = MODE_PULL_UP;
        }
        // mode is never cleared here, so once set it lasts until release.
        return mode != MODE_NONE;
    }

    /**
     * Also gets the whole gesture when the content doesn't take the touch (e.g. an empty list).
     */
    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (mode == MODE_NONE) {
            if (contentView == null || refreshing || loadingMore) {
                return false;
            }
            // Keeps the start point when the down itself lands here.
            if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
                downY = ev.getY();
            } else if (ev.getActionMasked() == MotionEvent.ACTION_MOVE) {
                detectPull(ev);
            }
            // Claims the event so that later moves keep arriving, even before a direction is
            // found.
            return true;
        }
        // Half the finger distance, so the indicator lags behind the finger.
        float pulled = mode == MODE_PULL_DOWN ? ev.getY() - downY : downY - ev.getY();
        // The cast applies before halving, so a 301-pixel pull gives 150; a pull back past the
        // start gives 0.
        int distance = (int) Math.max(0f, pulled) / 2;
        // For example, with triggerHeight 120, a distance of 150 is past the trigger and the text
        // switches to the release prompt.
        boolean pastTrigger = distance >= triggerHeight;
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_MOVE:
                if (mode == MODE_PULL_DOWN) {
                    headerView.setText(pastTrigger ? R.string.pull_refresh_release : R.string.pull_refresh_pull_down);
                    setIndicatorHeight(headerView, distance);
                } else {
                    footerView.setText(pastTrigger ? R.string.pull_refresh_release_load : R.string.pull_refresh_pull_up);
                    setIndicatorHeight(footerView, distance);
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // The direction is kept before mode resets, because the branches below need it.
                int released = mode;
                mode = MODE_NONE;
                // A short pull or a cancelled gesture collapses the indicator without any
                // callback.
                if (!pastTrigger || ev.getActionMasked() == MotionEvent.ACTION_CANCEL) {
                    setIndicatorHeight(released == MODE_PULL_DOWN ? headerView : footerView, 0);
                } else if (released == MODE_PULL_DOWN) {
                    // Sets the flag and holds the header open at triggerHeight before the listener
                    // runs.
                    startRefreshing();
                    if (pullRefreshListener != null) {
                        pullRefreshListener.onRefresh();
                    }
                } else {
                    // The footer counterpart of startRefreshing, done inline.
                    loadingMore = true;
                    footerView.setText(R.string.pull_refresh_loading);
                    setIndicatorHeight(footerView, triggerHeight);
                    if (pullRefreshListener != null) {
                        pullRefreshListener.onLoadMore();
                    }
                }
                return true;
            default:
                // Other actions, such as a second pointer, are still consumed.
                return true;
        }
    }

    private void setIndicatorHeight(View indicator, int height) {
        // Params are null before the indicator is added, and then nothing changes.
        ViewGroup.LayoutParams params = indicator.getLayoutParams();
        // Skips setLayoutParams when the height is unchanged, so a move that keeps the size
        // requests no new layout.
        if (params != null && params.height != height) {
            params.height = height;
            indicator.setLayoutParams(params);
        }
    }
}

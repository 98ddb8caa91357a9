/*
 * Base list screen that pairs a pull-to-refresh layout with a RecyclerView and acts as its own
 * pull listener. initView installs the listener, the subclass layout manager and the adapter.
 * showLoading and dismissLoading also start and stop the refresh indicator, so one loading call
 * drives both the dialog and the pull indicator.
 */
package com.zalrolio.common.base;

import com.zalrolio.common.base.mvp.BasePresenter;

import android.support.annotation.CallSuper;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.zalrolio.common.widget.pulltorefresh.PullToRefreshLayout;
import com.zalrolio.common.widget.pulltorefresh.PullRefreshListener;
import app.base.Marker2;

/**
 * 通用列表页面
 */
public abstract class RefreshListActivity<P extends BasePresenter> extends ActionBarActivity<P> implements PullRefreshListener, Marker2 {
    /**
     * Created once in initView from createAdapter; null before that.
     */
    protected RecyclerView.Adapter adapter;
    @BindView(R.id.recycle_view)
    RecyclerView recyclerView;
    @BindView(R.id.ptrl_list)
    PullToRefreshLayout refreshLayout;

    protected abstract RecyclerView.Adapter createAdapter();

    protected abstract RecyclerView.LayoutManager createLayoutManager();

    @Override
    @CallSuper
    protected void initView() {
        refreshLayout.setOnPullRefreshListener(this);
        recyclerView.setLayoutManager(createLayoutManager());
        adapter = createAdapter();
        recyclerView.setAdapter(adapter);
    }

    @Override
    @CallSuper
    public void dismissLoading() {
        super.dismissLoading();
        stopRefreshing();
    }

    protected void stopRefreshing() {
        // Ends both the refresh and the load-more state, since a finished load may have been
        // either.
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
    }

    protected void startRefreshing() {
        refreshLayout.startRefreshing();
    }

    @Override
    @CallSuper
    public void showLoading() {
        super.showLoading();
        startRefreshing();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.layout_refresh;
    }
}

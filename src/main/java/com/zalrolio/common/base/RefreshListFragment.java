/*
 * Fragment version of the refresh list screen. initView creates the adapter, sets this fragment as
 * pull listener and gives the RecyclerView the subclass layout manager and adapter. Unlike
 * RefreshListActivity it leaves showLoading and dismissLoading alone, so subclasses stop the
 * refresh indicator themselves.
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
public abstract class RefreshListFragment<P extends BasePresenter> extends BaseMvpFragment<P> implements PullRefreshListener, Marker2 {
    protected RecyclerView.Adapter adapter;
    @BindView(R.id.recycle_view)
    RecyclerView recyclerView;
    @BindView(R.id.ptrl_list)
    PullToRefreshLayout refreshLayout;

    @Override
    @CallSuper
    protected void initView() {
        // The adapter is created before the view setup, so it exists even if a later step throws.
        adapter = createAdapter();
        refreshLayout.setOnPullRefreshListener(this);
        recyclerView.setLayoutManager(createLayoutManager());
        recyclerView.setAdapter(adapter);
    }

    protected abstract RecyclerView.Adapter createAdapter();

    protected abstract RecyclerView.LayoutManager createLayoutManager();

    /**
     * This layout goes inside BaseFragment's shared frame, where recycle_view and ptrl_list are
     * then bound.
     */
    @Override
    protected int getLayoutId() {
        return R.layout.layout_refresh;
    }
}

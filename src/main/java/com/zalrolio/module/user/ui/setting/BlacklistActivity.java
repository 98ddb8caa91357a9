/*
 * Lists the signed-in user's blacklist. Using the IM user id from UserSession, it asks
 * BlacklistPresenterImpl for entries, and getBlacklistSuc appends them to a BlacklistAdapter in a
 * vertical RecyclerView. On the EVENT_BLACK_LIST_REFRESH event, it empties the list and fetches
 * again.
 */
package com.zalrolio.module.user.ui.setting;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;

import butterknife.BindView;
import butterknife.OnClick;

import app.util.UserSession;

import com.zalrolio.common.base.BaseMvpActivity;
import com.zalrolio.common.bean.BlackList;
import com.zalrolio.common.bean.Event;
import com.zalrolio.common.widget.adapter.BaseRecyclerAdapter;
import com.zalrolio.module.user.R;
import com.zalrolio.module.user.R2;
import com.zalrolio.module.user.ui.setting.contract.BlacklistView;
import com.zalrolio.module.user.ui.setting.presenter.BlacklistPresenterImpl;

import java.util.ArrayList;

public class BlacklistActivity extends BaseMvpActivity<BlacklistPresenterImpl> implements BlacklistView {

    @BindView(R2.id.rv_result)
    RecyclerView mRvResult;
    BaseRecyclerAdapter<BlackList.BlacklistsBean> adapter;

    /**
     * Taken from the "searchType" intent extra, defaulting to 0 when absent.
     */
    int searchType;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_black_list;
    }

    @Override
    protected BlacklistPresenterImpl createPresenter() {
        return new BlacklistPresenterImpl();
    }

    @Override
    protected boolean isActionBarEnabled() {
        return true;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        searchType = getIntent().getIntExtra("searchType", 0);
    }

    @Override
    protected void initViews() {
        initRecyclerView();
    }

    private void initRecyclerView() {
        // The request is sent first, and the results arrive in getBlacklistSuc, which appends to
        // the adapter created below.
        presenter.getBlacklist(UserSession.getImUserId(this).longValue());
        mRvResult.setLayoutManager(new LinearLayoutManager(context));
        adapter = new BlacklistAdapter(this, context, R.layout.black_list_item_serch, new ArrayList<>());
        mRvResult.setAdapter(adapter);
    }

    @OnClick(R2.id.iv_back)
    public void onViewClicked() {
        finish();
    }

    @Override
    public void getBlacklistSuc(BlackList data) {
        // Appends rather than replaces, so a refetch must clear the adapter first or entries would
        // repeat.
        adapter.addData(data.getBlacklists());
    }

    @Override
    public void onEventBus(Event event) {
        super.onEventBus(event);
        if (TextUtils.equals(event.getAction(), "EVENT_BLACK_LIST_REFRESH")) {
            // Clearing and notifying before the refetch keeps old rows from staying on screen or
            // appearing twice.
            adapter.clear();
            adapter.notifyDataSetChanged();
            presenter.getBlacklist(UserSession.getImUserId(this).longValue());
        }
    }
}

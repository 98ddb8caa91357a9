/*
 * Screen for searching a session's local chat history. It reads the session id and type from the
 * launching intent and loads the matching Friend from the local database. Matches are shown in a
 * list that starts empty. Typing in the search field drives the search through a text watcher that
 * is given this activity, and no presenter is created.
 */
package com.zalrolio.module_chat.ui.msg;

import app.data.DaoFactory;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.zalrolio.common.base.BaseMvpActivity;
import com.zalrolio.common.base.mvp.BasePresenter;
import com.zalrolio.common.dao.bean.ChatMessage;
import com.zalrolio.common.dao.bean.Friend;
import com.zalrolio.common.widget.ClearEditText;
import com.zalrolio.common.widget.adapter.BaseRecyclerAdapter;
import com.zalrolio.module_chat.R;
import com.zalrolio.module_chat.R2;

import java.util.ArrayList;

@Route(path = "/chat/LocalMsgSearchActivity")
public class LocalMsgSearchActivity extends BaseMvpActivity {
    BaseRecyclerAdapter<ChatMessage> adapter;
    Friend friend;
    @BindView(R2.id.et_search)
    ClearEditText mEtSearch;
    @BindView(R2.id.rv_result)
    RecyclerView mRvResult;
    int searchType;
    long sessionId;
    String sessionType;
    String searchKeyword;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // searchType defaults to 0 when the intent has no extra. mEtSearch must already be bound
        // when super.onCreate returns, since it is used right after.
        this.searchType = getIntent().getIntExtra("searchType", 0);
        this.mEtSearch.requestFocus();
        getWindow().setSoftInputMode(4);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_local_msg_search;
    }

    @Override
    protected void initViews() {
        this.mEtSearch.setHint("搜索聊天记录");
        initRecyclerView();
        setupSearchWatcher();
    }

    private void initRecyclerView() {
        // A missing sessionId extra gives 0, and that 0 is then used as the Friend key.
        this.sessionId = getIntent().getLongExtra("sessionId", 0L);
        this.sessionType = getIntent().getStringExtra("sessionType");
        this.friend = DaoFactory.getInstance().getFriendDao().load(Long.valueOf(this.sessionId));
        this.mRvResult.setLayoutManager(new LinearLayoutManager(this.mContext));
        // The adapter starts with an empty list, so nothing shows until a search fills it.
        this.adapter = new LocalMsgSearchAdapter(this, this.mContext, R.layout.chat_item_local_serch, new ArrayList<>());
        this.mRvResult.setAdapter(this.adapter);
    }

    private void setupSearchWatcher() {
        this.mEtSearch.setMyTextWatcher(new LocalMsgSearchTextWatcher(this));
    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @OnClick({R2.id.tv_cancel})
    public void onCancelClicked(View view) {
        finish();
    }
}

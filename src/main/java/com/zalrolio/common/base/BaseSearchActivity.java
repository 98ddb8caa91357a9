/*
 * Base search screen. The subclass sets up mAdapter and supplies searchList(), which reads
 * mInputKey. Each text edit in the search box runs through SearchTextWatcher to fill the list, and
 * the keyboard search action hides the keyboard. An optional searchStr intent extra fills the box
 * on entry, and searchType goes into mSearchType for subclasses. Cancel and back both leave with
 * the same exit animation.
 */
package com.zalrolio.common.base;

import com.zalrolio.common.base.mvp.BasePresenter;
import com.zalrolio.common.widget.adapter.BaseRecyclerAdapter;
import app.util.StringUtils;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zalrolio.common.widget.ClearEditText;

import java.util.List;

/**
 * 基类 搜索
 */
public abstract class BaseSearchActivity<T> extends BaseMvpActivity {

    /**
     * Must be created by initRecyclerView; the text watcher calls clearData and replaceData on it
     * without a null check.
     */
    public BaseRecyclerAdapter<T> mAdapter;
    /**
     * Trimmed box text, written by the text watcher before each searchList call.
     */
    public String mInputKey;    // 搜索关键字
    public int mSearchType;    //  搜索类型
    @BindView(R.id.et_search)
    public ClearEditText mEtSearch;
    @BindView(R.id.rv_result)
    public RecyclerView mRvResult;
    @BindView(R.id.tv_empty)
    public TextView mTvEmpty;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_search;
    }

    /**
     * Runs before the text listeners are attached, so mAdapter exists before any edit reaches the
     * watcher.
     */
    public abstract void initRecyclerView();

    /**
     * Returns matches for mInputKey; its size is read at once, so it must not return null.
     */
    public abstract List<T> searchList();

    public void actionFinish() {
        finish();
        overridePendingTransition(R.anim.slide_still, R.anim.alpha_out);
    }

    /**
     * No presenter; subclasses that need one override this.
     */
    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected void initView() {
        initRecyclerView();
        bindSearchListeners();
        String str = getIntent().getStringExtra("searchStr");
        // With no extra, the box stays empty and focused.
        if (!StringUtils.isEmpty(str)) {
            // 携带数据进入
            mEtSearch.setText(str);
            // Focus is dropped after filling, so the box is not left active for typing.
            mEtSearch.clearFocus();
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        overridePendingTransition(R.anim.slide_still, R.anim.alpha_out);
    }

    @OnClick(R.id.tv_cancel)
    public void onCancelClicked(View view) {
        actionFinish();
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Defaults to 0 when the intent has no searchType extra.
        mSearchType = getIntent().getIntExtra("searchType", 0);
        // mEtSearch is used right after super.onCreate, so the view must be bound by then.
        mEtSearch.requestFocus();
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);   // 显示输入法
    }

    private void bindSearchListeners() {
        mEtSearch.setMyTextWatcher(new SearchTextWatcher(this));
        mEtSearch.setOnEditorActionListener(new SearchEditorActionListener(this));
    }
}

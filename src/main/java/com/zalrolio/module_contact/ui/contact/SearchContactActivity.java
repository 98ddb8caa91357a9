/*
 * Screen for finding one user to add, searching by phone first and then by account. Text changes
 * and the editor action go to separate listener objects that hold this activity. Tapping the user
 * row starts a phone search through the presenter. searchSuccess then falls back to an account
 * search, shows the empty message, or opens the detail screen for the first match.
 */
package com.zalrolio.module_contact.ui.contact;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.WindowManager;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zalrolio.common.base.BaseMvpActivity;
import com.zalrolio.common.bean.RespUserSearch;
import com.zalrolio.common.widget.ClearEditText;
import com.zalrolio.module_contact.R;
import com.zalrolio.module_contact.ui.contact.contract.ContactSearchView;
import com.zalrolio.module_contact.ui.contact.manage.ContactSearchPresenterImpl;

/**
 * 单点查询，输入查询内容去查询数据，只做ID和手机号搜索
 */
public class SearchContactActivity extends BaseMvpActivity<ContactSearchPresenterImpl> implements ContactSearchView {

    @BindView(R.id.rv_result)
    RecyclerView mRvResult;
    @BindView(R.id.et_search)
    ClearEditText mEtSearch;
    @BindView(R.id.tv_user_id)
    TextView mTvUserId;
    @BindView(R.id.rl_user_id)
    RelativeLayout mRlUserId;
    @BindView(R.id.tv_empty)
    TextView mTvEmpty;
    /**
     * The key passed to both searches. Keeping it here lets the account fallback in searchSuccess
     * reuse the text of the phone search.
     */
    String searchKey;

    @Override
    protected int getLayoutId() {
        return R.layout.contact_activity_search;
    }

    @Override
    protected void initView() {
        mEtSearch.setHint(R.string.hint_search_add_contact);
        bindListeners();
    }

    private void bindListeners() {
        mEtSearch.setMyTextWatcher(new SearchContactTextWatcher(this));
        mEtSearch.setOnEditorActionListener(new SearchContactEditorActionListener(this));
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // mEtSearch must already be bound by super.onCreate. Focus plus the visible soft-input
        // mode make the keyboard open on entry.
        mEtSearch.requestFocus();
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
    }

    @Override
    public void searchSuccess(int type, RespUserSearch respUserSearch) {
        // Type 0 is the phone search. An empty phone result starts an account search with the same
        // key, and an empty account result shows the empty message. For example, key "alice" with
        // no phone match runs searchByAccount("alice").
        if (respUserSearch.getContacts().size() == 0) {
            if (type == 0) {
                presenter.searchByAccount(searchKey);
            } else {
                mTvEmpty.setVisibility(View.VISIBLE);
            }
        } else {
            Intent intent = new Intent(this, ContactDetailActivity.class);
            // Only the first contact is opened. addType tells the detail screen which search found
            // it: "phone" for type 0 and "account" otherwise.
            intent.putExtra("userId", respUserSearch.getContacts().get(0).getIm_id());
            intent.putExtra("addType", type == 0 ? "phone" : "account");
            startActivity(intent);
        }
    }

    @OnClick(R.id.rl_user_id)
    public void onAddUserClicked(View v) {
        presenter.searchByPhone(searchKey);
    }

    @OnClick(R.id.tv_cancel)
    public void onCancelClicked(View v) {
        finish();
    }

    @Override
    public void onBusError(int code, String message) {
        // Any business error shows the same empty message as a search with no match.
        mTvEmpty.setVisibility(View.VISIBLE);
    }

    @Override
    protected ContactSearchPresenterImpl createPresenter() {
        return new ContactSearchPresenterImpl();
    }
}

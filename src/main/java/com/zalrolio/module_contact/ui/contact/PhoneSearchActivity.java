/*
 * Full-screen search over the phone contacts handed over by PhoneContactActivity. initView reads
 * the list from the intent and, if it is present, sets up the result list and the text-change and
 * editor-action listeners. Cancel finishes the activity, and onCreate focuses the search box and
 * asks for the soft keyboard.
 */
package com.zalrolio.module_contact.ui.contact;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.WindowManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.zalrolio.common.base.BaseMvpActivity;
import com.zalrolio.common.base.mvp.BasePresenter;
import com.zalrolio.common.bean.PhoneContact;
import com.zalrolio.common.widget.ClearEditText;
import com.zalrolio.common.widget.adapter.BaseRecyclerAdapter;
import com.zalrolio.module_contact.R;
import com.zalrolio.module_contact.R2;

import java.util.ArrayList;

public class PhoneSearchActivity extends BaseMvpActivity {

    @BindView(R2.id.et_search)
    ClearEditText mEtSearch;
    @BindView(R2.id.rv_result)
    RecyclerView mRvResult;
    String searchKey;
    ArrayList<PhoneContact> contacts;
    BaseRecyclerAdapter<PhoneContact> adapter;

    @Override
    protected int getLayoutId() {
        return R.layout.contact_activity_phone_search;
    }

    @Override
    protected BasePresenter createPresenter() {
        // Returns null because this screen has no presenter.
        return null;
    }

    @Override
    protected void initView() {
        contacts = getIntent().getParcelableArrayListExtra("phoneContacts");
        // Without the phoneContacts extra, setup stops early, leaving the field without hint or
        // listeners and the list without an adapter.
        if (contacts == null) {
            return;
        }
        mEtSearch.setHint("搜索");
        initRecyclerView();
        setupListeners();
    }

    private void setupListeners() {
        mEtSearch.setMyTextWatcher(new PhoneSearchTextWatcher(this));
        mEtSearch.setOnEditorActionListener(new PhoneSearchEditorActionListener(this));
    }

    private void initRecyclerView() {
        mRvResult.setLayoutManager(new LinearLayoutManager(context));
        // Starts with an empty result list.
        adapter = new PhoneSearchAdapter(this, context, R.layout.contact_item_contact_il_phone, new ArrayList<>());
        mRvResult.setAdapter(adapter);
    }

    @OnClick(R2.id.tv_cancel)
    public void onCancelClicked(View view) {
        finish();
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Focus plus SOFT_INPUT_STATE_VISIBLE opens the keyboard on the search box when the screen
        // appears.
        mEtSearch.requestFocus();
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
    }
}

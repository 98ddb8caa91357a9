/*
 * Search landing screen with no presenter. Each of its five tappable entries (search bar,
 * contacts, chats, groups, cancel) opens the matching search screen or closes this one.
 * SearchIndexActivity_ViewBinding wires the click methods to their views.
 */
package com.zalrolio.module.user.ui.search;

import android.view.View;

import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.zalrolio.common.base.BaseMvpActivity;
import com.zalrolio.common.base.mvp.BasePresenter;
import com.zalrolio.module.user.R;
import app.util.Navigator;

@Route(path = "/user/SearchIndexActivity")
public class SearchIndexActivity extends BaseMvpActivity {

    @OnClick(R.id.tv_cancel)
    public void onCancelClicked(View view) {
        finish();
    }

    @OnClick(R.id.tv_chat)
    void onChatSearchClicked() {
        SearchChatMsgActivity.actionStart(this);
    }

    @OnClick(R.id.ll_search)
    void onSearchClicked() {
        SearchResultActivity.actionStart(this);
    }

    @OnClick(R.id.tv_contact)
    void onContactSearchClicked() {
        // Applies the same fade-in pair that the other entries get from their actionStart helpers.
        Navigator.navigate("/contact/ContactLocalSearch");
        overridePendingTransition(R.anim.alpha_in, R.anim.slide_still);
    }

    @OnClick(R.id.tv_group)
    void onGroupClicked() {
        Navigator.navigate("/contact/SearchGroupActivity");
        overridePendingTransition(R.anim.alpha_in, R.anim.slide_still);

    }

    @Override
    protected int getLayoutId() {
        return R.layout.user_activity_search_index;
    }

    @Override
    protected BasePresenter createPresenter() {
        // Null presenter: the screen only navigates and holds no data.
        return null;
    }

    @Override
    protected void initView() {

    }
}

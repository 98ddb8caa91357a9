/*
 * Contact search screen built on BaseSearchActivity. It sets the hint, gives the result list a
 * LocalSearchAdapter, and supplies matching friends for the current input key.
 */
package com.zalrolio.module_contact.ui.contact;

import android.support.v7.widget.LinearLayoutManager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.zalrolio.common.base.BaseSearchActivity;
import com.zalrolio.common.dao.bean.Friend;
import com.zalrolio.common.utils.helper.FriendHelper;
import com.zalrolio.module_contact.R;

import java.util.ArrayList;
import java.util.List;

@Route(path = "/contact/ContactLocalSearch")
public class LocalSearchActivity extends BaseSearchActivity<Friend> {

    @Override
    public void initRecyclerView() {
        mEtSearch.setHint("搜索联系人");
        mRvResult.setLayoutManager(new LinearLayoutManager(mContext));
        mAdapter = new LocalSearchAdapter(this, mContext, R.layout.item_contact_search_result, new ArrayList<>());
        mRvResult.setAdapter(mAdapter);
    }

    @Override
    public List<Friend> searchList() {
        // mInputKey comes from the base class; the matching itself is done by
        // FriendHelper.searchFriends.
        return FriendHelper.searchFriends(mInputKey);
    }

}

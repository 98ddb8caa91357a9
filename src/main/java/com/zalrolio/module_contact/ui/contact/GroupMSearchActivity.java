/*
 * Search screen for the members of one group, built on BaseSearchActivity. initRecyclerView sets
 * up the hint, the group id and the result list, and searchList supplies the matches for the
 * current input.
 */
package com.zalrolio.module_contact.ui.contact;

import android.support.v7.widget.LinearLayoutManager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.zalrolio.common.base.BaseSearchActivity;
import com.zalrolio.common.dao.bean.GroupMember;
import com.zalrolio.common.utils.helper.GroupMemberHelper;
import com.zalrolio.module_contact.R;

import java.util.ArrayList;
import java.util.List;

@Route(path = "/contact/GroupMSearch")
public class GroupMSearchActivity extends BaseSearchActivity<GroupMember> {

    long groupId;

    @Override
    public void initRecyclerView() {
        mEtSearch.setHint("搜索群成员");
        // A missing extra gives groupId 0, which searchList passes on unchanged; searchList
        // depends on this line having run first.
        groupId = getIntent().getLongExtra("groupId", 0L);
        mRvResult.setLayoutManager(new LinearLayoutManager(context));
        mAdapter = new GroupMemberSearchAdapter(this, context,
                R.layout.item_contact_search_result, new ArrayList<GroupMember>());
        mRvResult.setAdapter(mAdapter);
    }

    @Override
    public List<GroupMember> searchList() {
        // Delegates to GroupMemberHelper with the stored groupId and mInputKey, the base class's
        // current input.
        return GroupMemberHelper.searchMembersInGroup(groupId, mInputKey);
    }
}

/*
 * Local group search built on the shared search base. It merges groups whose title matches the key
 * with groups that have a matching member. Results are held in a map keyed by group id, so each
 * group appears once, with its matching members attached. initRecyclerView sets the hint and
 * installs the result adapter.
 */
package com.zalrolio.module_contact.ui.contact;

import app.data.DaoFactory;

import android.support.v7.widget.LinearLayoutManager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.zalrolio.common.base.BaseSearchActivity;
import com.zalrolio.common.bean.SearchGroupBean;
import com.zalrolio.common.dao.bean.GroupMember;
import com.zalrolio.common.dao.bean.MyGroup;
import com.zalrolio.common.utils.helper.GroupMemberHelper;
import com.zalrolio.module_contact.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

@Route(path = "/contact/SearchGroupActivity")
public class SearchGroupActivity extends BaseSearchActivity<SearchGroupBean> {

    @Override
    public List<SearchGroupBean> searchList() {
        List<MyGroup> groups = GroupMemberHelper.searchGroupsByTitle(mInputKey);

        // Keyed by group id, so a title match and member matches for the same group merge into one
        // bean.
        HashMap<Long, SearchGroupBean> searchGroupBeanHashMap = new HashMap<>();
        for (MyGroup group : groups) {
            searchGroupBeanHashMap.put(group.getId(), new SearchGroupBean(group));
        }

        List<GroupMember> groupMembers = GroupMemberHelper.searchGroupMembers(mInputKey);
        for (GroupMember groupMember : groupMembers) {
            // Each matched member's group is loaded by id. Members whose group is not stored
            // locally are skipped.
            MyGroup group = DaoFactory.getInstance().getMyGroupDao().load2(groupMember.getGroupId());
            if (group == null)
                continue;
            SearchGroupBean searchGroupBean = searchGroupBeanHashMap.get(group.getId());

            // Example with key "Tom": group 7, titled "Tom's team", enters with no member list. A
            // member Tom in group 7 then adds a list to that bean, and a member Tom in group 9
            // creates a new bean holding just him.
            if (searchGroupBean == null) {
                searchGroupBean = new SearchGroupBean(group);

                List<GroupMember> groupMemberList = new ArrayList<>();
                groupMemberList.add(groupMember);

                searchGroupBean.setGroupMembers(groupMemberList);
                searchGroupBeanHashMap.put(group.getId(), searchGroupBean);

            } else {
                List<GroupMember> groupMemberList = searchGroupBean.getGroupMembers();

                // A bean created from a title match has no member list yet, so the list is created
                // here on the first member.
                if (groupMemberList == null) {

                    groupMemberList = new ArrayList<>();
                    searchGroupBean.setGroupMembers(groupMemberList);

                }

                groupMemberList.add(groupMember);
            }
        }

        // HashMap values come back in no defined order, so results are not sorted by title or by
        // member.
        return new ArrayList<>(searchGroupBeanHashMap.values());
    }

    @Override
    public void initRecyclerView() {
        mEtSearch.setHint("搜索群聊");
        mRvResult.setLayoutManager(new LinearLayoutManager(context));
        // The adapter starts with an empty list.
        mAdapter = new SearchGroupAdapter(this, context, R.layout.item_group_search_result, new ArrayList<>());
        mRvResult.setAdapter(mAdapter);
    }
}

/*
 * Shows the user's groups and keeps the list current. loadGroups reads the non-default groups from
 * the local database and builds a GroupsBean for each with the user's role, a VIP flag, id, count,
 * avatar and name. It then sorts the beans and shows or hides the empty view. initView and the
 * event-bus actions for role changes, group deletion and list updates all call it. getGroupsSuc
 * takes a server list instead: it writes each group into the local group table and shows that list
 * directly.
 */
package com.zalrolio.module_contact.ui.contact;

import app.data.dao.BaseDao;
import app.data.DaoFactory;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zalrolio.common.base.ActionBarActivity;
import com.zalrolio.common.bean.Event;
import com.zalrolio.common.bean.RespGroupList;
import com.zalrolio.common.dao.bean.GroupMember;
import com.zalrolio.common.dao.bean.MyGroup;
import com.zalrolio.common.utils.helper.GroupMemberHelper;
import com.zalrolio.common.widget.adapter.BaseRecyclerAdapter;
import com.zalrolio.module_contact.R;
import com.zalrolio.module_contact.R2;
import com.zalrolio.module_contact.ui.contact.manage.EmptyPresenter;
import com.zalrolio.module_contact.ui.contact.contract.MyGroupsView;
import app.util.AppUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class MyGroupsActivity extends ActionBarActivity<EmptyPresenter> implements MyGroupsView {

    @BindView(R2.id.rv_group)
    RecyclerView mRvGroup;
    @BindView(R2.id.layout_empty)
    FrameLayout mLayoutEmpty;
    @BindView(R2.id.tv_empty)
    TextView mTvEmpty;

    BaseRecyclerAdapter<RespGroupList.GroupsBean> adapter;

    /**
     * Holds the last server list passed to getGroupsSuc; loadGroups builds its own local list and
     * leaves this field unchanged.
     */
    ArrayList<RespGroupList.GroupsBean> groups;

    @Override
    protected int getLayoutId() {
        return R.layout.contact_activity_my_group;
    }

    @Override
    protected EmptyPresenter createPresenter() {
        return new EmptyPresenter();
    }

    /**
     * Opts into the event bus so onEventBus receives the reload actions.
     */
    @Override
    protected boolean useEventBus() {
        return true;
    }

    @Override
    protected void initView() {
        showTitle("群聊");
        mTvEmpty.setText("暂无群聊");
        setupRecyclerView();

        loadGroups();
    }

    private BaseRecyclerAdapter<RespGroupList.GroupsBean> createAdapter() {
      return new MyGroupsAdapter(this, this, R.layout.contact_item_group_list, new ArrayList<>());
    }

    private void setupRecyclerView() {
        mRvGroup.setLayoutManager(new LinearLayoutManager(this));
        adapter = createAdapter();
        mRvGroup.setAdapter(adapter);
    }

    private void loadGroups() {
        List<MyGroup> myGroups = GroupMemberHelper.listNonDefaultGroups();
        List<RespGroupList.GroupsBean> groups = new ArrayList<>();
        for (MyGroup group : myGroups) {
            RespGroupList.GroupsBean groupsBean = new RespGroupList.GroupsBean();
            GroupMember groupMember = GroupMemberHelper.getSelfMember(group.getId());
            // With no self-member record the role falls back to member.
            if (groupMember != null) {
                groupsBean.setRole(groupMember.getRole());
            } else {
                groupsBean.setRole("member");
            }
            // is_vip is 1 only when the group type equals "vip"; any other value, including null,
            // gives 0.
            groupsBean.setIs_vip("vip".equals(group.getGroupType()) ? 1 : 0);
            groupsBean.setGroup_id(group.getId());
            groupsBean.setCount(group.getAmount());
            groupsBean.setAvatar(group.getGroupHead());
            groupsBean.setName(group.getTitle());
            groups.add(groupsBean);
        }

        // Order comes from GroupsBean's own comparison.
        Collections.sort(groups);
        adapter.replaceData((List) groups);
        // The empty view is hidden only when at least one group was built.
        if (groups.size() > 0) {
            mLayoutEmpty.setVisibility(View.GONE);
        } else {
            mLayoutEmpty.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onBusError(int errCode, String errMessage) {
        // Only errCode 0 is handled. The empty view is shown, and on the env_dev channel the local
        // list is reloaded, which hides the empty view again if groups exist.
        if (errCode == 0) {
            mLayoutEmpty.setVisibility(View.VISIBLE);
            if (AppUtils.getChannelId().equals("env_dev")) {
                loadGroups();
            }
        }
    }

    public void getGroupsSuc(RespGroupList groupList) {
        groups = (ArrayList<RespGroupList.GroupsBean>) groupList.getGroups();

        BaseDao dao = DaoFactory.getInstance().getMyGroupDao();
        for (RespGroupList.GroupsBean g : groupList.getGroups()) {
            // An existing row keeps its other fields and gets only the server name and avatar. A
            // group not yet stored is saved from the bean's own MyGroup.
            MyGroup group = (MyGroup) dao.load2(Long.valueOf(g.getGroup_id()));
            if (group != null) {
                group.setTitle(g.getName());
                group.setGroupHead(g.getAvatar());
            } else {
                group = g.getGroup();
            }
            dao.insertOrReplace2(group);
        }

        // Sorted and shown straight from the server list, not reloaded from the database.
        Collections.sort(groupList.getGroups());
        adapter.replaceData(groupList.getGroups());
        if (groups.size() > 0) {
            mLayoutEmpty.setVisibility(View.GONE);
        } else {
            mLayoutEmpty.setVisibility(View.VISIBLE);

        }
    }

    @Override
    public void onEventBus(Event event) {
        super.onEventBus(event);
        if (TextUtils.equals("EVENT_GROUP_ROLE_UPDATE", event.getAction())) {
            loadGroups();
        }

        // Deletion and list updates reload exactly as a role update does.
        if (TextUtils.equals("EVENT_GROUP_DELETE", event.getAction()) ||
            TextUtils.equals("EVENT_GROUP_LIST_UPDATE", event.getAction())
            ) {
            loadGroups();
        }
    }

    @OnClick(R2.id.fl_search)
    public void onSearchClicked(View view) {
        startActivity(new Intent(this, SearchGroupActivity.class));
    }
}

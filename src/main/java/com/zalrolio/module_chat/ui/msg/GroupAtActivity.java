/*
 * Lets the user pick a group member to mention and returns that member to the caller as the
 * activity result. initView reads the group id and fills beans with the group's sorted members,
 * leaving out the current user. It then builds the indexed list and, for the group owner only, a
 * header entry for everyone. onEventBus handles an EVENT_SELECT_GROUP_M event by putting the
 * member's IM id and display name into the result Intent, setting RESULT_OK and finishing. The
 * search frame opens a member search screen with the group id and search type 1.
 */
package com.zalrolio.module_chat.ui.msg;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.zalrolio.common.base.ActionBarActivity;
import com.zalrolio.common.base.mvp.BasePresenter;
import com.zalrolio.common.bean.Event;
import com.zalrolio.common.bean.IndexBean;
import com.zalrolio.common.bean.IndexMenu;
import com.zalrolio.common.dao.bean.GroupMember;
import com.zalrolio.common.utils.helper.GroupMemberHelper;
import com.zalrolio.module_chat.R;
import com.zalrolio.module_chat.R2;
import com.zalrolio.module_chat.adapter.ContactIndexAdapter;
import com.zalrolio.module_chat.adapter.MenuIndexAdapter;

import app.util.Navigator;
import app.util.UserSession;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import me.yokeyword.indexablerv.IndexableLayout;

public class GroupAtActivity extends ActionBarActivity {
    @BindView(R2.id.il_select)
    IndexableLayout mILContact;

    //联系人列表数据
    List<IndexBean> beans = new ArrayList<>();
    //联系人列表适配器
    ContactIndexAdapter contactAdapter;

    //头部菜单数据
    List<IndexMenu> menus;
    //头部菜单适配器
    MenuIndexAdapter menuAdapter;

    /**
     * Is 0 when the launching Intent carries no groupId extra.
     */
    long groupId;


    private void initContactList() {
        //设置首字母的颜色
        mILContact.setOverlayStyle_MaterialDesign(getResources().getColor(R.color.black));
        mILContact.setFastCompare(false);
        mILContact.setLayoutManager(new LinearLayoutManager(context));
        // 设置Adapter
        contactAdapter = new ContactIndexAdapter(context);
        mILContact.setAdapter(contactAdapter);

        // The adapter receives the list that loadMembers already filled.
        contactAdapter.setDatas(beans);
        contactAdapter.setOnItemContentClickListener(new GroupAtItemClickListener(this));

        //群主可以提醒所有人
        menus = new ArrayList<>();
        // A null result is treated like any role other than owner, so no header entry is added.
        GroupMember self = GroupMemberHelper.getSelfMember(groupId);
        if (self != null && "owner".equals(self.getRole())) {
            // The count comes from beans, which excludes the current user. For example, 8 members
            // including self gives a label of 7.
            menus.add(new IndexMenu(R.drawable.ic_group_at, "所有人(" + beans.size() + ")"));
        }

        // The header adapter is added even when menus is empty.
        menuAdapter = new MenuIndexAdapter("↑", null, menus, context);
        mILContact.addHeaderAdapter(menuAdapter);
        menuAdapter.setOnItemHeaderClickListener(new GroupAtMenuClickListener(this));
    }

    private void loadMembers() {
        // Clearing first keeps a repeated call from duplicating entries.
        beans.clear();

        List<GroupMember> members = GroupMemberHelper.listSortedMembers(groupId);
        for (int i = 0; i < members.size(); i++) {
            // Keeps every member whose IM id differs from the session's, in the order
            // listSortedMembers returned them.
            if (!UserSession.getImUserId(this).equals(members.get(i).getImid()))
                beans.add(new IndexBean(members.get(i)));
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.chat_activity_group_at;
    }

    @Override
    protected void initView() {
        groupId = getIntent().getLongExtra("groupId", 0);
        actionBar.setLeftIcon(R.drawable.ic_close, new GroupAtBackClickListener(this));
        this.showTitle("选择提醒的人");

        // Must precede initContactList, because the adapter and the owner label both read beans.
        this.loadMembers();
        this.initContactList();
    }


    @Override
    public void onEventBus(Event event) {
        // The base handler runs first, and this class then reacts to only one action.
        super.onEventBus(event);

        if (TextUtils.equals(event.getAction(), "EVENT_SELECT_GROUP_M")) {
            // The data is cast without a check, so this action must carry a GroupMember.
            GroupMember member = (GroupMember) event.getData();
            Intent data = new Intent();
            data.putExtra("imId", member.getImid());
            data.putExtra("nickName", member.getShowName());
            setResult(RESULT_OK, data);
            finish();

        }
    }

    @OnClick(R2.id.fl_search)
    public void onSearchClicked(View view) {
        Map<String, Object> params = new HashMap<>();
        params.put("groupId", groupId);
        params.put("searchType", 1);
        Navigator.navigateWithParams("/contact/GroupMSearch", params);

        // The new screen fades in while this one stays still.
        overridePendingTransition(R.anim.alpha_in, R.anim.slide_still);
    }

    @Override
    protected boolean isSwipeBackEnabled() {
        return true;
    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }
}

/*
 * Shows a group's owner and its admin list, allows at most five admins, and lets the user open
 * contact selection to add more. init reads groupId from the intent, draws the owner header,
 * creates the adapter and then loads the admins. refreshManagers re-queries the local member store
 * by role, and it runs again on EVENT_GROUP_MANAGER_UPDATE and after onSetAdminSuc. The adapter
 * must exist before refreshManagers runs, because refreshManagers calls replaceData on it.
 */
package com.zalrolio.module_chat.ui.msg;

import app.data.DaoFactory;

import android.annotation.SuppressLint;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import app.util.EventBusUtils;
import app.util.ImageLoader2;
import app.util.Navigator;
import app.util.SysConfigStore;

import com.zalrolio.common.base.ActionBarActivity;
import com.zalrolio.common.bean.Event;
import com.zalrolio.common.dao.bean.GroupMember;
import com.zalrolio.common.utils.helper.GroupMemberHelper;
import com.zalrolio.common.widget.adapter.BaseRecyclerAdapter;
import com.zalrolio.module_chat.R;
import com.zalrolio.module_chat.R2;
import com.zalrolio.module_chat.ui.msg.group.ContactPresenter;
import com.zalrolio.module_chat.ui.msg.group.contract.AdminView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SetManagerActivity extends ActionBarActivity<ContactPresenter>
        implements AdminView {

    BaseRecyclerAdapter<GroupMember> adapter;
    boolean flag;
    /**
     * Stays 0 when the intent carries no groupId extra, and every member lookup then uses 0.
     */
    long groupId;
    @BindView(R2.id.iv_head)
    ImageView mIvHead;
    @BindView(R2.id.tv_name)
    TextView mTvName;
    @BindView(R2.id.tv_manager_title)
    TextView mTvManagerTitle;
    @BindView(R2.id.rv_manager)
    RecyclerView mRvManager;
    @BindView(R2.id.tv_add_manager)
    TextView mTvAddManager;


    /**
     * Must run before refreshManagers, which writes into the adapter created here; the adapter
     * starts with an empty list.
     */
    private void initAdapter() {
        mRvManager.setLayoutManager(new LinearLayoutManager(this));
        adapter = new ManagerAdapter(this, this, R.layout.chat_item_group_manager, new ArrayList());
        mRvManager.setAdapter(adapter);
    }

    @SuppressLint("DefaultLocale")
    private void refreshManagers() {
        // Admins come from the local member store, so the list shows only what was last saved
        // locally.
        List<GroupMember> list = GroupMemberHelper.listMembersByRole(groupId, "admin");
        adapter.replaceData(list);
        // The add entry hides once the cap is reached: with 5 admins it is hidden and the title
        // reads (5/5), and with 4 it is shown and the title reads (4/5).
        if (list.size() >= 5) {
            mTvAddManager.setVisibility(View.GONE);
        } else {
            mTvAddManager.setVisibility(View.VISIBLE);
        }
        mTvManagerTitle.setText(String.format("管理员(%d/5)", list.size()));
    }

    final void setupEditMenu() {
        // Puts an edit text action on the right of the action bar; init calls this, and the click
        // handling lives in ManagerEditClickListener.
        actionBar.setRightText("编辑", new ManagerEditClickListener(this));
    }

    /**
     * Replaces the action bar's right side with an inflated finish button whose click goes to
     * ManagerFinishClickListener.
     */
    final void setupRightView() {
        View view = View.inflate(context, R.layout.layout_btn_actionbar_right, null);
        view.findViewById(R.id.btn_finish).setOnClickListener(new ManagerFinishClickListener(this));
        actionBar.setRightView(view);
    }

    private void showOwner() {
        // The owner is found by the role "owner"; if none is stored, the header keeps its layout
        // defaults.
        GroupMember owner = GroupMemberHelper.getMemberByRole(groupId, "owner");


        if (owner != null) {
            mTvName.setText(owner.getShowName());
            // The avatar URL is the file server address followed by the stored avatar path.
            String avatarUrl = SysConfigStore.getFileServerAddr(context) + owner.getAvatar();
            ImageLoader2.loadAvatar(mIvHead, avatarUrl, owner.getShowName());
        }

    }

    @OnClick({R2.id.tv_add_manager})
    public void onAddClicked(View view) {
        // Contact selection receives the group id and the action type "addManager", and it opens
        // through the router path.
        Map<String, Object> params = new HashMap<>();
        params.put("groupId", groupId);
        params.put("actionType", "addManager");
        Navigator.navigateWithParams("/contact/SelectContact", params);
    }

    @Override
    public void onEventBus(Event event) {
        super.onEventBus(event);
        // Only this action reloads the list; all other events are left to the superclass.
        if (TextUtils.equals(event.getAction(), "EVENT_GROUP_MANAGER_UPDATE")) {
            refreshManagers();
        }
    }

    @Override
    public void onSetAdminSuc(String rold, long uid) {
        // The member is read from the local store by group and user id before its role changes.
        GroupMember member = GroupMemberHelper.getGroupMember(groupId, uid);
        // Sets the role to the given role locally, redraws the list, reports RESULT_OK to the caller and
        // then broadcasts the manager update.
        member.setRole(rold);
        // The role is saved before refreshManagers, so the role query there already sees the new
        // value.
        DaoFactory.getInstance().getGroupMemberDao().update(member);
        refreshManagers();
        setResult(RESULT_OK);
        EventBusUtils.postEvent(new Event("EVENT_GROUP_MANAGER_UPDATE"));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.chat_activity_set_manager;
    }

    @Override
    protected void init() {
        showTitle("设置群管理员");
        setupEditMenu();

        // groupId is read before showOwner and refreshManagers, both of which query by it.
        groupId = getIntent().getLongExtra("groupId", 0);
        showOwner();
        initAdapter();
        refreshManagers();

    }

    @Override
    protected boolean useEventBus() {
        return true;
    }

    @Override
    protected ContactPresenter createPresenter() {
        return new ContactPresenter();
    }


}

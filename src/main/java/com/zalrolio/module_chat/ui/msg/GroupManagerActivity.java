/*
 * Shows the management screen for one group, identified by the "groupId" extra. It reads the group
 * from the local DAO and fills in the VIP switch, the member-count line, the admin list, the
 * public/private label and the join rule. Most rows open another screen with the same groupId.
 * Results from the join-rule and attribute screens go to the presenter as setting updates. The
 * presenter's success callbacks change the shared `group` record, save it back through the DAO and
 * redraw the screen. Event-bus actions either reload the group from the DAO or close the screen.
 */
package com.zalrolio.module_chat.ui.msg;

import app.data.DaoFactory;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import app.util.EventBusUtils;
import app.util.Navigator;
import app.util.ToastUtils;

import butterknife.BindView;
import butterknife.OnCheckedChanged;
import butterknife.OnClick;

import com.zalrolio.common.base.ActionBarActivity;
import com.zalrolio.common.bean.Event;
import com.zalrolio.common.bean.RespGroupSetting;
import com.zalrolio.common.dao.bean.GroupMember;
import com.zalrolio.common.dao.bean.MyGroup;
import com.zalrolio.common.utils.helper.GroupMemberHelper;
import com.zalrolio.common.widget.adapter.BaseRecyclerAdapter;
import com.zalrolio.common.widget.dialog.AppDialog;
import com.zalrolio.module_chat.R;
import com.zalrolio.module_chat.R2;
import com.zalrolio.module_chat.ui.msg.group.GroupSettingPresenter;
import com.zalrolio.module_chat.ui.msg.group.contract.GroupSettingView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Implements GroupSettingView so the presenter can report results through onUpdateSettingSuc,
 * onGetSettingSuc and setVIPSuc.
 */
public class GroupManagerActivity extends ActionBarActivity<GroupSettingPresenter> implements GroupSettingView {
    @BindView(R2.id.iv_add_member)
    ImageView mIvAddMember;
    @BindView(R2.id.tv_admin_count)
    TextView mTvAdminCount;
    @BindView(R2.id.rv_admin)
    RecyclerView mRvAdmin;
    @BindView(R2.id.tv_group_attr)
    TextView mTvGroupAttr;
    @BindView(R2.id.tv_group_count)
    TextView mTvGroupCount;
    @BindView(R2.id.rl_set_manager)
    RelativeLayout mRlSetManager;
    @BindView(R2.id.rl_tran_group)
    RelativeLayout mRlTranGroup;
    @BindView(R2.id.rl_add_group_type)
    RelativeLayout mRlAddGroupType;
    @BindView(R2.id.tv_add_group_type)
    TextView mTvAddGroupType;
    @BindView(R2.id.tv_pro_member)
    TextView mTvProMember;
    @BindView(R2.id.sw_vip_group)
    Switch mSwVipGroup;

    /**
     * Request codes that onActivityResult compares against; each has a different value so each
     * result goes to one branch.
     */
    public static final int REQ_SET_MEMBER = 0x100;
    public static final int REQ_SET_ADD_GROUP_TYPE = 0x101;
    public static final int REQ_SET_GROUP_ATTR = 0x102;

    /**
     * Defaults to 0 when the extra is missing; passed unchanged to every launched screen and every
     * presenter call.
     */
    long groupId;

    /**
     * Created empty in initAdapter and filled only by loadGroupInfo's non-admin branch.
     */
    BaseRecyclerAdapter<GroupMember> adapter;

    /**
     * Local copy of the group; many click handlers and callbacks dereference it, so loadGroupInfo
     * must have run first.
     */
    MyGroup group;

    @Override
    protected void initData() {
        showTitle("群管理");
        groupId = getIntent().getLongExtra("groupId", 0);

        // initAdapter must run before loadGroupInfo, because loadGroupInfo may call
        // adapter.replaceData.
        initAdapter();
        loadGroupInfo();
        // The reply arrives in onGetSettingSuc, which has an empty body, so this fetch does not
        // change the screen.
        presenter.getGroupSetting(groupId);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.chat_activity_group_manager;
    }

    @Override
    protected boolean useActionBar() {
        return true;
    }

    @Override
    protected GroupSettingPresenter createPresenter() {
        return new GroupSettingPresenter();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        if (requestCode == REQ_SET_MEMBER) {
            if (resultCode == RESULT_OK) {
                // Reloads only from the local DAO; nothing is sent to the presenter for this
                // result.
                loadGroupInfo();
            }
        } else if (requestCode == REQ_SET_ADD_GROUP_TYPE) {
            if (resultCode == RESULT_OK) {
                // Falls back to 1 only when no result intent comes back; onUpdateSettingSuc later
                // casts the value to the join type.
                int type = 1;
                if (data != null) {
                    type = data.getIntExtra("add_group_type", 1);
                }
                presenter.updateGroupSetting(groupId, "add_group_type", type);
            }
        } else if (requestCode == REQ_SET_GROUP_ATTR) {
            if (resultCode == RESULT_OK) {
                // "open" is the default only when data is null. If data is present but has no
                // extra, attr becomes null and 0 is sent. Example: "open" sends 1L, while
                // "private" or null sends 0L.
                String attr = "open";
                if (data != null) {
                    attr = data.getStringExtra("public_group");
                }
                presenter.updateGroupSetting(groupId, "public_group", "open".equals(attr) ? 1L : 0L);
            }
        }
    }

    private void initAdapter() {
        // Horizontal list, so admin heads are shown in one row.
        mRvAdmin.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        adapter = new GroupManagerHeadAdapter(this, this, R.layout.chat_item_group_manager_head, new ArrayList<GroupMember>());
        mRvAdmin.setAdapter(adapter);
    }

    @OnClick(R2.id.rl_group_ban)
    public void onGroupBanClicked(View view) {
        Intent intent = new Intent(this, GroupBanActivity.class);
        intent.putExtra("groupId", groupId);
        startActivity(intent);
    }

    @OnClick(R2.id.rl_group_attr)
    public void onGroupAttrClicked(View view) {
        Intent intent = new Intent(this, GroupAttrActivity.class);
        intent.putExtra("groupId", groupId);
        startActivityForResult(intent, REQ_SET_GROUP_ATTR);
    }

    @OnClick(R2.id.rl_member_auth)
    public void onMemberAuthClicked(View view) {
        Intent intent = new Intent(this, MemberAuthActivity.class);
        intent.putExtra("groupId", groupId);
        startActivity(intent);
    }

    @OnClick(R2.id.robot_manager)
    public void onRobotClicked(View view) {
        Intent intent = new Intent(this, RobotManagerActivity.class);
        intent.putExtra("groupId", groupId);
        startActivity(intent);
    }

    @OnClick(R2.id.rl_set_manager)
    public void onSetManagerClicked(View view) {
        Intent intent = new Intent(this, SetManagerActivity.class);
        intent.putExtra("groupId", groupId);
        startActivityForResult(intent, REQ_SET_MEMBER);
    }

    @OnClick(R2.id.rl_tran_group)
    public void onTranGroupClicked(View view) {
        // Hands off ownership transfer through a route with actionType "setOwner"; no result comes
        // back here, but the EVENT_GROUP_OWNER_UPDATE event closes this screen.
        Map<String, Object> params = new HashMap<>();
        params.put("groupId", groupId);
        params.put("actionType", "setOwner");
        Navigator.navigateWithParams("/contact/SelectContact", params);
    }

    @OnClick(R2.id.rl_add_group_type)
    public void onAddGroupTypeClicked(View view) {
        Intent intent = new Intent(this, GroupAddTypeActivity.class);
        intent.putExtra("groupId", groupId);
        startActivityForResult(intent, REQ_SET_ADD_GROUP_TYPE);
    }

    @OnClick(R2.id.iv_add_member)
    public void onAddMemberClicked(View view) {
        // Same route as the transfer, but with actionType "addManager"; the admin list is redrawn
        // only when loadGroupInfo runs again.
        Map<String, Object> params = new HashMap<>();
        params.put("groupId", groupId);
        params.put("actionType", "addManager");
        Navigator.navigateWithParams("/contact/SelectContact", params);
    }

    /**
     * Both rows share one handler; the dialog text depends on whether the group is VIP.
     */
    @OnClick({R2.id.rl_speak_frequency, R2.id.rl_member_look_hos})
    public void onVipFunClicked() {
        showVipDialog();
    }

    @OnClick(R2.id.rl_red_packet)
    public void onRedPacketClicked() {
        Intent intent = new Intent(this, SendRedpacketActivity.class);
        intent.putExtra("groupId", groupId);
        // Passes the group's member count, so `group` must already be loaded.
        intent.putExtra("groupNum", group.getAmount());
        startActivity(intent);
    }

    @OnClick(R2.id.rl_promote_member)
    public void onPromoteMemberClicked(View view) {
        // For VIP groups a click does nothing; any other type gets the dialog.
        if(!"vip".equals(group.getGroupType()))
            showVipDialog();
    }

    @SuppressLint("DefaultLocale")
    private void refreshVipViews() {
        // setChecked fires the switch listener when the state changes; onVipGroupChecked's guard
        // then returns early, so redrawing does not send a request.
        mSwVipGroup.setChecked("vip".equals(group.getGroupType()));
        if ("vip".equals(group.getGroupType())) {
            mTvProMember.setText("群人数");
            mTvGroupCount.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
            // VIP groups show a cap of 2000 and no arrow. A common group with amount 150 shows
            // "150/200" with a right arrow.
            mTvGroupCount.setText(String.format("%d/2000", group.getAmount()));
        } else {
            mTvProMember.setText("提升群人数");
            mTvGroupCount.setCompoundDrawablesWithIntrinsicBounds(
                    null, null,
                    context.getResources().getDrawable(R.drawable.ic_arrow_right), null);
            mTvGroupCount.setText(String.format("%d/200", group.getAmount()));
        }
    }

    @OnCheckedChanged(R2.id.sw_vip_group)
    public void onVipGroupChecked(CompoundButton view, boolean isChecked) {
        // && binds tighter than ||, so the method returns when a VIP group is checked or a common
        // group is unchecked. Example: a common group switched on calls setGroupVip(groupId, 1). A
        // type that is neither "vip" nor "common" always sends a request.
        if ("vip".equals(group.getGroupType()) && isChecked || "common".equals(group.getGroupType()) && !isChecked)
            return;
        presenter.setGroupVip(groupId, isChecked ? 1 : 0);
    }

    @SuppressLint("SetTextI18n")
    private void loadGroupInfo() {
        // Re-read on every call, so it picks up the writes made in onUpdateSettingSuc and
        // setVIPSuc.
        group = DaoFactory.getInstance().getMyGroupDao().queryById(groupId);
        refreshVipViews();
        // When isAdmin is true, the manager and transfer rows are hidden and the admin list keeps
        // its previous contents.
        if (GroupMemberHelper.isAdmin(groupId, this)) {
            mRlSetManager.setVisibility(View.GONE);
            mRlTranGroup.setVisibility(View.GONE);
        } else {
            List<GroupMember> members = GroupMemberHelper.listMembersByRole(groupId, "admin");
            adapter.replaceData(members);
            // Five or more admins hide the add button. Example: 5 admins hides it and 4 shows it.
            if (members.size() >=5){
                mIvAddMember.setVisibility(View.GONE);
            }else{
                mIvAddMember.setVisibility(View.VISIBLE);
            }
            // An empty list shows the placeholder text; otherwise the label is cleared and the
            // list itself shows the admins.
            if (members.size() == 0){
                mTvAdminCount.setText("暂无");
            }else{
                mTvAdminCount.setText("");
            }
        }

        // `desc` carries the attribute; onUpdateSettingSuc writes "open" or "private", and only
        // "open" counts as public.
        mTvGroupAttr.setText("open".equals(group.getDesc()) ? "公开" : "私密");
        // Only join types 1 to 3 have text; any other value leaves the label unchanged.
        switch (group.getJoinType()) {
            case 1://所有人
                mTvAddGroupType.setText("允许任何人加群");
                break;
            case 2://验证
                mTvAddGroupType.setText("需要验证");
                break;
            case 3://不允许
                mTvAddGroupType.setText("不允许任何人加群");
                break;
        }
    }

    @Override
    public void onEventBus(Event event) {
        super.onEventBus(event);
        // Both update actions redraw from the DAO.
        if (TextUtils.equals(event.getAction(), "EVENT_GROUP_MANAGER_UPDATE")
                || TextUtils.equals(event.getAction(), "EVENT_UPDATE_GROUP_SETTING")) {
            loadGroupInfo();
        } else if (TextUtils.equals(event.getAction(), "EVENT_GROUP_OWNER_UPDATE")) {
            // Ownership changes and red-packet messages both close the screen.
            finish();
        } else if (TextUtils.equals(event.getAction(), "EVENT_RED_PACKET_CHAT_MESSAGE")) {
            finish();
        }
    }

    @Override
    public void onUpdateSettingSuc(String key, long value) {
        ToastUtils.showSuccessToast("已设置");
        // Maps each key onto its field: add_group_type becomes the join type, and public_group 1
        // becomes "open" while any other value becomes "private".
        if ("add_group_type".equals(key)) {
            group.setJoinType((int) value);
        } else if ("public_group".equals(key)) {
            group.setDesc(value == 1 ? "open" : "private");
        }
        // Saved first so the following loadGroupInfo reads the new value back from the DAO.
        DaoFactory.getInstance().getMyGroupDao().update(group);
        loadGroupInfo();
    }

    @Override
    public void onGetSettingSuc(RespGroupSetting info) {

    }

    @Override
    public void setVIPSuc(long groupId, int groupType) {
        ToastUtils.showSuccessToast("已设置");
        // 1 means "vip" and any other value "common"; only a value of exactly 0 also turns on
        // friend requests between members.
        group.setGroupType(groupType == 1 ? "vip" : "common");
        if (groupType == 0) {
            group.setCanAddFriend(1);//允许成员之间申请加为好友
        }
        DaoFactory.getInstance().getMyGroupDao().update(group);
        // Redraws only the VIP views; the admin list and labels are left as they are.
        refreshVipViews();
        // 刷新会话列表
        EventBusUtils.postEvent(new Event("EVENT_REFRESH_SESSION_MESSAGE"));
    }

    private void showVipDialog() {
        // VIP groups get the "not yet available" text; every other type gets the request-VIP text.
        String msg ="vip".equals(group.getGroupType())?"该功能暂未开通":"暂未对普通群开放此功能，请添加客服申请VIP权限";
        // Single-button dialog whose confirm listener receives this activity.
        new AppDialog(context)
                .setMessage(msg)
                .singleButton()
                .setConfirmListener(new GroupManagerDialogListener(this))
                .show();
    }
}

/*
 * Screen with two switches for a group's member permissions: whether members may invite others and
 * whether they may add each other as friends. On start it reads the group row from the local
 * database. Each toggle goes to the presenter, and once the presenter reports success the new
 * value is written back to the local row.
 */
package com.zalrolio.module_chat.ui.msg;

import app.data.DaoFactory;
import app.util.ToastUtils;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.Switch;

import butterknife.BindView;
import butterknife.OnClick;

import com.zalrolio.common.base.ActionBarActivity;
import com.zalrolio.common.bean.RespGroupSetting;
import com.zalrolio.common.dao.bean.MyGroup;
import com.zalrolio.common.widget.dialog.AppDialog;
import com.zalrolio.module_chat.R;
import com.zalrolio.module_chat.R2;
import com.zalrolio.module_chat.ui.msg.group.GroupSettingPresenter;
import com.zalrolio.module_chat.ui.msg.group.contract.GroupSettingView;

public class MemberAuthActivity extends ActionBarActivity<GroupSettingPresenter> implements GroupSettingView {
    @BindView(R2.id.sw_add_group)
    Switch mSwAddGroup;
    @BindView(R2.id.sw_add_friend)
    Switch mSwAddFriend;
    @BindView(R2.id.rl_can_add_friend)
    RelativeLayout mRlCanAddFriend;
    long groupId;
    MyGroup group;


    @Override
    protected int getLayoutId() {
        return R.layout.chat_activity_member_auth;
    }

    @Override
    protected void initData() {
        showTitle("成员权限");
        // A missing extra gives group id 0. The group row for the id must already be stored
        // locally, because loadGroup reads its fields straight from the lookup.
        groupId = getIntent().getLongExtra("groupId", 0);
        loadGroup();
    }

    private void loadGroup() {
        group = DaoFactory.getInstance().getMyGroupDao().findById(groupId);
        // Each switch shows the inverse of its stored flag: 0 is checked and 1 is unchecked, so
        // canInvite 0 turns the invite switch on.
        mSwAddGroup.setChecked(group.getCanInvite() == 0);
        mSwAddFriend.setChecked(group.getCanAddFriend() == 0);
    }

    @OnClick(R2.id.sw_add_friend)
    void onAddFriendClicked(View v) {
        // The switch has already toggled by the time the click arrives, so checked is the new
        // state. For groups whose type is not "vip" the switch is toggled back and only the dialog
        // is shown.
        Switch sw = (Switch) v;
        boolean checked = sw.isChecked();
        if (!"vip".equals(group.getGroupType())) {
            sw.setChecked(!checked);
            showVipDialog();
            return;
        }
        presenter.updateGroupSetting(groupId, "add_in_group", checked ? 0L : 1L);
    }

    private void showVipDialog() {
        new AppDialog(context)
                .setMessage("暂未对普通群开放此功能，请添加客服申请VIP权限")
                .hideCancelButton()
                .setConfirmListener(new MemberAuthDismissListener(this))
                .show();
    }

    @OnClick(R2.id.sw_add_group)
    void onAddGroupClicked(View v) {
        boolean checked = ((Switch) v).isChecked();
        presenter.updateGroupSetting(groupId, "invite", checked ? 0L : 1L);
    }

    @Override
    public void onGetSettingSuc(RespGroupSetting respGroupSetting) {
    }

    /**
     * The row is reloaded here rather than taken from the group field. "add_in_group" updates
     * canAddFriend and "invite" updates canInvite; any other type still rewrites the row
     * unchanged.
     */
    @Override
    public void onUpdateSettingSuc(String setType, long value) {
        ToastUtils.showSuccessToast("已设置");
        MyGroup myGroup = DaoFactory.getInstance().getMyGroupDao().findById(groupId);
        if ("add_in_group".equals(setType)) {
            myGroup.setCanAddFriend((int) value);
        } else if ("invite".equals(setType)) {
            myGroup.setCanInvite((int) value);
        }
        DaoFactory.getInstance().getMyGroupDao().update(myGroup);

    }

    @Override
    protected GroupSettingPresenter createPresenter() {
        return new GroupSettingPresenter();
    }

    @Override
    public void setVIPSuc(long groupId, int isVIP) {
    }
}

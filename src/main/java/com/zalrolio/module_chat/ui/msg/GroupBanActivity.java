/*
 * Shows and toggles the no-speaking setting of one group. initView reads the group id and sets the
 * switch from the stored group, with mLoadingState suppressing the change callback while it does
 * so. A toggle by the user sends the new value through GroupSettingPresenter, and
 * onUpdateSettingSuc writes the reported value back into the local group record. The other
 * GroupSettingView callbacks have empty bodies here.
 */
package com.zalrolio.module_chat.ui.msg;

import app.data.DaoFactory;

import android.widget.CompoundButton;
import android.widget.Switch;

import butterknife.BindView;
import butterknife.OnCheckedChanged;

import com.zalrolio.common.base.ActionBarActivity;
import com.zalrolio.common.bean.RespGroupSetting;
import com.zalrolio.common.dao.bean.MyGroup;
import com.zalrolio.module_chat.R;
import com.zalrolio.module_chat.R2;
import com.zalrolio.module_chat.ui.msg.group.GroupSettingPresenter;
import com.zalrolio.module_chat.ui.msg.group.contract.GroupSettingView;

public class GroupBanActivity extends ActionBarActivity<GroupSettingPresenter> implements GroupSettingView {
    @BindView(R2.id.sw_ban)
    Switch mSwBan;

    long groupId;

    /**
     * True only while loadBanState sets the switch, so that programmatic setChecked sends no
     * update.
     */
    private boolean mLoadingState;

    private void loadBanState() {
        MyGroup group = DaoFactory.getInstance().getMyGroupDao().load2(groupId);
        mLoadingState = true;
        // A stored 1 gives a checked switch, and any other value gives an unchecked one.
        mSwBan.setChecked(group.getNoSpeaking() == 1);
        mLoadingState = false;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.chat_activity_group_ban;
    }

    @Override
    protected void initView() {
        this.showTitle("群内禁言");
        groupId = getIntent().getLongExtra("groupId", 0);

        this.loadBanState();
    }


    @OnCheckedChanged(R2.id.sw_ban)
    public void onMsgStickChecked(CompoundButton view, boolean checked) {
        if (mLoadingState) {
            return;
        }
        // Sends 1 for on and 0 for off under the key no_speaking.
        presenter.updateGroupSetting(groupId, "no_speaking", checked ? 1L : 0L);
    }


    @Override
    public void onGetSettingSuc(RespGroupSetting resp) {

    }

    @Override
    public void onUpdateSettingSuc(String desc, long val) {
        // Reloads the record, stores val cast to int and saves it with update2.
        MyGroup group = DaoFactory.getInstance().getMyGroupDao().load2(groupId);
        group.setNoSpeaking((int)val);
        DaoFactory.getInstance().getMyGroupDao().update2(group);

    }

    @Override
    public void setVIPSuc(long groupId, int isVip) {

    }

    @Override
    protected GroupSettingPresenter createPresenter() {
        return new GroupSettingPresenter();
    }
}

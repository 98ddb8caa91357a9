/*
 * Settings screen for one other user, shown as a group member, as a contact, or both. init reads
 * the target user, the group id and the contact flag from the intent, and loadData decides which
 * sections appear. Group controls (admin switch, mute, remove) appear only when the current user
 * is owner or admin of that group. Contact controls (remark, phones, description, blacklist,
 * recommend, delete) appear only when isContact is set. Clicks call the presenter, and its success
 * callbacks write results to the local greenDAO tables, refresh the views and post EventBus events
 * so other screens reload. userData, targetMember and targetFriend are shared state that most
 * handlers read.
 */
package com.zalrolio.module_contact.ui.contact;

import app.data.DaoFactory;
import app.util.EventBusUtils;
import app.util.Navigator;
import app.util.NotifyUtils;
import app.util.TimeUtils;
import app.util.ToastUtils;
import app.util.UserSession;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zalrolio.common.base.ActionBarActivity;
import com.zalrolio.common.bean.Event;
import com.zalrolio.common.bean.RespMemberSet;
import com.zalrolio.common.bean.RespPhoneContact;
import com.zalrolio.common.bean.RespUserBean;
import com.zalrolio.common.dao.bean.ChatMessage;
import com.zalrolio.common.dao.bean.ChatMessageDao;
import com.zalrolio.common.dao.bean.ChatType;
import com.zalrolio.common.dao.bean.Friend;
import com.zalrolio.common.dao.bean.GroupMember;
import com.zalrolio.common.dao.bean.GroupMemberDao;
import com.zalrolio.common.dao.bean.MyGroup;
import com.zalrolio.common.utils.helper.FriendHelper;
import com.zalrolio.common.utils.helper.GroupMemberHelper;
import com.zalrolio.common.widget.dialog.AppDialog;
import com.zalrolio.module_contact.R;
import com.zalrolio.module_contact.R2;
import com.zalrolio.module_contact.ui.contact.dialog.DescDialog;
import com.zalrolio.module_contact.ui.contact.dialog.GroupNameDialog;
import com.zalrolio.module_contact.ui.contact.dialog.PhoneDialog;
import com.zalrolio.module_contact.ui.contact.manage.GroupContactPresenter;
import com.zalrolio.module_contact.ui.contact.contract.ContactInfoView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.greendao.query.QueryBuilder;

/**
 * 群成员的设置界面
 */
public class GroupMSettingActivity extends ActionBarActivity<GroupContactPresenter> implements ContactInfoView {

    @BindView(R2.id.rl_group_admin)
    RelativeLayout mRlGroupAdmin;
    @BindView(R2.id.rl_group_ban)
    RelativeLayout mRlGroupBan;
    @BindView(R2.id.tv_group_remove)
    TextView mRvGroupRemove;
    @BindView(R2.id.tv_nickname)
    TextView mTvNickname;
    @BindView(R2.id.sw_admin)
    Switch mSwAdmin;
    @BindView(R2.id.tv_is_ban)
    TextView mTvIsBan;
    @BindView(R2.id.rl_set_remark)
    RelativeLayout mRlSetRemark;
    @BindView(R2.id.rl_set_remark_m)
    RelativeLayout mRlSetRemarkM;
    @BindView(R2.id.rl_add_black)
    RelativeLayout mRlAddBlack;
    @BindView(R2.id.rl_recommend)
    RelativeLayout mRlRecommend;
    @BindView(R2.id.tv_contact_delete)
    TextView mRvContactDelete;
    @BindView(R2.id.tv_remark)
    TextView mTvRemark;
    @BindView(R2.id.tv_desc)
    TextView mTvDesc;
    @BindView(R2.id.tv_phone)
    TextView mTvPhone;
    @BindView(R2.id.sw_add_black)
    Switch swAddBlack;
    @BindView(R2.id.ll_friend_g)
    LinearLayout mLlFriendG;
    @BindView(R2.id.ll_group_g)
    LinearLayout mLlGroupG;
    /**
     * Zero means the screen was not opened for a group, and loadData then skips every group
     * lookup.
     */
    long groupId;
    GroupNameDialog remarkEditor;
    DescDialog descEditor;
    PhoneDialog phoneEditor;
    Friend targetFriend;
    /**
     * Group row of the user being configured. It is loaded only when groupId is non-zero, and the
     * group handlers rely on it being set.
     */
    GroupMember targetMember;
    RespUserBean userData;
    boolean isContact;
    /**
     * isOwner implies isAdmin, because isAdmin is true for both the "admin" and the "owner" role
     * of the current user.
     */
    boolean isOwner;
    boolean isAdmin;

    @Override
    protected int getLayoutId() {
        return R.layout.contact_activity_group_m_setting;
    }

    @Override
    protected void init() {
        showTitle("设置");
        userData = getIntent().getParcelableExtra("userData");
        // A missing extra gives 0, which is the value loadData treats as no group.
        groupId = getIntent().getLongExtra("groupId", 0);
        isContact = getIntent().getBooleanExtra("isContact", false);
        loadData();

        // The editors are used only from click handlers, so creating them after loadData is
        // enough.
        remarkEditor = new GroupNameDialog(this);
        descEditor = new DescDialog(this);
        phoneEditor = new PhoneDialog(this);
    }

    @Override
    protected GroupContactPresenter createPresenter() {
        return new GroupContactPresenter();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    /**
     * Syncs the admin row with targetMember's role. The label shows the group's admin count
     * against a cap of 5, the switch is on when the target is an admin, and rows are disabled or
     * hidden by role. It runs at load and again after each role change.
     */
    @SuppressLint("SetTextI18n")
    private void refreshAdminSwitch(){
        List list = GroupMemberHelper.listMembersByRole(groupId, "admin");
        if (list.size() == 0) {
            mSwAdmin.setText("暂无");
        } else {
            // For example, 3 admins gives the label "3/5  ".
            mSwAdmin.setText(list.size() + "/5  ");
        }

        if("admin".equals(targetMember.getRole())){
            mSwAdmin.setChecked(true);
        }else {
            mSwAdmin.setChecked(false);
        }

        // Blocks promoting a sixth admin. With 5 admins a plain member's switch is disabled, while
        // an existing admin's switch stays usable so they can still be demoted.
        if (list.size() >= 5 && !"admin".equals(targetMember.getRole())) {
            mSwAdmin.setEnabled(false);
        }

        //群主 才能 设置管理员
        if (!isOwner) {
            mRlGroupAdmin.setVisibility(View.GONE);
        }

        //非群主不能禁言或移除管理员/群主
        if (!isOwner && GroupMemberHelper.isManager(targetMember)) {
            mRlGroupBan.setEnabled(false);
            mRvGroupRemove.setVisibility(View.GONE);
        } else {
            mRlGroupBan.setEnabled(true);
        }

        /**管理员也不可以删除群主*/
        if ("owner".equals(targetMember.getRole())) {
            // This check comes last so it overrides the earlier branches: an owner target can
            // never be toggled or removed, even by the owner.
            mSwAdmin.setEnabled(false);
            mRvGroupRemove.setVisibility(View.GONE);
        }
    }

    /**
     * Resolves roles and fills the visible sections. The order matters because refreshAdminSwitch
     * reads isOwner and targetMember, so both are set before it runs.
     */
    private void loadData() {
        if(groupId != 0){
            // The current user's own membership decides what they may do to the target.
            GroupMember groupMember = GroupMemberHelper.getGroupMember(groupId, UserSession.getImUserId(this));
            isAdmin = "admin".equals(groupMember.getRole()) || "owner".equals(groupMember.getRole());
            isOwner = "owner".equals(groupMember.getRole());

            targetMember = GroupMemberHelper.getGroupMember(groupId, userData.getIm_id());

            if (isAdmin) {
                mLlGroupG.setVisibility(View.VISIBLE);
                mRvGroupRemove.setVisibility(View.VISIBLE);
                //显示群成员信息
                mTvNickname.setText(targetMember.getShowName());
                refreshAdminSwitch();
                // The reply arrives in getGroupMemberSetSuc, which fills the mute label.
                presenter.getGroupMemberSet(userData.getIm_id(),groupId);
            }
        }

        if(isContact){
            mLlFriendG.setVisibility(View.VISIBLE);
            mRlRecommend.setVisibility(View.VISIBLE);
            mRlAddBlack.setVisibility(View.VISIBLE);
            mRvContactDelete.setVisibility(View.VISIBLE);

            showFriendInfo();
        }

        if (userData != null) {
            // Blacklist state comes from the local friend row. isBlacked values 1 and 3 count as
            // blacklisted for the switch, the same rule getContactsInfoSuc uses.
            targetFriend = DaoFactory.getInstance().getFriendDao().load(userData.getIm_id());
            if (targetFriend != null) {
                com.yuyh.library.imgsel.utils.d.b("mFriend" + targetFriend.getIsBlacked());
                if (targetFriend.getIsBlacked() == 1 || targetFriend.getIsBlacked() == 3) {
                    swAddBlack.setChecked(true);
                } else {
                    swAddBlack.setChecked(false);
                }
            }
            presenter.quitGroup(UserSession.getImUserId(mContext), userData.getIm_id());
        }
    }

    private void showFriendInfo() {
        mTvRemark.setText(userData.getFriend_nickname());
        //电话号码
        if (TextUtils.isEmpty(userData.getPhones())) {
            mTvPhone.setText(userData.getCountry_code() + userData.getPhone());
        } else {
            mTvPhone.setText(userData.getPhones().split("\\s\\|\\s")[0]);
        }

        mTvDesc.setText(userData.getDescription());
    }

    /**
     * Dispatches on the field name the presenter reports. Only a nickname change is saved to the
     * friend table, and only when targetFriend was loaded. Description and phones changes update
     * userData, the view and an event.
     */
    @Override
    public void setContactInfoSuc(String field, String value) {
        if ("nickname".equals(field)) {
            ToastUtils.showSuccessToast("备注设置成功");
            if (targetFriend != null) {
                userData.setFriend_nickname(value);
                mTvRemark.setText(value);
                targetFriend.setMemo(value);
                DaoFactory.getInstance().getFriendDao().save(targetFriend);
                EventBusUtils.postEvent(new Event("EVENT_SET_REMARK", targetFriend));
                EventBusUtils.postEvent(new Event("EVENT_REFRESH_SESSION_MESSAGE"));
            }

        } else if ("description".equals(field)) {
            userData.setDescription(value);
            mTvDesc.setText(value);
            EventBusUtils.postEvent(new Event("EVENT_SET_DESC", value));
        } else if ("phones".equals(field)) {
            userData.setPhones(value);
            mTvPhone.setText(userData.getPhones().split("\\s\\|\\s")[0]);
            EventBusUtils.postEvent(new Event("EVENT_SET_PHONE", value));
        }
    }

    /**
     * Runs after the server removed the contact. It clears do-not-disturb for that user and
     * deletes every local chat message whose session id is the user's im id. It then removes the
     * friend record, returns to the main screen and closes this one.
     */
    @Override
    public void onDelContactSuc() {
        //联系人删除成功
        presenter.setDisturb(userData.getIm_id(),0);
        List<ChatMessage> messages = DaoFactory.getInstance().getChatMessageDao().queryBuilder().where(ChatMessageDao.Properties.SessionId.eq(userData.getIm_id())).list();
        if(messages!=null){
            DaoFactory.getInstance().getChatMessageDao().deleteAll3(messages);
        }
        FriendHelper.deleteFriend(userData.getIm_id());
        Navigator.navigate("/main/MainActivity");
        finish();
    }

    @Override
    public void setDisturbSuccess(int isDisturb) {

    }

    /**
     * Sets the blacklist flag while keeping the value's part at or above 2: 0 becomes 1 and 2
     * becomes 3. The row is updated in place and an event asks lists to refresh.
     */
    @Override
    public void addBlackListSuccess(){
        if(targetFriend!=null){
            if(targetFriend.getIsBlacked()>=2){
                targetFriend.setIsBlacked(3);
            }else{
                targetFriend.setIsBlacked(1);
            }
            DaoFactory.getInstance().getFriendDao().update(targetFriend);
            EventBusUtils.postEvent(new Event("EVENT_BLACK_LIST_REFRESH"));
        }
    }

    /**
     * Reverse mapping of addBlackListSuccess: 3 becomes 2 and 1 becomes 0.
     */
    @Override
    public void removeBlackListSuccess(){
        if(targetFriend!=null){
            if(targetFriend.getIsBlacked()>=2){
                targetFriend.setIsBlacked(2);
            }else {
                targetFriend.setIsBlacked(0);
            }

            DaoFactory.getInstance().getFriendDao().update(targetFriend);
            EventBusUtils.postEvent(new Event("EVENT_BLACK_LIST_REFRESH"));
        }
    }

    /**
     * Reloads the friend row and replaces its flag with the server's blacklist_type, then sets the
     * switch with the same 1-or-3 rule as loadData.
     */
    @Override
    public void getContactsInfoSuc(RespPhoneContact respPhoneContact) {
        com.yuyh.library.imgsel.utils.d.b("respPhoneContact" + respPhoneContact);
        targetFriend = DaoFactory.getInstance().getFriendDao().load(userData.getIm_id());
        if (targetFriend != null) {
            targetFriend.setIsBlacked(respPhoneContact.getContact().getBlacklist_type());
            DaoFactory.getInstance().getFriendDao().update(targetFriend);
            //更新黑名单状态
            if (targetFriend.getIsBlacked() == 1 || targetFriend.getIsBlacked() == 3) {
                swAddBlack.setChecked(true);
            } else {
                swAddBlack.setChecked(false);
            }
        }

    }

    /**
     * After the server removes the target from the group, the local member row is soft-deleted: it
     * is marked "del" rather than removed. The group's member count is decremented, a member sync
     * is started and result code 1001 is returned to the caller.
     */
    @Override
    public void delGroupMemberSuc() {
        ToastUtils.showSuccessToast("群成员删除成功");
        MyGroup group = DaoFactory.getInstance().getMyGroupDao().load(groupId);
        group.setAmount(group.getAmount() - 1);
        QueryBuilder<GroupMember> qb = DaoFactory.getInstance().getGroupMemberDao().queryBuilder();
        qb.where(qb.and(GroupMemberDao.Properties.GroupId.eq(groupId), GroupMemberDao.Properties.Imid.eq(userData.getIm_id()), GroupMemberDao.Properties.Status.notEq("del")));
        // greenDAO's unique() expects at most one active row for this group and user, and it
        // throws if the query matches more than one.
        GroupMember member = qb.unique();
        member.setStatus("del");
        DaoFactory.getInstance().getGroupMemberDao().update(member);
        EventBusUtils.postEvent(new Event("EVENT_GROUP_MEMBER_UPDATE"));

        //重新加载群
        NotifyUtils.startGroupMemberSync(this, groupId);
        setResult(1001);
        finish();
    }

    /**
     * Only the "no_speaking" setting is handled. A value of 0 clears the label, and any other
     * value shows the muted text without checking the time, unlike updateBanText.
     */
    @Override
    public void onGroupMemberSetSuc(String type, long value) {
        if (type.equals("no_speaking")) {
            targetMember.setNoSpeaking(value);
            DaoFactory.getInstance().getGroupMemberDao().update(targetMember);
            if(value == 0){
                mTvIsBan.setText("");
            }else {
                mTvIsBan.setText("已禁言");
            }
        }
    }

    /**
     * Stores the new role locally and reruns refreshAdminSwitch so the admin count, the switch and
     * the row states match it.
     */
    @Override
    public void onSetAdminSuc(String role) {
        targetMember.setRole(role);
        DaoFactory.getInstance().getGroupMemberDao().update(targetMember);
        refreshAdminSwitch();
        EventBusUtils.postEvent(new Event("EVENT_GROUP_MEMBER_UPDATE"));
    }

    @Override
    public void getGroupMemberSetSuc(RespMemberSet respMemberSet) {
        targetMember.setNoSpeaking(respMemberSet.getSetting().getNo_speaking());
        updateBanText();
    }

    /**
     * The switch has already toggled when the click arrives, so checked means promote to "admin"
     * and unchecked means demote to "member".
     */
    @OnClick(R2.id.sw_admin)
    void onAdminClicked(View view) {
        if (((Switch) view).isChecked()) {
            presenter.setAdmin(userData.getIm_id(), groupId, "admin");
        } else {
            presenter.setAdmin(userData.getIm_id(), groupId, "member");
        }
    }

    @OnClick(R2.id.rl_set_remark)
    public void onSetRemarkClicked(View view) {
        remarkEditor.show(userData.getFriend_nickname(), 1, new NicknameChangeListener(this));
    }

    @OnClick(R2.id.rl_set_desc)
    public void onSetDescClicked(View view) {
        descEditor.show(userData.getDescription(), new DescriptionChangeListener(this));
    }

    @OnClick(R2.id.rl_set_phone)
    public void onSetPhoneClicked(View view) {
        // Prefills the editor with the whole phones list, or with the single phone when the list
        // is empty.
        phoneEditor.show(TextUtils.isEmpty(userData.getPhones()) ? userData.getPhone() : userData.getPhones(), new PhonesChangeListener(this));
    }

    /**
     * The choice depends on the label text, so it must match the exact string set by updateBanText
     * and onGroupMemberSetSuc.
     */
    @OnClick(R2.id.rl_group_ban)
    public void onGroupBanClicked(View view) {
        if("已禁言".equals(mTvIsBan.getText().toString())){  //正在禁言  显示取消禁言
            showUnbanDialog();
        }else {
            showBanDurationDialog();
        }
    }

    @OnClick(R2.id.tv_group_remove)
    public void onGroupRemoveClicked(View view) {
        showRemoveMemberDialog();
    }

    @OnClick(R2.id.tv_contact_delete)
    public void onContactDelClicked(View view) {
        showDeleteContactDialog();
    }

    @OnClick(R2.id.sw_add_black)
    public void onViewClicked(View view) {
        // The friend row is reloaded first so the success callbacks adjust the latest flag. As
        // with the admin switch, the checked state is already the new one.
        targetFriend = DaoFactory.getInstance().getFriendDao().load(userData.getIm_id());
        if (!swAddBlack.isChecked()) {
            presenter.removeBlackList(userData.getIm_id());
        } else {
            presenter.addBlackList(userData.getIm_id());
        }
    }

    @OnClick(R2.id.rl_recommend)
    public void onRecommendClicked(View view) {
        // Parameters for the forwarding screen, which sends the target as a business-card message.
        // toChat is false.
        Map<String, Object> params = new HashMap<>();
        params.put("textMsg", "[个人名片]");
        params.put("msgType", ChatType.BUSINESS_CARD.type);
        params.put("toChat", false);
        params.put("imId", userData.getIm_id());
        params.put("nickname", userData.getNickname());
        Navigator.navigateWithParams("/chat/ChatTransmitMsg",params);
    }

    /**
     * no_speaking holds the mute end time in seconds. Scaled to milliseconds it is compared with
     * the current time, so 0 or any past time means not muted; for example, 1000 becomes 1000000
     * ms.
     */
    private void updateBanText(){
        long noSpeaking = targetMember.getNoSpeaking() * 1000L;
        boolean isBan = TimeUtils.currentTimeMillis() < noSpeaking;
        if(isBan){
            mTvIsBan.setText("已禁言");
        }else {
            mTvIsBan.setText("");
        }
    }

    /**设置禁言时间的弹窗*/
    private void showBanDurationDialog(){
        AppDialog dialog = new AppDialog(this, 4);
        dialog.init();
        // Only the display labels are built here; the chosen item is handled by
        // MuteDurationCallback.
        List<String> durations = new ArrayList<>();
        durations.add("禁言10分钟");
        durations.add("禁言1小时");
        durations.add("禁言12小时");
        durations.add("禁言1天");
        dialog.setItems(durations, new MuteDurationCallback(this));
        dialog.build();
        dialog.show();
    }

    /**
     * A single-item list whose choice is handled by CancelMuteCallback. onGroupBanClicked shows it
     * instead of the duration list while the member is muted.
     */
    private void showUnbanDialog(){
        AppDialog dialog = new AppDialog(this, 4);
        dialog.init();
        List<String> durations = new ArrayList<>();
        durations.add("解除禁言");
        dialog.setItems(durations, new CancelMuteCallback(this));
        dialog.build();
        dialog.show();
    }

    /**
     * 删除联系人
     */
    private void showDeleteContactDialog() {
        // Confirming runs KickMemberCallback. The local chat deletion the message mentions happens
        // in onDelContactSuc.
        AppDialog appDialog = new AppDialog(mContext);
        appDialog.setTitle("删除联系人").setMessage("将联系人“" + userData.getNickname() + "”删除，将同时删除与该联系人的聊天记录").setOnConfirmListener(new KickMemberCallback(this)).show();
    }

    private void showRemoveMemberDialog(){
        // Confirming runs InviteMemberCallback.
        AppDialog appDialog = new AppDialog(mContext);
        appDialog.setTitle("移除群聊").setMessage("确定将“" + userData.getNickname() + "”移除群聊").setOnConfirmListener(new InviteMemberCallback(this)).show();
    }


}

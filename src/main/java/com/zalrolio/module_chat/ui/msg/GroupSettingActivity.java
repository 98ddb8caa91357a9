/*
 * Shows and edits the settings of one group chat, keyed by the "groupId" extra, which also keys
 * the stored MyGroup row and the ChatSession row. loadData redraws the screen from local DAO rows
 * and decides from the user's own GroupMember row whether manager controls appear. Clicks open
 * dialogs, start other screens or call the presenter. The GroupInfoView callbacks write server
 * results back to the DAO, then either update single views or call loadData again. Event bus
 * actions trigger reloads, uploads, a quit or closing the screen, and several callbacks post
 * refresh events of their own.
 */
package com.zalrolio.module_chat.ui.msg;

import app.data.DaoFactory;

import app.util.AppUtils;
import app.util.EventBusUtils;
import app.util.ImageLoader2;
import app.util.Navigator;
import app.util.StringUtils;
import app.util.TimeUtils;
import app.util.ToastUtils;
import app.util.UserSession;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zalrolio.common.base.BaseMvpActivity;
import com.zalrolio.common.bean.Event;
import com.zalrolio.common.bean.GroupEventData;
import com.zalrolio.common.bean.GroupMemberBean;
import com.zalrolio.common.bean.ReqUpdateGroup;
import com.zalrolio.common.bean.RespGroup;
import com.zalrolio.common.bean.RespGroupMembers;
import com.zalrolio.common.bean.RespGroupRole;
import com.zalrolio.common.bean.RespNotice;
import com.zalrolio.common.bean.RespNull;
import com.zalrolio.common.dao.bean.ChatSession;
import com.zalrolio.common.dao.bean.GroupMember;
import com.zalrolio.common.dao.bean.MyGroup;
import com.zalrolio.common.utils.helper.GroupMemberHelper;
import com.zalrolio.common.widget.adapter.BaseRecyclerAdapter;
import com.zalrolio.common.widget.dialog.AppDialog;
import com.zalrolio.module_chat.R;
import com.zalrolio.module_chat.ui.msg.dialog.GroupNameDialog;
import com.zalrolio.module_chat.ui.msg.dialog.GroupNoticeDialog;
import com.zalrolio.module_chat.ui.msg.dialog.GroupQrDialog;
import com.zalrolio.module_chat.ui.msg.dialog.NoticeLookDialog;
import com.zalrolio.module_chat.ui.msg.group.GroupInfoPresenter;
import com.zalrolio.module_chat.ui.msg.group.contract.GroupInfoView;
import com.zalrolio.module_chat.ui.report.ReportSelActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Group settings screen. Which controls are shown depends on whether the current user is a group
 * manager, and the view is rebuilt from local storage by loadData after each server reply or bus
 * event.
 */
public class GroupSettingActivity extends BaseMvpActivity<GroupInfoPresenter> implements GroupInfoView {
    /**
     * onActivityResult checks these codes. Code 1 reads one path from the "result" string extra,
     * and code 2 reads a list of paths from the same extra.
     */
    static int singleImageRequestCode =1;
    static int multiImageRequestCode = 2;
    @BindView(R.id.iv_group_head)
     ImageView mIvGroupHead;
    @BindView(R.id.crv_layer)
     View mCrvLayer;
    @BindView(R.id.rv_member_head)
     RecyclerView mRvMemberHead;
    @BindView(R.id.iv_delMember)
     ImageView mIvDelMember;
    @BindView(R.id.iv_addMember)
     ImageView mIvAddMember;
    @BindView(R.id.tv_group_name)
     TextView mTvGroupName;
    @BindView(R.id.rl_groupManage)
    RelativeLayout mRlGroupManage;
    @BindView(R.id.tv_notice)
    TextView mTvNotice;
    @BindView(R.id.tv_group_nickname)
    TextView mTvGroupNickname;
    @BindView(R.id.iv_msg_stick)
    Switch mSwMsgStick;
    @BindView(R.id.tv_member_count)
    TextView mTvMemberCount;
    @BindView(R.id.iv_camera)
    ImageView mIvIconCamera;

    /**
     * Used as the key for the MyGroup row, the ChatSession row and every presenter call, so the
     * group id and the session id are the same value here.
     */
    Long groupId;
    /**
     * Re-read from the DAO on every loadData. Callbacks change this object and then save it, so
     * unsaved edits on it last only until the next redraw.
     */
    MyGroup group;
    /**
     * A null result from GroupMemberHelper means the user is not stored as a member, and loadData
     * then closes the screen.
     */
    GroupMember selfMember;
     /**
      * Filled by refreshMemberHeads with the sorted stored members. The member count and the
      * combined avatar both read this list.
      */
     List<GroupMember> members;
    ChatSession session;
    /**
     * Created only while the user is a manager. onNoticeClicked opens it only when isManager is
     * true, so non-managers never reach it.
     */
    GroupNoticeDialog noticeEditor;
    NoticeLookDialog noticeViewer;
    GroupNameDialog textEditor;
     GroupQrDialog qrCodeHelper;
    @BindView(R.id.sw_msg_disturb)
    Switch swMsgDisturb;
     BaseRecyclerAdapter<GroupMember> memberHeadAdapter;
    /**
     * Set only in getGroupSuc. getGroupMemberSuc reads the group id from it, so that callback
     * depends on getGroupSuc having run first.
     */
    RespGroup groupResp;
    /**
     * Stays null until onGetNoticeSuc or onSetNoticeSuc fills it. onNoticeClicked treats null as
     * "no notice".
     */
    RespNotice.NoticeBean noticeBean;
    /**
     * Both confirmation dialogs are built on first use and then kept and shown again, so their
     * texts and listeners are set once.
     */
    AppDialog clearChatDialog;
    AppDialog quitGroupDialog;
    //是否为群管理
      boolean isManager =false;
    @OnClick(R.id.iv_back)
    void onBackClicked() {
        finish();
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // The default of 0L stands for a missing "groupId" extra. It is read before the base class
        // draws the screen, which loadData does from the group's stored rows.
        groupId = getIntent().getLongExtra("groupId", 0L);
        super.onCreate(savedInstanceState);
        if (groupId == 0L) {
            finish();
        }
        // These requests are made after the first draw, which used only stored rows.
        presenter.loadGroupNotice(groupId);
        presenter.loadGroupRoles(groupId);
    }

    /**
     * Rebuilds the screen from storage in a fixed order. The group and own member are read first.
     * isManager is set before refreshMemberHeads because the number of heads shown depends on it.
     * The views are filled after that. It runs from initView, from the role, member and group
     * callbacks, and for several bus actions.
     */
    @SuppressLint("DefaultLocale") private void loadData() {
        group = DaoFactory.getInstance().getMyGroupDao().queryById(groupId);
        selfMember = GroupMemberHelper.getGroupMember(groupId, UserSession.getImUserId(this));
        // finish() alone would not stop this method, so the return prevents reading fields of a
        // missing member.
        if (selfMember == null) {
            finish();
            return;
        }
        session = DaoFactory.getInstance().getChatSessionDao().queryById(groupId);
        isManager = GroupMemberHelper.isManager(selfMember);
        refreshMemberHeads();
        // The add icon shows when the group allows invites or the user manages it. For example,
        // canInvite 0 for a plain member hides it, and canInvite 1 shows it for everyone.
        if (group.getCanInvite() == 1 || isManager) {
            mIvAddMember.setVisibility(View.VISIBLE);
        } else {
            mIvAddMember.setVisibility(View.GONE);
        }
        // The name, notice-viewer and QR dialogs are created anew on each redraw, so each holds
        // the current activity state.
        textEditor = new GroupNameDialog(this);
        noticeViewer = new NoticeLookDialog(this);
        qrCodeHelper = new GroupQrDialog(this);
        if (isManager) {
            mIvDelMember.setVisibility(View.VISIBLE);
            mRlGroupManage.setVisibility(View.VISIBLE);
            mCrvLayer.setVisibility(View.VISIBLE);
            mIvIconCamera.setVisibility(View.VISIBLE);
            // A disabled TextView does not deliver clicks, so the enabled flag decides whether
            // onGroupNameClicked can open the name editor. The edit icon marks that state.
            mTvGroupName.setCompoundDrawablesWithIntrinsicBounds(null, null, mContext.getResources().getDrawable(R.drawable.ic_info_edit), null);
            mTvGroupName.setEnabled(true);
            noticeEditor = new GroupNoticeDialog(this);
        } else {
            mIvDelMember.setVisibility(View.GONE);
            mRlGroupManage.setVisibility(View.GONE);
            mCrvLayer.setVisibility(View.GONE);
            mIvIconCamera.setVisibility(View.GONE);
            // Clearing the compound drawables removes the edit icon set in the manager branch.
            mTvGroupName.setCompoundDrawables(null, null, null, null);
            mTvGroupName.setEnabled(false);

        }
        mTvGroupName.setText(group.getTitle());
        // Shows the stored notice as "群公告：<text>" (group notice). When the notice is empty, it
        // shows "暂无" (none yet).
        mTvNotice.setText(String.format("群公告：%s", StringUtils.isEmpty(group.getNotice()) ? "暂无" : group.getNotice()));
        // The count comes from the stored member list, not from group.getAmount. Seven stored
        // members show "共7人" (7 people in total).
        mTvMemberCount.setText(String.format("共%d人", members.size()));
        mTvGroupNickname.setText(selfMember.getShowName());
        //获取缓存里面的信息
        ChatSession session = DaoFactory.getInstance().getChatSessionDao().queryById(groupId);
        if (session != null) {
            // A non-null pin time means pinned. This matches sessionSettingSuc, which stores null
            // to unpin.
            mSwMsgStick.setChecked(session.getSetTopTime() == null ? false : true);
            swMsgDisturb.setChecked(session.getIsDisturb());
        }
        // Without a stored head, a combined avatar is built from the member list at size 90.
        // Otherwise the stored head is read as a path relative to the app files directory.
        if (StringUtils.isEmpty(group.getGroupHead())) {
            GroupMemberHelper.showCombinedAvatar(members, mContext, mIvGroupHead, 90);
        }else {
            ImageLoader2.loadHeadImage(mIvGroupHead,AppUtils.getFilesDirPath()+group.getGroupHead());
        }

    }

    /**
     * Uses the shared confirmation layout. By view id, "delelte_btn" is relabeled "清空聊天记录" (clear
     * chat history) and gets ClearChatClickListener2. "cancel_btn" gets
     * GroupSettingBackClickListener. The local variable names are the reverse of these ids.
     */
    private void showClearChatDialog() {
        if (clearChatDialog != null) {
            clearChatDialog.showDialog();
            return;
        }
        View customView = View.inflate(this, R.layout.chat_delete_message_dialog, null);
        clearChatDialog = new AppDialog(this, 4).setCustomView(customView);
        TextView mTvTitle = (TextView) customView.findViewById(R.id.content_tv);
        TextView mBtSure = (TextView) customView.findViewById(R.id.cancel_btn);
        TextView mBtCancel = (TextView) customView.findViewById(R.id.delelte_btn);
        mBtCancel.setText("清空聊天记录");
        mTvTitle.setText("确定清空该聊天记录吗？");
        mBtSure.setOnClickListener(new GroupSettingBackClickListener(this));

        mBtCancel.setOnClickListener(new ClearChatClickListener2(this));
        clearChatDialog.showDialog();
    }

    /**
     * Same layout as the clear-chat dialog. The "delelte_btn" view reads "删除并退出" (delete and quit)
     * and gets SetOwnerClickListener. The title says that quitting does not notify members and
     * stops group messages.
     */
    private void showQuitGroupDialog() {
        if (quitGroupDialog != null) {
            quitGroupDialog.showDialog();
            return;
        }
        View customView = View.inflate(this, R.layout.chat_delete_message_dialog, null);
        quitGroupDialog = new AppDialog(this, 4).setCustomView(customView);
        TextView mTvTitle = (TextView) customView.findViewById(R.id.content_tv);
        TextView mBtSure = (TextView) customView.findViewById(R.id.cancel_btn);
        TextView mBtCancel = (TextView) customView.findViewById(R.id.delelte_btn);
        mBtCancel.setText("删除并退出");
        mTvTitle.setText("退出后不会通知群成员，且不再接受此群消息");
        mBtSure.setOnClickListener(new GroupSettingDismissClickListener(this));
        mBtCancel.setOnClickListener(new SetOwnerClickListener(this));

        quitGroupDialog.showDialog();
    }

    @OnClick({R.id.rl_groupManage})
    void onGroupManageClicked() {
        Intent intent = new Intent(this, GroupManagerActivity.class);
        intent.putExtra("groupId", groupId);
        // The request code 0x0101 (257) is neither 1 nor 2, so onActivityResult takes no action
        // for this result.
        startActivityForResult(intent, 0x0101);
    }

    @OnClick(R.id.rl_singleChatContainer)
    void onLookMembersClicked() {
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("groupId", groupId);
        params.put("actionType", "lookMember");
        // The member list, delete and add actions all open the same route. Only the "actionType"
        // value differs, and groupId is passed as a Long.
        Navigator.navigateWithParams("/contact/SelectContact", params);
    }

    @OnClick({R.id.iv_delMember})
    void onDelMemberClicked() {
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("groupId", groupId);
        params.put("actionType", "delMember");
        Navigator.navigateWithParams("/contact/SelectContact", params);
    }

    @OnClick(R.id.tv_del_group)
    void onDelGroupClicked() {
        showQuitGroupDialog();
    }

    @OnClick({R.id.iv_addMember})
    void onAddMemberClicked() {
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("groupId", groupId);
        params.put("actionType", "addMember");
        Navigator.navigateWithParams("/contact/SelectContact", params);
    }

    @OnClick({R.id.tv_group_name})
    void onGroupNameClicked() {
        // The same GroupNameDialog serves both the group name (shown with 1) and the user's own
        // group nickname (shown with 2 in onSetNicknameClicked).
        textEditor.show(group.getTitle(), 1, new GroupNameChangeListener(this));
    }

    @OnClick({R.id.rl_setNickname})
    void onSetNicknameClicked() {
        textEditor.show(selfMember.getMemo(), 2, new GroupMemoChangeListener(this));
    }

    @OnClick(R.id.tv_notice)
    void onNoticeClicked() {
        // Managers always get the editor, which starts from "" when no notice has loaded.
        // Non-managers get the viewer only for a loaded, non-empty notice, and otherwise nothing
        // opens.
        if (isManager) {
            final String notice = noticeBean == null ? "" : noticeBean.getNotice();
            // The notice shown in the editor is also passed to the listener, so the listener
            // receives the old text along with the dialog result.
            noticeEditor.show(notice, new GroupNameChangeListener2(this, notice));
        } else if (noticeBean != null && !StringUtils.isEmpty(noticeBean.getNotice())) {
            noticeViewer.show(noticeBean, groupId);
        }
    }

    @OnClick(R.id.tv_qr_code)
    void onQrCodeClicked() {
        qrCodeHelper.show(group);
    }

    @OnClick(R.id.tv_report)
    void onReportClicked() {
        Intent intent = new Intent(this, ReportSelActivity.class);
        // report_type 1 is the value sent from this group screen to the report picker.
        intent.putExtra("report_type", 1);
        startActivity(intent);
    }

    @OnClick(R.id.rl_chatBackGround)
    void onSelChatBgClicked() {
        Map<String, Object> params = new HashMap<String, Object>();
        // The chat background screen gets the group id as its sessionId, following the same id
        // rule as the ChatSession lookups.
        params.put("sessionId", groupId);
        Navigator.navigateWithParams("/user/ChatBgActivity", params);
    }

    @OnClick({R.id.crv_layer, R.id.iv_group_head})
    void onSelImageClicked() {
        // Managers get a bottom sheet with take photo, choose from album and view avatar, plus a
        // cancel item, and GroupAvatarPickerListener handles the choice. Non-managers can only
        // preview the stored head.
        if (isManager) {
            AppDialog bottomDialog = new AppDialog(this, 4);
            bottomDialog.setBottomStyle();
            List<String> strings = new ArrayList<>();
            strings.add("拍照");
            strings.add("从相册选取");
            strings.add("查看头像");
            bottomDialog.setItems(strings, new GroupAvatarPickerListener(this));
            bottomDialog.addCancelItem();
            bottomDialog.showDialog();
        } else {
            if (group!=null){
                ImageLoader2.previewImage(this,group.getGroupHead());
            }
        }
    }

    @OnClick({R.id.view})
    public void onViewClicked() {
        showClearChatDialog();
    }

    @OnClick(R.id.savemessage_view)
    public void onSearchViewClicked() {
        Intent intent = new Intent(this, LocalMsgSearchActivity.class);
        intent.putExtra("sessionId", groupId);
        // "GROUP" tells the search screen that the session id belongs to a group chat.
        intent.putExtra("sessionType", "GROUP");
        startActivity(intent);
    }

    @OnClick({R.id.sw_msg_disturb})
    public void onMsgDisturbClicked(View view) {
        // The Switch has already toggled when the click arrives, so isChecked is the new state,
        // sent as 1 or 0. The stored session changes only in sessionSettingSuc.
        boolean isDisturb = ((Switch) view).isChecked();
        presenter.setSessionSetting(groupId, "mute", isDisturb ? 1L : 0L);
    }

    @OnClick(R.id.iv_msg_stick)
    public void onMsgStickClicked(View view) {
        // The variable is named isDisturb but holds the new pin state, sent under "top".
        boolean isDisturb = ((Switch) view).isChecked();
        presenter.setSessionSetting(groupId, "top", isDisturb ? 1L : 0L);
    }

    @Override
    public void sessionSettingSuc(String setType, long setStatus) {
        ToastUtils.showSuccessToast("已设置");
        if ("top".equals(setType)) {
            // The pin time is the current time when pinned and null when unpinned. loadData reads
            // null as unpinned.
            Long topTime = setStatus == 1 ? Long.valueOf(TimeUtils.currentTimeMillis()) : null;
            ChatSession session = DaoFactory.getInstance().getChatSessionDao().queryById(groupId);
            if (session != null) {
                session.setSetTopTime(topTime);
                DaoFactory.getInstance().getChatSessionDao().update(session);
                EventBusUtils.postEvent(new Event("EVENT_REFRESH_SESSION_MESSAGE"));
            }
        } else if ("mute".equals(setType)) {
            ChatSession session = DaoFactory.getInstance().getChatSessionDao().queryById(groupId);
            if (session != null) {
                // A status of 1 mutes the chat. Any other value, including 0, unmutes it.
                session.setIsDisturb(setStatus == 1 ? true : false);
                DaoFactory.getInstance().getChatSessionDao().update(session);
                EventBusUtils.postEvent(new Event("EVENT_REFRESH_SESSION_MESSAGE"));
            }
        }
    }

    private void initMemberList() {
        // A horizontal strip whose adapter starts empty. refreshMemberHeads fills it after
        // loadData has worked out the manager flag.
        mRvMemberHead.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
        memberHeadAdapter = new GroupMemberAdapter(this, mContext, R.layout.item_group_member_setting, new ArrayList<>());
        mRvMemberHead.setAdapter(memberHeadAdapter);
    }

    private void refreshMemberHeads() {
        members = GroupMemberHelper.listSortedMembers(groupId);
        // Managers see at most 4 heads and others at most 5. With 7 members a manager sees the
        // first 4 and a member sees the first 5. With 3 members both see all 3. subList returns a
        // view of members, not a copy.
        List<GroupMember> heads = isManager ? (members.size() > 4 ? members.subList(0, 4) : members) : (members.size() > 5 ? members.subList(0, 5) : members);
        memberHeadAdapter.replaceData(heads);
    }



    @Override
    public void onGetNoticeSuc(RespNotice resp) {
        // The loaded notice and its update time are cached in MyGroup, so loadData can show them
        // later.
        this.noticeBean = resp.getNotice();
        // The label uses the server reply directly, so it updates without a full redraw.
        mTvNotice.setText(String.format("群公告：%s", StringUtils.isEmpty(noticeBean.getNotice()) ? "暂无" : noticeBean.getNotice()));
        group.setNotice(noticeBean.getNotice());
        group.setNoticeTime(noticeBean.getUpdated_at());
        DaoFactory.getInstance().getMyGroupDao().update(group);
    }

    @Override
    public void onSetNoticeSuc(String newContent) {
        ToastUtils.showSuccessToast("群公告设置成功");
        mTvNotice.setText(String.format("群公告：%s", StringUtils.isEmpty(newContent) ? "暂无" : newContent));
        if (noticeBean == null) {
            noticeBean = new RespNotice.NoticeBean();
        }
        noticeBean.setModify_by(UserSession.getImUserId(this));
        noticeBean.setNotice(newContent);
        noticeBean.setUpdated_at(TimeUtils.currentTimeMillis());
        group.setNotice(newContent);
        group.setNoticeTime(TimeUtils.currentTimeMillis());
        DaoFactory.getInstance().getMyGroupDao().update(group);
    }

    @Override
    public void onQuitGroupSuc() {
        // The group id goes to GroupMemberHelper.dissolveGroup before the screen closes, so
        // nothing is redrawn afterwards.
        GroupMemberHelper.dissolveGroup(groupId);
        finish();
    }

    @Override
    public void onSetGroupNickName(String newNickName) {
        ToastUtils.showSuccessToast("修改成功");
        selfMember.setMemo(newNickName);
        DaoFactory.getInstance().getGroupMemberDao().update(selfMember);
        mTvGroupNickname.setText(selfMember.getShowName());
        EventBusUtils.postEvent(new Event("EVENT_UPDATE_GROUP_NICKNAME"));
        refreshMemberHeads();
    }

    public void onDeleteGroupSuc() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.chat_activity_group_setting;
    }

    @Override
    protected void initView() {
        // Order matters: loadData fills the adapter created here.
        initMemberList();
        loadData();
    }

    @Override
    protected boolean isEventBusEnabled() {
        return true;
    }

    @Override
    public void onEventBus(Event event) {
        super.onEventBus(event);
        if (TextUtils.equals(event.getAction(), "EVENT_GROUP_MEMBER_UPDATE")) {
            presenter.loadGroup(groupId);
        }else if (TextUtils.equals(event.getAction(), "EVENT_GROUP_AVATAR_UPLOAD")) {
            // The event data must be a String file path, because the cast fails for any other
            // type.
            String path = (String) event.getData();
            File file = new File(path);
            presenter.uploadGroupFile(file);
        }else if (TextUtils.equals(event.getAction(), "EVENT_GROUP_MANAGER_UPDATE")) {
            presenter.loadGroupRoles(groupId);
        }else if (TextUtils.equals(event.getAction(), "EVENT_GROUP_ROLE_UPDATE")) {
           //修改群人群角色的通知
            loadData();
        }else if (TextUtils.equals(event.getAction(), "EVENT_UPDATE_GROUP_MEMBER_INFO")) {
            loadData();
        }else if (TextUtils.equals(event.getAction(), "EVENT_UPDATE_GROUP_SETTING")) {
            loadData();
        }else if (TextUtils.equals(event.getAction(), "EVENT_GROUP_REMOVE")) {
            finish();
        }else if (TextUtils.equals(event.getAction(), "EVENT_GROUP_OWNER_DELETE")) {
            // The owner chose "删除并退出" and has handed the group over: quitGroup now takes the
            // user out of the group.
            presenter.quitGroup(groupId);
        }else if (TextUtils.equals(event.getAction(), "EVENT_RED_PACKET_CHAT_MESSAGE")) {
            finish();
        }
    }



    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected GroupInfoPresenter createPresenter() {
        return new GroupInfoPresenter();
    }

    @Override
    public void updateGroupInfoSuc(ReqUpdateGroup reqUpdateGroup) {
        if (!StringUtils.isEmpty(reqUpdateGroup.getName())){
            //名称修改成功的通知
            ToastUtils.showSuccessToast("修改成功");
            group.setTitle(reqUpdateGroup.getName());
            mTvGroupName.setText(reqUpdateGroup.getName());
            // The session title is kept equal to the group name so the chat list shows the new
            // name.
            ChatSession session=     DaoFactory.getInstance().getChatSessionDao().queryById(groupId);
            if (session!=null){
                session.setTitle(reqUpdateGroup.getName());
                DaoFactory.getInstance().getChatSessionDao().update(session);
            }
            EventBusUtils.postEvent(new Event("EVENT_REFRESH_SESSION_MESSAGE"));
            // The name event carries "name(amount)". For example, "Team" with a stored amount of
            // 12 gives "Team(12)".
            EventBusUtils.postEvent(new Event("EVENT_GROUP_NAME_UPDATE", new GroupEventData(groupId, reqUpdateGroup.getName() + "(" + group.getAmount() + ")")));

        }
        if (!StringUtils.isEmpty(reqUpdateGroup.getNotice())){
            ToastUtils.showSuccessToast("修改成功");
            group.setNotice(reqUpdateGroup.getNotice());
            mTvNotice.setText(String.format("群公告：%s", StringUtils.isEmpty(reqUpdateGroup.getNotice()) ? "暂无" : reqUpdateGroup.getNotice()));
        }
        if (!StringUtils.isEmpty(reqUpdateGroup.getAvatar())){
            ToastUtils.showSuccessToast("上传成功");
            group.setGroupHead(reqUpdateGroup.getAvatar());
            // The returned avatar is a path relative to the files directory, as in loadData.
            ImageLoader2.loadHeadImage(mIvGroupHead, AppUtils.getFilesDirPath()+group.getGroupHead());
            EventBusUtils.postEvent(new Event("EVENT_REFRESH_SESSION_MESSAGE"));
        }
        DaoFactory.getInstance().getMyGroupDao().update(group);
    }

    @Override
    public void onUploadFileSuc(String file) {
        MyGroup group1 = DaoFactory.getInstance().getMyGroupDao().queryById(groupId);
        group1.setGroupHead(file);
        DaoFactory.getInstance().getMyGroupDao().update(group1);
        ReqUpdateGroup reqUpdateGroup = new ReqUpdateGroup();
        reqUpdateGroup.setAvatar(file);
        presenter.updateGroupInfo(reqUpdateGroup, String.valueOf(groupId));
    }

    public void addGroupMemberSuc(RespNull null1) {
        ToastUtils.showSuccessToast("群成员添加成功");
    }

    public void getGroupMemberSuc(RespGroupMembers groupMembers) {
        // Sets the group amount to the number of returned members and saves one GroupMember row
        // per entry, using the group id from groupResp. For example, 3 returned members set the
        // amount to 3 and save three rows. loadData then redraws from these rows.
        List<GroupMemberBean> messageBeanList = groupMembers.getMembers();
        MyGroup group1 = DaoFactory.getInstance().getMyGroupDao().queryById(Long.valueOf(groupResp.getGroup_id()));
        group1.setAmount(groupMembers.getMembers().size());
        DaoFactory.getInstance().getMyGroupDao().update(group1);
        for (int i = 0; i < messageBeanList.size(); i++) {
            GroupMemberBean groupBean = messageBeanList.get(i);
            GroupMember member = new GroupMember();
            member.setGroupId(groupResp.getGroup_id());
            member.setImid(groupBean.getIm_id());
            member.setNickName(groupBean.getNickname());
            member.setMemo(groupBean.getGroup_nickname());
            member.setAvatar(groupBean.getAvatar());
            DaoFactory.getInstance().getGroupMemberDao().save(member);
        }
        loadData();
    }

    @Override
    public void getGroupRoleSuc(RespGroupRole respGroupRole) {
        List<RespGroupRole.RolesBean> list = respGroupRole.getRoles();
        for (RespGroupRole.RolesBean bean : list) {
            GroupMember groupMember = GroupMemberHelper.getGroupMember(groupId, bean.getIm_id());
            if (groupMember != null) {
                groupMember.setRole(bean.getRole());
                DaoFactory.getInstance().getGroupMemberDao().update(groupMember);
            }
        }
        loadData();
    }

    @Override
    public void getGroupSuc(RespGroup resp) {
        Log.d("test001", "getGroupSuc-------------" + resp.getAvatar());
        this.groupResp = resp;
        MyGroup group1 = DaoFactory.getInstance().getMyGroupDao().queryById(Long.valueOf(groupResp.getGroup_id()));
        // The creator id is written as both creator and owner.
        group1.setCreatorId(resp.getCreator_id());
        group1.setTitle(resp.getName());
        group1.setOwnerId(resp.getCreator_id());
        group1.setGroupHead(resp.getAvatar());
        // The group is saved before loadData, so the redraw reads the new title and head.
        DaoFactory.getInstance().getMyGroupDao().save(group1);
        loadData();
        // The name event uses the stored amount, which getGroupMemberSuc keeps in line with the
        // member count.
        EventBusUtils.postEvent(new Event("EVENT_GROUP_NAME_UPDATE", new GroupEventData(groupId, group1.getTitle() + "(" + group1.getAmount() + ")")));
        EventBusUtils.postEvent(new Event("EVENT_REFRESH_SESSION_MESSAGE"));


    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode==singleImageRequestCode){
            if (resultCode == Activity.RESULT_OK && data != null) {
                String path = data.getStringExtra("result");
                Log.d("test001","path=============="+path);
                File file = new File(path);
                //解析返回结果
                presenter.uploadGroupFile(file);
            }
        }else if(requestCode==multiImageRequestCode){
            if (resultCode == Activity.RESULT_OK&& data!=null) {
                List<String> list = data.getStringArrayListExtra("result");
                Log.d("test001","select-path=============="+ list.get(0));
                // Only the first path of a multi-pick is uploaded. Picking three images uploads
                // list.get(0) alone.
                File file = new File(list.get(0));
                presenter.uploadGroupFile(file);
            }
        }

    }
}

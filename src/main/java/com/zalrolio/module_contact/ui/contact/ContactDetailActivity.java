/*
 * Shows another user's profile, reached with a user id and optionally a group id, and runs the
 * add-friend and accept-friend flows from it. On create, handleIntentExtras reads the extras and
 * checks local friend, request and group-member tables to set up the page, then asks the presenter
 * for the user. Presenter callbacks such as getUserSuc, getGroupMemberSuc, getPrivacySuc and
 * createContactSuc fill the views and bring the local friend, request, group-member and
 * card-message records up to date, posting bus events. Sends go through the shared messageSender,
 * whose retryCount and lastSentTime are cleared by the reply event in onEventBus.
 */
package com.zalrolio.module_contact.ui.contact;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.fastjson.JSON;
import com.zalrolio.common.base.BaseMvpActivity;
import com.zalrolio.common.bean.Event;
import com.zalrolio.common.bean.PrivacySetting;
import com.zalrolio.common.bean.RespAddFriend;
import com.zalrolio.common.bean.RespFriendReq;
import com.zalrolio.common.bean.RespGroupMember;
import com.zalrolio.common.bean.RespUserBean;
import com.zalrolio.common.bean.RespUserDetail;
import com.zalrolio.common.bean.UserCard;
import com.zalrolio.common.dao.bean.ChatMessage;
import com.zalrolio.common.dao.bean.Friend;
import com.zalrolio.common.dao.bean.FriendReq;
import com.zalrolio.common.dao.bean.GroupMember;
import com.zalrolio.common.imsdk.WsConnManager;
import com.zalrolio.common.utils.helper.ChatHelper;
import com.zalrolio.common.utils.helper.FriendHelper;
import com.zalrolio.common.utils.helper.GroupMemberHelper;
import com.zalrolio.common.utils.helper.heartbeat.RequestTimer;
import com.zalrolio.common.widget.dialog.AppDialog;
import com.zalrolio.module_contact.R;
import com.zalrolio.module_contact.R2;
import com.zalrolio.module_contact.ui.contact.manage.UserContactPresenter;
import com.zalrolio.module_contact.ui.contact.manage.contract.ContactView;
import com.netease.nim.avchatkit.common.log.LogUtil;

import app.data.DaoFactory;
import app.data.dao.BaseDao;
import app.util.EventBusUtils;
import app.util.ImageLoader2;
import app.util.KeyboardUtils;
import app.util.Navigator;
import app.util.PhoneFormatter;
import app.util.StringUtils;
import app.util.SysConfigStore;
import app.util.TimeUtils;
import app.util.ToastUtils;
import app.util.UserSession;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Description:好友资料
 */
@Route(path = "/contact/ContactDetail")
public class ContactDetailActivity extends BaseMvpActivity<UserContactPresenter> implements ContactView {

    @BindView(R2.id.iv_bg_head)
    ImageView mIvBgHead;
    @BindView(R2.id.iv_head)
    ImageView mIvHead;
    @BindView(R2.id.tv_account)
    TextView mTvAccount;
    @BindView(R2.id.tv_account_id)
    TextView mTvAccountId;
    @BindView(R2.id.tv_remark)
    TextView mTvRemark;
    @BindView(R2.id.tv_nickname)
    TextView mTvNickName;
    @BindView(R2.id.fl_add_friend)
    FrameLayout mFlAddFriend;
    @BindView(R2.id.fl_chat)
    FrameLayout mFlChat;
    @BindView(R2.id.ll_add_friend_msg)
    LinearLayout mLlAddFriendMsg;
    @BindView(R2.id.tv_req_msg)
    TextView mTvReqMsg;
    @BindView(R2.id.tv_add_by)
    TextView mTvAddBy;
    @BindView(R2.id.rl_friend_info)
    RelativeLayout mRlFriendInfo;
    @BindView(R2.id.iv_info_more)
    ImageView mIvInfoMore;
    @BindView(R2.id.tv_value_desc_g)
    TextView mTvUserDesc;
    @BindView(R2.id.tv_value_phone_g)
    TextView mTvUserPhone;
    @BindView(R2.id.tv_value_area_g)
    TextView mTvUserArea;
    @BindView(R2.id.tv_value_source_g)
    TextView mTvUserSource;
    @BindView(R2.id.iv_more)
    ImageView mIvMore;
    @BindView(R2.id.rl_group_info)
    RelativeLayout mRlGroupInfo;
    @BindView(R2.id.tv_value_speak_g)
    TextView mTvSpeakGroupTime;
    @BindView(R2.id.tv_value_time_g)
    TextView mTvAddGroupTime;
    @BindView(R2.id.fl_info_more)
    FrameLayout mFlInfoMore;
    @BindView(R2.id.fl_agree_friend)
    FrameLayout mFlAgreeFriend;
    @BindView(R2.id.tv_title_source_g)
    TextView mTvTitleSource;

    /**
     * Greeting box of the add-friend dialog; assigned only when showAddFriendDialog first builds
     * the dialog, and reused when the dialog is shown again.
     */
    EditText chatMsgInput;

    /**
     * Both ids come from intent extras and read 0 when absent; groupId is also reset to 0 when the
     * user has no local member record in that group, which turns off all group-only behaviour.
     */
    long userId;
    long groupId;

    /**
     * Server profile assigned in getUserSuc; most click and event handlers read it without a null
     * check, so they expect that callback to have run.
     */
    RespUserBean contact;
    /**
     * Locally stored request for userId, loaded only when the user is not yet a friend;
     * getFriendReqSuc relabels the source only while this is non-null.
     */
    FriendReq friendReq;

    /**
     * isContact is true once the user is a friend, and canAgree when a request from them is
     * waiting; updateAddButtons picks the bottom buttons from both.
     */
    boolean isContact;
    boolean canAgree;
    /**
     * Holds the send state: retryCount 1 marks a pending verification request from
     * sendVerifyRequest, 2 an agree or added notice from createContactSuc, and 0 nothing pending;
     * lastSentTime is embedded in the sent JSON.
     */
    RequestTimer messageSender;
    AppDialog addFriendDialog;

    /**
     * Source of the contact; taken from the intent, else from the stored request's addBy, else
     * from the server's add_by, each step only while the value is still empty.
     */
    String addType;
    /**
     * Card chat message that opened this page; read only when addType is "card", and 0 otherwise.
     */
    long msgId;
    /**
     * Starts at 1 so the add dialog opens; getPrivacySuc with type 1 overwrites it, and a value of
     * 0 shows the share-card tips instead.
     */
    private int shareCardSetting = 1;
    /**
     * Greeting attached to outgoing requests and copied onto every FriendReq and request JSON
     * built here.
     */
    String requestMessage;

    /**
     * Used after a friendship is made, so only the chat button stays.
     */
    private void showChatOnly() {
        mFlAddFriend.setVisibility(View.GONE);
        mFlAgreeFriend.setVisibility(View.GONE);
        mFlChat.setVisibility(View.VISIBLE);
    }

    /**
     * The title prefers the friend remark over the display name, and the same name feeds the
     * avatar placeholder. The avatar is the file server address with the relative path appended,
     * loaded into both header images. The signature row is hidden when empty, and updateAddButtons
     * runs last using the isContact and canAgree values set in handleIntentExtras.
     */
    private void bindUserInfo() {
        if (contact != null) {
            String nickName = getDisplayName();
            mTvAccount.setText(GroupMemberHelper.firstNonEmpty(contact.getFriend_nickname(), nickName));
            mTvNickName.setText(String.format(getResources().getString(R.string.contact_info_nickname), nickName));
            String id = UserSession.lastNonEmpty(contact.getAccount(), contact.getAccount_alias());
            mTvAccountId.setText(id);
            String avatar = SysConfigStore.getFileServerAddr(mContext) + contact.getAvatar();
            ImageLoader2.loadImageWithAppTransform(mIvBgHead, avatar);
            ImageLoader2.loadAvatar(mIvHead, avatar, GroupMemberHelper.firstNonEmpty(contact.getFriend_nickname(), nickName));
            if (!StringUtils.isEmpty(contact.getSignature())) {
                mTvRemark.setVisibility(View.VISIBLE);
                mTvRemark.setText(contact.getSignature());
            } else {
                mTvRemark.setVisibility(View.GONE);
            }
            updateAddButtons();
        }
    }

    /**
     * Falls back to the phone when the nickname is empty, so a contact with nickname "" shows its
     * phone number.
     */
    private String getDisplayName() {
        return StringUtils.isEmpty(contact.getNickname()) ? contact.getPhone() : contact.getNickname();
    }

    /**
     * Runs once from onCreate. It decides group, friend and request state from local data before
     * any network result arrives, then always requests the user profile; the share-card privacy
     * check is requested only for card entries.
     */
    private void handleIntentExtras() {
        userId = getIntent().getLongExtra("userId", 0);
        groupId = getIntent().getLongExtra("groupId", 0);
        addType = getIntent().getStringExtra("addType");
        if ("card".equals(addType)) {
            msgId = getIntent().getLongExtra("msgId", 0);
        }
        Log.d("test001", "handleExtra------addType----" + addType);
        // Opening one's own id redirects to the own-profile page, and the return skips every
        // presenter call; userId 0 never matches.
        if (userId != 0 && UserSession.getImUserId(this) == userId) {
            Navigator.navigate("/user/UserDetailActivity");
            finish();
            return;
        }

        // A stale group id (no local member) is cleared so getUserSuc will not fetch group member
        // data.
        if (groupId != 0) {
            GroupMember member = GroupMemberHelper.getGroupMember(groupId, userId);
            if (member == null) {
                groupId = 0;
            } else {
                mRlGroupInfo.setVisibility(View.VISIBLE);
            }
        }

        isContact = FriendHelper.isFriend(userId);
        if (isContact) {
            canAgree = false;
            mIvInfoMore.setVisibility(View.VISIBLE);
        } else {
            // The group-settings icon stays only for friends or for members of a valid group.
            if (groupId == 0) {
                mIvMore.setVisibility(View.GONE);
            }
            canAgree = FriendHelper.hasReceivedRequest(userId);
            friendReq = DaoFactory.getInstance().getFriendReqDao().load2(userId);
            if (friendReq != null) {
                // A caller-supplied addType wins; the stored request only fills an empty one.
                if (StringUtils.isEmpty(addType)) {
                    addType = friendReq.getAddBy();
                }
                // "request" means this user sent it, so the line is prefixed with "我"; "receive"
                // means the other side sent it and uses their nickname; any other status leaves
                // the request panel untouched.
                if ("request".equals(friendReq.getStatus())) {
                    mLlAddFriendMsg.setVisibility(View.VISIBLE);
                    mTvAddBy.setText(getAddSourceText(friendReq.getAddBy(), true));
                    mTvReqMsg.setText(String.format("%s：%s", "我", friendReq.getMessage()));
                } else if ("receive".equals(friendReq.getStatus())) {
                    mLlAddFriendMsg.setVisibility(View.VISIBLE);
                    mTvAddBy.setText(getAddSourceText(friendReq.getAddBy(), false));
                    mTvReqMsg.setText(String.format("%s：%s", friendReq.getNickname(), friendReq.getMessage()));
                }
            }
        }
        // The result arrives in getUserSuc, which fills contact.
        this.presenter.getUser(userId);
        if (TextUtils.equals(addType, "card")) {
            // Type 1 asks for share-card permission; the answer lands in getPrivacySuc and sets
            // shareCardSetting.
            this.presenter.getPrivacySettings(userId, 1);
        }
    }

    /**
     * Builds a request record from the server reply and contact. With no_verify 1 the user is a
     * friend at once and the record is stored as "pass"; otherwise it is "request" and is also
     * handed to the friend manager. The record is saved in both cases, then the page closes for
     * "nearby" entries and goes to the main screen for all others, judged by the field addType,
     * not the addType parameter.
     */
    public void addContactSuccess(RespAddFriend response, long addBy, String addType) {
        FriendReq friendReq = new FriendReq();
        friendReq.setReqId((long) response.getReq_id());
        friendReq.setAvatarUrl(contact.getAvatar());
        friendReq.setImId(contact.getIm_id());
        friendReq.setMessage(requestMessage);
        friendReq.setNickname(contact.getNickname());
        friendReq.setRequestAt(TimeUtils.now());
        if (response.getNo_verify() == 1) {
            ToastUtils.showSuccessToast("添加好友成功");
            mFlAddFriend.setVisibility(View.GONE);
            mFlChat.setVisibility(View.VISIBLE);
            friendReq.setStatus("pass");
        } else {
            ToastUtils.showSuccessToast("已发送");
            friendReq.setStatus("request");
            WsConnManager.instance.getFriendManager().addFriendReq(friendReq);
        }
        DaoFactory.getInstance().getFriendReqDao().insertOrReplace2(friendReq);
        if ("nearby".equals(this.addType)) {
            finish();
        } else {
            Navigator.navigate("/main/MainActivity");
        }
    }


    /**
     * Marks the stored request as "pass" and builds the new Friend from that request's name and
     * avatar; with no stored request no Friend is written, yet the agree event is still posted.
     */
    public void agreeSuc() {
        ToastUtils.showSuccessToast("已成为好友");
        showChatOnly();
        BaseDao<FriendReq, Long> friendReqBaseDao = DaoFactory.getInstance().getFriendReqDao();
        FriendReq friendReq = friendReqBaseDao.load2(contact.getIm_id());
        if (friendReq != null) {
            friendReq.setStatus("pass");
            friendReqBaseDao.update2(friendReq);

            BaseDao<Friend, Long> friendBaseDao = DaoFactory.getInstance().getFriendDao();
            Friend friend = new Friend();
            friend.setId(friendReq.getImId());
            friend.setNickname(friendReq.getNickname());
            friend.setAvatar(friendReq.getAvatarUrl());
            friend.setBeDeleted(0);
            friendBaseDao.insertOrReplace2(friend);
        }
        EventBusUtils.postEvent(new Event("EVENT_AGREE_FRIEND"));
    }

    @Override
    public void createContactSuc(boolean agree) {
        ToastUtils.showSuccessToast("已成为好友");
        showChatOnly();
        BaseDao<FriendReq, Long> friendReqBaseDao = DaoFactory.getInstance().getFriendReqDao();
        FriendReq friendReq = friendReqBaseDao.load2(contact.getIm_id());
        if (friendReq != null) {
            friendReq.setStatus("pass");
            friendReqBaseDao.update2(friendReq);
        }
        BaseDao<Friend, Long> friendBaseDao = DaoFactory.getInstance().getFriendDao();
        Friend friend = new Friend();
        friend.setId(contact.getIm_id());
        friend.setNickname(contact.getNickname());
        friend.setAvatar(contact.getAvatar());
        friend.setBeDeleted(0);
        friend.setPhone(contact.getPhone());
        friendBaseDao.insertOrReplace2(friend);
        EventBusUtils.postEvent(new Event("EVENT_AGREE_FRIEND"));
        String msgContent;
        if (agree) {
            // lastSentTime is set before the JSON is built because the JSON embeds it; the reply
            // handler also ignores replies while it is 0.
            messageSender.retryCount = 2;
            messageSender.lastSentTime = TimeUtils.now();
            String content = ChatHelper.buildAgreeFriendJson(contact.getIm_id(), contact.getIm_id(), messageSender.lastSentTime, mContext);
            messageSender.sendWithTimeout(content);
            msgContent = "你已经通过对方的好友申请，现在可以开始聊天了。";
        } else {
            messageSender.retryCount = 2;
            messageSender.lastSentTime = TimeUtils.now();
            String content = ChatHelper.buildAddedFriendJson(contact.getIm_id(), contact.getIm_id(), addType, this.requestMessage, messageSender.lastSentTime, mContext);
            messageSender.sendWithTimeout(content);
            msgContent = "对方已经通过了你的好友请求，现在可以开始聊天了。";
        }
        isContact = true;
        ChatHelper.addSingleMsg(msgContent, TimeUtils.now(), contact.getIm_id());
    }

    @Override
    protected UserContactPresenter createPresenter() {
        return new UserContactPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.contact_activity_detail;
    }

    @Override
    protected void initData() {

        // Creates the sender that createContactSuc, sendVerifyRequest and the reply handler all
        // use; onDestroy cancels its timeout only when it exists.
        messageSender = new RequestTimer(this);
    }

    /**
     * The label is changed only when a local request exists and the server gives both add_by and a
     * nonzero request_by; request_by equal to the own IM id picks the "by me" wording.
     */
    public void getFriendReqSuc(long reqId, RespFriendReq response) {
        FriendReq friendReq = this.friendReq;
        RespFriendReq.RequestBean requestBean = response.getRequest();
        if (friendReq != null && requestBean.getAdd_by() != null && requestBean.getRequest_by() != 0) {
            if (StringUtils.isEmpty(this.addType)) {
                this.addType = requestBean.getAdd_by();
            }
            mTvAddBy.setText(getAddSourceText(requestBean.getAdd_by(), requestBean.getRequest_by() == UserSession.getImUserId(this)));
        }
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void getGroupMemberSuc(RespGroupMember member) {
        Log.d("test789", "getGroupMemberSuc--------------------------------");
        mTvAddGroupTime.setText(TimeUtils.format(member.getJoin_at() * 1000L, "yyyy年MM月dd日") + "加入该群");
        List<ChatMessage> messages = GroupMemberHelper.listChatRecords(contact.getIm_id(), groupId);
        if (messages.size() == 0) {
            mTvSpeakGroupTime.setText("无");
            mTvSpeakGroupTime.setEnabled(false);
            mTvSpeakGroupTime.setCompoundDrawables(null, null, null, null);
        } else {
            long timestamp = messages.get(0).getTime();
            mTvSpeakGroupTime.setText("最近发言于" + TimeUtils.formatRecent(timestamp));
        }

        GroupMember localMember = GroupMemberHelper.getGroupMember(groupId, userId);
        if (localMember != null) {
            localMember.setNickName(member.getNickname());
            localMember.setAvatar(member.getAvatar());
            localMember.setMemo(member.getGroup_nickname());
            DaoFactory.getInstance().getGroupMemberDao().update2(localMember);
            EventBusUtils.postEvent(new Event("EVENT_UPDATE_GROUP_MEMBER_INFO"));
        }
    }

    @Override
    public void getPrivacySuc(PrivacySetting response, int type) {
        if (type == 1) {
            this.shareCardSetting = response.getSetting().getShare_card();
        }
        if (type == 2) {
            if (response.getSetting().getAdd_verify() == 0) {
                this.presenter.createContact(contact.getIm_id(), UserSession.getImUserId(this), requestMessage, addType, false);
            } else {
                sendVerifyRequest();
            }
        }
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void getUserSuc(RespUserDetail response) {
        contact = response.getContact();
        if (groupId != 0) {
            presenter.getGroupMember(groupId, userId);
        }
        bindUserInfo();
        // Refreshes a stored request when nickname or avatar changed; the name saved is
        // getDisplayName, so an empty nickname stores the phone.
        FriendReq friendReq = DaoFactory.getInstance().getFriendReqDao().load2(contact.getIm_id());
        if (friendReq != null && (!contact.getNickname().equals(friendReq.getNickname()) ||
                !contact.getAvatar().equals(friendReq.getAvatarUrl()))) {
            friendReq.setAvatarUrl(contact.getAvatar());
            friendReq.setNickname(getDisplayName());
            DaoFactory.getInstance().getFriendReqDao().update2(friendReq);
            EventBusUtils.postEvent(new Event("EVENT_UPDATE_FRIEND_REQ"));
        }
        // For card entries the card JSON in the chat message is rewritten with the new nickname
        // and avatar; a parse failure is printed and the message is left as it was.
        if ("card".equals(this.addType) && this.msgId != 0) {
            ChatMessage message = DaoFactory.getInstance().getChatMessageDao().load2(msgId);
            if (message != null) {
                try {
                    UserCard card = JSON.parseObject(message.getContent(), UserCard.class);
                    if (!contact.getNickname().equals(card.getNickName()) ||
                            !contact.getAvatar().equals(card.getAvatar())) {
                        card.setAvatar(contact.getAvatar());
                        card.setNickName(contact.getNickname());
                        message.setContent(JSON.toJSONString(card));
                        DaoFactory.getInstance().getChatMessageDao().update2(message);
                        EventBusUtils.postEvent(new Event("EVENT_CHANGE_CHAT_MESSAGE", message));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }


        // Only users with a Friend record get the detail rows; onChatClicked also writes such a
        // record, flagged beDeleted 1, for non-friends. Changed nickname, remark or avatar are
        // written back and two refresh events posted.
        Friend friend = DaoFactory.getInstance().getFriendDao().load2(contact.getIm_id());
        if (friend != null) {
            if (!contact.getNickname().equals(friend.getNickname()) || !contact.getFriend_nickname().equals(friend.getMemo())
                    || !contact.getAvatar().equals(friend.getAvatar())) {
                friend.setNickname(response.getContact().getNickname());
                friend.setMemo(response.getContact().getFriend_nickname());
                friend.setAvatar(response.getContact().getAvatar());
                DaoFactory.getInstance().getFriendDao().update2(friend);
                EventBusUtils.postEvent(new Event("EVENT_UPDATE_CONTACT_INFO", friend));
                EventBusUtils.postEvent(new Event("EVENT_REFRESH_SESSION_MESSAGE"));
            }

            mTvUserArea.setText(contact.getAddress());
            mTvUserDesc.setText(contact.getDescription());
            // Without saved phones the phone is formatted with the country code minus its first
            // character, so "+86" is passed as "86".
            if (TextUtils.isEmpty(contact.getPhones())) {
                mTvUserPhone.setText(PhoneFormatter.formatInternational(contact.getPhone(), contact.getCountry_code().substring(1)));
            } else {
                mTvUserPhone.setText(contact.getPhones());
            }

            try {
                // add_from is parsed as a number; 0 leaves the source empty, and a parse failure
                // is swallowed.
                long addFrom = Long.valueOf(contact.getAdd_from());
                if (addFrom != 0) {
                    mTvUserSource.setText(getAddSourceText(contact.getAdd_by(), addFrom == UserSession.getImUserId(this)));
                }
            } catch (Exception e) {
                // an unparsable add_from leaves the source empty
            } finally {
                // INVISIBLE rather than GONE hides the title but keeps its space in the layout.
                if (TextUtils.isEmpty(mTvUserSource.getText().toString())) {
                    mTvTitleSource.setVisibility(View.INVISIBLE);
                }
            }
        }
        LogUtil.e("mTvUserSource", mTvUserSource.getText().toString());
    }

    @Override
    protected boolean useEventBus() {
        // Returning true lets onEventBus receive the remark, description, phone and reply events.
        return true;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        // 101 is the request code used by onViewClicked, and result 1001 from that settings page
        // closes this profile too.
        if (requestCode == 101 && resultCode == 1001) {
            finish();
        }
    }

    @OnClick(R2.id.tv_add_friend)
    public void onAddFriendClicked(View view) {
        Friend friend = DaoFactory.getInstance().getFriendDao().load2(this.userId);
        if (friend != null && friend.getIsBlacked() >= 2) {
            ToastUtils.showPlainToast("已被对方加入黑名单，无法进行好友申请");
            return;
        }
        if (this.shareCardSetting == 0) {
            showShareCardTips();
        } else {
            showAddFriendDialog();
        }
    }

    @OnClick(R2.id.tv_agree_friend)
    public void onAgreeFriendClicked(View view) {
        if (this.contact != null) {
            this.presenter.createContact(this.contact.getIm_id(), this.contact.getIm_id(), this.requestMessage, this.addType, true);
        }
    }

    @OnClick(R2.id.iv_back)
    public void onBackClicked(View view) {

        finish();
    }

    @Override
    public void onBusError(int code, String msg) {
        super.onBusError(code, msg);
        if (code == 1 && mLoadingDialog.isShowing()) {
            dismissLoading();
            ToastUtils.showPlainToast(this.mContext, msg);
        }
    }

    @OnClick(R2.id.tv_chat)
    public void onChatClicked(View view) {
        Map<String, Object> params = new HashMap<>();
        params.put("imId", contact.getIm_id());
        params.put("head", contact.getAvatar());
        params.put("title", GroupMemberHelper.firstNonEmpty(contact.getFriend_nickname(), contact.getNickname()));
        Navigator.navigateWithParams("/chat/chatDETAIL", params);

        if (!isContact) {
            Friend friend = new Friend();
            friend.setId(contact.getIm_id());
            friend.setNickname(GroupMemberHelper.firstNonEmpty(contact.getFriend_nickname(), contact.getNickname()));
            friend.setAvatar(contact.getAvatar());
            friend.setBeDeleted(1);
            DaoFactory.getInstance().getFriendDao().insertOrReplace2(friend);
        }
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        immersionBar.transparentStatusBar();
        immersionBar.statusBarDarkFont(false);
        immersionBar.init();
        handleIntentExtras();
    }

    @Override
    protected void onDestroy() {
        // Cancels any pending send timeout so it cannot fire after the page is gone.
        super.onDestroy();
        if (messageSender != null) {
            messageSender.cancelTimeout();
        }
    }

    @Override
    public void onEventBus(Event event) {
        super.onEventBus(event);
        if (TextUtils.equals(event.getAction(), "EVENT_SET_REMARK")) {
            Friend friend = (Friend) event.getData();
            if (friend.getId().equals(contact.getIm_id())) {
                contact.setFriend_nickname(friend.getMemo());
                mTvAccount.setText(GroupMemberHelper.firstNonEmpty(contact.getFriend_nickname(), contact.getNickname()));
                String avatar = SysConfigStore.getFileServerAddr(mContext) + contact.getAvatar();
                ImageLoader2.loadAvatar(mIvHead, avatar, GroupMemberHelper.firstNonEmpty(contact.getFriend_nickname(), contact.getNickname()));
            }
        } else if (TextUtils.equals(event.getAction(), "EVENT_SET_DESC")) {
            String desc = (String) event.getData();
            contact.setDescription(desc);
            mTvUserDesc.setText(desc);
        } else if (TextUtils.equals(event.getAction(), "EVENT_SET_PHONE")) {
            String phones = (String) event.getData();
            contact.setPhones(phones);
            mTvUserPhone.setText(phones);
        } else if (TextUtils.equals(event.getAction(), "EVENT_NOTICE_MSG_REPLY")) {
            long sendTime = (Long) event.getData();
            // A reply is ignored when nothing is pending or either time is 0; any nonzero reply
            // time then completes the pending send.
            if (messageSender.retryCount == 0 || messageSender.lastSentTime == 0 || sendTime == 0) {
                return;
            }
            dismissLoading();
            // 1 marks a pending friend request sent by sendVerifyRequest()
            if (messageSender.retryCount == 1) {
                sendAddRequest();
            }
            messageSender.retryCount = 0;
            messageSender.lastSentTime = 0;
        }
    }

    @OnClick(R2.id.tv_value_speak_g)
    public void onGroupSpeakClicked(View view) {
        Intent intent = new Intent(this, UserChatRecordActivity.class);
        intent.putExtra("userName", GroupMemberHelper.firstNonEmpty(contact.getFriend_nickname(), contact.getNickname()));
        intent.putExtra("groupId", this.groupId);
        intent.putExtra("userId", contact.getIm_id());
        intent.putExtra("avatar", contact.getAvatar());
        intent.putExtra("imId", contact.getIm_id());
        startActivity(intent);
    }

    @OnClick(R2.id.iv_head)
    public void onHeadClicked() {
        // Previews the stored avatar path as is.
        ImageLoader2.previewImage(this, contact.getAvatar());
    }

    @OnClick(R2.id.iv_info_more)
    public void onInfoMoreClicked(View view) {
        if (mRlFriendInfo.getVisibility() == View.VISIBLE) {
            mRlFriendInfo.setVisibility(View.GONE);
            mIvInfoMore.setRotation(180);
        } else {
            mRlFriendInfo.setVisibility(View.VISIBLE);
            mIvInfoMore.setRotation(0);
        }
    }

    @OnClick(R2.id.iv_more)
    public void onViewClicked() {
        if (contact != null) {
            Intent intent = new Intent(this, GroupMSettingActivity.class);
            intent.putExtra("isContact", isContact);
            intent.putExtra("groupId", groupId);
            intent.putExtra("userData", contact);
            startActivityForResult(intent, 101);
        }
    }

    /**
     * An empty source gives "", and unknown values keep the default phone wording. For example
     * ("scan", true) returns "通过扫码添加" and ("group", false) returns "对方通过群聊添加".
     */
    private String getAddSourceText(String str, boolean addByMe) {
        String temp = "手机号";
        if (StringUtils.isEmpty(str)) {
            return "";
        }

        switch (str) {
            case "scan":
                temp = "扫码";
                break;
            case "phone":
                temp = "手机号";
                break;
            case "account":
                temp = "ID";
                break;
            case "card":
                temp = "名片";
                break;
            case "group":
                temp = "群聊";
                break;
            case "passwordStr":
                temp = "口令";
                break;
            case "nearby":
                temp = "附近的人";
                break;
            case "share":
                temp = "分享";
                break;
        }

        if (addByMe) {
            return String.format("通过%s添加", temp);
        }
        return String.format("对方通过%s添加", temp);
    }

    /**
     * retryCount 1 tells the reply handler to call sendAddRequest. The loading dialog stays until
     * that reply or an error with code 1, and lastSentTime is embedded in the request JSON.
     */
    private void sendVerifyRequest() {
        messageSender.retryCount = 1;
        showLoading();
        messageSender.lastSentTime = TimeUtils.now();
        String content = ChatHelper.buildReqFriendJson(contact.getIm_id(), contact.getIm_id(), addType, requestMessage, messageSender.lastSentTime, mContext);
        messageSender.sendWithTimeout(content);
    }

    /**
     * Stores the outgoing request as "request" with addType and the display name, then leaves the
     * same way addContactSuccess does: closing for "nearby", otherwise going to the main screen.
     */
    private void sendAddRequest() {
        ToastUtils.showSuccessToast("已发送");
        FriendReq friendReq = new FriendReq();
        friendReq.setStatus("request");
        friendReq.setAvatarUrl(contact.getAvatar());
        friendReq.setImId(contact.getIm_id());
        friendReq.setMessage(this.requestMessage);
        friendReq.setAddBy(this.addType);
        friendReq.setNickname(getDisplayName());
        friendReq.setRequestAt(TimeUtils.now());
        DaoFactory.getInstance().getFriendReqDao().insertOrReplace2(friendReq);
        if ("nearby".equals(this.addType)) {
            finish();
        } else {
            Navigator.navigate("/main/MainActivity");
        }
    }

    /**
     * A cached dialog is reshown as it was, keeping any edited greeting and refocusing the
     * keyboard. The first call inflates the layout, wires cancel and send listeners, fills the
     * avatar and name when contact is loaded, and presets a greeting with the own nickname.
     */
    private void showAddFriendDialog() {
        if (addFriendDialog != null) {
            addFriendDialog.show();
            KeyboardUtils.focusAndShowKeyboard(chatMsgInput);
            return;
        }
        View contentView = View.inflate(this, R.layout.contact_dialog_add_friend, null);
        contentView.findViewById(R.id.tv_cancel).setOnClickListener(new ContactDetailBackClickListener(this));
        ImageView headIv = (ImageView) contentView.findViewById(R.id.iv_head);
        TextView nickNameTv = (TextView) contentView.findViewById(R.id.tv_nick_name);
        if (contact != null) {
            String nickName = getDisplayName();
            ImageLoader2.loadAvatar(headIv, SysConfigStore.getFileServerAddr(mContext) + contact.getAvatar(), UserSession.lastNonEmpty(nickName, contact.getFriend_nickname()));
            nickNameTv.setText(UserSession.lastNonEmpty(nickName, contact.getFriend_nickname()));
        }
        chatMsgInput = contentView.findViewById(R.id.et_chat_msg);

        chatMsgInput.setText(String.format("Hi 我是%s 想和你交个朋友", UserSession.getNickname(this.mContext)));
        contentView.findViewById(R.id.iv_send).setOnClickListener(new ContactDetailSaveClickListener(this));
        addFriendDialog = new AppDialog(mContext, 4).setView(contentView);
        addFriendDialog.show();
        KeyboardUtils.focusAndShowKeyboard(chatMsgInput);
    }

    /**
     * A new tips dialog is built on every call, and the confirm listener receives it so it can act
     * on that instance.
     */
    private void showShareCardTips() {
        View tipsView = View.inflate(this, R.layout.dialog_share_card_tips, null);
        AppDialog dialog = new AppDialog(mContext).setView(tipsView);
        tipsView.findViewById(R.id.btnConfirm).setOnClickListener(new ContactDetailDialogCancelListener(this, dialog));
        dialog.show();
    }

    /**
     * With canAgree the agree button is shown and the other buttons are left as they were;
     * otherwise non-friends get the add button with chat hidden, and friends get chat.
     */
    private void updateAddButtons() {
        if (canAgree) {
            mFlAgreeFriend.setVisibility(View.VISIBLE);
        } else {
            if (!isContact) {
                mFlAddFriend.setVisibility(View.VISIBLE);
                mFlChat.setVisibility(View.GONE);
            } else {
                mFlChat.setVisibility(View.VISIBLE);
            }
        }
    }
}

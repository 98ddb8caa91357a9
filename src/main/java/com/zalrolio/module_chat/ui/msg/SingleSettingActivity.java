/*
 * Settings screen for a one-to-one chat keyed by imId, showing the contact's name and avatar, pin
 * and mute switches, and entries for chat background, group creation, clearing history and
 * reporting. loadData reads the friend and the chat session from the local DAOs. If no friend is
 * stored, it hides most rows and asks the presenter for the contact, and getUserSuc caches the
 * reply as a Friend. The pin and mute handlers reload the session and insert a new one when it is
 * absent; otherwise they flip the stored value, call the presenter, save, and post
 * EVENT_REFRESH_SESSION_MESSAGE.
 */
package com.zalrolio.module_chat.ui.msg;

import app.data.DaoFactory;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import app.util.EventBusUtils;
import app.util.ImageLoader2;
import app.util.Navigator;
import app.util.SysConfigStore;

import com.zalrolio.common.base.BaseMvpActivity;
import com.zalrolio.common.bean.Event;
import com.zalrolio.common.bean.RespUserBean;
import com.zalrolio.common.bean.RespUserDetail;
import com.zalrolio.common.dao.bean.ChatSession;
import com.zalrolio.common.dao.bean.Friend;
import com.zalrolio.common.utils.helper.FriendHelper;
import com.zalrolio.common.widget.dialog.AppDialog;
import com.zalrolio.module_chat.R;
import com.zalrolio.module_chat.R2;
import com.zalrolio.module_chat.ui.msg.group.ChatSettingPresenter;
import com.zalrolio.module_chat.ui.msg.group.contract.UserDetailView;
import com.zalrolio.module_chat.ui.report.ReportSelActivity;

import java.util.HashMap;
import java.util.Map;

/**
 * 单聊资料界面
 */
public class SingleSettingActivity extends BaseMvpActivity<ChatSettingPresenter> implements UserDetailView {

    @BindView(R2.id.iv_back)
    ImageView ivBack;
    @BindView(R2.id.avatar_iv)
    ImageView avatarIv;
    @BindView(R2.id.nick_name_tv)
    TextView nickNameTv;
    @BindView(R2.id.history_line)
    View hostoryLine;
    @BindView(R2.id.iv_add_member)
    ImageView ivAddMember;
    @BindView(R2.id.rl_group_manage)
    RelativeLayout rlGroupManage;
    @BindView(R2.id.set_top_line)
    View setTopLine;
    @BindView(R2.id.report_line)
    View reportLine;
    @BindView(2131428103)
    RelativeLayout rlSearchChatMsg;
    @BindView(R2.id.rl_distrub)
    RelativeLayout rlDistrub;
    @BindView(R2.id.rl_chat_bg)
    RelativeLayout rlChatBg;

    @BindView(R2.id.sw_msg_stick)
    Switch swMsgStick;
    @BindView(R2.id.sw_msg_disturb)
    Switch swMsgDisturb;


    /**
     * The same id keys the friend record, the chat session and every request sent from this
     * screen.
     */
    long imId;//发消息id


    @OnClick(R2.id.rl_chat_bg)
    void onSelChatBgClicked() {
        Map<String, Object> params = new HashMap<>();
        // The chat id is passed as the session id for the background screen.
        params.put("sessionId", imId);
        Navigator.navigateWithParams("/user/ChatBgActivity", params);

    }


    @OnClick(R2.id.iv_add_member)
    public void onViewClicked() {
        Map<String, Object> params = new HashMap<>();
        // Group creation starts from this contact by passing its id with the action type
        // "createGroup".
        params.put("actionType", "createGroup");
        params.put("imId", imId);
        Navigator.navigateWithParams("/contact/SelectContact", params);
    }

    @OnClick(R2.id.iv_back)
    public void onBackClicked(View view) {
        finish();
    }

    @Override
    protected void onCreate(@Nullable Bundle bundle) {
        super.onCreate(bundle);
    }

    //操作数据
    ChatSession chatSession;

    @Override
    protected int getLayoutId() {
        return R.layout.chat_activity_single_setting;
    }

    @Override
    protected ChatSettingPresenter createPresenter() {
        return new ChatSettingPresenter();
    }

    @Override
    protected boolean useEventBus() {
        return true;
    }

    @Override
    protected void init() {
        loadData();
    }

    private void loadData() {
        // Defaults to 0 when the intent carries no imId extra.
        imId = getIntent().getLongExtra("imId", 0);
        Friend friend = DaoFactory.getInstance().getFriendDao().load(imId);
        chatSession = DaoFactory.getInstance().getChatSessionDao().load(imId);

        if (friend != null) {
            nickNameTv.setText(friend.getShowName());
            // A friend with beDeleted equal to 1 hides the same seven views as the no-friend
            // branch, but keeps its name, avatar and row listeners and sends no contact request.
            if (friend.getBeDeleted() == 1) {
                    ivAddMember.setVisibility(View.GONE);
                    rlSearchChatMsg.setVisibility(View.GONE);
                    rlDistrub.setVisibility(View.GONE);
                    rlChatBg.setVisibility(View.GONE);
                    hostoryLine.setVisibility(View.GONE);
                    setTopLine.setVisibility(View.GONE);
                    reportLine.setVisibility(View.GONE);
            }
            ImageLoader2.loadAvatar(avatarIv, SysConfigStore.getFileServerAddr(this) + friend.getAvatar(), friend.getShowName());
            findViewById(R.id.user_layout).setOnClickListener(new UserLayoutClickListener(this, friend));
            findViewById(R.id.seach_chat_msg).setOnClickListener(new SearchEntryClickListener(this));
        } else {

            ivAddMember.setVisibility(View.GONE);
            rlSearchChatMsg.setVisibility(View.GONE);
            rlDistrub.setVisibility(View.GONE);
            rlChatBg.setVisibility(View.GONE);
            hostoryLine.setVisibility(View.GONE);
            setTopLine.setVisibility(View.GONE);
            reportLine.setVisibility(View.GONE);
            // The reply arrives in getUserSuc, which fills in the name and avatar but leaves the
            // hidden rows hidden.
            presenter.getContact(imId);

        }

        // Without a stored session, both switches keep their layout defaults.
        if (chatSession == null) {
            return;
        }

        // A temp session reads its pin state from the temp pin time, and a normal session from the
        // regular pin time; a non-null time means pinned.
        if (chatSession.getIsTempSession()) {
            if (chatSession.getSetTempTopTime() != null) {
                swMsgStick.setChecked(true);

            } else {
                swMsgStick.setChecked(false);
            }
        } else {
            if (chatSession.getSetTopTime() != null) {
                swMsgStick.setChecked(true);
            } else {
                swMsgStick.setChecked(false);
            }
        }


        swMsgDisturb.setChecked(chatSession.getIsDisturb());
    }

    @Override
    public void getUserSuc(RespUserDetail respUserDetail) {
        RespUserBean userBean = respUserDetail.getContact();

        ImageLoader2.loadAvatar(avatarIv, SysConfigStore.getFileServerAddr(this) + userBean.getAvatar(), userBean.getNickname());
        nickNameTv.setText(userBean.getNickname());

        // Stored with insertOrReplace, so a later loadData finds this friend locally and skips the
        // contact request.
        Friend friend = new Friend(userBean.getIm_id(), respUserDetail.getContact().getNickname(), respUserDetail.getContact().getPhone(), "", respUserDetail.getContact().getAvatar(),
                0, 0, 1);
        DaoFactory.getInstance().getFriendDao().insertOrReplace(friend);
    }

    /**
     * The pin and mute replies are ignored, because the handlers change local state without
     * waiting for them.
     */
    public void setTopSuccess(int unUsed) {

    }

    @Override
    public void setDisturbSuccess(int unUsed) {

    }

    //清楚聊天事件
    @OnClick({R2.id.rl_clear_chat})
    public void onViewClicked(View view) {
        showClearChatDialog();
    }

    private void showClearChatDialog() {
        View contentView = View.inflate(this, R.layout.chat_delete_message_dialog, null);
        // The shared delete-message layout is reused with its texts changed to clearing the chat.
        AppDialog dialog = new AppDialog(this, 4).withContentView(contentView);
        TextView contentTv = contentView.findViewById(R.id.content_tv);
        TextView cancelBtn = contentView.findViewById(R.id.cancel_btn);
        TextView delBtn = contentView.findViewById(R.id.delelte_btn);
        delBtn.setText("清空聊天记录");
        contentTv.setText("确定清空该聊天记录吗？");
        cancelBtn.setOnClickListener(new DialogCancelListener(this, dialog));
        delBtn.setOnClickListener(new ClearChatClickListener(this, dialog));

        dialog.showDialog();

    }


    //置顶事件
    @OnClick({R2.id.sw_msg_stick})
    public void onStickClicked() {

        // Reloaded so that the toggle works from the stored state rather than the state read in
        // loadData.
        chatSession = DaoFactory.getInstance().getChatSessionDao().load(imId);
        // For a deleted friend the temp pin time is used and no server request is sent.
        boolean deletedFriend = FriendHelper.isDeletedFriend(imId);

        // When no session exists, a new one is inserted with its pin time taken from the switch's
        // already-toggled checked state; no request or refresh event follows.
        if (chatSession == null) {
            chatSession = new ChatSession();
            chatSession.setSessionId(imId);
            chatSession.setIsDelete(true);
            chatSession.setLastMessageTime(System.currentTimeMillis());

            if (deletedFriend) {
                if (swMsgStick.isChecked()) {
                    chatSession.setSetTempTopTime(System.currentTimeMillis());
                } else {
                    chatSession.setSetTempTopTime(null);
                }
            } else {
                if (swMsgStick.isChecked()) {
                    chatSession.setSetTopTime(System.currentTimeMillis());
                } else {
                    chatSession.setSetTopTime(null);
                }
            }

            DaoFactory.getInstance().getChatSessionDao().insert(chatSession);

            return;
        }

        // Here the field is chosen by friend deletion, whereas loadData chooses by isTempSession.
        // checked is true when the session is not yet pinned: with setTopTime null, setChatTop is
        // sent with 1 and the time is then set to now.
        boolean checked = deletedFriend ? chatSession.getSetTempTopTime() == null : chatSession.getSetTopTime() == null;

        if (!deletedFriend) {
            presenter.setChatTop(1, imId, checked ? 1 : 0);
        }

        // The stored time is flipped whatever the switch shows, so the saved state follows the
        // session and not the widget.
        if (deletedFriend) {
            if (chatSession.getSetTempTopTime() != null) {
                chatSession.setSetTempTopTime(null);
            } else {
                chatSession.setSetTempTopTime(System.currentTimeMillis());
            }
        } else {
            if (chatSession.getSetTopTime() != null) {
                chatSession.setSetTopTime(null);
            } else {
                chatSession.setSetTopTime(System.currentTimeMillis());
            }
        }


        // Saved before the event is posted, so listeners that reload the session read the new pin
        // state.
        DaoFactory.getInstance().getChatSessionDao().update(chatSession);
        EventBusUtils.postEvent(new Event("EVENT_REFRESH_SESSION_MESSAGE"));


    }


    //举报
    @OnClick({R2.id.rl_report})
    public void onReportClicked(View view) {
        // Opens the report screen without passing the chat id.
        startActivity(new Intent(SingleSettingActivity.this, ReportSelActivity.class));
    }


    //消息免打扰
    @OnClick(R2.id.sw_msg_disturb)
    public void onDisturbClicked() {
        // This follows the same pattern as pinning: a missing session is inserted with the switch
        // state, and an existing one flips its flag. For example, isDisturb true sends setMute
        // with 0 and stores false.
        chatSession = DaoFactory.getInstance().getChatSessionDao().load(imId);
        if (chatSession == null) {
            chatSession = new ChatSession();
            chatSession.setSessionId(imId);
            chatSession.setIsDelete(true);
            chatSession.setLastMessageTime(System.currentTimeMillis());
            chatSession.setIsDisturb(swMsgDisturb.isChecked());
            DaoFactory.getInstance().getChatSessionDao().insert(chatSession);
        } else {
            presenter.setMute(1, imId, chatSession.getIsDisturb() ? 0 : 1);
            chatSession.setIsDisturb(!chatSession.getIsDisturb());
            DaoFactory.getInstance().getChatSessionDao().update(chatSession);
            EventBusUtils.postEvent(new Event("EVENT_REFRESH_SESSION_MESSAGE"));
        }
    }

    @Override
    public void onEventBus(Event event) {
        super.onEventBus(event);

        if (TextUtils.equals(event.getAction(), "EVENT_SET_REMARK")) {
            Friend friend = (Friend) event.getData();
            // Only a remark for this chat's contact changes the shown name.
            if (friend.getId().equals(imId)) {
                nickNameTv.setText(friend.getShowName());
            }
        } else if (TextUtils.equals(event.getAction(), "EVENT_UPDATE_CONTACT_INFO")) {
            Friend friend = (Friend) event.getData();
            // Contact updates for other ids, or with no data, are ignored.
            if (friend != null && friend.getId().equals(imId)) {

                ImageLoader2.loadAvatar(avatarIv, SysConfigStore.getFileServerAddr(this) + friend.getAvatar(), friend.getShowName());
                // The name and the avatar placeholder both use the show name.
                nickNameTv.setText(friend.getShowName());
            }
        }
    }
}

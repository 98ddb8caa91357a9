/*
 * Lets the user choose chat sessions to forward a message to, then confirm in a dialog. initView
 * reads the message and its type from the intent and lists stored sessions. A contact or group
 * picked through the event bus goes through addSession. In direct mode that opens the confirmation
 * dialog; in multi-select mode picks accumulate in selectedSessions (up to 10), shown in a bottom
 * bar and counted on the send button, which opens the dialog. The dialog previews the message by
 * type, and its send button hands off to TransmitConfirmClickListener.
 */
package com.zalrolio.module_chat.ui.msg;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.zalrolio.common.base.BaseMvpActivity;
import com.zalrolio.common.base.mvp.BasePresenter;
import com.zalrolio.common.bean.Event;
import com.zalrolio.common.bean.FileMsg;
import com.zalrolio.common.bean.SelSession;
import com.zalrolio.common.bean.UserCard;
import com.zalrolio.common.dao.bean.ChatSession;
import com.zalrolio.common.dao.bean.ChatSessionDao;
import com.zalrolio.common.dao.bean.ChatType;
import com.zalrolio.common.dao.bean.Friend;
import com.zalrolio.common.dao.bean.MyGroup;
import com.zalrolio.common.widget.adapter.BaseRecyclerAdapter;
import com.zalrolio.common.widget.dialog.AppDialog;
import com.zalrolio.module_chat.R;
import com.zalrolio.module_chat.R2;
import com.zalrolio.module_chat.fileselector.util.FileSizeUtils;

import app.data.DaoFactory;
import app.util.AppUtils;
import app.util.ImageLoader2;
import app.util.Navigator;
import app.util.NotifyUtils;
import app.util.StringUtils;
import app.util.SysConfigStore;
import app.util.ToastUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

@Route(path = "/chat/ChatTransmitMsg")
public class TransmitMsgActivity extends BaseMvpActivity {
    @BindView(R2.id.btn_send)
    Button mBtnSend;
    @BindView(R2.id.rv_result)
    RecyclerView mRvResult;
    @BindView(R2.id.rv_sel_session)
    RecyclerView mRvSelSession;
    @BindView(R2.id.tv_cancel)
    TextView mTvCancel;
    @BindView(R2.id.tv_mul_sel)
    TextView mTvMulSel;
    @BindView(R2.id.fl_sel_bar)
    FrameLayout mFlSelBar;
    /**
     * Message data copied from intent extras in initView; for location and file messages textMsg
     * is a JSON string, parsed while the dialog is built.
     */
    String forward;
    String textMsg;
    String msgType;
    String nickname;
    long imId;
    boolean toChat;
    boolean isMuti;
    float voiceTime;
    /**
     * resultAdapter lists candidate sessions with a per-row selected flag; selBarAdapter shows the
     * current picks in the bottom bar.
     */
    BaseRecyclerAdapter<SelSession> resultAdapter;
    BaseRecyclerAdapter<ChatSession> selBarAdapter;
    //头像显示
    BaseRecyclerAdapter<ChatSession> headAdapter;

    /**
     * Header views of the current dialog; replaced each time showDialog inflates a dialog, so
     * refreshHead and initHeadRecyclerView work only after that.
     */
    UserInfoViewHolder userInfoHolder;
    /**
     * Current picks; updateSelection and onMulSelClicked swap in a new list instead of clearing
     * it, then push it to the bar with replaceData.
     */
    List<ChatSession> selectedSessions = new ArrayList<>();
    /**
     * selectedFriend and currentSession describe the latest contact or group delivered through the
     * event bus; they feed addSession and the dialog header.
     */
    Friend selectedFriend;
    ChatSession currentSession;
    /**
     * True while multi-select is on; only onMulSelClicked changes it.
     */
    boolean multiSelMode;

    @Override
    protected boolean useEventBus() {
        return true;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.chat_activity_transmit_msg;
    }

    /**
     * Loads sessions that are not deleted, not temporary and have content, ordered by set-top time
     * and then last message time, both descending. Each is wrapped as a SelSession and replaces
     * the list. Needs resultAdapter, so initRecyclerView must run first.
     */
    protected void initData() {
        //普通会话
        List<ChatSession> list = DaoFactory.getInstance().getChatSessionDao().queryBuilder()
                .where(ChatSessionDao.Properties.IsDelete.eq(0), ChatSessionDao.Properties.IsTempSession.eq(0),
                        ChatSessionDao.Properties.SessionType.notIn("GROUP_NOTICE", "TEMP_SESSION"), ChatSessionDao.Properties.Content.isNotNull())
                .orderDesc(ChatSessionDao.Properties.SetTopTime, ChatSessionDao.Properties.LastMessageTime)
                .list();
        List<SelSession> selSessions = new ArrayList<>();
        for (ChatSession chatSession : list) {
            // When toChat is set, group sessions are left out as well, so only one-to-one chats
            // can be picked.
            if ((toChat && "GROUP".equals(chatSession.getSessionType())) || TextUtils.equals(chatSession.getSessionType(), "GROUP_NOTICE")) {
                continue;
            }
            selSessions.add(new SelSession(chatSession));
        }
        resultAdapter.replaceData(selSessions);
    }

    private void initRecyclerView() {
        mRvResult.setLayoutManager(new LinearLayoutManager(mContext));
        resultAdapter = new SearchResultAdapter(this, mContext, R.layout.item_contact_search_result,
                new ArrayList<>());
        mRvResult.setAdapter(resultAdapter);
    }

    private void initHeadRecyclerView() {
        // Five avatars per row in the dialog's multi-select header.
        userInfoHolder.mRvHead.setLayoutManager(new GridLayoutManager(mContext, 5));

        headAdapter = new TransmitSessionAdapter2(this, mContext, R.layout.item_sel_contact_dialog, new ArrayList<>());
        userInfoHolder.mRvHead.setAdapter(headAdapter);
    }

    private void initSelRecyclerView() {
        mRvSelSession.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.HORIZONTAL, false));
        selBarAdapter = new TransmitSessionAdapter(this, mContext, R.layout.item_sel_contact_bot_bar, new ArrayList<>());
        mRvSelSession.setAdapter(selBarAdapter);
    }

    /**
     * Rebuilds selectedSessions from the result rows' selected flags. With more than 10 it only
     * shows a limit toast and returns true, leaving the button and bar unchanged. Otherwise the
     * button shows the count and is enabled only when it is non-zero, the bar shows the picks, and
     * it returns false. E.g. 3 flagged rows give an enabled button showing 3.
     */
    @SuppressLint("DefaultLocale")
    final boolean updateSelection() {
        List<SelSession> sessions = resultAdapter.getData();
        selectedSessions = new ArrayList<>();
        for (SelSession session : sessions) {
            if (session.isSel()) {
                selectedSessions.add(session.getChatSession());
            }
        }
        if (selectedSessions.size() > 10) {
            ToastUtils.showPlainToast(mContext, "最多只能选择10个聊天");
            return true;
        }
        mBtnSend.setText(String.format("发送(%d)", selectedSessions.size()));
        if (selectedSessions.size() == 0) {
            mBtnSend.setEnabled(false);
        } else {
            mBtnSend.setEnabled(true);
        }
        selBarAdapter.replaceData(selectedSessions);
        return false;
    }

    @OnClick(R2.id.tv_cancel)
    public void onCancelClicked(View view) {
        // In multi-select mode Cancel leaves that mode instead of closing the screen;
        // onBackPressed behaves the same way.
        if (multiSelMode) {
            onMulSelClicked(null);
            return;
        }
        finish();
    }

    /**
     * Fills the dialog header: in multi-select mode a grid of all picks, otherwise one target's
     * avatar and name. A group uses its stored group head under the app files directory plus the
     * session title; a contact uses the friend's avatar under the file server address. Relies on
     * userInfoHolder and headAdapter, which showDialog sets up just before calling this.
     */
    private void refreshHead() {
        if (multiSelMode) {
            userInfoHolder.mRvHead.setVisibility(View.VISIBLE);
            userInfoHolder.mLlHead.setVisibility(View.GONE);
            headAdapter.replaceData(selectedSessions);
        } else {
            userInfoHolder.mRvHead.setVisibility(View.GONE);
            userInfoHolder.mLlHead.setVisibility(View.VISIBLE);
            if (currentSession != null) {
                if ("GROUP".equals(currentSession.getSessionType())) {
                    // If the group is not found locally, no image is loaded, but the title is
                    // still shown.
                    MyGroup group = DaoFactory.getInstance().getMyGroupDao().load2(currentSession.getSessionId());
                    if (group != null) {
                        ImageLoader2.loadHeadImage(userInfoHolder.ivHead, AppUtils.getFilesDirPath() + group.getGroupHead());
                    }
                    userInfoHolder.tvNickname.setText(currentSession.getTitle());
                } else {
                    if (selectedFriend != null) {
                        String avatarUrl = SysConfigStore.getFileServerAddr(mContext) + selectedFriend.getAvatar();
                        ImageLoader2.loadAvatar(userInfoHolder.ivHead, avatarUrl, selectedFriend.getShowName());
                        userInfoHolder.tvNickname.setText(selectedFriend.getShowName());
                    }
                }
            } else {
                if (selectedFriend != null) {
                    String avatarUrl = SysConfigStore.getFileServerAddr(mContext) + selectedFriend.getAvatar();
                    ImageLoader2.loadAvatar(userInfoHolder.ivHead, avatarUrl, selectedFriend.getShowName());
                    userInfoHolder.tvNickname.setText(selectedFriend.getShowName());
                }
            }
        }
        // Only the JSON address field is shown, after a location tag.
        if (ChatType.LOCATION.type.equals(msgType)) {
            JSONObject jsonObject = JSON.parseObject(textMsg);
            String address = jsonObject.getString("address");
            String full_address = jsonObject.getString("full_address");
            userInfoHolder.tvContent.setText("[位置]" + address);
        } else {
            userInfoHolder.tvContent.setText(textMsg);
        }
    }

    /**
     * Builds and shows the confirmation dialog. In multi-select mode it returns early when nothing
     * is picked. Direct mode does no such check and relies on currentSession or selectedFriend for
     * the header.
     */
    final void showDialog() {
        if (multiSelMode) {//多选模式
            if (selectedSessions == null || selectedSessions.size() == 0) {
                return;
            }
        }
        // Removes only the element at index 10, so a list of 11 becomes 10.
        if (selectedSessions.size() > 10) {
            selectedSessions.remove(10);
        }
        View contentView = View.inflate(this, R.layout.chat_dialog_transmit_msg, null);
        AppDialog dialog = new AppDialog(mContext)
                .setView(contentView)
                .build();
        ImageView imgContent = contentView.findViewById(R.id.img_content);
        TextView tvContent = contentView.findViewById(R.id.tv_content);
        RelativeLayout fileLayout = contentView.findViewById(R.id.chat_transmit_file_layout);
        TextView fileTitle = contentView.findViewById(R.id.chat_transmit_file_title);
        TextView fileSize = contentView.findViewById(R.id.chat_transmit_file_size);

        if (ChatType.IMAGE.type.equals(msgType)) {
            imgContent.setVisibility(View.VISIBLE);
            tvContent.setVisibility(View.GONE);
            contentView.findViewById(R.id.line).setVisibility(View.GONE);
            ImageLoader2.loadRoundedCornerImage(imgContent, textMsg);
        }
        if (ChatType.VIDEO.type.equals(msgType)) {
            imgContent.setVisibility(View.VISIBLE);
            tvContent.setVisibility(View.GONE);
            contentView.findViewById(R.id.line).setVisibility(View.GONE);
            // For video, a snapshot query is appended to the URL so a still frame is loaded as the
            // preview.
            ImageLoader2.loadRoundedCornerImage(imgContent, textMsg + "?x-oss-process=video/snapshot,t_5000,ar_auto,f_jpg,h_420,m_fast");
        }
        contentView.findViewById(R.id.tv_cancel).setOnClickListener(v -> {
            dialog.dismiss();
        });
        // TransmitConfirmClickListener receives this activity and the dialog for the actual send.
        contentView.findViewById(R.id.tv_send).setOnClickListener(new TransmitConfirmClickListener(this, dialog));
        // The holder is bound to this dialog's views, and the head grid is set up before
        // refreshHead calls headAdapter.
        userInfoHolder = new UserInfoViewHolder(contentView);
        initHeadRecyclerView();
        refreshHead();
        // tv_content here is the same view the holder fills in refreshHead, so the card label must
        // be set after that call to replace the plain text.
        if (ChatType.BUSINESS_CARD.type.equals(msgType)) {
            tvContent.setText("[名片]" + nickname);
        }
        //显示文件详情
        if (ChatType.FILE.type.equals(msgType)) {
            // File messages carry FileMsg JSON; the text line is hidden and the file name and
            // formatted size are shown instead.
            fileLayout.setVisibility(View.VISIBLE);
            tvContent.setVisibility(View.GONE);
            FileMsg fileMsg = JSON.parseObject(textMsg, FileMsg.class);
            fileTitle.setText(fileMsg.getFileName());
            fileSize.setText(FileSizeUtils.formatSize(fileMsg.getFileSize()));
        }
        dialog.show();
    }

    public static void startAction(Activity activity, String msg, String msgType, String forward,
                                   boolean toChat, float voiceTime, boolean isMuti) {
        // Packs the extras that initView reads back; nickname and imId are not set here, so a
        // launch through this method gives null and 0 for them.
        Intent intent = new Intent(activity, TransmitMsgActivity.class);
        intent.putExtra("textMsg", msg);
        intent.putExtra("msgType", msgType);
        intent.putExtra("toChat", toChat);
        intent.putExtra("forward", forward);
        intent.putExtra("voiceTime", voiceTime);
        intent.putExtra("isMuti", isMuti);
        activity.startActivity(intent);
    }

    @Override
    public void onBackPressed() {
        if (multiSelMode) {
            onMulSelClicked(null);
            return;
        }
        super.onBackPressed();
    }

    /**
     * 多选
     */
    @OnClick(R2.id.tv_mul_sel)
    public void onMulSelClicked(View view) {
        // Called with null from the cancel and back handlers as a plain toggle.
        multiSelMode = !multiSelMode;
        if (multiSelMode) {
            // Entering the mode keeps any earlier picks, so send is enabled only if some exist.
            if (selectedSessions == null || selectedSessions.size() == 0) {
                mBtnSend.setEnabled(false);
            } else {
                mBtnSend.setEnabled(true);
            }
            mTvCancel.setText("取消");
            mTvMulSel.setVisibility(View.GONE);
            mFlSelBar.setVisibility(View.VISIBLE);
        } else {
            // Leaving the mode reloads the list as fresh rows, clears remaining flags and empties
            // the picks. updateSelection then resets the button to a disabled zero count and
            // empties the bar.
            initData();
            List<SelSession> sessions = resultAdapter.getData();
            for (SelSession session : sessions) {
                if (session.isSel()) {
                    session.setSel(false);
                }
            }
            this.selectedSessions = new ArrayList<>();
            mTvCancel.setText("关闭");
            updateSelection();
            mTvMulSel.setVisibility(View.VISIBLE);
            mFlSelBar.setVisibility(View.GONE);
        }
        resultAdapter.notifyDataSetChanged();
    }

    @OnClick(R2.id.ll_search)
    public void onSearchClicked(View view) {
        Map<String, Object> params = new HashMap<>();
        params.put("actionType", "tranMsg");
        Navigator.navigateWithParams("/user/SearchResultActivity", params);
    }

    @OnClick(R2.id.btn_send)
    public void onSendMulClicked(View view) {
        showDialog();
    }

    /**
     * 添加 多选模式/直发模式
     */
    @SuppressLint("DefaultLocale")
    private void addSession() {
        // currentSession joins the picks unless a session with the same id is already picked or 10
        // are picked. A matching result row is flagged, or a flagged row is appended, so the list
        // and the bar agree. E.g. with 9 picks this add makes 10, and the next one is refused.
        if (multiSelMode) {//多选
            for (ChatSession selectedSession : selectedSessions) {
                if (selectedSession.getSessionId().equals(currentSession.getSessionId())) {
                    ToastUtils.showPlainToast("已添加");
                    return;
                }
            }
            if (selectedSessions.size() >= 10) {
                ToastUtils.showPlainToast(mContext, "最多只能选择10个聊天");
                return;
            }
            boolean inList = false;
            List<SelSession> sessions = resultAdapter.getData();
            for (SelSession session : sessions) {
                if (currentSession.getSessionId().equals(session.getChatSession().getSessionId())) {
                    session.setSel(true);
                    inList = true;
                }
            }
            if (!inList) {
                SelSession session = new SelSession(currentSession);
                session.setSel(true);
                resultAdapter.addItem(session);
            }
            selectedSessions.add(currentSession);
            mBtnSend.setText(String.format("发送(%d)", selectedSessions.size()));
            if (selectedSessions.size() == 0) {
                mBtnSend.setEnabled(false);
            } else {
                mBtnSend.setEnabled(true);
            }
            resultAdapter.notifyDataSetChanged();
            selBarAdapter.replaceData(selectedSessions);

        } else {//直发模式
            // Direct mode opens the dialog for the just-picked target after 600 ms.
            new Handler().postDelayed(() -> showDialog(), 600);

        }
    }

    @Override
    protected void initView() {
        // Extras are read before the lists are set up, because initData filters on toChat; the
        // adapters must exist before initData fills them.
        textMsg = getIntent().getStringExtra("textMsg");
        msgType = getIntent().getStringExtra("msgType");
        nickname = getIntent().getStringExtra("nickname");
        forward = getIntent().getStringExtra("forward");
        toChat = getIntent().getBooleanExtra("toChat", false);
        isMuti = getIntent().getBooleanExtra("isMuti", false);
        imId = getIntent().getLongExtra("imId", 0);
        voiceTime = getIntent().getFloatExtra("voiceTime", 0);

        if (toChat) {
            mTvMulSel.setVisibility(View.GONE);
        }
        initRecyclerView();
        initSelRecyclerView();
        initData();
        if (ChatType.BUSINESS_CARD.type.equals(msgType)) {
            // For a business card without a nickname extra, the name comes from the UserCard JSON
            // in forward and is later used for the dialog's card label.
            if (StringUtils.isEmpty(nickname) && !StringUtils.isEmpty(forward)) {
                UserCard userCard = JSON.parseObject(forward, UserCard.class);
                nickname = userCard.getNickName();
            }
        }
    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    public void onEventBus(Event event) {
        super.onEventBus(event);
        if (TextUtils.equals(event.getAction(), "EVENT_SELECT_CONTACT")) {
            // A picked contact becomes a single session whose imId and sessionId are both the
            // friend's id.
            Friend friend = (Friend) event.getData();
            selectedFriend = friend;
            ChatSession chatSession = new ChatSession();
            chatSession.setSessionType("SINGLE");
            chatSession.setImId(selectedFriend.getId());
            chatSession.setTitle(selectedFriend.getShowName());
            chatSession.setFriend(selectedFriend);
            chatSession.setSessionId(selectedFriend.getId());
            currentSession = chatSession;
            addSession();
        } else if (TextUtils.equals(event.getAction(), "EVENT_SELECT_GROUP_TRANS")) {
            // A picked group becomes a group session keyed by the group id, after starting a sync
            // for that group.
            MyGroup myGroup = (MyGroup) event.getData();
            NotifyUtils.startGroupSync(this, myGroup.getId());
            ChatSession chatSession = new ChatSession();
            chatSession.setSessionType("GROUP");
            chatSession.setImId(myGroup.getId());
            chatSession.setTitle(myGroup.getTitle());
            chatSession.setSessionId(myGroup.getId());

            currentSession = chatSession;
            addSession();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * Header views of the confirmation dialog, bound by ButterKnife from the passed view;
     * showDialog makes a new holder for each dialog.
     */
    class UserInfoViewHolder {
        @BindView(R2.id.tv_nickname)
        TextView tvNickname;
        @BindView(R2.id.iv_head)
        ImageView ivHead;
        @BindView(R2.id.tv_content)
        TextView tvContent;
        @BindView(R2.id.et_chat_msg)
        EditText etRemark;
        @BindView(R2.id.ll_head)
        LinearLayout mLlHead;
        @BindView(R2.id.rv_head)
        RecyclerView mRvHead;

        UserInfoViewHolder(View itemView) {
            ButterKnife.bind(this, itemView);
        }
    }
}

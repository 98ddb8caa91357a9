/*
 * Runs one chat screen, for either a contact or a group, chosen by sessionType. The session id is
 * groupId when sessionType is GROUP and imId otherwise. initData reads the target and paging
 * window from the intent, builds the RecyclerView adapter over the shared tblist and sets up
 * history loading. Pull-to-refresh goes through loadMessages, which pages the local message DAO or
 * asks the server for older history. Main-thread EventBus events add received, changed, forwarded
 * and card messages to tblist, and then post a what-code to UiHandler, which sorts the list by
 * time, notifies the adapter and may scroll. Sends are checked first by interceptFailedSend or
 * checkSendPermission, and messages, session rows and drafts are written to the DAO layer as they
 * change.
 */
package com.zalrolio.module_chat.ui;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.zalrolio.common.base.BaseApplication;
import com.zalrolio.common.bean.Event;
import com.zalrolio.common.bean.FileMsg;
import com.zalrolio.common.bean.ForwardEventData;
import com.zalrolio.common.bean.GroupEventData;
import com.zalrolio.common.bean.SendCardEventData;
import com.zalrolio.common.dao.bean.ChatMessage;
import com.zalrolio.common.dao.bean.ChatSession;
import com.zalrolio.common.dao.bean.ChatSessionDao;
import com.zalrolio.common.dao.bean.ChatType;
import com.zalrolio.common.dao.bean.Friend;
import com.zalrolio.common.dao.bean.FriendDao;
import com.zalrolio.common.dao.bean.GroupMember;
import com.zalrolio.common.dao.bean.GroupMemberDao;
import com.zalrolio.common.dao.bean.MyGroup;
import com.zalrolio.common.imsdk.WsConnManager;
import com.zalrolio.common.service.FileUploader;
import com.zalrolio.common.utils.helper.ChatHelper;
import com.zalrolio.common.utils.helper.FriendHelper;
import com.zalrolio.common.utils.helper.GroupMemberHelper;
import com.zalrolio.common.utils.helper.MessageTypeChecker;
import com.zalrolio.common.widget.MyHorizontalScrollView;
import com.zalrolio.common.widget.PopupHelper;
import com.zalrolio.common.widget.dialog.AppDialog;
import com.zalrolio.common.widget.dialog.LoadingDialog;
import com.zalrolio.module_chat.R;
import com.zalrolio.module_chat.adapter.ChatMessageAdapter;
import com.zalrolio.module_chat.anim.ChatItemAnimator;
import com.zalrolio.module_chat.emojicon.EmojiconUtils;
import com.zalrolio.module_chat.emojicon.emoji.Emojicon;
import com.zalrolio.module_chat.fileselector.util.FileTypeChecker;
import com.zalrolio.module_chat.ui.base.ChatBaseActivity;
import com.zalrolio.module_chat.ui.msg.GroupSettingActivity;
import com.zalrolio.module_chat.ui.msg.SingleSettingActivity;
import com.zalrolio.module_chat.ui.msg.dialog.NoticeDialog;
import com.zalrolio.module_chat.util.ChatMessageUtils;
import com.zalrolio.module_chat.util.DisplayUtils;
import com.zalrolio.module_chat.util.MessageTimeComparator;
import com.zalrolio.module_chat.util.ScreenUtils;
import com.zalrolio.module_chat.widget.AudioPlayer;
import com.zalrolio.module_chat.widget.ChatLinearLayoutManager;
import com.facebook.stetho.common.LogUtil;
import com.google.gson.Gson;

import app.ui.constant.UiConstants;
import app.data.DaoFactory;
import app.net.HttpClient;
import app.util.AppUtils;
import app.util.ChatAckPrefs;
import app.util.ChatDraftStore;
import app.util.DimenUtils;
import app.util.EventBusUtils;
import app.util.FileLogger;
import app.util.ImageLoader2;
import app.util.KeyboardUtils;
import app.util.NetworkUtils;
import app.util.NotifyUtils;
import app.net.ServerConfig;
import app.util.StringUtils;
import app.util.SysConfigStore;
import app.util.TaskExecutor;
import app.util.TimeUtils;
import app.util.ToastUtils;
import app.util.UserSession;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Registered with ARouter under this path so the screen can be opened by route string rather than
 * by class.
 */
@Route(path = "/chat/chatDETAIL")
public class ChatActivity extends ChatBaseActivity {

    /**
     * Background image path: the session row's remark when set, otherwise the user-wide chat_bg
     * preference. The same value is copied into the remark of every session row this class builds,
     * so those writes keep the chosen background.
     */
    String chatBgPath;
    /**
     * Created in initData only when groupId is non-zero, so it stays null for single chats.
     */
    NoticeDialog groupMsgHelper;
    String lastInput;
    String pendingInput;
    List<ChatMessage> deletedMessages = new ArrayList<>();
    /**
     * Set by loadPreviousMessages or loadGroupMessages when endMsgId < lastMsgId. While true,
     * loadMessages asks the server for history through loadHistoryMessages instead of reading a
     * local page.
     */
    boolean isLoadingHistory;
    String extraText;
    /**
     * Message quoted by the input bar. Set by setQuoteMessage and cleared by onMessagesReady.
     * onDestroy saves its msgId as the draft quote, and a pending quote alone is enough to keep a
     * draft.
     */
    ChatMessage quoteMessage;
    RecyclerView recyclerView;
    ChatMessageAdapter chatAdapter;
    /**
     * Created in initData after the adapter. Every list change in this class reaches the adapter
     * through it, and onDestroy empties its queue.
     */
    UiHandler uiHandler;
    String chatTitle;
    /**
     * Last long-press popup built by showMessageMenu or showDeletePopMenu; each new menu replaces
     * the reference.
     */
    public PopupHelper mCustomPopWindow;
    /**
     * Session row returned by markSessionRead in onResume. It may be null: resendMessage then
     * looks the row up itself, and most other updates that need it are skipped.
     */
    private ChatSession chatSession;
    private ImageView deleteAllBtn;
    private ImageView forwardMultipleBtn;
    LinearLayout bottomMenuLayout;
    LinearLayout editLayout;
    /**
     * imId of the member picked for an @ mention. The value -1 clears all earlier mentions before
     * it is stored.
     */
    long selectedImId;
    /**
     * Message id to highlight in loadMessages, read from the chatId extra. The local chatId
     * variables in onDestroy and onMessagesReady hold the session id instead.
     */
    private long chatId;
    private boolean isFromSearch;
    private boolean isFromStar;
    /**
     * Read only by UiHandler: when true, what-codes 4369 and 4368 jump to the newest row after
     * refreshing.
     */
    boolean autoScroll;
    ImageView chatBgView;
    /**
     * 1-based page of local history. UiHandler 273 increments it after each page it shows. Page 1
     * means a full refresh with a jump to the bottom; later pages are inserted at the top.
     */
    private int pageIndex = 1;
    /**
     * GROUP selects groupId as the session id in every comparison below; any other value selects
     * imId. The intent's sessionType extra overrides it.
     */
    public String sessionType = "SINGLE";


    /**
     * Messages checked by msgId in onReceiveMessages and the red-packet event: a just-added
     * message whose msgId matches an entry here is taken out of tblist again.
     */
    List<ChatMessage> cachedMessages = new ArrayList<>();
    /**
     * End id passed to the server history sync. resetEndMsgId sets it to 0 before each comparison,
     * and nothing else here assigns it.
     */
    long endMsgId = 0;
    /**
     * Starts as the intent's newest message id. Each server history page
     * (EVENT_RECEIVE_CHAT_MESSAGE_CUS) replaces it with the msgId of the page's first message
     * after reversal. It is then used as the start id of the next sync.
     */
    long lastMsgId = 0;
    /**
     * Time of the newest known message, from the intent. onReceiveMessages drops a batch whose
     * first message is not newer than this.
     */
    long lastMsgTime = 0;
    /**
     * Copy of the intent's lastMsgId. While lastMsgId still equals it, the loaders start the
     * server sync with start id 0 instead of lastMsgId.
     */
    long firstLastMsgId = 0;
    /**
     * Subtracted from pageIndex for group page queries; with its default 0 the group page equals
     * pageIndex.
     */
    int offsetBase = 0;
    int loadedCount = 0;
    /**
     * True from onPause until the next onResume. Group notice refreshes are skipped while it is
     * set.
     */
    boolean isPaused = false;
    private long resumeTime;

    @Override
    protected void onPause() {
        super.onPause();
        isPaused = true;
    }

    @Override
    protected void onRestart() {
        super.onRestart();
    }

    /**
     * Single chats only: when a Friend row exists for imId, requests
     * users/{self}/contacts/{friendId}. The reply goes to BlacklistStatusCallback together with
     * that Friend.
     */
    private void fetchFriendInfo() {
        if ("GROUP".equals(sessionType)) {
            return;
        }
        Friend friend = DaoFactory.getInstance().getFriendDao().load(imId);
        if (friend == null) {
            return;
        }
        String userId = String.valueOf(UserSession.getImUserId(this));
        HttpClient.getInstance().get(
                String.format("users/%s/contacts/%s", userId, friend.getId()),
                new BlacklistStatusCallback(this, friend));
    }

    private void fetchGroupNotices() {
        // groupId 0 means a single chat, which has no notices to fetch. The reply is handled by
        // GroupNoticeCallback.
        if (groupId == 0) {
            return;
        }
        HttpClient.getInstance().get(
                String.format("groups/%s/notices", Long.valueOf(groupId)),
                new GroupNoticeCallback(this));
    }

    /**
     * Both history loaders call this first, so endMsgId is 0 whenever it is compared with
     * lastMsgId or passed to a sync.
     */
    private void resetEndMsgId() {
        endMsgId = 0;
    }

    /**
     * Continues server history for the open chat with isFirst false, which lets the loaders start
     * a sync rather than only set isLoadingHistory.
     */
    private void loadHistoryMessages() {
        if (groupId != 0) {
            loadGroupMessages(false);
        } else if (imId != 0) {
            loadPreviousMessages(false);
        }
    }

    /**
     * Returns true after a toast when sending is blocked. The checks, in order, are: removed from
     * the group, muted in the group, blacklisted by the contact (isBlacked of 2 or more), and a
     * non-friend single chat. Unlike interceptFailedSend, it stores no failed message.
     */
    final boolean checkSendPermission() {
        if (groupId != 0 && GroupMemberHelper.isMemberRemoved(groupId, this)) {
            ToastUtils.showErrorToast("你已经被移出群聊");
            return true;
        } else if (groupId != 0 && GroupMemberHelper.isSpeakingForbidden(groupId, this)) {
            ToastUtils.showErrorToast("你已被禁言");
            return true;
        } else {
            Friend friend = DaoFactory.getInstance().getFriendDao().load(imId);
            // A blacklist level below 2 passes on to the friendship check.
            if (friend != null && friend.getIsBlacked() >= 2) {
                ToastUtils.showErrorToast("对方已将你加入黑名单");
                return true;
            } else if (imId != 0 && !FriendHelper.isFriend(imId)) {
                ToastUtils.showErrorToast("成为好友才可以进行音视频通话及更多互动");
                return true;
            }
            return false;
        }
    }

    private void refreshChatBackground() {
        // The session row is keyed by groupId when it is non-zero and by imId otherwise.
        ChatSession session = DaoFactory.getInstance().getSessionDao()
                .load(groupId == 0 ? imId : groupId);
        if (session != null) {
            chatBgPath = session.getRemark();
        }

        // Falls back in order: session remark, then the chat_bg user preference, then no image at
        // all (resource 0).
        if (!StringUtils.isEmpty(chatBgPath)) {
            ImageLoader2.loadImage(chatBgView, chatBgPath);
        } else {
            chatBgPath = UserSession.getUserPrefs(this).getString("chat_bg");
            if (!StringUtils.isEmpty(chatBgPath)) {
                ImageLoader2.loadImage(chatBgView, chatBgPath);
            } else {
                chatBgView.setImageResource(0);
            }
        }
    }

    // ========== Card/File/Location send dialogs ==========

    private void showSendCardDialog() {
        // Sheet dialog (AppDialog style 4) offering card, location and file choices. Each listener
        // receives the dialog so it can close it. The keyboard is hidden after the sheet is shown.
        View view = View.inflate(this, R.layout.chat_send_card_dialog, null);
        AppDialog dialog = new AppDialog(this, 4).setContentView(view);
        TextView cancelBtn = (TextView) view.findViewById(R.id.cancel_btn);
        TextView sendBtn = (TextView) view.findViewById(R.id.send_btn);
        TextView locationBtn = (TextView) view.findViewById(R.id.location_btn);
        TextView fileBtn = (TextView) view.findViewById(R.id.file_btn);
        sendBtn.setOnClickListener(new SendCardClickListener(this, dialog));
        locationBtn.setOnClickListener(new LocationPickListener(this, dialog));
        fileBtn.setOnClickListener(new FilePickListener(this, dialog));
        cancelBtn.setOnClickListener(new DialogCloseListener(this, dialog));
        dialog.show();
        KeyboardUtils.hideKeyboard((View) mEditTextContent);
    }

    final void showDeleteMessagesDialog() {
        // Confirmation for the multi-select delete. It reuses the single-message delete layout
        // with a relabelled button, and the confirm action is handed to DeleteCheckedClickListener
        // together with the dialog.
        View view = View.inflate(this, R.layout.chat_delete_message_dialog, null);
        AppDialog dialog = new AppDialog(this, 4).setContentView(view);
        TextView cancelBtn = (TextView) view.findViewById(R.id.cancel_btn);
        TextView deleteBtn = (TextView) view.findViewById(R.id.delelte_btn);
        deleteBtn.setText("删除这些消息");
        cancelBtn.setOnClickListener(new CancelDialogListener(this, dialog));
        deleteBtn.setOnClickListener(new DeleteCheckedClickListener(this, dialog));
        dialog.show();
        KeyboardUtils.hideKeyboard((View) mEditTextContent);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any result, including a cancelled one, stops voice playback first.
        stopPlayVoice();

        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                // Request 110 returns a picked member as imId and nickName extras, which feed the
                // @ mention.
                case 110:
                    selectedImId = data.getLongExtra("imId", 0L);
                    String nickName = data.getStringExtra("nickName");
                    // -1 from the picker replaces every earlier entry, so referToList holds only
                    // that one. Any other id is added next to the existing mentions, and an id
                    // already present is overwritten.
                    if (selectedImId == -1) {
                        referToList.clear();
                        referToList.put(selectedImId, "@" + nickName + " ");
                    } else {
                        referToList.put(selectedImId, "@" + nickName + " ");
                    }
                    // Inserts the nickname and a space at the caret position of the input into the
                    // text of refertoStr, then puts the caret at the end. Example: refertoStr "hi
                    // @", caret 4, nickname "Amy" gives "hi @Amy ".
                    String str = refertoStr.toString();
                    int index = mEditTextContent.getSelectionStart();
                    str = str.substring(0, index) + nickName + " " + str.substring(index, str.length());
                    mEditTextContent.setText(str);
                    mEditTextContent.setSelection(str.length());
                    break;
            }
        }
    }

    @Override
    public void onBackPressed() {
        // In multi-select mode, Back only leaves that mode. It restores the framed input bar,
        // shows the content and bottom menu, and hides the edit bar. The same five steps appear
        // wherever forwarding ends multi-select.
        if (chatAdapter.isCheckMode()) {
            chatAdapter.setCheckMode(false);
            bottom_container_ll.setBackgroundResource(R.drawable.frame_bg);
            ll_content_layout.setVisibility(View.VISIBLE);
            editLayout.setVisibility(View.GONE);
            bottomMenuLayout.setVisibility(View.VISIBLE);
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onDestroy() {
        // Empties the list, detaches the adapter and drops queued UiHandler messages, so no
        // pending refresh reaches the adapter after the screen is gone.
        tblist.clear();
        com.yuyh.library.imgsel.utils.d.b("onDestroy+onDestroy");
        chatAdapter.notifyDataSetChanged();
        recyclerView.setAdapter(null);
        uiHandler.removeCallbacksAndMessages(null);

        // Drafts are keyed by the session id: groupId for GROUP, imId otherwise.
        long chatId = !"GROUP".equals(sessionType) ? imId : groupId;
        String newContent = mEditTextContent.getText().toString();

        // Whitespace-only input and no quote: a stored draft is removed. The session row is then
        // undeleted and given the current time, and the list is told to refresh. When no draft was
        // stored, nothing is written.
        if (TextUtils.isEmpty(newContent.trim()) && quoteMessage == null) {
            if (!TextUtils.isEmpty(ChatDraftStore.getDraft(this, chatId))) {
                ChatDraftStore.clearDraft(this, chatId);
                if (chatSession != null) {
                    chatSession.setIsDelete(false);
                    chatSession.setTitle(chatSession.getTitle());
                    chatSession.setLastMessageTime(System.currentTimeMillis());
                    DaoFactory.getInstance().getSessionDao().update(chatSession);
                    EventBusUtils.postEvent(new Event("EVENT_REFRESH_SESSION_MESSAGE"));
                }
            }
        } else {
            // Text or a pending quote is kept: the quoted msgId and the raw input are saved. The
            // session row is undeleted and stamped with the current time so the list can show the
            // draft.
            if (quoteMessage != null) {
                ChatDraftStore.saveQuoteId(this, chatId, quoteMessage.getMsgId().longValue());
            }
            ChatDraftStore.saveDraft(this, chatId, newContent);
            if (chatSession != null) {
                chatSession.setIsDelete(false);
                chatSession.setLastMessageTime(System.currentTimeMillis());
                chatSession.setTitle(chatSession.getTitle());
                DaoFactory.getInstance().getSessionDao().update(chatSession);
                EventBusUtils.postEvent(new Event("EVENT_REFRESH_SESSION_MESSAGE"));
            }
        }
        ChatDraftStore.commit(this);
        // Clears the application-wide current session id and numChat as the chat closes.
        BaseApplication.getApplication().setCurrentSessionId(0L);
        BaseApplication.getApplication().numChat = 0;
        super.onDestroy();
    }

    @Override
    public void onEmojiconClicked(Emojicon emojicon) {
        EmojiconUtils.input(mEditTextContent, emojicon);
    }

    @Override
    public void onEmojiconDeleteClicked() {
        EmojiconUtils.backspace(mEditTextContent);
    }

    /**
     * Single EventBus entry point, run on the main thread. It branches on the action string; most
     * branches edit tblist and then post a what-code to uiHandler instead of notifying the adapter
     * directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventBus(Event event) {
        // Copies changed fields (send state, msgId, type, content, star, local image) from an
        // updated message into the matching row, matched by local id, then asks for a plain
        // refresh with 4370.
        if (TextUtils.equals(event.getAction(), "EVENT_CHANGE_CHAT_MESSAGE")) {
            ChatMessage chatMessage = (ChatMessage) event.getData();
            // Events for other sessions are ignored; the id compared follows sessionType.
            long msession = "GROUP".equals(sessionType) ? groupId : imId;
            LogUtil.e("chatMessage" + chatMessage.getId() + "sessionId" + chatMessage.getSessionId() + "msession" + msession);
            if (chatMessage.getSessionId() != msession) {
                return;
            }
            for (int i = 0; i < tblist.size(); i++) {
                LogUtil.e("chatMessage" + chatMessage.getId());
                if (chatMessage.getId().equals(tblist.get(i).getId())) {
                    tblist.get(i).setSendState(chatMessage.getSendState());
                    tblist.get(i).setMsgId(chatMessage.getMsgId());
                    tblist.get(i).setMsgType(chatMessage.getMsgType());
                    tblist.get(i).setContent(chatMessage.getContent());
                    tblist.get(i).setIsStar(chatMessage.getIsStar());
                    tblist.get(i).setImageLocal(chatMessage.getImageLocal());
                    Message msg = Message.obtain();
                    msg.what = 4370;
                    uiHandler.sendMessage(msg);
                    LogUtil.e("chatMessage" + chatMessage.getId());
                    // When the updated row is the newest one and has type 6, its content and time
                    // also become the session preview, and the branch returns after saving.
                    if (i == tblist.size() - 1 && chatMessage.getMsgType() == 6) {
                        if (chatSession != null) {
                            try {
                                chatSession.setContent(chatMessage.getContent());
                                chatSession.setLastMessageTime(chatMessage.getTime());
                            } catch (Exception e) {
                            }
                            DaoFactory.getInstance().getSessionDao().update(chatSession);
                            EventBusUtils.postEvent(new Event("EVENT_REFRESH_SESSION_MESSAGE"));
                            return;
                        }
                    }
                    break;
                }
            }
        } else if (TextUtils.equals(event.getAction(), "EVENT_RECEIVE_CHAT_MESSAGE")) {
            // Live incoming messages go through onReceiveMessages, which filters by session and by
            // lastMsgTime.
            ArrayList<ChatMessage> list = (ArrayList<ChatMessage>) event.getData();
            onReceiveMessages(list);
        } else if (TextUtils.equals(event.getAction(), "EVENT_RECEIVE_CHAT_MESSAGE_CUS")) {
            // A server history page. After reversal its first msgId becomes lastMsgId for the next
            // sync, and the page is placed before the current rows. position is the page size, so
            // UiHandler 273 inserts that many rows at the top. Example: 20 messages on 50 rows
            // give position 20 and 70 rows.
            ArrayList<ChatMessage> list = (ArrayList<ChatMessage>) event.getData();
            Collections.reverse(list);
            if (list.size() > 0) {
                lastMsgId = list.get(0).getMsgId();
            }

            pagelist.clear();
            pagelist.addAll(list);
            position = pagelist.size();
            pagelist.addAll(tblist);
            tblist.clear();
            tblist.addAll(pagelist);
            uiHandler.sendEmptyMessage(273);

            // Posted after the 273 message on the same handler, so this task runs once that
            // refresh has been handled.
            uiHandler.post(new EmptyMessageCheckTask(this, list));
        } else if (TextUtils.equals(event.getAction(), "EVENT_FORWARD_CHAT_MESSAGE")) {
            // Forwards to each chosen session either every checked message of this chat (isMuti)
            // or the single message described by the event. The optional remark is sent as an
            // extra text message.
            ForwardEventData data = (ForwardEventData) event.getData();
            List<ChatSession> list = data.getChatSessionList();
            boolean isMuti = data.isMuti();
            String msgContent = data.getMsgContent();
            String extraMsgContent = data.getRemark();

            if (isMuti) {
                // Each checked message is forwarded to each target in turn, in list order. Blocked
                // targets get a failed copy plus a tip through addForwardedMessages and are
                // skipped for that message.
                List<ChatMessage> sendList = new ArrayList<>();
                for (ChatMessage msg : tblist) {
                    if (msg.isCheck()) {
                        sendList.add(msg);
                    }
                }
                for (int i = 0; i < sendList.size(); i++) {
                    ChatMessage chatMessage = sendList.get(i);
                    for (ChatSession session : list) {
                        if ("GROUP".equals(session.getSessionType())) {
                            if (session.getSessionId() != 0
                                    && GroupMemberHelper.isMemberRemoved(session.getSessionId(), this)) {
                                addForwardedMessages(session, chatMessage.getMsgType(),
                                        chatMessage.getContent(), "", 0,
                                        "消息发送失败，你已经被移出群聊");
                                chatAdapter.setCheckMode(false);
                                bottom_container_ll.setBackgroundResource(R.drawable.frame_bg);
                                editLayout.setVisibility(View.GONE);
                                ll_content_layout.setVisibility(View.VISIBLE);
                                bottomMenuLayout.setVisibility(View.VISIBLE);
                                continue;
                            } else if (session.getSessionId() != 0
                                    && GroupMemberHelper.isSpeakingForbidden(session.getSessionId(), this)) {
                                addForwardedMessages(session, chatMessage.getMsgType(),
                                        chatMessage.getContent(), "", 0,
                                        "消息发送失败，你已被禁言");
                                chatAdapter.setCheckMode(false);
                                bottom_container_ll.setBackgroundResource(R.drawable.frame_bg);
                                ll_content_layout.setVisibility(View.VISIBLE);
                                editLayout.setVisibility(View.GONE);
                                bottomMenuLayout.setVisibility(View.VISIBLE);
                                continue;
                            }
                        } else {
                            Friend friend = DaoFactory.getInstance().getFriendDao().load(session.getSessionId());
                            if (friend != null && friend.getIsBlacked() >= 2) {
                                addForwardedMessages(session, chatMessage.getMsgType(),
                                        chatMessage.getContent(), "", 0,
                                        "消息发送失败，对方已将你加入黑名单");
                                chatAdapter.setCheckMode(false);
                                bottom_container_ll.setBackgroundResource(R.drawable.frame_bg);
                                editLayout.setVisibility(View.GONE);
                                ll_content_layout.setVisibility(View.VISIBLE);
                                bottomMenuLayout.setVisibility(View.VISIBLE);
                                continue;
                            } else if (session.getSessionId() != 0
                                    && !FriendHelper.isFriend(session.getSessionId())) {
                                chatAdapter.setCheckMode(false);
                                bottom_container_ll.setBackgroundResource(R.drawable.frame_bg);
                                editLayout.setVisibility(View.GONE);
                                bottomMenuLayout.setVisibility(View.VISIBLE);
                                ll_content_layout.setVisibility(View.VISIBLE);
                                addForwardedMessages(session, chatMessage.getMsgType(),
                                        chatMessage.getContent(), "", 0,
                                        "消息发送失败，未添加对方为好友");
                                continue;
                            }
                        }
                        String newMsgType;
                        String newContent;
                        // Maps each stored type pair to an outgoing ChatType. Images, files,
                        // videos, cards and locations keep their content. Voice and red-packet
                        // messages go out as text placeholders, and any other type goes out as
                        // text with its content.
                        if (chatMessage.getMsgType() == 2 || chatMessage.getMsgType() == 3) {
                            newMsgType = ChatType.IMAGE.type;
                            newContent = chatMessage.getContent();
                            // An image whose send state is 0 or 2 is sent again from its local
                            // file through sendMediaFile, when it has one, instead of being
                            // forwarded as a message.
                            if (chatMessage.getSendState() == 0 || chatMessage.getSendState() == 2) {
                                if (!TextUtils.isEmpty(chatMessage.getImageLocal())) {
                                    sendMediaFile(chatMessage.getImageLocal(), session);
                                }
                                chatAdapter.setCheckMode(false);
                                bottom_container_ll.setBackgroundResource(R.drawable.frame_bg);
                                ll_content_layout.setVisibility(View.VISIBLE);
                                editLayout.setVisibility(View.GONE);
                                bottomMenuLayout.setVisibility(View.VISIBLE);
                                continue;
                            }
                        } else if (chatMessage.getMsgType() == 4 || chatMessage.getMsgType() == 5) {
                            newMsgType = ChatType.TEXT.type;
                            newContent = "[语音]";
                        } else if (chatMessage.getMsgType() == 7 || chatMessage.getMsgType() == 8) {
                            newMsgType = ChatType.FILE.type;
                            newContent = chatMessage.getContent();
                        } else if (chatMessage.getMsgType() == 9 || chatMessage.getMsgType() == 10) {
                            newMsgType = ChatType.VIDEO.type;
                            newContent = chatMessage.getContent();
                            // Unsent videos are re-sent the same way, using the path stored in
                            // voicePath.
                            if (chatMessage.getSendState() == 0 || chatMessage.getSendState() == 2) {
                                sendMediaFile(chatMessage.getVoicePath(), session);
                                chatAdapter.setCheckMode(false);
                                bottom_container_ll.setBackgroundResource(R.drawable.frame_bg);
                                ll_content_layout.setVisibility(View.VISIBLE);
                                editLayout.setVisibility(View.GONE);
                                bottomMenuLayout.setVisibility(View.VISIBLE);
                                continue;
                            }
                        } else if (chatMessage.getMsgType() == 11 || chatMessage.getMsgType() == 12) {
                            newMsgType = ChatType.BUSINESS_CARD.type;
                            newContent = chatMessage.getContent();
                        } else if (chatMessage.getMsgType() == 14 || chatMessage.getMsgType() == 15) {
                            newMsgType = ChatType.LOCATION.type;
                            newContent = chatMessage.getContent();
                        } else if (chatMessage.getMsgType() == 16 || chatMessage.getMsgType() == 17) {
                            newMsgType = ChatType.TEXT.type;
                            newContent = "[红包]";
                        } else {
                            newMsgType = ChatType.TEXT.type;
                            newContent = chatMessage.getContent();
                        }
                        ChatMessage forwardMsg = WsConnManager.instance.getChatMessageManager()
                                .createMessage(session.getSessionType(), newMsgType,
                                        session.getSessionId(), newContent, chatMessage.getVoiceTime(), false);
                        // The remark is built only once per target, alongside the last checked
                        // message, so it follows the whole forwarded batch.
                        ChatMessage remarkMessage = null;
                        if (!TextUtils.isEmpty(extraMsgContent) && i == sendList.size() - 1) {
                            remarkMessage = WsConnManager.instance.getChatMessageManager()
                                    .createMessage(session.getSessionType(), ChatType.TEXT.type,
                                            session.getSessionId(), extraMsgContent, 0, false);
                        }
                        // Only messages forwarded into the open chat are added to tblist; other
                        // targets are handled entirely by the message manager.
                        if (chatSession != null && chatSession.getSessionId().equals(session.getSessionId())) {
                            tblist.add(forwardMsg);
                            if (remarkMessage != null && i == sendList.size() - 1) {
                                tblist.add(remarkMessage);
                            }
                            uiHandler.sendEmptyMessage(4369);
                        }
                        // Every target, whatever its outcome, leaves multi-select mode and
                        // restores the normal input layout.
                        chatAdapter.setCheckMode(false);
                        bottom_container_ll.setBackgroundResource(R.drawable.frame_bg);
                        ll_content_layout.setVisibility(View.VISIBLE);
                        editLayout.setVisibility(View.GONE);
                        bottomMenuLayout.setVisibility(View.VISIBLE);
                    }
                }
            } else {
                // Single forward
                String msgType = data.getMsgType();
                String content = msgContent;
                float voiceTime = data.getVoiceTime();
                // Converts the ChatType into the stored sent-type number used when a target
                // blocks: IMAGE 3, FILE 8, VIDEO 10, BUSINESS_CARD 12, LOCATION 14, anything else
                // 1.
                int msgTypeInt = 1;
                if (ChatType.IMAGE.type.equals(msgType)) {
                    msgTypeInt = 3;
                } else if (ChatType.FILE.type.equals(msgType)) {
                    msgTypeInt = 8;
                } else if (ChatType.VIDEO.type.equals(msgType)) {
                    msgTypeInt = 10;
                } else if (ChatType.BUSINESS_CARD.type.equals(msgType)) {
                    msgTypeInt = 12;
                } else if (ChatType.LOCATION.type.equals(msgType)) {
                    msgTypeInt = 14;
                }

                // Same blocking checks as the multi-select path, but a blocked target records only
                // this one message.
                for (ChatSession session : list) {
                    if ("GROUP".equals(session.getSessionType())) {
                        if (session.getSessionId() != 0
                                && GroupMemberHelper.isMemberRemoved(session.getSessionId(), this)) {
                            addForwardedMessages(session, msgTypeInt, content, "", 0,
                                    "消息发送失败，你已经被移出群聊");
                            continue;
                        } else if (session.getSessionId() != 0
                                && GroupMemberHelper.isSpeakingForbidden(session.getSessionId(), this)) {
                            addForwardedMessages(session, msgTypeInt, content, "", 0,
                                    "消息发送失败，你已被禁言");
                            continue;
                        }
                    } else {
                        Friend friend = DaoFactory.getInstance().getFriendDao().load(session.getSessionId());
                        if (friend != null && friend.getIsBlacked() >= 2) {
                            addForwardedMessages(session, msgTypeInt, content, "", 0,
                                    "消息发送失败，对方已将你加入黑名单");
                            continue;
                        } else if (session.getSessionId() != 0
                                && !FriendHelper.isFriend(session.getSessionId())) {
                            addForwardedMessages(session, msgTypeInt, content, "", 0,
                                    "消息发送失败，未添加对方为好友");
                            continue;
                        }
                    }
                    ChatMessage forwardMsg = WsConnManager.instance.getChatMessageManager()
                            .createMessage(session.getSessionType(), msgType,
                                    session.getSessionId(), content, voiceTime, false);
                    ChatMessage remarkMessage = null;
                    // Unlike the multi-select path, every target that passes the checks gets the
                    // remark.
                    if (!TextUtils.isEmpty(extraMsgContent)) {
                        remarkMessage = WsConnManager.instance.getChatMessageManager()
                                .createMessage(session.getSessionType(), ChatType.TEXT.type,
                                        session.getSessionId(), extraMsgContent, 0, false);
                    }
                    if (chatSession != null && chatSession.getSessionId().equals(session.getSessionId())) {
                        tblist.add(forwardMsg);
                        if (remarkMessage != null) {
                            tblist.add(remarkMessage);
                        }
                        uiHandler.sendEmptyMessage(4369);
                    }
                }
                ToastUtils.showSuccessToast("已转发");
            }
        } else if (TextUtils.equals(event.getAction(), "EVENT_GROUP_NAME_UPDATE")) {
            // Renames the title and the cached session row, but only for the group this screen
            // shows.
            if (groupId != 0) {
                GroupEventData data = (GroupEventData) event.getData();
                if (data.getGroupId() == groupId) {
                    String groupName = data.getTitle();
                    setTitleText(groupName);
                    if (chatSession != null) {
                        chatSession.setTitle(groupName);
                    }
                }
            }
        } else if (TextUtils.equals(event.getAction(), "EVENT_BUSINESS_CARD_MESSAGE")) {
            Friend friend = (Friend) event.getData();
            // The card confirmation opens through FriendInfoTask after 300 ms, on a Handler
            // created on the main thread.
            new Handler().postDelayed(new FriendInfoTask(this, friend), 300);
        } else if (TextUtils.equals(event.getAction(), "EVENT_CLEAR_CHAT")) {
            // Clears only the in-memory list; stored messages are not touched here.
            tblist.clear();
            chatAdapter.notifyDataSetChanged();
        } else if (TextUtils.equals(event.getAction(), "EVENT_SET_REMARK")
                || TextUtils.equals(event.getAction(), "EVENT_UPDATE_CONTACT_INFO")) {
            // A new remark or contact info for this chat's contact retitles the screen and rebinds
            // rows to show the new name.
            Friend friend = (Friend) event.getData();
            if (friend != null && friend.getId().equals(imId)) {
                setTitleText(friend.getShowName());
                chatAdapter.notifyDataSetChanged();
            }
        } else if (TextUtils.equals(event.getAction(), "EVENT_BUSINESS_CARD_SETTING_MESSAGE")) {
            // Card messages built by the sender screen: element 0 is the card and element 1 an
            // optional note, so the list needs at least one element. Blocked targets store failed
            // copies (card as 12, note as 1). When the target is this chat, the originals are
            // marked sent (1) and shown.
            SendCardEventData data = (SendCardEventData) event.getData();
            List<ChatSession> list = data.getChatSessionList();
            List<ChatMessage> chatMessageList = data.getChatMessageList();
            String content = chatMessageList.get(0).getContent();

            for (ChatSession session : list) {
                if ("GROUP".equals(session.getSessionType())) {
                    if (session.getSessionId() != 0
                            && GroupMemberHelper.isMemberRemoved(session.getSessionId(), this)) {
                        addForwardedMessages(session, 12, content, "", 0, "消息发送失败，你已经被移出群聊");
                        if (chatMessageList.size() > 1) {
                            addForwardedMessages(session, 1, chatMessageList.get(1).getContent(),
                                    "", 0, "消息发送失败，你已经被移出群聊");
                        }
                        continue;
                    } else if (session.getSessionId() != 0
                            && GroupMemberHelper.isSpeakingForbidden(session.getSessionId(), this)) {
                        addForwardedMessages(session, 12, content, "", 0, "消息发送失败，你已被禁言");
                        if (chatMessageList.size() > 1) {
                            addForwardedMessages(session, 1, chatMessageList.get(1).getContent(),
                                    "", 0, "消息发送失败，你已被禁言");
                        }
                        continue;
                    } else if (groupId == session.getSessionId()) {
                        chatMessageList.get(0).setSendState(1);
                        tblist.add(chatMessageList.get(0));
                        if (chatMessageList.size() > 1) {
                            chatMessageList.get(1).setSendState(1);
                            tblist.add(chatMessageList.get(1));
                        }
                        uiHandler.sendEmptyMessage(4369);
                    }
                } else {
                    Friend friend = DaoFactory.getInstance().getFriendDao().load(session.getSessionId());
                    if (friend != null && friend.getIsBlacked() >= 2) {
                        addForwardedMessages(session, 12, content, "", 0, "消息发送失败，对方已将你加入黑名单");
                        if (chatMessageList.size() > 1) {
                            addForwardedMessages(session, 1, chatMessageList.get(1).getContent(),
                                    "", 0, "消息发送失败，对方已将你加入黑名单");
                        }
                        continue;
                    } else if (session.getSessionId() != 0
                            && !FriendHelper.isFriend(session.getSessionId())) {
                        addForwardedMessages(session, 12, content, "", 0, "消息发送失败，未添加对方为好友");
                        if (chatMessageList.size() > 1) {
                            addForwardedMessages(session, 1, chatMessageList.get(1).getContent(),
                                    "", 0, "消息发送失败，未添加对方为好友");
                        }
                        continue;
                    } else if (imId == session.getSessionId()) {
                        chatMessageList.get(0).setSendState(1);
                        tblist.add(chatMessageList.get(0));
                        if (chatMessageList.size() > 1) {
                            chatMessageList.get(1).setSendState(1);
                            tblist.add(chatMessageList.get(1));
                        }
                        uiHandler.sendEmptyMessage(4369);
                    }
                }
            }
        } else if (TextUtils.equals(event.getAction(), "EVENT_GROUP_NOTICE_UPDATE")) {
            long updatedGroupId = (long) event.getData();
            // Refetches notices only for this group, only while the user is still a member, and
            // only while the screen is not paused.
            if (groupId != 0 && updatedGroupId == groupId
                    && !GroupMemberHelper.isMemberRemoved(groupId, this) && !isPaused) {
                fetchGroupNotices();
            }
        } else if (TextUtils.equals(event.getAction(), "EVENT_GROUP_DETAIL_UPDATE")
                || TextUtils.equals(event.getAction(), "EVENT_GROUP_MEMBER_UPDATE")
                || TextUtils.equals(event.getAction(), "EVENT_UPDATE_GROUP_MEMBER_INFO")
                || TextUtils.equals(event.getAction(), "EVENT_UPDATE_GROUP_NICKNAME")
                || TextUtils.equals(event.getAction(), "EVENT_GROUP_REMOVE")) {
            // Rebinds rows because names may have changed. A removed member loses the more and
            // call buttons; otherwise more is shown again.
            if (groupId != 0) {
                chatAdapter.notifyDataSetChanged();
                if (GroupMemberHelper.isMemberRemoved(groupId, this)) {
                    mIvMore.setVisibility(View.GONE);
                    mIvAvCall.setVisibility(View.GONE);
                } else {
                    mIvMore.setVisibility(View.VISIBLE);
                }
            }
        } else if (TextUtils.equals(event.getAction(), "EVENT_GROUP_QUIT")) {
            finish();
        } else if (TextUtils.equals(event.getAction(), "EVENT_GROUP_DELETE")) {
            // Shown when this group is deleted, except on the env_dev channel;
            // ExitGroupDialogCallback handles the button.
            if (groupId != 0 && ((Long) event.getData()).longValue() == groupId
                    && !AppUtils.getChannelId().equals("env_dev")) {
                new AppDialog(this)
                        .setMessage("该群聊已经解散")
                        .setSingleButton()
                        .setPositiveText("知道了")
                        .setPositiveListener(new ExitGroupDialogCallback(this))
                        .show();
            }
        } else if (TextUtils.equals(event.getAction(), "EVENT_NETWORK_CONNECT")) {
            // After the network reconnects, a group chat restarts its group sync.
            if (groupId != 0) {
                NotifyUtils.startGroupSync(this, groupId);
            }
        } else if (TextUtils.equals(event.getAction(), "event_close_chat")) {
            com.yuyh.library.imgsel.utils.d.b("chatId finish");
            finish();
        } else if (TextUtils.equals(event.getAction(), "EVENT_RED_PACKET_CHAT_MESSAGE")) {
            com.yuyh.library.imgsel.utils.d.b("redpacket message");
            // Adds this session's messages in time order. A message whose msgId matches a
            // cachedMessages entry is taken out again; cached entries with a null msgId are
            // skipped. Unlike onReceiveMessages, there is no lastMsgTime check.
            boolean isUpdate = false;
            ArrayList<ChatMessage> list = (ArrayList<ChatMessage>) event.getData();
            MessageTimeComparator comparator = new MessageTimeComparator();
            Collections.sort(list, comparator);

            for (ChatMessage message : list) {
                long msession = "GROUP".equals(sessionType) ? groupId : imId;
                if (message.getSessionId() == msession) {
                    tblist.add(message);
                    isUpdate = true;
                    for (ChatMessage cached : cachedMessages) {
                        if (cached.getMsgId() != null && cached.getMsgId().equals(message.getMsgId())) {
                            tblist.remove(message);
                        }
                    }
                }
            }
            Collections.sort(tblist, comparator);
            if (isUpdate) {
                uiHandler.sendEmptyMessage(4369);
            }
        } else if (TextUtils.equals(event.getAction(), "EVENT_CHAT_BG_CHANGE")) {
            // Re-reads the background from the session row or the preference.
            refreshChatBackground();
        } else if (TextUtils.equals(event.getAction(), "EVENT_CHAT_MESSAGE_READ")) {
            // Marks every loaded row as read, whichever sender it came from, and rebinds the list.
            for (ChatMessage msg : tblist) {
                msg.setIsRead(true);
            }
            chatAdapter.notifyDataSetChanged();
        } else if (TextUtils.equals(event.getAction(), "EVENT_LOGINOUT_SUCCESS")) {
            FileLogger.logInfo("WsMsg", "toen失效--- imToken-***");
            FileLogger.logInfo("WsMsg", "toen失效--- IMID-" + UserSession.getImId(getBaseContext()));

            // The dialog view is inflated on each event, but a new dialog is built and shown only
            // when none is showing.
            View loginExpiredView = View.inflate(this, com.zalrolio.common.base.R.layout.dialog_login_expired_login, null);
            TextView actionTv = (TextView) loginExpiredView.findViewById(com.zalrolio.common.base.R.id.tv_action);
            actionTv.setOnClickListener(new MenuClickListener(this));
            if (loginExpiredDialog == null || !loginExpiredDialog.getDialog().isShowing()) {
                loginExpiredDialog = new AppDialog(this).setContentView(loginExpiredView);
                loginExpiredDialog.show();
            }
        }
    }

    private AppDialog loginExpiredDialog;

    @Override
    protected void onResume() {
        // Resuming ends the paused state that blocks notice refreshes.
        if (isPaused) {
            isPaused = false;
        }
        super.onResume();
        resumeTime = System.currentTimeMillis();
        // Marks the session read and keeps the returned row as chatSession for later updates.
        chatSession = WsConnManager.instance.getSessionManager()
                .markSessionRead("GROUP".equals(sessionType) ? groupId : imId, this);
        // A single chat with a non-friend becomes a temporary session: the call button is hidden
        // and do-not-disturb cleared. The aggregate row with id -2 is created or refreshed with
        // this chat's preview and the current time. Both rows are saved and the list is told to
        // refresh.
        if (imId != 0 && !FriendHelper.isFriend(imId)) {
            mIvAvCall.setVisibility(View.GONE);
            if (chatSession != null) {
                chatSession.setIsTempSession(true);
                chatSession.setIsDisturb(false);
                ChatSession tempSession = DaoFactory.getInstance().getSessionDao().load(-2L);
                if (tempSession == null) {
                    tempSession = new ChatSession();
                }
                tempSession.setTitle("临时会话");
                tempSession.setContent(chatSession.getContent());
                tempSession.setSessionType("TEMP_SESSION");
                tempSession.setSessionId(-2L);
                tempSession.setIsDelete(false);
                tempSession.setLastMessageTime(System.currentTimeMillis());
                DaoFactory.getInstance().getSessionDao().insertOrReplace(tempSession);
                DaoFactory.getInstance().getSessionDao().update(chatSession);
                EventBusUtils.postEvent(new Event("EVENT_REFRESH_SESSION_MESSAGE", chatSession));
            }
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Voice playback stops whenever the screen is no longer visible.
        stopPlayVoice();
    }

    public void sendWebSoket(String msgType, String content, float voiceTime, long time,
                             long fileSize, String fileName, String referToJson) {
        // Overload without a quote; it passes quoteId 0.
        sendWebSoket(msgType, content, voiceTime, time, fileSize, fileName, referToJson, 0L);
    }

    public void showRedPacketDialog(int position) {
        // The message content must be JSON with a desc string and a numeric rpid, because the id
        // is unboxed into a long.
        ChatMessage chatMessage = tblist.get(position);
        long imId = chatMessage.getImId();
        JSONObject jsonObject = JSON.parseObject(chatMessage.getContent());
        String desc = jsonObject.getString("desc");
        long redPacketId = jsonObject.getLong("rpid");

        View dialogView = View.inflate(this, R.layout.chat_dialog_open_red_packet, null);
        ImageView closeIv = (ImageView) dialogView.findViewById(R.id.close_iv);
        ImageView headIv = (ImageView) dialogView.findViewById(R.id.head_iv);
        TextView nickNameTv = (TextView) dialogView.findViewById(R.id.nick_name_tv);
        TextView contentTv = (TextView) dialogView.findViewById(R.id.content_tv);
        ImageView openIv = (ImageView) dialogView.findViewById(R.id.open_iv);
        TextView seeDetailBtn = (TextView) dialogView.findViewById(R.id.see_detail_btn);

        // Set sender info
        if (imId == UserSession.getImId(this).longValue()) {
            // Own packet: the avatar comes from the user session, and the name from this group's
            // self member when one exists, else from the user's nickname.
            GroupMember selfMember = GroupMemberHelper.getSelfMember(groupId);
            if (selfMember != null) {
                ImageLoader2.loadAvatar(headIv, AppUtils.getImageBaseUrl() + UserSession.getAvatar(this),
                        selfMember.getShowName());
                nickNameTv.setText(selfMember.getShowName());
            } else {
                ImageLoader2.loadAvatar(headIv, AppUtils.getImageBaseUrl() + UserSession.getAvatar(this),
                        UserSession.getNickname(this));
                nickNameTv.setText(UserSession.getNickname(this));
            }
        } else {
            // Another sender is shown only when found as a member of groupId. The name prefers the
            // friend memo, then the group memo, then the nickname.
            String showName = "";
            GroupMember groupMember = DaoFactory.getInstance().getGroupMemberDao()
                    .queryBuilder()
                    .where(GroupMemberDao.Properties.Imid.eq(imId),
                            GroupMemberDao.Properties.GroupId.eq(groupId))
                    .unique();
            Friend friend = DaoFactory.getInstance().getFriendDao().load(imId);
            if (groupMember != null) {
                if (friend != null && !TextUtils.isEmpty(friend.getMemo())) {
                    showName = friend.getMemo();
                } else if (!TextUtils.isEmpty(groupMember.getMemo())) {
                    showName = groupMember.getMemo();
                } else {
                    showName = groupMember.getNickName();
                }
                nickNameTv.setText(showName);
                ImageLoader2.loadAvatar(headIv, AppUtils.getImageBaseUrl() + groupMember.getAvatar(), showName);
            }
        }

        contentTv.setText(desc);
        // Transparent dialog (style 0). The open button's listener gets the views, the position
        // and the dialog it must update.
        final AppDialog dialog = new AppDialog(this, 0).setContentView(dialogView);
        dialog.setTransparent();
        closeIv.setOnClickListener(new CancelDialogClickListener(this, dialog));
        openIv.setOnClickListener(new RedPacketOpenListener(this, openIv,
                redPacketId, position, contentTv, dialog));
        seeDetailBtn.setOnClickListener(new RedPacketDetailListener(this, redPacketId, desc, imId));
        dialog.show();
    }

    public void stopPlayVoice() {
        // Clears every row's play indicator and pauses the shared AudioPlayer; called on any
        // activity result and in onStop.
        chatAdapter.clearAllPlayStates(false);
        AudioPlayer.pause();
    }

    final boolean fileExists(String path) {
        return toFile(path).exists();
    }

    // ==================== Override Methods ====================

    @Override
    protected void onSetupExtra() {
        // Group settings open for a result (request 256); single-chat settings open without one.
        super.onSetupExtra();
        if ("GROUP".equals(sessionType)) {
            Intent intent = new Intent(this, GroupSettingActivity.class);
            intent.putExtra("groupId", groupId);
            startActivityForResult(intent, 256);
        } else {
            Intent intent = new Intent(this, SingleSettingActivity.class);
            intent.putExtra("imId", imId);
            startActivity(intent);
        }
    }

    @Override
    protected void findViews() {
        super.findViews();
        chatBgView = (ImageView) findViewById(R.id.iv_chat_bg);
        recyclerView = (RecyclerView) findViewById(R.id.recycle_view);
        deleteAllBtn = (ImageView) findViewById(R.id.delete_all);
        forwardMultipleBtn = (ImageView) findViewById(R.id.forward_multiple);
        bottomMenuLayout = (LinearLayout) findViewById(R.id.bottom_menu_layout);
        editLayout = (LinearLayout) findViewById(R.id.edit_layout);
        // Search-opened chats skip the automatic jump to the newest row once; see setSendingState
        // and UiHandler 273.
        isFromSearch = getIntent().getBooleanExtra("isFromSearch", false);
        isFromStar = getIntent().getBooleanExtra("isFromStar", false);
    }

    @Override
    protected void initData() {
        mIvAvCall.setOnClickListener(new CallClickListener(this));
        // A missing nickname triggers a request for the user's own profile.
        if (StringUtils.isEmpty(UserSession.getUserString("nickname"))) {
            EventBusUtils.postEvent(new Event("EVENT_GET_MY_USER_INFO"));
        }
        mIvMore.setVisibility(View.VISIBLE);
        mIvAvCall.setVisibility(View.GONE);
        // Reads the title and the contact imId. When the opener reports new messages, a read
        // action is sent immediately.
        displayName = getIntent().getStringExtra("title");
        setTitleText(displayName);
        imId = getIntent().getLongExtra("imId", 0);
        boolean hasNewMsg = getIntent().getBooleanExtra("hasNewMsg", false);
        if (hasNewMsg) {
            ChatHelper.sendMsgReadAction(imId, TimeUtils.currentTimeMillis(), mContext);
        }
        if (getIntent().hasExtra("sessionType")) {
            sessionType = getIntent().getStringExtra("sessionType");
        }
        groupId = getIntent().getLongExtra("groupId", 0);
        // offset, limit and total come from the opener. When both limit and offset are non-zero,
        // loadMessages uses the windowed query and stops at total rows.
        offset = getIntent().getIntExtra("offset", 0);
        limit = getIntent().getIntExtra("limit", 0);
        isLoadGroup = getIntent().getBooleanExtra("isLoadGroup", true);
        total = getIntent().getIntExtra("total", 0);
        chatId = getIntent().getLongExtra("chatId", 0);
        refertoStr = new StringBuilder();
        // Runs only after imId and groupId are read, because the session lookup is keyed on them.
        refreshChatBackground();

        // History ids come from the intent when the opener passes them (the session list does).
        // firstLastMsgId records the starting value for the fetch rules in loadPreviousMessages.
        if (getIntent().hasExtra("lastMsgId")) {
            lastMsgId = getIntent().getLongExtra("lastMsgId", 0);
            lastMsgTime = getIntent().getLongExtra("lastMsgTime", 0);
            firstLastMsgId = lastMsgId;
        }

        // Group chats hide the call button, optionally start a group sync and the history marker,
        // and create and fetch the notice dialog. Single chats set up history only when a
        // lastMsgId came in.
        if (groupId != 0) {
            mIvAvCall.setVisibility(View.GONE);
            if (isLoadGroup) {
                NotifyUtils.startGroupSync(this, groupId);
                // With isFirst true this only sets isLoadingHistory; the server sync starts on the
                // first pull-to-refresh.
                loadGroupMessages(true);
            }
            groupMsgHelper = new NoticeDialog(this);
            fetchGroupNotices();
        } else if (imId != 0 && lastMsgId != 0) {
            loadPreviousMessages(true);
        }
        fetchFriendInfo();
        // The adapter holds tblist itself, so every list edit in this class must be followed by a
        // notify, mostly through UiHandler. The earlier loaders post nothing, so creating
        // uiHandler after them is enough.
        chatAdapter = new ChatMessageAdapter(this, tblist);
        chatAdapter.setChatType(sessionType);
        chatAdapter.setGroupId(groupId);
        chatAdapter.setHighlightDisabled(isFromStar);
        recyclerView.setLayoutManager(new ChatLinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        recyclerView.setItemAnimator(new ChatItemAnimator(recyclerView));
        recyclerView.setAdapter(chatAdapter);
        uiHandler = new UiHandler(this);
        chatAdapter.enabled = true;
        chatAdapter.notifyDataSetChanged();
        chatAdapter.setChatListener(new ChatMessageItemListener(this));
        chatAdapter.setAdapterCallback(new ChatEventCallback(this));
        forwardMultipleBtn.setOnClickListener(new ForwardClickListener(this));
        // Touching the list and scrolling get their own listeners here; both receive the activity.
        recyclerView.setOnTouchListener(new HidePanelsTouchListener(this));
        recyclerView.setOnScrollListener(new ScrollToBottomListener(this));
        super.initData();
        // Loads the stored draft on TaskExecutor rather than on the main thread.
        TaskExecutor.execute(new LoadDraftTask(this));
        // Runs last so that a removed member's buttons stay hidden after the base setup.
        if (groupId != 0 && GroupMemberHelper.isMemberRemoved(groupId, this)) {
            mIvMore.setVisibility(View.GONE);
            mIvAvCall.setVisibility(View.GONE);
        }
    }

    /**
     * Pull-to-refresh page load. While server history is pending, it requests the next server page
     * instead. Otherwise it checks for the end, reads one page of number rows from the message
     * DAO, puts it before tblist and posts 273. An empty page only advances pageIndex.
     */
    @Override
    protected void loadMessages() {
        isDown = true;
        // isDown is released at once because the server page arrives later as an event.
        if (isLoadingHistory) {
            loadHistoryMessages();
            isDown = false;
            return;
        }
        if (pagelist != null) {
            pagelist.clear();
        }

        // Windowed mode ends when tblist holds total rows. Normal mode ends when pageIndex is past
        // page + 1. Example: page 3 stops at pageIndex 5, since 4 < 5.
        if (limit != 0 && offset != 0) {
            if (tblist.size() == total) {
                runOnUiThread(new NoMoreDataTask2(this));
                return;
            }
        } else if (page + 1 < pageIndex) {
            runOnUiThread(new NoMoreDataRefreshTask(this));
            return;
        }

        if ("GROUP".equals(sessionType)) {
            // Group pages are offset by offsetBase.
            int querryIndex = pageIndex - offsetBase;
            // A limit of 6 or more uses the windowed query. A smaller non-zero limit is reset to
            // 0, so later pages use plain paging.
            if (limit >= 6) {
                pagelist = DaoFactory.getInstance().getMessageDao()
                        .loadSessionPageFromEnd(groupId, querryIndex, number, offset, limit);
            } else {
                pagelist = DaoFactory.getInstance().getMessageDao()
                        .loadSessionPage(groupId, querryIndex, number);
                if (limit != 0) limit = 0;
            }
        } else {
            com.yuyh.library.imgsel.utils.d.b("limit" + limit + "offset" + offset);
            if (limit >= 6) {
                pagelist = DaoFactory.getInstance().getMessageDao()
                        .loadSessionPageFromEnd(imId, pageIndex, number, offset, limit);
                // A short windowed page after the first pushes pageIndex to 1000000000, far past
                // any real page.
                if (pagelist.size() < number && pageIndex > 1) {
                    pageIndex = 1000000000;
                }
            } else {
                if (limit != 0) limit = 0;
                pagelist = DaoFactory.getInstance().getMessageDao()
                        .loadSessionPage(imId, pageIndex, number);
            }
        }

        // Handed to the adapter before the refresh so the highlighted row can be found in
        // UiHandler 273.
        if (chatId != 0) {
            chatAdapter.setHighlightId(chatId);
        }
        LogUtil.i("pagelist.length" + page);
        for (ChatMessage chatMessagesession : pagelist) {
            LogUtil.e("chatSession" + chatMessagesession.getFriend());
        }

        // position is the page size, used by UiHandler 273 to insert rows at the top. The merge
        // keeps the older page first and the existing rows after it.
        position = pagelist.size();
        if (pagelist.size() != 0) {
            pagelist.addAll(tblist);
            tblist.clear();
            tblist.addAll(pagelist);
            uiHandler.sendEmptyMessage(273);
        } else {
            // Empty page: releases isDown and moves on, so the next pull tries the following page.
            isDown = false;
            pageIndex++;
        }
    }

    @Override
    protected void onInputReady() {
        // Clears play indicators, pauses audio and jumps to the newest row.
        chatAdapter.clearAllPlayStates(true);
        AudioPlayer.pause();
        com.yuyh.library.imgsel.utils.d.b("chatId5");
        recyclerView.scrollToPosition(chatAdapter.getItemCount() - 1);
    }

    @Override
    protected void showMorePanel() {
        // Non-friends in a single chat get a toast instead of the send sheet.
        if (imId != 0 && !FriendHelper.isFriend(imId)) {
            ToastUtils.showPlainToast("成为好友才可以进行音视频通话及更多互动");
        } else {
            showSendCardDialog();
        }
    }

    @Override
    protected void showQuickReplies() {
        EXECUTOR_SERVICE.execute(new SendTextTask2(this));
    }

    public void sendWebSoket(String msgType, String content, float voiceTime, long time,
                             long fileSize, String fileName, String referToJson, long quoteId) {
        // The target id is groupId for GROUP and imId otherwise. A quoteId of 0 carries no quote;
        // resendMessage maps a null quote to 0.
        if ("GROUP".equals(sessionType)) {
            WsConnManager.instance.sendChatMessage(sessionType, msgType, content, voiceTime, time,
                    groupId, fileSize, fileName, referToJson, quoteId);
        } else {
            WsConnManager.instance.sendChatMessage(sessionType, msgType, content, voiceTime, time,
                    this.imId, fileSize, fileName, referToJson, quoteId);
        }
    }

    @Override
    protected void onMessagesReady() {
        // After a send, hides the quote bar and forgets the quote. A saved draft quote for this
        // session is cleared too, and the list is told to refresh.
        mFlMsgQuote.setVisibility(View.GONE);
        quoteMessage = null;
        long chatId = "GROUP".equals(sessionType) ? groupId : imId;
        if (ChatDraftStore.getDraftQuote(this, chatId) != 0) {
            ChatDraftStore.clearDraftQuote(this, chatId);
            EventBusUtils.postEvent(new Event("EVENT_REFRESH_SESSION_MESSAGE"));
        }
    }

    private void showRevokeDialog(ChatMessage chatMessage) {
        // Reuses the delete layout as a recall confirmation; RecallMessageClickListener receives
        // the message and the dialog.
        View view = View.inflate(this, R.layout.chat_delete_message_dialog, null);
        AppDialog dialog = new AppDialog(this, 4).setContentView(view);
        TextView cancelBtn = (TextView) view.findViewById(R.id.cancel_btn);
        TextView deleteBtn = (TextView) view.findViewById(R.id.delelte_btn);
        TextView contentTv = (TextView) view.findViewById(R.id.content_tv);
        deleteBtn.setText("撤回消息");
        contentTv.setText("15分钟内可撤回消息");
        cancelBtn.setOnClickListener(new DialogDismissClickListener(this, dialog));
        deleteBtn.setOnClickListener(new RecallMessageClickListener(this, chatMessage, dialog));
        dialog.show();
        KeyboardUtils.hideKeyboard((View) mEditTextContent);
    }

    /**
     * Long-press menu for one row. Buttons are shown or hidden by type and send state. Quote is
     * hidden for voice or unsent rows, forward for voice or send state 0 or 2, and copy is shown
     * only for types 0 and 1. Recall replaces delete inside the recall window, star is shown only
     * when sent, and system types keep only delete.
     */
    private void showMessageMenu(View view, int position) {
        if (view == null) return;
        int screenWidth = ScreenUtils.getScreenWidth(this);
        int layout = R.layout.chat_menu_pop_double;
        ChatMessage chatMessage = tblist.get(position);
        int lineRelyFlag = chatMessage.getMsgType();
        View contentView = LayoutInflater.from(view.getContext()).inflate(layout, null);

        // Menu buttons
        TextView deleteTv = (TextView) contentView.findViewById(R.id.delete_menu);
        TextView replyTv = (TextView) contentView.findViewById(R.id.forward_menu);
        TextView channelTv = (TextView) contentView.findViewById(R.id.withdraw_menu);
        TextView gestureTv = (TextView) contentView.findViewById(R.id.star_menu);
        MyHorizontalScrollView messageHsv = (MyHorizontalScrollView) contentView.findViewById(R.id.hsv_menu);
        ImageView backIv = (ImageView) contentView.findViewById(R.id.iv_arrow_l);
        ImageView forwardIv = (ImageView) contentView.findViewById(R.id.iv_arrow_r);
        TextView tvQuote = (TextView) contentView.findViewById(R.id.tv_quote);
        View trianglr = (View) contentView.findViewById(R.id.triangle);

        tvQuote.setOnClickListener(new ChatItemClickListener(this, chatMessage));
        // Quote is hidden for voice types 4 and 5 and for any row whose send state is not 1.
        if (AppUtils.containsInt(lineRelyFlag, new int[]{4, 5})
                || chatMessage.getSendState() != 1) {
            tvQuote.setVisibility(View.GONE);
        }
        // Only sent text rows (types 0 and 1) get scroll arrows on the horizontal menu.
        if ((lineRelyFlag == 1 || lineRelyFlag == 0) && chatMessage.getSendState() == 1) {
            ChatMessageUtils.bindScrollArrows(messageHsv, forwardIv, backIv);
        }

        contentView.setOnClickListener(new PopDismissListener(this));
        if (tblist.get(position).getMsgType() == 4
                || tblist.get(position).getMsgType() == 5
                || tblist.get(position).getSendState() == 2
                || tblist.get(position).getSendState() == 0) {
            replyTv.setVisibility(View.GONE);
        }

        TextView copyTv = (TextView) contentView.findViewById(R.id.copy_menu);
        if (tblist.get(position).getMsgType() == 1 || tblist.get(position).getMsgType() == 0) {
            copyTv.setVisibility(View.VISIBLE);
        } else {
            copyTv.setVisibility(View.GONE);
        }

        // Recall needs a sent message still inside the recall window, of a type MessageTypeChecker
        // allows; it then replaces delete.
        if (!TimeUtils.isRecallExpired(tblist.get(position).getTime())
                && channelTv != null
                && tblist.get(position).getSendState() == 1) {
            if (MessageTypeChecker.getInstance().isAllowedType(lineRelyFlag)) {
                channelTv.setVisibility(View.VISIBLE);
                deleteTv.setVisibility(View.GONE);
            }
        }

        TextView multipleTv = (TextView) contentView.findViewById(R.id.multiple_selection_menu);
        if (channelTv != null) {
            channelTv.setOnClickListener(new MessageActionClickListener(this, position));
        }
        multipleTv.setOnClickListener(new EnterSelectModeClickListener(this));
        copyTv.setOnClickListener(new CopyMessageClickListener(this, position));

        // Star state 0 shows the plain icon, white text and the star label; any other value shows
        // the pressed icon, yellow text and the unstar label.
        if (tblist.get(position).getIsStar() == 0) {
            gestureTv.setCompoundDrawablesWithIntrinsicBounds(null,
                    getResources().getDrawable(R.mipmap.chat_item_menu_star_n), null, null);
            gestureTv.setTextColor(Color.parseColor("#ffffff"));
        } else {
            gestureTv.setCompoundDrawablesWithIntrinsicBounds(null,
                    getResources().getDrawable(R.mipmap.chat_item_menu_star_p), null, null);
            gestureTv.setTextColor(Color.parseColor("#FFD255"));
        }
        if (tblist.get(position).getSendState() == 1) {
            gestureTv.setVisibility(View.VISIBLE);
        } else {
            gestureTv.setVisibility(View.GONE);
        }
        gestureTv.setText(tblist.get(position).getIsStar() == 0 ? "星标" : "去星");
        gestureTv.setOnClickListener(new StarToggleClickListener(this, position));

        // The multi-select bar's delete button is rebound each time a menu opens.
        deleteAllBtn.setOnClickListener(new ForwardCheckedClickListener(this));
        deleteTv.setOnClickListener(new ItemOperationClickListener(this, position));
        replyTv.setOnClickListener(new MessageForwardListener(this, position));

        // System-type rows override everything above: only delete remains.
        if (MessageTypeChecker.getInstance().isSystemType(tblist.get(position).getMsgType())) {
            gestureTv.setVisibility(View.GONE);
            replyTv.setVisibility(View.GONE);
            tvQuote.setVisibility(View.GONE);
            deleteTv.setVisibility(View.VISIBLE);
            if (channelTv != null) {
                channelTv.setVisibility(View.GONE);
            }
        }

        // The popup sits 70dp above the row's top on screen.
        int popupHeight = DimenUtils.dp2px(70.0f);
        int[] location = new int[2];
        view.getLocationOnScreen(location);

        PopupHelper.Builder builder = new PopupHelper.Builder(this);
        builder.setContentView(contentView);
        builder.setFocusable(true);
        builder.setOutsideTouchable(true);
        mCustomPopWindow = builder.build();

        // The default x offset is 50 px. Cards, voice and types 19 to 22 use 63dp minus half the
        // width difference. Example: at 3x density, 63dp is 189 px; with a 400 px popup and a 200
        // px row this gives 189 - 100 = 89.
        int xOffset = 50;
        if (AppUtils.containsInt(lineRelyFlag, new int[]{19, 20, 21, 22, 11, 12, 4, 5})) {
            xOffset = DimenUtils.dp2px(63.0f)
                    - (mCustomPopWindow.getWidth() - view.getWidth()) / 2;
        }
        // Allowed types are placed from the right edge: x = screenWidth - popupWidth - xOffset.
        // The triangle margin is xOffset + popupWidth - (69dp + half the row width).
        if (MessageTypeChecker.getInstance().isAllowedType(tblist.get(position).getMsgType())) {
            mCustomPopWindow.showAtLocation(view, 0,
                    screenWidth - mCustomPopWindow.getWidth() - xOffset,
                    location[1] - popupHeight);
            AppUtils.setViewMargins(trianglr,
                    xOffset + mCustomPopWindow.getWidth() - (DimenUtils.dp2px(69.0f) + view.getWidth() / 2),
                    0, 0, 0);
        } else {
            // Other types are placed xOffset from the left, and the triangle margin is 57dp + half
            // the row width - xOffset.
            mCustomPopWindow.showAtLocation(view, 0, xOffset,
                    location[1] - popupHeight);
            AppUtils.setViewMargins(trianglr,
                    DimenUtils.dp2px(57.0f) + view.getWidth() / 2 - xOffset, 0, 0, 0);
        }
    }

    private File toFile(String path) {
        return new File(path);
    }

    /**
     * Single-entry delete popup, shown at half the screen width and above the row by the content
     * view's measured height.
     */
    private void showDeletePopMenu(View view, int position) {
        if (view == null) return;
        View contentView = LayoutInflater.from(view.getContext()).inflate(R.layout.chat_menu_pop_delete, null);
        ((LinearLayout) contentView.findViewById(R.id.menu_layout))
                .setOnClickListener(new DeletePopMenuClickListener(this, position));
        int[] location = new int[2];
        view.getLocationOnScreen(location);
        PopupHelper.Builder builder = new PopupHelper.Builder(this);
        builder.setContentView(contentView);
        builder.setFocusable(true);
        builder.setOutsideTouchable(true);
        mCustomPopWindow = builder.build();
        mCustomPopWindow.showAtLocation(view, 0, DisplayUtils.getScreenWidth(this) / 2,
                location[1] - contentView.getMeasuredHeight());
    }

    /**
     * Single-chat server history. Because endMsgId is reset to 0, any positive lastMsgId counts as
     * more history and sets isLoadingHistory. Unless this is the first call, a sync starts with
     * start id 0 while lastMsgId is still the intent's id, else with start id lastMsgId. Example:
     * intent id 900 gives (imId, 0, 0); after a page sets 850, (imId, 850, 0).
     */
    private void loadPreviousMessages(boolean isFirst) {
        resetEndMsgId();
        long endId = endMsgId;
        long lastId = lastMsgId;
        if (endId < lastId) {
            isLoadingHistory = true;
            if (!isFirst) {
                if (lastId == firstLastMsgId) {
                    NotifyUtils.startSingleSessionSync(imId, 0L, endId, this);
                } else {
                    NotifyUtils.startSingleSessionSync(imId, lastId, endId, this);
                }
            }
        }
    }

    /**
     * Single-message delete confirmation. Starred messages get a notice that they will also leave
     * the star list; DeleteConfirmClickListener receives the position and the dialog.
     */
    private void showDeleteMessageDialog(ChatMessage chatMessage, int position) {
        View view = View.inflate(this, R.layout.chat_delete_message_dialog, null);
        AppDialog dialog = new AppDialog(this, 4).setContentView(view);
        TextView cancelBtn = (TextView) view.findViewById(R.id.cancel_btn);
        TextView deleteBtn = (TextView) view.findViewById(R.id.delelte_btn);
        TextView contentTv = (TextView) view.findViewById(R.id.content_tv);
        if (chatMessage.getIsStar() == 1) {
            contentTv.setText("删除后不会出现在你的星标列表及聊天记录里");
        }
        cancelBtn.setOnClickListener(new DeleteCancelClickListener(this, dialog));
        deleteBtn.setOnClickListener(new DeleteConfirmClickListener(this, position, dialog));
        dialog.show();
        KeyboardUtils.hideKeyboard((View) mEditTextContent);
    }

    /**
     * Re-sends a failed message. It picks the local file (image path, else voice path) and finds
     * the session row when needed, returning if there is none. It then swaps the old row for a
     * recreated copy in tblist and the database and sends by type. synchronized lets only one call
     * at a time edit the list on this activity.
     */
    private synchronized void resendMessage(ChatMessage chatMessage) {
        String localPath;
        if (!TextUtils.isEmpty(chatMessage.getImageLocal())) {
            localPath = chatMessage.getImageLocal();
        } else {
            localPath = chatMessage.getVoicePath();
        }
        if (chatSession == null) {
            if (!"GROUP".equals(sessionType)) {
                chatSession = (ChatSession) DaoFactory.getInstance().getSessionDao().queryBuilder()
                        .where(ChatSessionDao.Properties.SessionId.eq(imId)).unique();
            } else {
                chatSession = (ChatSession) DaoFactory.getInstance().getSessionDao().queryBuilder()
                        .where(ChatSessionDao.Properties.SessionId.eq(groupId)).unique();
            }
            if (chatSession == null) {
                return;
            }
        }
        String content = chatMessage.getContent();
        ChatMessage newMessage = WsConnManager.instance.getChatMessageManager()
                .recreateMessage(chatMessage, sessionType, chatSession.getSessionId(), content);
        // Each row carrying the old local id is taken out of tblist and deleted from the database.
        for (int i = 0; i < tblist.size(); i++) {
            ChatMessage item = tblist.get(i);
            if (item.getId().equals(chatMessage.getId())) {
                tblist.remove(i);
                DaoFactory.getInstance().getMessageDao().delete(item);
            }
        }
        // The copy is appended and shown before sending, so it appears at once.
        tblist.add(newMessage);
        chatAdapter.notifyDataSetChanged();
        long time = newMessage.getTime();
        // The copy's time is saved as the last message time before the send goes out.
        ChatAckPrefs.saveLastMsgTime(this, time);
        // A copy created as failed (state 2) is only shown; nothing is sent for it.
        if (newMessage.getSendState() != 2) {
            // Group text starting with @ is re-sent as a mention carrying the copy's stored
            // referTo JSON.
            if (content.startsWith("@") && groupId != 0) {
                sendWebSoket(ChatType.REFERTO.type, content, 0.0f, time, 0L, "", newMessage.getReferTo());
            } else if (newMessage.getMsgType() == 1) {
                // Text keeps its quote; a null quoteId becomes 0.
                sendWebSoket(ChatType.TEXT.type, content, 0.0f, time, 0L, "", "",
                        newMessage.getQuoteId() != null ? newMessage.getQuoteId().longValue() : 0L);
            } else if (newMessage.getMsgType() == 3) {
                com.yuyh.library.imgsel.utils.d.b("chatMessage");
                // Images leave the list and the database again, and their file goes back through
                // uploadMessageFile.
                tblist.remove(newMessage);
                chatAdapter.notifyDataSetChanged();
                DaoFactory.getInstance().getMessageDao().delete(newMessage);
                uploadMessageFile(newMessage, localPath);
            } else if (newMessage.getMsgType() == 5) {
                // Voice is removed the same way and uploaded again with its duration.
                tblist.remove(newMessage);
                chatAdapter.notifyDataSetChanged();
                DaoFactory.getInstance().getMessageDao().delete(newMessage);
                uploadVoice(newMessage.getVoiceTime(), localPath);
            } else if (newMessage.getMsgType() == 8) {
                // Files, videos and locations keep the copy here; uploadMessageFile decides
                // whether to remove it.
                uploadMessageFile(newMessage, localPath);
            } else if (newMessage.getMsgType() == 10) {
                uploadMessageFile(newMessage, localPath);
            } else if (newMessage.getMsgType() == 12) {
                // Cards and red packets are sent with their stored content and no upload.
                sendWebSoket(ChatType.BUSINESS_CARD.type, content, 0.0f, time, 0L, "", "");
            } else if (newMessage.getMsgType() == 14) {
                uploadMessageFile(newMessage, localPath);
            } else if (newMessage.getMsgType() == 16) {
                sendWebSoket(ChatType.RED_PACKET.type, content, 0.0f, time, 0L, "", "");
            }
            // Any copy that was not created as failed ends with a jump to the newest row.
            recyclerView.scrollToPosition(chatAdapter.getItemCount() - 1);
        }
    }

    /**
     * Group version of loadPreviousMessages that does nothing until a lastMsgId is known; the
     * start-id rule is the same.
     */
    private void loadGroupMessages(boolean isFirst) {
        resetEndMsgId();
        if (lastMsgId != 0) {
            Log.d("testnotice", "showGroupMsg-----1------lastMsgId--" + lastMsgId + "--isFirst--" + isFirst);
            if (endMsgId < lastMsgId) {
                Log.d("testnotice", "showGroupMsg------2-----endMsgId--" + endMsgId);
                isLoadingHistory = true;
                if (!isFirst) {
                    long lastId = lastMsgId;
                    if (lastId == firstLastMsgId) {
                        NotifyUtils.startGroupSessionSync(groupId, 0L, endMsgId, this);
                    } else {
                        NotifyUtils.startGroupSessionSync(groupId, lastId, endMsgId, this);
                    }
                }
            }
        }
    }

    /**
     * Routes a resend by type and file kind. Files and locations delete the copy and go through
     * sendFile or sendLocation. Videos are uploaded here with FileUploader, keeping the copy for
     * VideoUploadListener. Anything else goes to sendImage. A missing file only shows a toast, and
     * exceptions are printed.
     */
    private void uploadMessageFile(ChatMessage chatMessage, String path) {
        try {
            File file = new File(path);
            if (file.exists()) {
                if (chatMessage.getMsgType() == 7 || chatMessage.getMsgType() == 8) {
                    tblist.remove(chatMessage);
                    chatAdapter.notifyDataSetChanged();
                    DaoFactory.getInstance().getMessageDao().delete(chatMessage);
                    sendFile(path);
                } else if (chatMessage.getMsgType() == 14 || chatMessage.getMsgType() == 15) {
                    tblist.remove(chatMessage);
                    chatAdapter.notifyDataSetChanged();
                    DaoFactory.getInstance().getMessageDao().delete(chatMessage);
                    sendLocation(path, chatMessage.getContent());
                } else if (FileTypeChecker.isVideo(path)) {
                    long videoTime = getVideoTime(file);
                    FileUploader uploader = new FileUploader();
                    uploader.setCallback(new VideoUploadListener(this, chatMessage, videoTime, file));
                    // The upload is tied to the current session: groupId for GROUP, imId
                    // otherwise.
                    uploader.uploadWithAuthCheck(file, sessionType, "GROUP".equals(sessionType) ? groupId : imId);
                } else {
                    sendImage(path);
                }
            } else {
                showToast("该文件不存在!");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void sendImage(String path) {
        // Image sending runs as ImageSendTask on EXECUTOR_SERVICE.
        EXECUTOR_SERVICE.execute(new ImageSendTask(this, path));
    }

    @Override
    protected void uploadVoice(float voiceTime, String path) {
        // Same task as sendVoice; the duration travels with the path.
        EXECUTOR_SERVICE.execute(new SendVoiceTask(this, path, voiceTime));
    }

    private void setQuoteMessage(ChatMessage chatMessage) {
        // Jumps to the newest row, then shows the quote bar as "sender：preview" with a full-width
        // colon. The message is kept for the next text send and for the draft.
        recyclerView.scrollToPosition(chatAdapter.getItemCount() - 1);
        quoteMessage = chatMessage;
        mFlMsgQuote.setVisibility(View.VISIBLE);
        mTvQuoteTxt.setText(String.format("%s：%s",
                ChatMessageUtils.getSenderName(chatMessage, this, sessionType),
                ChatMessageUtils.getPreviewText(chatMessage)));
    }

    /**
     * Forward path for unsent images and videos. Each file is sent on its own new Thread by
     * ForwardVideoTask or ForwardImageTask for the target session. A missing file only shows a
     * toast.
     */
    private void sendMediaFile(String path, ChatSession session) {
        try {
            File file = new File(path);
            if (file.exists()) {
                if (FileTypeChecker.isVideo(path)) {
                    new Thread(new ForwardVideoTask(this, file, path, session)).start();
                } else {
                    new Thread(new ForwardImageTask(this, path, session, file)).start();
                }
            } else {
                showToast("该文件不存在!");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Stale check: when lastMsgTime and lastMsgId are both known, a batch whose first message is
     * not newer than lastMsgTime is dropped whole. It runs before sorting, so it sees the
     * delivered order. Example: lastMsgTime 1000, first message at 1000 is ignored; at 1001 it is
     * processed.
     */
    private void onReceiveMessages(ArrayList<ChatMessage> list) {
        boolean enabled = lastMsgTime != 0;
        if (enabled && lastMsgId != 0) {
            Log.d("testMsg", "onReceiveMsg--------------lastMsgId:" + lastMsgId);
            // offline messages that are not newer than the last known time are skipped
            if (list.size() > 0 && list.get(0).getTime() <= lastMsgTime) {
                Log.d("testMsg", "onReceiveMsg--------------不处理的离线" + list.size());
                return;
            }
        }
        MessageTimeComparator comparator = new MessageTimeComparator();
        Collections.sort(list, comparator);
        boolean isUpdate = false;
        boolean needRead = false;
        // Messages for this session are added, then taken out again if their msgId is already in
        // cachedMessages. The read-receipt check runs for every message in the batch, not only
        // this session's.
        for (ChatMessage message : list) {
            if (message.getSessionId() == ("GROUP".equals(sessionType) ? groupId : imId)) {
                tblist.add(message);
                for (ChatMessage cached : cachedMessages) {
                    if (cached.getMsgId().equals(message.getMsgId())) {
                        tblist.remove(message);
                    }
                }
                isUpdate = true;
            }
            if (MessageTypeChecker.getInstance().isSingleType(sessionType, message.getMsgType())) {
                needRead = true;
            }
        }
        // Rows are sorted by time before the refresh so live messages interleave correctly with
        // loaded ones.
        Collections.sort(tblist, comparator);
        if (isUpdate) {
            uiHandler.sendEmptyMessage(4369);
        }
        if (needRead) {
            // The read action always names imId, with the current time.
            ChatHelper.sendMsgReadAction(imId, TimeUtils.currentTimeMillis(), mContext);
        }
    }

    /**
     * Confirms sending a friend's card into this chat. The header shows the group's stored title
     * and head image, or the contact's avatar and name, so the group needs a session row and the
     * contact needs a Friend row. CardSendClickListener receives the note field, the friend and
     * the dialog.
     */
    private void showSendCardConfirmDialog(Friend friend) {
        View view = View.inflate(this, R.layout.chat_dialog_transmit_msg, null);
        AppDialog dialog = new AppDialog(this).setContentView(view).setTransparent();
        ImageView headIv = (ImageView) view.findViewById(R.id.iv_head);
        TextView contentTv = (TextView) view.findViewById(R.id.tv_content);
        TextView nickNameTv = (TextView) view.findViewById(R.id.tv_nickname);
        EditText msgEt = (EditText) view.findViewById(R.id.et_chat_msg);
        contentTv.setText("[个人名片]" + friend.getNickname());
        if (groupId != 0) {
            nickNameTv.setText(DaoFactory.getInstance().getSessionDao().load(groupId).getTitle());
            MyGroup group = DaoFactory.getInstance().getMyGroupDao().load(groupId);
            if (group != null) {
                ImageLoader2.loadHeadImage(headIv, AppUtils.getImageBaseUrl() + group.getGroupHead());
            }
        } else {
            Friend target = (Friend) DaoFactory.getInstance().getFriendDao().queryBuilder()
                    .where(FriendDao.Properties.Id.eq(imId)).unique();
            ImageLoader2.loadAvatar(headIv, AppUtils.getImageBaseUrl() + target.getAvatar(),
                    target.getShowName());
            nickNameTv.setText(target.getShowName());
        }
        view.findViewById(R.id.tv_cancel).setOnClickListener(new CardDialogCancelListener(this, dialog));
        view.findViewById(R.id.tv_send).setOnClickListener(new CardSendClickListener(this, msgEt, friend, dialog));
        dialog.show();
    }

    /**
     * Shows a loading dialog and POSTs an empty JSON body to red_packets/{id} on the red-packet
     * base URL. RedPacketOpenCallback receives everything it must update, including the loading
     * dialog.
     */
    void openRedPacket(long redPacketId, int position, ImageView openIv, TextView contentTv,
                               AppDialog dialog) {
        ChatMessage chatMessage = tblist.get(position);
        LoadingDialog loadingDialog = new LoadingDialog(this);
        loadingDialog.show();
        HttpClient client = HttpClient.getInstance();
        client.setBaseUrl(ServerConfig.getRpBaseUrl());
        client.postJson(String.format("red_packets/%s", Long.valueOf(redPacketId)), "",
                new RedPacketOpenCallback(this, position, chatMessage, dialog, redPacketId, openIv, contentTv,
                        loadingDialog));
    }

    /**
     * Completes a send after an upload, and does nothing while offline. FILE stores a FileMsg JSON
     * with name, size and url. Other types need a non-empty url, else the message is marked failed
     * (2) and the list refreshed. Then it saves the message, sets the session preview and sends
     * the raw url over the socket.
     */
    protected synchronized void onFileUploaded(ChatMessage chatMessage, String msgType, String url,
                                               float voiceTime, long fileSize, String fileName) {
        if (NetworkUtils.isConnected(this)) {
            // The time is reset to the upload completion time, and that time is used for
            // lastMsgTime and the socket send.
            chatMessage.setTime(System.currentTimeMillis());
            if (ChatType.FILE.type.equals(msgType)) {
                Gson gson = new Gson();
                FileMsg fileMsg = new FileMsg();
                fileMsg.setFileName(fileName);
                fileMsg.setFileSize(fileSize);
                fileMsg.setFileUrl(url);
                chatMessage.setContent(gson.toJson(fileMsg));
            } else {
                if (TextUtils.isEmpty(url)) {
                    chatMessage.setSendState(2);
                    DaoFactory.getInstance().getMessageDao().update(chatMessage);
                    uiHandler.sendEmptyMessage(4368);
                    return;
                }
                chatMessage.setContent(url);
            }
            ChatAckPrefs.saveLastMsgTime(this, chatMessage.getTime());
            DaoFactory.getInstance().getMessageDao().update(chatMessage);
            ChatSession session = DaoFactory.getInstance().getSessionDao().load(chatMessage.getSessionId());
            session.setLastMessageTime(System.currentTimeMillis());
            // Preview text by type: 3 image, 5 voice, 8 file, 10 video. Other types keep the
            // session's stored content.
            int type = chatMessage.getMsgType();
            if (type == 3) {
                session.setContent("[图片]");
            } else if (type == 5) {
                session.setContent("[语音]");
            } else if (type == 8) {
                session.setContent("[文件]");
            } else if (type == 10) {
                session.setContent("[视频]");
            }
            DaoFactory.getInstance().getSessionDao().update(session);
            EventBusUtils.postEvent(new Event("EVENT_REFRESH_SESSION_MESSAGE"));
            sendWebSoket(msgType, url, voiceTime, chatMessage.getTime(), fileSize, fileName, "");
        }
    }

    /**
     * Stores a new outgoing message for sessionId and writes its session row. An existing row
     * keeps its title, do-not-disturb and pin times. The message is returned with its imId and
     * sessionId filled in.
     */
    final ChatMessage insertMessageToSession(ChatMessage chatMessage, long sessionId, String type) {
        chatMessage.setImId(UserSession.getImId(this));
        chatMessage.setSessionId(sessionId);
        // Offline messages are stored as failed (2) from the start.
        if (!NetworkUtils.isConnected(this)) {
            chatMessage.setSendState(2);
        }
        DaoFactory.getInstance().getMessageDao().insert(chatMessage);
        ChatSession session = new ChatSession();
        session.setRemark(chatBgPath);
        session.setSessionId(sessionId);
        if (chatMessage.getMsgType() == 8) {
            session.setContent("[文件]");
        } else {
            session.setContent(chatMessage.getContent());
        }
        session.setImId(sessionId);
        session.setLastMessageTime(chatMessage.getTime());
        session.setSessionType(type);
        session.setTitle(getIntent().getStringExtra("title"));
        session.setMessageId("" + chatMessage.getMsgId());
        session.setMsgId(chatMessage.getId());
        ChatSession existing = (ChatSession) DaoFactory.getInstance().getSessionDao().queryBuilder()
                .where(ChatSessionDao.Properties.SessionId.eq(session.getSessionId())).unique();
        // A brand-new session row resets the chat-setting sync id to 0 and then starts that sync.
        if (existing == null) {
            NotifyUtils.saveChatSettingId(this, 0);
            DaoFactory.getInstance().getSessionDao().insert(session);
            NotifyUtils.startChatSettingSync(this);
        } else {
            session.setTitle(existing.getTitle());
            session.setIsDisturb(existing.getIsDisturb());
            session.setSetTopTime(existing.getSetTopTime());
            session.setSetTempTopTime(existing.getSetTempTopTime());
            DaoFactory.getInstance().getSessionDao().update(session);
        }
        // A stored draft is blanked once something is sent; the key follows the passed type, not
        // sessionType.
        if (!TextUtils.isEmpty(ChatDraftStore.getDraft(this, "GROUP".equals(type) ? groupId : imId))) {
            ChatDraftStore.saveDraft(this, "GROUP".equals(type) ? groupId : imId, "");
        }
        EventBusUtils.postEvent(new Event("EVENT_REFRESH_SESSION_MESSAGE", session));
        // Shows the message only for the open chat, compared against chatSession when known,
        // otherwise against the id derived from sessionType.
        if (chatSession != null ? chatSession.getSessionId().equals(session.getSessionId())
                : sessionId == ("GROUP".equals(sessionType) ? groupId : imId)) {
            tblist.add(chatMessage);
            uiHandler.sendEmptyMessage(4368);
        }
        return chatMessage;
    }

    @Override
    protected void setSendingState(boolean isShow) {
        // When shown, jumps to the newest row unless the chat was opened from search. The search
        // flag is consumed here, so only the first call skips the jump. It also hides photoLayout
        // and tbbv and resets the picture icon.
        if (isShow) {
            if (!isFromSearch) {
                recyclerView.scrollToPosition(chatAdapter.getItemCount() - 1);
            }
            isFromSearch = false;
            photoLayout.setVisibility(View.GONE);
            tbbv.setVisibility(View.GONE);
            menu_picture.setBackgroundResource(R.mipmap.menu_picture);
        }
    }

    @Override
    protected void sendLocation(String path, String content) {
        EXECUTOR_SERVICE.execute(new SendLocationTask(this, content, path));
    }

    @Override
    protected void sendVideo(float videoTime, String path) {
        EXECUTOR_SERVICE.execute(new VideoSendTask(this, path, videoTime));
    }

    // The names the helpers call for the members above.
    final boolean checkSendAllowed(int msgType, String content, String path, float voiceTime, long quoteId) {
        // All three names run interceptFailedSend, which returns true once a failed copy has been
        // stored and the send must stop.
        return interceptFailedSend(msgType, content, path, voiceTime, quoteId);
    }

    final boolean checkSendBlocked(int msgType, String content, String path, float voiceTime, long quoteId) {
        return interceptFailedSend(msgType, content, path, voiceTime, quoteId);
    }

    /**
     * A null quoteId is passed through; addFailedMessage only keeps a non-null, non-zero quote.
     */
    final boolean resendMessageContent(int msgType, String content, String path, float voiceTime, Long quoteId) {
        return interceptFailedSend(msgType, content, path, voiceTime, quoteId);
    }

    final void handleResendFailure(ChatMessage chatMessage) {
        resendMessage(chatMessage);
    }

    final void handleViewClick(View view, int position) {
        showMessageMenu(view, position);
    }

    final void handleSpecialViewClick(View view, int position) {
        showDeletePopMenu(view, position);
    }

    final void handleItemOperation(ChatMessage chatMessage, int position) {
        showDeleteMessageDialog(chatMessage, position);
    }

    final void showDeleteConfirm(ChatMessage chatMessage, int position) {
        showDeleteMessageDialog(chatMessage, position);
    }

    final void handleMessageOption(ChatMessage chatMessage) {
        showRevokeDialog(chatMessage);
    }

    final void sendMessage(ChatMessage chatMessage) {
        // Only sets the quoted message; nothing is sent here.
        setQuoteMessage(chatMessage);
    }

    final void showQuote(ChatMessage chatMessage) {
        setQuoteMessage(chatMessage);
    }

    final void initFriendInfo(Friend friend) {
        showSendCardConfirmDialog(friend);
    }

    final void sendChatMessage(ChatMessage chatMessage, String msgType, String url, float voiceTime, long fileSize, String fileName) {
        onFileUploaded(chatMessage, msgType, url, voiceTime, fileSize, fileName);
    }

    final ChatMessage sendFileMessage(ChatMessage chatMessage, Long sessionId, String type) {
        return insertMessageToSession(chatMessage, sessionId, type);
    }

    @Override
    protected void sendVoice(float voiceTime, String path) {
        // Same task as uploadVoice.
        EXECUTOR_SERVICE.execute(new SendVoiceTask(this, path, voiceTime));
    }

    /**
     * Records a forward that a target refused. A failed copy (state 2) and a type-6 tip carrying
     * the reason are stored under the target session. The target's session row is written with a
     * preview, and both rows appear here only if the target is this chat.
     */
    private void addForwardedMessages(ChatSession session, int msgTypeInt, String content, String path,
                                      float voiceTime, String tip) {
        // received message types are stored as their sent counterparts
        int msgType = msgTypeInt;
        // Example: a received image (2) forwarded to a blocked target is stored as 3, and a
        // received location (15) as 14.
        if (msgTypeInt == 0) {
            msgType = 1;
        } else if (msgTypeInt == 2) {
            msgType = 3;
        } else if (msgTypeInt == 4) {
            msgType = 5;
        } else if (msgTypeInt == 7) {
            msgType = 8;
        } else if (msgTypeInt == 9) {
            msgType = 10;
        } else if (msgTypeInt == 11) {
            msgType = 12;
        } else if (msgTypeInt == 15) {
            msgType = 14;
        } else if (msgTypeInt == 17) {
            msgType = 16;
        } else if (msgTypeInt == 19) {
            msgType = 20;
        } else if (msgTypeInt == 21) {
            msgType = 22;
        }
        // Both messages are created with send state 2, so they show as failed.
        ChatMessage message = getTbub(msgType, content, null, null, path, path, null, voiceTime, 2);
        ChatMessage tipMessage = getTbub(6, tip, null, null, null, null, null, 0.0f, 2);
        message.setImId(UserSession.getImId(this));
        message.setSessionId(session.getSessionId());
        tipMessage.setImId(UserSession.getImId(this));
        tipMessage.setSessionId(session.getSessionId());
        DaoFactory.getInstance().getMessageDao().insert(message);
        DaoFactory.getInstance().getMessageDao().insert(tipMessage);
        ChatSession newSession = new ChatSession();
        newSession.setSessionId(session.getSessionId());
        // Files (8) and cards (12) get placeholder previews; anything else previews its content.
        if (message.getMsgType() == 8) {
            newSession.setContent("[文件]");
        } else if (message.getMsgType() == 12) {
            newSession.setContent("[名片]");
        } else {
            newSession.setContent(message.getContent());
        }
        newSession.setRemark(chatBgPath);
        // Unlike addFailedMessage, the imId comes from the target session row, and no
        // temporary-session handling happens.
        newSession.setImId(session.getImId());
        newSession.setLastMessageTime(message.getTime());
        newSession.setSessionType(session.getSessionType());
        newSession.setTitle(getIntent().getStringExtra("title"));
        newSession.setMessageId("" + message.getMsgId());
        newSession.setMsgId(message.getId());
        ChatSession existing = (ChatSession) DaoFactory.getInstance().getSessionDao().queryBuilder()
                .where(ChatSessionDao.Properties.SessionId.eq(session.getSessionId())).unique();
        if (existing == null) {
            DaoFactory.getInstance().getSessionDao().insert(newSession);
        } else {
            newSession.setTitle(existing.getTitle());
            newSession.setIsDisturb(existing.getIsDisturb());
            newSession.setSetTopTime(existing.getSetTopTime());
            newSession.setSetTempTopTime(existing.getSetTempTopTime());
            DaoFactory.getInstance().getSessionDao().update(newSession);
        }
        EventBusUtils.postEvent(new Event("EVENT_REFRESH_SESSION_MESSAGE", newSession));
        // Rows stay out of tblist when chatSession is null, even if the target is this chat.
        if (chatSession != null && session.getSessionId().equals(chatSession.getSessionId())) {
            tblist.add(message);
            tblist.add(tipMessage);
            uiHandler.sendEmptyMessage(4368);
        }
    }

    /**
     * Stores a blocked send in the current chat, and does nothing when no user imId is set.
     * Otherwise it stores a failed copy plus a type-6 tip and writes the session row flagged
     * remark1 = 1. Non-friend chats are also marked temporary and mirrored into the -2 aggregate
     * row.
     */
    private void addFailedMessage(int msgType, String content, String path, float voiceTime, String tip,
                                  Long quoteId) {
        if (UserSession.getImId(this).longValue() == 0L) {
            return;
        }
        // received message types are stored as their sent counterparts
        if (msgType == 0) {
            msgType = 1;
        } else if (msgType == 2) {
            msgType = 3;
        } else if (msgType == 4) {
            msgType = 5;
        } else if (msgType == 7) {
            msgType = 8;
        } else if (msgType == 9) {
            msgType = 10;
        } else if (msgType == 11) {
            msgType = 12;
        } else if (msgType == 15) {
            msgType = 14;
        } else if (msgType == 17) {
            msgType = 16;
        } else if (msgType == 19) {
            msgType = 20;
        } else if (msgType == 21) {
            msgType = 22;
        }
        String messageContent;
        // File messages store a FileMsg built from the local file: its name, its length in bytes,
        // and the local path as url.
        if (msgType == 8) {
            File file = new File(path);
            Gson gson = new Gson();
            FileMsg fileMsg = new FileMsg();
            fileMsg.setFileName(file.getName());
            fileMsg.setFileSize(file.length());
            fileMsg.setFileUrl(path);
            messageContent = gson.toJson(fileMsg);
        } else {
            messageContent = content;
        }
        ChatMessage message = getTbub(msgType, messageContent, null, null, path, path, null, voiceTime, 2);
        // Only text (type 1) keeps a quote id, and only a non-zero one.
        if (message.getMsgType() == 1 && quoteId != null && quoteId.longValue() != 0L) {
            message.setQuoteId(quoteId);
        }
        ChatMessage tipMessage = getTbub(6, tip, null, null, null, null, null, 0.0f, 2);
        message.setImId(UserSession.getImId(this));
        message.setSessionId("GROUP".equals(sessionType) ? groupId : this.imId);
        tipMessage.setImId(UserSession.getImId(this));
        tipMessage.setSessionId("GROUP".equals(sessionType) ? groupId : this.imId);
        DaoFactory.getInstance().getMessageDao().insert(message);
        DaoFactory.getInstance().getMessageDao().insert(tipMessage);
        ChatSession session = new ChatSession();
        session.setRemark(chatBgPath);
        session.setSessionId("GROUP".equals(sessionType) ? groupId : this.imId);
        if (message.getMsgType() == 8) {
            session.setContent("[文件]");
        } else if (message.getMsgType() == 12) {
            session.setContent("[名片]");
        } else {
            session.setContent(message.getContent());
        }
        session.setImId(this.imId);
        session.setLastMessageTime(message.getTime());
        session.setSessionType(sessionType);
        session.setRemark1(1);
        session.setTitle(getIntent().getStringExtra("title"));
        session.setMessageId("" + message.getMsgId());
        session.setMsgId(message.getId());
        if (imId != 0 && !FriendHelper.isFriend(imId)) {
            session.setIsTempSession(true);
        }
        ChatSession existing = (ChatSession) DaoFactory.getInstance().getSessionDao().queryBuilder()
                .where(ChatSessionDao.Properties.SessionId.eq("GROUP".equals(sessionType) ? groupId : this.imId))
                .unique();
        if (existing == null) {
            DaoFactory.getInstance().getSessionDao().insert(session);
        } else {
            session.setTitle(existing.getTitle());
            session.setIsDisturb(existing.getIsDisturb());
            session.setSetTopTime(existing.getSetTopTime());
            session.setSetTempTopTime(existing.getSetTempTopTime());
            DaoFactory.getInstance().getSessionDao().update(session);
        }
        // Non-friend chats refresh the -2 aggregate row with this message's content and the
        // current time.
        if (imId != 0 && !FriendHelper.isFriend(imId)) {
            ChatSession tempSession = DaoFactory.getInstance().getSessionDao().load(-2L);
            if (tempSession == null) {
                tempSession = new ChatSession();
            }
            tempSession.setTitle("临时会话");
            tempSession.setContent(message.getContent());
            tempSession.setSessionType("TEMP_SESSION");
            tempSession.setSessionId(-2L);
            tempSession.setIsDelete(false);
            tempSession.setLastMessageTime(System.currentTimeMillis());
            DaoFactory.getInstance().getSessionDao().insertOrReplace(tempSession);
        }
        EventBusUtils.postEvent(new Event("EVENT_REFRESH_SESSION_MESSAGE", session));
        // Appended without a session check, since the message always belongs to this chat.
        tblist.add(message);
        tblist.add(tipMessage);
        uiHandler.sendEmptyMessage(4368);
    }

    /**
     * Blocking checks, in order: removed from the group, muted, blacklisted by the contact. The
     * first match stores a failed copy with its tip and returns true.
     */
    private boolean interceptFailedSend(int msgType, String content, String path, float voiceTime, Long quoteId) {
        if (groupId != 0 && GroupMemberHelper.isMemberRemoved(groupId, this)) {
            addFailedMessage(msgType, content, path, voiceTime, "消息发送失败，你已经被移出群聊", quoteId);
            return true;
        }
        if (groupId != 0 && GroupMemberHelper.isSpeakingForbidden(groupId, this)) {
            addFailedMessage(msgType, content, path, voiceTime, "消息发送失败，你已被禁言", quoteId);
            return true;
        }
        // Loaded by imId even in group chats; when no Friend row exists this check passes.
        Friend friend = DaoFactory.getInstance().getFriendDao().load(this.imId);
        if (friend != null && friend.getIsBlacked() >= 2) {
            addFailedMessage(msgType, content, path, voiceTime, "消息发送失败，对方已将你加入黑名单", quoteId);
            return true;
        }
        // Non-friend single chats sending a file (8), card (12) or location (14) only get a toast;
        // the method still returns false, so the send goes on.
        if (imId != 0 && !FriendHelper.isFriend(imId) && (msgType == 8 || msgType == 12 || msgType == 14)) {
            ToastUtils.showPlainToast("成为好友才可以进行音视频通话及更多互动");
        }
        return false;
    }

    @Override
    protected void sendFile(String path) {
        EXECUTOR_SERVICE.execute(new SendFileTask(this, path));
    }

    @Override
    public void onEmojiconBackspaceClicked(View view) {
    }

    // ==================== UI Handler ====================

    static class UiHandler extends Handler {
        /**
         * Weak reference, so a queued message does not keep a finished activity in memory;
         * messages are dropped once it is cleared.
         */
        WeakReference<ChatActivity> activityRef;

        UiHandler(ChatActivity activity) {
            activityRef = new WeakReference<>(activity);
        }

        /**
         * Created in initData on the main thread, so every case runs there. Cases: 17 refreshes
         * and smooth-scrolls to the end; 273 finishes a page load; 4369 and 4368 sort, refresh and
         * may scroll; 4370 only refreshes.
         */
        @Override
        public void handleMessage(Message msg) {
            ChatActivity activity = activityRef.get();
            if (activity == null) return;
            switch (msg.what) {
                case 17:
                    activity.chatAdapter.enabled = true;
                    activity.chatAdapter.notifyDataSetChanged();
                    // Clamped to 0 so an empty list never targets position -1.
                    int targetPos = activity.chatAdapter.getItemCount() - 1 >= 0
                            ? activity.chatAdapter.getItemCount() - 1 : 0;
                    activity.recyclerView.smoothScrollToPosition(targetPos);
                    break;
                // Stops both pull indicators and sorts by time. Page 1 refreshes fully and jumps
                // to the bottom unless opened from search. Later pages insert position rows at the
                // top and keep the former first row in view. Example: 20 new rows give
                // notifyItemRangeInserted(0, 20) and a scroll to 19.
                case 273:
                    activity.pullList.finishRefresh();
                    activity.pullList.finishLoadMore();
                    MessageTimeComparator comparator = new MessageTimeComparator();
                    Collections.sort(activity.tblist, comparator);
                    if (activity.pageIndex == 1) {
                        activity.chatAdapter.notifyDataSetChanged();
                        if (!activity.isFromSearch) {
                            activity.recyclerView.scrollToPosition(activity.chatAdapter.getItemCount() - 1);
                        }
                    } else {
                        activity.chatAdapter.notifyItemRangeInserted(0, activity.position);
                        activity.recyclerView.scrollToPosition(activity.position - 1);
                    }
                    // On the first page, scrolls to each pagelist index whose id matches the
                    // highlight, so the last match decides where the list rests.
                    if (activity.chatAdapter.getHighlightId() != 0) {
                        if (activity.pageIndex == 1) {
                            for (int i = 0; i < activity.pagelist.size(); i++) {
                                if (activity.pagelist.get(i).getId() == activity.chatAdapter.getHighlightId()) {
                                    activity.recyclerView.scrollToPosition(i);
                                }
                            }
                        }
                    }
                    // Advanced only after a non-empty page has been shown; isDown is released here
                    // for the next pull.
                    activity.pageIndex++;
                    activity.isDown = false;
                    break;
                // Used after live, forwarded and card messages arrive.
                case 4369:
                    activity.chatAdapter.enabled = true;
                    MessageTimeComparator comparator2 = new MessageTimeComparator();
                    Collections.sort(activity.tblist, comparator2);
                    activity.chatAdapter.notifyDataSetChanged();
                    if (activity.autoScroll) {
                        activity.recyclerView.scrollToPosition(activity.chatAdapter.getItemCount() - 1);
                    }
                    break;
                // arg1 == 1 also clears the input and the quote through onMessagesReady; the sends
                // in this class post it with arg1 0.
                case 4368:
                    if (msg.arg1 == 1) {
                        activity.mEditTextContent.setText("");
                        activity.onMessagesReady();
                    }
                    activity.chatAdapter.enabled = true;
                    LogUtil.i("hao position" + activity.tblist.size());
                    MessageTimeComparator comparator3 = new MessageTimeComparator();
                    Collections.sort(activity.tblist, comparator3);
                    activity.chatAdapter.notifyDataSetChanged();
                    if (activity.autoScroll) {
                        activity.recyclerView.scrollToPosition(activity.chatAdapter.getItemCount() - 1);
                    }
                    activity.pullList.finishRefresh();
                    break;
                // Used after a row changes in place, when order and scroll position need no
                // update.
                case 4370:
                    activity.chatAdapter.notifyDataSetChanged();
                    break;
            }
        }
    }
}

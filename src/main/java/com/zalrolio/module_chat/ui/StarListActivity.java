/*
 * Lists starred chat messages page by page from the local message table, and offers a popup per
 * message with copy, star and forward entries. initData builds the adapter over tblist and creates
 * the handler, then calls loadMessages, which appends each page to tblist and posts code 273 so
 * the handler advances pageIndex on the main thread. Forward requests arrive as
 * EVENT_FORWARD_CHAT_MESSAGE events, and each target session is checked for removal, muting,
 * blacklisting and a missing friendship. A refused send is stored in that session as the message
 * plus a type-6 failure notice rather than being sent. A refresh or group-quit event clears tblist
 * and reloads from page zero.
 */
package com.zalrolio.module_chat.ui;

import app.data.DaoFactory;
import app.util.ChatDraftStore;
import app.util.EventBusUtils;
import app.util.NetworkUtils;
import app.util.NotifyUtils;
import app.util.TaskExecutor;
import app.util.ToastUtils;
import app.util.UserSession;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.zalrolio.common.bean.Event;
import com.zalrolio.common.bean.ForwardEventData;
import com.zalrolio.common.dao.bean.ChatMessage;
import com.zalrolio.common.dao.bean.ChatMessageDao;
import com.zalrolio.common.dao.bean.ChatSession;
import com.zalrolio.common.dao.bean.ChatSessionDao;
import com.zalrolio.common.dao.bean.ChatType;
import com.zalrolio.common.dao.bean.Friend;
import com.zalrolio.common.imsdk.WsConnManager;
import com.zalrolio.common.utils.helper.FriendHelper;
import com.zalrolio.common.utils.helper.GroupMemberHelper;
import com.zalrolio.common.widget.PopupHelper;
import com.zalrolio.module_chat.R;
import com.zalrolio.module_chat.adapter.ChatMessageAdapter;
import com.zalrolio.module_chat.anim.ChatItemAnimator;
import com.zalrolio.module_chat.emojicon.emoji.Emojicon;
import com.zalrolio.module_chat.fileselector.util.FileTypeUtils;
import com.zalrolio.module_chat.ui.base.ChatBaseActivity;
import com.zalrolio.module_chat.widget.ChatLinearLayoutManager;
import com.facebook.stetho.common.LogUtil;
import com.yuyh.library.imgsel.utils.d;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * @ClassName: StarListActivity
 * @Description: 星标消息
 */
@Route(path = "/chat/StartListActivity")
public class StarListActivity extends ChatBaseActivity {
    
    /**
     * Made visible by updateEmptyView, with the text 暂无星标, when the starred count is zero.
     */
    FrameLayout emptyLayout;
    TextView    emptyText;
    
    
    private RecyclerView  recyclerView;
    /**
     * Adapter over tblist, created in initData; onEventBus, loadMessages and the handler all
     * dereference it, so initData must have run first.
     */
    ChatMessageAdapter   adapter3;
    /**
     * Created in initData before loadMessages, which posts to it. It is built with no Looper
     * argument, so it runs its messages on the thread that created it.
     */
    ActivityHandler handler;
    /**
     * Holds the popup most recently built by showPopupMenu.
     */
    PopupHelper popupWindow;
    private TextView broadcastTitle;
    private TextView broadcastContent;
    private LinearLayout broadcastLayout;
    /**
     * Hidden in findViews; the code here shows it again only after a multi-forward target has been
     * handled.
     */
    private LinearLayout bottomMenuLayout;
    
    View        deleteAllView;    //全部删除
    EditText    searchEditText;    //搜索
    private View        searchLayout;      //搜索布局
    TextView    searchIcon;
    ImageView   forwardMultipleView;
    /**
     * Hidden together with adapter3.setCheckMode(false) after each multi-forward target.
     */
    LinearLayout  editLayout;
    ImageView deleteStarView;
    ImageView searchLogo;
    
    /**
     * Peer id read by checkSendAllowed and sendLocalMessage. While it is 0, checkSendAllowed skips
     * the friend check.
     */
    private long imId;
    /**
     * While true, onEventBus drops forward events without doing anything.
     */
    boolean isSending;
    /**
     * Zero-based index of the next page loadMessages requests. The handler's 273 case and the
     * empty-page branch each advance it by one, and refresh events reset it to 0.
     */
    int pageIndex = 0;
    /**
     * Passed to the adapter, and used by sendLocalMessage to pick groupId for GROUP and imId for
     * anything else.
     */
    public String sessionType = "SINGLE";
    
    @Override
    protected void onMessagesReady() {
    
    }
    
    @Override
    protected void onInputReady() {
    
    }
    
    @Override
    protected void showMorePanel() {

    }

    /**
     * Uses the given view's window token, so the view must belong to the window whose soft
     * keyboard should close.
     */
    public void hideKeyboard(View   view) {
        InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    
    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
    
    /**
     * Delivered on the main thread, so the view and adapter changes below run there.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventBus(final Event event) {
        if (TextUtils.equals(event.getAction(), "EVENT_FORWARD_CHAT_MESSAGE")) {//转发聊天消息
            if (isSending) {
                return;
            }
            
            
            // The event data is cast without a check, so a forward event carrying anything other
            // than ForwardEventData throws ClassCastException.
            ForwardEventData data = (ForwardEventData) event.getData();
            List<ChatSession> chatSessionList = data.getChatSessionList();
            boolean isMuti = data.isMuti();
            
            String msgContent = data.getMsgContent();
            String behindMsg =data.getRemark();
        
            
            // Multi mode forwards the messages ticked in tblist; single mode forwards the one
            // message described by the event data.
            if (isMuti) {
                // Collects the checked messages in list order. With none checked, the loops below
                // do nothing.
                List<ChatMessage> mutiForwardList = new ArrayList<>();
                for (ChatMessage tblist1 : tblist) {
                    if (tblist1.isCheck()) {
                        mutiForwardList.add(tblist1);
                    }
                }
                
                // The outer loop runs over messages and the inner loop over target sessions. With
                // 2 messages and 3 sessions, up to 6 sends are made, message by message.
                for (int i = 0; i < mutiForwardList.size(); i++) {
                    ChatMessage bubtb = mutiForwardList.get(i);
                
                    for (ChatSession chatSession : chatSessionList) {
                        
                        //是否被移除
                        if ("GROUP".equals(chatSession.getSessionType())) {
                            // Both group checks are skipped when the session id is 0. On a
                            // refusal, the message and a failure notice are stored through
                            // sendMessageToSession, check mode is left, and the next session is
                            // tried.
                            if (chatSession.getSessionId() != 0
                                    && GroupMemberHelper.isMemberRemoved(chatSession.getSessionId(), this)) {
                                sendMessageToSession(chatSession, bubtb.getMsgType(), bubtb.getContent(), "", 0f, "消息发送失败，你已经被移出群聊");
                                adapter3.setCheckMode(false);
                                editLayout.setVisibility(View.GONE);
                                bottomMenuLayout.setVisibility(View.VISIBLE);
                                continue;
                            }
                            //是否被禁言
                            if (chatSession.getSessionId() != 0
                                    && GroupMemberHelper.isSpeakingForbidden(chatSession.getSessionId(), this)) {
                                sendMessageToSession(chatSession, bubtb.getMsgType(), bubtb.getContent(), "", 0f, "消息发送失败，你已被禁言");
                                adapter3.setCheckMode(false);
                                editLayout.setVisibility(View.GONE);
                                bottomMenuLayout.setVisibility(View.VISIBLE);
                                continue;
                            }
                        } else {
                            //是否被加入黑名单
                            Friend friend = DaoFactory.getInstance().getFriendDao().findById(chatSession.getSessionId());
                            // A blacklist value of 2 or more blocks sending. This lookup runs even
                            // for session id 0, while the friend check below is skipped for id 0.
                            if (friend != null && friend.getIsBlacked() >= 2) {
                                sendMessageToSession(chatSession, bubtb.getMsgType(), bubtb.getContent(), "", 0f, "消息发送失败，对方已将你加入黑名单");
                                adapter3.setCheckMode(false);
                                editLayout.setVisibility(View.GONE);
                                bottomMenuLayout.setVisibility(View.VISIBLE);
                                continue;
                            }

                            //未添加方好友
                            if (chatSession.getSessionId() != 0
                                    && !FriendHelper.isActiveFriend(chatSession.getSessionId())) {
    
                                adapter3.setCheckMode(false);
                                editLayout.setVisibility(View.GONE);
                                bottomMenuLayout.setVisibility(View.VISIBLE);
    
                                sendMessageToSession(chatSession, bubtb.getMsgType(), bubtb.getContent(), "", 0f, "消息发送失败，未添加对方为好友");
                                continue;
                            }
                        }
                    
                        // Maps the stored int type pairs to ChatType strings: 2/3 image, 4/5
                        // voice, 9/10 video, 11/12 business card, 14/15 location, anything else
                        // text.
                        String msgType;
                        String content;
                        if (bubtb.getMsgType() == 2 || bubtb.getMsgType() == 3) {
                            msgType = ChatType.IMAGE.type;
                            content = bubtb.getContent();
    
                            // An image with send state 0 or 2 is resent from its local file
                            // through sendFile instead of createMessage; state 2 is the value
                            // stored when no network was available. Without a local path nothing
                            // is sent for it, and the loop still moves on.
                            if (bubtb.getSendState() == 0 || bubtb.getSendState() == 2) {
                                if (!TextUtils.isEmpty(bubtb.getImageLocal())) {
                                    sendFile(bubtb, bubtb.getImageLocal(),chatSession);
                                }
                                adapter3.setCheckMode(false);
                                editLayout.setVisibility(View.GONE);
                                bottomMenuLayout.setVisibility(View.VISIBLE);
                                continue;
                            }
    
                        } else if (bubtb.getMsgType() == 4 || bubtb.getMsgType() == 5) {
                            msgType = ChatType.TEXT.type;
                            // Voice is forwarded as the text [语音], not as audio.
                            content = "[语音]";
                        } else if (bubtb.getMsgType() == 9 || bubtb.getMsgType() == 10) {
                            msgType = ChatType.VIDEO.type;
                            content = bubtb.getContent();
                            if (bubtb.getSendState() == 0 || bubtb.getSendState() == 2) {
                                // The video path is read from getVoicePath. A null path ends in
                                // sendFile's catch, and a path with no file ends in its toast.
                                sendFile(bubtb, bubtb.getVoicePath(),chatSession);
                                adapter3.setCheckMode(false);
                                editLayout.setVisibility(View.GONE);
                                bottomMenuLayout.setVisibility(View.VISIBLE);
                                continue;
                            }
                        } else if (bubtb.getMsgType() == 11 || bubtb.getMsgType() == 12) {
                            msgType = ChatType.BUSINESS_CARD.type;
                            content = bubtb.getContent();
                        } else if (bubtb.getMsgType() == 14 || bubtb.getMsgType() == 15) {

                            msgType = ChatType.LOCATION.type;
                            content = bubtb.getContent();
                        } else {
                            msgType = ChatType.TEXT.type;
                            content = bubtb.getContent();
                        }
                        // Hands the mapped type and content to the shared WsConnManager message
                        // manager for this target session; the original voice time is passed for
                        // every type.
                        WsConnManager.instance.getChatMessageManager().createMessage(chatSession.getSessionType(), msgType, chatSession.getSessionId(), content, bubtb.getVoiceTime(), false);
                        if (!TextUtils.isEmpty(behindMsg)) {
                            // The remark goes out once per session, and only after the last
                            // selected message. If that last message took a continue branch for
                            // this session, no remark is sent there.
                            if (i==mutiForwardList.size()-1)
                                WsConnManager.instance.getChatMessageManager().createMessage(chatSession.getSessionType(), ChatType.TEXT.type, chatSession.getSessionId(), behindMsg, 0f, false);
                
                        }
                        adapter3.setCheckMode(false);
                        editLayout.setVisibility(View.GONE);
                        bottomMenuLayout.setVisibility(View.VISIBLE);
                    }
                }
            } else {
                // msgType is already a ChatType string here; typeInt exists only to build failure
                // records. For example, an IMAGE forward gives typeInt 3, and any type not listed
                // stays 1.
                String msgType = data.getMsgType();
                float voiceTime = data.getVoiceTime();
                
                int typeInt = 1;
                if (ChatType.IMAGE.type.equals(msgType)) {
                    typeInt = 3;
                } else if (ChatType.VIDEO.type.equals(msgType)) {
                    typeInt = 10;
                } else if (ChatType.BUSINESS_CARD.type.equals(msgType)) {
                    typeInt = 12;
                } else if (ChatType.LOCATION.type.equals(msgType)) {
                    typeInt = 14;
                }
                
                // Runs the same four refusal checks as the multi branch, but leaves check mode and
                // the menus untouched.
                for (ChatSession chatSession : chatSessionList) {
                    if ("GROUP".equals(chatSession.getSessionType())) {
                        if (chatSession.getSessionId() != 0 && GroupMemberHelper.isMemberRemoved(chatSession.getSessionId(), this)) {
                            sendMessageToSession(chatSession, typeInt, msgContent, "", 0f, "消息发送失败，你已经被移出群聊");
                            continue;
                        }
                        if (chatSession.getSessionId() != 0 && GroupMemberHelper.isSpeakingForbidden(chatSession.getSessionId(), this)) {
                            sendMessageToSession(chatSession, typeInt, msgContent, "", 0f, "消息发送失败，你已被禁言");
                            continue;
                        }
                    } else {
                        //是否被加入黑名单
                        Friend friend = DaoFactory.getInstance().getFriendDao().findById(chatSession.getSessionId());
                        if (friend != null && friend.getIsBlacked() >= 2) {
                            sendMessageToSession(chatSession, typeInt, msgContent, "", 0f, "消息发送失败，对方已将你加入黑名单");
                            continue;
                        }
                        if (chatSession.getSessionId() != 0 && !FriendHelper.isActiveFriend(chatSession.getSessionId())) {
                            sendMessageToSession(chatSession, typeInt, msgContent, "", 0f, "消息发送失败，未添加对方为好友");
                            continue;
                        }
                    }

                    // Unlike the multi branch, the remark follows the message in every session
                    // that passed the checks.
                    WsConnManager.instance.getChatMessageManager().createMessage(chatSession.getSessionType(), msgType, chatSession.getSessionId(), msgContent, voiceTime, false);
                    if (!TextUtils.isEmpty(behindMsg))
                        WsConnManager.instance.getChatMessageManager().createMessage(chatSession.getSessionType(), ChatType.TEXT.type, chatSession.getSessionId(), behindMsg, 0f, false);
                }
    
                // The toast appears once after the loop, even when some or all sessions were
                // refused.
                ToastUtils.showSuccessToast("已转发");
            }
         
     
        
        } else if (TextUtils.equals(event.getAction(), "EVENT_REFRESH_STAR_LIST")
                || TextUtils.equals(event.getAction(), "EVENT_GROUP_QUIT")
                ) {
            // Resets search text, paging and the list before reloading. Clearing tblist first
            // keeps already shown pages from being appended a second time.
            searchEditText.setText("");
            pageIndex = 0;
            pullList.setCanLoadMore(true);
            tblist.clear();
            adapter3.notifyDataSetChanged();
            loadMessages();
            
        }
    }
    
    
    @Override
    protected void onRestart() {
        super.onRestart();
        
    }
    
    @Override
    protected void findViews() {
        super.findViews();
        
        // Binds the star list views, shows the search box, and sets the right-hand action to 多选.
        // Every listener object below receives this activity.
        emptyText = (TextView) findViewById(R.id.tv_empty);
        emptyLayout = (FrameLayout) findViewById(R.id.layout_empty);
        
        recyclerView = (RecyclerView) findViewById(R.id.recycle_view);
        forwardMultipleView = (ImageView) findViewById(R.id.forward_multiple);
        
        deleteAllView = findViewById(R.id.delete_all);
        searchEditText = (EditText) findViewById(R.id.searchEt);
        searchLayout = (View) findViewById(R.id.fl_search);
        searchEditText.setVisibility(View.VISIBLE);
        bottomMenuLayout = (LinearLayout) findViewById(R.id.bottom_menu_layout);
        editLayout = (LinearLayout) findViewById(R.id.edit_layout);
        broadcastLayout= (LinearLayout) findViewById(R.id.broadcast_layout);
        broadcastTitle = (TextView) findViewById(R.id.broadcast_title);
        broadcastContent= (TextView) findViewById(R.id.broadcast_content);
        deleteStarView = (ImageView) findViewById(R.id.delete_star);
        searchLogo = (ImageView) findViewById(R.id.search_logo);
    
        // The broadcast bar and bottom menu start hidden.
        broadcastLayout.setVisibility(View.GONE);
        bottomMenuLayout.setVisibility(View.GONE);
    
        searchIcon = (TextView) findViewById(R.id.search_iv);
        searchLayout.setVisibility(View.VISIBLE);
    
        mTvActionRight.setVisibility(View.VISIBLE);
        mTvActionRight.setText("多选");
        
        mTvActionRight.setOnClickListener(new EnterEditModeListener(this));
        
        deleteStarView.setOnClickListener(new DeleteStarredClickListener(this));
        
        ll_content_layout.setVisibility(View.GONE);
        setTitleText("星标消息");
 
        searchEditText.setOnEditorActionListener(new SearchEditorActionListener(this));
        searchEditText.setOnFocusChangeListener(new SearchFocusChangeListener(this));
    
        searchEditText.addTextChangedListener(new StarSearchTextWatcher(this));
 
        
    }
    
    
    @Override
    protected void initData() {
        // The adapter shares tblist, so later changes to tblist only need a notify call to appear.
        adapter3 = new ChatMessageAdapter(this, tblist);
        adapter3.setChatType(sessionType);
        adapter3.setGroupId(groupId);
        adapter3.setReceiverMode(true);
        recyclerView.setLayoutManager(new ChatLinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        recyclerView.setItemAnimator(new ChatItemAnimator(recyclerView));
        recyclerView.setAdapter(adapter3);
        
        // Must exist before loadMessages below, which posts code 273 to it.
        handler = new ActivityHandler(this);
        adapter3.enabled = true;
        adapter3.notifyDataSetChanged();
        adapter3.setChatListener(new StarListItemListener(this));
        
        // Only load-more paging is enabled; pull-to-refresh is switched off.
        pullList.setCanLoadMore(true);
        pullList.setCanRefresh(false);
        pullList.setOnPullRefreshListener(new StarListRefreshListener(this));
        
        loadMessages();
    }
    
   
    @Override
    protected void sendFile(String path) {
    
    }
    
    @Override
    protected void sendLocation(String locationAddress, String locationLink) {
    
    }
    
    @Override
    protected void sendImage(String path) {
    
    }
   
    @Override
    protected void sendVoice(float time, String voicePath) {
    
    }

    @Override
    protected void uploadVoice(float time, String voicePath) {
    }
    
    @Override
    protected void sendVideo(float time, String voicePath) {
    
    }
    

    @Override
    protected void setSendingState(boolean enable) {
    
    }
    
    
    @Override
    public void onEmojiconClicked(Emojicon emojicon) {
    
    }
    
    @Override
    public void onEmojiconDeleteClicked() {
    
    }
    
    @Override
    public void onEmojiconBackspaceClicked(View v) {
    
    }
    
    
    @Override
    protected void loadMessages() {
        // Counts starred messages but leaves out type 6, the type this class uses for failure
        // notices.
        long count = DaoFactory.getInstance().getChatMessageDao().queryBuilder()
                                  .where(ChatMessageDao.Properties.IsStar.eq(1),
                                          ChatMessageDao.Properties.MsgType.notEq(6))
                .count();
        // The empty state follows the total starred count, not the current page or the search
        // text.
        updateEmptyView(count == 0);
        // With number 20, a count of 45 gives 2 with a remainder, so 3 pages. A count of 40 stays
        // at 2. A count of 15 gives 0, yet page 0 still loads below because 0 < 0 is false.
        long totalPage = count / number;
        // 不足一页时总页数按 0 计
        totalPage = totalPage > 0 && count % number != 0 ? (totalPage + 1) : totalPage;
        
        // Pages are fetched while pageIndex is at most totalPage. Past that, NoMoreDataTask runs
        // on the UI thread instead.
        if (totalPage < pageIndex) {
            runOnUiThread(new NoMoreDataTask(this));

        } else {
            // Fetches the page at pageIndex with the same page size used for the count.
            pagelist = DaoFactory.getInstance().getChatMessageDao().loadStarredPage(pageIndex,
                    number);
            d.b("pageList" + pagelist.size());
         
            // A page shorter than number means no more rows follow, so load-more is switched off.
            if (pagelist.size() < number) {
                d.b("pageList" + pagelist.size());
                pullList.setCanLoadMore(false);
            }
            // A non-empty page is appended, and code 273 lets the handler advance pageIndex and
            // stop the indicators. An empty page advances pageIndex here and stops load-more
            // directly.
            if (pagelist.size() != 0) {
                tblist.addAll(pagelist);
                handler.sendEmptyMessage(273);
            } else {
                pageIndex++;
                pullList.loadMoreComplete();
            }
        }
    }
    
    @Override
    protected void showQuickReplies() {
        // Hands a SendTextTask built with this activity to TaskExecutor instead of running it on
        // the calling thread.
        TaskExecutor.execute(new SendTextTask(this));
    }

    
    
    /**
     * 更新空页面状态
     *
     * @param isEmpty
     */
    void updateEmptyView(boolean isEmpty) {
        // Also hides the 多选 action while nothing is starred, so edit mode cannot be entered on an
        // empty list.
        if (isEmpty) {
            emptyLayout.setVisibility(View.VISIBLE);
            emptyText.setText("暂无星标");
            mTvActionRight.setVisibility(View.GONE);
        } else {
            emptyLayout.setVisibility(View.GONE);
            mTvActionRight.setVisibility(View.VISIBLE);
        }
    }
    
    
    @Override
    protected void goBack() {
        // Calls finish after the base goBack so this screen closes.
        super.goBack();
        finish();
    }
    
    
   
    /**
     * 发送文件：具体实现，根据type 自己选择。
     *
     * @param chatMessage 聊天消息
     * @param filePath 文件路径
     * @param session 目标会话
     */
    private void sendFile(ChatMessage chatMessage, String filePath,ChatSession session) {
        // Any exception, such as the NullPointerException from a null path, is caught and printed,
        // so one failed resend does not stop the forward loop.
        try {
            File file = new File(filePath);
            if (file.exists()) {
                // Video files go to StarSendVideoTask and every other existing file to
                // StarSendImageTask, each on a new thread.
                if (FileTypeUtils.isVideo(filePath)) {
                    new Thread(new StarSendVideoTask(this, file, filePath, session)).start();
                } else {
                    new Thread(new StarSendImageTask(this, filePath, session, file)).start();
                }
            } else {
                // A missing file only shows a toast; no failure record is stored for it.
                showToast("该文件不存在!");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }
    
    protected void sendChatMessage(ChatMessage msg, String msgType, String content, float time, long sessionId, String title) {
       
    }
    
    
    /**
     * 检查发送指定聊天消息的条件是否满足：
     * <p>
     * <p>1. 已被移出群聊，不能发送</p>
     * <p>2. 已被禁言，不能发送</p>
     * <p>3. 对方已将自己加入黑名单，不能发送</p>
     * <p>4. 未添加对方为好友，不能发送</p>
     * <p>
     * <p>不能发送时在当前会话保存失败提示</p>
     *
     * @return 只有满足条件才返回 false，不能发送时返回 true
     */
    final boolean checkSendAllowed(int msgType, String content, String behindMsg, float time) {
        // Stops at the first refusal, and each refusal stores its record through sendLocalMessage.
        // The group checks need a nonzero groupId and the friend check a nonzero imId, while the
        // blacklist lookup always runs.
        if (groupId != 0 && GroupMemberHelper.isMemberRemoved(groupId, this)) {
            sendLocalMessage(msgType, content, behindMsg, time, "消息发送失败，你已经被移出群聊");
            return true;
        }
        if (groupId != 0 && GroupMemberHelper.isSpeakingForbidden(groupId, this)) {
            sendLocalMessage(msgType, content, behindMsg, time, "消息发送失败，你已被禁言");
            return true;
        }
        //是否被加入黑名单
        Friend friend = DaoFactory.getInstance().getFriendDao().findById(imId);
        if (friend != null && friend.getIsBlacked() >= 2) {
            sendLocalMessage(msgType, content, behindMsg, time, "消息发送失败，对方已将你加入黑名单");
            return true;
        }

        //是否为好友
        if (imId != 0 && !FriendHelper.isActiveFriend(imId)) {
            sendLocalMessage(msgType, content, behindMsg, time, "消息发送失败，未添加对方为好友");
            return true;
        }
        return false;
    }

    
    
    
    /**
     * Saves a file message locally and creates or updates its session summary. Send state 2 is set
     * when no network is available at save time.
     */
    ChatMessage sendFileMessage(ChatMessage chatMessage, long sessionId, String sessionType) {
        chatMessage.setImId(UserSession.getImId(this));
        chatMessage.setSessionId(sessionId);
        
        if (!NetworkUtils.isNetworkAvailable(this)) {
            chatMessage.setSendState(2);
        }
        //插入本地数据库
        DaoFactory.getInstance().getChatMessageDao().insert(chatMessage);
        
        // The summary shows [文件] for type 8 and the message content otherwise; its title comes
        // from the intent extra title.
        ChatSession chatSession = new ChatSession();
        chatSession.setSessionId(sessionId);
        if (chatMessage.getMsgType() == 8) {
            chatSession.setContent("[文件]");
        } else {
            chatSession.setContent(chatMessage.getContent());
        }
        chatSession.setImId(sessionId);
        chatSession.setLastMessageTime(chatMessage.getTime());
        chatSession.setSessionType(sessionType);
        
        chatSession.setTitle(getIntent().getStringExtra("title"));
        chatSession.setMessageId(chatMessage.getMsgId() + "");
        
        ChatSession firstSession = DaoFactory.getInstance().getChatSessionDao().queryBuilder()
                                           .where(ChatSessionDao.Properties.SessionId.eq(chatSession.getSessionId()))
                                           .unique();
        // A new session also resets the saved chat-setting id to 0 and starts a chat-setting sync.
        // An existing session keeps its title, disturb flag and both top times.
        if (firstSession == null) {
            NotifyUtils.saveChatSettingId(this, 0);
            DaoFactory.getInstance().getChatSessionDao().insert(chatSession);
            NotifyUtils.startChatSettingSync(this);
        } else {
            chatSession.setTitle(firstSession.getTitle());
            chatSession.setIsDisturb(firstSession.getIsDisturb());
            chatSession.setSetTopTime(firstSession.getSetTopTime());
            chatSession.setSetTempTopTime(firstSession.getSetTempTopTime());
            DaoFactory.getInstance().getChatSessionDao().update(chatSession);
        }
        
        // The draft key follows the sessionType argument, giving groupId for GROUP and imId
        // otherwise, rather than the sessionId argument.
        String draft = ChatDraftStore.getDraft(this, "GROUP".equals(sessionType) ? groupId : imId);
        if (!TextUtils.isEmpty(draft)) {
            ChatDraftStore.clearDraftAndQuote(this, "GROUP".equals(sessionType) ? groupId : imId);
        }
        
        // Listeners receive the rebuilt session through EVENT_REFRESH_SESSION_MESSAGE.
        EventBusUtils.postEvent(new Event("EVENT_REFRESH_SESSION_MESSAGE", chatSession));
        return chatMessage;
    }

    
    
    /**
     * 转发失败时，在目标会话中保存消息及失败提示。
     */
    private void sendMessageToSession(ChatSession session, int msgType, String msgContent, String behindMsg, float voiceTime, String title) {
        
        // Builds two records, both with send state 2: the refused message itself and a type-6
        // notice carrying the failure title, which loadMessages keeps out of the star list.
        ChatMessage formMessage = getTbub(msgType, msgContent, null, null, behindMsg, behindMsg, null, voiceTime, 2);
        ChatMessage chatMessage = getTbub(6, title, null, null, null, null, null, 0f, 2);
    
        formMessage.setImId(UserSession.getImId(this));
        formMessage.setSessionId(session.getSessionId());
        
        chatMessage.setImId(UserSession.getImId(this));
        chatMessage.setSessionId(session.getSessionId());
        //插入本地数据库
        DaoFactory.getInstance().getChatMessageDao().insert(formMessage);
        DaoFactory.getInstance().getChatMessageDao().insert(chatMessage);
        
        ChatSession chatSession = new ChatSession();
        chatSession.setSessionId(session.getSessionId());
        // The summary describes the forwarded message, not the notice: [文件] for type 8, [名片] for
        // type 12, its content otherwise.
        if (formMessage.getMsgType() == 8) {
            chatSession.setContent("[文件]");
        } else if (formMessage.getMsgType() == 12) {
            chatSession.setContent("[名片]");
        } else {
            chatSession.setContent(formMessage.getContent());
        }
        // imId comes from the target session, while the title is read from this screen's intent
        // extra.
        chatSession.setImId(session.getImId());
        chatSession.setLastMessageTime(formMessage.getTime());
        chatSession.setSessionType(session.getSessionType());
        
        chatSession.setTitle(getIntent().getStringExtra("title"));
        chatSession.setMessageId(formMessage.getMsgId() + "");
        
        ChatSession firstSession = DaoFactory.getInstance().getChatSessionDao().queryBuilder()
                                           .where(ChatSessionDao.Properties.SessionId.eq(session.getSessionId()))
                                           .unique();
        // A new target session is inserted as built; unlike sendFileMessage, no chat-setting sync
        // starts here.
        if (firstSession == null) {
            DaoFactory.getInstance().getChatSessionDao().insert(chatSession);
        } else {
            // As in saveMessage, the title, disturb flag and both top times carry over here. Any
            // other fields come from the freshly built session.
            chatSession.setTitle(firstSession.getTitle());
            chatSession.setIsDisturb(firstSession.getIsDisturb());
            chatSession.setSetTopTime(firstSession.getSetTopTime());
            chatSession.setSetTempTopTime(firstSession.getSetTempTopTime());
            DaoFactory.getInstance().getChatSessionDao().update(chatSession);
        }
        EventBusUtils.postEvent(new Event("EVENT_REFRESH_SESSION_MESSAGE", chatSession));
        
    }
    
    
    /**
     * 在当前会话中保存消息及失败提示。
     */
    private void sendLocalMessage(int msgType, String msgContent, String behindMsg, float voiceTime, String title) {
    
        // Stores the same two records as sendMessageToSession, but in this screen's own
        // conversation: groupId when sessionType is GROUP, imId otherwise.
        ChatMessage formMessage = getTbub(msgType, msgContent, null, null, behindMsg, behindMsg, null, voiceTime, 2);
        ChatMessage chatMessage = getTbub(6, title, null, null, null, null, null, 0f, 2);
        
        formMessage.setImId(UserSession.getImId(this));
        formMessage.setSessionId("GROUP".equals(sessionType) ? groupId : imId);
        
        chatMessage.setImId(UserSession.getImId(this));
        chatMessage.setSessionId("GROUP".equals(sessionType) ? groupId : imId);
        //插入本地数据库
        DaoFactory.getInstance().getChatMessageDao().insert(formMessage);
        DaoFactory.getInstance().getChatMessageDao().insert(chatMessage);
        
        ChatSession chatSession = new ChatSession();
        chatSession.setSessionId("GROUP".equals(sessionType) ? groupId : imId);
        if (formMessage.getMsgType() == 8) {
            chatSession.setContent("[文件]");
        } else if (formMessage.getMsgType() == 12) {
            chatSession.setContent("[名片]");
        } else {
            chatSession.setContent(formMessage.getContent());
        }
        chatSession.setImId(imId);
        chatSession.setLastMessageTime(formMessage.getTime());
        chatSession.setSessionType(sessionType);
        
        chatSession.setTitle(getIntent().getStringExtra("title"));
        chatSession.setMessageId(formMessage.getMsgId() + "");
        
        ChatSession firstSession = DaoFactory.getInstance().getChatSessionDao().queryBuilder()
                                           .where(ChatSessionDao.Properties.SessionId.eq("GROUP".equals(sessionType) ? groupId : imId))
                                           .unique();
        // For an existing session, the title and both top times carry over. The disturb flag is
        // not copied, so update writes the value held by the new ChatSession.
        if (firstSession == null) {
            DaoFactory.getInstance().getChatSessionDao().insert(chatSession);
        } else {
            chatSession.setTitle(firstSession.getTitle());
            chatSession.setSetTopTime(firstSession.getSetTopTime());
            chatSession.setSetTempTopTime(firstSession.getSetTempTopTime());
            DaoFactory.getInstance().getChatSessionDao().update(chatSession);
        }
        EventBusUtils.postEvent(new Event("EVENT_REFRESH_SESSION_MESSAGE", chatSession));
    
    
    }
    
    
    /**
     * A null anchor does nothing. position must be a valid index into tblist.
     */
    void showPopupMenu(View v, int position) {
        if (v == null) {
            return;
        }
        LayoutInflater inflater = LayoutInflater.from(v.getContext());
        View contentView = inflater.inflate(R.layout.chat_star_pop_left, null);
        
        TextView forwardMenu = (TextView) contentView.findViewById(R.id.forward_menu);
        TextView star = (TextView) contentView.findViewById(R.id.star_menu);
       
        
        // Forward is hidden for types 4 and 5, which forwarding maps to the text [语音], and for
        // send states 0 and 2.
        if (tblist.get(position).getMsgType() == 4 || tblist.get(position).getMsgType() == 5 ||tblist.get(position).getSendState() == 2  ||tblist.get(position).getSendState() == 0) {
            forwardMenu.setVisibility(View.GONE);
        }
        
        TextView copy = (TextView) contentView.findViewById(R.id.copy_menu);
        // Copy is offered only for types 0 and 1.
        if (tblist.get(position).getMsgType() != 1&&tblist.get(position).getMsgType() != 0) {
            copy.setVisibility(View.GONE);
        } else {
            copy.setVisibility(View.VISIBLE);
        }
        
        copy.setOnClickListener(new StarListCopyClickListener(this, position));
        
        // The star entry reads 星标 when isStar is 0 and 去星 for any other value.
        star.setText(tblist.get(position).getIsStar() == 0 ? "星标" : "去星");
        star.setOnClickListener(new StarListUnstarClickListener(this, position));//星标
  
        forwardMenu.setOnClickListener(new StarForwardClickListener(this, position));//转发
     
        
        int height = contentView.getMeasuredHeight();
        int width = contentView.getMeasuredWidth();
        
        int[] location = new int[2];
        v.getLocationOnScreen(location);
        
        // The built popup is kept in popupWindow.
        PopupHelper.Builder builder = new PopupHelper.Builder(this);
        builder.setContentView(contentView);
        builder.setFocusable(true);
        builder.setOutsideTouchable(true);
        popupWindow = builder.build();
        
        
        // Types 1, 3, 5 and 10 open at the anchor's width minus 70 px. Every other type opens at x
        // 50. Both are raised above the anchor's screen top by the content view's measured height.
        if (tblist.get(position).getMsgType() == 1||
                tblist.get(position).getMsgType() == 3||
                tblist.get(position).getMsgType() == 5||
                tblist.get(position).getMsgType() == 10) {
            popupWindow.showAtLocation(v, Gravity.NO_GRAVITY, v.getWidth() - 70, location[1] - contentView.getMeasuredHeight());
    
        } else {
            popupWindow.showAtLocation(v, Gravity.NO_GRAVITY, 50, location[1] - contentView.getMeasuredHeight());
        }
        
    }
    
    
    /**
     * Saves a message locally, appends it to tblist, and posts 4368 so the handler clears the
     * input and shows the new last item. A save made while offline gets send state 2.
     */
    ChatMessage addMessage(ChatMessage chatMessage) {

        
        chatMessage.setImId(UserSession.getImId(this));
        if (!NetworkUtils.isNetworkAvailable(this)) {
            chatMessage.setSendState(2);
        }
        DaoFactory.getInstance().getChatMessageDao().insert(chatMessage);
    
        tblist.add(chatMessage);
    
        handler.sendEmptyMessage(4368);
        return chatMessage;
    }
    
    
    /**
     * Holds the activity only weakly, so queued messages do not keep a finished activity alive.
     * Once the activity is collected, messages are dropped.
     */
    static class ActivityHandler extends Handler {
        
        
        WeakReference<StarListActivity>       activityRef;
        
        ActivityHandler(StarListActivity activity) {
            activityRef = new WeakReference<StarListActivity>(activity);
            
        }
        
        @Override
        public void handleMessage(Message msg) {
            StarListActivity activity = activityRef.get();
            if (activity == null) {
                return;
            }
            // 4370 only refreshes the list; 4369 also re-enables the adapter and jumps to the last
            // item.
            switch (msg.what) {
                
                case 4370:
                    activity.adapter3.notifyDataSetChanged();
                    break;
                case 4369:
                    activity.adapter3.enabled = true;
                    activity.adapter3.notifyDataSetChanged();
                    activity.recyclerView.scrollToPosition(activity.adapter3.getItemCount() - 1);
                    break;
                // Sent by loadMessages after a page is appended: pageIndex moves on, both pull
                // indicators stop, and isDown is cleared.
                case 273:
                    activity.pageIndex++;
                    activity.pullList.refreshComplete();
                    activity.pullList.loadMoreComplete();
                    activity.adapter3.notifyDataSetChanged();
                    activity.isDown = false;
                    break;
                // Sent by addMessage: clears the input field, then refreshes and jumps to the new
                // last item.
                case 4368:
                    activity.mEditTextContent.setText("");
                    activity.adapter3.enabled = true;
                    LogUtil.i("hao position" + activity.tblist.size());
                    activity.adapter3.notifyDataSetChanged();
                    activity.recyclerView.scrollToPosition(activity.adapter3.getItemCount() - 1);
                    activity.pullList.refreshComplete();
                    break;
                case 17:
                    activity.adapter3.enabled = true;
                    activity.adapter3.notifyDataSetChanged();
                    // Clamps the target to 0 for an empty list, where an item count of 0 would
                    // otherwise give -1.
                    int position2 = activity.adapter3.getItemCount() - 1 >= 0 ? activity.adapter3.getItemCount() - 1 : 0;
                    activity.recyclerView.smoothScrollToPosition(position2);
                    break;
            }
            
        }
        
    }
    
    
}

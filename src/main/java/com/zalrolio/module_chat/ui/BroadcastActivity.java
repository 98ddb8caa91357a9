/*
 * Shows the stored messages of one broadcast (a saved list of recipients) and sends new text
 * messages to all of its recipients. The broadcast id comes from the "id" intent extra. initData
 * loads the Broadcast record and builds adapter2 over the base class's tblist, and loadMessages
 * puts the stored messages for that id ahead of whatever tblist already holds. sendTextMessage
 * validates the text, saves it through saveMessage, which appends it to tblist and posts to
 * MessageHandler, and then posts it over HTTP to every recipient id. Send-state changes come back
 * as EventBus events and are copied onto the matching list entry. handler is only assigned in
 * initData, and every path that posts to it relies on that having run.
 */
package com.zalrolio.module_chat.ui;

import app.data.DaoFactory;
import app.net.HttpClient;
import app.net.ServerConfig;
import app.util.ChatAckPrefs;
import app.util.EventBusUtils;
import app.util.UserSession;

import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.zalrolio.common.bean.Event;
import com.zalrolio.common.dao.bean.Broadcast;
import com.zalrolio.common.dao.bean.ChatMessage;
import com.zalrolio.common.dao.bean.ChatMessageDao;
import com.zalrolio.common.dao.bean.ChatType;
import com.zalrolio.common.imsdk.HandleMessageManager;
import com.zalrolio.common.imsdk.WsConnManager;
import com.zalrolio.module_chat.R;
import com.zalrolio.module_chat.adapter.ChatMessageAdapter;
import com.zalrolio.module_chat.anim.ChatItemAnimator;
import com.zalrolio.module_chat.emojicon.emoji.Emojicon;
import com.zalrolio.module_chat.ui.base.ChatBaseActivity;
import com.zalrolio.module_chat.widget.ChatLinearLayoutManager;
import com.facebook.stetho.common.LogUtil;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * The router opens this screen under this path and passes the broadcast id as the "id" extra.
 */
@Route(path = "/chat/broadCastDETAIL")
public class BroadcastActivity extends ChatBaseActivity {
    private RecyclerView recyclerView;
    private ImageView deleteAllButton;
    private ImageView forwardButton;
    private LinearLayout bottomMenuLayout;
    private LinearLayout editLayout;
    private LinearLayout broadcastLayout;
    private TextView broadcastTitle;
    private TextView broadcastContent;
    /**
     * Defaults to 0 when the extra is missing. It is used both to load the Broadcast record and to
     * tag and filter the messages that belong to it.
     */
    private long broadcastId;
    /**
     * Stays null when no record matches broadcastId, and sendTextMessage then returns without
     * saving or sending anything.
     */
    Broadcast broadcast;
    /**
     * Built over tblist itself, so every change to tblist needs a notify call, which the handler
     * codes below perform.
     */
    ChatMessageAdapter adapter2;
    //请求添加消息ok
    static final int INDEX_REFRESH_OK=0x111;
    //判断是否是查询 或者查询未跳转
    private boolean isFromSearch;
    //第几页
    private int pageNumber=1;
    /**
     * Carries list refreshes to the main thread, because saveMessage and loadMessages change
     * tblist without touching views directly.
     */
    MessageHandler handler;
    /**
     * Passed to the adapter in initData, so the list is rendered as a one-to-one chat.
     */
    public String sessionType = "SINGLE";
    @Override
    protected void showQuickReplies() {

        // The send work of BroadcastSendTask runs on a fresh background thread instead of the UI
        // thread.
        new Thread(new BroadcastSendTask(this)).start();


    }
    @Override
    protected void loadMessages() {
        // Re-reads the id from the intent so the query below does not depend on initData having
        // already set it.
        broadcastId = getIntent().getLongExtra("id",0);
        // Loads every message tagged with this broadcast in a single query, with no paging.
        pagelist = DaoFactory.getInstance().getChatMessageDao().queryBuilder().where(ChatMessageDao.Properties.BroadcastId.eq(this.broadcastId)).list();
        // Stored messages go in front of the current entries: with stored [A,B] and tblist [C],
        // pagelist becomes [A,B,C] and tblist is replaced by it. With no stored messages, tblist
        // is left alone and no refresh is posted.
        if(pagelist.size()!=0){
            // 说明有消息
            pagelist.addAll(this.tblist);
            tblist.clear();
            tblist.addAll(pagelist);
            //需要重新加载
            handler.sendEmptyMessage(INDEX_REFRESH_OK);
        }
    }

    /**
     * Holds the activity only weakly, so a queued message does not keep a finished activity
     * reachable. Messages that arrive after the activity has been collected are dropped.
     */
    static class MessageHandler extends Handler {
        WeakReference<BroadcastActivity> activityRef;

        MessageHandler(BroadcastActivity activity) {
            this.activityRef = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            BroadcastActivity activity = this.activityRef.get();
            if (activity != null) {
                switch (msg.what) {
                    case INDEX_REFRESH_OK:
                        activity.pullList.stopRefresh();
                        activity.pullList.stopLoadMore();
                        // On the first page it redraws everything and jumps to the last item,
                        // unless the screen was opened from search. On later pages it announces
                        // `position` new rows at the top and scrolls to position - 1, so the view
                        // stays where the reader was.
                        if (activity.pageNumber == 1) {
                            activity.adapter2.notifyDataSetChanged();
                            if (!activity.isFromSearch) {
                                activity.recyclerView.scrollToPosition(activity.adapter2.getItemCount() - 1);
                            }
                        } else {
                            activity.adapter2.notifyItemRangeInserted(0, activity.position);
                            activity.recyclerView.scrollToPosition(activity.position - 1);

                        }
                        // On the first page only, it scans pagelist for the adapter's highlighted
                        // id and scrolls to it. The loop does not break, so if the id appears
                        // twice the last match decides the position.
                        if (activity.adapter2.getHighlightId() != 0 && activity.pageNumber == 1) {
                            for (int i = 0; i < activity.pagelist.size(); i++) {
                                if (activity.pagelist.get(i).getId() == activity.adapter2.getHighlightId()) {
                                    activity.recyclerView.scrollToPosition(i);
                                }
                            }
                        }
                        // Moving to the next page and clearing isDown together mark this load as
                        // finished.
                        activity.pageNumber++;
                        activity.isDown = false;
                        break;

                    // Posted by saveMessage (and by the video callback on failure): clears the
                    // input, re-enables the adapter, redraws and jumps to the newest message.
                    case 4368:
                        //内容重置为空
                        activity.mEditTextContent.setText("");
                        activity.adapter2.enabled = true;
                        LogUtil.i("hao position"+ activity.tblist.size());

                        activity.adapter2.notifyDataSetChanged();
                        activity.recyclerView.scrollToPosition(activity.adapter2.getItemCount()-1);
                        activity.pullList.stopRefresh();
                        break;

                    // Same redraw and jump to the bottom as 4368, but the input text is kept.
                    case 4369:
                        activity.adapter2.enabled = true;
                        activity.adapter2.notifyDataSetChanged();
                        activity.recyclerView.scrollToPosition(activity.adapter2.getItemCount()-1);
                        break;
                    // Posted by onEventBus after a send state changed in place; only a redraw is
                    // needed.
                    case 4370:
                        activity.adapter2.notifyDataSetChanged();
                        break;
                    case 17:
                        activity.adapter2.enabled = true;
                        activity.adapter2.notifyDataSetChanged();
                        // Clamped so an empty list scrolls to 0: a count of 0 gives -1, which
                        // becomes 0.
                        int position = (activity.adapter2.getItemCount() - 1 >= 0 ? activity.adapter2.getItemCount() - 1 : 0);
                        activity.recyclerView.smoothScrollToPosition(position);
                        break;
                }
            }
        }
    }


    /**
     * Runs on the main thread. For EVENT_CHANGE_CHAT_MESSAGE it ignores messages of other
     * broadcasts, copies the new send state onto the first tblist entry with the same id and posts
     * 4370 to redraw.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventBus(Event event) {
        if (TextUtils.equals(event.getAction(), "EVENT_CHANGE_CHAT_MESSAGE")) {
            //更新聊天状态
            ChatMessage tbub = (ChatMessage) event.getData();
            LogUtil.e("chatMessage"+tbub.getId());
            // 判断消息是否属于当前广播
            if(tbub.getBroadcastId()!=broadcastId){
                return;
            }
            for(int index=0;index<tblist.size();index++){
                LogUtil.e("chatMessage"+tbub.getId());
                // getId() returns an object here, so equals compares the id values rather than
                // references.
                if(tbub.getId().equals(tblist.get(index).getId())){

                    tblist.get(index).setSendState(tbub.getSendState());
                    Message msg = Message.obtain();
                    msg.what = 4370;
                    handler.sendMessage(msg);
                    return;
                }
            }


        }
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
    }



    /**
     * Posts the broadcast request built by HandleMessageManager to "user/sendP2MMsg" on the IM
     * base URL. It sets that base URL on the shared client just before the call, and the reply
     * goes to a BroadcastAckCallback bound to this ackId.
     */
    public void sendMsg(String type,String content,long ackId,List<Long> consignees){
        HttpClient httpClient = HttpClient.getInstance();
        httpClient.setBaseUrl(ServerConfig.getImBaseUrl());
        httpClient.asyncPostJson("user/sendP2MMsg",
                HandleMessageManager.getInstance().buildBroadcastRequest(type,ackId,content,consignees),
                new BroadcastAckCallback(this, ackId));
    }

    /**
     * Builds the same request body as sendMsg but sends it over the websocket connection instead
     * of HTTP.
     */
    public void sendWebSoket(String type,String content,long ackId,List<Long> consignees){
        String json = HandleMessageManager.getInstance().buildBroadcastRequest(type,ackId,content,consignees);
        WsConnManager.instance.sendMessage(json);
    }


    @Override
    protected void findViews() {

        // super runs first so the base views used below, ll_content_layout and pullList, are
        // already bound.
        super.findViews();
        recyclerView = findViewById(R.id.recycle_view);
        deleteAllButton = findViewById(R.id.delete_all);
        forwardButton= findViewById(R.id.forward_multiple);
        bottomMenuLayout = findViewById(R.id.bottom_menu_layout);
        editLayout = findViewById(R.id.edit_layout);
        broadcastLayout = findViewById(R.id.broadcast_layout);
        broadcastTitle = findViewById(R.id.broadcast_title);
        broadcastContent=findViewById(R.id.broadcast_content);


        // Switches the layout to broadcast mode: the recipient header is shown, the bottom menu is
        // hidden, bottom padding is added to the content, and pull-to-refresh is turned off.
        broadcastLayout.setVisibility(View.VISIBLE);
        //底部的广播模式 不需要显示
        bottomMenuLayout.setVisibility(View.GONE);
        ll_content_layout.setPadding(0,0,0,30);
        setTitleText("广播");
        // Defaults to false. While true, first-page refreshes and setSendingState leave the scroll
        // position where it is.
        isFromSearch = getIntent().getBooleanExtra("isFromSearch",false);
        //禁止下拉刷新
        pullList.setCanRefresh(false);
    }
    @Override
    protected void initData() {

        super.initData();

        broadcastId=getIntent().getLongExtra("id",0);
        broadcast = DaoFactory.getInstance().getBroadcastDao().load(broadcastId);
        if(broadcast!=null) {
            //显示广播的接收人数和名单

            broadcastTitle.setText(String.format("你将分别发送消息至%d位好友的会话中：", broadcast.getUserIds().split(",").length));
            broadcastContent.setText(broadcast.getUserNames());

        }
        // adapter2 shares tblist rather than copying it, which is why handler codes only need to
        // call notify methods.
        adapter2 = new ChatMessageAdapter(this, tblist);
        adapter2.setChatType(sessionType);
        adapter2.setGroupId(groupId);
        //隐藏显示 私聊 和群聊底部的已读未读的状态
        adapter2.setHideReadStatus(true);

        recyclerView.setLayoutManager(new ChatLinearLayoutManager(this,RecyclerView.VERTICAL,false));
        //给recycleView设置滚动的动画
        recyclerView.setItemAnimator(new ChatItemAnimator(recyclerView));
        recyclerView.setAdapter(adapter2);
        // Created after adapter2 because the handler codes dereference adapter2 and recyclerView.
        handler=new MessageHandler(this);
        adapter2.enabled=true;
        adapter2.notifyDataSetChanged();

        adapter2.setChatListener(new BroadcastMessageListener(
                this));
        recyclerView.scrollToPosition(adapter2.getItemCount() - 1);
    }

    @Override
    protected void goBack() {
        super.goBack();
        finish();
    }
    /**
     * Tags the message with the signed-in user's IM id and this broadcast, stores it, appends it
     * to tblist and posts 4368 so the redraw happens on the main thread. It returns the same
     * object it was given.
     */
    ChatMessage saveMessage(ChatMessage chatMessage){
        Long imId= UserSession.getImId(this);
        chatMessage.setImId(imId);
        chatMessage.setBroadcastId(broadcastId);
        DaoFactory.getInstance().getChatMessageDao().insert(chatMessage);
        tblist.add(chatMessage);
        handler.sendEmptyMessage(4368);
        return chatMessage;
    }
    @Override
    protected void onMessagesReady() {

    }

    @Override
    protected void onInputReady() {

    }
    @Override
    protected void setSendingState(boolean sendingState) {
        // Only a true state acts. It scrolls to the bottom unless the screen came from search,
        // then clears isFromSearch so that later sends do scroll, and closes the photo panel.
        if (sendingState){
            if (!isFromSearch){
                recyclerView.scrollToPosition(adapter2.getItemCount() - 1);
            }
            isFromSearch = false;
            photoLayout.setVisibility(View.GONE);
            menu_picture.setBackgroundResource(R.mipmap.menu_picture);
        }
    }

    @Override
    protected void showMorePanel() {

    }

    @Override
    protected void sendLocation(String locationString, String photo) {
    }
    @Override
    protected void sendImage(String path) {

    }
    @Override
    protected void sendVoice(float time, String path) {
    }

    @Override
    protected void uploadVoice(float time, String path) {
    }

    @Override
    protected void sendVideo(float time, String path) {
    }
    @Override
    protected void sendFile(String path) {
    }
    //发送文本消息
    final void sendTextMessage(String body) {
        // Blank text (after trimming) and text over 1500 characters are rejected with a toast run
        // on the UI thread, so this may be called from a worker thread.
        if (TextUtils.isEmpty(body.trim())) {
            runOnUiThread(new EmptyMessageToastRunnable(this));
            return;
        }
        if (body.length() > 1500) {
            runOnUiThread(new TooLongMessageToastRunnable(this));
            return;
        }

        if (broadcast == null) {
            return;
        }
        // Saves the latest text and time on the broadcast record and announces
        // EVENT_BROADCAST_UPDATE before the message itself is saved.
        broadcast.setContent(body);
        broadcast.setLastMessageTime(System.currentTimeMillis());
        DaoFactory.getInstance().getBroadcastDao().update(broadcast);

        EventBusUtils.postEvent(new Event("EVENT_BROADCAST_UPDATE"));

        ChatMessage restbub = getTbub(1, body, null, null, null, null, null, 0f, 0);
        ChatMessage tbub = saveMessage(restbub);
        // The message's creation time doubles as its ack id. It is stored as the chat ack level
        // and also keys the HTTP callback.
        long ackId = tbub.getTime();
        ChatAckPrefs.setChatAckLevel(this, ackId);

        // State 2 is the value the upload callbacks assign on failure. A message already in that
        // state is saved but not posted.
        if(tbub.getSendState()!=2) {
            String[] userIdss = broadcast.getUserIds().split(",");
            List<Long> userIds = new ArrayList<>();
            for (int i = 0; i < userIdss.length; i++) {
                // Every comma-separated id must parse as a long, and Long.parseLong throws on any
                // entry that is not numeric.
                userIds.add(Long.parseLong(userIdss[i]));
            }
            sendMsg(ChatType.TEXT.type, body, ackId, userIds);
        }

    }


    @Override
    public void onEmojiconBackspaceClicked(View v) {

    }

    @Override
    public void onEmojiconClicked(Emojicon emojicon) {

    }

    @Override
    public void onEmojiconDeleteClicked() {

    }


}

package com.zalrolio.common.imsdk;

import android.content.Intent;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;

import app.net.HostConfig;
import app.net.HttpClient;
import app.net.ServerConfig;
import app.net.socket.SocketClient;
import app.net.socket.handler.MessageCallback;
import app.net.socket.handler.SocketCallback;
import app.net.socket.handler.SocketPolicy;
import app.util.ConfigStore;
import app.util.EventBusUtils;
import app.util.FileLogger;
import app.util.NotifyUtils;
import app.util.SysConfigStore;
import app.util.TimeUtils;
import app.util.ToastUtils;
import app.util.UserSession;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.zalrolio.common.base.BaseApplication;
import com.zalrolio.common.bean.Event;
import com.zalrolio.common.bean.NotifyMsg;
import com.zalrolio.common.bean.PCLoginBean;
import com.zalrolio.common.dao.bean.ChatMessage;
import com.zalrolio.common.utils.helper.ChatHelper;
import com.tamic.novate.util.NetworkUtil;

import java.io.IOException;
import java.util.ArrayList;

import okhttp3.Response;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Singleton that owns the shared socket client and serves as its message, policy and lifecycle
 * callback; the other managers are reached through its getters.
 */
public final class WsConnManager implements SocketCallback, SocketPolicy, MessageCallback {
    static SocketClient wsClient;
    /**
     * Filled by getInstance during class initialisation, so the null checks there only matter if
     * this field is later reset.
     */
    public static WsConnManager instance = getInstance();

    String appKey = "888";
    /**
     * Handler() binds to the looper of the thread that first loads this class, so the delayed
     * start and login-check tasks run on that thread.
     */
    private Handler handler = new Handler();


    static WsConnManager getInstance() {
        if (instance == null) {
            synchronized (WsConnManager.class) {
                if (instance == null) {
                    instance = new WsConnManager();
                }
            }
        }
        return instance;
    }

    /**
     * 请求 IM 鉴权
     */
    private void authenticate() {
        HttpClient client = HttpClient.getInstance();
        // The request path below is relative, so the base URL must be set on the client first.
        client.setBaseUrl(ServerConfig.getApiAltBaseUrl());
        client.asyncGet2(String.format("auth?server=%s", "im"), new ImTokenCallback(this));
    }

    /**
     * PC 端退出后更新其他平台状态，并发送在线通知。
     */
    final void notifyPcLogout() {
        // Does nothing until connect has built a client.
        if (wsClient != null) {
            // The same timestamp is stored under "ignore_ack" and embedded in the ping, so the
            // stored value identifies this particular ping.
            long ignoreAckId = TimeUtils.currentTimeMillis();
            SysConfigStore.getSysPrefs(BaseApplication.getApplication()).putLong2("ignore_ack", ignoreAckId);
            String pingMessage = ChatHelper.buildOnlinePingJson(ignoreAckId, BaseApplication.getApplication());
            // The other-platform status event is posted before the ping is sent.
            EventBusUtils.postEvent(new Event("EVENT_OTHER_PLATFORM_STATUS", new PCLoginBean(0)));
            wsClient.send(pingMessage);
        }
    }

    public MessageManager getChatMessageManager() {
        return MessageManager.getInstance();
    }

    public FriendManager getFriendManager() {
        return FriendManager.getInstance();
    }

    public ChatSessionManager getSessionManager() {
        return ChatSessionManager.getInstance();
    }

    public ImConnectionHelper getImHelper() {
        return ImConnectionHelper.getInstance();
    }

    public ChatSessionOperator getSessionOperator() {
        return ChatSessionOperator.getInstance();
    }

    public SocketClient getWsClient() {
        return wsClient;
    }

    /**
     * Each call builds a new client and replaces wsClient; the previous client is not closed here.
     */
    public void connect() {
        Log.e("WsConnManager", "imId：" + UserSession.getImId(BaseApplication.getApplication()));
        Log.e("WsConnManager ==> ", HostConfig.getWsUrl());

        SocketClient.SocketClientBuilder builder = new SocketClient.SocketClientBuilder();
        builder.setUrl(HostConfig.getWsUrl());
        builder.setContext(BaseApplication.getApplication());
        builder.setLogEnabled(true);
        builder.setConnectTimeout(2000L);
        builder.setPingInterval(50000L);
        builder.setAutoReconnect(true);
        // The IM token, not the appKey field, is passed to the builder as the app key.
        builder.setAppKey(UserSession.getImToken(BaseApplication.getApplication()));
        builder.setThreadPoolSize(5);
        builder.setRetryCount(60);
        builder.setMaxConnections(60);
        builder.setMessageCallback(this);
        builder.setPolicy(this);
        builder.setCallback(this);

        wsClient = builder.build();
        wsClient.connect();
        EventBusUtils.register(this);
    }

    public void reconnectIfNeeded() {
        // Call only after connect: wsClient is dereferenced without a null check.
        if (ServerConfig.getSocketBaseUrl().equals(wsClient.getUrl())) {
            return;
        }
        closeConnection();
        // The close runs on its own thread, so connect is delayed by 1000 ms rather than called at
        // once.
        new Handler().postDelayed(() -> connect(), 1000);
    }

    public void closeConnection() {
        new Thread(new WsCloseTask(this)).start();
        // Unregistering happens at once, so EventBus events stop before the close task has run.
        EventBusUtils.unregister(this);
    }

    /**
     * 处理 EventBus 事件
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventBus(Event event) {
        // Actions are compared with TextUtils.equals, so a null action matches no branch.
        if (TextUtils.equals(event.getAction(), "EVENT_CHANGE_CHAT_MESSAGE")) {
            // The event data must be a ChatMessage here and an ArrayList of them below, or the
            // cast throws.
            ChatMessage message = (ChatMessage) event.getData();
            instance.getChatMessageManager().notifyMessageReceived(message);
        } else if (TextUtils.equals(event.getAction(), "EVENT_RECEIVE_CHAT_MESSAGE")) {
            ArrayList<ChatMessage> data = (ArrayList<ChatMessage>) event.getData();
            instance.getChatMessageManager().onMessagesLoaded(data);
        } else if (TextUtils.equals(event.getAction(), "EVENT_ON_PC_LOGOUT")) {
            Log.d("testdl", "sendOnLineNotice============================");
            notifyPcLogout();
        }
    }

    @Override
    public void onOpen() {
        NotifyUtils.cancelAlarm();
        FileLogger.logInfo("WsMsg", "JWebSocketClient onOpen--------" + Thread.currentThread().getId());
        // WsStartTask is scheduled after 3000 ms only while logged in; WsLoginCheckTask is
        // scheduled after 2000 ms in every case.
        if (UserSession.isLoggedIn(BaseApplication.getApplication())) {
            WsStartTask wsStartTask = new WsStartTask(this);
            handler.postDelayed(wsStartTask, 3000);
        }
        // 记录当前连接所在线程，用于判断被踢下线的是否为当前连接
        long id = Thread.currentThread().getId();
        ConfigStore.setConnectId(BaseApplication.getApplication(), id);

        try {
            WsLoginCheckTask wsLoginCheckTask = new WsLoginCheckTask(this);
            handler.postDelayed(wsLoginCheckTask, 2000);
            String heartBeat = "{\"action\":\"heartbeat\",\"Data\":{}}";
            // Any exception from scheduling or sending is swallowed so it never leaves this
            // callback.
            wsClient.send(heartBeat);
        } catch (Exception e) {
        }
    }

    @Override
    public void onMessage(String message) {
        FileLogger.logInfo("WsMsg", "收到的消息：" + message);
        JSONObject jsonObject = JSON.parseObject(message);
        String replyKey = jsonObject.getString("reply");
        String eventKey = jsonObject.getString("event");
        String id = jsonObject.getString("id");
        // A new dispatcher, with its own handler map, is built for every incoming message.
        MessageDispatcher dispatcher = new MessageDispatcher();
        // A message carrying both a reply and an event key is dispatched twice; handlers run on
        // the executor, so their order is not fixed.
        if (!TextUtils.isEmpty(replyKey)) {
            dispatcher.dispatch(replyKey, message);
        }
        if (!TextUtils.isEmpty(eventKey)) {
            dispatcher.dispatch(eventKey, message);
        }


        // The kicked-out and unauthorized checks run on the callback thread after dispatching.
        if (TextUtils.equals(id, "error.kicked_out")) {
            Log.e("WsConnManager", "error.kicked_out：" + Thread.currentThread());
            long setConnectId = ConfigStore.getConnectId(BaseApplication.getApplication());

            FileLogger.logInfo("WsMsg", "error.kicked_out：" + Thread.currentThread().getId() + "currentConnectId" + setConnectId);
            Log.e("WsConnManager", "error.kicked_out：" + Thread.currentThread().getId() + "currentConnectId" + setConnectId);

            // 只有当前连接被踢下线时才退出登录
            if (setConnectId == Thread.currentThread().getId()) {
                UserSession.logout(BaseApplication.getApplication(), true);
            }
        }

        if (TextUtils.equals(id, "error.unauthorized")) {
            Log.e("WsConnManager", "error.unauthorized：" + Thread.currentThread());
            FileLogger.logInfo("WsMsg", "error.unauthorized：" + Thread.currentThread().getId());
            // The connection is closed first, then a fresh IM token is requested.
            closeConnection();
            authenticate();
        }

    }

    public void sendMessage(String message) {
        // With no network the user sees a toast and the message is dropped, not queued.
        if (!NetworkUtil.isNetworkAvailable(BaseApplication.getApplication())) {
            ToastUtils.showPlainToast("当前网络不可用");
            return;
        }
        if (wsClient != null) {
            wsClient.send(message);
        }
        // Logged as sent even when wsClient is null and nothing went out.
        FileLogger.logInfo("WsMsg", "发送的消息：" + message);
    }


    @Override
    public void onClosing() {
        FileLogger.logInfo("WsMsg", "onWsReconnecting：");
        Log.e("WsConnManager", "onWsReconnecting：");
    }

    @Override
    public void onFailure(IOException e, Response v) {
        FileLogger.logInfo("WsMsg", "onWsFail：");

        Log.e("WsConnManager", "onWsFail：");
    }

    @Override
    public void onClosed(int code, String reason) {
        FileLogger.logInfo("WsMsg", "onWsClosed：");

        Log.e("WsConnManager", "onWsClosed：");
    }


    /**
     * 构建ws消息，转json发送
     */
    public void sendChatMessage(String type, String content, String mediaUrl, float duration, long ackId, long groupId, long fromId, String toId, String groupName) {
        // packetId 默认为 0
        sendChatMessage(type, content, mediaUrl, duration, ackId, groupId, fromId, toId, groupName, 0);
    }

    public void sendChatMessage(String type, String content, String mediaUrl, float duration, long ackId, long groupId, long fromId, String toId, String groupName, long packetId) {
        if (!NetworkUtil.isNetworkAvailable(BaseApplication.getApplication())) {
            ToastUtils.showPlainToast("当前网络不可用");
            return;
        }
        String json = "";
        // Any type other than "GROUP", including null, builds a P2P request.
        if ("GROUP".equals(type)) {
            json = HandleMessageManager.getInstance().buildGroupRequest(content, duration, ackId, mediaUrl, groupId, fromId, toId, groupName, packetId);
        } else {
            json = HandleMessageManager.getInstance().buildP2pRequest(content, duration, ackId, mediaUrl, groupId, fromId, toId, packetId);
        }
        // A local copy makes the null check and the send use the same client even if wsClient is
        // replaced meanwhile.
        SocketClient client = wsClient;
        if (client != null) {
            client.send(json);
        }
        // CheckMessageService is started with the ack id and type 0 whether or not a client sent
        // the message.
        Intent intent = new Intent(BaseApplication.getApplication(), CheckMessageService.class);
        intent.putExtra("ack", ackId);
        intent.putExtra("type", 0);
        BaseApplication.getApplication().startService(intent);
        FileLogger.logInfo("WsMsg", "发送的消息：" + json);
    }

    /**
     * 撤回消息
     */
    public void withdrawMessage(String type, long toId, long fromId, long ackId) {
        if (!NetworkUtil.isNetworkAvailable(BaseApplication.getApplication())) {
            ToastUtils.showPlainToast("当前网络不可用");
            return;
        }
        String json = "";
        if ("GROUP".equals(type)) {
            json = instance.getChatMessageManager().buildGroupWithdrawJson(toId, fromId);
        } else {
            json = instance.getChatMessageManager().buildWithdrawJson(toId, fromId);
        }
        SocketClient client = wsClient;
        if (client != null) {
            client.send(json);
        }

        // WithDrawMessageService is started with the ack id whether or not the withdraw was sent.
        Intent intent = new Intent(BaseApplication.getApplication(), WithDrawMessageService.class);
        intent.putExtra("ack", ackId);
        BaseApplication.getApplication().startService(intent);
    }


    /**
     * Holds the optional listener for group notices; NotifyHandler calls it after its own work
     * when one is set.
     */
    public static final class ImGroupListenerManager {
        private static final ImGroupListenerManager INSTANCE = new ImGroupListenerManager();
        private ImGroupListener listener;

        public static ImGroupListenerManager getInstance() {
            return INSTANCE;
        }

        public ImGroupListener getListener() {
            return listener;
        }
    }

    public interface ImGroupListener {
        void onGroupInvite(NotifyMsg msg);

        void onGroupAgree(NotifyMsg msg);

        void onGroupRemove(NotifyMsg msg);

        void onGroupModified(NotifyMsg msg);

        void onGroupNotice(NotifyMsg msg);

        void onJoinGroupAgreed(NotifyMsg msg);

        void onGroupRoleChanged(NotifyMsg msg);

        void onNoSpeaking(NotifyMsg msg);

        void onGroupSettingChanged(NotifyMsg msg);

        void onJoinGroupRejected(NotifyMsg msg);

        void onMemberModified(NotifyMsg msg);
    }
}

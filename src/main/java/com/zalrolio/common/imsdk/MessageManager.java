/*
 * Creates outgoing chat messages, stores them and their session preview rows through DaoFactory,
 * and sends them with WsConnManager.instance.sendChatMessage; it also delivers incoming message
 * events to registered listeners. Text, referral, red packet, card and forwarded media messages
 * are stored and sent in one call, and the send is skipped when the network is down. Image,
 * location, voice, video and file messages are stored first, then handed to a Luban compressor or
 * a FileUploader whose callback object carries the stored message. saveAndSendMessage is the step
 * that takes an uploaded path, rewrites the stored row and session, and sends. The withdraw
 * builders only return JSON strings.
 */
package com.zalrolio.common.imsdk;

import app.data.DaoFactory;
import app.util.ChatAckPrefs;
import app.util.ChatDraftStore;
import app.util.EventBusUtils;
import app.util.NetworkUtils;
import app.util.NotifyUtils;
import app.util.UserSession;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.zalrolio.common.base.BaseApplication;
import com.zalrolio.common.bean.Event;
import com.zalrolio.common.bean.FileMsg;
import com.zalrolio.common.bean.RequestGroupMsg;
import com.zalrolio.common.bean.RequestMsg;
import com.zalrolio.common.dao.bean.ChatMessage;
import com.zalrolio.common.dao.bean.ChatSession;
import com.zalrolio.common.dao.bean.ChatSessionDao;
import com.zalrolio.common.dao.bean.ChatType;
import com.zalrolio.common.service.FileUploader;
import com.zalrolio.common.utils.helper.ChatHelper;
import com.zalrolio.common.utils.helper.FriendHelper;
import com.google.gson.Gson;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 消息管理类
 */
public class MessageManager {

    /**
     * Declared volatile so that threads reading it without the lock in getInstance see a fully
     * built instance.
     */
    private static volatile MessageManager sInstance;

    /**
     * Listeners are called in the order they were added; the list allows duplicates, so a listener
     * added twice receives every event twice.
     */
    private List<ChatMessageListener> listeners = new ArrayList<>();

    public static MessageManager getInstance() {
        if (sInstance == null) {
            synchronized (MessageManager.class) {
                if (sInstance == null) {
                    sInstance = new MessageManager();
                }
            }
        }
        return sInstance;
    }

    public void addListener(ChatMessageListener listener) {
        listeners.add(listener);
    }

    /**
     * Sends a red packet as msgType 16 with the packet id as content, and the session preview
     * becomes [红包]. saveOutgoingMessage sets sendState 2 when the network is down, and that state
     * makes the check below skip the socket send, so the stored message stays failed.
     */
    public ChatMessage sendRedPacketMessage(String sessionType, String sessionName, long sessionId, String redId) {
        //保存到本地数据库
        ChatMessage message = createMessage(16, redId, null, null,
                null, null, null, 0f, 0);
        saveOutgoingMessage(sessionType, message, sessionId, sessionName);
        long time = message.getTime();
        // The ack level is set to the message's creation time before the send check, so it moves
        // forward even when the message is not sent.
        ChatAckPrefs.setChatAckLevel(BaseApplication.getApplication(), time);

        if (message.getSendState() != 2) {
            WsConnManager.instance.sendChatMessage(sessionType, ChatType.RED_PACKET.type,
                    redId, 0f, time, sessionId, 0L, "", "");
        }
        return message;
    }

    /**
     * 通知监听器一组消息
     *
     * @param chatMessages 消息列表
     */
    public void onMessagesLoaded(List<ChatMessage> chatMessages) {
        // Each listener receives the whole list in one call, on the caller's thread.
        for (ChatMessageListener listener : listeners) {
            listener.onChatMessages(chatMessages);
        }

    }

    /**
     * Stores msgType 14 with contentStr as content and localPath as the local image. The file at
     * localPath then goes through the same compression path as an image, and the session preview
     * is [位置].
     */
    public ChatMessage sendLocationMessage(String sessionType, String sessionName, long sessionId, String localPath, String contentStr) {
        ChatMessage message = createMessage(14, contentStr, null, null,
                localPath, null, null, 0f, 0);
        saveOutgoingMessage(sessionType, message, sessionId, sessionName);

        File imageFile = new File(localPath);
        //压缩并上传图片
        compressAndUploadImage(sessionType, sessionId, message, imageFile);
        return message;
    }

    /**
     * Delivers a single message to every listener, on the caller's thread.
     */
    public void notifyMessageReceived(ChatMessage chatMessage) {
        for (ChatMessageListener listener : listeners) {
            listener.onChatMessage(chatMessage);
        }
    }


    public ChatMessage sendReferMessage(String sessionType, String sessionName, long sessionId, String contentStr, HashMap<Long, String> maps, long quoteId) {
        //保存到本地数据库
        ChatMessage message = createMessage(1, contentStr, null, null, null,
                null, null, 0f, 0);
        // A quoteId of 0 means no quote and leaves the stored quoteId null, while the raw 0 is
        // still passed to the socket send.
        if (quoteId != 0) {
            message.setQuoteId(quoteId);
        }
        StringBuilder stringBuilder = new StringBuilder();
        if (maps.size() > 0) {
            // Keys and values are read in two passes. Both views of the same unchanged HashMap
            // iterate in the same order, so the nth imId matches the nth name.
            for (Long key : maps.keySet()) {
                if (maps.size() > 1) {
                    stringBuilder.append(key + "");
                    stringBuilder.append("-");  // imId-imId
                } else {
                    stringBuilder.append(key + "");
                }
            }
            stringBuilder.append("++");  //imId++
            for (String value : maps.values()) {
                if (maps.size() > 1) {
                    // replace removes every @ in the name, not only a leading one, so "@A@b"
                    // becomes "Ab".
                    stringBuilder.append(value.replace("@", "") + "");
                    stringBuilder.append("|");       //friendName|friendName|
                } else {
                    stringBuilder.append(value.replace("@", "") + "");
                }
            }
            message.setReferTo(stringBuilder.toString());
        }
        saveOutgoingMessage(sessionType, message, sessionId, sessionName);

        long time = message.getTime();
        ChatAckPrefs.setChatAckLevel(BaseApplication.getApplication(), time);

        // The wire type is REFERTO, and the built string goes with it, or "" when the map was
        // empty.
        if (message.getSendState() != 2) {
            WsConnManager.instance.sendChatMessage(sessionType, ChatType.REFERTO.type, contentStr,
                    0, time, sessionId, 0L, "", stringBuilder.toString(), quoteId);
        }
        return message;
    }

    /**
     * Stores msgType 10 with the placeholder [视频] as content, fileUrl as voicePath and voiceTime
     * as the duration. It then uploads the file with a VideoUploadCallback built from the stored
     * message, session and duration.
     */
    public ChatMessage sendVideoMessage(String sessionType, String sessionName, long sessionId, String fileUrl, final float voiceTime) {
        //保存到本地数据库
        ChatMessage message = createMessage(10, "[视频]", null, null,
                null, fileUrl, null, voiceTime, 0);
        saveOutgoingMessage(sessionType, message, sessionId, sessionName);
        //上传视频文件
        File file = new File(fileUrl);
        FileUploader fileUploader = new FileUploader();
        fileUploader.setCallback(new VideoUploadCallback(this, sessionType, sessionId, message, voiceTime, file));
        fileUploader.uploadWithAuthCheck(file, sessionType, sessionId);
        return message;
    }

    /**
     * Returns the storage directory plus "/Luban/image/" and creates it if missing. mkdirs returns
     * false both when the directory already exists and when creation fails; the result is ignored,
     * so the path is returned in every case.
     */
    public String getLubanImageDir() {
        String lubanDir =
                com.yuyh.library.imgsel.utils.StorageUtils.getStorageDir(BaseApplication.getApplication()) + "/Luban/image/";
        File lubanDirFile = new File(lubanDir);

        if (lubanDirFile.mkdirs()) {
        }
        return lubanDir;
    }

    /**
     * Builds, without sending, a one-to-one withdraw request: action msg_p2p, message type
     * withdraw, empty content, the msgId to withdraw and chatId as receiver. seq is the current
     * time in milliseconds, so two calls in the same millisecond share a seq.
     */
    public String buildWithdrawJson(long msgId, long chatId) {
        Gson gson = new Gson();
        RequestMsg requestMsg = new RequestMsg();
        requestMsg.setSeq(System.currentTimeMillis());
        requestMsg.setAction("msg_p2p");
        RequestMsg.DataBean dataBean = new RequestMsg.DataBean();
        dataBean.setReceiver_id(chatId);
        RequestMsg.DataBean.MessageBean msgBean = new RequestMsg.DataBean.MessageBean();
        msgBean.setContent("");
        msgBean.setMsgId(msgId);
        msgBean.setType("withdraw");
        dataBean.setMsg(msgBean);
        dataBean.setReceiver_id(chatId);
        requestMsg.setData(dataBean);
        return  gson.toJson(requestMsg);
    }

    /**
     * Plain text as msgType 1. It is stored, previewed with its own content, and sent as
     * ChatType.TEXT unless saveOutgoingMessage marked it failed; a quoteId of 0 leaves the stored
     * quote null.
     */
    public ChatMessage sendTextMessage(String sessionType, String sessionName, long sessionId, String contentStr, long quoteId) {
        //保存到本地数据库
        ChatMessage message = createMessage(1, contentStr, null, null, null,
                null, null, 0f, 0);
        if (quoteId != 0) {
            message.setQuoteId(quoteId);
        }
        saveOutgoingMessage(sessionType, message, sessionId, sessionName);

        long time = message.getTime();
        ChatAckPrefs.setChatAckLevel(BaseApplication.getApplication(), time);

        if (message.getSendState() != 2) {
            WsConnManager.instance.sendChatMessage(sessionType, ChatType.TEXT.type, contentStr,
                    0, time, sessionId, 0L, "", "", quoteId);
        }
        return message;
    }

    /**
     * Stores msgType 3 with [图片] as a placeholder content and localPath as the local image.
     * saveAndSendMessage is the method that overwrites content with an uploaded path.
     */
    public ChatMessage sendImageMessage(String sessionType, String sessionName, long sessionId, String localPath) {
        ChatMessage message = createMessage(3, "[图片]", null, null,
                localPath, null, null, 0f, 0);
        saveOutgoingMessage(sessionType, message, sessionId, sessionName);

        File imageFile = new File(localPath);
        //压缩并上传图片
        compressAndUploadImage(sessionType, sessionId, message, imageFile);
        return message;
    }

    /**
     * Stores msgType 5 with [语音] as content, plus voicePath and voiceTime. It then uploads the
     * audio file with an AudioUploadCallback that holds the stored message and duration.
     */
    public ChatMessage sendVoiceMessage(String sessionType, String sessionName, long sessionId, String voicePath, final float voiceTime) {
        //保存到本地数据库
        ChatMessage message = createMessage(5, "[语音]", null, null,
                null, voicePath, null, voiceTime, 0);
        saveOutgoingMessage(sessionType, message, sessionId, sessionName);
        //上传音频文件
        File file = new File(voicePath);
        FileUploader fileUploader = new FileUploader();
        fileUploader.setCallback(new AudioUploadCallback(this, sessionType, sessionId, message, voiceTime, file));
        fileUploader.uploadWithAuthCheck(file, sessionType, sessionId);
        return message;
    }

    /**
     * Stores msgType 8 whose content is the fileSize string and whose imageUrl holds the file
     * name, because createMessage puts remark1 into imageUrl; fileUrl goes into the local image
     * field. For "/sdcard/Download/report.pdf" the name is "report.pdf", and the session preview
     * is [文件].
     */
    public ChatMessage sendFileMessage(String sessionType, String sessionName, long sessionId, String fileUrl, String
            fileSize) {
        //保存到本地数据库
        File uploaderFile = new File(fileUrl);
        String fileName = uploaderFile.getName();
        ChatMessage message = createMessage(8, fileSize, null, fileName,
                fileUrl, null, null, 0f, 0);
        saveOutgoingMessage(sessionType, message, sessionId, sessionName);
        //上传文件
        File file = new File(fileUrl);
        FileUploader fileUploader = new FileUploader();
        fileUploader.setCallback(new FileUploadCallback(this, sessionType, sessionId, message, file));
        fileUploader.uploadWithAuthCheck(file, sessionType, sessionId);
        return message;
    }

    /**
     * Luban writes its output to getLubanImageDir. ignoreBy(100) leaves files under 100 KB
     * uncompressed, and setFocusAlpha(false) does not keep alpha. NonGifFilter decides which
     * inputs are compressed, CompressedFileNamer names the output from the original file, and
     * ImageCompressListener gets the result together with the stored message and session. launch
     * starts the work in the background, so this method returns before any upload.
     */
    public void compressAndUploadImage(String sessionType, long sessionId, final ChatMessage ChatMessage, File imageFile) {
        top.zibin.luban.Luban.Builder builder =
                top.zibin.luban.Luban.with(BaseApplication.getApplication());
        builder.load(imageFile);
        builder.ignoreBy(100);
        builder.setTargetDir(getLubanImageDir());
        builder.setFocusAlpha(false);
        builder.filter(new NonGifFilter(this));
        builder.setRenameListener(new CompressedFileNamer(this, imageFile));
        builder.setCompressListener(new ImageCompressListener(this, ChatMessage, sessionType, sessionId));
        builder.launch();

    }

    /**
     * 消息保存，发送（加锁机制）
     *
     * @param messageType 消息格式化     ChatType枚举
     */
    public synchronized void saveAndSendMessage(String sessionType, long sessionId, ChatMessage message,
                                                String messageType, String imagePath, final float voiceTime, final long fileSize, String
                                                        fileName) {
        // The method is synchronized on the instance, so concurrent callers run one at a time.
        // The message time is reset to the moment of sending. This overwrites the creation time
        // set by createMessage.
        message.setTime(System.currentTimeMillis());
        // For FILE the content must be a JSON object: only its fileUrl key is set to the uploaded
        // path and its other keys are kept. For every other type the whole content becomes the
        // uploaded path.
        if (ChatType.FILE.type.equals(messageType)) {
            JSONObject jsonObject = (JSONObject) com.alibaba.fastjson.JSON.parse(message.getContent());
            jsonObject.put("fileUrl", imagePath);
            message.setContent(jsonObject.toJSONString());
        } else {
            message.setContent(imagePath);
        }
        // Offline, the message keeps the uploaded location, is stored as failed (sendState 2), shown
        // so, and is not sent.
        if (!NetworkUtils.isNetworkConnected(BaseApplication.getApplication())) {
            message.setSendState(2);
            DaoFactory.getInstance().getChatMessageDao().update(message);
            EventBusUtils.postEvent(new Event("EVENT_CHANGE_CHAT_MESSAGE", message));
            return;
        }
        // The ack level uses the time reset above and is written only after the network check has
        // passed.
        ChatAckPrefs.setChatAckLevel(BaseApplication.getApplication(), message.getTime());

        DaoFactory.getInstance().getChatMessageDao().update(message);
        // The message must already be stored for the update above, and the session row, loaded by
        // the message's session id, must already exist; saveOutgoingMessage creates both.
        ChatSession messageSession = DaoFactory.getInstance().getChatSessionDao().load(message.getSessionId());
        messageSession.setLastMessageTime(System.currentTimeMillis());
        // Only media types get a placeholder preview here. Other types keep whatever preview the
        // session already had, while the last-message time is always refreshed.
        switch (message.getMsgType()) {
            case 3:
                messageSession.setContent("[图片]");
                break;

            case 8:
                messageSession.setContent("[文件]");
                break;
            case 5:
                messageSession.setContent("[语音]");
                break;

            case 10:
                messageSession.setContent("[视频]");
                break;
            case 14:
                messageSession.setContent("[位置]");
                break;

            default:
                break;

        }
        DaoFactory.getInstance().getChatSessionDao().update(messageSession);
        EventBusUtils.postEvent(new Event("EVENT_REFRESH_SESSION_MESSAGE"));

        // The wire message carries the uploaded path rather than the local one, and the reset
        // time, which matches the stored row.
        WsConnManager.instance.sendChatMessage(sessionType, messageType, imagePath,
                voiceTime, message.getTime(), sessionId, fileSize, fileName, "");
    }

    /**
     * The store step shared by outgoing messages. It stamps the current user and session onto the
     * message, marks it failed when offline, inserts it, writes the session preview row and clears
     * any draft. Callers read getSendState afterwards to decide whether to send. The message must
     * not be stored yet, because insert is used rather than update.
     */
    private ChatMessage saveOutgoingMessage(String sessionType, ChatMessage chatMessage, long sessionId, String title) {
        chatMessage.setImId(UserSession.getImId(BaseApplication.getApplication()));
        chatMessage.setSessionId(sessionId);
        // A group message also gets the group in groupId; private chats use sessionId alone.
        if ("GROUP".equals(sessionType)) {
            chatMessage.setGroupId(sessionId);
        }

        if (!NetworkUtils.isNetworkConnected(BaseApplication.getApplication())) {
            chatMessage.setSendState(2);
        }
        DaoFactory.getInstance().getChatMessageDao().insert(chatMessage);
        ChatSession ChatSession = ChatHelper.getSessionOrNew(sessionId);   //根据sessionID来的
        ChatSession.setSessionId(sessionId);

        // Placeholder previews are 8 for file, 14 and 15 for location, and 16 and 17 for red
        // packet. Every other type shows its content, so image, voice and video show the
        // placeholder content set by their senders.
        if (chatMessage.getMsgType() == 8) {
            ChatSession.setContent("[文件]");
        } else if (chatMessage.getMsgType() == 14 || chatMessage.getMsgType() == 15) {
            ChatSession.setContent("[位置]");
        } else if (chatMessage.getMsgType() == 16 ||
                chatMessage.getMsgType() == 17) {
            ChatSession.setContent("[红包]");
        } else {
            ChatSession.setContent(chatMessage.getContent());
        }

        // In a private chat the session's imId is the peer, meaning the session id; in a group it
        // is the current user.
        if (!"GROUP".equals(sessionType)) {   // 私聊
            ChatSession.setImId(sessionId);
            // A private session with a non-zero peer who is not an active friend is flagged
            // temporary. It also refreshes the single row with session id -2 and type
            // TEMP_SESSION, which insertOrReplace creates on first use and later calls overwrite
            // with the newest content and current time.
            if (sessionId != 0 && !FriendHelper.isActiveFriend(sessionId)) {
                ChatSession.setIsTempSession(true);
                ChatSession sending = DaoFactory.getInstance().getChatSessionDao().load(-2L);
                if (sending == null) {
                    sending = new ChatSession();
                }
                sending.setTitle("临时会话");
                sending.setContent(chatMessage.getContent());
                sending.setSessionType("TEMP_SESSION");
                sending.setSessionId(-2L);
                sending.setIsDelete(false);
                sending.setLastMessageTime(System.currentTimeMillis());
                DaoFactory.getInstance().getChatSessionDao().insertOrReplace(sending);
            }
        } else {
            ChatSession.setImId(UserSession.getImId(BaseApplication.getApplication())); // 群
        }
        ChatSession.setRemark1(1);
        ChatSession.setLastMessageTime(chatMessage.getTime());
        ChatSession.setSessionType(sessionType);
        ChatSession.setTitle(title);
        ChatSession.setMessageId(chatMessage.getMsgId() + "");
        ChatSession.setMsgId(chatMessage.getId());

        // Looked up by the SessionId column; unique() expects at most one matching row.
        ChatSession session = DaoFactory.getInstance().getChatSessionDao().queryBuilder().where(ChatSessionDao.Properties.SessionId.eq(sessionId)).unique();
        if (session == null) {   //数据库查不到 新 添加
            // For a new session the stored chat setting id is reset to 0 before the row is
            // inserted, and the chat setting sync starts afterwards.
            NotifyUtils.saveChatSettingId(BaseApplication.getApplication(), 0);
            DaoFactory.getInstance().getChatSessionDao().insert(ChatSession);
            NotifyUtils.startChatSettingSync(BaseApplication.getApplication());
        } else {
            // Besides the title, the do-not-disturb flag and the pin times are copied from the
            // stored row so that the update keeps them. The title argument therefore only takes
            // effect for a new session.
            ChatSession.setTitle(session.getTitle());// 如果之前title 有值就不用跟新了
            ChatSession.setIsDisturb(session.getIsDisturb());
            ChatSession.setSetTopTime(session.getSetTopTime());
            ChatSession.setSetTempTopTime(session.getSetTempTopTime());
            DaoFactory.getInstance().getChatSessionDao().update(ChatSession);
        }

        // Sending clears this session's draft and quote, but only when draft text is stored.
        if (!TextUtils.isEmpty(ChatDraftStore.getDraft(BaseApplication.getApplication(), sessionId))) {
            ChatDraftStore.clearDraftAndQuote(BaseApplication.getApplication(), sessionId);
        }
        EventBusUtils.postEvent(new Event("EVENT_REFRESH_SESSION_MESSAGE", ChatSession));
        return chatMessage;
    }

    /**
     * A business card (msgType 12) whose wire type is the caller's type. With flag true the
     * message gets sender and session ids but is neither stored nor sent. Otherwise the session
     * row is written with insertOrReplace without copying a stored title or settings as
     * saveOutgoingMessage does; it is also marked not deleted and takes the session id as imId,
     * even for groups.
     */
    public ChatMessage sendCardMessage(String sessionType, String type,
                                       long sessionId, String contentStr, boolean flag) {
        ChatMessage message = createMessage(12, contentStr, null, null
                , null, null, null, 0f, 0);
        message.setImId(UserSession.getImId(BaseApplication.getApplication()));
        message.setSessionId(sessionId);

        if (flag) {
            return message;
        }

        if (!NetworkUtils.isNetworkConnected(BaseApplication.getApplication())) {
            message.setSendState(2);
        }
        DaoFactory.getInstance().getChatMessageDao().insert(message);
        ChatSession ChatSession = ChatHelper.getSessionOrNew(sessionId);
        ChatSession.setSessionId(sessionId);
        ChatSession.setContent("[名片]");
        ChatSession.setImId(sessionId);
        ChatSession.setIsDelete(false);
        ChatSession.setLastMessageTime(message.getTime());
        ChatSession.setMessageId(message.getMsgId() + "");
        ChatSession.setMsgId(message.getId());
        ChatSession.setSessionType(sessionType);
        if ("GROUP".equals(sessionType)) {
            ChatSession.setSessionType(sessionType);
        }

        DaoFactory.getInstance().getChatSessionDao().insertOrReplace(ChatSession);
        EventBusUtils.postEvent(new Event("EVENT_REFRESH_SESSION_MESSAGE", ChatSession));   //刷新消息界面

        long time = message.getTime();
        ChatAckPrefs.setChatAckLevel(BaseApplication.getApplication(), time);

        if (message.getSendState() != 2) {
            WsConnManager.instance.sendChatMessage(sessionType, type, contentStr,
                    0, time, sessionId, 0L, "", "");
        }

        return message;
    }

    /**
     * sessionName holds a ChatType type: it chooses msgType and the preview, and an unknown value
     * becomes text (1) previewed by its content. imagePath is stored as content. With addDb true
     * the message is marked sendState 2 and returned, neither stored nor sent. Offline, the
     * message is stored as failed and not sent.
     */
    public ChatMessage sendMediaMessage(String sessionType, String sessionName,
                                        long sessionId, String imagePath, float voiceTime, boolean addDb) {
        String name;
        int msgType;
        if (ChatType.IMAGE.type.equals(sessionName)) {
            name = "[图片]";
            msgType = 3;
        } else if (ChatType.VIDEO.type.equals(sessionName)) {
            name = "[视频]";
            msgType = 10;
        } else if (ChatType.FILE.type.equals(sessionName)) {
            name = "[文件]";
            msgType = 8;
        } else if (ChatType.BUSINESS_CARD.type.equals(sessionName)) {
            name = "[名片]";
            msgType = 12;
        } else if (ChatType.LOCATION.type.equals(sessionName)) {
            name = "[位置]";
            msgType = 14;
        } else {
            name = "";
            msgType = 1;
        }

        ChatMessage message = createMessage(msgType, imagePath, null, null, null,
                null, null, 0f, 0);
        message.setImId(UserSession.getImId(BaseApplication.getApplication()));
        message.setSessionId(sessionId);
        message.setVoiceTime(voiceTime);

        if (!NetworkUtils.isNetworkConnected(BaseApplication.getApplication())) {
            message.setSendState(2);
        }
        if (addDb) {
            message.setSendState(2);
            return message;
        }

        DaoFactory.getInstance().getChatMessageDao().insert(message);
        ChatSession ChatSession = ChatHelper.getSessionOrNew(sessionId);
        ChatSession.setSessionId(sessionId);
        ChatSession.setContent(TextUtils.isEmpty(name) ? message.getContent() : name);
        ChatSession.setImId(sessionId);
        ChatSession.setLastMessageTime(message.getTime());
        ChatSession.setMessageId(message.getMsgId() + "");
        ChatSession.setMsgId(message.getId());

        ChatSession session = DaoFactory.getInstance().getChatSessionDao().queryBuilder().where(ChatSessionDao.Properties.SessionId.eq(sessionId)).unique();
        if (session == null) {
            DaoFactory.getInstance().getChatSessionDao().insert(ChatSession);
        } else {
            // For groups the stored title is copied and the session type set before the update; a
            // private row gets neither.
            if ("GROUP".equals(sessionType)) {
                ChatSession.setTitle(session.getTitle());
                ChatSession.setSessionType(sessionType);
            }
            DaoFactory.getInstance().getChatSessionDao().update(ChatSession);
        }
        EventBusUtils.postEvent(new Event("EVENT_REFRESH_SESSION_MESSAGE", ChatSession));

        long time = message.getTime();
        ChatAckPrefs.setChatAckLevel(BaseApplication.getApplication(), time);

        if (message.getSendState() != 2) {
            // For files, imagePath is FileMsg JSON. Its getFileUrl, getFileSize and getFileName
            // values are sent as separate fields, while the stored content stays the whole JSON.
            if (ChatType.FILE.type.equals(sessionName)) {
                FileMsg fileMsg = com.alibaba.fastjson.JSON.parseObject(imagePath, FileMsg.class);
                WsConnManager.instance.sendChatMessage(sessionType, sessionName, fileMsg.getFileUrl(),
                        voiceTime, time, sessionId, fileMsg.getFileSize(), fileMsg.getFileName(), "");
            } else {
                WsConnManager.instance.sendChatMessage(sessionType, sessionName, imagePath,
                        voiceTime, time, sessionId, 0L, "", "");
            }
        }
        return message;
    }

    /** A message of a ChatType type for a forward target, as sendMediaMessage stores and sends it. */
    public ChatMessage createMessage(String sessionType, String type, long sessionId, String content,
                                     float voiceTime, boolean addDb) {
        return sendMediaMessage(sessionType, type, sessionId, content, voiceTime, addDb);
    }

    /**
     * Behaves exactly like the six-argument createMessage: every argument goes to
     * sendMediaMessage.
     */
    public ChatMessage createMessageWithLength(String sessionType, String type, long sessionId, String content,
                                               float voiceTime, boolean addDb) {
        return sendMediaMessage(sessionType, type, sessionId, content, voiceTime, addDb);
    }

    /** A card for a share target, as sendCardMessage stores and sends it. */
    public ChatMessage createMessage(String sessionType, String type, long sessionId, String content, boolean flag) {
        return sendCardMessage(sessionType, type, sessionId, content, flag);
    }

    /**
     * Delegates to resendMessage unchanged.
     */
    public ChatMessage recreateMessage(ChatMessage message, String sessionType, long sessionId, String contentStr) {
        return resendMessage(message, sessionType, sessionId, contentStr);
    }

    /**
     * Makes a new message that copies type, local image, voice path and time, quote id and referTo
     * from the old one, with contentStr as content and a new time. It stores the message and
     * updates the session preview. This method itself never calls sendChatMessage.
     */
    public ChatMessage resendMessage(ChatMessage message, String sessionType, long sessionId, String contentStr) {
        ChatMessage chatMessage = createMessage(message.getMsgType(), contentStr, null,
                null, message.getImageLocal(), message.getVoicePath(), null, message.getVoiceTime(), 0,
                message.getQuoteId());
        chatMessage.setImId(UserSession.getImId(BaseApplication.getApplication()));
        chatMessage.setSessionId(sessionId);
        chatMessage.setReferTo(message.getReferTo());
        if (!NetworkUtils.isNetworkConnected(BaseApplication.getApplication())) {
            chatMessage.setSendState(2);
        }
        DaoFactory.getInstance().getChatMessageDao().insert(chatMessage);

        ChatSession session = ChatHelper.getSessionOrNew(sessionId);
        session.setSessionId(sessionId);

        // Here 16 gets the red packet placeholder, but 17 and 15 show their content, unlike in
        // saveOutgoingMessage.
        if (chatMessage.getMsgType() == 3) {
            session.setContent("[图片]");
        } else if (chatMessage.getMsgType() == 5) {
            session.setContent("[语音]");
        } else if (chatMessage.getMsgType() == 10) {
            session.setContent("[视频]");
        } else if (chatMessage.getMsgType() == 8) {
            session.setContent("[文件]");
        } else if (chatMessage.getMsgType() == 12) {
            session.setContent("[名片]");
        } else if (chatMessage.getMsgType() == 14) {
            session.setContent("[位置]");
        } else if (chatMessage.getMsgType() == 16) {
            session.setContent("[红包]");
        } else {
            session.setContent(chatMessage.getContent());
        }
        session.setImId(sessionId);
        session.setLastMessageTime(chatMessage.getTime());
        session.setMessageId(chatMessage.getMsgId() + "");
        session.setMsgId(chatMessage.getId());

        ChatSession sessions = DaoFactory.getInstance().getChatSessionDao().queryBuilder().where(ChatSessionDao.Properties.SessionId.eq(sessionId)).unique();
        if (sessions == null) {
            DaoFactory.getInstance().getChatSessionDao().insert(session);
        } else {
            if ("GROUP".equals(sessionType)) {
                session.setTitle(sessions.getTitle());
                session.setSessionType(sessionType);
            }
            DaoFactory.getInstance().getChatSessionDao().update(session);
        }
        if (!TextUtils.isEmpty(ChatDraftStore.getDraft(BaseApplication.getApplication(), sessionId))) {
            ChatDraftStore.clearDraftAndQuote(BaseApplication.getApplication(), sessionId);
        }
        EventBusUtils.postEvent(new Event("EVENT_REFRESH_SESSION_MESSAGE", session));
        // Reloads the old message object from the database, discarding any unsaved changes on it;
        // the returned value is the new message.
        DaoFactory.getInstance().getChatMessageDao().getDao().refresh(message);
        return chatMessage;
    }

    /**
     * Builds, without sending, a group withdraw request: action msg_group, the current user as
     * sender and chatId as group id.
     */
    public String buildGroupWithdrawJson(long msgId, long chatId) {
        Gson gson = new Gson();
        RequestGroupMsg requestMsg = new RequestGroupMsg();
        requestMsg.setSeq(System.currentTimeMillis());
        requestMsg.setAction("msg_group");
        RequestGroupMsg.DataBean dataBean = new RequestGroupMsg.DataBean();
        RequestGroupMsg.DataBean.MessageBean msgBean = new RequestGroupMsg.DataBean.MessageBean();
        msgBean.setContent("");
        msgBean.setMsgId(msgId);
        msgBean.setType("withdraw");
        dataBean.setMsg(msgBean);
        dataBean.setSender_id(UserSession.getImId(BaseApplication.getApplication()));
        dataBean.setGroup_id(chatId);
        requestMsg.setData(dataBean);
        return gson.toJson(requestMsg);
    }

    /**
     * Creates a message with no quote by passing a null quoteId.
     */
    public ChatMessage createMessage(int msgType, String content, String thumbnailUrl, String
            remark1, String localImagePath, String voicePath, String voiceUrl,
                                     Float voiceTime, int sendState) {
        return createMessage(msgType, content, thumbnailUrl, remark1, localImagePath, voicePath,
                voiceUrl, voiceTime, sendState, null);
    }

    /**
     * Builds an unsaved message stamped with the current time. remark1 is stored in imageUrl.
     * setImageLocal is called first with thumbnailUrl and then with localImagePath, so
     * localImagePath is the value kept.
     */
    public ChatMessage createMessage(int msgType, String content, String thumbnailUrl, String
            remark1, String localImagePath, String voicePath, String voiceUrl,
                                     Float voiceTime, int sendState, Long quoteId) {
        ChatMessage message = new ChatMessage();
        message.setTime(System.currentTimeMillis());
        message.setMsgType(msgType);

        message.setContent(content);                // 内容 文字  上传地址url
        message.setImageLocal(thumbnailUrl);
        message.setImageUrl(remark1);
        message.setVoicePath(voicePath);
        message.setVoiceUrl(voiceUrl);

        message.setVoiceTime(voiceTime);
        message.setSendState(sendState);
        message.setImageLocal(localImagePath);
        message.setQuoteId(quoteId);
        return message;
    }
}

/*
 * Binds a list of ChatMessage rows to RecyclerView views, picking one of many sent or received
 * layouts from each message's msgType. getItemViewType turns the message into a view type,
 * remapping self-sent types to their received counterparts in receiverMode. onCreateViewHolder
 * inflates the holder for that type, and onBindViewHolder casts it and calls a type-specific bind
 * method, so the three switches must stay aligned. Each bind method fills the avatar, time label,
 * star and checkbox state, then attaches listener objects that receive this adapter plus the
 * position or message. Mode flags, chatType and groupId are shared fields read during binding, and
 * play and loading flags on list items are changed here before notifyDataSetChanged redraws them.
 */
package com.zalrolio.module_chat.adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.util.Linkify;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.airbnb.lottie.LottieAnimationView;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.zalrolio.common.base.BaseApplication;
import com.zalrolio.common.bean.FileMsg;
import com.zalrolio.common.bean.RedPacketBean;
import com.zalrolio.common.bean.UserCard;
import com.zalrolio.common.dao.bean.ChatMessage;
import com.zalrolio.common.dao.bean.ChatSession;
import com.zalrolio.common.dao.bean.Friend;
import com.zalrolio.common.dao.bean.GroupMember;
import com.zalrolio.common.dao.bean.GroupMemberDao;
import com.zalrolio.common.utils.helper.GroupMemberHelper;
import com.zalrolio.common.utils.helper.MessageTypeChecker;
import com.zalrolio.module_chat.R;
import com.zalrolio.module_chat.fileselector.util.FileSizeUtils;
import com.zalrolio.module_chat.ui.ChatActivity;
import com.zalrolio.module_chat.util.ChatMessageUtils;
import com.zalrolio.module_chat.util.DpUtils;
import com.zalrolio.module_chat.util.FileUtils;
import com.zalrolio.module_chat.widget.AudioPlayer;
import com.zalrolio.module_chat.widget.LineWaveVoiceView;
import com.zalrolio.module_chat.widget.LinkTouchMovementMethod;
import com.facebook.stetho.common.LogUtil;

import app.data.DaoFactory;
import app.net.HttpClient;
import app.util.AppUtils;
import app.util.ConfigStore;
import app.util.ImageLoader2;
import app.util.SysConfigStore;
import app.util.TimeUtils;
import app.util.UserSession;

import java.io.File;
import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

/**
 * 聊天消息列表适配器
 */
public class ChatMessageAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * The hosting Activity, used for resources, session lookups and Glide requests. isPopupShowing
     * casts it to ChatActivity, so that method only works when this adapter lives inside that
     * activity.
     */
    Activity context;
    private LayoutInflater inflater;

    private int maxBubbleWidth;    // 气泡最大宽度（约50%屏幕宽度）
    private int maxTextWidth;    // 约45% 屏幕宽度
    /**
     * Read only once, in the constructor, so a later change to the stored setting does not reach
     * this adapter. Text binders use it plus 16 as the text size.
     */
    private int chatTextSize;
    /**
     * The shown comparisons expect "GROUP" or "SINGLE". setChatType stores it, but in receiverMode
     * bindSenderInfo overwrites it for every received row it binds, so its value reflects the last
     * such row. Group checks later in the same bind then see that per-message value.
     */
    private String chatType;
    /**
     * setChatListener assigns the same instance to this field and to itemListener.
     */
    ChatItemListener chatListener;
    ChatItemListener itemListener;
    private ChatAdapterCallback adapterCallback;
    /**
     * Database id of a message to flash with a highlight background. bindTextTo and bindTextFrom
     * compare it with message.getId() unless highlightDisabled is set.
     */
    long highlightId;
    /**
     * Rows in display order. The time label and avatar rules compare each row with the one
     * directly above it, so reordering the list changes both for the affected rows.
     */
    List<ChatMessage> messages = new ArrayList<>();
    /**
     * Created in the constructor on the constructing thread's Looper.
     */
    public Handler handler;
    /**
     * When true, self-sent messages are drawn with the received layouts (see getItemViewType),
     * received rows always show their avatar, sender names may carry the session title, and
     * several taps go to the whole row instead of the content.
     */
    private boolean receiverMode;
    /**
     * Shows the checkbox column on every bound row. setCheckMode changes it and also clears all
     * check flags.
     */
    private boolean checkMode;
    /**
     * Decides whether the debug text views that bindSenderInfo fills with imId and msgId are
     * visible.
     */
    boolean longClickEnabled;
    /**
     * Hides the read dot in bindReadStatus; it does not trigger a redraw when set.
     */
    private boolean hideReadStatus = false;
    /**
     * Last position handed to onBindViewHolder.
     */
    private int boundPosition;
    private ArrayList<String> pendingIds = new ArrayList<>();
    private HashMap<Integer, Integer> indexMap = new HashMap<>();
    /**
     * Row positions stored as decimal strings. bindVoiceTo compares each entry with "" + position,
     * so row 3 matches "3" but not "03".
     */
    public List<String> selectedPositions = new ArrayList<>();
    /**
     * Group used by bindAvatar to find the own member entry and by group sender lookups. In
     * receiverMode bindSenderInfo overwrites it with the session id of each received group
     * message.
     */
    long groupId;
    /**
     * When true, highlightId no longer paints any row.
     */
    private boolean highlightDisabled;
    public boolean enabled = true;
    /**
     * stopAllPlaying skips the play and loading flags at this index. The initial -1 matches no
     * row, so every row is reset.
     */
    int playingPosition = -1;
    String extraKey;

    // ==================== 构造函数 ====================

    public ChatMessageAdapter(Activity context, List<ChatMessage> messages) {
        // The list is stored by reference, not copied, so the caller's later changes are what
        // getItemCount and the binds see. After changing it the caller has to notify this adapter,
        // as RecyclerView requires.
        this.context = context;
        this.messages = messages;
        this.inflater = LayoutInflater.from(context);

        //初始化气泡最大宽度
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics metrics = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(metrics);
        // On a screen 1080 pixels wide the two caps below come out as 540 and 486 pixels, the int
        // casts dropping any fraction.
        int screenWidth = metrics.widthPixels;
        maxBubbleWidth = (int) (screenWidth * 0.50f);  // 左右最多占 50% 屏幕宽度
        maxTextWidth = (int) (screenWidth * 0.45f);

        // With a stored setting of 0 the text binders get 16sp; with 2 they get 18sp.
        chatTextSize = ConfigStore.getSettingInt(context, "CHAT_SIZE");
        // new Handler() binds to the current thread's Looper, so the adapter must be built on a
        // thread that has one.
        handler = new Handler();

    }

    // ==================== RecyclerView 核心方法 ====================

    @Override
    public int getItemCount() {
        return messages.size();
    }

    /**
     * Returns msgType as the view type; with receiverMode on, a type 3 message reports 2 and is
     * inflated and bound as an ImageFromViewHolder. Because the result depends on receiverMode,
     * setReceiverMode calls notifyDataSetChanged so every row's type is asked for again. Types
     * without a case, and every type while receiverMode is off, pass through unchanged. The sent
     * location type 14 maps to 15, the received location type.
     */
    @Override
    public int getItemViewType(int position) {
        int msgType = messages.get(position).getMsgType();
        // In receiverMode the self-sent types report their received counterparts, so pooled
        // holders built for the sent layouts are never rebound as received rows.
        if (receiverMode) {
            switch (msgType) {
                case 1: return 0;
                case 20: return 19;
                case 22: return 21;
                case 3: return 2;
                case 5: return 4;
                case 8: return 7;
                case 10: return 9;
                case 12: return 11;
                case 14: return 15;
                default: break;
            }
        }
        return msgType;
    }

    /**
     * 绑定数据 - 按消息类型分发到对应的绑定方法
     */
    @Override
    @SuppressLint("RecyclerView")
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Only the most recent call is kept. RecyclerView binds rows in whatever order it needs,
        // so this is not necessarily a visible row.
        this.boundPosition = position;
        ChatMessage message = messages.get(position);
        // The view type is the msgType, or in receiverMode the received counterpart of a self-sent
        // type, so this switch must pick the same holder class that onCreateViewHolder built for
        // that type. With receiverMode on, the self-sent types
        // 1/20/22, 3, 5, 8, 10, 12 and 14 are both created and bound as "from" holders. Changing
        // either switch alone makes these casts throw.
        switch (getItemViewType(position)) {
            case 0:
            case 19:
            case 21:
                bindTextFrom((TextFromViewHolder) holder, message, position);
                break;
            case 1:
            case 20:
            case 22:
                if (receiverMode) {
                    bindTextFrom((TextFromViewHolder) holder, message, position);
                    break;
                }
                bindTextTo((TextToViewHolder) holder, message, position);
                break;
            case 2:
                bindImageFrom((ImageFromViewHolder) holder, message, position);
                break;
            case 3:
                if (receiverMode) {
                    bindImageFrom((ImageFromViewHolder) holder, message, position);
                    break;
                }
                bindImageTo((ImageToViewHolder) holder, message, position);
                break;
            case 4:
                bindVoiceFrom((VoiceFromViewHolder) holder, message, position);
                break;
            case 5:
                if (receiverMode) {
                    bindVoiceFrom((VoiceFromViewHolder) holder, message, position);
                    break;
                }
                bindVoiceTo((VoiceToViewHolder) holder, message, position);
                break;
            case 6:
                bindWithdrawTime((WithdrawViewHolder) holder, message, position);
                break;
            case 7:
                bindFileFrom((FileFromViewHolder) holder, message, position);
                break;
            case 8:
                if (receiverMode) {
                    bindFileFrom((FileFromViewHolder) holder, message, position);
                    break;
                }
                bindFileTo((FileToViewHolder) holder, message, position);
                break;
            case 9:
                bindVideoFrom((VideoFromViewHolder) holder, message, position);
                break;
            case 10:
                if (receiverMode) {
                    bindVideoFrom((VideoFromViewHolder) holder, message, position);
                    break;
                }
                bindVideoTo((VideoToViewHolder) holder, message, position);
                break;
            case 11:
                bindCardFrom((CardFromViewHolder) holder, message, position);
                break;
            case 12:
                if (receiverMode) {
                    bindCardFrom((CardFromViewHolder) holder, message, position);
                    break;
                }
                bindCardTo((CardToViewHolder) holder, message, position);
                break;
            case 13:
                bindWithdraw((WithdrawViewHolder) holder, message, position);
                break;
            case 14:
                if (receiverMode) {
                    bindLocationFrom((LocationFromViewHolder) holder, message, position);
                    break;
                }
                bindLocationTo((LocationToViewHolder) holder, message, position);
                break;
            case 15:
                bindLocationFrom((LocationFromViewHolder) holder, message, position);
                break;
            case 16:
                bindPacketTo((PacketToViewHolder) holder, message, position);
                break;
            case 17:
                bindPacketFrom((PacketFromViewHolder) holder, message, position);
                break;
            case 18:
                bindRedPacket((RedPacketViewHolder) holder, message, position);
                break;
            // Any type without a case binds nothing, matching onCreateViewHolder, which returns a
            // null holder for such types.
            default:
                break;
        }
    }

    /**
     * 创建 ViewHolder - 负责加载布局 + 创建视图引用
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Every case inflates with the parent and attachToRoot false. That keeps the layout params
        // of the XML root while leaving RecyclerView to attach the view itself.
        RecyclerView.ViewHolder viewHolder;

        switch (viewType) {
            // ========== 纯文字消息 (0, 19, 21) ==========
            case 0:
            case 19:
            case 21:
                // Received text and the call-record types 19 and 21 share one layout; bindCallIcon
                // later adds the audio or video icon to the text.
                View textFromView = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_msgfrom_list_item, parent, false);
                viewHolder = new TextFromViewHolder(textFromView);
                break;
            // ========== 纯文字消息 (1, 20, 22) ==========
            case 1:
            case 20:
            case 22:
                if (receiverMode) {
                    View textFromView3 = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_msgfrom_list_item, parent, false);
                    viewHolder = new TextFromViewHolder(textFromView3);
                    break;
                }
                // Sent text and the call-record types 20 and 22 use the sent layout, whose holder
                // builds on BaseMessageViewHolder for avatar, send state and read dot.
                View textToView = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_msgto_list_item, parent, false);
                viewHolder = new TextToViewHolder(textToView);
                break;
            // ========== 图片消息 (2, 3) ==========
            case 2:
                View imageFromView = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_imagefrom_list_item, parent, false);
                viewHolder = new ImageFromViewHolder(imageFromView);
                break;
            case 3:
                if (receiverMode) {
                    View imageFromView2 = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_imagefrom_list_item, parent, false);
                    viewHolder = new ImageFromViewHolder(imageFromView2);
                    break;
                }
                View imageToView = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_imageto_list_item, parent, false);
                viewHolder = new ImageToViewHolder(imageToView);
                break;
            // ========== 语音消息 (4, 5) ==========
            case 4:
                View voiceFromView = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_voicefrom_list_item, parent, false);
                viewHolder = new VoiceFromViewHolder(voiceFromView);
                break;
            case 5:
                if (receiverMode) {
                    View voiceFromView3 = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_voicefrom_list_item, parent, false);
                    viewHolder = new VoiceFromViewHolder(voiceFromView3);
                    break;
                }
                View voiceToView = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_voiceto_list_item, parent, false);
                viewHolder = new VoiceToViewHolder(voiceToView);
                break;
            // ========== 撤回/系统提示 (6, 13) ==========
            case 6:
            case 13:
                // Types 6 and 13 share one layout. onBindViewHolder calls bindWithdrawTime for 6,
                // which also fills the time label, and bindWithdraw for 13, which leaves chatTime
                // as it is.
                View withdrawView = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_withdraw_message_list_item, parent, false);
                viewHolder = new WithdrawViewHolder(withdrawView);
                break;
            // ========== 文件消息 (7, 8) ==========
            case 7:
                View fileFromView = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_filefrom_list_item, parent, false);
                viewHolder = new FileFromViewHolder(fileFromView);
                break;
            case 8:
                if (receiverMode) {
                    View fileFromView2 = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_filefrom_list_item, parent, false);
                    viewHolder = new FileFromViewHolder(fileFromView2);
                    break;
                }
                View fileToView = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_fileto_list_item, parent, false);
                viewHolder = new FileToViewHolder(fileToView);
                break;
            // ========== 视频消息 (9, 10) ==========
            case 9:
                View videoFromView = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_videofrom_list_item, parent, false);
                viewHolder = new VideoFromViewHolder(videoFromView);
                break;
            case 10:
                if (receiverMode) {
                    View videoFromView3 = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_videofrom_list_item, parent, false);
                    viewHolder = new VideoFromViewHolder(videoFromView3);
                    break;
                }
                View videoToView2 = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_video_to_list_item, parent, false);
                viewHolder = new VideoToViewHolder(videoToView2);
                break;
            // ========== 名片消息 (11, 12) ==========
            case 11:
                View cardFromView = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_cardfrom_list_item, parent, false);
                viewHolder = new CardFromViewHolder(cardFromView);
                break;
            case 12:
                if (receiverMode) {
                    View cardFromView2 = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_cardfrom_list_item, parent, false);
                    viewHolder = new CardFromViewHolder(cardFromView2);
                    break;
                }
                View cardToView = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_cardto_list_item, parent, false);
                viewHolder = new CardToViewHolder(cardToView);
                break;
            // ========== 位置消息 (14, 15) ==========
            case 14:
                // In receiverMode getItemViewType already turns 14 into 15, and onBindViewHolder
                // pairs this case with bindLocationFrom, so both switches build and bind the same
                // class.
                if (receiverMode) {
                    View locationFromView = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_location_from_list_item, parent, false);
                    viewHolder = new LocationFromViewHolder(locationFromView);
                    break;
                }
                View locationToView = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_location_to_list_item, parent, false);
                viewHolder = new LocationToViewHolder(locationToView);
                break;
            case 15:
                View locationFromView2 = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_location_from_list_item, parent, false);
                viewHolder = new LocationFromViewHolder(locationFromView2);
                break;
            // ========== 红包消息 (16, 17, 18) ==========
            case 16:  // 发出红包
                View packetToView = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_packet_to_list_item, parent, false);
                viewHolder = new PacketToViewHolder(packetToView);
                break;
            case 17:  // 收到红包
                View packetFromView = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_packet_from_list_item, parent, false);
                viewHolder = new PacketFromViewHolder(packetFromView);
                break;
            case 18:  // 红包领取通知
                // The notice layout provides tv_content and chat_time; bindRedPacket fills only
                // the content text.
                View packetNoticeView = LayoutInflater.from(parent.getContext()).inflate(R.layout.chat_item_red_packet_message, parent, false);
                viewHolder = new RedPacketViewHolder(packetNoticeView);
                break;
            default:
                // Unknown types get a null holder here, and onBindViewHolder's default case never
                // touches them.
                viewHolder = null;
                break;
        }

        return viewHolder;
    }

    // ==================== 聊天相关 ====================

    /**
     * 设置聊天类型
     */
    public void setChatType(String chatType) {
        // Stores the value compared against "GROUP" and "SINGLE" in many binds. It triggers no
        // redraw, so call it before the first layout or notify afterwards. bindSendState compares
        // it with equals on the field, so it must be set before a sent row in state 1 that has a
        // read dot is bound.
        this.chatType = chatType;
    }

    /**
     * 设置群ID
     */
    public void setGroupId(long groupId) {
        // Read by bindAvatar and by group member lookups in bindSenderInfo; no redraw is
        // triggered.
        this.groupId = groupId;
    }


    // ==================== 自己发送的消息 ====================

    /**
     * 绑定自身头像
     */
    private void bindAvatar(ImageView avatarView) {
        //判断是否为群聊
        GroupMember currentMember = GroupMemberHelper.getSelfMember(groupId);
        // Loads the own avatar from the app files directory joined with the session avatar path.
        // When the own member entry for groupId is found, its show name goes with the load;
        // otherwise the session nickname does.
        if (currentMember != null) {
            ImageLoader2.loadAvatar(avatarView, AppUtils.getFilesDirPath() + UserSession.getAvatar(context), currentMember.getShowName());
        } else {
            ImageLoader2.loadAvatar(avatarView, AppUtils.getFilesDirPath() + UserSession.getAvatar(context), UserSession.getNickname(context));
        }
    }

    /**
     * 设置发送状态 - ViewHolder 版本
     * @param readStatus 可为null，null时不处理已读状态
     */
    private void bindSendState(ChatMessage message, ImageView failView, LottieAnimationView loadingView, View readStatus, int position) {
        // Maps sendState 0 to the playing loading animation, 1 to no indicator, and 2 to the error
        // icon with a click listener for this position. Any other value changes nothing, so a
        // recycled holder keeps its previous indicators. Callers run it after bindReadStatus, so
        // its readStatus changes in states 1 and 2 take precedence over that method's choice.
        int sendState = message.getSendState();
        switch (sendState) {
            case 0:
                failView.setVisibility(View.GONE);
                loadingView.setVisibility(View.VISIBLE);
                loadingView.playAnimation();
                break;
            case 1:
                loadingView.clearAnimation();
                failView.setVisibility(View.GONE);
                loadingView.setVisibility(View.GONE);
                // readStatus is null when called through bindSendStateSimple, so the dot is only
                // touched for layouts that have one. It is made visible only in single chats and
                // for non-system types.
                if (readStatus != null && chatType.equals("SINGLE") && !MessageTypeChecker.getInstance().isSystemType(message.getMsgType())) {
                    readStatus.setVisibility(View.VISIBLE);
                }
                break;
            case 2:
                if (readStatus != null) {
                    readStatus.setVisibility(View.GONE);
                }
                loadingView.setVisibility(View.GONE);
                loadingView.clearAnimation();
                failView.setBackgroundResource(R.drawable.jmui_send_error_normal);
                failView.setVisibility(View.VISIBLE);
                // The error icon's click listener carries the row position, so the tap acts on
                // whatever message sits at that index when it fires.
                failView.setOnClickListener(new PositionActionClickListener(this, position));
                break;
        }
    }

    /**
     * 设置发送状态 - 简化版本（无已读状态）
     */
    private void bindSendStateSimple(ChatMessage message, ImageView failView, LottieAnimationView loadingView, int position) {
        // Used by layouts with no read dot, such as the sent red packet row. Passing null skips
        // every readStatus step inside bindSendState.
        bindSendState(message, failView, loadingView, null, position);
    }


    /**
     * 绑定已读/未读状态（群聊、隐藏已读或系统类型消息时不显示）
     */
    private void bindReadStatus(ChatMessage message, View readStatus) {
        // Group chats, hideReadStatus and system message types hide the dot; otherwise isRead
        // picks the read or unread circle background. Every branch sets visibility, so a recycled
        // view never keeps another message's state.
        if ("GROUP".equals(chatType) || hideReadStatus || MessageTypeChecker.getInstance().isSystemType(message.getMsgType())) {
            readStatus.setVisibility(View.GONE);
        } else {
            readStatus.setVisibility(View.VISIBLE);
            if (message.getIsRead()) {
                readStatus.setBackgroundResource(R.drawable.shape_circle_msg_read);
            } else {
                readStatus.setBackgroundResource(R.drawable.shape_circle_msg_unread);
            }
        }
    }


    //历史消息备注
    private void bindStarLayout(ChatMessage chatMessage, View itemView, LinearLayout starTimeLayout, TextView chatTime, TextView starTimeText, TextView starTime, ImageView arrowIcon, LinearLayout timeLayout, View starLine) {
        // Switches a row between the starred look (isStar == 1) and the plain one. A starred row
        // hides chatTime, so callers run this after setting chatTime from the time label. In
        // receiverMode, callers that pass starTime (received holders) show the smart time there
        // and hide timeLayout, and they always pass timeLayout along with starTime. Elsewhere a
        // starred row gets a tinted background. An unstarred row gets a transparent background,
        // clearing any tint left on a recycled holder.
        if (chatMessage.getIsStar() == 1) {
            starTimeLayout.setVisibility(View.VISIBLE);
            chatTime.setVisibility(View.GONE);
            if (receiverMode && starTime != null) {
                starTime.setText(TimeUtils.formatSmartTime(chatMessage.getTime()));
                starTime.setVisibility(View.VISIBLE);
                starTimeText.setVisibility(View.GONE);
                if (arrowIcon != null) {
                    arrowIcon.setVisibility(View.VISIBLE);
                }
                timeLayout.setVisibility(View.GONE);
                if (starLine != null) {
                    starLine.setVisibility(View.VISIBLE);
                }
            } else {
                if (arrowIcon != null) {
                    arrowIcon.setVisibility(View.GONE);
                }
                itemView.setBackgroundColor(Color.parseColor("#FFF9EB"));
            }
            // starTimeText receives the smart time in both starred branches, even when
            // receiverMode has just hidden it.
            starTimeText.setText(TimeUtils.formatSmartTime(chatMessage.getTime()));
        } else {
            itemView.setBackgroundColor(Color.parseColor("#00000000"));
            starTimeLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Binds a sent text or call-record row. It runs the call icon and quote first, then own
     * avatar, read dot and send state, then the time label and avatar visibility relative to the
     * message above. After that it binds checkbox and highlight or star layout, and finally the
     * linkified content. The content is set last, after the auto-link mask, so the mask applies to
     * it.
     */
    private void bindTextTo(TextToViewHolder holder, ChatMessage message, int position) {
        //绑定电话
        bindCallIcon(holder.contentText, holder.contentLayout, message);
        bindQuote(holder.quoteLayout, holder.quoteText, message);
        bindAvatar(holder.myAvatar);
        bindReadStatus(message, holder.readStatus);
        bindSendState(message, holder.failImage, holder.loadingView, holder.readStatus, position);
        if (position != 0) {
            //显示时间的判断
            String showTime = getTimeLabel(message.getTime(), messages.get(position - 1).getTime());
            // A null imId counts as 0 for both messages, so two consecutive messages without ids
            // are treated as coming from the same sender.
            long lastId = messages.get(position - 1).getImId() == null ? 0 : messages.get(position - 1).getImId();
            long id = message.getImId() == null ? 0 : message.getImId();
            boolean showHead = shouldShowHead(id, lastId, messages.get(position - 1).getMsgType(), showTime) || "GROUP".equals(chatType);
            // INVISIBLE rather than GONE keeps the avatar's space, so consecutive bubbles from one
            // sender stay aligned with the first one.
            holder.myAvatar.setVisibility(showHead ? View.VISIBLE : View.INVISIBLE);
            holder.angleIcon.setVisibility(showHead ? View.VISIBLE : View.INVISIBLE);
            if (showTime != null) {
                holder.chatTime.setVisibility(View.VISIBLE);
                holder.chatTime.setText(showTime);
            } else {
                holder.chatTime.setVisibility(View.GONE);
            }
        } else {
            // The first row has no message above it. Passing 0 as the previous time makes
            // getTimeLabel return a label, and chatTime is always shown.
            String showTime = getTimeLabel(message.getTime(), 0);
            long id = message.getImId() == null ? 0 : message.getImId();
            boolean showHead = shouldShowHead(id, 0, 0, showTime);
            holder.myAvatar.setVisibility(showHead ? View.VISIBLE : View.INVISIBLE);
            holder.angleIcon.setVisibility(showHead ? View.VISIBLE : View.INVISIBLE);
            holder.chatTime.setVisibility(View.VISIBLE);
            holder.chatTime.setText(showTime);
        }
        holder.contentLayout.setOnLongClickListener(new TextToLongClickListener(ChatMessageAdapter.this, message, position));
        holder.contentText.setOnLongClickListener(new TextToContentLongClickListener(ChatMessageAdapter.this, holder));
        holder.failImage.setOnClickListener(new PositionActionClickListener(ChatMessageAdapter.this, position));
        holder.checkboxLayout.setOnClickListener(new TextToCheckClickListener(ChatMessageAdapter.this, position));
        holder.checkboxLayout.setVisibility(checkMode ? View.VISIBLE : View.GONE);
        if (message.isCheck()) {
            holder.checkbox.setImageResource(R.drawable.btn_cb_big);
        } else {
            holder.checkbox.setImageResource(R.drawable.shape_checkbox_nor);
        }
        // setTextSize(float) takes sp, so a stored setting of 2 gives 18sp.
        holder.contentText.setTextSize(chatTextSize + 17 - 1);
        holder.contentText.setVisibility(View.VISIBLE);
        com.yuyh.library.imgsel.utils.d.b("mChatId" + highlightId + receiverMode);
        //选中消息
        if (message.getId() != null && message.getId().equals(highlightId) && !highlightDisabled) {
            // The highlight paints selectLayout and chatTime, then posts a runnable after 1500 ms
            // through a new Handler. The star layout is bound only on the other branch. A null
            // message id never matches, so unsaved messages are never highlighted.
            holder.selectLayout.setBackgroundColor(Color.parseColor("#ffffecf1"));
            holder.chatTime.setBackgroundColor(Color.parseColor("#ffffffff"));
            new Handler().postDelayed(new TextToRefreshRunnable(ChatMessageAdapter.this), 1500);
        } else {
            holder.selectLayout.setBackgroundColor(Color.parseColor("#00000000"));
            bindStarLayout(message, holder.itemView, holder.starTimeLayout, holder.chatTime, holder.starTimeText, null, null, null, null);
        }
        // Setting the mask before setText means the content set two lines below is scanned for web
        // URLs. The movement method then makes those link spans react to touches through the URL
        // click handler.
        holder.contentText.setAutoLinkMask(Linkify.WEB_URLS);
        holder.contentText.setLinkTextColor(context.getResources().getColor(R.color.chat_msg_text));
        holder.contentText.setText(message.getContent());
        holder.contentText.setMovementMethod(new LinkTouchMovementMethod(new TextToUrlClickHandler(ChatMessageAdapter.this)));
        com.yuyh.library.imgsel.utils.d.b("msg->" + message.toString());
    }

    /**
     * Binds a sent location row. Content must be a JSON object with address, full_address,
     * screenshots, latitude and longitude keys. Unlike the card binders there is no try block
     * around the parse. A local screenshot path wins when the file exists; otherwise the
     * screenshots URL from the content is loaded.
     */
    private void bindLocationTo(LocationToViewHolder holder, ChatMessage message, int position) {
        bindAvatar(holder.myAvatar);
        bindReadStatus(message, holder.readStatus);
        bindSendState(message, holder.failImage, holder.loadingView, holder.readStatus, position);
        long id = message.getImId() == null ? 0 : message.getImId();
        if (position != 0) {
            String showTime = getTimeLabel(message.getTime(), messages.get(position - 1).getTime());
            long lastId = messages.get(position - 1).getImId() == null ? 0 : messages.get(position - 1).getImId();
            boolean showHead = shouldShowHead(id, lastId, messages.get(position - 1).getMsgType(), showTime);
            holder.myAvatar.setVisibility(showHead ? View.VISIBLE : View.INVISIBLE);
            if (showTime != null) {
                holder.chatTime.setVisibility(View.VISIBLE);
                holder.chatTime.setText(showTime);
            } else {
                holder.chatTime.setVisibility(View.GONE);
            }
        } else {
            String showTime = getTimeLabel(message.getTime(), 0);
            boolean showHead = shouldShowHead(id, 0, 0, showTime);
            holder.myAvatar.setVisibility(showHead ? View.VISIBLE : View.INVISIBLE);
            holder.chatTime.setVisibility(View.VISIBLE);
            holder.chatTime.setText(showTime);
        }
        holder.imageGroup.setVisibility(View.VISIBLE);
        String localPath = message.getImageLocal() == null ? "" : message.getImageLocal();
        File file = new File(localPath);
        // An empty or missing imageLocal counts as not local before the file check runs, so no
        // File lookup matters for it.
        boolean isLocal = !localPath.equals("") && FileUtils.isFileExists(file);
        JSONObject jsonObject = JSON.parseObject(message.getContent());
        String address = jsonObject.getString("address");
        String fullAddress = jsonObject.getString("full_address");
        String screenshots = jsonObject.getString("screenshots");
        // The boxed Double values go to the open listener as they are, so a missing key reaches it
        // as null.
        Double latitude = jsonObject.getDouble("latitude");
        Double longitude = jsonObject.getDouble("longitude");
        holder.addressText.setText(address);
        holder.fullAddressText.setText(fullAddress);
        //历史消息备注
        bindStarLayout(message, holder.itemView, holder.starTimeLayout, holder.chatTime, holder.starTimeText, null, null, null, null);
        //本地截图存在时优先加载本地文件
        String imageUrl = !isLocal ? screenshots : localPath;
        com.bumptech.glide.Glide.with(context).load(imageUrl).into(holder.imageMessage);
        holder.checkboxLayout.setOnClickListener(new LocationToCheckClickListener(ChatMessageAdapter.this, position));
        holder.checkboxLayout.setVisibility(checkMode ? View.VISIBLE : View.GONE);
        if (message.isCheck()) {
            holder.checkbox.setImageResource(R.drawable.btn_cb_big);
        } else {
            holder.checkbox.setImageResource(R.drawable.shape_checkbox_nor);
        }
        holder.imageGroup.setOnLongClickListener(new LocationToLongClickListener(ChatMessageAdapter.this, message, position));
        holder.imageGroup.setOnClickListener(new LocationToOpenClickListener(ChatMessageAdapter.this, latitude, longitude, address, message, fullAddress));
    }

    /**
     * Binds a sent red packet row with bindSendStateSimple, since this holder has no read dot.
     * Content must be a JSON object holding a desc string and an rpid number, because rpid is
     * unboxed without a null check.
     */
    private void bindPacketTo(PacketToViewHolder holder, ChatMessage message, int position) {
        bindAvatar(holder.myAvatar);
        bindSendStateSimple(message, holder.failImage, holder.loadingView, position);
        long id = message.getImId() == null ? 0 : message.getImId();
        if (position != 0) {
            String showTime = getTimeLabel(message.getTime(), messages.get(position - 1).getTime());
            long lastId = messages.get(position - 1).getImId() == null ? 0 : messages.get(position - 1).getImId();
            boolean showHead = shouldShowHead(id, lastId, messages.get(position - 1).getMsgType(), showTime);
            holder.myAvatar.setVisibility(showHead ? View.VISIBLE : View.INVISIBLE);
            if (showTime != null) {
                holder.chatTime.setVisibility(View.VISIBLE);
                holder.chatTime.setText(showTime);
            } else {
                holder.chatTime.setVisibility(View.GONE);
            }
        } else {
            String showTime = getTimeLabel(message.getTime(), 0);
            boolean showHead = shouldShowHead(id, 0, 0, showTime);
            holder.myAvatar.setVisibility(showHead ? View.VISIBLE : View.INVISIBLE);
            holder.chatTime.setVisibility(View.VISIBLE);
            holder.chatTime.setText(showTime);
        }
        JSONObject jsonObject = JSON.parseObject(message.getContent());
        String desc = jsonObject.getString("desc");
        jsonObject.getLong("rpid").longValue();
        holder.checkboxLayout.setOnClickListener(new PacketToCheckClickListener(ChatMessageAdapter.this, position));
        holder.packetDesc.setText(desc);
        // isRead drives the claimed look: half alpha and the claimed label, otherwise full alpha
        // and the default label. Both branches set alpha, so a recycled holder never keeps a faded
        // group.
        if (message.getIsRead()) {
            holder.imageGroup.setAlpha(0.5f);
            holder.packetStatus.setText("已领取");
        } else {
            holder.packetStatus.setText("群内积分红包");
            holder.imageGroup.setAlpha(1.0f);
        }
        holder.imageGroup.setOnLongClickListener(new PacketToLongClickListener(ChatMessageAdapter.this, message, position));
        holder.imageGroup.setOnClickListener(new PacketToClickListener(ChatMessageAdapter.this, position));
        holder.checkboxLayout.setVisibility(checkMode ? View.VISIBLE : View.GONE);
        if (message.isCheck()) {
            holder.checkbox.setImageResource(R.drawable.btn_cb_big);
        } else {
            holder.checkbox.setImageResource(R.drawable.shape_checkbox_nor);
        }
    }


    /**
     * Binds a sent contact card. Content is parsed as a UserCard. When the card's user id is the
     * logged-in user and the stored nickname or avatar differs from the session values, the card
     * JSON is rewritten and saved through the message DAO during binding. Showing the row can
     * therefore write to the database.
     */
    private void bindCardTo(CardToViewHolder holder, ChatMessage message, int position) {
        bindAvatar(holder.myAvatar);
        bindReadStatus(message, holder.readStatus);
        bindSendState(message, holder.failImage, holder.loadingView, holder.readStatus, position);
        long id = message.getImId() == null ? 0 : message.getImId();
        if (position != 0) {
            String showTime = getTimeLabel(message.getTime(), messages.get(position - 1).getTime());
            long lastId = messages.get(position - 1).getImId() == null ? 0 : messages.get(position - 1).getImId();
            boolean showHead = shouldShowHead(id, lastId, messages.get(position - 1).getMsgType(), showTime);
            holder.myAvatar.setVisibility(showHead ? View.VISIBLE : View.INVISIBLE);
            holder.angleIcon.setVisibility(showHead ? View.VISIBLE : View.INVISIBLE);
            if (showTime != null) {
                holder.chatTime.setVisibility(View.VISIBLE);
                holder.chatTime.setText(showTime);
            } else {
                holder.chatTime.setVisibility(View.GONE);
            }
        } else {
            String showTime = getTimeLabel(message.getTime(), 0);
            boolean showHead = shouldShowHead(id, 0, 0, showTime);
            holder.myAvatar.setVisibility(showHead ? View.VISIBLE : View.INVISIBLE);
            holder.angleIcon.setVisibility(showHead ? View.VISIBLE : View.INVISIBLE);
            holder.chatTime.setVisibility(View.VISIBLE);
            holder.chatTime.setText(showTime);
        }
        // Any parse or lookup failure is swallowed, and the name, avatar and click listener are
        // cleared so nothing from a recycled holder remains.
        try {
            // Any exception from parsing, the session lookups or the DAO update jumps to the catch
            // below, which blanks the card instead of leaving a recycled holder's name and
            // listener.
            UserCard userCard = JSON.parseObject(message.getContent(), UserCard.class);
            long imId = userCard.getUserId();
            //绑定自己更改的个人名或者头像
            if (imId == UserSession.getImId(context).longValue()) {
                String name = UserSession.getNickname(context);
                String avatar = UserSession.getAvatar(context);
                if (!name.equals(userCard.getNickName()) || !avatar.equals(userCard.getAvatar())) {
                    userCard.setAvatar(avatar);
                    userCard.setNickName(name);
                    message.setContent(JSON.toJSONString(userCard));
                    DaoFactory.getInstance().getChatMessageDao().update(message);
                }
            }
            holder.nickNameText.setText(userCard.getNickName());
            // Card avatars are joined to the file server address, unlike bindAvatar, which uses
            // the local files directory for the own avatar.
            ImageLoader2.loadAvatar(holder.cardAvatar, SysConfigStore.getFileServerAddr(context) + userCard.getAvatar(), userCard.getNickName());
            holder.cardLayout.setOnClickListener(new CardToContactClickListener(ChatMessageAdapter.this, imId, message));
        } catch (Exception e) {
            //解析转发的名片可能会出现解析失败的情况
            holder.nickNameText.setText("");
            holder.cardAvatar.setImageDrawable(null);
            holder.cardLayout.setOnClickListener(null);
        }
        bindStarLayout(message, holder.itemView, holder.starTimeLayout, holder.chatTime, holder.starTimeText, null, null, null, null);
        holder.checkboxLayout.setOnClickListener(new CardToCheckClickListener(ChatMessageAdapter.this, position));
        holder.cardLayout.setOnLongClickListener(new CardToLongClickListener(ChatMessageAdapter.this, message, position));
        holder.checkboxLayout.setVisibility(checkMode ? View.VISIBLE : View.GONE);
        if (message.isCheck()) {
            holder.checkbox.setImageResource(R.drawable.btn_cb_big);
        } else {
            holder.checkbox.setImageResource(R.drawable.shape_checkbox_nor);
        }
    }

    /**
     * 调试信息文本的显示及长按事件
     */
    private void bindSelectable(TextView messageView) {
        // testText carries the imId and msgId that bindSenderInfo wrote. longClickEnabled decides
        // whether it shows. The long-click listener is attached either way, but a GONE view
        // receives no touches.
        if (longClickEnabled) {
            messageView.setVisibility(View.VISIBLE);
        } else {
            messageView.setVisibility(View.GONE);
        }
        messageView.setOnLongClickListener(new CopyPlayerIdLongClickListener(ChatMessageAdapter.this, messageView));
    }

    /**
     * Shows the quote block when AppUtils.isNullOrZero rejects the quote id, then looks the quoted
     * message up by that id. A found message is rendered as sender name, a line break and its
     * preview text. A failed lookup shows the deleted-quote text, and the click listener is still
     * attached, holding a null message.
     */
    private void bindQuote(View quoteLayout, TextView quoteContent, ChatMessage message) {
        if (!AppUtils.isNullOrZero(message.getQuoteId())) {
            quoteLayout.setVisibility(View.VISIBLE);
            ChatMessage quotedMsg = ChatMessageUtils.findMessage(message.getQuoteId().longValue());
            if (quotedMsg != null) {
                String prefix = ChatMessageUtils.getSenderName(quotedMsg, context, chatType);
                String preview = ChatMessageUtils.getPreviewText(quotedMsg);
                // String.format puts the sender name before a full-width colon and the preview on
                // the next line.
                quoteContent.setText(String.format("%s：\n%s", prefix, preview));
            } else {
                quoteContent.setText("该引用消息已被删除");
            }
            // The listener is created on every bind, so a recycled holder always points at the
            // current quoted message, or at null.
            quoteLayout.setOnClickListener(new MessageClickListener(ChatMessageAdapter.this, quotedMsg));
        } else {
            quoteLayout.setVisibility(View.GONE);
        }
    }

    /**
     * 绑定通话记录图标（语音/视频通话）
     */
    private void bindCallIcon(TextView contentView, View callClickTarget, ChatMessage message) {
        // Types 19 and 21 put the audio or video icon on the left of the text, and 20 and 22 put
        // it on the right. setCompoundDrawablesWithIntrinsicBounds takes left, top, right and
        // bottom in that order. Other types leave the drawables as they are. Both click listeners
        // are attached for every type, so text taps always go to callClickTarget.
        switch (message.getMsgType()) {
            case 19:
                contentView.setCompoundDrawablesWithIntrinsicBounds(context.getResources().getDrawable(R.drawable.icon_audio_chat), null, null, null);
                break;
            case 20:
                contentView.setCompoundDrawablesWithIntrinsicBounds(null, null, context.getResources().getDrawable(R.drawable.icon_audio_chat), null);
                break;
            case 21:
                contentView.setCompoundDrawablesWithIntrinsicBounds(context.getResources().getDrawable(R.drawable.icon_video_chat), null, null, null);
                break;
            case 22:
                contentView.setCompoundDrawablesWithIntrinsicBounds(null, null, context.getResources().getDrawable(R.drawable.icon_video_chat), null);
                break;
            default:
                break;
        }
        //通话记录点击
        callClickTarget.setOnClickListener(new ChatItemCallClickListener(ChatMessageAdapter.this, message));
        //文本内容点击转交给通话记录区域
        contentView.setOnClickListener(new ChatItemPerformClickListener(ChatMessageAdapter.this, callClickTarget));
    }


    /**
     * Prefers the local file when imageLocal names an existing file, otherwise the remote URL in
     * content. URLs ending in "gif" (case-sensitive) load unchanged; other remote URLs get a
     * processing query appended. All paths use a 300 by 420 override. With no local file and null
     * content, no request is made for this bind.
     */
    @SuppressLint("CheckResult")
    private void bindImageTo(ImageToViewHolder holder, ChatMessage message, int position) {
        bindAvatar(holder.myAvatar);
        bindReadStatus(message, holder.readStatus);
        bindSendState(message, holder.failImage, holder.loadingView, holder.readStatus, position);
        long id = message.getImId() == null ? 0 : message.getImId();
        if (position != 0) {
            String showTime = getTimeLabel(message.getTime(), messages.get(position - 1).getTime());
            long lastId = messages.get(position - 1).getImId() == null ? 0 : messages.get(position - 1).getImId();
            boolean showHead = shouldShowHead(id, lastId, messages.get(position - 1).getMsgType(), showTime);
            holder.myAvatar.setVisibility(showHead ? View.VISIBLE : View.INVISIBLE);
            if (showTime != null) {
                holder.chatTime.setVisibility(View.VISIBLE);
                holder.chatTime.setText(showTime);
            } else {
                holder.chatTime.setVisibility(View.GONE);
            }
        } else {
            String showTime = getTimeLabel(message.getTime(), 0);
            boolean showHead = shouldShowHead(id, 0, 0, showTime);
            holder.myAvatar.setVisibility(showHead ? View.VISIBLE : View.INVISIBLE);
            holder.chatTime.setVisibility(View.VISIBLE);
            holder.chatTime.setText(showTime);
        }
        holder.imageGroup.setVisibility(View.VISIBLE);
        String localPath = message.getImageLocal() == null ? "" : message.getImageLocal();
        File file = new File(localPath);
        boolean isLocal = !localPath.equals("") && FileUtils.isFileExists(file);
        com.bumptech.glide.request.RequestOptions options = new com.bumptech.glide.request.RequestOptions();
        // override(300, 420) asks Glide for that size in pixels, whatever the ImageView's own size
        // is.
        options.override(300, 420);
        if (isLocal) {
            // 本地图片存在时优先加载本地文件
            com.bumptech.glide.RequestBuilder<Drawable> requestBuilder = com.bumptech.glide.Glide.with(context).load(localPath);
            requestBuilder.apply(options);
            requestBuilder.into(holder.imageMessage);
        } else if (message.getContent() != null) {//表示已发送，用的远程图片
            if (message.getContent().endsWith("gif")) {
                com.bumptech.glide.RequestBuilder<Drawable> requestBuilder = com.bumptech.glide.Glide.with(context).load(message.getContent());
                requestBuilder.apply(options);
                requestBuilder.into(holder.imageMessage);
            } else {
                com.bumptech.glide.RequestBuilder<Drawable> requestBuilder = com.bumptech.glide.Glide.with(context).load(message.getContent() + "?x-oss-process=image/resize,p_50");
                requestBuilder.apply(options);
                requestBuilder.into(holder.imageMessage);
            }
        }
        holder.checkboxLayout.setOnClickListener(new ImageToCheckClickListener(ChatMessageAdapter.this, position));
        holder.checkboxLayout.setVisibility(checkMode ? View.VISIBLE : View.GONE);
        bindStarLayout(message, holder.itemView, holder.starTimeLayout, holder.chatTime, holder.starTimeText, null, null, null, null);
        if (message.isCheck()) {
            holder.checkbox.setImageResource(R.drawable.btn_cb_big);
        } else {
            holder.checkbox.setImageResource(R.drawable.shape_checkbox_nor);
        }
        holder.imageMessage.setOnLongClickListener(new ImageToLongClickListener(ChatMessageAdapter.this, message, position));
        holder.imageMessage.setOnClickListener(new ImageToPreviewClickListener(ChatMessageAdapter.this, message));
    }

    /**
     * Binds a received image row, or in receiverMode any image row. Sender info runs first because
     * in receiverMode it rewrites chatType, which the group checks below then read. Only remote
     * content is loaded; unlike bindImageTo no local file is tried. GIFs get a 400 ms timeout,
     * other images the 300 by 420 override, and both use a grey placeholder and fallback and a red
     * error drawable.
     */
    private void bindImageFrom(ImageFromViewHolder holder, ChatMessage message, int position) {
        //绑定头像
        bindSenderInfo(position, message, holder.testText, holder.otherAvatar, holder.userNameText);
        bindSelectable(holder.testText);
        //判断是否显示时间
        if (position != 0) {
            //显示时间的判断
            String showTime = getTimeLabel(message.getTime(), messages.get(position - 1).getTime());
            //显示id的判断
            long id = message.getImId() == null ? 0 : message.getImId();
            long lastId = messages.get(position - 1).getImId() == null ? 0 : messages.get(position - 1).getImId();
            int lastMsgType = messages.get(position - 1).getMsgType();

            /**
             * 判断是否显示头像
             */
            boolean b = shouldShowHead(id, lastId, lastMsgType, showTime) || receiverMode;
            holder.otherAvatar.setVisibility(b ? View.VISIBLE : View.INVISIBLE);
            // userNameText is only touched for group chats here; in single chats it keeps the
            // visibility bindSenderInfo gave it.
            if ("GROUP".equals(chatType)) {
                holder.userNameText.setVisibility(b ? View.VISIBLE : View.GONE);
            }

            if (showTime != null) {
                holder.chatTime.setVisibility(View.VISIBLE);
                holder.chatTime.setText(showTime);
            } else {
                holder.chatTime.setVisibility(View.GONE);
            }
        } else {
            //显示id的判断
            long id = message.getImId() == null ? 0 : message.getImId();
            String showTime = getTimeLabel(message.getTime(), 0);
            boolean b = shouldShowHead(id, 0, 0, showTime) || receiverMode;
            holder.otherAvatar.setVisibility(b ? View.VISIBLE : View.INVISIBLE);
            if ("GROUP".equals(chatType)) {
                holder.userNameText.setVisibility(b ? View.VISIBLE : View.GONE);
            }
            holder.chatTime.setVisibility(View.VISIBLE);
            holder.chatTime.setText(showTime);
        }

        //绑定图片
        if (message.getImageLocal() != null) {
            message.getImageLocal();
        }
        new com.bumptech.glide.request.RequestOptions().diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.RESOURCE);
        if (message.getContent() != null) {//表示已发送，用的远程图片
            if (message.getContent().endsWith("gif")) {
                // GIF 动画
                com.bumptech.glide.RequestBuilder<Drawable> requestBuilder = com.bumptech.glide.Glide.with(context).load(message.getContent());
                requestBuilder.apply(com.bumptech.glide.request.RequestOptions.timeoutOf(400)
                        .placeholder(new ColorDrawable(Color.parseColor("#EDEDED")))
                        .fallback(new ColorDrawable(Color.parseColor("#EDEDED")))
                        .error(new ColorDrawable(0xffff0000)));
                requestBuilder.into(holder.imageMessage);
            } else {
                com.bumptech.glide.RequestBuilder<Drawable> drawableTypeRequest = com.bumptech.glide.Glide.with(context).load(message.getContent() + "?x-oss-process=image/resize,p_50");
                drawableTypeRequest.apply(com.bumptech.glide.request.RequestOptions.overrideOf(300, 420)
                        .placeholder(new ColorDrawable(Color.parseColor("#EDEDED")))
                        .fallback(new ColorDrawable(Color.parseColor("#EDEDED")))
                        .error(new ColorDrawable(0xffff0000)));
                drawableTypeRequest.into(holder.imageMessage);
            }
        }

        //历史消息备注
        bindStarLayout(message, holder.itemView, holder.starTimeLayout, holder.chatTime, holder.starTimeText, holder.starTime, holder.arrowIcon, holder.timeLayout, holder.starLine);

        //图片点击
        if (receiverMode) {
            // In receiverMode the whole row gets a click listener holding the position. Outside it
            // the image gets the preview listener holding this message. The long-click listener
            // set just after this if/else applies in both modes.
            holder.itemView.setOnClickListener(new ItemImageClickListener(ChatMessageAdapter.this, position));
            holder.imageMessage.setOnLongClickListener(new ChatItemLongClickListener(ChatMessageAdapter.this, position));
        } else {
            holder.imageMessage.setOnClickListener(new ImagePreviewClickListener(ChatMessageAdapter.this, message));
        }
        holder.imageMessage.setOnLongClickListener(new ChatItemLongClickListener(ChatMessageAdapter.this, position));

        //选择控件
        holder.checkboxLayout.setOnClickListener(new DeleteButtonClickListener(ChatMessageAdapter.this, position));
        if (checkMode) {
            holder.checkboxLayout.setVisibility(View.VISIBLE);
        } else {
            holder.checkboxLayout.setVisibility(View.GONE);
        }

        if (message.isCheck()) {
            holder.checkbox.setImageResource(R.drawable.btn_cb_big);
        } else {
            holder.checkbox.setImageResource(R.drawable.shape_checkbox_nor);
        }
    }

    /**
     * 绑定发送者信息 - 显示头像和昵称
     * 区分发送方（receiverMode=false）和接收方（receiverMode=true）
     */
    private void bindSenderInfo(int position, ChatMessage message, TextView testText, ImageView avatarView, TextView nameText) {
        // Fills avatar, name and debug text for a received-style row. In receiverMode it also sets
        // chatType and groupId from the message, so callers run it before code that reads them. In
        // receiverMode the self-sent types 1, 3, 5, 8, 10, 12 and 14 show the own avatar and the
        // self label, plus the session title when groupId is nonzero, and return at once. Other
        // rows look up a group member by imId and groupId, or a friend by imId in single chats.
        if (receiverMode) {
            // 判断是否是自己发的消息（1, 3, 10, 5, 12, 8, 14）
            if (message.getMsgType() == 1
                    || message.getMsgType() == 3
                    || message.getMsgType() == 10
                    || message.getMsgType() == 5
                    || message.getMsgType() == 12
                    || message.getMsgType() == 8
                    || message.getMsgType() == 14) {

                //绑定头像和用户信息
                ImageLoader2.loadAvatar(avatarView, AppUtils.getFilesDirPath() + UserSession.getAvatar(context), UserSession.getNickname(context));
                // A nonzero groupId marks a group message. The title comes from the message's
                // session, and if that session is not found the name text is left as it was.
                if (message.getGroupId() != null && message.getGroupId() != 0) {
                    ChatSession chatSession = DaoFactory.getInstance().getChatSessionDao().getById(message.getSessionId());
                    if (chatSession != null) {
                        nameText.setText("我" + " |" + chatSession.getTitle());
                    }
                } else {
                    nameText.setText("我");
                }
                nameText.setVisibility(View.VISIBLE);
                return;
            } else {
                if (message.getGroupId() != null && message.getGroupId() != 0) {
                    chatType = "GROUP";
                    // groupId takes the message's sessionId, not its groupId field, and the member
                    // lookup below filters on this value.
                    groupId = message.getSessionId();
                } else {
                    chatType = "SINGLE";
                }
                nameText.setVisibility(View.VISIBLE);
            }
        }

        if ("GROUP".equals(chatType)) {
            // unique() gives the one matching member or null. The friend is fetched as well
            // because a friend memo outranks the member's own names.
            GroupMember currentMember = (GroupMember) DaoFactory.getInstance().getGroupMemberDao().queryBuilder().where(GroupMemberDao.Properties.Imid.eq(message.getImId()), GroupMemberDao.Properties.GroupId.eq(groupId)).unique();
            Friend friend = DaoFactory.getInstance().getFriendDao().getById(message.getImId());
            if (currentMember != null) {
                nameText.setVisibility(View.VISIBLE);
                String showName;
                //设置备注
                if (friend != null && !TextUtils.isEmpty(friend.getMemo())) {
                    nameText.setText(friend.getMemo());
                    showName = friend.getMemo();
                } else {
                    //区分本群和转发到其他群
                    if (receiverMode) {
                        ChatSession chatSession = DaoFactory.getInstance().getChatSessionDao().getById(message.getSessionId());
                        if (chatSession != null) {
                            // The ternary binds before the concatenation. A member memo is
                            // therefore shown alone, and only the nickname gets " |" and the
                            // session title appended. Nickname Nick in session Room gives "Nick
                            // |Room".
                            nameText.setText(!TextUtils.isEmpty(currentMember.getMemo()) ? currentMember.getMemo() : currentMember.getNickName() + " |" + chatSession.getTitle());
                        }
                    } else {
                        nameText.setText(!TextUtils.isEmpty(currentMember.getMemo()) ? currentMember.getMemo() : currentMember.getNickName());
                    }
                    // showName repeats the memo-or-nickname choice without the title and is passed
                    // with the avatar load.
                    showName = !TextUtils.isEmpty(currentMember.getMemo()) ? currentMember.getMemo() : currentMember.getNickName();
                }

                //只为调试时方便查看群消息是谁人发送的
                testText.setText("imId:" + currentMember.getImid() + "msgId:" + message.getMsgId());
                ImageLoader2.loadAvatar(avatarView, SysConfigStore.getFileServerAddr(context) + currentMember.getAvatar(), showName);
                avatarView.setOnClickListener(new MemberAvatarClickListener(ChatMessageAdapter.this, currentMember));
                avatarView.setOnLongClickListener(new ItemLongClickListener(ChatMessageAdapter.this, position));
            } else {
                // Without a member entry only imId 0 is handled: it is labelled as the robot and
                // uses the bare file server address as its avatar URL.
                if (message.getImId().longValue() == 0) {
                    //机器人消息
                    nameText.setText("机器人");
                    ImageLoader2.loadAvatar(avatarView, SysConfigStore.getFileServerAddr(context), "机器人");
                }
            }
        } else {
            // Any exception in the single-chat path is swallowed, leaving the name, avatar and
            // debug text as they were.
            try {
                //设置备注
                Friend friend = DaoFactory.getInstance().getFriendDao().getById(message.getImId());
                if (friend != null) {
                    testText.setText("imId:" + friend.getId() + "msgId:" + message.getMsgId());

                    // Only receiverMode writes the friend's name in single chats. Normal single
                    // chats do not set the name here.
                    if (receiverMode) {
                        nameText.setText(friend.getShowName());
                        nameText.setVisibility(View.VISIBLE);
                    }
                    ImageLoader2.loadAvatar(avatarView, SysConfigStore.getFileServerAddr(context) + friend.getAvatar(), friend.getShowName());
                    ImageLoader2.loadHeadImage(avatarView, SysConfigStore.getFileServerAddr(context) + friend.getAvatar());
                    avatarView.setOnClickListener(new FriendCardClickListener(ChatMessageAdapter.this, position, friend));
                }
            } catch (Exception e) {
                //可能是机器人信息
            }
        }
    }

    /**
     * Received counterpart of bindCardTo, with the same self-card refresh and DAO write during
     * binding. In receiverMode taps on the row and the card go to listeners holding the position;
     * otherwise the card opens the contact for the parsed user id. A failed parse clears name,
     * avatar and the card click listener.
     */
    private void bindCardFrom(CardFromViewHolder holder, ChatMessage message, int position) {
        //绑定头像
        bindSenderInfo(position, message, holder.testText, holder.otherAvatar, holder.userNameText);
        long id = message.getImId() == null ? 0 : message.getImId();
        //判断是否显示时间
        if (position != 0 && position < messages.size()) {
            //显示时间的判断
            String showTime = getTimeLabel(message.getTime(), messages.get(position - 1).getTime());
            //显示id的判断
            long lastId = messages.get(position - 1).getImId() == null ? 0 : messages.get(position - 1).getImId();
            int lastMsgType = messages.get(position - 1).getMsgType();

            /**
             * 判断是否显示头像
             */
            boolean showHead = shouldShowHead(id, lastId, lastMsgType, showTime) || receiverMode;
            holder.otherAvatar.setVisibility(showHead ? View.VISIBLE : View.INVISIBLE);
            if ("GROUP".equals(chatType)) {
                holder.userNameText.setVisibility(showHead ? View.VISIBLE : View.GONE);
            }
            holder.angleIcon.setVisibility(showHead ? View.VISIBLE : View.INVISIBLE);
            if (showTime != null) {
                holder.chatTime.setVisibility(View.VISIBLE);
                holder.chatTime.setText(showTime);
            } else {
                holder.chatTime.setVisibility(View.GONE);
            }
        } else {
            String showTime = getTimeLabel(message.getTime(), 0);
            boolean isShowHead = shouldShowHead(id, 0, 0, showTime) || receiverMode;
            holder.otherAvatar.setVisibility(isShowHead ? View.VISIBLE : View.INVISIBLE);
            if ("GROUP".equals(chatType)) {
                holder.userNameText.setVisibility(isShowHead ? View.VISIBLE : View.GONE);
            }
            holder.angleIcon.setVisibility(isShowHead ? View.VISIBLE : View.INVISIBLE);
            holder.chatTime.setVisibility(View.VISIBLE);
            holder.chatTime.setText(showTime);
        }

        //历史消息备注
        bindStarLayout(message, holder.itemView, holder.starTimeLayout, holder.chatTime, holder.starTimeText, holder.starTime, holder.arrowIcon, holder.timeLayout, holder.starLine);

        holder.checkboxLayout.setOnClickListener(new ChatItemActionClickListener3(ChatMessageAdapter.this, position));
        holder.cardLayout.setOnLongClickListener(new ChatItemCopyLongClickListener3(ChatMessageAdapter.this, 0L, message, position));
        if (checkMode) {
            holder.checkboxLayout.setVisibility(View.VISIBLE);
        } else {
            holder.checkboxLayout.setVisibility(View.GONE);
        }
        //绑定复选框
        if (message.isCheck()) {
            holder.checkbox.setImageResource(R.drawable.btn_cb_big);
        } else {
            holder.checkbox.setImageResource(R.drawable.shape_checkbox_nor);
        }
        try {
            UserCard userCard = JSON.parseObject(message.getContent(), UserCard.class);
            long imId = userCard.getUserId();
            //绑定自己更改的个人名或者头像
            if (imId == UserSession.getImId(context).longValue()) {
                String name = UserSession.getNickname(context);
                String avatar = UserSession.getAvatar(context);
                if (!name.equals(userCard.getNickName()) || !avatar.equals(userCard.getAvatar())) {
                    userCard.setAvatar(avatar);
                    userCard.setNickName(name);
                    message.setContent(JSON.toJSONString(userCard));
                    DaoFactory.getInstance().getChatMessageDao().update(message);
                }
            }
            holder.nickNameText.setText(userCard.getNickName());
            ImageLoader2.loadAvatar(holder.cardAvatar, SysConfigStore.getFileServerAddr(context) + userCard.getAvatar(), userCard.getNickName());
            // In receiverMode the card's click listener is replaced by a position listener, so the
            // parsed user id is only used outside it.
            if (receiverMode) {
                holder.itemView.setOnClickListener(new ChatItemViewClickListener(ChatMessageAdapter.this, position));
                holder.cardLayout.setOnClickListener(new ChatItemViewClickListener2(ChatMessageAdapter.this, position));
            } else {
                holder.cardLayout.setOnClickListener(new ChatItemContactClickListener(ChatMessageAdapter.this, imId, message));
            }
        } catch (Exception e) {
            //解析转发的名片可能会出现解析失败的情况
            holder.nickNameText.setText("");
            holder.cardAvatar.setImageDrawable(null);
            holder.cardLayout.setOnClickListener(null);
        }
    }

    /**
     * Received red packet row. Unlike most received binders it calls neither bindSelectable nor
     * bindStarLayout. Content must be a JSON object with desc and a numeric rpid, and isRead picks
     * the faded claimed look as in bindPacketTo.
     */
    private void bindPacketFrom(PacketFromViewHolder holder, ChatMessage message, int position) {
        //绑定头像
        bindSenderInfo(position, message, holder.testText, holder.otherAvatar, holder.userNameText);
        long id = message.getImId() == null ? 0 : message.getImId();
        if (position != 0 && position < messages.size()) {
            String showTime = getTimeLabel(message.getTime(), messages.get(position - 1).getTime());
            long lastId = messages.get(position - 1).getImId() == null ? 0 : messages.get(position - 1).getImId();
            boolean showHead = shouldShowHead(id, lastId, messages.get(position - 1).getMsgType(), showTime) || receiverMode;
            holder.otherAvatar.setVisibility(showHead ? View.VISIBLE : View.INVISIBLE);
            if ("GROUP".equals(chatType)) {
                holder.userNameText.setVisibility(showHead ? View.VISIBLE : View.GONE);
            }
            if (showTime != null) {
                holder.chatTime.setVisibility(View.VISIBLE);
                holder.chatTime.setText(showTime);
            } else {
                holder.chatTime.setVisibility(View.GONE);
            }
        } else {
            String showTime = getTimeLabel(message.getTime(), 0);
            boolean showHead = shouldShowHead(id, 0, 0, showTime) || receiverMode;
            holder.otherAvatar.setVisibility(showHead ? View.VISIBLE : View.INVISIBLE);
            if ("GROUP".equals(chatType)) {
                holder.userNameText.setVisibility(showHead ? View.VISIBLE : View.GONE);
            }
            holder.chatTime.setVisibility(View.VISIBLE);
            holder.chatTime.setText(showTime);
        }
        // The parse has no try block here, so non-JSON content is not caught in this method.
        JSONObject jsonObject = JSON.parseObject(message.getContent());
        String desc = jsonObject.getString("desc");
        jsonObject.getLong("rpid").longValue();
        holder.packetDesc.setText(desc);
        if (message.getIsRead()) {
            holder.imageGroup.setAlpha(0.5f);
            holder.packetStatus.setText("已领取");
        } else {
            holder.packetStatus.setText("群内积分红包");
            holder.imageGroup.setAlpha(1.0f);
        }
        holder.checkboxLayout.setOnClickListener(new PacketFromCheckClickListener(ChatMessageAdapter.this, position));
        holder.imageGroup.setOnLongClickListener(new PacketFromLongClickListener(ChatMessageAdapter.this, 0L, message, position));
        holder.imageGroup.setOnClickListener(new PacketFromClickListener(ChatMessageAdapter.this, position));
        holder.checkboxLayout.setVisibility(checkMode ? View.VISIBLE : View.GONE);
        if (message.isCheck()) {
            holder.checkbox.setImageResource(R.drawable.btn_cb_big);
        } else {
            holder.checkbox.setImageResource(R.drawable.shape_checkbox_nor);
        }
    }

    /**
     * Uses the same JSON keys as bindLocationTo, but only the remote screenshots URL is loaded. In
     * receiverMode both the row and the image group get position listeners. Otherwise the image
     * group opens the location with the parsed coordinates and addresses.
     */
    private void bindLocationFrom(LocationFromViewHolder holder, ChatMessage message, int position) {
        //绑定头像
        bindSenderInfo(position, message, holder.testText, holder.otherAvatar, holder.userNameText);
        bindSelectable(holder.testText);
        long id = message.getImId() == null ? 0 : message.getImId();
        if (position != 0) {
            String showTime = getTimeLabel(message.getTime(), messages.get(position - 1).getTime());
            long lastId = messages.get(position - 1).getImId() == null ? 0 : messages.get(position - 1).getImId();
            boolean showHead = shouldShowHead(id, lastId, messages.get(position - 1).getMsgType(), showTime) || receiverMode;
            holder.otherAvatar.setVisibility(showHead ? View.VISIBLE : View.INVISIBLE);
            if ("GROUP".equals(chatType)) {
                holder.userNameText.setVisibility(showHead ? View.VISIBLE : View.GONE);
            }
            if (showTime != null) {
                holder.chatTime.setVisibility(View.VISIBLE);
                holder.chatTime.setText(showTime);
            } else {
                holder.chatTime.setVisibility(View.GONE);
            }
        } else {
            String showTime = getTimeLabel(message.getTime(), 0);
            boolean showHead = shouldShowHead(id, 0, 0, showTime) || receiverMode;
            holder.otherAvatar.setVisibility(showHead ? View.VISIBLE : View.INVISIBLE);
            if ("GROUP".equals(chatType)) {
                holder.userNameText.setVisibility(showHead ? View.VISIBLE : View.GONE);
            }
            holder.chatTime.setVisibility(View.VISIBLE);
            holder.chatTime.setText(showTime);
        }
        JSONObject jsonObject = JSON.parseObject(message.getContent());
        String address = jsonObject.getString("address");
        String fullAddress = jsonObject.getString("full_address");
        String screenshots = jsonObject.getString("screenshots");
        Double latitude = jsonObject.getDouble("latitude");
        Double longitude = jsonObject.getDouble("longitude");
        holder.addressText.setText(address);
        holder.fullAddressText.setText(fullAddress);
        com.bumptech.glide.Glide.with(context).load(screenshots).into(holder.imageMessage);
        //历史消息备注
        bindStarLayout(message, holder.itemView, holder.starTimeLayout, holder.chatTime, holder.starTimeText, holder.starTime, holder.arrowIcon, holder.timeLayout, holder.starLine);
        holder.imageGroup.setOnLongClickListener(new LocationFromLongClickListener(ChatMessageAdapter.this, position));
        // The long-click listener above is set in both modes; only the click targets change with
        // receiverMode.
        if (receiverMode) {
            holder.itemView.setOnClickListener(new LocationFromItemClickListener(ChatMessageAdapter.this, position));
            holder.imageGroup.setOnClickListener(new LocationFromReceiverClickListener(ChatMessageAdapter.this, position));
        } else {
            holder.imageGroup.setOnClickListener(new LocationOpenClickListener(ChatMessageAdapter.this, latitude, longitude, message, address, fullAddress));
        }
        holder.checkboxLayout.setOnClickListener(new LocationFromCheckClickListener(ChatMessageAdapter.this, position));
        holder.checkboxLayout.setVisibility(checkMode ? View.VISIBLE : View.GONE);
        if (message.isCheck()) {
            holder.checkbox.setImageResource(R.drawable.btn_cb_big);
        } else {
            holder.checkbox.setImageResource(R.drawable.shape_checkbox_nor);
        }
    }

    /**
     * Received file row. Its avatar visibility ignores receiverMode, unlike the other received
     * binders. File data is parsed from content as a FileMsg. A parse failure, or a null file
     * name, is caught and leaves title, size, icon and click listener as they were.
     */
    private void bindFileFrom(FileFromViewHolder holder, ChatMessage message, int position) {
        bindSenderInfo(position, message, holder.testText, holder.otherAvatar, holder.userNameText);
        bindSelectable(holder.testText);

        // 绑定时间和头像显示逻辑
        if (position != 0 && position < messages.size()) {
            //显示时间的判断
            String showTime = getTimeLabel(message.getTime(), messages.get(position - 1).getTime());
            //显示id的判断
            long id = message.getImId() == null ? 0 : message.getImId();
            long lastId = messages.get(position - 1).getImId() == null ? 0 : messages.get(position - 1).getImId();
            int lastMsgType = messages.get(position - 1).getMsgType();

            // Without the receiverMode term, consecutive files from one sender hide the later
            // avatars even in receiverMode.
            boolean b = shouldShowHead(id, lastId, lastMsgType, showTime);
            holder.otherAvatar.setVisibility(b ? View.VISIBLE : View.INVISIBLE);
            if ("GROUP".equals(chatType)) {
                holder.userNameText.setVisibility(b ? View.VISIBLE : View.GONE);
            }
            if (showTime != null) {
                holder.chatTime.setVisibility(View.VISIBLE);
                holder.chatTime.setText(showTime);
            } else {
                holder.chatTime.setVisibility(View.GONE);
            }
        } else {
            long id = message.getImId() == null ? 0 : message.getImId();
            String showTime = getTimeLabel(message.getTime(), 0);
            boolean b = shouldShowHead(id, 0, 0, showTime);
            holder.otherAvatar.setVisibility(b ? View.VISIBLE : View.INVISIBLE);
            if ("GROUP".equals(chatType)) {
                holder.userNameText.setVisibility(b ? View.VISIBLE : View.GONE);
            }
            holder.chatTime.setVisibility(View.VISIBLE);
            holder.chatTime.setText(showTime);
        }

        // 绑定复选框事件
        holder.checkboxLayout.setOnClickListener(new ItemFavoriteClickListener(ChatMessageAdapter.this, position));
        holder.fileLayout.setOnLongClickListener(new MessageMenuLongClickListener(ChatMessageAdapter.this, message, position));

        // 历史消息备注
        bindStarLayout(message, holder.itemView, holder.starTimeLayout, holder.chatTime, holder.starTimeText, holder.starTime, holder.arrowIcon, holder.timeLayout, holder.starLine);

        // 绑定复选框状态
        if (checkMode) {
            holder.checkboxLayout.setVisibility(View.VISIBLE);
        } else {
            holder.checkboxLayout.setVisibility(View.GONE);
        }

        if (message.isCheck()) {
            holder.checkbox.setImageResource(R.drawable.btn_cb_big);
        } else {
            holder.checkbox.setImageResource(R.drawable.shape_checkbox_nor);
        }

        // 绑定文件信息
        try {
            FileMsg fileMsg = JSON.parseObject(message.getContent(), FileMsg.class);
            holder.fileTitle.setText(fileMsg.getFileName());
            holder.fileSize.setText(FileSizeUtils.formatFileSize(fileMsg.getFileSize()));
            // Suffix checks are case-sensitive and run in this order, so "report.pdf" gets the PDF
            // icon and "REPORT.PDF" falls through to the generic one. ".xls" and ".xlsx" share an
            // icon, as do the two document and the two slide suffixes.
            if (fileMsg.getFileName().endsWith(".pdf")) {
                holder.fileLogo.setImageResource(R.mipmap.chat_pdf_icon);
            } else if (fileMsg.getFileName().endsWith(".txt")) {
                holder.fileLogo.setImageResource(R.mipmap.chat_t_icon);
            } else if (fileMsg.getFileName().endsWith(".xlsx") || fileMsg.getFileName().endsWith(".xls")) {
                holder.fileLogo.setImageResource(R.mipmap.chat_x_icon);
            } else if (fileMsg.getFileName().endsWith(".docx") || fileMsg.getFileName().endsWith(".doc")) {
                holder.fileLogo.setImageResource(R.mipmap.chat_w_icon);
            } else if (fileMsg.getFileName().endsWith(".pptx") || fileMsg.getFileName().endsWith(".ppt")) {
                holder.fileLogo.setImageResource(R.mipmap.chat_p_icon);
            } else {
                holder.fileLogo.setImageResource(R.mipmap.chat_u_icon);
            }
            //绑定点击事件
            if (receiverMode) {
                // In receiverMode the file area gets a position listener; otherwise it gets a
                // listener holding the message and the parsed FileMsg.
                holder.fileLayout.setOnClickListener(new ItemViewClickListener2(ChatMessageAdapter.this, position));
            } else {
                holder.fileLayout.setOnClickListener(new FileMsgResendClickListener(ChatMessageAdapter.this, message, fileMsg));
            }
        } catch (Exception e) {
        }
    }

    /**
     * Sent file row. It shares the time and avatar logic of the other sent binders and the same
     * case-sensitive suffix-to-icon table as bindFileFrom. Parse failures are swallowed, leaving
     * title, size, icon and the open listener as they were.
     */
    private void bindFileTo(FileToViewHolder holder, ChatMessage message, int position) {
        bindAvatar(holder.myAvatar);
        bindReadStatus(message, holder.readStatus);
        bindSendState(message, holder.failImage, holder.loadingView, holder.readStatus, position);
        long id = message.getImId() == null ? 0 : message.getImId();
        if (position != 0) {
            String showTime = getTimeLabel(message.getTime(), messages.get(position - 1).getTime());
            long lastId = messages.get(position - 1).getImId() == null ? 0 : messages.get(position - 1).getImId();
            boolean showHead = shouldShowHead(id, lastId, messages.get(position - 1).getMsgType(), showTime);
            holder.myAvatar.setVisibility(showHead ? View.VISIBLE : View.INVISIBLE);
            if (showTime != null) {
                holder.chatTime.setVisibility(View.VISIBLE);
                holder.chatTime.setText(showTime);
            } else {
                holder.chatTime.setVisibility(View.GONE);
            }
        } else {
            String showTime = getTimeLabel(message.getTime(), 0);
            boolean showHead = shouldShowHead(id, 0, 0, showTime);
            holder.myAvatar.setVisibility(showHead ? View.VISIBLE : View.INVISIBLE);
            holder.chatTime.setVisibility(View.VISIBLE);
            holder.chatTime.setText(showTime);
        }
        try {
            FileMsg fileMsg = JSON.parseObject(message.getContent(), FileMsg.class);
            holder.fileTitle.setText(fileMsg.getFileName());
            holder.fileSize.setText(FileSizeUtils.formatFileSize(fileMsg.getFileSize()));
            if (fileMsg.getFileName().endsWith(".pdf")) {
                holder.fileLogo.setImageResource(R.mipmap.chat_pdf_icon);
            } else if (fileMsg.getFileName().endsWith(".txt")) {
                holder.fileLogo.setImageResource(R.mipmap.chat_t_icon);
            } else if (fileMsg.getFileName().endsWith(".xlsx") || fileMsg.getFileName().endsWith(".xls")) {
                holder.fileLogo.setImageResource(R.mipmap.chat_x_icon);
            } else if (fileMsg.getFileName().endsWith(".docx") || fileMsg.getFileName().endsWith(".doc")) {
                holder.fileLogo.setImageResource(R.mipmap.chat_w_icon);
            } else if (fileMsg.getFileName().endsWith(".pptx") || fileMsg.getFileName().endsWith(".ppt")) {
                holder.fileLogo.setImageResource(R.mipmap.chat_p_icon);
            } else {
                holder.fileLogo.setImageResource(R.mipmap.chat_u_icon);
            }
            // The open listener receives the parsed FileMsg and is attached only when parsing
            // succeeded.
            holder.fileLayout.setOnClickListener(new FileToOpenClickListener(ChatMessageAdapter.this, message, fileMsg));
        } catch (Exception e) {
        }
        bindStarLayout(message, holder.itemView, holder.starTimeLayout, holder.chatTime, holder.starTimeText, null, null, null, null);
        // After bindSendState, failImage visibility is set again from sendState == 2 alone, so it
        // is visible exactly in the failed state.
        holder.failImage.setVisibility(message.getSendState() == 2 ? View.VISIBLE : View.GONE);
        holder.failImage.setOnClickListener(new PositionActionClickListener(ChatMessageAdapter.this, position));
        holder.checkboxLayout.setOnClickListener(new FileToCheckClickListener(ChatMessageAdapter.this, position));
        holder.fileLayout.setOnLongClickListener(new FileToLongClickListener(ChatMessageAdapter.this, message, position));
        holder.checkboxLayout.setVisibility(checkMode ? View.VISIBLE : View.GONE);
        if (message.isCheck()) {
            holder.checkbox.setImageResource(R.drawable.btn_cb_big);
        } else {
            holder.checkbox.setImageResource(R.drawable.shape_checkbox_nor);
        }
    }


    /**
     * 绑定下载任务并监听进度
     */
    void bindDownload(ChatMessage message, String path, String fileName, int finalI) {
        // Marks the message at finalI as loading and redraws, so bindVoiceFrom shows its progress
        // bar. It then starts an asynchronous GET of path with a callback holding the file name,
        // message, index and this adapter. finalI must be a valid index into messages.
        messages.get(finalI).setLoading(true);
        notifyDataSetChanged();
        HttpClient.getInstance().asyncGet2(path, new VoiceDownloadCallback(ChatMessageAdapter.this, fileName, message, finalI));
    }


    /**
     * Received voice row. It binds sender info, time, star layout, play state, unread dot, loading
     * bar, listeners, duration text and bubble width. The play icon and wave follow isPlay on the
     * list item, which stopAllPlaying and clearAllPlayStates reset.
     */
    private void bindVoiceFrom(VoiceFromViewHolder holder, ChatMessage message, int position) {
        //绑定头像
        bindSenderInfo(position, message, holder.testText, holder.otherAvatar, holder.userNameText);
        bindSelectable(holder.testText);
        // 绑定时间和头像显示逻辑
        if (position != 0) {
            //显示时间的判断
            String showTime = getTimeLabel(message.getTime(), messages.get(position - 1).getTime());
            //显示id的判断
            long id = message.getImId() == null ? 0 : message.getImId();
            long lastId = messages.get(position - 1).getImId() == null ? 0 : messages.get(position - 1).getImId();
            int lastMsgType = messages.get(position - 1).getMsgType();
            boolean showHead = shouldShowHead(id, lastId, lastMsgType, showTime) || receiverMode;
            holder.angleIcon.setVisibility(showHead ? View.VISIBLE : View.INVISIBLE);
            holder.otherAvatar.setVisibility(showHead ? View.VISIBLE : View.INVISIBLE);
            if ("GROUP".equals(chatType)) {
                holder.userNameText.setVisibility(showHead ? View.VISIBLE : View.GONE);
            }
            if (showTime != null) {
                holder.chatTime.setVisibility(View.VISIBLE);
                holder.chatTime.setText(showTime);
            } else {
                holder.chatTime.setVisibility(View.GONE);
            }
        } else {
            //显示id的判断
            long id = message.getImId() == null ? 0 : message.getImId();
            String showTime = getTimeLabel(message.getTime(), 0);
            boolean isShowHead = shouldShowHead(id, 0, 0, showTime) || receiverMode;
            holder.angleIcon.setVisibility(isShowHead ? View.VISIBLE : View.INVISIBLE);
            holder.otherAvatar.setVisibility(isShowHead ? View.VISIBLE : View.INVISIBLE);
            // 群聊显示用户名
            if ("GROUP".equals(chatType)) {
                holder.userNameText.setVisibility(isShowHead ? View.VISIBLE : View.GONE);
            }
            holder.chatTime.setVisibility(View.VISIBLE);
            holder.chatTime.setText(showTime);
        }

        // 历史消息备注
        bindStarLayout(message, holder.itemView, holder.starTimeLayout, holder.chatTime, holder.starTimeText, holder.starTime, holder.arrowIcon, holder.timeLayout, holder.starLine);

        // 绑定播放按钮
        holder.voiceGroup.setVisibility(View.VISIBLE);
        // Gives the animation view the row position as its view id, so a recycled holder gets the
        // new position on every bind.
        holder.recorderAnim.setId(position);
        // Reads the flag from the list item. That is the same object as the message argument,
        // since onBindViewHolder passed messages.get(position).
        if (messages.get(position).isPlay()) {
            holder.waveView.startWave();
            holder.recorderAnim.setBackgroundResource(R.mipmap.chat_item_left_stop);
        } else {
            //停止播放动画
            holder.recorderAnim.setBackgroundResource(R.mipmap.chat_item_left_play);
            holder.waveView.reset();
        }

        // 已读状态
        if (String.valueOf(UserSession.getImId(context)).equals("" + messages.get(position).getImId())) {
            // The ids are compared as strings, so a null message imId becomes "null" and never
            // matches. Rows from the own imId never show the unread dot; others show it until
            // isRead is set.
            holder.unreadView.setVisibility(View.GONE);
        } else {
            holder.unreadView.setVisibility(messages.get(position).getIsRead() ? View.GONE : View.VISIBLE);
        }
        // 加载状态
        if (message.isLoading()) {
            // bindDownload sets this flag; stopAllPlaying clears it on every row except
            // playingPosition.
            holder.loadingBar.setVisibility(View.VISIBLE);
        } else {
            holder.loadingBar.setVisibility(View.GONE);
        }
        // 点击事件
        if (receiverMode) {
            // In receiverMode both the row and the play button get position listeners. Otherwise
            // the play button gets a listener holding the position, this holder and the message.
            holder.itemView.setOnClickListener(new ItemClickListener(ChatMessageAdapter.this, position));
            holder.voiceImage.setOnClickListener(new ItemVoiceClickListener(ChatMessageAdapter.this, position));
        } else {
            holder.voiceImage.setOnClickListener(new VoiceMessageClickListener(ChatMessageAdapter.this, position, holder, message));
        }
        // 绑定时长
        float voiceTime = message.getVoiceTime();
        // new BigDecimal(float) keeps the float's exact binary value before rounding half up to
        // one decimal. 3.25 seconds shows as 3.3 followed by a double quote.
        BigDecimal b = new BigDecimal(voiceTime);
        float f2 = b.setScale(1, BigDecimal.ROUND_HALF_UP).floatValue();
        holder.voiceTime.setText(f2 + "\"");

        // 设置宽度
        LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) holder.waveView.getLayoutParams();
        // Width in dp grows with duration in steps: 5 s gives 40, 15 s gives 65, 25 s gives 85 and
        // 40 s gives 110. The offset changes at each boundary, so 9.9 s gives 49.8 while 10 s
        // gives 60. Negative durations fall into the last branch.
        if (message.getVoiceTime() >= 0 && message.getVoiceTime() < 10) {
            lp.width = DpUtils.dpToPx(context, 2 * message.getVoiceTime() + 30);
        } else if (message.getVoiceTime() >= 10 && message.getVoiceTime() < 20) {
            lp.width = DpUtils.dpToPx(context, 1 * message.getVoiceTime() + 50);
        } else if (message.getVoiceTime() >= 20 && message.getVoiceTime() < 30) {
            lp.width = DpUtils.dpToPx(context, 1 * message.getVoiceTime() + 60);
        } else {
            lp.width = DpUtils.dpToPx(context, 1 * message.getVoiceTime() + 70);
        }
        holder.waveView.setLayoutParams(lp);

        // 复选框事件
        holder.checkboxLayout.setOnClickListener(new ItemPreviewClickListener(ChatMessageAdapter.this, position));
        holder.voiceImage.setOnLongClickListener(new PositionLongClickListener(ChatMessageAdapter.this, position));
        holder.checkboxLayout.setVisibility(checkMode ? View.VISIBLE : View.GONE);

        // 绑定复选框状态
        if (message.isCheck()) {
            holder.checkbox.setImageResource(R.drawable.btn_cb_big);
        } else {
            holder.checkbox.setImageResource(R.drawable.shape_checkbox_nor);
        }
    }

    /**
     * Sent voice row. It uses the same duration text and width steps as bindVoiceFrom, and adds a
     * selected mark driven by selectedPositions.
     */
    private void bindVoiceTo(VoiceToViewHolder holder, ChatMessage message, int position) {
        bindAvatar(holder.myAvatar);
        bindReadStatus(message, holder.readStatus);
        bindSendState(message, holder.failImage, holder.loadingView, holder.readStatus, position);
        long id = message.getImId() == null ? 0 : message.getImId();
        if (position != 0) {
            String showTime = getTimeLabel(message.getTime(), messages.get(position - 1).getTime());
            long lastId = messages.get(position - 1).getImId() == null ? 0 : messages.get(position - 1).getImId();
            boolean showHead = shouldShowHead(id, lastId, messages.get(position - 1).getMsgType(), showTime);
            holder.angleIcon.setVisibility(showHead ? View.VISIBLE : View.INVISIBLE);
            holder.myAvatar.setVisibility(showHead ? View.VISIBLE : View.INVISIBLE);
            if (showTime != null) {
                holder.chatTime.setVisibility(View.VISIBLE);
                holder.chatTime.setText(showTime);
            } else {
                holder.chatTime.setVisibility(View.GONE);
            }
        } else {
            String showTime = getTimeLabel(message.getTime(), 0);
            boolean showHead = shouldShowHead(id, 0, 0, showTime);
            holder.myAvatar.setVisibility(showHead ? View.VISIBLE : View.INVISIBLE);
            holder.angleIcon.setVisibility(showHead ? View.VISIBLE : View.INVISIBLE);
            holder.chatTime.setVisibility(View.VISIBLE);
            holder.chatTime.setText(showTime);
        }
        holder.voiceGroup.setVisibility(View.VISIBLE);
        // The mark is hidden first and shown only on a match below, so a recycled holder never
        // keeps it from an earlier row.
        if (holder.selectedMark != null) {
            holder.selectedMark.setVisibility(View.GONE);
        }
        // 位置在选中列表中时显示标记
        if (holder.selectedMark != null) {
            List<String> positions = this.selectedPositions;
            if (positions != null) {
                // The loop stops at the first entry equal to the position's decimal string;
                // duplicates in the list change nothing.
                for (String selected : positions) {
                    if (selected.equals("" + position)) {
                        holder.selectedMark.setVisibility(View.VISIBLE);
                        break;
                    }
                }
            }
        }
        holder.recorderAnim.setId(position);
        // Same play-state rule as bindVoiceFrom, but with the sent-side play and stop icons.
        if (messages.get(position).isPlay()) {
            holder.waveView.startWave();
            holder.recorderAnim.setBackgroundResource(R.mipmap.chat_item_stop);
        } else {
            holder.recorderAnim.setBackgroundResource(R.mipmap.chat_item_play);
            holder.waveView.reset();
        }
        com.yuyh.library.imgsel.utils.d.b("url---" + SysConfigStore.getFileServerAddr(BaseApplication.getApplication()) + message.getContent());
        holder.voiceImage.setOnClickListener(new VoiceToPlayClickListener(ChatMessageAdapter.this, holder, position, message));
        bindStarLayout(message, holder.itemView, holder.starTimeLayout, holder.chatTime, holder.starTimeText, null, null, null, null);
        // 绑定时长
        float voiceTime = message.getVoiceTime();
        float f2 = new BigDecimal(voiceTime).setScale(1, BigDecimal.ROUND_HALF_UP).floatValue();
        holder.voiceTime.setText(f2 + "\"");
        // 设置宽度
        LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) holder.waveView.getLayoutParams();
        if (message.getVoiceTime() >= 0 && message.getVoiceTime() < 10) {
            lp.width = DpUtils.dpToPx(context, 2 * message.getVoiceTime() + 30);
        } else if (message.getVoiceTime() >= 10 && message.getVoiceTime() < 20) {
            lp.width = DpUtils.dpToPx(context, 1 * message.getVoiceTime() + 50);
        } else if (message.getVoiceTime() >= 20 && message.getVoiceTime() < 30) {
            lp.width = DpUtils.dpToPx(context, 1 * message.getVoiceTime() + 60);
        } else {
            lp.width = DpUtils.dpToPx(context, 1 * message.getVoiceTime() + 70);
        }
        holder.waveView.setLayoutParams(lp);
        holder.checkboxLayout.setOnClickListener(new VoiceToCheckClickListener(ChatMessageAdapter.this, position));
        holder.voiceImage.setOnLongClickListener(new VoiceToLongClickListener(ChatMessageAdapter.this, message, position));
        holder.checkboxLayout.setVisibility(checkMode ? View.VISIBLE : View.GONE);
        if (message.isCheck()) {
            holder.checkbox.setImageResource(R.drawable.btn_cb_big);
        } else {
            holder.checkbox.setImageResource(R.drawable.shape_checkbox_nor);
        }
    }

    /**
     * The thumbnail always comes from the remote URL in content with a processing query appended,
     * even when the local video exists. isLocal is only handed to the play listener. The duration
     * label is built from voiceTime by formatVideoTime.
     */
    private void bindVideoFrom(VideoFromViewHolder holder, ChatMessage message, int position) {
        //绑定头像
        bindSenderInfo(position, message, holder.testText, holder.otherAvatar, holder.userNameText);
        bindSelectable(holder.testText);
        long id = message.getImId() == null ? 0 : message.getImId();
        if (position != 0) {
            String showTime = getTimeLabel(message.getTime(), messages.get(position - 1).getTime());
            long lastId = messages.get(position - 1).getImId() == null ? 0 : messages.get(position - 1).getImId();
            boolean showHead = shouldShowHead(id, lastId, messages.get(position - 1).getMsgType(), showTime) || receiverMode;
            holder.otherAvatar.setVisibility(showHead ? View.VISIBLE : View.INVISIBLE);
            if ("GROUP".equals(chatType)) {
                holder.userNameText.setVisibility(showHead ? View.VISIBLE : View.GONE);
            }
            if (showTime != null) {
                holder.chatTime.setVisibility(View.VISIBLE);
                holder.chatTime.setText(showTime);
            } else {
                holder.chatTime.setVisibility(View.GONE);
            }
        } else {
            String showTime = getTimeLabel(message.getTime(), 0);
            boolean showHead = shouldShowHead(id, 0, 0, showTime) || receiverMode;
            holder.otherAvatar.setVisibility(showHead ? View.VISIBLE : View.INVISIBLE);
            if ("GROUP".equals(chatType)) {
                holder.userNameText.setVisibility(showHead ? View.VISIBLE : View.GONE);
            }
            holder.chatTime.setVisibility(View.VISIBLE);
            holder.chatTime.setText(showTime);
        }
        // For video rows voicePath holds the local video path. An empty or missing path makes
        // isLocal false without a file lookup.
        String videoPath = message.getVoicePath() == null ? "" : message.getVoicePath();
        File file = new File(videoPath);
        boolean isLocal = !videoPath.equals("") && FileUtils.isFileExists(file);
        com.bumptech.glide.request.RequestOptions options = new com.bumptech.glide.request.RequestOptions();
        options.override(150, 210);
        options.placeholder(new ColorDrawable(Color.parseColor("#EDEDED")))
                .fallback(new ColorDrawable(Color.parseColor("#EDEDED")))
                .error(new ColorDrawable(0xffff0000));
        // 加载视频截帧作为封面
        com.bumptech.glide.RequestBuilder<Drawable> requestBuilder = com.bumptech.glide.Glide.with(context).load(message.getContent() + "?x-oss-process=video/snapshot,t_5000,ar_auto,f_jpg,h_210,m_fast");
        requestBuilder.apply(options);
        requestBuilder.into(holder.imageMessage);
        holder.videoTime.setText(formatVideoTime(message.getVoiceTime()));
        holder.imageMessage.setOnLongClickListener(new LocationFromLongClickListener(ChatMessageAdapter.this, position));
        //历史消息备注
        bindStarLayout(message, holder.itemView, holder.starTimeLayout, holder.chatTime, holder.starTimeText, holder.starTime, holder.arrowIcon, holder.timeLayout, holder.starLine);
        // In receiverMode the row and thumbnail get position listeners. Otherwise the thumbnail
        // gets the play listener with the message and isLocal.
        if (receiverMode) {
            holder.itemView.setOnClickListener(new VideoFromItemClickListener(ChatMessageAdapter.this, position));
            holder.imageMessage.setOnClickListener(new VideoFromReceiverClickListener(ChatMessageAdapter.this, position));
        } else {
            holder.imageMessage.setOnClickListener(new VideoPlayClickListener(ChatMessageAdapter.this, message, isLocal));
        }
        holder.checkboxLayout.setOnClickListener(new VideoFromCheckClickListener(ChatMessageAdapter.this, position));
        holder.checkboxLayout.setVisibility(checkMode ? View.VISIBLE : View.GONE);
        if (message.isCheck()) {
            holder.checkbox.setImageResource(R.drawable.btn_cb_big);
        } else {
            holder.checkbox.setImageResource(R.drawable.shape_checkbox_nor);
        }
    }

    /**
     * Sent video row. An existing local video file is handed to Glide directly, which decodes a
     * frame from it; otherwise the remote thumbnail query is used. Both paths share the 150 by 210
     * override and the grey and red drawables.
     */
    private void bindVideoTo(VideoToViewHolder holder, ChatMessage message, int position) {
        bindAvatar(holder.myAvatar);
        bindReadStatus(message, holder.readStatus);
        bindSendState(message, holder.failImage, holder.loadingView, holder.readStatus, position);
        long id = message.getImId() == null ? 0 : message.getImId();
        if (position != 0) {
            String showTime = getTimeLabel(message.getTime(), messages.get(position - 1).getTime());
            long lastId = messages.get(position - 1).getImId() == null ? 0 : messages.get(position - 1).getImId();
            boolean showHead = shouldShowHead(id, lastId, messages.get(position - 1).getMsgType(), showTime);
            holder.myAvatar.setVisibility(showHead ? View.VISIBLE : View.INVISIBLE);
            if (showTime != null) {
                holder.chatTime.setVisibility(View.VISIBLE);
                holder.chatTime.setText(showTime);
            } else {
                holder.chatTime.setVisibility(View.GONE);
            }
        } else {
            String showTime = getTimeLabel(message.getTime(), 0);
            boolean showHead = shouldShowHead(id, 0, 0, showTime);
            holder.myAvatar.setVisibility(showHead ? View.VISIBLE : View.INVISIBLE);
            holder.chatTime.setVisibility(View.VISIBLE);
            holder.chatTime.setText(showTime);
        }
        holder.imageGroup.setVisibility(View.VISIBLE);
        String videoPath = message.getVoicePath() == null ? "" : message.getVoicePath();
        File file = new File(videoPath);
        boolean isLocal;
        if (!videoPath.equals("") && FileUtils.isFileExists(file)) {
            isLocal = true;
        } else {
            isLocal = false;
        }
        com.bumptech.glide.request.RequestOptions options = new com.bumptech.glide.request.RequestOptions();
        options.override(150, 210);
        options.placeholder(new ColorDrawable(Color.parseColor("#EDEDED")))
                .fallback(new ColorDrawable(Color.parseColor("#EDEDED")))
                .error(new ColorDrawable(0xffff0000));
        // Local playback data and thumbnails come from the same videoPath, so a deleted local file
        // switches both to remote.
        if (isLocal) {
            com.bumptech.glide.RequestBuilder<Drawable> requestBuilder = com.bumptech.glide.Glide.with(context).load(videoPath);
            requestBuilder.apply(options);
            requestBuilder.into(holder.imageMessage);
        } else {
            com.bumptech.glide.RequestBuilder<Drawable> requestBuilder = com.bumptech.glide.Glide.with(context).load(message.getContent() + "?x-oss-process=video/snapshot,t_5000,ar_auto,f_jpg,h_210,m_fast");
            requestBuilder.apply(options);
            requestBuilder.into(holder.imageMessage);
        }
        bindStarLayout(message, holder.itemView, holder.starTimeLayout, holder.chatTime, holder.starTimeText, null, null, null, null);
        holder.checkboxLayout.setOnClickListener(new VideoToCheckClickListener(ChatMessageAdapter.this, position));
        holder.checkboxLayout.setVisibility(checkMode ? View.VISIBLE : View.GONE);
        if (message.isCheck()) {
            holder.checkbox.setImageResource(R.drawable.btn_cb_big);
        } else {
            holder.checkbox.setImageResource(R.drawable.shape_checkbox_nor);
        }
        holder.imageMessage.setOnLongClickListener(new VideoToLongClickListener(ChatMessageAdapter.this, message, position));
        holder.videoTime.setText(formatVideoTime(message.getVoiceTime()));
        // The play listener receives isLocal and the local path along with the message.
        holder.imageMessage.setOnClickListener(new VideoToPlayClickListener(ChatMessageAdapter.this, isLocal, videoPath, message));
    }

    /**
     * 格式化视频时长（分:秒）
     */
    private String formatVideoTime(float duration) {
        // Rounds half up to one decimal, then intValue truncates to whole seconds. 9.96 gives 10
        // and "00:10", 59.96 gives 60 and "01:00", 75.4 gives "01:15", and 7 gives "00:07".
        // Minutes are padded only below 10, so 600 seconds gives "10:00" and longer values simply
        // grow.
        int seconds = new BigDecimal(duration).setScale(1, BigDecimal.ROUND_HALF_UP).intValue();
        if (seconds >= 60) {
            return (seconds / 60 < 10 ? "0" : "") + seconds / 60 + ":" + (seconds % 60 < 10 ? "0" : "") + seconds % 60;
        }
        if (seconds < 10) {
            return "00:0" + seconds;
        }
        return "00:" + seconds;
    }


    /**
     * Type 13 row: content text and a click listener holding the message. chatTime stays as the
     * layout or a recycled holder had it.
     */
    private void bindWithdraw(WithdrawViewHolder holder, ChatMessage message, int position) {
        holder.contentText.setText(message.getContent());
        holder.contentText.setOnClickListener(new GroupCheckClickListener(ChatMessageAdapter.this, message));
    }

    /**
     * Type 6 row: content plus the same time-label rule as message rows. A type 6 row also forces
     * the next message's avatar on through shouldShowHead.
     */
    private void bindWithdrawTime(WithdrawViewHolder holder, ChatMessage message, int position) {
        holder.contentText.setText(message.getContent());
        if (position != 0) {
            //显示时间的判断
            String showTime = getTimeLabel(message.getTime(), messages.get(position - 1).getTime());

            if (showTime != null) {
                holder.chatTime.setVisibility(View.VISIBLE);
                holder.chatTime.setText(showTime);
            } else {
                holder.chatTime.setVisibility(View.GONE);
            }
        } else {
            String showTime = getTimeLabel(message.getTime(), 0);
            holder.chatTime.setVisibility(View.VISIBLE);
            holder.chatTime.setText(showTime);
        }
    }

    /**
     * Clears play and loading flags on every message except the one at playingPosition, redraws
     * the list, then pauses AudioPlayer. With playingPosition at its initial -1, every message is
     * reset.
     */
    public void stopAllPlaying()// 暂停所有的动画和音乐
    {
        for (int i = 0; i < messages.size(); i++) {
            if (i != playingPosition) {
                messages.get(i).setPlay(false);
                messages.get(i).setLoading(false);
            }
        }
        notifyDataSetChanged();
        AudioPlayer.pause();
    }

    /**
     * Resets only the play flag on every message and redraws. Loading flags and the audio player
     * are left as they are.
     */
    public void clearAllPlayStates(boolean clear)//停止播放动画即可
    {
        for (int i = 0; i < messages.size(); i++) {
            messages.get(i).setPlay(false);
        }
        notifyDataSetChanged();
    }

    // ==================== 多选模式相关 ====================

    public void setCheckMode(boolean checked) {
        // Clears every message's check flag both when entering and when leaving check mode, so a
        // new selection always starts empty. It then redraws so checkboxes show or hide.
        this.checkMode = checked;
        for (ChatMessage msg : messages) {
            msg.setCheck(false);
        }
        notifyDataSetChanged();
    }

    /**
     * Parses the claim notice as a RedPacketBean. A null result returns before touching the views,
     * so a recycled holder keeps its earlier text and listener.
     */
    private void bindRedPacket(RedPacketViewHolder holder, ChatMessage message, int position) {
        RedPacketBean redPacketBean = JSON.parseObject(message.getContent(), RedPacketBean.class);
        if (redPacketBean == null) {
            return;
        }
        String str = redPacketBean.getDisplayName() + "  领取了" + redPacketBean.getAmount() + "积分";
        SpannableString spannableString = new SpannableString(str);
        // The span starts at the name length plus 5, skipping the two spaces and three characters
        // that follow the name. With a 3-character name it starts at index 8 and runs to the end,
        // colouring the amount and unit.
        spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#3C68F2")), redPacketBean.getDisplayName().length() + 5, spannableString.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        holder.contentText.setText(spannableString);
        holder.contentText.setOnClickListener(new RedPacketClickListener(ChatMessageAdapter.this, redPacketBean, message));
    }

    /**
     * Received text or call-record row, and in receiverMode also self-sent text. bindSenderInfo
     * runs before the group checks because it may rewrite chatType. The star layout is bound after
     * the time label because it can hide chatTime.
     */
    private void bindTextFrom(TextFromViewHolder holder, ChatMessage message, int position) {
        //绑定电话
        bindCallIcon(holder.contentText, holder.contentLayout, message);
        bindQuote(holder.quoteLayout, holder.quoteText, message);

        //绑定头像
        bindSenderInfo(position, message, holder.testText, holder.otherAvatar, holder.userNameText);
        bindSelectable(holder.testText);
        long id = message.getImId() == null ? 0 : message.getImId();
        if (position != 0 && position < messages.size()) {
            //显示时间的判断
            String showTime = getTimeLabel(message.getTime(), messages.get(position - 1).getTime());
            long lastId = messages.get(position - 1).getImId() == null ? 0 : messages.get(position - 1).getImId();
            int lastMsgType = messages.get(position - 1).getMsgType();
            boolean showHead = shouldShowHead(id, lastId, lastMsgType, showTime) || receiverMode || "GROUP".equals(chatType);
            holder.otherAvatar.setVisibility(showHead ? View.VISIBLE : View.INVISIBLE);
            if ("GROUP".equals(chatType)) {
                holder.userNameText.setVisibility(showHead ? View.VISIBLE : View.GONE);
            }
            holder.angleIcon.setVisibility(showHead ? View.VISIBLE : View.INVISIBLE);
            if (showTime != null) {
                holder.chatTime.setVisibility(View.VISIBLE);
                holder.chatTime.setText(showTime);
            } else {
                holder.chatTime.setVisibility(View.GONE);
            }
        } else {
            String showTime = getTimeLabel(message.getTime(), 0);
            boolean isShowHead = shouldShowHead(id, 0, 0, showTime) || receiverMode;
            holder.otherAvatar.setVisibility(isShowHead ? View.VISIBLE : View.INVISIBLE);
            if ("GROUP".equals(chatType)) {
                holder.userNameText.setVisibility(isShowHead ? View.VISIBLE : View.GONE);
            }
            holder.angleIcon.setVisibility(isShowHead ? View.VISIBLE : View.INVISIBLE);
            holder.chatTime.setVisibility(View.VISIBLE);
            holder.chatTime.setText(showTime);
        }
        if (receiverMode) {
            // Only receiverMode replaces the content click listener that bindCallIcon just set;
            // otherwise text taps keep going to the call area.
            holder.itemView.setOnClickListener(new ItemCheckClickListener(ChatMessageAdapter.this, position));
            holder.contentText.setOnClickListener(new ItemViewClickListener(ChatMessageAdapter.this, position));
        }

        holder.contentLayout.setOnLongClickListener(new ItemMenuLongClickListener(ChatMessageAdapter.this, position));
        holder.contentText.setOnLongClickListener(new ChatItemLongClickRelayListener(ChatMessageAdapter.this, holder));
        holder.checkboxLayout.setOnClickListener(new ItemDeleteClickListener(ChatMessageAdapter.this, position));

        if (checkMode) {
            holder.checkboxLayout.setVisibility(View.VISIBLE);
        } else {
            holder.checkboxLayout.setVisibility(View.GONE);
        }

        //绑定复选框
        if (message.isCheck()) {
            holder.checkbox.setImageResource(R.drawable.btn_cb_big);
        } else {
            holder.checkbox.setImageResource(R.drawable.shape_checkbox_nor);
        }
        //选中消息
        if (message.getId().equals(highlightId) && !highlightDisabled) {
            // Same highlight rule as bindTextTo, but message.getId() is dereferenced without a
            // null check here, so received rows must carry a database id.
            holder.selectLayout.setBackgroundColor(Color.parseColor("#ffffecf1"));
            holder.chatTime.setBackgroundColor(Color.parseColor("#ffffffff"));
            new Handler().postDelayed(new AdapterRefreshRunnable(ChatMessageAdapter.this), 1500);
        } else {
            holder.selectLayout.setBackgroundColor(Color.parseColor("#00000000"));
            bindStarLayout(message, holder.itemView, holder.starTimeLayout, holder.chatTime, holder.starTimeText, holder.starTime, holder.arrowIcon, holder.timeLayout, holder.starLine);
        }

        //绑定内容
        holder.contentText.setVisibility(View.VISIBLE);
        holder.contentText.setLinkTextColor(Color.parseColor("#0E1E17"));
        //@我消息
        if (!TextUtils.isEmpty(message.getReferTo()) && message.getReferTo().contains(String.valueOf(UserSession.getImId(context)))) {
            // A mention of the own user is detected by finding the own imId as text inside
            // referTo. The own member entry for groupId supplies the show name searched for in the
            // content. Each loop pass colours the single '@' at the first "@name" occurrence. With
            // content "hi @me" and show name "me" that span is index 3 to 4.
            String[] strings = message.getContent().split("@");
            SpannableStringBuilder builder = new SpannableStringBuilder(message.getContent());
            GroupMember groupMember = (GroupMember) DaoFactory.getInstance().getGroupMemberDao().queryBuilder().where(GroupMemberDao.Properties.Imid.eq((UserSession.getImId(context))), GroupMemberDao.Properties.GroupId.eq(groupId)).unique();
            for (int i = 1; i < strings.length; i++) {
                int occurs = message.getContent().indexOf("@" + groupMember.getShowName());//获取指定字符串出现的位置
                if (occurs != -1) {
                    ForegroundColorSpan span = new ForegroundColorSpan(Color.parseColor("#FF0475"));
                    builder.setSpan(span, occurs, occurs + 1, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
                }
            }
            holder.contentText.setText(builder);
        } else {
            holder.contentText.setText(message.getContent());
        }
        // Auto-linking and the link movement method are set only outside receiverMode. The mask
        // acts on text set later, so the text already set is linked here too.
        if (!receiverMode) {
            holder.contentText.setAutoLinkMask(Linkify.WEB_URLS);
            Linkify.addLinks(holder.contentText, Linkify.WEB_URLS);
            holder.contentText.setMovementMethod(new LinkTouchMovementMethod(new UrlClickHandler(ChatMessageAdapter.this)));
        }
        holder.contentText.setTextSize(chatTextSize + 17 - 1);
    }

    /**
     * 显示本条消息的时间
     *
     * @param t1 这条消息的时间戳
     * @param t2 要比较时间的消息的时间戳
     * @return 需要显示的时间，不需要显示时为 null
     */
    @SuppressLint("SimpleDateFormat")
    public String getTimeLabel(long t1, long t2) {
        // Returns a label when t2 is 0, meaning there is no previous message, or when t1 is at
        // least 60 000 ms after t2; otherwise it returns null. A gap of 59 999 ms gives null, 60
        // 000 ms gives a label, and a t1 earlier than t2 also gives null. Callers show chatTime
        // only for a non-null label, and shouldShowHead treats a label as a reason to show the
        // avatar.
        String showTime = null;
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        try {
            if (t2 != 0) {
                // 判断两条消息的时间间隔(小于1分钟，不显示消息时间)
                if (t1 - t2 >= 60 * 1000) {
                    showTime = TimeUtils.formatSmartTime((t1));
                }
            } else {
                //第一次进入，显示消息时间
                showTime = TimeUtils.formatSmartTime((t1));
            }

            String result = formatRelativeDate(t1);
            if (showTime != null && result != null) {
                showTime = TimeUtils.formatSmartTime((t1));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return showTime;
    }

    /**
     * Counts whole days between now and mesTime, both passed through the second-precision pattern.
     * It returns the year-month-day part for 365 days or more, the month-day part for 1 to 364
     * days, and null for less than a day or a future time. 400 days ago gives the full date; 30
     * days ago gives month and day.
     */
    @SuppressLint("SimpleDateFormat")
    public String formatRelativeDate(long mesTime) {
        Date date;
        String nowTime = getNowString();
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        String time = null;

        try {
            date = simpleDateFormat.parse(nowTime);
            Date mesDate = new Date(mesTime);
            String dateString = simpleDateFormat.format(mesDate);
            mesDate = simpleDateFormat.parse(dateString);
            long diff = date.getTime() - mesDate.getTime();
            // Integer division drops partial days, so 23 hours counts as 0 days and 47 hours as 1.
            long days = diff / (1000 * 60 * 60 * 24);
            if (days >= 365) {
                // Characters 0 to 9 of the pattern output are the year, month and day; characters
                // 5 to 9, used below, are month and day only.
                time = dateString.substring(0, 10);
            } else if (days >= 1 && days < 365) {
                time = dateString.substring(5, 10);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return time;
    }

    @SuppressLint("SimpleDateFormat")
    public static String getNowString() {
        // Formats the current time in the default time zone with the same pattern that
        // formatRelativeDate parses back.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        return sdf.format(new Date());
    }

    // 判断是否显示头像名字
    public boolean shouldShowHead(long id, long lastId, int lastMsgType, String showTime) {
        // Group chats always show the avatar. Otherwise it shows when the sender id differs from
        // the previous message's, when a time label is shown, or when the previous message has
        // type 6. Example: the same sender 30 s later after a type 0 message gets no label, so
        // this returns false and the avatar is hidden but keeps its space.
        LogUtil.i("id" + id + "beforeId" + lastId + "showTime" + showTime);
        boolean showHead = true;
        if ("GROUP".equals(chatType)) {
            return true;
        }
        // First rows pass lastId 0 and lastMsgType 0, so any nonzero id already shows the avatar
        // there.
        if (id != lastId || showTime != null || lastMsgType == 6)
            showHead = true;
        else {
            showHead = false;
        }
        return showHead;
    }

    /**
     * Holds the claim notice's two text views; bindRedPacket writes only contentText.
     */
    class RedPacketViewHolder extends RecyclerView.ViewHolder {
        private TextView contentText;
        private TextView chatTime;

        public RedPacketViewHolder(View itemView) {
            super(itemView);
            contentText = (TextView) itemView.findViewById(R.id.tv_content);
            chatTime = (TextView) itemView.findViewById(R.id.chat_time);
        }
    }

    /**
     * Shared by types 6 and 13; only bindWithdrawTime writes chatTime.
     */
    class WithdrawViewHolder extends RecyclerView.ViewHolder {
        private TextView contentText;
        private TextView chatTime;

        public WithdrawViewHolder(View rootView) {
            super(rootView);
            contentText = (TextView) rootView.findViewById(R.id.content);
            chatTime = (TextView) rootView.findViewById(R.id.chat_time);
        }
    }

    /**
     * Sent voice row built on the shared sent-row views. selectedMark and unreadView get no lookup
     * in this constructor, and bindVoiceTo checks selectedMark for null before using it.
     */
    class VoiceToViewHolder extends BaseMessageViewHolder {
        View selectedMark;
        View unreadView;
        private LinearLayout voiceGroup;
        private TextView voiceTime;
        private LinearLayout voiceImage;
        View recorderAnim;
        private LineWaveVoiceView waveView;

        public VoiceToViewHolder(View view) {
            super(view);
            voiceGroup = (LinearLayout) view.findViewById(R.id.voice_group);
            voiceTime = (TextView) view.findViewById(R.id.voice_time);
            voiceImage = (LinearLayout) view.findViewById(R.id.voice_image);
            recorderAnim = view.findViewById(R.id.id_recorder_anim);
            waveView = (LineWaveVoiceView) view.findViewById(R.id.horvoiceview);
        }
    }

    /**
     * Looks up the same ids as BaseMessageViewHolder for avatar, time, fail icon, animation and
     * checkbox, but does not extend it. It has no readStatus, which is why bindPacketTo uses
     * bindSendStateSimple.
     */
    class PacketToViewHolder extends RecyclerView.ViewHolder {

        private ImageView myAvatar;
        private TextView chatTime;
        private ImageView failImage;
        private FrameLayout imageGroup;
        private TextView packetDesc;
        private TextView packetStatus;
        private LottieAnimationView loadingView;
        private FrameLayout checkboxLayout;
        private ImageView checkbox;

        public PacketToViewHolder(View itemView) {
            super(itemView);
            myAvatar = (ImageView) itemView.findViewById(R.id.tb_my_user_icon);
            chatTime = (TextView) itemView.findViewById(R.id.mychat_time);
            failImage = (ImageView) itemView.findViewById(R.id.mysend_fail_img);
            imageGroup = (FrameLayout) itemView.findViewById(R.id.image_group);
            packetDesc = (TextView) itemView.findViewById(R.id.packet_desc);
            packetStatus = (TextView) itemView.findViewById(R.id.red_packet_status);
            loadingView = (LottieAnimationView) itemView.findViewById(R.id.animation_view);
            checkboxLayout = (FrameLayout) itemView.findViewById(R.id.checkbox_layout);
            checkbox = (ImageView) itemView.findViewById(R.id.checkbox);
        }
    }

    /**
     * Adds the duration label, image group and thumbnail to the shared sent-row views.
     */
    class VideoToViewHolder extends BaseMessageViewHolder {
        private TextView videoTime;
        private FrameLayout imageGroup;
        private ImageView imageMessage;

        public VideoToViewHolder(View view) {
            super(view);
            videoTime = (TextView) view.findViewById(R.id.video_time);
            imageGroup = (FrameLayout) view.findViewById(R.id.image_group);
            imageMessage = (ImageView) view.findViewById(R.id.image_message);
        }
    }

    /**
     * Adds the tappable image group, screenshot and the two address lines filled from the location
     * JSON.
     */
    class LocationToViewHolder extends BaseMessageViewHolder {
        private LinearLayout imageGroup;
        private ImageView imageMessage;
        private TextView addressText;
        private TextView fullAddressText;

        public LocationToViewHolder(View view) {
            super(view);
            imageGroup = (LinearLayout) view.findViewById(R.id.image_group);
            imageMessage = (ImageView) view.findViewById(R.id.image_message);
            addressText = (TextView) view.findViewById(R.id.address);
            fullAddressText = (TextView) view.findViewById(R.id.full_address);
        }
    }

    /**
     * Adds the image group and the ImageView that Glide loads the local or remote image into.
     */
    class ImageToViewHolder extends BaseMessageViewHolder {
        private LinearLayout imageGroup;
        private ImageView imageMessage;

        public ImageToViewHolder(View view) {
            super(view);
            imageGroup = (LinearLayout) view.findViewById(R.id.image_group);
            imageMessage = (ImageView) view.findViewById(R.id.image_message);
        }
    }

    /**
     * Adds the card's nickname, avatar and tappable card area filled from the parsed UserCard.
     */
    class CardToViewHolder extends BaseMessageViewHolder {
        private TextView nickNameText;
        private ImageView cardAvatar;
        private View cardLayout;

        public CardToViewHolder(View view) {
            super(view);
            nickNameText = (TextView) view.findViewById(R.id.nick_name_tv);
            cardAvatar = (ImageView) view.findViewById(R.id.avatar_iv);
            cardLayout = view.findViewById(R.id.card_layout);
        }
    }

    /**
     * Adds title, size, type icon and the file area that carries click and long-click listeners.
     */
    class FileToViewHolder extends BaseMessageViewHolder {

        private TextView fileTitle;
        private TextView fileSize;
        private ImageView fileLogo;
        private View fileLayout;

        public FileToViewHolder(View view) {
            super(view);
            fileTitle = (TextView) view.findViewById(R.id.file_title);
            fileSize = (TextView) view.findViewById(R.id.file_size);
            fileLogo = (ImageView) view.findViewById(R.id.file_logo);
            fileLayout = view.findViewById(R.id.rl_file);
        }
    }

    /**
     * contentLayout receives the call-record click and the bubble long click, and contentText
     * holds the linkified body. The quote views are driven by bindQuote.
     */
    class TextToViewHolder extends BaseMessageViewHolder {

        private TextView contentText;
        View contentLayout;
        private View quoteLayout;
        private TextView quoteText;

        public TextToViewHolder(View view) {
            super(view);
            contentText = (TextView) view.findViewById(R.id.tv_content);
            contentLayout = view.findViewById(R.id.ll_content);
            quoteLayout = view.findViewById(R.id.ll_quote);
            quoteText = (TextView) view.findViewById(R.id.tv_quote_content);
        }
    }

    /**
     * Received voice row views. They include the star views that bindStarLayout switches in
     * receiverMode and the progress bar revealed by the loading flag that bindDownload sets.
     */
    class VoiceFromViewHolder extends RecyclerView.ViewHolder {
        private ImageView otherAvatar;
        private TextView chatTime;
        private LinearLayout voiceGroup;
        private TextView voiceTime;
        private FrameLayout checkboxLayout;
        private ImageView checkbox;
        private TextView userNameText;
        private LinearLayout voiceImage;
        View recorderAnim;
        private LineWaveVoiceView waveView;
        private View unreadView;
        private ImageView angleIcon;
        private TextView testText;
        private TextView starTimeText;
        private LinearLayout starTimeLayout;
        private View starLine;
        private ImageView arrowIcon;
        private LinearLayout timeLayout;
        private TextView starTime;
        private ProgressBar loadingBar;

        public VoiceFromViewHolder(View rootView) {
            super(rootView);
            otherAvatar = (ImageView) rootView.findViewById(R.id.tb_other_user_icon);
            chatTime = (TextView) rootView.findViewById(R.id.chat_time);
            voiceGroup = (LinearLayout) rootView.findViewById(R.id.voice_group);
            voiceTime = (TextView) rootView.findViewById(R.id.voice_time);
            checkboxLayout = (FrameLayout) rootView.findViewById(R.id.checkbox_layout);
            checkbox = (ImageView) rootView.findViewById(R.id.checkbox);
            userNameText = (TextView) rootView.findViewById(R.id.userName);

            voiceGroup = (LinearLayout) rootView.findViewById(R.id.voice_group);
            voiceTime = (TextView) rootView.findViewById(R.id.voice_time);
            voiceImage = (LinearLayout) rootView.findViewById(R.id.voice_image);
            recorderAnim = rootView.findViewById(R.id.id_recorder_anim);
            waveView = (LineWaveVoiceView) rootView.findViewById(R.id.horvoiceview);
            checkboxLayout = (FrameLayout) rootView.findViewById(R.id.checkbox_layout);
            checkbox = (ImageView) rootView.findViewById(R.id.checkbox);
            unreadView = rootView.findViewById(R.id.audio_unread_view);
            angleIcon = (ImageView) rootView.findViewById(R.id.angle_iv);
            testText = (TextView) rootView.findViewById(R.id.test_tv);
            //历史消息备注
            starTimeText = (TextView) rootView.findViewById(R.id.star_time_tv);
            starTimeLayout = (LinearLayout) rootView.findViewById(R.id.star_time_layout);
            starLine = rootView.findViewById(R.id.star_line);
            arrowIcon = (ImageView) rootView.findViewById(R.id.arrow_iv);
            timeLayout = (LinearLayout) rootView.findViewById(R.id.time_layout);
            starTime = (TextView) rootView.findViewById(R.id.star_time);
            //加载动画
            loadingBar = (ProgressBar) rootView.findViewById(R.id.down_loadding_pb);
        }
    }

    /**
     * Received video views: thumbnail, duration label, sender views and the star views that
     * bindStarLayout switches.
     */
    class VideoFromViewHolder extends RecyclerView.ViewHolder {

        private ImageView otherAvatar;
        private TextView chatTime;
        private TextView videoTime;
        private ImageView imageMessage;
        private FrameLayout checkboxLayout;
        private ImageView checkbox;
        private TextView userNameText;
        private TextView starTimeText;
        private LinearLayout starTimeLayout;
        private TextView testText;
        private View starLine;
        private ImageView arrowIcon;
        private LinearLayout timeLayout;
        private TextView starTime;

        public VideoFromViewHolder(View itemView) {
            super(itemView);
            otherAvatar = (ImageView) itemView.findViewById(R.id.tb_other_user_icon);
            chatTime = (TextView) itemView.findViewById(R.id.chat_time);
            videoTime = (TextView) itemView.findViewById(R.id.video_time);
            imageMessage = (ImageView) itemView.findViewById(R.id.image_message);
            checkboxLayout = (FrameLayout) itemView.findViewById(R.id.checkbox_layout);
            checkbox = (ImageView) itemView.findViewById(R.id.checkbox);
            userNameText = (TextView) itemView.findViewById(R.id.userName);
            starTimeText = (TextView) itemView.findViewById(R.id.star_time_tv);
            starTimeLayout = (LinearLayout) itemView.findViewById(R.id.star_time_layout);
            testText = (TextView) itemView.findViewById(R.id.test_tv);
            starLine = itemView.findViewById(R.id.star_line);
            arrowIcon = (ImageView) itemView.findViewById(R.id.arrow_iv);
            timeLayout = (LinearLayout) itemView.findViewById(R.id.time_layout);
            starTime = (TextView) itemView.findViewById(R.id.star_time);
        }
    }

    /**
     * Received location views: screenshot, both address lines, the tappable image group, sender
     * views and star views.
     */
    class LocationFromViewHolder extends RecyclerView.ViewHolder {

        private ImageView otherAvatar;
        private TextView chatTime;
        private ImageView imageMessage;
        private FrameLayout checkboxLayout;
        private ImageView checkbox;
        private TextView userNameText;
        private TextView testText;
        private TextView addressText;
        private TextView fullAddressText;
        private LinearLayout imageGroup;
        private TextView starTimeText;
        private LinearLayout starTimeLayout;
        private View starLine;
        private ImageView arrowIcon;
        private LinearLayout timeLayout;
        private TextView starTime;

        public LocationFromViewHolder(View itemView) {
            super(itemView);
            otherAvatar = (ImageView) itemView.findViewById(R.id.tb_other_user_icon);
            chatTime = (TextView) itemView.findViewById(R.id.chat_time);
            imageMessage = (ImageView) itemView.findViewById(R.id.image_message);
            checkboxLayout = (FrameLayout) itemView.findViewById(R.id.checkbox_layout);
            checkbox = (ImageView) itemView.findViewById(R.id.checkbox);
            userNameText = (TextView) itemView.findViewById(R.id.userName);
            testText = (TextView) itemView.findViewById(R.id.test_tv);
            addressText = (TextView) itemView.findViewById(R.id.address);
            fullAddressText = (TextView) itemView.findViewById(R.id.full_address);
            imageGroup = (LinearLayout) itemView.findViewById(R.id.image_group);
            //历史消息备注
            starTimeText = (TextView) itemView.findViewById(R.id.star_time_tv);
            starTimeLayout = (LinearLayout) itemView.findViewById(R.id.star_time_layout);
            starLine = itemView.findViewById(R.id.star_line);
            arrowIcon = (ImageView) itemView.findViewById(R.id.arrow_iv);
            timeLayout = (LinearLayout) itemView.findViewById(R.id.time_layout);
            starTime = (TextView) itemView.findViewById(R.id.star_time);
        }
    }

    /**
     * Received image views; starTime, arrowIcon, timeLayout and starLine are passed to
     * bindStarLayout so receiverMode can show the star time instead of chatTime.
     */
    class ImageFromViewHolder extends RecyclerView.ViewHolder {
        private ImageView otherAvatar;
        private TextView chatTime;
        private ImageView imageMessage;
        private FrameLayout checkboxLayout;
        private ImageView checkbox;
        private TextView userNameText;
        private TextView testText;
        private TextView starTimeText;
        private LinearLayout starTimeLayout;
        private TextView starTime;
        private ImageView arrowIcon;
        private LinearLayout timeLayout;
        private View starLine;

        public ImageFromViewHolder(View rootView) {
            super(rootView);
            otherAvatar = (ImageView) rootView.findViewById(R.id.tb_other_user_icon);
            chatTime = (TextView) rootView.findViewById(R.id.chat_time);
            imageMessage = (ImageView) rootView.findViewById(R.id.image_message);
            checkboxLayout = (FrameLayout) rootView.findViewById(R.id.checkbox_layout);
            checkbox = (ImageView) rootView.findViewById(R.id.checkbox);
            userNameText = (TextView) rootView.findViewById(R.id.userName);
            testText = (TextView) rootView.findViewById(R.id.test_tv);
            //历史消息备注
            starTimeText = (TextView) rootView.findViewById(R.id.star_time_tv);
            starTimeLayout = (LinearLayout) rootView.findViewById(R.id.star_time_layout);
            starTime = (TextView) rootView.findViewById(R.id.star_time);
            arrowIcon = (ImageView) rootView.findViewById(R.id.arrow_iv);
            timeLayout = (LinearLayout) rootView.findViewById(R.id.time_layout);
            starLine = rootView.findViewById(R.id.star_line);
        }
    }

    /**
     * Received red packet views; packetAvatar is looked up here, while bindPacketFrom fills
     * description, status and the group's alpha.
     */
    class PacketFromViewHolder extends RecyclerView.ViewHolder {
        private ImageView otherAvatar;
        private TextView chatTime;
        private ImageView packetAvatar;
        private TextView userNameText;
        private TextView packetStatus;
        private FrameLayout checkboxLayout;
        private ImageView checkbox;
        private TextView testText;
        private TextView packetDesc;
        private FrameLayout imageGroup;

        public PacketFromViewHolder(View itemView) {
            super(itemView);
            otherAvatar = (ImageView) itemView.findViewById(R.id.tb_other_user_icon);
            chatTime = (TextView) itemView.findViewById(R.id.chat_time);
            packetAvatar = (ImageView) itemView.findViewById(R.id.avatar_iv);
            userNameText = (TextView) itemView.findViewById(R.id.userName);
            packetStatus = (TextView) itemView.findViewById(R.id.red_packet_status);
            checkboxLayout = (FrameLayout) itemView.findViewById(R.id.checkbox_layout);
            checkbox = (ImageView) itemView.findViewById(R.id.checkbox);
            testText = (TextView) itemView.findViewById(R.id.test_tv);
            packetDesc = (TextView) itemView.findViewById(R.id.packet_desc);
            imageGroup = (FrameLayout) itemView.findViewById(R.id.image_group);
        }
    }

    /**
     * Received card views, including angleIcon, whose visibility follows the avatar rule.
     */
    class CardFromViewHolder extends RecyclerView.ViewHolder {

        private ImageView otherAvatar;
        private ImageView angleIcon;
        private TextView chatTime;
        private ImageView cardAvatar;
        private TextView nickNameText;
        private TextView userNameText;
        private FrameLayout checkboxLayout;
        private ImageView checkbox;
        private View cardLayout;
        private TextView testText;
        private TextView starTimeText;
        private LinearLayout starTimeLayout;
        private View starLine;
        private ImageView arrowIcon;
        private LinearLayout timeLayout;
        private TextView starTime;

        public CardFromViewHolder(View rootView) {
            super(rootView);
            otherAvatar = (ImageView) rootView.findViewById(R.id.tb_other_user_icon);
            angleIcon = (ImageView) rootView.findViewById(R.id.angle_iv);
            chatTime = (TextView) rootView.findViewById(R.id.chat_time);
            cardAvatar = (ImageView) rootView.findViewById(R.id.avatar_iv);
            nickNameText = (TextView) rootView.findViewById(R.id.nick_name_tv);
            userNameText = (TextView) rootView.findViewById(R.id.userName);
            checkboxLayout = (FrameLayout) rootView.findViewById(R.id.checkbox_layout);
            checkbox = (ImageView) rootView.findViewById(R.id.checkbox);
            cardLayout = rootView.findViewById(R.id.card_layout);
            testText = (TextView) rootView.findViewById(R.id.test_tv);
            //历史消息备注
            starTimeText = (TextView) rootView.findViewById(R.id.star_time_tv);
            starTimeLayout = (LinearLayout) rootView.findViewById(R.id.star_time_layout);
            starLine = rootView.findViewById(R.id.star_line);
            arrowIcon = (ImageView) rootView.findViewById(R.id.arrow_iv);
            timeLayout = (LinearLayout) rootView.findViewById(R.id.time_layout);
            starTime = (TextView) rootView.findViewById(R.id.star_time);
        }
    }

    /**
     * Received file views, with the debug text and the file area that takes the long-click menu
     * listener.
     */
    class FileFromViewHolder extends RecyclerView.ViewHolder {
        private ImageView otherAvatar;
        private TextView chatTime;
        private TextView fileTitle;
        private TextView fileSize;
        private TextView userNameText;
        private FrameLayout checkboxLayout;
        private ImageView checkbox;
        private ImageView fileLogo;
        private TextView starTimeText;
        private LinearLayout starTimeLayout;
        private View starLine;
        private ImageView arrowIcon;
        private LinearLayout timeLayout;
        private TextView starTime;
        private TextView testText;
        private View fileLayout;

        public FileFromViewHolder(View rootView) {
            super(rootView);
            otherAvatar = (ImageView) rootView.findViewById(R.id.tb_other_user_icon);
            chatTime = (TextView) rootView.findViewById(R.id.chat_time);
            fileTitle = (TextView) rootView.findViewById(R.id.file_title);
            fileSize = (TextView) rootView.findViewById(R.id.file_size);
            userNameText = (TextView) rootView.findViewById(R.id.userName);

            checkboxLayout = (FrameLayout) rootView.findViewById(R.id.checkbox_layout);
            checkbox = (ImageView) rootView.findViewById(R.id.checkbox);
            fileLogo = (ImageView) rootView.findViewById(R.id.file_logo);
            //历史消息备注
            starTimeText = (TextView) rootView.findViewById(R.id.star_time_tv);
            starTimeLayout = (LinearLayout) rootView.findViewById(R.id.star_time_layout);
            starLine = rootView.findViewById(R.id.star_line);
            arrowIcon = (ImageView) rootView.findViewById(R.id.arrow_iv);
            timeLayout = (LinearLayout) rootView.findViewById(R.id.time_layout);
            starTime = (TextView) rootView.findViewById(R.id.star_time);
            testText = (TextView) rootView.findViewById(R.id.test_tv);
            fileLayout = rootView.findViewById(R.id.rl_file);
        }
    }

    /**
     * contentText uses R.id.content here but tv_content in the sent layout. selectLayout takes the
     * highlight colour, and contentLayout takes the call click and long click.
     */
    class TextFromViewHolder extends RecyclerView.ViewHolder {

        private ImageView otherAvatar;
        private ImageView angleIcon;
        private TextView chatTime;
        private TextView contentText;
        private TextView userNameText;
        private TextView testText;
        private FrameLayout checkboxLayout;
        private ImageView checkbox;
        private RelativeLayout selectLayout;
        private TextView starTimeText;
        private LinearLayout starTimeLayout;
        private View starLine;
        private ImageView arrowIcon;
        private LinearLayout timeLayout;
        private TextView starTime;
        View contentLayout;
        private View quoteLayout;
        private TextView quoteText;

        public TextFromViewHolder(View view) {
            super(view);
            otherAvatar = (ImageView) view.findViewById(R.id.tb_other_user_icon);
            angleIcon = (ImageView) view.findViewById(R.id.angle_iv);
            chatTime = (TextView) view.findViewById(R.id.chat_time);
            contentText = (TextView) view.findViewById(R.id.content);
            userNameText = (TextView) view.findViewById(R.id.userName);
            testText = (TextView) view.findViewById(R.id.test_tv);

            checkboxLayout = (FrameLayout) view.findViewById(R.id.checkbox_layout);
            checkbox = (ImageView) view.findViewById(R.id.checkbox);
            selectLayout = (RelativeLayout) view.findViewById(R.id.select_layout);
            //历史消息备注
            starTimeText = (TextView) view.findViewById(R.id.star_time_tv);
            starTimeLayout = (LinearLayout) view.findViewById(R.id.star_time_layout);
            starLine = view.findViewById(R.id.star_line);
            arrowIcon = (ImageView) view.findViewById(R.id.arrow_iv);
            timeLayout = (LinearLayout) view.findViewById(R.id.time_layout);
            starTime = (TextView) view.findViewById(R.id.star_time);
            contentLayout = view.findViewById(R.id.ll_content);
            quoteLayout = view.findViewById(R.id.ll_quote);
            quoteText = (TextView) view.findViewById(R.id.tv_quote_content);
        }
    }

    /**
     * Views common to the sent layouts, found by shared ids. A layout missing one of them leaves
     * that field null, so a binder that uses the field needs its layout to have the view. Of the
     * sent binders, only bindTextTo uses selectLayout.
     */
    class BaseMessageViewHolder extends RecyclerView.ViewHolder {
        ImageView myAvatar;
        TextView chatTime;
        View readStatus;
        ImageView failImage;
        ImageView angleIcon;
        FrameLayout checkboxLayout;
        ImageView checkbox;
        RelativeLayout selectLayout;
        LottieAnimationView loadingView;
        TextView starTimeText;
        LinearLayout starTimeLayout;

        public BaseMessageViewHolder(View v) {
            super(v);
            myAvatar = (ImageView) v.findViewById(R.id.tb_my_user_icon);
            chatTime = (TextView) v.findViewById(R.id.mychat_time);
            readStatus = v.findViewById(R.id.view_read_status);
            failImage = (ImageView) v.findViewById(R.id.mysend_fail_img);
            angleIcon = (ImageView) v.findViewById(R.id.angle_iv);

            checkboxLayout = (FrameLayout) v.findViewById(R.id.checkbox_layout);
            checkbox = (ImageView) v.findViewById(R.id.checkbox);
            selectLayout = (RelativeLayout) v.findViewById(R.id.select_layout);

            //加载动画
            loadingView = (LottieAnimationView) v.findViewById(R.id.animation_view);

            //历史消息备注
            starTimeText = (TextView) v.findViewById(R.id.star_time_tv);
            starTimeLayout = (LinearLayout) v.findViewById(R.id.star_time_layout);
        }
    }

    /**
     * Stores the callback without redrawing.
     */
    public void setAdapterCallback(ChatAdapterCallback callback) {
        this.adapterCallback = callback;
    }

    /**
     * Declares no methods, so any implementation can be passed to setAdapterCallback.
     */
    public interface ChatAdapterCallback {

    }

    /**
     * Assigns one listener to both chatListener and itemListener, so either field reaches the same
     * handler. No redraw is triggered.
     */
    public void setChatListener(ChatItemListener chatlistener) {
        this.chatListener = chatlistener;
        this.itemListener = chatlistener;
    }

    /**
     * The nine abstract methods are what an implementer must supply; the default methods below
     * route other call names onto them.
     */
    public interface ChatItemListener {
        void onMessageClick(int position);

        void onViewClick(View view, int position);

        void onFileClick(ChatMessage message, FileMsg fileMsg);

        void onAvatarClick(int position);

        void onViewLongClick(View view, int position);

        void onCheckClick(int position);

        void onRetryClick(int position);

        void onLongClick(int position);

        void onReplyClick(int position);

        // The adapter's helpers call these names; each forwards to the method above that does its work.
        default void onItemClick(View view, int position) { onViewLongClick(view, position); }

        /**
         * onItemViewClick, like onItemClick above it, arrives at onViewLongClick. An
         * implementation can only tell these taps apart from real long clicks by overriding these
         * defaults.
         */
        default void onItemViewClick(View view, int position) { onViewLongClick(view, position); }

        /**
         * The View form of onItemLongClick is delivered to onViewClick, and onMenuMsgClick below
         * goes there as well.
         */
        default void onItemLongClick(View view, int position) { onViewClick(view, position); }

        default void onMenuMsgClick(View view, int position) { onViewClick(view, position); }

        /**
         * The position-only form of onItemLongClick goes to onCheckClick instead of any long-click
         * method.
         */
        default void onItemLongClick(int position) { onCheckClick(position); }

        /**
         * onItemAction, onItemActionClick, onItemDelete and onDeleteClick all end in onReplyClick,
         * so one override handles all four unless they are overridden separately.
         */
        default void onItemAction(int position) { onReplyClick(position); }

        default void onItemActionClick(int position) { onReplyClick(position); }

        default void onItemDelete(int position) { onReplyClick(position); }

        default void onDeleteClick(int position) { onReplyClick(position); }

        /**
         * onActionClick goes to onRetryClick with the same position.
         */
        default void onActionClick(int position) { onRetryClick(position); }

        default void onFileMsgClick(ChatMessage message, FileMsg fileMsg) { onFileClick(message, fileMsg); }

        /**
         * onCallAction passes its type as the position argument of onAvatarClick.
         */
        default void onCallAction(int type) { onAvatarClick(type); }

        /**
         * onItemSecondaryAction goes to onLongClick, and onContentClick below goes to
         * onMessageClick.
         */
        default void onItemSecondaryAction(int position) { onLongClick(position); }

        default void onContentClick(int position) { onMessageClick(position); }

        /**
         * Does nothing unless an implementation overrides it.
         */
        default void onFriendCardClick(int position) { }
    }

    /**
     * Casts the context to ChatActivity, so calling this from any other host throws
     * ClassCastException. It reports false when the activity has no custom popup or that popup has
     * no PopupWindow.
     */
    final boolean isPopupShowing() {
        ChatActivity activity = ((ChatActivity) context);
        if (activity.mCustomPopWindow != null && activity.mCustomPopWindow.getPopupWindow() != null) {
            return activity.mCustomPopWindow.getPopupWindow().isShowing();
        }
        return false;
    }

    /**
     * Does not redraw; the new id takes effect on the next bind of the matching row.
     */
    public void setHighlightId(long highlightId) {
        this.highlightId = highlightId;
    }

    public long getHighlightId() {
        return highlightId;
    }

    /**
     * Redraws at once because getItemViewType depends on this flag, and rows must be re-typed and
     * rebound with the matching holders.
     */
    public void setReceiverMode(boolean receiverMode) {
        this.receiverMode = receiverMode;
        notifyDataSetChanged();
    }

    public boolean isCheckMode() {
        return checkMode;
    }

    /**
     * Redraws so bindSelectable can show or hide the debug text on every bound row.
     */
    public void setLongClickEnabled(boolean enable) {
        this.longClickEnabled = enable;
        notifyDataSetChanged();
    }

    /**
     * No redraw here, so only rows bound afterwards use the new value.
     */
    public void setHideReadStatus(boolean hide) {
        this.hideReadStatus = hide;
    }

    /**
     * No redraw here; rows already highlighted keep their colour until they are bound again.
     */
    public void setHighlightDisabled(boolean disable) {
        this.highlightDisabled = disable;
    }
}

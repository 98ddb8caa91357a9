package com.zalrolio.module_chat.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import app.data.DaoFactory;
import app.util.AppUtils;
import app.util.ChatDraftStore;
import app.util.ImageLoader2;
import app.util.StringUtils;
import app.util.SysConfigStore;
import app.util.TimeUtils;
import app.util.UserSession;

import com.zalrolio.common.base.BaseApplication;
import com.zalrolio.common.dao.bean.ChatMessage;
import com.zalrolio.common.dao.bean.ChatSession;
import com.zalrolio.common.dao.bean.ChatSessionDao;
import com.zalrolio.common.dao.bean.MyGroup;
import com.zalrolio.common.utils.helper.GroupMemberHelper;
import com.zalrolio.common.utils.helper.MessageTypeChecker;
import com.zalrolio.common.widget.CircleTextImage;
import com.zalrolio.common.widget.adapter.CommonViewHolder;
import com.zalrolio.module_chat.R;

import java.util.List;

/**
 * Session list adapter. Each row's type comes from the session's type string: "network" gives the
 * network row, "pcStatus" gives the PC login row, and any other value gives a normal session row.
 */
public class SessionAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {


    private final LayoutInflater inflater;

    /**
     * getItemViewType returns these values and onCreateViewHolder switches on them, so both must
     * change together.
     */
    private final int TYPE_SESSION = 0, TYPE_NETWORK = 1, TYPE_PC_STATUS = 2;

    /**
     * This is the caller's list, kept by reference; replaceSessions edits this same list in place.
     */
    List<ChatSession> sessions;
    private final Context context;
    ItemClickListener itemClickListener;
    SessionActionCallback callback;

    public SessionAdapter(Context context, List<ChatSession> sessions, SessionActionCallback callback) {

        this.sessions = sessions;
        this.context = context;
        this.inflater = LayoutInflater.from(context);

        this.callback = callback;
    }

    @Override
    public int getItemCount() {
        return sessions.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Calling equals on the literal means a null session type returns false here and falls
        // through to TYPE_SESSION.
        if ("network".equals(sessions.get(position).getSessionType())) {
            return TYPE_NETWORK;
        } else if ("pcStatus".equals(sessions.get(position).getSessionType())) {
            return TYPE_PC_STATUS;
        }
        return TYPE_SESSION;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int position) {

        // Rows are dispatched by holder class, not by view type, so each holder class must map to
        // exactly one branch of onCreateViewHolder.
        if (viewHolder instanceof CommonViewHolder) {
            bindSession((CommonViewHolder) viewHolder, sessions.get(position), position);
        } else if (viewHolder instanceof NetworkSessionViewHolder) {
            // 网络状态项无需绑定数据
        } else if (viewHolder instanceof SessionViewHolder) {
            SessionViewHolder holder = (SessionViewHolder) viewHolder;
            ChatSession session = sessions.get(position);
            // The row reads as the session content, the app name, then "已登录".
            holder.titleView.setText(String.format("%s %s已登录", session.getContent(),
                    context.getString(R.string.app_name)));
            holder.itemView.setOnClickListener(new PcLogoutClickListener(this, viewHolder));
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {

        if (i == TYPE_SESSION) {
            View view = inflater.inflate(R.layout.item_session, viewGroup, false);
            return new CommonViewHolder(view, context);
        } else if (i == TYPE_NETWORK) {
            View view = inflater.inflate(R.layout.chat_layout_session_network, viewGroup, false);
            return new NetworkSessionViewHolder(view);
        } else if (i == TYPE_PC_STATUS) {
            View view = inflater.inflate(R.layout.chat_layout_session_pc_status, viewGroup, false);
            return new SessionViewHolder(view);
        }
        // getItemViewType only ever produces the three handled types.
        return null;
    }


    public void setItemClickListener(ItemClickListener listener) {
        this.itemClickListener = listener;
    }


    public interface ItemClickListener {
        void onItemClick(View view, int position);
    }

    public interface SessionActionCallback {
        void onItemAction(View view, int position);
    }

    /**
     * 替换会话数据
     */
    public void replaceSessions(List<ChatSession> list) {
        // Empties the list and refills it in place, then redraws every row.
        sessions.clear();
        sessions.addAll(list);
        notifyDataSetChanged();
    }

    class NetworkSessionViewHolder extends RecyclerView.ViewHolder {

        NetworkSessionViewHolder(View view) {
            super(view);
            // Gives the network row a click handler that does nothing.
            view.setOnClickListener(new NoopClickListener(this, SessionAdapter.this));
        }
    }

    @SuppressLint("ResourceType")
    private void bindSession(CommonViewHolder holder, final ChatSession session, final int position) {
        // 设置标题、时间、未读数、图标(比如：如果是群，否显示头像拼接图)
        holder.clearCompoundDrawables(R.id.content_tv); // 清除drawable
        Drawable drawable = context.getResources().getDrawable(R.mipmap.chat_item_disturb);
        MyGroup group = null;
        // A group session whose group is not in the local store is hidden. Visibility is only
        // touched for GROUP sessions.
        if ("GROUP".equals(session.getSessionType())) {
            group = DaoFactory.getInstance().getMyGroupDao().findById(session.getSessionId());
            if (group == null) {
                holder.setViewVisibility(R.id.rl_root, View.GONE);
            } else {
                holder.setViewVisibility(R.id.rl_root, View.VISIBLE);
            }
        }
        // Muted sessions use the muted badge shape for both badges. A muted vip group gets the
        // combined vip and mute icon, and any other muted session gets the plain mute icon.
        if (session.getIsDisturb()) {
            if (group != null) {
                if ("vip".equals(group.getGroupType())) {
                    holder.setCompoundDrawable(R.id.nick_name_tv, context.getResources().getDrawable(R.drawable.vip_and_disturb), 3);
                } else {
                    holder.setCompoundDrawable(R.id.nick_name_tv, drawable, 3);
                }
            } else {
                holder.setCompoundDrawable(R.id.nick_name_tv, drawable, 3);
            }
            holder.setBackgroundResource2(R.id.tvUnreadNum, R.drawable.shape_disturb_unread_msg);
            holder.setBackgroundResource2(R.id.tv_has_new, R.drawable.shape_disturb_unread_msg);
        } else {
            // When not muted, only vip groups keep an icon on the title.
            if (group != null) {
                if ("vip".equals(group.getGroupType())) {
                    holder.setCompoundDrawable(R.id.nick_name_tv, context.getResources().getDrawable(R.drawable.icon_session_vip), 3);
                } else {
                    holder.clearCompoundDrawables(R.id.nick_name_tv); // 清除drawable
                }
            } else {
                holder.clearCompoundDrawables(R.id.nick_name_tv); // 清除drawable
            }
            holder.setBackgroundResource2(R.id.tvUnreadNum, R.drawable.shape_unread_msg);
            holder.setBackgroundResource2(R.id.tv_has_new, R.drawable.shape_unread_msg);
        }
        ImageView view = holder.getView(R.id.avatar_iv);
        if ("GROUP".equals(session.getSessionType())) {  // 群聊

            ((CircleTextImage) view).clearText();
            if (group != null) {
                // A non-empty session title takes precedence over the group's own title.
                if (StringUtils.isNullOrEmpty(session.getTitle())) {
                    holder.setText2(R.id.nick_name_tv, group.getTitle());
                } else {
                    holder.setText2(R.id.nick_name_tv, session.getTitle());
                }
                // 加载会话(群)对应的头像
                if (StringUtils.isNullOrEmpty(group.getGroupHead())) {
                    // 如果群头像为空则显示联系人头像排列成的图片
                    GroupMemberHelper.showGroupCombinedAvatar(session.getSessionId().longValue(), context, view, 48);
                } else {
                    ImageLoader2.loadHeadImage(view, AppUtils.getFilesDirPath() + group.getGroupHead());
                }
            }
        } else if ("GROUP_NOTICE".equals(session.getSessionType())) {  // 群通知
            holder.setText2(R.id.nick_name_tv, session.getTitle());
            ((CircleTextImage) view).clearText();
            view.setImageResource(R.drawable.ic_msg_notice);
        } else if ("TEMP_SESSION".equals(session.getSessionType())) {  // 临时会话
            holder.setText2(R.id.nick_name_tv, session.getTitle());
            ((CircleTextImage) view).clearText();
            view.setImageResource(R.drawable.ic_msg_stranger);
        } else {  // 个人
            // Memo takes precedence over nickname. The same value is the title and the text passed
            // to loadAvatar. Nothing is set when there is no friend.
            if (session.getFriend() != null) {
                holder.setText2(R.id.nick_name_tv, TextUtils.isEmpty(session.getFriend().getMemo()) ? session.getFriend().getNickname() : session.getFriend().getMemo());
                // 加载好友头像
                ImageLoader2.loadAvatar(view, SysConfigStore.getFileServerAddr(context) + session.getFriend().getAvatar(), TextUtils.isEmpty(session.getFriend().getMemo()) ? session.getFriend().getNickname() : session.getFriend().getMemo());
            }
        }


        // 设置Item会话未读数
        holder.setViewVisibility(R.id.tvUnreadNum,
                session.getUnReadNum() != 0 && session.getLastMsgId() == 0 ? View.VISIBLE : View.GONE);
        holder.setText2(R.id.tvUnreadNum,
                session.getUnReadNum() > 99 ? "99+" : session.getUnReadNum() + "");
        // 设置会话内容
        String content = session.getContent();
        // The sender's name is prefixed only when the session has a non-zero sender imId that
        // differs from the current user's.
        if ("GROUP".equals(session.getSessionType())  // 群聊显示“发送者名称：会话内容”
                && session.getImId() != null
                && session.getImId() != 0L
                && !session.getImId().equals(UserSession.getImId(BaseApplication.getApplication()))) {
            String groupMemberDisplayName = GroupMemberHelper.getDisplayName(session.getSessionId(), session.getImId());
            if (!StringUtils.isNullOrEmpty(groupMemberDisplayName)) {
                // "[有人@我]" is 6 characters. substring(6) removes the first six, which assumes the
                // marker is at the start. For example "[有人@我]hi" from sender "Amy" becomes
                // "[有人@我]Amy : hi", so the marker stays first.
                if (!TextUtils.isEmpty(session.getContent()) && session.getContent().contains("[有人@我]"))
                    content = "[有人@我]" + groupMemberDisplayName + " : " + session.getContent().substring(6);
                else
                    content = groupMemberDisplayName + " : " + session.getContent();
            }
        } else {
            content = session.getContent();
        }
        //草稿
        String draft = ChatDraftStore.getDraft(context, session.getSessionId().longValue());
        long quote = ChatDraftStore.getDraftQuote(context, session.getSessionId().longValue());

        // A quote alone, with an empty draft text, still shows the draft tag.
        if (!TextUtils.isEmpty(draft) || quote != 0) {
            SpannableStringBuilder spannableString = new SpannableStringBuilder("[草稿]" + draft);
            ForegroundColorSpan colorSpan = new ForegroundColorSpan(Color.parseColor("#FF0475"));
            // "[草稿]" is 4 characters, so the span 0..4 colours only the tag.
            spannableString.setSpan(colorSpan, 0, 4, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
            holder.setSpannableText(R.id.content_tv, spannableString);
        } else {
            if (!TextUtils.isEmpty(session.getContent()) && session.getContent().contains("[有人@我]")) {
                // 有人@我
                SpannableStringBuilder spannableString = new SpannableStringBuilder(content);
                ForegroundColorSpan colorSpan = new ForegroundColorSpan(Color.parseColor("#FF0475"));
                // The content starts with the 6-character "[有人@我]" marker, whether or not it was
                // reordered above, so 0..6 colours the marker.
                spannableString.setSpan(colorSpan, 0, 6, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
                holder.setSpannableText(R.id.content_tv, spannableString);
            } else if ("SINGLE".equals(session.getSessionType()) && session.getMsgId() != 0 && session.getRemark1() == 1) {
                // 单聊时显示最后一条消息的发送状态和已读状态

                ChatMessage message = DaoFactory.getInstance().getChatMessageDao().findById(session.getMsgId());
                if (message == null || !(MessageTypeChecker.getInstance().isGroupType(session.getSessionType(), message.getMsgType()))) {
                    holder.setText2(R.id.content_tv, content);
                } else {
                    // Send states: 0 adds a sending icon, 1 adds a read or unread prefix, 2 adds a
                    // failure prefix. Any other value shows plain content.
                    switch (message.getSendState()) {
                        case 0:
                            holder.setCompoundDrawable(R.id.content_tv, context.getResources().getDrawable(R.drawable.icon_msg_sending), 1);
                            holder.setText2(R.id.content_tv, content);
                            break;
                        case 1:
                            if (message.getIsRead()) {
                                content = "[已读]" + content;
                                holder.setText2(R.id.content_tv, content);
                            } else {
                                content = "[未读]" + content;
                                SpannableStringBuilder spannableString = new SpannableStringBuilder(content);
                                ForegroundColorSpan colorSpan = new ForegroundColorSpan(Color.parseColor("#5A80F5"));
                                // "[未读]" is 4 characters.
                                spannableString.setSpan(colorSpan, 0, 4, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
                                holder.setSpannableText(R.id.content_tv, spannableString);
                            }
                            break;
                        case 2:
                            content = "[发送失败]" + content;
                            SpannableStringBuilder spannableString = new SpannableStringBuilder(content);
                            ForegroundColorSpan colorSpan = new ForegroundColorSpan(Color.parseColor("#FF356B"));
                            // "[发送失败]" is 6 characters.
                            spannableString.setSpan(colorSpan, 0, 6, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
                            holder.setSpannableText(R.id.content_tv, spannableString);
                            break;
                        default:
                            holder.setText2(R.id.content_tv, content);
                            break;
                    }
                }
            } else if ("TEMP_SESSION".equals(session.getSessionType())) {
                // The temp-session row aggregates every undeleted temp session that has content,
                // newest first. It previews the newest one and sums their unread counts.
                List<ChatSession> list = DaoFactory.getInstance().getChatSessionDao().queryBuilder().where(ChatSessionDao.Properties.IsDelete.eq(0), ChatSessionDao.Properties.IsTempSession.eq(1), ChatSessionDao.Properties.Content.isNotNull()).orderDesc(ChatSessionDao.Properties.LastMessageTime).list();
                StringBuilder sb = new StringBuilder();
                int unReadNum = 0;
                if (list.size() == 0) {
                    holder.setText2(R.id.content_tv, "");
                } else {
                    // The friend lookup result is used directly, so the newest temp session's id
                    // must exist in the friend table whenever remark1 is 0.
                    if (list.get(0).getRemark1() == 0) {
                        long friendId = list.get(0).getSessionId();
                        String appendName = DaoFactory.getInstance().getFriendDao().findById(friendId).getShowName();
                        sb.append(appendName).append(": ");
                    }
                    sb.append(list.get(0).getContent());
                    holder.setText2(R.id.content_tv, sb.toString());
                    for (ChatSession tempSession : list) {
                        unReadNum += tempSession.getUnReadNum();
                    }
                }
                // This replaces the badge set earlier with the total across all temp sessions,
                // using the same 99+ cap.
                holder.setViewVisibility(R.id.tvUnreadNum,
                        unReadNum != 0 && session.getLastMsgId() == 0 ? View.VISIBLE : View.GONE);
                holder.setText2(R.id.tvUnreadNum,
                        unReadNum > 99 ? "99+" : unReadNum + "");
            } else {

                holder.setText2(R.id.content_tv, content);
            }
        }
        // 设置是否显示“新消息”标记
        holder.setViewVisibility(R.id.tv_has_new,
                session.getLastMsgId() != 0 ? View.VISIBLE : View.GONE);

        // Temp sessions count as pinned by setTempTopTime and other sessions by setTopTime.
        if ((session.getIsTempSession() && session.getSetTempTopTime() != null)
                || (!session.getIsTempSession() && session.getSetTopTime() != null)) {
            // The first pinned row gets the top drawable. Every later pinned row gets a flat ARGB
            // colour.
            if (position == 0) {
                holder.itemView.setBackgroundResource(R.drawable.chat_item_top_bg);
            } else {
                holder.itemView.setBackgroundColor(Color.parseColor("#fff3f5f7"));
            }
        } else {
            // 使用系统可选中背景（水波纹效果）
            TypedValue typedValue = new TypedValue();
            Resources.Theme theme = context.getTheme();
            theme.resolveAttribute(android.R.attr.selectableItemBackground, typedValue, true);
            int[] attribute = new int[]{android.R.attr.selectableItemBackground};
            @SuppressLint("Recycle") TypedArray typedArray = context.getTheme().obtainStyledAttributes(typedValue.resourceId, attribute);
            Drawable drawable2 = typedArray.getDrawable(0);
            holder.itemView.setBackground(drawable2);
        }

        // 设置全局点击及长按点击
        holder.itemView.setOnLongClickListener(new HolderLongClickListener(this, holder));
        holder.setOnItemClickListener(new HolderClickListener(this, holder));
        holder.setText2(R.id.time_tv, TimeUtils.formatSmartTime(session.getLastMessageTime()));
    }

    //PC登录状态
    private class SessionViewHolder extends RecyclerView.ViewHolder {
        TextView titleView;

        SessionViewHolder(View itemView) {
            super(itemView);
            titleView = itemView.findViewById(R.id.tv_title);
        }
    }

}

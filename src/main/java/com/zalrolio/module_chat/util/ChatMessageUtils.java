/*
 * Helpers for chat screens. They wire scroll arrows to a horizontal scroll view, pick a sender's
 * display name, build a one-line preview of a message from its type, and load one message by id
 * from the greenDAO store.
 */
package com.zalrolio.module_chat.util;

import app.data.DaoFactory;
import app.util.DimenUtils;
import app.util.UserSession;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.alibaba.fastjson.JSON;
import com.zalrolio.common.bean.FileMsg;
import com.zalrolio.common.dao.bean.ChatMessage;
import com.zalrolio.common.dao.bean.ChatMessageDao;
import com.zalrolio.common.utils.helper.GroupMemberHelper;
import com.zalrolio.common.widget.MyHorizontalScrollView;

import org.greenrobot.greendao.query.QueryBuilder;

/**
 * 聊天消息操作类
 */
public class ChatMessageUtils {
    /**
     * Fixes the scroll view's width at 300dp, shows the right arrow first, and installs three
     * listeners to keep arrow visibility in step: state changes reported by the view, and forward
     * and back clicks that each scroll by 58dp. The parameters are taken right arrow first, while
     * the listeners take the left arrow first.
     */
    public static void bindScrollArrows(MyHorizontalScrollView scrollView, ImageView rightArrow, ImageView leftArrow) {
        ViewGroup.LayoutParams layoutParams = scrollView.getLayoutParams();
        layoutParams.width = DimenUtils.dp2px(300.0F);
        scrollView.setLayoutParams(layoutParams);
        rightArrow.setVisibility(View.VISIBLE);
        scrollView.setArrowStatusListener(new ArrowVisibilityListener(leftArrow, rightArrow));
        rightArrow.setOnClickListener(new ScrollForwardClickListener(scrollView, leftArrow, rightArrow));
        leftArrow.setOnClickListener(new ScrollBackClickListener(scrollView, leftArrow, rightArrow));
    }

    /**
     * 获取发送人的名称
     *
     * @param chatMessage 消息
     * @param context     上下文
     * @param sessionType 会话类型：（ SINGLE 单聊，GROUP 群聊）
     * @return &nbsp;消息发送人名称
     */
    public static String getSenderName(ChatMessage chatMessage, Context context, String sessionType) {
        String senderName;
        // Your own messages are matched by IM id and use the session's nickname, whatever the
        // session type.
        if (chatMessage.getImId().equals(UserSession.getImId(context))) {
            senderName = UserSession.getNickname(context);
        } else {
            // In a single chat the friend's display name is used, or an empty string when no
            // friend is attached to the message.
            if ("SINGLE".equals(sessionType)) {
                if (chatMessage.getFriend() != null) {
                    senderName = chatMessage.getFriend().getShowName();

                } else {
                    senderName = "";
                }
            } else if ("GROUP".equals(sessionType)) {
                // In a group chat the name is looked up by group id and the sender's IM id.
                senderName = GroupMemberHelper.getDisplayName(chatMessage.getGroupId(), chatMessage.getImId());
            } else {
                // An unrecognised session type gives an empty string.
                senderName = "";
            }
        }
        return senderName;
    }

    /**
     * 获取显示内容
     */
    public static String getPreviewText(ChatMessage chatMessage) {
        String content;
        // Types are grouped in pairs, 0/1, 2/3, 7/8 and so on, and both types in a pair get the
        // same preview. Any other value, such as 4 or 13, gives an empty string.
        switch (chatMessage.getMsgType()) {
            case 0:
            case 1:
                content = chatMessage.getContent();
                break;
            case 2:
            case 3:
                content = "[图片]";
                break;
            case 7:
            case 8:
                // File messages keep JSON in their content, and the parsed file name is appended
                // to the label. For example, a file named report.pdf gives "[文件]report.pdf".
                content = "[文件]" + JSON.parseObject(chatMessage.getContent(), FileMsg.class).getFileName();
                break;
            case 9:
            case 10:
                content = "[视频]";
                break;
            case 11:
            case 12:
                content = "[名片]";
                break;
            case 14:
            case 15:
                content = "[位置]";
                break;
            default:
                content = "";
        }
        return content;
    }

    /**
     * 获取指定聊天记录
     */
    public static ChatMessage findMessage(long msgId) {
        QueryBuilder<ChatMessage> messageDetailQueryBuilder = DaoFactory.getInstance().getChatMessageDao().queryBuilder();
        // Rows of type 6 are excluded. greenDAO's unique returns null when nothing matches and
        // throws when more than one row matches.
        messageDetailQueryBuilder.where(messageDetailQueryBuilder.and(ChatMessageDao.Properties.MsgId.eq(msgId),
                ChatMessageDao.Properties.MsgType.notEq(6)));
        return messageDetailQueryBuilder.unique();
    }
}

/*
 * Binds each chat message that carries a file to a row in the chat-file list. The checkbox state
 * is read from the activity's chatFileItems at the same position, so that list must stay
 * index-aligned with this adapter's messages. The message content is parsed as JSON into a
 * FileMsg, which drives the type icon, name, formatted size and preview tap. The last line names
 * the conversation and the time: a session title for group messages, or a friend's name for
 * one-to-one messages.
 */
package com.zalrolio.module_chat.fileselector;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.zalrolio.common.bean.FileMsg;
import com.zalrolio.common.dao.bean.ChatMessage;
import com.zalrolio.common.dao.bean.ChatSession;
import com.zalrolio.common.dao.bean.Friend;
import com.zalrolio.common.widget.adapter.BaseRecyclerAdapter;
import com.zalrolio.common.widget.adapter.CommonViewHolder;
import com.zalrolio.module_chat.R;
import com.zalrolio.module_chat.fileselector.util.FileTypeUtils;

import app.data.DaoFactory;
import app.util.TimeUtils;

import java.util.List;

class FileSelectorAdapter extends BaseRecyclerAdapter<ChatMessage> {
    final FileSelectorActivity activity;

    FileSelectorAdapter(FileSelectorActivity activity, Context context, int layoutId, List<ChatMessage> datas) {
        super(context, layoutId, datas);
        this.activity = activity;
    }

    @Override
    public void convert(CommonViewHolder holder, final ChatMessage chatMessage, final int position) {
        // Taps on the whole row go to ItemClickListener, bound to this row's position.
        holder.setOnClickListener2(R.id.rl_root, new ItemClickListener(this, position));
        holder.setImageResource2(R.id.checkbox, activity.chatFileItems.get(position).isCheck() ? R.drawable.btn_cb_sel : R.drawable.btn_cb_nor);
        try {
            // If the content fails to parse as FileMsg, the icon, title, size and preview listener
            // are reset to empty defaults. The source line below is still filled in.
            final FileMsg fileMsg = JSON.parseObject(chatMessage.getContent(), FileMsg.class);
            // Suffix checks are case-sensitive and test the long and short forms together. For
            // example, report.xlsx and report.xls both get the spreadsheet icon, while REPORT.PDF
            // falls through to the generic icon.
            if (fileMsg.getFileName().endsWith(".pdf")) {
                holder.setImageResource2(R.id.file_type, R.mipmap.chat_pdf_icon);
            } else if (fileMsg.getFileName().endsWith(".txt")) {
                holder.setImageResource2(R.id.file_type, R.mipmap.chat_t_icon);
            } else if (fileMsg.getFileName().endsWith(".xlsx") || fileMsg.getFileName().endsWith(".xls")) {
                holder.setImageResource2(R.id.file_type, R.mipmap.chat_x_icon);
            } else if (fileMsg.getFileName().endsWith(".docx") || fileMsg.getFileName().endsWith(".doc")) {
                holder.setImageResource2(R.id.file_type, R.mipmap.chat_w_icon);
            } else if (fileMsg.getFileName().endsWith(".pptx") || fileMsg.getFileName().endsWith(".ppt")) {
                holder.setImageResource2(R.id.file_type, R.mipmap.chat_p_icon);
            } else {
                holder.setImageResource2(R.id.file_type, R.mipmap.chat_u_icon);
            }
            holder.setText2(R.id.file_title, fileMsg.getFileName());
            holder.setText2(R.id.file_size, FileTypeUtils.formatFileSize(fileMsg.getFileSize()));
            holder.setOnClickListener2(R.id.preview_iv, new PreviewClickListener(this, fileMsg, chatMessage));
        } catch (Exception ignore) {
            holder.setImageResource2(R.id.file_type, R.mipmap.chat_u_icon);
            holder.setText2(R.id.file_title, "");
            holder.setText2(R.id.file_size, "");
            // Clearing the listener keeps a reused row from still previewing a previous message's
            // file.
            holder.setOnClickListener2(R.id.preview_iv, null);
        }
        String source;
        // isReceived chooses the prefix: received messages read "from" and sent ones read "to",
        // followed by the peer's name and a smart-formatted time.
        if (FileSelectorActivity.isReceived(activity, chatMessage)) {
            source = "来自";
        } else {
            source = "发给";
        }
        // A non-null, non-zero group id marks a group chat, and the session id then loads a
        // ChatSession. Otherwise the same id loads a Friend. If no record is found, from_people is
        // not set in this call.
        if (chatMessage.getGroupId() != null && chatMessage.getGroupId() != 0) {
            ChatSession chatSession = DaoFactory.getInstance().getChatSessionDao().load2(chatMessage.getSessionId());
            if (chatSession != null) {
                holder.setText2(R.id.from_people, source + chatSession.getTitle() + " " + TimeUtils.formatSmartTime(chatMessage.getTime()));
            }
        } else {
            Friend friend = DaoFactory.getInstance().getFriendDao().load2(chatMessage.getSessionId());
            if (friend != null) {
                holder.setText2(R.id.from_people, source + friend.getShowName() + " " + TimeUtils.formatSmartTime(chatMessage.getTime()));
            }
        }
    }
}

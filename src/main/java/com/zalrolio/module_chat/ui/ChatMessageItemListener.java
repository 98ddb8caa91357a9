/*
 * Routes the chat list's item events from the adapter back into ChatActivity, reading and changing
 * the activity's shared tblist, so each position must index the same message the adapter is
 * showing. View clicks go to the activity's handlers, the check action inserts an @ mention into
 * the input box, retry resends a message and removes the old row, and file clicks open a web view
 * or PreviewFileActivity. Loading dialogs shown here are closed by runnables posted one second
 * later on the activity's uiHandler.
 */
package com.zalrolio.module_chat.ui;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import app.data.DaoFactory;
import app.util.ToastUtils;
import app.util.WebViewLauncher;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.zalrolio.common.bean.FileMsg;
import com.zalrolio.common.dao.bean.ChatMessage;
import com.zalrolio.common.dao.bean.GroupMember;
import com.zalrolio.common.dao.bean.GroupMemberDao;
import com.zalrolio.common.utils.helper.FriendHelper;
import com.zalrolio.common.widget.dialog.LoadingDialog;
import com.zalrolio.module_chat.adapter.ChatMessageAdapter;
import com.zalrolio.module_chat.fileselector.util.FileTypeChecker;
import com.zalrolio.module_chat.ui.base.ChatBaseActivity;
import com.zalrolio.module_chat.ui.msg.PreviewFileActivity;
import com.zalrolio.module_chat.ui.msg.RedpacketDetailActivity;
import com.yuyh.library.imgsel.utils.d;

class ChatMessageItemListener implements ChatMessageAdapter.ChatItemListener {
    final ChatActivity activity;

    ChatMessageItemListener(ChatActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onViewClick(View view, int position) {
        try {
            d.b("testMsg", "view-----click:" + position);
            d.b("testMsg", "view-----id:" + activity.tblist.get(position).getId());
            // A row with no id ignores clicks. Any exception here is printed and swallowed.
            if (activity.tblist.get(position).getId() == null) {
                return;
            }
            // Rows of message type 16 or 17 go to handleSpecialViewClick; every other type goes to
            // handleViewClick.
            if (activity.tblist.get(position).getMsgType() == 16 || activity.tblist.get(position).getMsgType() == 17) {
                activity.handleSpecialViewClick(view, position);
            } else {
                activity.handleViewClick(view, position);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onLongClick(int position) {
        // The row's isRead flag picks the path: a read row's content is parsed as JSON for desc
        // and rpid, passed with groupId and imId to RedpacketDetailActivity; an unread row gets
        // showRedPacketDialog. rpid must be present, since getLong's result is unboxed into a
        // long.
        if (activity.tblist.get(position).getIsRead()) {
            JSONObject msgJSONObject = JSON.parseObject(activity.tblist.get(position).getContent());
            String desc = msgJSONObject.getString("desc");
            long id = msgJSONObject.getLong("rpid");
            Intent intent = new Intent(activity, RedpacketDetailActivity.class);
            intent.putExtra("groupId", activity.groupId);
            intent.putExtra("rp_id", id);
            intent.putExtra("desc", desc);
            intent.putExtra("imId", activity.tblist.get(position).getImId());
            activity.startActivity(intent);
        } else {
            activity.showRedPacketDialog(position);
        }
    }

    @Override
    public void onCheckClick(int position) {
        ChatMessage chatMessage = activity.tblist.get(position);
        // Applies only in a group chat (groupId non-zero) to a message with an imId; the member is
        // matched on both imId and groupId, and unique() expects at most one row.
        if (chatMessage.getImId() != null && activity.groupId != 0) {
            GroupMember groupMember = DaoFactory.getInstance().getGroupMemberDao().
                    queryBuilder().where(GroupMemberDao.Properties.Imid.eq(chatMessage.getImId()), GroupMemberDao.Properties.GroupId.eq(activity.groupId)).unique();
            // The new text starts from refertoStr, split at the cursor of mEditTextContent, so the
            // cursor index must lie within refertoStr's length.
            String text = activity.refertoStr.toString();
            if (groupMember != null) {
                activity.selectedImId = groupMember.getImid();
                // referToList keys the member's imid to an "@nickname " label, while the text put
                // in the box uses the show name.
                activity.referToList.put(activity.selectedImId, "@" + groupMember.getNickName() + " ");
                int index = activity.mEditTextContent.getSelectionStart();
                String start = text.substring(0, index);
                String end = text.substring(index, text.length());
                // A lone "@" after the cursor is dropped so the @ isn't doubled: refertoStr "hi@"
                // with the cursor at 2 gives start "hi", end "@" becomes "", and text "hi@Ann ".
                if ("@".equals(end)) {
                    end = "";
                }
                d.b("end" + end);
                text = start + "@" + groupMember.getShowName() + " " + end;
            }
            // Even when no member matches, the box is reset to refertoStr and the cursor moved to
            // its end.
            activity.mEditTextContent.setText(text);
            activity.mEditTextContent.setSelection(text.length());
        }
    }

    @Override
    public void onRetryClick(int position) {
        ChatMessage chatMessage = activity.tblist.get(position);
        // In a one-to-one chat (imId non-zero) with someone who is not an active friend, types 8,
        // 12 and 14 are refused with a toast before any dialog is shown.
        if (((ChatBaseActivity) activity).imId != 0 && !FriendHelper.isActiveFriend(((ChatBaseActivity) activity).imId)) {
            if (chatMessage.getMsgType() == 8
                    || chatMessage.getMsgType() == 12
                    || chatMessage.getMsgType() == 14) {
                ToastUtils.showPlainToast("成为好友才可以进行音视频通话及更多互动");
                return;
            }
        }
        LoadingDialog loadingDialog = new LoadingDialog(activity);
        loadingDialog.setLoadingText("正在重发...");
        loadingDialog.show();
        String fileLocalUrl;
        // A local image path wins; otherwise the voice path is the file handed to the resend.
        if (!TextUtils.isEmpty(chatMessage.getImageLocal())) {
            fileLocalUrl = chatMessage.getImageLocal();
        } else {
            fileLocalUrl = chatMessage.getVoicePath();
        }

        // The next row is captured before the list changes, because removing chatMessage shifts
        // every later index and position+1 would then point elsewhere.
        ChatMessage nextMessage = null;
        if (activity.tblist.size() > (position+1)) {
            nextMessage = activity.tblist.get(position+1);
        }

        // The boolean from resendMessageContent decides the cleanup; in both branches the loading
        // dialog is closed by a runnable posted 1000 ms later.
        boolean isSenderSuccess = activity.resendMessageContent(chatMessage.getMsgType(), chatMessage.getContent(), fileLocalUrl, chatMessage.getVoiceTime(), chatMessage.getQuoteId());
        if (isSenderSuccess) {
            activity.tblist.remove(chatMessage);
            DaoFactory.getInstance().getChatMessageDao().deleteMessage(chatMessage);
            // 移除下一条类型为6的消息
            if (nextMessage != null && nextMessage.getMsgType() == 6) {
                activity.tblist.remove(nextMessage);
                DaoFactory.getInstance().getChatMessageDao().deleteMessage(nextMessage);
            }
            activity.uiHandler.sendEmptyMessageDelayed(4368, 1000);
            activity.uiHandler.postDelayed(new ResendDismissRunnable(this, loadingDialog), 1000);
        } else {
            // On failure the activity handles the message first; a following type-6 row is removed
            // only if its content doesn't contain 撤回, and 4368 is sent only when a next row
            // exists.
            activity.handleResendFailure(chatMessage);

            if (nextMessage != null) {
                if (nextMessage.getMsgType() == 6 && !nextMessage.getContent().contains("撤回")) {
                    activity.tblist.remove(nextMessage);
                    DaoFactory.getInstance().getChatMessageDao().deleteMessage(nextMessage);
                }

                activity.uiHandler.sendEmptyMessageDelayed(4368, 1000);
            }
            activity.uiHandler.postDelayed(new ResendFailureDismissRunnable(this, loadingDialog), 1000);
        }
    }

    @Override
    public void onAvatarClick(int position) {
        // Avatar taps are passed straight to activity.startAvCall with the position.
        activity.startAvCall(position);
    }

    @Override
    public void onReplyClick(int position) {
        // Flips the row's check flag and redraws the whole list.
        activity.tblist.get(position).setCheck(!activity.tblist.get(position).isCheck());
        activity.chatAdapter.notifyDataSetChanged();
    }

    @Override
    public void onMessageClick(int position) {
        // Only sets isToPhoto on the activity.
        activity.isToPhoto = true;
    }

    @Override
    public void onFileClick(ChatMessage chatMessage, FileMsg fileMsg) {
        d.b("fileMsg" + fileMsg.getFileUrl() + chatMessage.getImageLocal());

        // A URL with no "/" is ignored; otherwise pendingInput takes the part after the last
        // slash, e.g. "a/b/doc.pdf" gives "doc.pdf", used as the preview's fileName.
        if (fileMsg.getFileUrl().lastIndexOf("/") == -1) return;

        activity.pendingInput = fileMsg.getFileUrl().substring(fileMsg.getFileUrl().lastIndexOf("/") + 1);

        // An existing local copy opens in a web view when FileTypeChecker says the name isn't
        // previewable, or in PreviewFileActivity with isUnOpen true; with no usable local copy
        // PreviewFileActivity opens without that extra.
        if (!TextUtils.isEmpty(chatMessage.getImageLocal()) && activity.fileExists(chatMessage.getImageLocal())) {
            if (!FileTypeChecker.isPreviewable(fileMsg.getFileName())) {
                WebViewLauncher.openWebView(activity, chatMessage.getImageLocal(), fileMsg.getFileName());
            } else {
                Intent intent = new Intent(activity, PreviewFileActivity.class);
                intent.putExtra("chatMessageId", chatMessage.getId());
                intent.putExtra("fileUrl", fileMsg.getFileUrl());
                intent.putExtra("fileName", activity.pendingInput);
                intent.putExtra("isUnOpen", true);
                activity.startActivity(intent);
            }
        } else {
            Intent intent = new Intent(activity, PreviewFileActivity.class);
            intent.putExtra("chatMessageId", chatMessage.getId());
            intent.putExtra("fileUrl", fileMsg.getFileUrl());
            intent.putExtra("fileName", activity.pendingInput);
            activity.startActivity(intent);
        }
    }

    @Override
    public void onViewLongClick(View view, int position) {
    }
}

/*
 * Sends a local file on the chat screen. The file is described as a FileMsg serialized to JSON
 * with Gson. Unless checkSendBlocked vetoes it, the message is sent through WsConnManager,
 * appended to tblist, and the UI handler is signalled with 0x1110.
 */
package com.zalrolio.module_chat.ui;

import com.zalrolio.common.bean.FileMsg;
import com.zalrolio.common.dao.bean.ChatMessage;
import com.zalrolio.common.imsdk.WsConnManager;
import com.google.gson.Gson;

import java.io.File;

class SendFileTask implements Runnable {
    final ChatActivity activity;
    final String path;

    SendFileTask(ChatActivity activity, String path) {
        this.activity = activity;
        this.path = path;
    }

    @Override
    public void run() {
        File file=new File(path);
        Gson gson = new Gson();
        FileMsg fileMsg = new FileMsg();
        fileMsg.setFileName(file.getName());
        // File.length() returns 0 for a missing file, so a bad path raises no error at this point.
        fileMsg.setFileSize(file.length());
        // The URL is just the local path, which is also passed as both text arguments of
        // checkSendBlocked.
        fileMsg.setFileUrl(path);
        ChatMessage quoteMsg = activity.quoteMessage;
        long reply_msgIm_id = 0L;
        if (quoteMsg != null){
            reply_msgIm_id = quoteMsg.getMsgId();
        }
        if (!activity.checkSendBlocked(8, path, path, 0.0F, reply_msgIm_id)) {
            // Group sessions target groupId and all others target imId. The reply id goes only to
            // checkSendBlocked.
            ChatMessage message = WsConnManager.instance.getChatMessageManager().sendFileMessage(activity.sessionType, activity.getIntent().getStringExtra("title"), "GROUP".equals(activity.sessionType) ? activity.groupId:activity.imId, path, gson.toJson(fileMsg));
            activity.tblist.add(message);
            activity.uiHandler.sendEmptyMessage(0x1110);
        }
    }
}

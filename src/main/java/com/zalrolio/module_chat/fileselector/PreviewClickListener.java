/*
 * Opens a chat file for preview from the selector's preview icon. Without a usable local copy (an
 * empty path or a missing file), it starts PreviewFileActivity with the message id, the remote URL
 * and a name taken from the URL's last segment. With a local copy, non-documents open in a web
 * view on the local path, while documents go to PreviewFileActivity with isUnOpen set.
 */
package com.zalrolio.module_chat.fileselector;

import app.util.WebViewLauncher;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.zalrolio.common.bean.FileMsg;
import com.zalrolio.common.dao.bean.ChatMessage;
import com.zalrolio.module_chat.fileselector.util.FileTypeUtils;
import com.zalrolio.module_chat.ui.msg.PreviewFileActivity;

import java.io.File;

class PreviewClickListener implements View.OnClickListener {
    final FileSelectorAdapter adapter;
    final FileMsg fileMsg;
    final ChatMessage message;

    PreviewClickListener(FileSelectorAdapter holder, FileMsg fileMsg, ChatMessage message) {
        this.adapter = holder;
        this.fileMsg = fileMsg;
        this.message = message;
    }

    @Override
    public void onClick(View v) {
        //判断文件的类型，弹出相对应的打开方式
        if (fileMsg.getFileUrl().lastIndexOf("/") == -1) {
            return;
        }
        // For example, a URL ending in /files/abc.pdf gives abc.pdf. This name can differ from
        // fileMsg's file name, which is the one used for the document check and the web view
        // title.
        String fileName = fileMsg.getFileUrl().substring(fileMsg.getFileUrl().lastIndexOf("/") + 1);
        if (TextUtils.isEmpty(message.getImageLocal()) || !new File(message.getImageLocal()).exists()) {
            Intent intent = new Intent(adapter.activity, PreviewFileActivity.class);
            intent.putExtra("chatMessageId", message.getId());
            intent.putExtra("fileUrl", fileMsg.getFileUrl());
            intent.putExtra("fileName", fileName);
            adapter.activity.startActivity(intent);
        } else {
            if (!FileTypeUtils.isDocument(fileMsg.getFileName())) {
                WebViewLauncher.openWebView(adapter.activity, message.getImageLocal(), fileMsg.getFileName());
            } else {
                Intent intent = new Intent(adapter.activity, PreviewFileActivity.class);
                intent.putExtra("chatMessageId", message.getId());
                intent.putExtra("fileUrl", fileMsg.getFileUrl());
                intent.putExtra("fileName", fileName);
                intent.putExtra("isUnOpen", true);
                adapter.activity.startActivity(intent);
            }
        }
    }
}

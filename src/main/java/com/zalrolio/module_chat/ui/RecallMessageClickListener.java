/*
 * Sends a withdraw request for one message through WsConnManager after checking the network, and
 * shows a loading dialog that DialogDismissRunnable closes one second later while the confirm
 * dialog closes at once. The request targets groupId when sessionType is "GROUP" and the peer's
 * imId otherwise.
 */
package com.zalrolio.module_chat.ui;

import android.view.View;

import app.util.NetworkUtils;
import app.util.ToastUtils;

import com.zalrolio.common.dao.bean.ChatMessage;
import com.zalrolio.common.imsdk.WsConnManager;
import com.zalrolio.common.widget.dialog.AppDialog;
import com.zalrolio.common.widget.dialog.LoadingDialog;
import com.zalrolio.module_chat.ui.base.ChatBaseActivity;
import com.yuyh.library.imgsel.utils.d;

class RecallMessageClickListener implements View.OnClickListener{
    final ChatActivity activity;
    final ChatMessage message;
    final AppDialog dialog;

    RecallMessageClickListener(ChatActivity activity, ChatMessage message, AppDialog dialog) {
        this.activity = activity;
        this.message = message;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v){
        // With no network it returns before any loading dialog or request, and the confirm dialog
        // stays open.
        if (!NetworkUtils.isNetworkConnected(activity)) {
            ToastUtils.showPlainToast(activity, "网络异常，请稍后在试！");
            return;
        }

        LoadingDialog loadingDialog = new LoadingDialog(activity);
        loadingDialog.setLoadingText("正在撤回...");
        loadingDialog.show();

        d.b("chatMessage" + message.toString());
        // The message's own timestamp is sent, not the current clock.
        long currentTime = message.getTime();
        if ("GROUP".equals(activity.sessionType)) {
            WsConnManager.instance.withdrawMessage(activity.sessionType, message.getMsgId(), activity.groupId, currentTime);
        } else {
            WsConnManager.instance.withdrawMessage(activity.sessionType, message.getMsgId(), ((ChatBaseActivity) activity).imId, currentTime);
        }
        // The loading dialog closes on a fixed one-second delay rather than on any reply.
        activity.uiHandler.postDelayed(new DialogDismissRunnable(this, loadingDialog), 1000);
        dialog.dismiss();
    }
}

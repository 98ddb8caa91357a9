/*
 * Handles the server reply to opening a red packet from its dialog. A 200 reply with a body marks
 * the row read and persists the message. A successful grab then sends a receive notice through
 * WsConnManager and opens the detail screen. A failed grab swaps the dialog to the open-failed
 * image and text. A 400 error shows an expired toast, onFailed re-enables the image view, and the
 * loading dialog closes in onFinish.
 */
package com.zalrolio.module_chat.ui;

import app.data.DaoFactory;
import app.net.callback.JsonCallback;
import app.util.TimeUtils;
import app.util.ToastUtils;

import android.content.Intent;
import android.widget.ImageView;
import android.widget.TextView;

import com.zalrolio.common.bean.RedPacketInfo;
import com.zalrolio.common.dao.bean.ChatMessage;
import com.zalrolio.common.imsdk.WsConnManager;
import com.zalrolio.common.utils.helper.ChatHelper;
import com.zalrolio.common.widget.dialog.AppDialog;
import com.zalrolio.common.widget.dialog.LoadingDialog;
import com.zalrolio.module_chat.R;
import com.zalrolio.module_chat.ui.msg.RedpacketDetailActivity;

class RedPacketOpenCallback extends JsonCallback<RedPacketInfo> {
    final ChatActivity activity;
    /**
     * Row of tblist to mark read. It must still be in range when the reply arrives, or get throws.
     */
    final int position;
    final ChatMessage message;
    final AppDialog dialog;
    final long time;
    final ImageView imageView;
    final TextView textView;
    final LoadingDialog loadingDialog;

    RedPacketOpenCallback(ChatActivity activity, int position, ChatMessage message, AppDialog dialog, long time, ImageView imageView, TextView textView, LoadingDialog loadingDialog) {
        this.activity = activity;
        this.position = position;
        this.message = message;
        this.dialog = dialog;
        this.time = time;
        this.imageView = imageView;
        this.textView = textView;
        this.loadingDialog = loadingDialog;
    }

    @Override
    public void onError(Object tag, com.tamic.novate.Throwable e) {
        super.onError(tag, e);
        // 400 is the only error code with its own message, the expired-packet toast; every other
        // code is left to super.onError.
        if(e.getCode()==400){
            ToastUtils.showPlainToast("红包已过期");
        }
    }

    @Override
    public void onResult(boolean isCache, int code, String response, Object tag, RedPacketInfo bean) {
        // A non-200 code or a null body leaves the row, the dialog and both views unchanged.
        if (code == 200) {
            if (bean != null) {
                com.yuyh.library.imgsel.utils.d.b("response" + ((RedPacketInfo.FlowsBean) bean.getFlows().get(0)).getAmount());
                // The read flag is set on the tblist entry, but update2 writes message. The flag
                // is stored only if both refer to the same object.
                activity.tblist.get(position).setIsRead(true);
                activity.chatAdapter.notifyDataSetChanged();
                DaoFactory.getInstance().getChatMessageDao().update2(message);
                if (bean.isSuccess()) {
                    // The receive notice is built from the current time, the group id, the
                    // caller's amount as a string, the packet id and the activity context.
                    String content = ChatHelper.buildRedPacketReceiveJson(TimeUtils.currentTimeMillis(), activity.groupId, String.valueOf(bean.getYour_amount()), bean.getRpid(), activity.mContext);
                    WsConnManager.instance.sendMessage(content);
                    dialog.dismissDialog();
                    Intent intent = new Intent(activity, RedpacketDetailActivity.class);
                    intent.putExtra("red_packet", bean);
                    intent.putExtra("groupId", activity.groupId);
                    intent.putExtra("desc", message.getContent());
                    // rp_id carries the time handed to the constructor, not a field of the reply.
                    intent.putExtra("rp_id", time);
                    intent.putExtra("imId", message.getImId());
                    activity.startActivity(intent);
                } else {
                    imageView.setImageResource(R.mipmap.chat_dialog_open_faile);
                    textView.setText("手慢了，红包已派完");
                }
            }
        }
    }
    @Override
    public void onFailed(Object tag, Exception exception) {
        imageView.setEnabled(true);
    }

    @Override
    public void onFinish() {
        loadingDialog.dismiss();
    }
}

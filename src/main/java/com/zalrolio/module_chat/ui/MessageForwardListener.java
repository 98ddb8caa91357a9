/*
 * Forwards the list message at a fixed position. It maps the message's numeric type to a ChatType
 * string, then opens TransmitMsgActivity with the content, type, extra and voice time, and finally
 * closes the popup.
 */
package com.zalrolio.module_chat.ui;

import android.view.View;

import com.zalrolio.common.dao.bean.ChatType;
import com.zalrolio.module_chat.ui.msg.TransmitMsgActivity;

class MessageForwardListener implements View.OnClickListener {
    final ChatActivity activity;
    /**
     * Index into tblist fixed at construction; the list can shrink afterwards, hence the size
     * check below.
     */
    final int position;

    MessageForwardListener(ChatActivity activity, int position) {
        this.activity = activity;
        this.position = position;
    }
    @Override
    public void onClick(View view) {
        int count = activity.tblist.size();

        // An out-of-range position does nothing and leaves the popup open.
        if(count > position) {
            String type = "";
            String extra = "";
            // Types map in pairs: 0–1 text, 2–3 image, 7–8 file, 9–10 video, 11–12 business card,
            // 14–15 location. Types 4–6, 13 and any other value reach default and get an empty
            // type.
            switch(activity.tblist.get(position).getMsgType()) {
                case 0:
                case 1:
                    type = ChatType.TEXT.type;
                    extra = "";
                    break;
                case 2:
                case 3:
                    type = ChatType.IMAGE.type;
                    extra = "";
                    break;
                case 4:
                case 5:
                case 6:
                default:
                    type = "";
                    extra = "";
                    break;
                case 7:
                case 8:
                    type = ChatType.FILE.type;
                    extra = "";
                    break;
                case 9:
                case 10:
                    type = ChatType.VIDEO.type;
                    extra = "";
                    break;
                case 11:
                case 12:
                    type = ChatType.BUSINESS_CARD.type;
                    // Only business cards carry an extra, which is a copy of the message content.
                    extra = activity.tblist.get(this.position).getContent();
                    break;
                case 14:
                case 15:
                    // As the last group in the switch, it needs no break to leave.
                    type = ChatType.LOCATION.type;
                    extra = "";
            }

            TransmitMsgActivity.startAction(activity, activity.tblist.get(position).getContent(), type, extra, false, activity.tblist.get(position).getVoiceTime(), false);
            activity.mCustomPopWindow.dismiss();
        }
    }
}

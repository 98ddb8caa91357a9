/*
 * Click handler for one row of the starred-message list that forwards the message through
 * TransmitMsgActivity. It maps the stored numeric message type to a ChatType string, then
 * dismisses the activity's popup and clears its isSending flag.
 */
package com.zalrolio.module_chat.ui;

import android.view.View;

import com.zalrolio.common.dao.bean.ChatType;
import com.zalrolio.module_chat.ui.base.ChatBaseActivity;
import com.zalrolio.module_chat.ui.msg.TransmitMsgActivity;

// 转发收藏列表中的消息
class StarForwardClickListener implements View.OnClickListener {
    final StarListActivity activity;
    final int position;
    StarForwardClickListener(StarListActivity activity, int position) {
        this.activity = activity;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        // A stale position beyond the current list size makes the click a no-op, so get(position)
        // below cannot go out of range.
        if (activity.tblist.size() <= position) {
            return;
        }

        int msgInt = activity.tblist.get(position).getMsgType();
        String typeStr = "";
        String typeContent = "";
        // Paired codes share one ChatType, e.g. 2 or 3 both become IMAGE; unmatched codes leave
        // typeStr and typeContent empty.
        switch (msgInt) {
            case 0:
            case 1: {
                typeStr = ChatType.TEXT.type;
            }
            break;
            case 2:
            case 3: {
                typeStr = ChatType.IMAGE.type;
            }
            break;
            case 9:
            case 10: {
                typeStr = ChatType.VIDEO.type;
            }
            break;
            case 11:
            case 12: {
                typeStr = ChatType.BUSINESS_CARD.type;
                // Only business cards pass their content a second time as typeContent; every other
                // type passes an empty typeContent.
                typeContent = activity.tblist.get(position).getContent();
            }
            break;
            case 14:
            case 15: {
                typeStr = ChatType.LOCATION.type;
            }
            break;
        }

        ChatBaseActivity baseActivity = activity;
        // Content and voice time come from the same list entry, so forwarding a video or location
        // reuses its stored content string.
        TransmitMsgActivity.startAction(baseActivity,
                baseActivity.tblist.get(position).getContent(),
                typeStr, typeContent, false,
                activity.tblist.get(position).getVoiceTime(),
                false);
        activity.popupWindow.dismiss();
        activity.isSending = false;
    }
}

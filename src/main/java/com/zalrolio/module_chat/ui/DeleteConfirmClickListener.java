/*
 * Deletes one message at a fixed position from storage and from the activity's list, keeping the
 * chat session in step when that message was the last row: the session is deleted if it was the
 * only row, or its preview is reset from the row before it. It then posts a star-list refresh,
 * redraws the adapter and closes both the popup and the dialog.
 */
package com.zalrolio.module_chat.ui;

import android.view.View;

import app.data.DaoFactory;
import app.util.EventBusUtils;

import com.zalrolio.common.bean.Event;
import com.zalrolio.common.dao.bean.ChatSession;
import com.zalrolio.common.widget.dialog.AppDialog;

class DeleteConfirmClickListener implements View.OnClickListener{
    final ChatActivity activity;
    final int position;
    final AppDialog dialog;

    DeleteConfirmClickListener(ChatActivity activity, int position, AppDialog dialog) {
        this.activity = activity;
        this.position = position;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v){
        // The DAO delete comes before tblist.remove, because the session logic below still reads
        // this message and its neighbour by position.
        DaoFactory.getInstance().getChatMessageDao().deleteMessage(activity.tblist.get(position));
        // Only deleting the last row changes the session; deleting an earlier message leaves the
        // session text as it was.
        if ((activity.tblist.size() - 1) == position) {
            if (activity.tblist.size() == 1) {
                DaoFactory.getInstance().getChatSessionDao().deleteByKey2(activity.tblist.get(position).getSessionId());
                EventBusUtils.postEvent(new Event("EVENT_REFRESH_SESSION_MESSAGE"));
            } else {
                ChatSession session = DaoFactory.getInstance().getChatSessionDao().load2(activity.tblist.get(position).getSessionId());
                // The preview is taken from the previous row: at position 5 of a 6-row list row 4
                // is read, and a type-9 row gives [视频] while an unlisted type gives its content.
                // activity.lastInput is overwritten along the way.
                switch (activity.tblist.get(position - 1).getMsgType()) {
                    case 2:
                    case 3:
                        activity.lastInput = "[图片]";
                        break;
                    case 4:
                    case 5:
                        activity.lastInput = "[语音]";
                        break;
                    case 7:
                    case 8:
                        activity.lastInput = "[文件]";
                        break;
                    case 9:
                    case 10:
                        activity.lastInput = "[视频]";
                        break;
                    case 11:
                    case 12:
                        activity.lastInput = "[名片]";
                        break;
                    case 14:
                    case 15:
                        activity.lastInput = "[位置]";
                        break;
                    default:
                        activity.lastInput = activity.tblist.get(position - 1).getContent();
                        break;
                }
                if (session != null) {
                    session.setContent(activity.lastInput);
                    DaoFactory.getInstance().getChatSessionDao().update(session);
                    EventBusUtils.postEvent(new Event("EVENT_REFRESH_SESSION_MESSAGE"));
                }
            }
        }
        EventBusUtils.postEvent(new Event("EVENT_REFRESH_STAR_LIST"));
        // remove(int) removes by index, so position must still be valid here; the size isn't
        // checked again.
        activity.tblist.remove(position);
        activity.chatAdapter.notifyDataSetChanged();

        activity.mCustomPopWindow.dismiss();
        dialog.dismiss();
    }
}

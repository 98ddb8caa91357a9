/*
 * Opens the screen that matches a tapped chat message, choosing it by msgType in pairs. Types 0
 * and 1 open QuoteMsgActivity with the content. Types 2 and 3 preview images, 7 and 8 go to
 * chatListener as a parsed FileMsg, 9 and 10 open the video screen, 11 and 12 open contact detail,
 * and 14 and 15 open the map. Any other type, or a null message, does nothing. Each branch reads
 * the message's content, which for files, cards and locations must be JSON in the matching shape.
 */
package com.zalrolio.module_chat.adapter;

import android.content.Intent;
import android.util.Log;
import android.view.View;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.zalrolio.common.bean.FileMsg;
import com.zalrolio.common.bean.UserCard;
import com.zalrolio.common.dao.bean.ChatMessage;
import com.zalrolio.common.utils.helper.GroupMemberHelper;
import com.zalrolio.module_chat.util.FileUtils;
import com.zalrolio.module_chat.ui.msg.MapDetailActivity;
import com.zalrolio.module_chat.ui.msg.PrepareActivity;
import com.zalrolio.module_chat.ui.msg.QuoteMsgActivity;
import app.util.Navigator;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

class MessageClickListener implements View.OnClickListener {
    final ChatMessageAdapter adapter;
    final ChatMessage message;

    MessageClickListener(ChatMessageAdapter adapter, ChatMessage message) {
        this.adapter = adapter;
        this.message = message;
    }

    @Override
    public void onClick(View v) {
        if (message == null) {
            return;
        }
        switch (message.getMsgType()) {
            case 0:
            case 1:
                QuoteMsgActivity.actionStart(adapter.context, message.getContent());
                break;
            case 2:
            case 3:
                // Adapter playback is stopped before the image preview opens; the video branch
                // below does the same.
                adapter.stopAllPlaying();
                GroupMemberHelper.previewImages(adapter.context, message);
                break;
            case 7:        //如果是文件
            case 8:
                FileMsg fileMsg = JSON.parseObject(message.getContent(), FileMsg.class);
                adapter.chatListener.onFileClick(message, fileMsg);
                break;
            case 9:
            case 10:
                adapter.stopAllPlaying();
                // A null local path becomes "" so the File constructor never receives null, which
                // would throw.
                String imgLocal = message.getImageLocal() == null ? "" : message.getImageLocal();
                File file = new File(imgLocal);
                // The empty check comes first, so an empty path never reaches the file check. For
                // example, a null local path gives "", isExited is false, and the player gets the
                // message content instead.
                boolean isExited = !imgLocal.equals("") && FileUtils.exists(file);
                Intent intent = new Intent(adapter.context, PrepareActivity.class);
                if (isExited) {
                    intent.putExtra("VIDEO_PATH", imgLocal);
                } else {
                    intent.putExtra("VIDEO_PATH", message.getContent());
                }
                adapter.context.startActivity(intent);
                break;
            case 11:
            case 12:
                Log.d("test998","quoteMsg.getContent()-----"+message.getContent());
                // The content is parsed as a UserCard; its user id, the fixed addType "card" and
                // this message's id are the route parameters for contact detail.
                UserCard userCard = JSON.parseObject(message.getContent(), UserCard.class);
                long imId=userCard.getUserId();
                Map<String,Object> params = new HashMap<>();
                params.put("userId", imId);
                params.put("addType", "card");
                params.put("msgId", message.getId());
                Navigator.navigateWithParams("/contact/ContactDetail",params);
                break;
            case 14:
            case 15:
                // Address, full address and coordinates come from the content JSON; the raw
                // content and message id are also passed, so the map screen gets both the parsed
                // fields and the original text.
                JSONObject jsonObject = JSON.parseObject(message.getContent());

                String address = jsonObject.getString("address");
                String full_address = jsonObject.getString("full_address");
                Double latitude = jsonObject.getDouble("latitude");
                Double longitude = jsonObject.getDouble("longitude");

                Intent chatIntent = new Intent(adapter.context, MapDetailActivity.class);
                    chatIntent.putExtra("latitude", latitude);
                chatIntent.putExtra("longitude", longitude);
                chatIntent.putExtra("address", address);
                chatIntent.putExtra("chatId", message.getId());
                chatIntent.putExtra("content", message.getContent());
                chatIntent.putExtra("fullAddress", full_address);
                adapter.context.startActivity(chatIntent);
                break;
            default:
                break;
        }
    }
}

/*
 * Finishes an image send after the compressed file is uploaded, reading the message, target id,
 * msgId and MessageManager from the ImageCompressListener that created it. Messages of type 14 or
 * 15 keep their JSON content, gain the upload result under "screenshots" and are sent as LOCATION.
 * All other messages send the upload result itself as IMAGE content. Failure gives the matching
 * stored row send state 2 and posts it.
 */
package com.zalrolio.common.imsdk;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.zalrolio.common.bean.Event;
import com.zalrolio.common.dao.bean.ChatMessage;
import com.zalrolio.common.dao.bean.ChatMessageDao;
import com.zalrolio.common.dao.bean.ChatType;
import com.zalrolio.common.service.FileUploader;

import app.data.DaoFactory;
import app.util.EventBusUtils;

import java.io.File;
import java.util.List;

class ImageUploadCallback implements FileUploader.UploadCallback {
    final ImageCompressListener listener;
    final File file;

    ImageUploadCallback(ImageCompressListener imageCompressListener, File file) {
        this.listener = imageCompressListener;
        this.file = file;
    }

    @Override
    public void onSuccess(String str) {
        if (this.listener.message.getMsgType() == 14 || this.listener.message.getMsgType() == 15) {
            // The cast expects the stored content to be a JSON object.
            JSONObject parseObject = (JSONObject) JSON.parse(this.listener.message.getContent());
            parseObject.put("screenshots", str);
            this.listener.owner.saveAndSendMessage(this.listener.targetId, this.listener.msgId, this.listener.message, ChatType.LOCATION.type, parseObject.toJSONString(), 0.0f, this.file.length(), this.file.getName());
            // Returning here keeps the message from being sent a second time as an image.
            return;
        }
        this.listener.owner.saveAndSendMessage(this.listener.targetId, this.listener.msgId, this.listener.message, ChatType.IMAGE.type, str, 0.0f, this.file.length(), this.file.getName());
    }

    @Override
    public void onFailure() {
        long time = this.listener.message.getTime();
        List<ChatMessage> list = DaoFactory.getInstance().getChatMessageDao().queryBuilder2().where(ChatMessageDao.Properties.Time.eq(time)).list();
        if (list != null && !list.isEmpty()) {
            ChatMessage chatMessage = list.get(0);
            chatMessage.setSendState(2);
            DaoFactory.getInstance().getChatMessageDao().update2(chatMessage);
            EventBusUtils.postEvent(new Event("EVENT_CHANGE_CHAT_MESSAGE", chatMessage));
        }
    }
}

/*
 * Model calls to send a red packet into a group, page through a group's red packets, and fetch one
 * packet's details. Each call replies through a JsonCallback.
 */
package com.zalrolio.module_chat.ui.msg.group.contract;

import app.net.callback.JsonCallback;

import com.zalrolio.common.base.mvp.BaseModel;

public interface GroupRedPacketDataSource extends BaseModel{
     void sendGroupRedPacket(long groupId, String password, long num, JsonCallback jsonCallback);

     void queryRedPacketPage(long groupId, int page, JsonCallback jsonCallback);

     void queryRedPacketDetail(long redPacketId, JsonCallback jsonCallback);

}

/*
 * Model calls for red packets: create one from its type, group, amount, count and text; read a
 * user's wallet in a group; and read one packet by id.
 */
package com.zalrolio.module_chat.ui.msg.group.contract;

import app.net.callback.JsonCallback;

import com.zalrolio.common.base.mvp.BaseModel;

public interface RedPacketDataSource extends BaseModel {

    void sendRedPacket(int rpType, long groupId, double amount, int size, String desc,
                       JsonCallback entityCallback);

    void queryWallet(long userId, long groupId, JsonCallback entityCallback);

    void queryRedPacket(long rpId, JsonCallback entityCallback);
}

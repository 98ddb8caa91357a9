/*
 * Model call that sets one member's role in a group, answered through a JsonCallback.
 */
package com.zalrolio.module_chat.ui.msg.group.contract;

import app.net.callback.JsonCallback;

import com.zalrolio.common.base.mvp.BaseModel;

public interface GroupRoleDataSource extends BaseModel {
    void setGroupRole(long userId, long groupId, String role, JsonCallback jsonCallback);
}

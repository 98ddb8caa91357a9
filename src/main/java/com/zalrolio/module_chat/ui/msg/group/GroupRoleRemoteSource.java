/*
 * Sends a role change for one group member as a JSON POST to groups/{groupId}/roles.
 */
package com.zalrolio.module_chat.ui.msg.group;

import app.net.HttpClient;
import app.net.callback.JsonCallback;

import com.alibaba.fastjson.JSONObject;
import com.zalrolio.module_chat.ui.msg.group.contract.GroupRoleDataSource;

import java.util.ArrayList;
import java.util.List;

public class GroupRoleRemoteSource implements GroupRoleDataSource {

    @Override
    public void setGroupRole(long userId, long groupId, String role, JsonCallback entityCallback) {
        // The body always holds a list of ids, even for one user. For example, userId 7 and role
        // "admin" produce im_ids [7] and role "admin".
        List list = new ArrayList<>();
        list.add(userId);
        JSONObject req=new JSONObject();
        req.put("im_ids",list);
        req.put("role",role);
        HttpClient httpClient = HttpClient.getInstance();
        httpClient.postJson(String.format("groups/%s/roles",groupId),
                req.toString(), entityCallback);
    }


}

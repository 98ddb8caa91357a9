/*
 * Builds the group requests used by GroupPresenterImpl: creating a group, adding and removing
 * members, updating group fields, and assigning owner or admin roles. Each method serializes a
 * fastjson body, formats the group id into the path, and passes the caller's callback to the
 * shared HttpClient. Nothing is kept between calls.
 */
package com.zalrolio.module_contact.ui.contact.manage;

import android.util.Log;

import app.net.HttpClient;
import app.net.callback.JsonCallback;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.zalrolio.common.bean.ReqUpdateGroup;
import com.zalrolio.module_contact.ui.contact.contract.GroupApi;

import java.util.ArrayList;
import java.util.List;

public class GroupApiImpl implements GroupApi {
    @Override
    public void addGroupMembersByAccount( String name,List<Long> usersIds,JsonCallback callback) {
        JSONObject jsonObject=new JSONObject();
        jsonObject.put("im_ids",usersIds);
        jsonObject.put("name",name);
        jsonObject.put("group_type","chat");
        // Posts to the bare groups path with the caller's name and ids, and group_type is always
        // "chat". GroupPresenterImpl.createGroup uses this call with a callback that expects a
        // RespGroup.
        HttpClient.getInstance().postJson("groups",jsonObject.toString(),callback);
    }

    /**
     * Sends the ids as a DELETE body to groups/{groupId}/members. groupId is formatted with %s, so
     * a null id becomes "null" in the path.
     */
    @Override
    public void removeGroupMembers(Long groupId, List<Long> usersIds, JsonCallback callback) {
        JSONObject jsobject = new JSONObject();
        jsobject.put("im_ids", usersIds);
        HttpClient.getInstance().deleteJson(String.format("groups/%s/members", groupId), jsobject.toString(), callback);
    }

    @Override
    public void setGroupOwner(long creator, long groupId, JsonCallback callback) {
        JSONObject jsobject = new JSONObject();
        List<Long> members = new ArrayList<>();
        // The owner id is wrapped in a one-element list, so the body has the same im_ids shape as
        // setGroupAdmins; only the role differs.
        members.add(creator);
        jsobject.put("im_ids", members);
        jsobject.put("role", "owner");
        HttpClient.getInstance().postJson(String.format("groups/%s/roles", groupId), jsobject.toString(), callback);
    }

    /**
     * Posts the ids to groups/{groupId}/members, and also writes the JSON to the debug log.
     */
    @Override
    public void addGroupMembers(Long groupId, List<Long> usersIds, JsonCallback callback) {
        JSONObject jsonObject=new JSONObject();
        jsonObject.put("im_ids",usersIds);
        Log.d("test002","jsonObject.toString()-----"+jsonObject.toString());
        HttpClient.getInstance().postJson(String.format("groups/%s/members", groupId), jsonObject.toString(), callback);
    }

    @Override
    public void updateGroup(ReqUpdateGroup group, String groupId, JsonCallback callback) {
        // The whole ReqUpdateGroup is serialized by fastjson's JSON.toJSON. groupId is already a
        // String and goes into the path unchanged.
        String json = JSON.toJSON(group).toString();
        HttpClient.getInstance().postJson(String.format("groups/%s", groupId), json, callback);
    }

    @Override
    public void setGroupAdmins(List<Long> imids, long groupId, JsonCallback callback) {
        JSONObject jsobject=new JSONObject();
        jsobject.put("im_ids",imids);
        jsobject.put("role","admin");
        HttpClient.getInstance().postJson(String.format("groups/%s/roles",groupId),jsobject.toString(),callback);
    }
}

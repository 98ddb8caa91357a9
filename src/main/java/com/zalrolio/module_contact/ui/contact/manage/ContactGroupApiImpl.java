/*
 * Builds contact, blacklist and group-member requests and hands each one to the shared HttpClient
 * together with the caller's callback; the class keeps no state of its own. Methods that need the
 * signed-in user read its IM id from UserSession through the application context, and the others
 * take ids from their arguments. Bodies are fastjson objects serialized to strings, and the
 * JsonCallback handles the whole response.
 */
package com.zalrolio.module_contact.ui.contact.manage;

import app.util.UserSession;

import app.net.HttpClient;
import app.net.callback.JsonCallback;

import android.content.Context;
import android.util.Log;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.zalrolio.common.base.BaseApplication;
import com.zalrolio.module_contact.ui.contact.contract.ContactGroupApi;

import java.util.ArrayList;
import java.util.List;

public class ContactGroupApiImpl implements ContactGroupApi {
    /**
     * Sends the ids as a DELETE body to groups/{groupId}/members, the same request as
     * GroupApiImpl.removeGroupMembers, and logs the JSON.
     */
    @Override
    public void setBlackList(Long groupId, List<Long> usersIds, JsonCallback res) {
        JSONObject jsonObject=new JSONObject();
        jsonObject.put("im_ids",usersIds);
        Log.d("test002","jsonObject.toString()-----"+jsonObject.toString());
        HttpClient.getInstance().deleteJson(String.format("groups/%s/members", groupId), jsonObject.toString(), res);
    }

    @Override
    public void deleteContact(long userId, long contactId, JsonCallback res) {
        // contactId fills the group slot and userId fills the member slot. For example, userId 5
        // and contactId 9 give a GET of groups/9/members/5/settings.
        HttpClient.getInstance().get(String.format("groups/%s/members/%s/settings", contactId, userId),res);
    }

    @Override
    public void getUserDetail(long contactId, JsonCallback res) {
        Context context= BaseApplication.getApplication();
        long id=UserSession.getImUserId(context);
        String ids=String.valueOf(id);
        // Sends a DELETE of users/{own id}/contacts/{contactId} with an empty body. The own id is
        // converted to a string first, which prints the same digits.
        HttpClient.getInstance().deleteJson(String.format("users/%s/contacts/%s", ids, contactId),"",res);
    }

    @Override
    public void removeFromBlackList(long userId, long contactId, JsonCallback res) {
        // Here the user id comes from the argument rather than from UserSession.
        HttpClient.getInstance().get(String.format("users/%s/contacts/%s", userId, contactId),res);
    }

    @Override
    public void getContactInfo(long contactId, JsonCallback res) {
        Context context= BaseApplication.getApplication();
        long userId=UserSession.getImUserId(context);

        JSONObject jsonObject=new JSONObject();
        JSONArray array=new JSONArray();
        array.add(contactId);
        jsonObject.put("blacklist",array);
        // The body wraps the single id in a one-element array, for example {"blacklist":[9]} for
        // contactId 9. The format string has one placeholder, so String.format ignores the surplus
        // contactId and the path holds only the user id.
        HttpClient.getInstance().postJson(String.format("users/%s/blacklist", userId, contactId), jsonObject.toString(), res);
    }

    @Override
    public void getGroupMembers(long contactId, JsonCallback res) {
        Context context= BaseApplication.getApplication();
        long userId=UserSession.getImUserId(context);

        JSONObject jsonObject=new JSONObject();
        JSONArray array=new JSONArray();
        array.add(contactId);
        jsonObject.put("blacklist",array);
        // Uses the same path and body as getContactInfo, but sends them as a DELETE instead of a
        // POST.
        HttpClient.getInstance().deleteJson(String.format("users/%s/blacklist", userId, contactId), jsonObject.toString(), res);
    }

    @Override
    public void setFriendRemark(long contactId, long groupId, String usersIds, JsonCallback res) {
        List array=new ArrayList();
        array.add(contactId);

        JSONObject jsonObject=new JSONObject();
        jsonObject.put("im_ids",array);
        // The String parameter is sent as the role value next to a one-id im_ids list. It is
        // posted to the groups/{groupId}/roles path that GroupApiImpl uses for owners and admins.
        jsonObject.put("role",usersIds);

        HttpClient.getInstance().postJson(String.format("groups/%s/roles",groupId),jsonObject.toString(), res);
    }

    @Override
    public void setContactRemarkWithTag(long contactId, long groupId, String key, long value, JsonCallback res) {
        JSONObject jsonObject=new JSONObject();
        jsonObject.put("key",key);
        jsonObject.put("value",value);
        // value goes out as a JSON number, while setContactInfo sends its value as a string.
        HttpClient.getInstance().postJson(String.format("groups/%s/members/%s/settings",groupId,contactId), jsonObject.toString(),res);
    }

    @Override
    public void setContactInfo(long contactId, String key, String value, JsonCallback res) {
        JSONObject jsonObject=new JSONObject();
        jsonObject.put("key",key);
        jsonObject.put("value",value);
        Context context= BaseApplication.getApplication();
        long id=UserSession.getImUserId(context);
        // Sent as a PATCH of users/{own id}/contacts/{contactId} carrying a single key/value pair.
        HttpClient.getInstance().patchJson(String.format("users/%s/contacts/%s", id, contactId), jsonObject.toString(),res);
    }

    @Override
    public void setPrivacy(long contactId, int value, JsonCallback res) {
        Context context=BaseApplication.getApplication();
        long id=UserSession.getImUserId(context);
        JSONObject jsonObject=new JSONObject();
        jsonObject.put("object_id",contactId);
        jsonObject.put("chat_type",1);
        // chat_type goes out as the number 1, key as the string "1", and value as the caller's
        // int.
        jsonObject.put("key","1");
        jsonObject.put("value",value);
        HttpClient.getInstance().postJson(String. format("users/%s/chat_settings",id),jsonObject.toString(),res);
    }
}

/*
 * Sends a request to add a contact for the signed-in user, whose IM id is read from UserSession
 * through the application context.
 */
package com.zalrolio.module_contact.ui.contact.manage;

import app.util.UserSession;

import app.net.HttpClient;
import app.net.callback.JsonCallback;

import android.content.Context;

import com.alibaba.fastjson.JSONObject;
import com.zalrolio.common.base.BaseApplication;
import com.zalrolio.module_contact.ui.contact.contract.ContactAddApi;

/**
 * describe: add contact
 */

public class ContactAddApiImpl implements ContactAddApi {
    @Override
    public void requestJoinGroup(long addFrom, String message,String addBy, JsonCallback callback) {
        Context context= BaseApplication.getApplication();
        long id=UserSession.getImUserId(context);
        JSONObject bodyparam=new JSONObject();
        bodyparam.put("add_by",addBy);
        bodyparam.put("add_from", String.valueOf(addFrom));
        bodyparam.put("message",message);
        // addFrom appears in both the path and the body, and in the body it is a string. For
        // example, own id 42 and addFrom 7 give the path users/42/contacts/7 with add_from "7".
        HttpClient.getInstance().postJson(String.format("users/%s/contacts/%s",id,addFrom),bodyparam.toString(),callback);
    }
}

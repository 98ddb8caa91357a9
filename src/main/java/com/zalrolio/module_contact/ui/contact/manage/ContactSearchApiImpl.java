/*
 * Looks up a user by phone number or by account, using GET requests on the shared HttpClient.
 */
package com.zalrolio.module_contact.ui.contact.manage;

import app.net.HttpClient;
import app.net.callback.JsonCallback;

import com.zalrolio.module_contact.ui.contact.contract.ContactSearchApi;

/**
 * describe：add contacts, search
 */

public class ContactSearchApiImpl implements ContactSearchApi {
    @Override
    public void addFriendByAccount(String phoneNum,JsonCallback callback) {
        HttpClient.getInstance().get("user/phone/" + phoneNum,callback);
    }

    @Override
    public void searchFriend(String keyword, JsonCallback callback) {
        // The keyword is appended to the path as given by string concatenation. For example, "abc"
        // yields user/account/abc, and a null keyword yields user/account/null.
        HttpClient.getInstance().get("user/account/" + keyword,callback);
    }
}

/*
 * Declares two asynchronous model calls, a keyword search and adding a friend by an account
 * string, each answered through its JsonCallback.
 */
package com.zalrolio.module_contact.ui.contact.contract;

import app.net.callback.JsonCallback;
import com.zalrolio.common.base.mvp.BaseModel;

public interface ContactSearchApi extends BaseModel {

    void searchFriend(String keyword, JsonCallback jsonCallback);

    void addFriendByAccount(String Telphone, JsonCallback jsonCallback);

}

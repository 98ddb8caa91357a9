/*
 * Three asynchronous model calls, two keyed by userId and origin and one with no ids, whose
 * results come back only through JsonCallback.
 */
package com.zalrolio.module_contact.ui.contact.contract;

import app.net.callback.JsonCallback;
import com.zalrolio.common.base.mvp.BaseModel;

public interface PhoneContactApi extends BaseModel {

    void getReqInfo(long userId, long origin, JsonCallback jsonCallback);

    void getPublicGroups(JsonCallback jsonCallback);

    void reqGroup(long userId, long origin, String valueOf, JsonCallback jsonCallback);

}

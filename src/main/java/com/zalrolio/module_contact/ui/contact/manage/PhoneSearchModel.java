/*
 * Looks a user up by phone number with a GET on "user/phone/" followed by the given string.
 */
package com.zalrolio.module_contact.ui.contact.manage;

import app.net.callback.JsonCallback;
import app.net.HttpClient;
import com.zalrolio.module_contact.ui.contact.manage.contract.PhoneSearchApi;

public class PhoneSearchModel implements PhoneSearchApi {


    @Override
    public void setContactSetting(String disturbId, JsonCallback callback) {
        HttpClient httpClient = HttpClient.getInstance();
        // The value is appended as is, so "12345" becomes "user/phone/12345".
        httpClient.get("user/phone/" + disturbId, callback);
    }
}

/*
 * Fetches the blacklist for the IM user stored in the session, as the model behind
 * BlacklistPresenterImpl.
 */
package com.zalrolio.module.user.ui.setting.presenter;

import app.net.HttpClient;
import app.net.callback.JsonCallback;
import app.util.UserSession;

import com.zalrolio.common.base.BaseApplication;
import com.zalrolio.module.user.ui.setting.contract.PrivacyModel;

public class BlacklistModelImpl implements PrivacyModel {
    @Override
    public void getPrivacy(long id, JsonCallback callback) {
        // The path is built from this session id, not from the id argument; for example, session
        // id 42 gives "users/42/blacklist".
        long id1 = UserSession.getImUserId(BaseApplication.getApplication());
        HttpClient.getInstance().get(String.format("users/%s/blacklist", id1), callback);
    }
}

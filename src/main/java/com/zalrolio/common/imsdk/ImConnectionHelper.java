package com.zalrolio.common.imsdk;

import app.util.NotifyUtils;

import com.zalrolio.common.base.BaseApplication;
import com.zalrolio.common.utils.helper.OfflinePullState;

public class ImConnectionHelper {


    private static ImConnectionHelper instance;

    public static ImConnectionHelper getInstance() {
        if (instance == null) {
            synchronized (ImConnectionHelper.class) {
                if (instance == null) {
                    instance = new ImConnectionHelper();
                }
            }
        }
        return instance;
    }

    /**
     * Offline-pull flags are reset before the notify service starts, so the service begins from
     * cleared flags.
     */
    public void refreshState() {
        OfflinePullState.getInstance().resetFlags();
        NotifyUtils.startNotifyService(BaseApplication.getApplication());
    }

}

// Stand-in for the Umeng analytics SDK (com.umeng.commonsdk, not on Maven Central; an analytics
// service that is not rebuilt): init does nothing and nothing is reported.
package com.umeng.commonsdk;

import android.content.Context;

public final class UMConfigure {

    public static final int DEVICE_TYPE_PHONE = 1;

    private UMConfigure() {
    }

    public static void init(Context context, String appKey, String channel, int deviceType, String pushSecret) {
    }
}

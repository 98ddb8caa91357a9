// Stand-in for the NetEase IM (NIM) SDK entry point (com.netease.nimlib, not on Maven Central; a
// native-library host SDK that is not rebuilt): init does nothing, no IM or call service runs.
package com.netease.nimlib.sdk;

import android.content.Context;

import com.netease.nimlib.sdk.auth.LoginInfo;

public final class NIMClient {

    private NIMClient() {
    }

    public static void init(Context context, LoginInfo loginInfo, SDKOptions options) {
    }
}

// Stand-in for MobSDK (com.mob, vendor repository only; a push service that is not rebuilt):
// keeps the application context that the push calls report with.
package com.mob;

import android.content.Context;

public final class MobSDK {

    private static Context context;

    private MobSDK() {
    }

    public static void init(Context context) {
        MobSDK.context = context.getApplicationContext();
    }

    public static Context getContext() {
        return context;
    }
}

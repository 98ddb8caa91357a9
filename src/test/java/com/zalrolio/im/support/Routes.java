package com.zalrolio.im.support;

import com.alibaba.android.arouter.core.LogisticsCenter;
import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.launcher.ARouter;

/** The screens behind ARouter paths, as the app's route tables give them. */
public final class Routes {
    private Routes() {
    }

    /** The activity class that navigating to the path starts. */
    public static Class<?> activity(String path) {
        return target(path);
    }

    /** The fragment class that the path gives. */
    public static Class<?> fragment(String path) {
        return target(path);
    }

    private static Class<?> target(String path) {
        Postcard postcard = ARouter.getInstance().build(path);
        LogisticsCenter.completion(postcard);
        return postcard.getDestination();
    }
}

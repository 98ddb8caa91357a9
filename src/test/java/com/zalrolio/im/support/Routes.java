package com.zalrolio.im.support;

import android.app.Activity;

import com.alibaba.android.arouter.core.LogisticsCenter;
import com.alibaba.android.arouter.exception.NoRouteFoundException;
import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.launcher.ARouter;
import com.zalrolio.common.base.BaseFragment;

/**
 * The screens behind ARouter paths that other areas build: a path already in the build answers
 * with its own class; a path not in it yet gets a placeholder of its own, so a test sees which
 * path the app asked for and what it handed over.
 */
public final class Routes {
    public static class Screen1 extends Activity {
    }

    public static class Screen2 extends Activity {
    }

    public static class Screen3 extends Activity {
    }

    public static class Screen4 extends Activity {
    }

    public static class Screen5 extends Activity {
    }

    public static class Screen6 extends Activity {
    }

    public static class Screen7 extends Activity {
    }

    public static class Screen8 extends Activity {
    }

    /** A tab that is not in the build yet. */
    public static class Tab extends BaseFragment {
        @Override
        protected int getLayoutId() {
            return com.zalrolio.common.base.R.layout.fragment_base;
        }

        @Override
        protected void initView() {
        }
    }

    private static final Class<?>[] SCREENS = {Screen1.class, Screen2.class, Screen3.class, Screen4.class, Screen5.class, Screen6.class,
            Screen7.class, Screen8.class};
    private static int used;

    private Routes() {
    }

    /** The activity class that navigating to the path starts. */
    public static Class<?> activity(String path) {
        return target(path, RouteType.ACTIVITY, null);
    }

    /** The fragment class that the path gives. */
    public static Class<?> fragment(String path) {
        return target(path, RouteType.FRAGMENT, Tab.class);
    }

    private static Class<?> target(String path, RouteType type, Class<?> placeholder) {
        Postcard postcard = ARouter.getInstance().build(path);
        try {
            LogisticsCenter.completion(postcard);
            return postcard.getDestination();
        } catch (NoRouteFoundException e) {
            Class<?> cls = placeholder != null ? placeholder : SCREENS[used++];
            ARouter.getInstance().addRouteGroup(atlas -> atlas.put(path,
                    RouteMeta.build(type, cls, path, postcard.getGroup(), null, -1, Integer.MIN_VALUE)));
            return cls;
        }
    }
}

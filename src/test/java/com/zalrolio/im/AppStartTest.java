package com.zalrolio.im;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import app.util.UserSession;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.launcher.ARouter;
import com.zalrolio.common.base.BaseApplication;
import com.zalrolio.im.app.AppApplication;
import com.zalrolio.im.support.Fresh;
import com.zalrolio.module.main.ui.splash.SplashActivity;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AppStartTest {
    /** Targets for the two routes the splash asks for; the account and main screens are other issues. */
    public static class Home extends Activity {
    }

    public static class Login extends Activity {
    }

    private Application app;

    @Before
    public void routesOnThisApplication() {
        app = Fresh.app();
        ARouter.getInstance().addRouteGroup(atlas -> atlas.put("/main/MainActivity",
                RouteMeta.build(RouteType.ACTIVITY, Home.class, "/main/MainActivity", "main", null, -1, Integer.MIN_VALUE)));
        ARouter.getInstance().addRouteGroup(atlas -> atlas.put("/user/LoginActivity",
                RouteMeta.build(RouteType.ACTIVITY, Login.class, "/user/LoginActivity", "user", null, -1, Integer.MIN_VALUE)));
    }

    @Test
    public void applicationStartsWithItsSingletons() {
        assertTrue(app instanceof AppApplication);
        assertSame(app, BaseApplication.getApplication());
        assertNotNull(BaseApplication.getApplication().getActivityManage());
    }

    @Test
    public void splashOpensLoginWithoutToken() {
        assertEquals(Login.class.getName(), startSplash().getComponent().getClassName());
    }

    @Test
    public void splashOpensHomeWithToken() {
        UserSession.setImToken(app, "token");
        assertEquals(Home.class.getName(), startSplash().getComponent().getClassName());
    }

    private Intent startSplash() {
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        assertEquals(SplashActivity.class.getName(), launch.getComponent().getClassName());
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, launch).setup().get();
        assertNotNull(splash.findViewById(com.zalrolio.module.main.R.id.iv_start));
        assertNull(shadowOf(app).getNextStartedActivity());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertTrue(splash.isFinishing());
        return shadowOf(app).getNextStartedActivity();
    }
}

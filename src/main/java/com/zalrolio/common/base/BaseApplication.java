/*
 * Sets up process-wide services once per process in onCreate. It stores itself as the static
 * instance, loads router tables, starts file logging and toasts, and registers lifecycle and
 * message listeners. It then runs eight startup tasks one after another on the calling thread. It
 * also holds state that screens share: the activity stack, the current session id and a video
 * cache proxy that is built on first use.
 */
package com.zalrolio.common.base;

import android.app.Application;
import android.content.Context;

import app.social.ActivityStack;
import app.util.FileLogger;

import com.alibaba.android.arouter.core.LogisticsCenter;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.alibaba.android.arouter.facade.template.IRouteRoot;
import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.android.arouter.routes.ARouter$$Group$$arouter;
import com.danikula.videocache.HttpProxyCacheServer;
import com.hjq.toast.ToastUtils;
import com.zalrolio.common.imsdk.MessageManager;
import com.zalrolio.common.widget.UrlFileNameGenerator;
import com.zalrolio.launchstarter.tasks.AnalyticsTask;
import com.zalrolio.launchstarter.tasks.CrashReportTask;
import com.zalrolio.launchstarter.tasks.DebugToolsTask;
import com.zalrolio.launchstarter.tasks.ImageLoaderTask;
import com.zalrolio.launchstarter.tasks.NetworkMonitorTask;
import com.zalrolio.launchstarter.tasks.PlaceholderTaskA;
import com.zalrolio.launchstarter.tasks.PlaceholderTaskB;
import com.zalrolio.launchstarter.tasks.X5InitTask;

import java.util.HashMap;
import java.util.Map;

import starter.task.BaseTask;

/**
 * 基类 Application：路由、日志、Toast、生命周期回调、消息监听和启动任务都在 onCreate 中开始
 */
public class BaseApplication extends Application {
    /**
     * Set first in onCreate, so getApplication returns null before that.
     */
    private static BaseApplication application;

    /**
     * True while at least one activity is started; AppLifecycleCallbacks keeps it.
     */
    public boolean isTop;
    /**
     * Number of ChatActivity instances created; ChatActivity resets it.
     */
    public int numChat;
    /**
     * Zero until setCurrentSessionId is called.
     */
    private long currentSessionId;
    /**
     * BaseActivity adds each activity to this stack in onCreate and removes it in onDestroy.
     */
    private final ActivityStack activityStack = new ActivityStack();
    private HttpProxyCacheServer proxy;

    public static BaseApplication getApplication() {
        return application;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Assigned before anything else, so code started below can already reach getApplication().
        application = this;
        initRouter();
        FileLogger.init(this);
        ToastUtils.init(this);
        registerActivityLifecycleCallbacks(new AppLifecycleCallbacks(this));
        MessageManager.getInstance().addListener(new MessageLogListener(this));
        // Each task gets the context before run and runs synchronously in array order, so a slow
        // task delays the rest of startup.
        BaseTask[] tasks = {new CrashReportTask(), new DebugToolsTask(), new AnalyticsTask(), new ImageLoaderTask(),
                new NetworkMonitorTask(), new X5InitTask(), new PlaceholderTaskA(), new PlaceholderTaskB()};
        for (BaseTask task : tasks) {
            task.setContext(this);
            task.run();
        }
    }

    /**
     * ARouter finds its route tables by scanning the APK's dex files; where no dex exists the
     * tables that arouter-compiler generated are handed over here (interceptor group first).
     */
    private void initRouter() {
        Map<String, Class<? extends IRouteGroup>> groups = new HashMap<>();
        // ClassNotFoundException is caught before ReflectiveOperationException, its superclass.
        // The narrower catch must come first or the code does not compile.
        try {
            LogisticsCenter.addRouteGroupDynamic("arouter", new ARouter$$Group$$arouter());
            ARouter.init(this);
            ((IRouteRoot) Class.forName("com.alibaba.android.arouter.routes.ARouter$$Root$$app").newInstance()).loadInto(groups);
            // Each group class named in the root table is instantiated through its no-argument
            // constructor and added to the router.
            for (Class<? extends IRouteGroup> group : groups.values()) {
                ARouter.getInstance().addRouteGroup(group.newInstance());
            }
        } catch (ClassNotFoundException e) {
            // no @Route class was compiled, so there is no table to hand over
        } catch (ReflectiveOperationException e) {
            // Any other reflection failure stops startup with an unchecked exception that wraps
            // the cause.
            throw new IllegalStateException(e);
        }
    }

    public long getCurrentSessionId() {
        return currentSessionId;
    }

    public void setCurrentSessionId(long currentSessionId) {
        this.currentSessionId = currentSessionId;
    }

    public ActivityStack getActivityManage() {
        return activityStack;
    }

    /**
     * 视频边下边播的本地代理，首次使用时创建
     */
    public static HttpProxyCacheServer getProxy(Context context) {
        // Goes through the application context, so any context can be passed. The cast assumes the
        // application class is BaseApplication.
        BaseApplication app = (BaseApplication) context.getApplicationContext();
        if (app.proxy == null) {
            // Built on the first call and reused after that. UrlFileNameGenerator decides the
            // names of the cache files.
            app.proxy = new HttpProxyCacheServer.Builder(app).fileNameGenerator(new UrlFileNameGenerator()).build();
        }
        return app.proxy;
    }
}

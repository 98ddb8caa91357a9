package com.zalrolio.im.support;

import android.app.Application;
import android.support.v4.content.FileProvider;

import app.net.HttpClient;
import app.net.auth.TokenInterceptor;
import app.net.socket.SocketClient;
import app.util.ConfigStore;
import app.util.EventBusUtils;
import app.util.SharedPrefs;

import com.alibaba.android.arouter.launcher.ARouter;
import com.zalrolio.common.imsdk.WsConnManager;

import java.lang.reflect.Field;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.robolectric.RuntimeEnvironment;

/**
 * Robolectric gives every test a new Application, but the app's process-wide caches outlive it;
 * this points them at the current test's Application, as a new process would.
 */
public final class Fresh {
    private Fresh() {
    }

    public static Application app() {
        Application app = RuntimeEnvironment.getApplication();
        ((Map<?, ?>) field(SharedPrefs.class, "instances")).clear();
        ARouter.getInstance().destroy();
        ARouter.init(app);
        SocketClient old = WsConnManager.instance.getWsClient();
        if (old != null) {
            old.release();
            setStatic(WsConnManager.class, "wsClient", null);
        }
        // a new process has a new EventBus; the old one's main-thread poster may be waiting for a
        // message that went with the last test's looper, and would then deliver nothing more
        setStatic(EventBus.class, "defaultInstance", null);
        EventBusUtils.unregister(WsConnManager.instance);
        Jobs.WORK.clear();
        // FileProvider keeps the roots it resolved against the first Application's folders
        ((Map<?, ?>) field(FileProvider.class, "sCache")).clear();
        // the HTTP client is a singleton whose token interceptor keeps the Application it was built with
        for (Object interceptor : (List<?>) member(member(HttpClient.getInstance(), "builder"), "networkInterceptors")) {
            if (interceptor instanceof TokenInterceptor) {
                setMember(interceptor, "context", app);
            }
        }
        // a click debounced in an earlier test leaves ButterKnife's process-wide flag off if its re-enable never ran
        setStatic(butterknife.internal.DebouncingOnClickListener.class, "enabled", true);
        // Robolectric's device has no notification sound to ring, so the user's message sound is off
        ConfigStore.putSettingInt(app, "NOTIFY_VOICE", 0);
        return app;
    }

    static void setStatic(Class<?> owner, String name, Object value) {
        try {
            Field f = owner.getDeclaredField(name);
            f.setAccessible(true);
            f.set(null, value);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    static Object member(Object owner, String name) {
        try {
            Field f = owner.getClass().getDeclaredField(name);
            f.setAccessible(true);
            return f.get(owner);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    static void setMember(Object owner, String name, Object value) {
        try {
            Field f = owner.getClass().getDeclaredField(name);
            f.setAccessible(true);
            f.set(owner, value);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    static Object field(Class<?> owner, String name) {
        try {
            Field f = owner.getDeclaredField(name);
            f.setAccessible(true);
            return f.get(null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}

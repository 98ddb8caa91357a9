package com.zalrolio.im.support;

import android.app.Application;
import android.os.Handler;
import android.support.v4.content.FileProvider;

import app.net.HttpClient;
import app.net.auth.TokenInterceptor;
import app.net.socket.SocketClient;
import app.util.ConfigStore;
import app.util.EventBusUtils;
import app.util.SharedPrefs;

import com.alibaba.android.arouter.launcher.ARouter;
import com.core.dimsdk.websoket_core.ws_core.ThreadTask;
import com.zalrolio.common.imsdk.WsConnManager;

import java.lang.reflect.Field;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ThreadPoolExecutor;

import io.reactivex.android.schedulers.AndroidSchedulers;
import okhttp3.OkHttpClient;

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
        // answers to the last test's requests and its socket's messages may still be on their way; once they
        // are in, what they posted to the main looper is dropped, so that it runs against no later test's data
        long end = System.currentTimeMillis() + 10000;
        while (busy() && System.currentTimeMillis() < end) {
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
        ((Handler) member(AndroidSchedulers.mainThread(), "handler")).removeCallbacksAndMessages(null);
        // a new process has a new EventBus; the old one's main-thread poster may be waiting for a
        // message that went with the last test's looper, and would then deliver nothing more
        setStatic(EventBus.class, "defaultInstance", null);
        EventBusUtils.unregister(WsConnManager.instance);
        Jobs.WORK.clear();
        Jobs.RAN.clear();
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

    /** Whether a request of the app is on its way or a socket message is being handled. */
    static boolean busy() {
        OkHttpClient http = (OkHttpClient) member(member(HttpClient.getInstance(), "builder"), "client");
        return (http != null && http.dispatcher().runningCallsCount() + http.dispatcher().queuedCallsCount() > 0)
                || ((ThreadPoolExecutor) ThreadTask.getExecutor()).getActiveCount() > 0;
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

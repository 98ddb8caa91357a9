/*
 * Keeps a registry of objects whose public methods carry @NetWorkMonitor and calls those methods
 * on the main thread when the connectivity callbacks that init installs report a NetWorkState.
 * init must run once with the Application before any change can be delivered. register and
 * unregister work on a ConcurrentHashMap, so they may come from any thread. postCallback is the
 * entry the callbacks use: it moves to the main looper, matches each method's filter against the
 * state and calls the method by reflection.
 */
package com.zalrolio.common.net.networkmonitor;

import android.app.Application;
import android.content.Context;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkRequest;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * 网络状态监听：注册的对象中带 @NetWorkMonitor 的方法在网络变化时被调用（主线程）
 */
public class NetworkManager {
    /**
     * volatile so that the double-checked locking in getInstance hands out only a fully built
     * object.
     */
    private static volatile NetworkManager instance;

    Context context;
    /**
     * Keyed by the registered object itself, so registering the same object again replaces its
     * method list instead of adding a second copy. An object with no annotated methods keeps an
     * empty list.
     */
    private final Map<Object, List<MonitorMethod>> targets = new ConcurrentHashMap<>();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public static NetworkManager getInstance() {
        if (instance == null) {
            synchronized (NetworkManager.class) {
                if (instance == null) {
                    instance = new NetworkManager();
                }
            }
        }
        return instance;
    }

    /**
     * Picks one mechanism by API level: the default-network callback from N, a callback for a
     * plain NetworkRequest from Lollipop, else the CONNECTIVITY_ACTION broadcast. Calling init
     * twice registers twice.
     */
    public void init(Application application) {
        context = application;
        ConnectivityManager manager = (ConnectivityManager) application.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            manager.registerDefaultNetworkCallback(new NetworkStateCallbackCompat(this));
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            manager.registerNetworkCallback(new NetworkRequest.Builder().build(), new NetworkStateCallback(this));
        } else {
            application.registerReceiver(new ConnectivityReceiver(this), new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
        }
    }

    public void register(Object target) {
        List<MonitorMethod> methods = new ArrayList<>();
        // getMethods returns only public methods, inherited ones included, so a private or
        // protected annotated method is never found.
        for (Method method : target.getClass().getMethods()) {
            NetWorkMonitor annotation = method.getAnnotation(NetWorkMonitor.class);
            if (annotation != null) {
                MonitorMethod monitorMethod = new MonitorMethod();
                monitorMethod.setMethod(method);
                monitorMethod.setTarget(target);
                monitorMethod.setMonitorFilter(annotation.monitorFilter());
                methods.add(monitorMethod);
            }
        }
        targets.put(target, methods);
    }

    public void unregister(Object target) {
        targets.remove(target);
    }

    /**
     * Calls every registered method whose filter holds the state, with the state when the method
     * takes one.
     */
    void postCallback(final NetWorkState state) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                // Runs later on the main thread, so a target unregistered before the post runs is
                // already gone from the map.
                for (List<MonitorMethod> methods : targets.values()) {
                    for (MonitorMethod monitorMethod : methods) {
                        for (NetWorkState filter : monitorMethod.getMonitorFilter()) {
                            if (filter == state) {
                                invoke(monitorMethod, state);
                                // Stops at the first match, so a filter that lists the same state
                                // twice still calls the method only once.
                                break;
                            }
                        }
                    }
                }
            }
        });
    }

    private void invoke(MonitorMethod monitorMethod, NetWorkState state) {
        try {
            Method method = monitorMethod.getMethod();
            // A method with one parameter gets the state and any other method is called with no
            // arguments, so annotated methods must take either nothing or just the state.
            if (method.getParameterTypes().length == 1) {
                method.invoke(monitorMethod.getTarget(), state);
            } else {
                method.invoke(monitorMethod.getTarget());
            }
        } catch (ReflectiveOperationException e) {
            // This also wraps exceptions thrown by the monitor method itself, which arrive as
            // InvocationTargetException, so they surface as an IllegalStateException on the main
            // thread.
            throw new IllegalStateException(e);
        }
    }
}

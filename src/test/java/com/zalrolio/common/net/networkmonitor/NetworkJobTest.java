package com.zalrolio.common.net.networkmonitor;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkInfo;

import com.zalrolio.im.support.Await;
import com.zalrolio.im.support.Backend;
import com.zalrolio.im.support.Events;
import com.zalrolio.im.support.Fresh;
import com.zalrolio.module.main.ui.splash.SplashActivity;

import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowNetwork;
import org.robolectric.shadows.ShadowNetworkInfo;

@RunWith(RobolectricTestRunner.class)
public class NetworkJobTest {
    /** Registers with the monitor as the session list does (ChatListFragment.initView), with a row to keep. */
    public static class SessionList {
        final List<NetWorkState> row = new CopyOnWriteArrayList<>();

        @NetWorkMonitor
        public void onNetworkChanged(NetWorkState state) {
            row.add(state);
        }
    }

    private static void connectivity(ConnectivityManager cm, boolean up) {
        shadowOf(cm).setActiveNetworkInfo(up
                ? ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED)
                : null);
        Network network = ShadowNetwork.newInstance(1);
        for (ConnectivityManager.NetworkCallback callback : shadowOf(cm).getNetworkCallbacks()) {
            if (up) {
                callback.onAvailable(network);
            } else {
                callback.onLost(network);
            }
        }
    }

    /** Wi-Fi goes down and comes back: the monitor tells the list both, and the screens hear the return. */
    @Test
    public void downAndUpReachTheSessionListThroughTheMonitor() {
        Application app = Fresh.app();
        Backend.start(app);
        Robolectric.buildActivity(SplashActivity.class).setup();
        SessionList list = new SessionList();
        NetworkManager.getInstance().register(list);
        Events events = Events.record();
        ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);

        connectivity(cm, false);
        Await.until("down", () -> list.row.size() == 1);
        assertFalse(events.actions.contains("EVENT_NETWORK_CONNECT"));
        connectivity(cm, true);
        Await.until("up", () -> list.row.size() == 2);
        events.stop();
        NetworkManager.getInstance().unregister(list);
        assertEquals(Arrays.asList(NetWorkState.NONE, NetWorkState.WIFI), list.row);
        assertTrue(events.actions.contains("EVENT_NETWORK_CONNECT"));
    }
}

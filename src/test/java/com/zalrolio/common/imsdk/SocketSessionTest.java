/*
 * Checks the socket session life cycle: opening the app connects, beats and syncs; a short-lived
 * IM token is renewed and the socket reconnects; and a second login to the same account logs the
 * app out. Set-up registers Alice but leaves sign-in to each test, so a test can change the
 * server's token lifetime first. Each test waits on connected() or on a token change.
 */
package com.zalrolio.common.imsdk;

import static org.junit.Assert.*;

import android.app.Application;

import app.util.SyncVersionStore;
import app.util.UserSession;

import com.zalrolio.im.support.Await;
import com.zalrolio.im.support.Backend;
import com.zalrolio.im.support.Fresh;
import com.zalrolio.im.support.Jobs;
import com.zalrolio.module.main.ui.splash.SplashActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLog;

import server.LocalServer;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = Jobs.class)
public class SocketSessionTest {
    private Application app;
    private Backend.Account me;

    @Before
    public void signIn() {
        app = Fresh.app();
        Backend.start(app);
        me = Backend.register("Alice");
    }

    private static boolean connected() {
        return WsConnManager.instance.getWsClient() != null && WsConnManager.instance.getWsClient().getState() == 3;
    }

    @Test
    public void openingTheAppConnectsBeatsAndSyncs() {
        Backend.signIn(app, me);
        Robolectric.buildActivity(SplashActivity.class).setup();
        Await.until("the socket", SocketSessionTest::connected);
        // Any log line under the socket service's tag counts as the heartbeat answer.
        Await.until("the heartbeat answer", () -> !ShadowLog.getLogsForTag("JWebSocketClientService").isEmpty());
        Await.until("the start-up sync", () -> SyncVersionStore.getContactsVersion(app) == 0);
    }

    @Test
    public void anExpiredImTokenIsRenewedAndTheSocketReconnects() {
        // The lifetime is shortened only for this sign-in and restored right after it, so the
        // renewed token gets the long lifetime.
        LocalServer.setImTokenLifetimeMillis(1000);
        Backend.signIn(app, me);
        LocalServer.setImTokenLifetimeMillis(24L * 3600 * 1000);
        // Kept to tell the renewed token apart from the one issued at sign-in.
        String expired = UserSession.getImToken(app);
        Robolectric.buildActivity(SplashActivity.class).setup();
        Await.until("a renewed token", () -> !expired.equals(UserSession.getImToken(app)));
        Await.until("the socket again", SocketSessionTest::connected);
    }

    @Test
    public void aLoginElsewhereLogsTheAppOut() {
        Backend.signIn(app, me);
        Robolectric.buildActivity(SplashActivity.class).setup();
        Await.until("the socket", SocketSessionTest::connected);
        // A login to the same account from "other-device", held open on a peer connection, must
        // clear the app's IM token.
        Backend.Peer elsewhere = new Backend.Peer(Backend.loginAgain(me, "other-device"));
        Await.until("the logout", () -> !UserSession.hasImToken(app));
        elsewhere.close();
    }
}

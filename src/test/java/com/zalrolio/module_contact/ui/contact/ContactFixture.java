package com.zalrolio.module_contact.ui.contact;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.zalrolio.common.imsdk.WsConnManager;
import com.zalrolio.im.support.Await;
import com.zalrolio.im.support.Backend;
import com.zalrolio.module.main.ui.splash.SplashActivity;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * What the contacts tests share: the app opened as a signed-in user, routes of other teams' screens,
 * finding and tapping what the user sees, and the notices another user's client sends.
 */
public final class ContactFixture {
    private ContactFixture() {
    }

    /** Signs the app in as the account and opens it from the launcher; the socket connects and the start-up sync runs. */
    public static void openApp(Application app, Backend.Account account) {
        Backend.signIn(app, account);
        Robolectric.buildActivity(SplashActivity.class).setup();
        Await.until("the socket", () -> WsConnManager.instance.getWsClient() != null && WsConnManager.instance.getWsClient().getState() == 3);
        // a sync answer that comes in later would rewrite the friends and groups a test has changed since
        Await.startUpSynced();
    }

    public static <T extends Activity> T open(Class<T> screen, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(screen, intent).setup();
        Await.settle(300);
        return controller.get();
    }

    /** Opens the screen from the intent the app last started, which must be for that screen. */
    public static <T extends Activity> T openStarted(Application app, Class<T> screen) {
        Intent intent = started(app, screen);
        return open(screen, intent);
    }

    /** The next start of that screen, waiting for it while the app runs on; other starts are passed over. */
    public static Intent started(Application app, Class<?> screen) {
        Intent[] found = new Intent[1];
        Await.until("the start of " + screen.getSimpleName(), () -> {
            Intent intent;
            while (found[0] == null && (intent = shadowOf(app).getNextStartedActivity()) != null) {
                if (intent.getComponent() != null && intent.getComponent().getClassName().equals(screen.getName())) {
                    found[0] = intent;
                }
            }
            return found[0] != null;
        });
        return found[0];
    }

    public static TextView text(View root, String text) {
        TextView found = find(root, text);
        assertNotNull("no view shows \"" + text + "\"", found);
        return found;
    }

    public static TextView find(View root, String text) {
        if (root instanceof TextView && root.isShown() && text.equals(((TextView) root).getText().toString())) {
            return (TextView) root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                TextView found = find(((ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The list row that holds the view. */
    public static View row(View v) {
        while (!(v.getParent() instanceof android.support.v7.widget.RecyclerView)) {
            v = (View) v.getParent();
        }
        return v;
    }

    /** Taps what shows the text: the view itself or the nearest row around it that takes taps. */
    public static void tap(View root, String text) {
        View view = text(root, text);
        while (!view.hasOnClickListeners() && view.getParent() instanceof View) {
            view = (View) view.getParent();
        }
        view.performClick();
        Await.settle(200);
    }

    /** What the last dialog shows. */
    public static View dialog() {
        return ShadowDialog.getLatestDialog().getWindow().getDecorView();
    }

    /** The next notice of the type that another user's client receives, while the app runs on. */
    public static JSONObject receivedNotice(Backend.Peer peer, String type) {
        JSONObject[] found = new JSONObject[1];
        Await.until("a " + type + " notice", () -> {
            JSONObject frame;
            while (found[0] == null && (frame = peer.frames.poll()) != null) {
                JSONObject msg = "msg_p2p".equals(frame.getString("event")) ? frame.getJSONObject("data").getJSONObject("msg") : null;
                if (msg != null && "notice".equals(msg.getString("type")) && type.equals(msg.getJSONObject("data").getString("notice_type"))) {
                    found[0] = msg.getJSONObject("data");
                }
            }
            return found[0] != null;
        });
        return found[0];
    }

    /** The status of the server's answer to a text the peer sends, while the app runs on. */
    public static String sendText(Backend.Peer peer, long to, String text, long seq) {
        peer.send(new JSONObject().fluentPut("action", "msg_p2p").fluentPut("seq", seq).fluentPut("data", new JSONObject()
                .fluentPut("receiver_id", to).fluentPut("msg", new JSONObject().fluentPut("type", "text").fluentPut("content", text))));
        String[] status = new String[1];
        Await.until("the answer", () -> {
            JSONObject frame;
            while (status[0] == null && (frame = peer.frames.poll()) != null) {
                if ("msg_p2p_ack".equals(frame.getString("reply")) && frame.getLongValue("ack") == seq) {
                    status[0] = frame.getString("status");
                }
            }
            return status[0] != null;
        });
        return status[0];
    }

    /** The text of the last toast the app showed. */
    public static String toast() {
        android.widget.Toast toast = ShadowToast.getLatestToast();
        if (toast == null) {
            return null;
        }
        TextView message = toast.getView() == null ? null : firstText(toast.getView());
        return message != null ? message.getText().toString() : ShadowToast.getTextOfLatestToast();
    }

    private static TextView firstText(View view) {
        if (view instanceof TextView) {
            return (TextView) view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            TextView found = firstText(((ViewGroup) view).getChildAt(i));
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    private static long lastNotice;

    /** A friend notice as the app's ChatHelper builds it, sent from the peer's client. */
    public static JSONObject notice(Backend.Peer from, long fromId, long to, String type, String addBy, String message) {
        // the app orders requests by this time: two notices sent within one millisecond still come in order
        long seq = lastNotice = Math.max(System.currentTimeMillis(), lastNotice + 1);
        JSONObject data = new JSONObject().fluentPut("im_id", fromId).fluentPut("timestamp", seq).fluentPut("notice_type", type)
                .fluentPut("rim_id", to).fluentPut("add_by", addBy).fluentPut("message", message);
        from.send(new JSONObject().fluentPut("action", "msg_p2p").fluentPut("seq", seq).fluentPut("data", new JSONObject()
                .fluentPut("receiver_id", to).fluentPut("sender_id", fromId).fluentPut("persistence", 1).fluentPut("send_self", 0)
                .fluentPut("msg", new JSONObject().fluentPut("type", "notice").fluentPut("data", data))));
        return from.next("msg_p2p_ack");
    }
}

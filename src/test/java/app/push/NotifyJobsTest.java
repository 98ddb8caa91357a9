/*
 * Drives background notifications and push taps end to end. Set-up signs Alice in, opens the
 * splash screen, waits for a connected socket and for Bob among her contacts, then destroys the
 * splash so later messages arrive with no screen open. Tests send from peer connections and read
 * the posted notifications through Robolectric's NotificationManager shadow, following each tap
 * intent to the activity it resolves to. One test hands a push intent to PushManager directly, and
 * one reads MobPush's private receivers set by reflection.
 */
package app.push;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;

import app.util.FileLogger;

import com.mob.pushsdk.MobPush;
import com.mob.pushsdk.MobPushNotifyMessage;
import com.zalrolio.common.imsdk.WsConnManager;
import com.zalrolio.common.utils.helper.FriendHelper;
import com.zalrolio.im.support.Await;
import com.zalrolio.im.support.Backend;
import com.zalrolio.im.support.Fresh;
import com.zalrolio.im.support.Jobs;
import com.zalrolio.im.support.Routes;
import com.zalrolio.im.support.Screens;
import com.zalrolio.module.main.ui.splash.SplashActivity;
import com.zalrolio.module_chat.ui.ChatActivity;

import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.Set;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = Jobs.class)
public class NotifyJobsTest {
    private Application app;
    private Backend.Account alice;
    private Backend.Account bob;
    private ActivityController<SplashActivity> splash;

    @Before
    public void aliceOpensTheAppAndLeavesIt() {
        app = Fresh.app();
        Backend.start(app);
        alice = Backend.register("Alice");
        bob = Backend.register("Bob");
        Backend.befriend(alice, bob);
        Backend.signIn(app, alice);
        splash = Robolectric.buildActivity(SplashActivity.class).setup();
        // Both waits finish before the splash is torn down, so the socket and Bob's contact entry
        // exist before any test sends.
        Await.until("the socket", () -> WsConnManager.instance.getWsClient() != null && WsConnManager.instance.getWsClient().getState() == 3);
        Await.until("Bob in the contacts", () -> FriendHelper.isActiveFriend(bob.id));
        splash.pause().stop().destroy();
        // Drops the activities started during set-up, so getNextStartedActivity in the push test
        // returns only what the push started.
        shadowOf(app).clearNextStartedActivities();
    }

    @After
    public void closeScreens() {
        Screens.close();
    }

    /** Bob writes while the app is in the background: a notification, and its tap asks for Bob's chat. */
    @Test
    public void aMessageInTheBackgroundIsNotifiedAndItsTapOpensTheChat() throws Exception {
        Backend.Peer bobsPhone = new Backend.Peer(bob);
        bobsPhone.sendText(alice.id, "lunch?", 1);
        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        // Exactly one notification is awaited, and the peer is closed only after it has appeared.
        Await.until("the notification", () -> shadowOf(manager).getAllNotifications().size() == 1);
        bobsPhone.close();
        // the socket's file log holds what arrived
        assertTrue(new String(Files.readAllBytes(FileLogger.getTodayWsMsgFile().toPath()), StandardCharsets.UTF_8).contains("lunch?"));

        Notification notification = shadowOf(manager).getAllNotifications().get(0);
        assertEquals("Bob", shadowOf(notification).getContentTitle().toString());
        assertEquals("Bob:lunch?", shadowOf(notification).getContentText().toString());
        // the user's settings: message sound off (Fresh), vibration on (the default)
        NotificationChannel channel = manager.getNotificationChannel(notification.getChannelId());
        assertNull(channel.getSound());
        assertTrue(channel.shouldVibrate());

        // getSavedIntent returns the intent held by the PendingIntent, so its action and extras
        // can be checked without sending it.
        Intent tap = shadowOf(notification.contentIntent).getSavedIntent();
        assertEquals("com.dim.chat", tap.getAction());
        assertEquals(bob.id, tap.getLongExtra("imId", 0));
        assertEquals("Bob", tap.getStringExtra("title"));
        // the tap resolves to the chat screen, which opens on Bob's chat with his message
        ResolveInfo target = app.getPackageManager().resolveActivity(tap, PackageManager.MATCH_DEFAULT_ONLY);
        assertNotNull("an activity for the tapped intent", target);
        assertEquals(ChatActivity.class.getName(), target.activityInfo.name);
        // The resolved class name is set on a copy of the tap intent, so the chat screen receives
        // the same action and extras that the notification carries.
        ChatActivity chat = Screens.open(ChatActivity.class, new Intent(tap).setClassName(app, target.activityInfo.name)).get();
        // The wait reads the chat's own tblist list, so it also covers the message loading after
        // the screen opens.
        Await.until("Bob's message in the chat", () -> chat.tblist.stream().anyMatch(m -> "lunch?".equals(m.getContent())));
        assertEquals(bob.id, chat.imId);
    }

    /** Bob and then Carol write in the background: each notification's tap asks for its own chat. */
    @Test
    public void eachChatsNotificationOpensThatChat() {
        Backend.Account carol = Backend.register("Carol");
        Backend.befriend(alice, carol);
        Backend.Peer bobsPhone = new Backend.Peer(bob);
        Backend.Peer carolsPhone = new Backend.Peer(carol);
        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        bobsPhone.sendText(alice.id, "lunch?", 1);
        Await.until("Bob's notification", () -> shadowOf(manager).getAllNotifications().size() == 1);
        carolsPhone.sendText(alice.id, "hi", 1);
        Await.until("Carol's notification", () -> shadowOf(manager).getAllNotifications().size() == 2);
        bobsPhone.close();
        carolsPhone.close();

        for (Notification notification : shadowOf(manager).getAllNotifications()) {
            // Worked case: Bob's notification text is "Bob:lunch?", which maps to bob.id, and any
            // other text, here Carol's "hi", maps to carol.id. Each notification's saved intent
            // must carry that id as imId.
            long sender = shadowOf(notification).getContentText().toString().contains("lunch?") ? bob.id : carol.id;
            assertEquals(sender, shadowOf(notification.contentIntent).getSavedIntent().getLongExtra("imId", 0));
        }
    }

    /** A push naming Bob as its sender, tapped, opens the chat with Bob. */
    @Test
    public void aTappedPushOpensTheChatItNames() {
        MobPushNotifyMessage message = new MobPushNotifyMessage();
        HashMap<String, String> extras = new HashMap<>();
        // The data extra is a JSON string holding only sender_id. The asserted title "Bob" is not
        // in it, so it comes from the contact data that set-up waited for.
        extras.put("data", "{\"sender_id\":" + bob.id + "}");
        message.setExtrasMap(extras);
        // handleNotifyIntent reads the message from the "msg" extra, so no real notification tap
        // is needed.
        PushManager.getInstance().handleNotifyIntent(new Intent().putExtra("msg", message));

        Intent chat = shadowOf(app).getNextStartedActivity();
        // Routes.activity turns the route name into the activity class that the started intent
        // must name.
        assertEquals(Routes.activity("/chat/chatDETAIL").getName(), chat.getComponent().getClassName());
        assertEquals(bob.id, chat.getLongExtra("imId", 0));
        assertEquals("Bob", chat.getStringExtra("title"));
    }

    /** Leaving the app took the push receiver away; the next launch brings it back. */
    @Test
    public void theNextLaunchBringsThePushReceiverBack() throws Exception {
        // receivers is a private static field, so it is read by reflection with a null target.
        Field field = MobPush.class.getDeclaredField("receivers");
        field.setAccessible(true);
        Set<?> receivers = (Set<?>) field.get(null);
        // The set is empty because set-up destroyed the splash screen.
        assertTrue(receivers.isEmpty());

        Robolectric.buildActivity(SplashActivity.class).setup();
        // The same Set object is checked again, so this relies on the launch adding to that set
        // rather than replacing it. The size is 1 even though this is the second launch.
        assertEquals(1, receivers.size());
    }
}

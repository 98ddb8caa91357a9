/*
 * Drives the main screen end to end under Robolectric, against a backend started afresh for each
 * test with Alice signed in. start() plays the app's launch: it opens the splash, runs two seconds
 * of main-looper time, checks that the splash routed to MainActivity and opens it with the
 * splash's own intent. The helpers tab, text and shown read the tab row, visible label text and
 * the current tab fragment, and the tests use them to check tab switching and recreation, start-up
 * work, badges, the "+" menu and the clipboard invite. Each test ends by closing its screens and
 * publishing an old release again.
 */
package com.zalrolio.module.main.ui.main;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import app.data.DaoFactory;
import app.util.SysConfigStore;
import app.util.UserSession;

import com.alibaba.fastjson.JSONObject;
import com.zalrolio.common.dao.bean.ChatMessage;
import com.zalrolio.common.imsdk.WsConnManager;
import com.zalrolio.common.utils.helper.FriendHelper;
import com.zalrolio.im.support.Await;
import com.zalrolio.im.support.Backend;
import com.zalrolio.im.support.Fresh;
import com.zalrolio.im.support.Jobs;
import com.zalrolio.im.support.Routes;
import com.zalrolio.im.support.Screens;
import com.zalrolio.module.main.R;
import com.zalrolio.module.main.ui.scan.QRCodeActivity;
import com.zalrolio.module.main.ui.splash.SplashActivity;
import com.zalrolio.module_contact.ui.contact.AddContactActivity;
import com.zalrolio.module_dynamic.ui.fragment.DynamicMainFragment;

import java.time.Duration;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import server.LocalServer;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = Jobs.class)
public class MainJobsTest {
    /**
     * A fresh application for each test; the helpers use it for shadows, preferences and the
     * clipboard.
     */
    private Application app;
    private Backend.Account alice;

    /**
     * The order matters: a fresh app, a backend started on it, then Alice registered and signed
     * in, so each test starts with a stored token.
     */
    @Before
    public void signedIn() {
        app = Fresh.app();
        Backend.start(app);
        alice = Backend.register("Alice");
        Backend.signIn(app, alice);
        // the chats, contacts and me tabs come with other areas; until then they are placeholders
        Routes.fragment("/chat/ChatListFragment");
        Routes.fragment("/contact/ContactListFragment");
        Routes.fragment("/user/UserFragment");
    }

    /**
     * Publishing "1.0" with build 1 means a later start-up finds no newer release, unless a test
     * publishes "1.0.1" with build 2 itself.
     */
    @After
    public void noNewRelease() {
        Screens.close();
        LocalServer.publishRelease("1.0", 1, "", "");
    }

    /** The app's start with a stored token: the splash, then the screen it routes to. */
    private ActivityController<MainActivity> start() {
        Screens.open(SplashActivity.class, null);
        // Two seconds of looper time let the splash's delayed routing run before the started
        // intent is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        // The intent the splash started is passed on, so MainActivity gets whatever the splash put
        // in it.
        return Screens.open(MainActivity.class, next);
    }

    /**
     * The index counts the RecyclerView's attached children, which here are the four tabs in
     * order.
     */
    private static View tab(MainActivity main, int index) {
        return ((RecyclerView) main.findViewById(R.id.rv_main_tab)).getChildAt(index);
    }

    /**
     * A hidden label reads as "", so a test can assert that it is not shown; for example, the
     * selected tab hides its plain label, and the check after switching to tab 2 expects "".
     */
    private static String text(View parent, int id) {
        TextView view = parent.findViewById(id);
        return view.getVisibility() == View.VISIBLE ? view.getText().toString() : "";
    }

    /**
     * Only fragments tagged "0" to "3" are tab fragments; the first one that is not hidden is the
     * current tab. Other fragments are skipped, and the result is null if none is visible.
     */
    private static Fragment shown(MainActivity main) {
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f.getTag() != null && f.getTag().matches("[0-3]") && !f.isHidden()) {
                return f;
            }
        }
        return null;
    }

    @Test
    public void theSplashOpensFourTabsThatSwitchAndKeepTheirPlaceOnRecreation() {
        ActivityController<MainActivity> controller = start();
        MainActivity main = controller.get();
        assertEquals("通讯录", text(tab(main, 1), R.id.tv_nor_name));
        assertEquals("发现", text(tab(main, 2), R.id.tv_nor_name));
        assertEquals("我", text(tab(main, 3), R.id.tv_nor_name));
        assertEquals("消息", text(main.findViewById(android.R.id.content), R.id.tv_title));
        // At launch the first tab, tagged "0", is the one shown.
        assertEquals("0", shown(main).getTag());

        tab(main, 2).performClick();
        // Idling lets the fragment switch queued by the click take effect before the title and
        // fragment are read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("发现", text(main.findViewById(android.R.id.content), R.id.tv_title));
        assertTrue(shown(main) instanceof DynamicMainFragment);
        assertEquals("", text(tab(main, 2), R.id.tv_nor_name));

        // After recreation the selected tab, its icon state and the title must all come back as
        // they were before, not reset to tab 0.
        controller.recreate();
        main = controller.get();
        assertEquals("发现", text(main.findViewById(android.R.id.content), R.id.tv_title));
        assertTrue(shown(main) instanceof DynamicMainFragment);
        assertTrue(tab(main, 2).findViewById(R.id.iv_icon).isSelected());
        assertFalse(tab(main, 0).findViewById(R.id.iv_icon).isSelected());
    }

    @Test
    public void startUpStoresTheConfigOffersTheNewReleaseFailsUnsentMessagesRenewsTheTokenAndSavesTheUser() {
        // The newer release has to be published before start(), so that the start-up check finds
        // it.
        LocalServer.publishRelease("1.0.1", 2, "", "");
        // The nickname is changed on the server, so a saved "Alice B" can only have come from the
        // start-up fetch.
        Backend.call("POST", "/1/api/v1/users/" + alice.id + "/", alice.token, new JSONObject().fluentPut("nickname", "Alice B"));
        ChatMessage unsent = new ChatMessage();
        unsent.setSessionId(1L);
        unsent.setTime(System.currentTimeMillis());
        // A message stored with send state 0; the check after start() expects 2.
        unsent.setSendState(0);
        DaoFactory.getInstance().getChatMessageDao().insert2(unsent);
        // The token is captured before start-up so that renewal shows as a different value.
        String token = UserSession.getImToken(app);

        start();
        // This is checked right after start() without waiting, so the change must already be done
        // when start() returns.
        assertEquals(2, DaoFactory.getInstance().getChatMessageDao().load2(unsent.getId()).getSendState());
        Await.until("the user saved", () -> "Alice B".equals(UserSession.getNickname(app)));
        Await.until("the token renewed", () -> !token.equals(UserSession.getImToken(app)));
        // The stored refresh time is in seconds, so it is scaled to milliseconds and must lie in
        // the future.
        assertTrue(UserSession.getUserPrefs(app).getLong("token_refresh_time") * 1000 > System.currentTimeMillis());
        Await.until("the update offer", () -> ShadowDialog.getLatestDialog() != null);
        assertTrue(SysConfigStore.getSysPrefs(app).getString("file_server_addr").endsWith("/1/api/v1/files/"));
        assertEquals("1.0.1", ((TextView) ShadowDialog.getLatestDialog().findViewById(com.zalrolio.common.base.R.id.tv_version)).getText().toString());
    }

    @Test
    public void anIgnoredReleaseIsNotOfferedAgain() {
        LocalServer.publishRelease("1.0.1", 2, "", "");
        start();
        Await.until("the update offer", () -> ShadowDialog.getLatestDialog() != null);
        Dialog offer = ShadowDialog.getLatestDialog();
        // Cancelling the offer must also dismiss it.
        offer.findViewById(com.zalrolio.common.base.R.id.tv_cancel).performClick();
        assertFalse(offer.isShowing());
        // Resetting means the final null check sees only dialogs from the second start.
        ShadowDialog.reset();

        // Clearing the stored address lets the wait below prove that the second start-up has run
        // its config step.
        SysConfigStore.getSysPrefs(app).putString2("file_server_addr", "");
        start();
        // the config is stored before the release is looked at
        Await.until("the config", () -> !SysConfigStore.getSysPrefs(app).getString("file_server_addr").isEmpty());
        // By then an offer would already be showing, so null means the cancelled release is
        // skipped.
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void aFriendRequestAndAnUnreadMessageRaiseTheirTabsBadges() {
        Backend.Account bob = Backend.register("Bob");
        Backend.Account carol = Backend.register("Carol");
        // Only Bob is befriended, so Carol's notice arrives as a request from a stranger.
        Backend.befriend(alice, bob);
        MainActivity main = start().get();
        // The peers send only once the app's socket client exists and reports state 3.
        Await.until("the socket", () -> WsConnManager.instance.getWsClient() != null && WsConnManager.instance.getWsClient().getState() == 3);
        // Waiting for the sync to list Bob as a friend means his message later counts as a
        // friend's chat.
        Await.until("the start-up sync", () -> FriendHelper.isActiveFriend(bob.id));
        assertEquals("", text(tab(main, 0), R.id.tv_unread));
        assertEquals("", text(tab(main, 1), R.id.tv_unread));

        Backend.Peer carolsPhone = new Backend.Peer(carol);
        // A raw socket frame holding an AddContact notice from Carol to Alice, as her phone would
        // send it.
        carolsPhone.send(new JSONObject().fluentPut("action", "msg_p2p").fluentPut("seq", 1).fluentPut("data", new JSONObject()
                .fluentPut("receiver_id", alice.id).fluentPut("sender_id", carol.id).fluentPut("persistence", 1).fluentPut("send_self", 0)
                .fluentPut("msg", new JSONObject().fluentPut("type", "notice").fluentPut("data", new JSONObject()
                        .fluentPut("notice_type", "AddContact").fluentPut("im_id", carol.id).fluentPut("rim_id", alice.id)
                        .fluentPut("add_by", "phone").fluentPut("message", "hi, I am Carol").fluentPut("req_id", "r1")))));
        Await.until("the contacts badge", () -> "1".equals(text(tab(main, 1), R.id.tv_unread)));

        Backend.Peer bobsPhone = new Backend.Peer(bob);
        bobsPhone.sendText(alice.id, "hi alice", 2);
        Await.until("the chats badge", () -> "1".equals(text(tab(main, 0), R.id.tv_unread)));
        carolsPhone.close();
        bobsPhone.close();
    }

    @Test
    public void thePlusMenuOpensItsScreensAndTheScannerAsksForTheCamera() {
        // Each route is resolved to the activity class registered for it, so the assertions
        // compare class names.
        Class<?> addFriend = Routes.activity("/contact/addContact");
        Class<?> selectContacts = Routes.activity("/contact/SelectContact");
        Class<?> broadcast = Routes.activity("/chat/broadcast/BroadcastHelpActivity");
        MainActivity main = start().get();
        // Clearing the queue makes each menuRow call return only the screen its own row opened.
        shadowOf(app).clearNextStartedActivities();

        assertEquals(addFriend.getName(), menuRow(main, 0).getComponent().getClassName());
        // Tapping a row also closes the popup.
        assertFalse(main.popupWindow.getPopupWindow().isShowing());
        Intent group = menuRow(main, 1);
        assertEquals(selectContacts.getName(), group.getComponent().getClassName());
        assertEquals("createGroup", group.getStringExtra("actionType"));
        assertEquals(broadcast.getName(), menuRow(main, 2).getComponent().getClassName());

        // Without the camera permission, the scanner row starts a permission request instead of
        // the scanner.
        Intent permission = menuRow(main, 3);
        assertEquals(PackageManager.ACTION_REQUEST_PERMISSIONS, permission.getAction());
        assertArrayEquals(new String[]{Manifest.permission.CAMERA}, permission.getStringArrayExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES));
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA);
        // The same row, once the permission is granted, opens the scanner itself.
        assertEquals(QRCodeActivity.class.getName(), menuRow(main, 3).getComponent().getClassName());
    }

    @Test
    public void anInviteInTheClipboardLeadsToTheInvitersProfile() {
        Backend.Account bob = Backend.register("Bob");
        Class<?> profile = Routes.activity("/contact/ContactDetail");
        // Bob is signed in only to copy his invite, and then Alice is signed in again for the
        // start-up under test.
        Backend.signIn(app, bob);
        // Bob copies his invite from the add-contact screen's share dialog
        AddContactActivity addContact = Robolectric.buildActivity(AddContactActivity.class).setup().get();
        addContact.findViewById(R.id.fl_invite).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.ll_copy_text).performClick();
        assertTrue(clipboard().startsWith("我是Bob，"));
        Backend.signIn(app, alice);

        start();
        // other dialogs (the start-up sync's loading dialog) may come and go before and after it
        Await.until("the invite", () -> invite() != null);
        Dialog invite = invite();
        assertEquals("Bob", ((TextView) invite.findViewById(R.id.tv_nickname)).getText().toString());
        shadowOf(app).clearNextStartedActivities();
        invite.findViewById(R.id.btn_action).performClick();
        Intent card = shadowOf(app).getNextStartedActivity();
        assertEquals(profile.getName(), card.getComponent().getClassName());
        // The profile opens for Bob, with "passwordStr" as how the contact was added.
        assertEquals(bob.id, card.getLongExtra("userId", 0));
        assertEquals("passwordStr", card.getStringExtra("addType"));
        assertFalse(invite.isShowing());
        // taken off the clipboard, so the next resume does not ask again
        assertEquals("", clipboard());
    }

    /**
     * This reads the text of the first item of the primary clip, so a clipboard cleared by setting
     * empty text reads as "".
     */
    private String clipboard() {
        return ((ClipboardManager) app.getSystemService(Context.CLIPBOARD_SERVICE)).getPrimaryClip().getItemAt(0).getText().toString();
    }

    /**
     * Only a showing dialog with a nickname view counts; the loading dialog and others are
     * skipped, and null lets Await poll again.
     */
    private static Dialog invite() {
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog.isShowing() && dialog.findViewById(R.id.tv_nickname) != null) {
                return dialog;
            }
        }
        return null;
    }

    /** Taps "+" on the chats tab and the menu row; the screen it opened, if any. */
    private Intent menuRow(MainActivity main, int row) {
        main.findViewById(R.id.iv_action).performClick();
        RecyclerView menu = main.popupWindow.getPopupWindow().getContentView().findViewById(R.id.rv_menu);
        // The popup list is measured at 480 wide and at most 800 tall and then laid out by hand,
        // so that its rows exist as child views to tap.
        menu.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.AT_MOST));
        menu.layout(0, 0, 480, menu.getMeasuredHeight());
        menu.getChildAt(row).performClick();
        // Waiting 300 ms gives the row's action time to start its screen; the result is null if it
        // started none.
        Await.settle(300);
        return shadowOf(app).getNextStartedActivity();
    }
}

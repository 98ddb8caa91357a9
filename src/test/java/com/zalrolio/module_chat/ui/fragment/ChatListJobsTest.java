/*
 * Exercises the chats tab's session list, with Alice signed in against the in-process backend and
 * her three friends writing to her through Backend.Peer sockets. Each test opens the app through
 * the splash and main screens and waits for the socket and the start-up sync. It then reads the
 * rows of the list's RecyclerView by their nickname views. rows(), showsRows() and row() turn the
 * attached children into titles, and text() reads a hidden view as empty. Controllers and peers
 * opened during a test are recorded in opened and peers, and close() tears them down.
 */
package com.zalrolio.module_chat.ui.fragment;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.zalrolio.common.imsdk.WsConnManager;
import com.zalrolio.common.utils.helper.FriendHelper;
import com.zalrolio.im.support.Await;
import com.zalrolio.im.support.Backend;
import com.zalrolio.im.support.Fresh;
import com.zalrolio.im.support.Jobs;
import com.zalrolio.module.main.ui.main.MainActivity;
import com.zalrolio.module.main.ui.splash.SplashActivity;
import com.zalrolio.module_chat.R;
import com.zalrolio.module_chat.ui.ChatActivity;

import app.data.DaoFactory;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkInfo;

import com.alibaba.fastjson.JSONArray;
import com.zalrolio.common.dao.bean.ChatSession;
import com.zalrolio.module_chat.ui.StrangerlistActivity;
import com.zalrolio.module_chat.ui.group.ReqGroupListActivity;
import com.zalrolio.module_contact.ui.contact.ContactFixture;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowNetwork;
import org.robolectric.shadows.ShadowNetworkInfo;

/** The chats tab: the session list against the in-process server. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = Jobs.class)
public class ChatListJobsTest {
    /**
     * friends() fills these before every test, so each test starts with a fresh app and four new
     * accounts.
     */
    Application app;
    Backend.Account alice;
    Backend.Account bob;
    Backend.Account carol;
    Backend.Account dave;
    /**
     * Every activity controller a test sets up; close() pauses, stops and destroys each one after
     * the test.
     */
    final List<ActivityController<?>> opened = new ArrayList<>();
    /**
     * Peers created through phone(), kept in the order of those calls; one test picks a peer by
     * its index in this list.
     */
    final List<Backend.Peer> peers = new ArrayList<>();

    @Before
    public void friends() {
        app = Fresh.app();
        Backend.start(app);
        alice = Backend.register("Alice");
        bob = Backend.register("Bob");
        carol = Backend.register("Carol");
        dave = Backend.register("Dave");
        Backend.befriend(alice, bob);
        Backend.befriend(alice, carol);
        Backend.befriend(alice, dave);
        // The accounts and friendships exist on the server before any screen opens; only
        // openChats() opens screens.
        Backend.signIn(app, alice);
    }

    @After
    public void close() {
        // Screens are destroyed before the sockets are closed; one test also calls this midway to
        // mimic a restart.
        for (ActivityController<?> c : opened) {
            c.pause().stop().destroy();
        }
        for (Backend.Peer p : peers) {
            p.close();
        }
    }

    /** The app from its launcher: the splash routes to the main screen, whose first tab is the session list. */
    ChatListFragment openChats() {
        // The splash is set up and then left alone; the main screen is built from the intent the
        // app last started for it, so it gets the extras the app passed.
        Robolectric.buildActivity(SplashActivity.class).setup();
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class, ContactFixture.started(app, MainActivity.class)).setup();
        opened.add(main);
        // Waits until a socket client exists and reports state 3, and Bob is an active friend,
        // then for the start-up sync.
        Await.until("the socket and the contacts", () -> WsConnManager.instance.getWsClient() != null
                && WsConnManager.instance.getWsClient().getState() == 3 && FriendHelper.isActiveFriend(bob.id));
        Await.startUpSynced();
        // The session list is the fragment tagged "0", the main screen's first tab.
        return (ChatListFragment) main.get().getSupportFragmentManager().findFragmentByTag("0");
    }

    /**
     * Creates a peer for the account and records it so close() shuts it after the test.
     */
    Backend.Peer phone(Backend.Account a) {
        Backend.Peer p = new Backend.Peer(a);
        peers.add(p);
        return p;
    }

    /** The titles of the rows the list shows, top down ("network" for the network row). */
    static List<String> rows(ChatListFragment list) {
        // Only attached children are read, so rows scrolled out of view are not listed.
        List<String> titles = new ArrayList<>();
        RecyclerView rv = list.recycleView;
        for (int i = 0; i < rv.getChildCount(); i++) {
            View row = rv.getChildAt(i);
            TextView title = row.findViewById(R.id.nick_name_tv);
            // A row with a nickname view gives that nickname; a row without one but with a title
            // view counts as "pc", and any other row as "network".
            titles.add(title != null ? title.getText().toString() : row.findViewById(R.id.tv_title) != null ? "pc" : "network");
        }
        return titles;
    }

    /** Waits until the list shows these rows, top down. */
    static void showsRows(ChatListFragment list, String what, String... titles) {
        try {
            // Reads the rows again on each poll; on timeout the error is rethrown with the rows
            // last seen, so a failure shows the actual order.
            Await.until(what, () -> rows(list).equals(Arrays.asList(titles)));
        } catch (AssertionError e) {
            throw new AssertionError(e.getMessage() + ", the list shows " + rows(list));
        }
    }

    /**
     * Returns the first attached row whose nickname matches exactly, or null; rows without a
     * nickname view are skipped.
     */
    static View row(ChatListFragment list, String title) {
        RecyclerView rv = list.recycleView;
        for (int i = 0; i < rv.getChildCount(); i++) {
            TextView t = rv.getChildAt(i).findViewById(R.id.nick_name_tv);
            if (t != null && title.equals(t.getText().toString())) {
                return rv.getChildAt(i);
            }
        }
        return null;
    }

    /**
     * A view that is not visible reads as "", so an unread badge that is hidden compares equal to
     * the empty string.
     */
    static String text(View row, int id) {
        TextView view = row.findViewById(id);
        return view.getVisibility() == View.VISIBLE ? view.getText().toString() : "";
    }

    @Test
    public void sessionsPinnedFirstThenNewestWithUnreadCountsAndDraftsAndATapOpensTheChat() {
        // Bob's chat was pinned on another device: the server's chat settings bring it back
        Backend.call("POST", "/1/api/v1/users/" + alice.id + "/chat_settings", alice.token, new JSONObject()
                .fluentPut("object_id", bob.id).fluentPut("chat_type", 1).fluentPut("key", "top").fluentPut("value", 1));
        // The pin was set on the server before the app opened, so the app can only learn it
        // through the sync; the wait checks that the stored session gets a pin time.
        ChatListFragment list = openChats();
        Await.until("Bob's pin synced", () -> {
            ChatSession synced = DaoFactory.getInstance().getChatSessionDao().load2(bob.id);
            return synced != null && synced.getSetTopTime() != null;
        });
        Backend.Peer bobs = phone(bob);
        // Two texts from Bob: his row must preview the later one and count both as unread.
        bobs.sendText(alice.id, "b1", 1);
        bobs.sendText(alice.id, "b2", 2);
        Await.until("Bob's last message and both unread", () -> row(list, "Bob") != null
                && "b2".equals(text(row(list, "Bob"), R.id.content_tv)) && "2".equals(text(row(list, "Bob"), R.id.tvUnreadNum)));
        phone(carol).sendText(alice.id, "c1", 3);
        showsRows(list, "Carol's chat", "Bob", "Carol");
        phone(dave).sendText(alice.id, "d1", 4);
        // Dave wrote after Carol, so he sits above her, but Bob stays first because his pin
        // outranks time.
        showsRows(list, "Bob pinned above the newer chats", "Bob", "Dave", "Carol");
        assertEquals("1", text(row(list, "Carol"), R.id.tvUnreadNum));

        // peers.get(1) is Carol's peer: phone() appended Bob's peer first and Carol's second.
        peers.get(1).sendText(alice.id, "c2", 5);
        showsRows(list, "Carol's new message moves her up", "Bob", "Carol", "Dave");
        Await.until("Carol's two unread", () -> "2".equals(text(row(list, "Carol"), R.id.tvUnreadNum)));

        // Tapping Dave's row must start the chat with his id as the imId extra.
        row(list, "Dave").performClick();
        Intent started = ContactFixture.started(app, ChatActivity.class);
        assertEquals(dave.id, started.getLongExtra("imId", 0));
        // The chat is built from that intent, a draft is typed, and the screen is destroyed
        // without sending; the list is then expected to show the draft.
        ActivityController<ChatActivity> chat = Robolectric.buildActivity(ChatActivity.class, started).setup();
        Await.settle(300);
        chat.get().mEditTextContent.setText("see you");
        chat.pause().stop().destroy();
        // With a draft, Dave's row rises above Carol's despite her newer message, shows the draft
        // marker before the text, and has no unread badge.
        showsRows(list, "Dave's draft on top of the unpinned chats", "Bob", "Dave", "Carol");
        assertEquals("[草稿]see you", text(row(list, "Dave"), R.id.content_tv));
        assertEquals("", text(row(list, "Dave"), R.id.tvUnreadNum));
    }

    /** A group's row opens its chat, the group-notices row opens the join requests and clears its count. */
    @Test
    public void aGroupRowOpensTheGroupChatAndTheNoticesRowTheJoinRequests() {
        ChatListFragment list = openChats();
        // The reply gives group_id; the settings call then sets add_group_type to 2, under which
        // Dave's request below waits for approval and lands in the group notices row.
        long team = Backend.call("POST", "/1/api/v1/groups", alice.token, new JSONObject().fluentPut("name", "Team")
                .fluentPut("group_type", "chat").fluentPut("im_ids", new JSONArray().fluentAdd(bob.id).fluentAdd(carol.id))).getLongValue("group_id");
        Backend.call("POST", "/1/api/v1/groups/" + team + "/settings", alice.token, new JSONObject().fluentPut("key", "add_group_type").fluentPut("value", 2));
        Await.until("the group stored", () -> DaoFactory.getInstance().getMyGroupDao().load2(team) != null);
        Backend.call("POST", "/1/api/v1/groups/" + team + "/join_reqs", dave.token, new JSONObject().fluentPut("join_way", "qrcode")
                .fluentPut("invite_id", bob.id).fluentPut("message", "let me in"));
        // Both rows appear while the list is open, from the server's pushes over the socket.
        Await.until("the group and its notices listed", () -> row(list, "Team") != null && row(list, "群通知") != null);
        assertEquals("1", text(row(list, "群通知"), R.id.tvUnreadNum));
        // a request from someone else counts too
        Backend.call("POST", "/1/api/v1/groups/" + team + "/join_reqs", Backend.register("Eve").token, new JSONObject().fluentPut("join_way", "qrcode")
                .fluentPut("invite_id", bob.id).fluentPut("message", "me too"));
        Await.until("two notices", () -> "2".equals(text(row(list, "群通知"), R.id.tvUnreadNum)));

        // The group's chat intent carries sessionType GROUP, the group id, and a title with the
        // member count: Alice, Bob and Carol make 3.
        row(list, "Team").performClick();
        Intent chat = ContactFixture.started(app, ChatActivity.class);
        assertEquals("GROUP", chat.getStringExtra("sessionType"));
        assertEquals(team, chat.getLongExtra("groupId", 0));
        assertEquals("Team(3)", chat.getStringExtra("title"));

        row(list, "群通知").performClick();
        ContactFixture.started(app, ReqGroupListActivity.class);
        // Opening the notices screen clears the row's count, which reads as "" once the badge is
        // hidden.
        Await.until("its count cleared", () -> "".equals(text(row(list, "群通知"), R.id.tvUnreadNum)));
    }

    /** Long-presses the row and taps the menu's button; the menu's label first. */
    static String menu(ChatListFragment list, String title, int button) {
        // The popup belongs to the fragment after the long press. The label is read before the
        // click, because the click may change or dismiss the menu.
        row(list, title).performLongClick();
        TextView b = list.popupWindow.getPopupWindow().getContentView().findViewById(button);
        String label = b.getText().toString();
        b.performClick();
        return label;
    }

    @Test
    public void muteAndPinFromTheMenuAgreeWithTheServerAndADeletedChatIsGoneAndUnpinned() {
        ChatListFragment list = openChats();
        phone(bob).sendText(alice.id, "b1", 1);
        phone(carol).sendText(alice.id, "c1", 2);
        phone(dave).sendText(alice.id, "d1", 3);
        // Each later message moves its chat up: Dave's, then Carol's, then Bob's.
        showsRows(list, "three chats", "Dave", "Carol", "Bob");

        assertEquals("置顶", menu(list, "Bob", R.id.set_top_btn));
        // chatSetting returns an Integer; comparing with Integer.valueOf(1).equals copes with null
        // while the server has no such setting yet.
        Await.until("Bob pinned on the server", () -> Integer.valueOf(1).equals(Backend.chatSetting(alice, bob.id, "top")));
        showsRows(list, "Bob on top", "Bob", "Dave", "Carol");
        assertEquals("免打扰", menu(list, "Carol", R.id.disturb_btn));
        Await.until("Carol muted here and on the server", () -> Integer.valueOf(1).equals(Backend.chatSetting(alice, carol.id, "mute"))
                && DaoFactory.getInstance().getChatSessionDao().load2(carol.id).getIsDisturb());
        // Index 2 of getCompoundDrawables is the right-hand drawable; muting puts an icon there
        // beside Carol's name.
        assertNotNull(((TextView) row(list, "Carol").findViewById(R.id.nick_name_tv)).getCompoundDrawables()[2]);
        menu(list, "Dave", R.id.delete_btn);
        showsRows(list, "Dave's chat gone", "Bob", "Carol");
        // Deleting the chat leaves a top setting of 0 for Dave on the server.
        assertEquals(Integer.valueOf(0), Backend.chatSetting(alice, dave.id, "top"));

        // a restart: the main screen again from the launcher
        close();
        // Clearing opened keeps @After from pausing and destroying the same controllers a second
        // time.
        opened.clear();
        ChatListFragment again = openChats();
        // After the restart the pin and the mute are still there, so the menu now offers the
        // opposite labels.
        showsRows(again, "Bob still pinned", "Bob", "Carol");
        assertEquals("取消置顶", menu(again, "Bob", R.id.set_top_btn));
        Await.until("Bob unpinned on the server", () -> Integer.valueOf(0).equals(Backend.chatSetting(alice, bob.id, "top")));
        // Once unpinned, Bob falls back below Carol, whose message is newer.
        showsRows(again, "Bob back in time order", "Carol", "Bob");
        assertEquals("取消免打扰", menu(again, "Carol", R.id.disturb_btn));
        Await.until("Carol heard again, here and on the server", () -> Integer.valueOf(0).equals(Backend.chatSetting(alice, carol.id, "mute"))
                && !DaoFactory.getInstance().getChatSessionDao().load2(carol.id).getIsDisturb());
    }

    @Test
    public void aMessageFromSomeoneNotAFriendLandsInTheTemporaryChats() {
        Backend.Account eve = Backend.register("Eve");
        // Eve shares a group with Alice, which lets her write to her without being a friend
        Backend.call("POST", "/1/api/v1/groups", eve.token, new JSONObject().fluentPut("im_ids", new JSONArray().fluentAdd(alice.id))
                .fluentPut("name", "Club").fluentPut("group_type", "chat"));
        ChatListFragment list = openChats();
        phone(bob).sendText(alice.id, "b1", 1);
        // Eve is not Alice's friend, so her message must go under the temporary chats row instead
        // of a row of her own.
        phone(eve).sendText(alice.id, "hello stranger", 2);
        Await.until("the temporary chats row", () -> row(list, "临时会话") != null);
        // The temporary chats row puts the sender's name before the text.
        assertEquals("Eve: hello stranger", text(row(list, "临时会话"), R.id.content_tv));
        assertNull(row(list, "Eve"));

        row(list, "临时会话").performClick();
        Intent started = ContactFixture.started(app, StrangerlistActivity.class);
        ActivityController<StrangerlistActivity> strangers = Robolectric.buildActivity(StrangerlistActivity.class, started).setup();
        opened.add(strangers);
        // The stranger list shows a ChatListFragment in its container, so the same row helpers
        // read it; its search bar must be hidden.
        ChatListFragment temp = (ChatListFragment) strangers.get().getSupportFragmentManager().findFragmentById(R.id.fragment_container);
        showsRows(temp, "Eve's chat in the list", "Eve");
        assertEquals("hello stranger", text(row(temp, "Eve"), R.id.content_tv));
        assertEquals(View.GONE, temp.mFlSearch.getVisibility());
        ChatSession eves = DaoFactory.getInstance().getChatSessionDao().load2(eve.id);
        assertTrue(eves.getIsTempSession());
    }

    /**
     * Sets the active network info to a connected Wi-Fi one or clears it, then calls every
     * registered network callback with onAvailable or onLost. Code that reads the active network
     * and code that listens for changes both see the new state. A single shadow Network with id 1
     * is passed to every callback.
     */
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

    /** Wi-Fi goes down and comes back; the monitor shows and removes the network row. */
    @Test
    public void networkDownAndUpShowAndHideTheNetworkRow() {
        ChatListFragment list = openChats();
        phone(bob).sendText(alice.id, "b1", 1);
        showsRows(list, "Bob's chat", "Bob");
        ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        connectivity(cm, false);
        // While the network is down, the network row sits above the chats.
        showsRows(list, "the network row on top", "network", "Bob");
        connectivity(cm, true);
        showsRows(list, "the network row gone", "Bob");
    }
}

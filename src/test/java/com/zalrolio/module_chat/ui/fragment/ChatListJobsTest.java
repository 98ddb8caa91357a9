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
import com.zalrolio.im.support.Await;
import com.zalrolio.im.support.Backend;
import com.zalrolio.im.support.Fresh;
import com.zalrolio.im.support.Jobs;
import com.zalrolio.module.main.ui.main.MainActivity;
import com.zalrolio.module.main.ui.splash.SplashActivity;
import com.zalrolio.module_chat.R;
import com.zalrolio.module_chat.ui.ChatActivity;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

/** The chats tab (issue 13 jobs 1-3, issue 15 job 6): the session list against the in-process server. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = Jobs.class)
public class ChatListJobsTest {
    Application app;
    Backend.Account alice;
    Backend.Account bob;
    Backend.Account carol;
    Backend.Account dave;
    final List<ActivityController<?>> opened = new ArrayList<>();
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
        Backend.signIn(app, alice);
    }

    @After
    public void close() {
        for (ActivityController<?> c : opened) {
            c.pause().stop().destroy();
        }
        for (Backend.Peer p : peers) {
            p.close();
        }
    }

    /** The app from its launcher: the splash routes to the main screen, whose first tab is the session list. */
    ChatListFragment openChats() {
        Robolectric.buildActivity(SplashActivity.class).setup();
        Await.until("the main screen", () -> shadowOf(app).peekNextStartedActivity() != null);
        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class, next).setup();
        opened.add(main);
        Await.until("the socket", () -> WsConnManager.instance.getWsClient() != null && WsConnManager.instance.getWsClient().getState() == 3);
        return (ChatListFragment) main.get().getSupportFragmentManager().findFragmentByTag("0");
    }

    Backend.Peer phone(Backend.Account a) {
        Backend.Peer p = new Backend.Peer(a);
        peers.add(p);
        return p;
    }

    /** The titles of the rows the list shows, top down ("network" for the network row). */
    static List<String> rows(ChatListFragment list) {
        List<String> titles = new ArrayList<>();
        RecyclerView rv = list.recycleView;
        for (int i = 0; i < rv.getChildCount(); i++) {
            View row = rv.getChildAt(i);
            TextView title = row.findViewById(R.id.nick_name_tv);
            titles.add(title != null ? title.getText().toString() : row.findViewById(R.id.tv_title) != null ? "pc" : "network");
        }
        return titles;
    }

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

    static String text(View row, int id) {
        TextView view = row.findViewById(id);
        return view.getVisibility() == View.VISIBLE ? view.getText().toString() : "";
    }

    @Test
    public void job1_sessionsPinnedFirstThenNewestWithUnreadCountsAndDraftsAndATapOpensTheChat() {
        // Bob's chat was pinned on another device: the server's chat settings bring it back
        Backend.call("POST", "/1/api/v1/users/" + alice.id + "/chat_settings", alice.token, new JSONObject()
                .fluentPut("object_id", bob.id).fluentPut("chat_type", 1).fluentPut("key", "top").fluentPut("value", 1));
        ChatListFragment list = openChats();
        Backend.Peer bobs = phone(bob);
        bobs.sendText(alice.id, "b1", 1);
        bobs.sendText(alice.id, "b2", 2);
        phone(carol).sendText(alice.id, "c1", 3);
        Backend.Peer daves = phone(dave);
        daves.sendText(alice.id, "d1", 4);
        Await.until("Bob pinned above the newer chats", () -> rows(list).equals(java.util.Arrays.asList("Bob", "Dave", "Carol")));
        assertEquals("2", text(row(list, "Bob"), R.id.tvUnreadNum));
        assertEquals("b2", text(row(list, "Bob"), R.id.content_tv));
        assertEquals("1", text(row(list, "Carol"), R.id.tvUnreadNum));

        peers.get(1).sendText(alice.id, "c2", 5);
        Await.until("Carol's new message moves her up", () -> rows(list).equals(java.util.Arrays.asList("Bob", "Carol", "Dave")));
        assertEquals("2", text(row(list, "Carol"), R.id.tvUnreadNum));

        row(list, "Dave").performClick();
        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(ChatActivity.class.getName(), started.getComponent().getClassName());
        assertEquals(dave.id, started.getLongExtra("imId", 0));
        ActivityController<ChatActivity> chat = Robolectric.buildActivity(ChatActivity.class, started).setup();
        Await.settle(300);
        chat.get().mEditTextContent.setText("see you");
        chat.pause().stop().destroy();
        Await.until("Dave's draft on top of the unpinned chats", () -> rows(list).equals(java.util.Arrays.asList("Bob", "Dave", "Carol")));
        assertEquals("[草稿]see you", text(row(list, "Dave"), R.id.content_tv));
        assertEquals("", text(row(list, "Dave"), R.id.tvUnreadNum));
    }
}

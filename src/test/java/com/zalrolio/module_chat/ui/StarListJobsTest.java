/*
 * Checks the starred-messages screen end to end: the app is launched through the splash and main
 * screens, Bob and Carol send texts over the test backend, three of them are starred straight in
 * the store, and the list is opened from the Me tab. The test then filters by text, opens a
 * starred message in its chat, and unstars two in selection mode. The helpers read the list from
 * the activity's tblist rather than its views, and only scroll to a row when it must be tapped.
 */
package com.zalrolio.module_chat.ui;

import static org.junit.Assert.*;

import android.app.Application;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import app.data.DaoFactory;

import com.zalrolio.common.dao.bean.ChatMessage;
import com.zalrolio.common.dao.bean.ChatMessageDao;
import com.zalrolio.common.imsdk.WsConnManager;
import com.zalrolio.common.utils.helper.FriendHelper;
import com.zalrolio.im.support.Await;
import com.zalrolio.im.support.Backend;
import com.zalrolio.im.support.Fresh;
import com.zalrolio.im.support.Jobs;
import com.zalrolio.module.main.ui.main.MainActivity;
import com.zalrolio.module.main.ui.splash.SplashActivity;
import com.zalrolio.module_chat.R;
import com.zalrolio.module_contact.ui.contact.ContactFixture;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Starred messages, opened from the Me tab as a user does. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = Jobs.class)
public class StarListJobsTest {
    Application app;
    Backend.Account alice;
    Backend.Account bob;
    Backend.Account carol;

    @Before
    public void friends() {
        // Each test gets a fresh app and backend; the three accounts are registered, Alice is
        // befriended with Bob and Carol, and she is signed in before any screen opens.
        app = Fresh.app();
        Backend.start(app);
        alice = Backend.register("Alice");
        bob = Backend.register("Bob");
        carol = Backend.register("Carol");
        Backend.befriend(alice, bob);
        Backend.befriend(alice, carol);
        Backend.signIn(app, alice);
    }

    static ChatMessage stored(String content) {
        List<ChatMessage> found = DaoFactory.getInstance().getChatMessageDao().queryBuilder()
                .where(ChatMessageDao.Properties.Content.eq(content)).list();
        // Returns the first row in the store whose content matches exactly, or null when none
        // does.
        return found.isEmpty() ? null : found.get(0);
    }

    /** The messages the list holds, top down (each bubble fills the screen, so a scroll shows the next). */
    static List<String> bubbles(StarListActivity stars) {
        // Reads the adapter's backing list, so it holds messages whose rows are not laid out.
        List<String> texts = new ArrayList<>();
        for (ChatMessage m : stars.tblist) {
            texts.add(m.getContent());
        }
        return texts;
    }

    /** Scrolls the list to the message's bubble and returns its row. */
    static View bubbleRow(StarListActivity stars, String text) {
        RecyclerView rv = stars.findViewById(R.id.recycle_view);
        // Scrolls to the message's index in tblist, and then polls the laid-out children for a
        // content view with that text.
        rv.scrollToPosition(bubbles(stars).indexOf(text));
        View[] row = new View[1];
        Await.until("the bubble " + text, () -> {
            for (int i = 0; i < rv.getChildCount(); i++) {
                TextView content = rv.getChildAt(i).findViewById(R.id.content);
                if (content != null && text.equals(content.getText().toString())) {
                    row[0] = rv.getChildAt(i);
                }
            }
            return row[0] != null;
        });
        return row[0];
    }

    /** Waits until the list holds these messages (two sent in the same millisecond may come in either order). */
    static void shows(StarListActivity stars, String what, String... texts) {
        try {
            // Compares as sets to ignore order, and also compares sizes, so a duplicated or extra
            // row still fails.
            Await.until(what, () -> new HashSet<>(bubbles(stars)).equals(new HashSet<>(Arrays.asList(texts))) && bubbles(stars).size() == texts.length);
        } catch (AssertionError e) {
            // Rethrows with the list's contents, so a failure shows what was listed instead.
            throw new AssertionError(e.getMessage() + ", the list holds " + bubbles(stars));
        }
    }

    @Test
    public void starredMessagesListSearchOpenAtTheMessageAndUnstarInBulk() {
        // The splash runs first, so the main screen starts as it does for a user.
        Robolectric.buildActivity(SplashActivity.class).setup();
        MainActivity main = ContactFixture.openStarted(app, MainActivity.class);
        // Waits for the socket client to reach state 3 and for Carol to be an active friend before
        // any message is sent.
        Await.until("the socket and the contacts", () -> WsConnManager.instance.getWsClient() != null
                && WsConnManager.instance.getWsClient().getState() == 3 && FriendHelper.isActiveFriend(carol.id));
        Await.startUpSynced();
        Backend.Peer bobs = new Backend.Peer(bob);
        Backend.Peer carols = new Backend.Peer(carol);
        // The last argument is each frame's sequence number, 1 to 4.
        bobs.sendText(alice.id, "lunch at noon", 1);
        bobs.sendText(alice.id, "see you", 2);
        carols.sendText(alice.id, "lunch with me?", 3);
        carols.sendText(alice.id, "not starred", 4);
        Await.until("the messages stored", () -> stored("lunch at noon") != null && stored("see you") != null
                && stored("lunch with me?") != null && stored("not starred") != null);
        bobs.close();
        carols.close();
        // starred in the chat screens (the chat area's menu); the list reads them from the store
        for (String text : new String[]{"lunch at noon", "see you", "lunch with me?"}) {
            ChatMessage m = stored(text);
            // Stars by setting isStar and updating the store; the list is opened afterwards, so it
            // reads these values when it loads.
            m.setIsStar(1);
            DaoFactory.getInstance().getChatMessageDao().update(m);
        }

        // the Me tab's "starred" row
        ((RecyclerView) main.findViewById(com.zalrolio.module.main.R.id.rv_main_tab)).getChildAt(3).performClick();
        Await.settle(200);
        main.findViewById(R.id.rl_star).performClick();
        StarListActivity stars = ContactFixture.openStarted(app, StarListActivity.class);
        shows(stars, "the three starred", "lunch with me?", "see you", "lunch at noon");

        // Typing into the search box filters the list to messages whose text contains "lunch",
        // from both senders.
        stars.searchEditText.setText("lunch");
        shows(stars, "the two about lunch", "lunch at noon", "lunch with me?");
        bubbleRow(stars, "lunch at noon").findViewById(R.id.content).performClick();
        Intent chatIntent = ContactFixture.started(app, ChatActivity.class);
        // The chat is opened with isFromStar set, and below it highlights the starred message's
        // row id and lists it.
        assertTrue(chatIntent.getBooleanExtra("isFromStar", false));
        ChatActivity chat = ContactFixture.open(ChatActivity.class, chatIntent);
        long id = stored("lunch at noon").getId();
        Await.until("the chat with Bob at the message", () -> chat.chatAdapter.getHighlightId() == id
                && chat.tblist.stream().anyMatch(m -> m.getId() == id));

        // Clearing the search restores all three starred messages.
        stars.searchEditText.setText("");
        shows(stars, "all starred again", "lunch with me?", "see you", "lunch at noon");
        // The right action button switches the list to selection mode, which makes each row's
        // checkbox tappable.
        stars.findViewById(R.id.tv_action_right).performClick();
        bubbleRow(stars, "see you").findViewById(R.id.checkbox_layout).performClick();
        bubbleRow(stars, "lunch with me?").findViewById(R.id.checkbox_layout).performClick();
        // Deleting here only clears the star: the messages stay in the store with isStar 0, as the
        // asserts below check.
        stars.findViewById(R.id.delete_star).performClick();
        shows(stars, "one left", "lunch at noon");
        assertEquals(0, stored("see you").getIsStar());
        assertEquals(0, stored("lunch with me?").getIsStar());
        assertEquals(1, stored("lunch at noon").getIsStar());
    }
}

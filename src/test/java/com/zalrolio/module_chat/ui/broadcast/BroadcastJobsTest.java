/*
 * Drives the broadcast flow end to end against the in-process backend. Alice, with three friends,
 * opens the broadcast helper, picks Bob and Carol, and sends one text. The input rules are checked
 * first: a blank text and one of 1501 characters each raise a toast and leave the sent list empty.
 * Then the test reads what each picked friend's socket received, the copy stored in Alice's chat
 * with Bob, and the row the helper lists. send() fills the input and presses send, and received()
 * drains a peer's frames until a one-to-one message arrives.
 */
package com.zalrolio.module_chat.ui.broadcast;

import static org.junit.Assert.*;

import android.app.Application;
import android.view.View;
import android.widget.TextView;

import app.data.DaoFactory;
import app.util.Navigator;

import com.alibaba.fastjson.JSONObject;
import com.zalrolio.common.dao.bean.ChatMessage;
import com.zalrolio.common.utils.helper.FriendHelper;
import com.zalrolio.im.support.Await;
import com.zalrolio.im.support.Backend;
import com.zalrolio.im.support.Fresh;
import com.zalrolio.im.support.Jobs;
import com.zalrolio.module_chat.R;
import com.zalrolio.module_chat.ui.BroadcastActivity;
import com.zalrolio.module_contact.ui.contact.ContactFixture;
import com.zalrolio.module_contact.ui.contact.SelectContactActivity;

import java.util.List;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Broadcasts: a list of recipients from the broadcast helper, one text each receives as a one-to-one message. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = Jobs.class)
public class BroadcastJobsTest {

    /**
     * Sets the input text directly and clicks the send button, so the screen's own validation runs
     * on exactly this text, spaces and all.
     */
    static void send(BroadcastActivity screen, String text) {
        screen.mEditTextContent.setText(text);
        screen.findViewById(R.id.btn_send).performClick();
    }

    /**
     * Polls the peer's frame queue, waiting up to ten seconds for each frame, and consumes and
     * drops any frame whose event is not msg_p2p. It returns the data object of the first match,
     * or null as soon as one wait times out. An interrupt is rethrown as an unchecked
     * IllegalStateException, so the test methods need not declare InterruptedException.
     */
    static JSONObject received(Backend.Peer peer) {
        try {
            JSONObject frame;
            while ((frame = peer.frames.poll(10, TimeUnit.SECONDS)) != null) {
                if ("msg_p2p".equals(frame.getString("event"))) {
                    return frame.getJSONObject("data");
                }
            }
            return null;
        } catch (InterruptedException e) {
            throw new IllegalStateException(e);
        }
    }

    @Test
    public void aBroadcastListSendsOneTextToEachRecipientAndRefusesEmptyOrOverlongText() {
        Application app = Fresh.app();
        Backend.start(app);
        Backend.Account alice = Backend.register("Alice");
        Backend.Account bob = Backend.register("Bob");
        Backend.Account carol = Backend.register("Carol");
        Backend.Account dave = Backend.register("Dave");
        Backend.befriend(alice, bob);
        Backend.befriend(alice, carol);
        Backend.befriend(alice, dave);
        ContactFixture.openApp(app, alice);
        // Waits until all three friends are in the local friend list; the picker below taps Bob
        // and Carol by name.
        Await.until("the contacts", () -> FriendHelper.listActiveFriends().size() == 3);
        Backend.Peer bobs = new Backend.Peer(bob);
        Backend.Peer carols = new Backend.Peer(carol);
        Backend.Peer daves = new Backend.Peer(dave);

        // the main menu's broadcast helper row opens this route
        Navigator.navigate("/chat/broadcast/BroadcastHelpActivity");
        BroadcastHelpActivity helper = ContactFixture.openStarted(app, BroadcastHelpActivity.class);
        // The helper starts with no broadcasts; the one sent below must bring the count to 1.
        assertEquals(0, helper.mRvBroadcast.getAdapter().getItemCount());

        helper.findViewById(R.id.btn_action).performClick();
        SelectContactActivity pick = ContactFixture.openStarted(app, SelectContactActivity.class);
        ContactFixture.tap(pick.getWindow().getDecorView(), "Bob");
        ContactFixture.tap(pick.getWindow().getDecorView(), "Carol");
        pick.findViewById(R.id.btn_send).performClick();
        BroadcastActivity broadcast = ContactFixture.openStarted(app, BroadcastActivity.class);
        // The title counts the picked recipients: two taps give 2.
        assertEquals("你将分别发送消息至2位好友的会话中：", ((TextView) broadcast.findViewById(R.id.broadcast_title)).getText().toString());

        send(broadcast, "   ");
        Await.until("the empty tip", () -> "消息不能为空".equals(ContactFixture.toast()));
        // new char[1501] holds NUL characters, and replace turns them into 1501 'x' characters,
        // long enough to get the length tip.
        send(broadcast, new String(new char[1501]).replace('\0', 'x'));
        Await.until("the length tip", () -> "消息长度过长".equals(ContactFixture.toast()));
        // Neither refused text may enter the sent list.
        assertTrue(broadcast.tblist.isEmpty());

        send(broadcast, "meeting at 3");
        // Each read takes frames only from that peer's own queue, so reading Bob's before Carol's
        // does not hide Carol's message.
        JSONObject toBob = received(bobs);
        JSONObject toCarol = received(carols);
        assertEquals("meeting at 3", toBob.getJSONObject("msg").getString("content"));
        assertEquals(alice.id, toBob.getLongValue("sender_id"));
        assertEquals(bob.id, toBob.getLongValue("receiver_id"));
        assertEquals("meeting at 3", toCarol.getJSONObject("msg").getString("content"));
        assertEquals(carol.id, toCarol.getLongValue("receiver_id"));
        // The two deliveries are separate messages with their own ids, not one message shared
        // between the recipients.
        assertNotEquals(toBob.getLongValue("msg_id"), toCarol.getLongValue("msg_id"));
        // The one entry in the sent list must reach send state 1 before the stored copies are
        // counted.
        Await.until("sent", () -> broadcast.tblist.size() == 1 && broadcast.tblist.get(0).getSendState() == 1);
        // A short settle gives any further writes time to land, so a second stored copy would show
        // in the count below.
        Await.settle(500);
        // Selects the stored messages whose session id equals Bob's id, which is how the
        // one-to-one chat with Bob is keyed here.
        List<ChatMessage> toBobHere = DaoFactory.getInstance().getChatMessageDao().queryBuilder2()
                .where(com.zalrolio.common.dao.bean.ChatMessageDao.Properties.SessionId.eq(bob.id)).list();
        assertEquals("one copy in the chat with Bob", 1, toBobHere.size());
        assertEquals("meeting at 3", toBobHere.get(0).getContent());

        Await.until("the helper lists it", () -> helper.mRvBroadcast.getAdapter().getItemCount() == 1);
        View row = helper.mRvBroadcast.getChildAt(0);
        // The helper row shows the recipient count and the names joined by a full-width comma.
        assertEquals("2", ((TextView) row.findViewById(R.id.tv_friends_count)).getText().toString());
        assertEquals("Bob，Carol", ((TextView) row.findViewById(R.id.tv_friends_name)).getText().toString());
        assertEquals("meeting at 3", ((TextView) row.findViewById(R.id.tv_message)).getText().toString());
        // Dave was not on the list
        assertNull(daves.frames.stream().filter(f -> "msg_p2p".equals(f.getString("event"))).findAny().orElse(null));
        bobs.close();
        carols.close();
        daves.close();
    }
}

/*
 * Runs group red-packet flows end to end under Robolectric against a local backend. Setup
 * registers four accounts, logs Alice into the app and creates a group holding the other three.
 * Each test mixes direct server calls, such as sending or opening a packet as a given member, with
 * taps on the app's screens, and checks toasts, widget text and the server's JSON replies. The
 * helpers read the packet message from a member's socket frames, or open the group chat and find
 * its bubble, tap it and return the dialog it shows. The second test changes the server's packet
 * lifetime and puts it back in a finally block.
 */
package com.zalrolio.module_chat.ui.msg;

import static org.junit.Assert.*;

import android.app.Application;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import app.util.Navigator;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.zalrolio.common.dao.bean.ChatMessage;
import com.zalrolio.common.utils.helper.GroupMemberHelper;
import com.zalrolio.im.support.Await;
import com.zalrolio.im.support.Backend;
import com.zalrolio.im.support.Fresh;
import com.zalrolio.im.support.Jobs;
import com.zalrolio.im.support.Ui;
import com.zalrolio.module_chat.R;
import com.zalrolio.module_chat.ui.ChatActivity;
import com.zalrolio.module_contact.ui.contact.ContactFixture;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import server.LocalServer;

/** Red packets in a group: Alice sends one, members open it, the detail and received lists show it. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = Jobs.class)
public class RedPacketJobsTest {
    Application app;
    Backend.Account alice;
    Backend.Account bob;
    Backend.Account carol;
    Backend.Account dave;
    long group;

    @Before
    public void aGroupOfFour() {
        app = Fresh.app();
        Backend.start(app);
        alice = Backend.register("Alice");
        bob = Backend.register("Bob");
        carol = Backend.register("Carol");
        dave = Backend.register("Dave");
        ContactFixture.openApp(app, alice);
        group = Backend.call("POST", "/1/api/v1/groups", alice.token, new JSONObject().fluentPut("name", "Lucky")
                .fluentPut("group_type", "chat").fluentPut("im_ids", new JSONArray().fluentAdd(bob.id).fluentAdd(carol.id).fluentAdd(dave.id)))
                .getLongValue("group_id");
        // Group creation returns before the app has stored the members, so this waits for Dave's
        // membership to be stored locally before any chat screen is opened.
        Await.until("the group stored", () -> GroupMemberHelper.getGroupMember(group, dave.id) != null);
    }

    /** A member's open of the packet on the server, as the app's open button asks for it. */
    JSONObject open(Backend.Account who, long rpid) {
        return Backend.call("POST", "/1/api/v1/rp/red_packets/" + rpid, who.token, new JSONObject());
    }

    /**
     * Polls the peer's frames, waiting up to 10 seconds for each, and skips any frame that is not
     * a group message of type red_packet. It returns that frame's data object. A timed-out poll
     * returns null, which ends the loop and fails with an AssertionError. An interrupt is rethrown
     * unchecked.
     */
    static JSONObject groupMessage(Backend.Peer peer) {
        try {
            JSONObject frame;
            while ((frame = peer.frames.poll(10, TimeUnit.SECONDS)) != null) {
                if ("msg_group".equals(frame.getString("event"))
                        && "red_packet".equals(frame.getJSONObject("data").getJSONObject("msg").getString("type"))) {
                    return frame.getJSONObject("data");
                }
            }
            throw new AssertionError("no red packet message");
        } catch (InterruptedException e) {
            throw new IllegalStateException(e);
        }
    }

    @Test
    public void aRandomPacketOfThreePartsOpenedByThreeMembersAndGoneForTheFourth() {
        // Bob's peer connects before the packet is sent, so the group message frame is queued for
        // groupMessage to find.
        Backend.Peer bobs = new Backend.Peer(bob);
        // the group's management screen opens the send screen with the group and its size
        SendRedpacketActivity send = ContactFixture.open(SendRedpacketActivity.class, new Intent(app, SendRedpacketActivity.class)
                .putExtra("groupId", group).putExtra("groupNum", 4));
        assertEquals("本群共4人", send.groupNumTv.getText().toString());
        send.packetAmountEt.setText("100");
        send.packetNumEt.setText("3");
        send.packetContentEt.setText("lucky day");
        // With 100 typed as the amount, the integral field shows the same 100.
        assertEquals("100", send.integralTv.getText().toString());
        Ui.tap(send.btnSend);
        Await.until("sent", () -> send.isFinishing());
        assertEquals("发送成功", ContactFixture.toast());

        // The message content is itself a JSON string, so it is parsed a second time to reach desc
        // and rpid.
        JSONObject content = JSON.parseObject(groupMessage(bobs).getJSONObject("msg").getString("content"));
        bobs.close();
        assertEquals("lucky day", content.getString("desc"));
        long rpid = content.getLongValue("rpid");
        int bobsPart = open(bob, rpid).getIntValue("your_amount");
        int carolsPart = open(carol, rpid).getIntValue("your_amount");
        // The random split gave Bob and Carol at least 1 each, which leaves Alice, as the third
        // opener, at most 98.
        assertTrue(bobsPart >= 1 && carolsPart >= 1);

        // Alice opens it in the group chat
        View dialog = packetDialog(rpid);
        assertEquals("lucky day", ((TextView) dialog.findViewById(R.id.content_tv)).getText().toString());
        Ui.tap(dialog.findViewById(R.id.open_iv));
        RedpacketDetailActivity detail = ContactFixture.openStarted(app, RedpacketDetailActivity.class);
        assertEquals("已领取3/3个，共100/100分", detail.packetNumTv.getText().toString());
        int alicesPart = Integer.parseInt(detail.youAmountTv.getText().toString());
        // The three parts add up to the full 100, so Alice's part is whatever Bob and Carol left.
        assertEquals(100, alicesPart + bobsPart + carolsPart);
        assertEquals(3, detail.mRvResult.getAdapter().getItemCount());

        // All three parts are taken, so the fourth open reports failure and zero for both its own
        // amount and the remainder.
        JSONObject fourth = open(dave, rpid);
        assertFalse(fourth.getBooleanValue("success"));
        assertEquals(0, fourth.getIntValue("your_amount"));
        assertEquals(0, fourth.getIntValue("remain_amount"));

        ((ViewGroup) detail.findViewById(R.id.fl_action_bar_right)).getChildAt(0).performClick();
        ReceivedRedpacketActivity received = ContactFixture.openStarted(app, ReceivedRedpacketActivity.class);
        // The list loads asynchronously, so the test waits until it holds Alice's single packet
        // before reading the totals.
        Await.until("Alice's wallet", () -> received.mRvResult.getAdapter().getItemCount() == 1);
        assertEquals(String.valueOf(alicesPart), received.packetAmountTv.getText().toString());
        assertEquals("1", received.receiveTotalNum.getText().toString());
        assertEquals("1", received.receiveLuckNum.getText().toString());
        assertEquals(alicesPart + "分", ((TextView) received.mRvResult.getChildAt(0).findViewById(R.id.packet_amount_tv)).getText().toString());
    }

    /** Bob sends a packet from his client: the server's packet, then its message to the group. */
    long packetFromBob(int type, int amount, int size) {
        // Creates the packet on the server first, then posts its message to the group over Bob's
        // socket, with seq set to the rpid. The content carries the same rpid so the chat bubble
        // links back to the packet.
        long rpid = Backend.call("POST", "/1/api/v1/red_packets", bob.token, new JSONObject().fluentPut("rp_type", type)
                .fluentPut("group_id", group).fluentPut("im_id", bob.id).fluentPut("amount", amount).fluentPut("size", size)
                .fluentPut("desc", "from Bob")).getLongValue("rpid");
        Backend.Peer bobs = new Backend.Peer(bob);
        bobs.send(new JSONObject().fluentPut("action", "msg_group").fluentPut("seq", rpid).fluentPut("data", new JSONObject()
                .fluentPut("group_id", group).fluentPut("msg", new JSONObject().fluentPut("type", "red_packet")
                        .fluentPut("content", new JSONObject().fluentPut("desc", "from Bob").fluentPut("rpid", rpid).toJSONString()))));
        // Waits for the server's ack, so the message exists before the caller opens the chat.
        bobs.next("msg_group_ack");
        bobs.close();
        return rpid;
    }

    /** Opens the group chat and taps the open button of the packet; the packet dialog's view. */
    View openInChat(long rpid) {
        View dialog = packetDialog(rpid);
        Ui.tap(dialog.findViewById(R.id.open_iv));
        return dialog;
    }

    /** Opens the group chat and taps the packet's bubble; the dialog it shows. */
    View packetDialog(long rpid) {
        // These parameters open ChatActivity as the group's session. The helper then waits for the
        // packet's row, taps its image and returns the decor view of the newest dialog.
        Map<String, Object> params = new HashMap<>();
        params.put("sessionType", "GROUP");
        params.put("groupId", group);
        params.put("title", "Lucky(4)");
        Navigator.navigateWithParams("/chat/chatDETAIL", params);
        ChatActivity chat = ContactFixture.openStarted(app, ChatActivity.class);
        Await.until("the packet in the chat", () -> packetRow(chat, rpid) != null);
        Ui.tap(packetRow(chat, rpid).findViewById(R.id.image_group));
        return ShadowDialog.getLatestDialog().getWindow().getDecorView();
    }

    @Test
    public void aPacketInEqualPartsIsGoneOnceOpenedAndAnExpiredOneIsRefused() {
        // Bob asks for type 1 with an amount of 2 in 3 parts and no im_id, and the server answers
        // with code -1.
        assertEquals(-1, Backend.callCode("POST", "/1/api/v1/red_packets", bob.token, new JSONObject().fluentPut("rp_type", 1)
                .fluentPut("group_id", group).fluentPut("amount", 2).fluentPut("size", 3)));
        // A type 1 packet of 20 in 2 parts gives 10 to each opener.
        long rpid = packetFromBob(1, 20, 2);
        assertEquals(10, open(carol, rpid).getIntValue("your_amount"));
        assertEquals(10, open(dave, rpid).getIntValue("your_amount"));
        // Dave's repeat open returns the same 10 again and does not use up another part.
        assertEquals(10, open(dave, rpid).getIntValue("your_amount"));
        View dialog = openInChat(rpid);
        // Alice is the third opener, after both parts are gone, so the dialog's text changes to
        // the sold-out message.
        Await.until("told it is gone", () -> "手慢了，红包已派完".equals(((TextView) dialog.findViewById(R.id.content_tv)).getText().toString()));

        // A lifetime of 0 makes the next packet expire at once, so opening it in the chat brings
        // the expired toast.
        LocalServer.setRedPacketLifetimeMillis(0);
        try {
            openInChat(packetFromBob(2, 20, 2));
            Await.until("told it expired", () -> "红包已过期".equals(ContactFixture.toast()));
        } finally {
            // The lifetime goes back to 24 hours so later tests get packets that can still be
            // opened.
            LocalServer.setRedPacketLifetimeMillis(24L * 3600 * 1000);
        }
    }

    /** The row of the packet, scrolled into view (a bubble fills the screen). */
    static View packetRow(ChatActivity chat, long rpid) {
        // The loop has no break, so the position of the last matching message is the one kept.
        int position = -1;
        for (int i = 0; i < chat.tblist.size(); i++) {
            ChatMessage m = chat.tblist.get(i);
            // Only messages of type 16 or 17 are checked, and of those only the ones whose content
            // JSON has this rpid.
            if ((m.getMsgType() == 16 || m.getMsgType() == 17) && JSON.parseObject(m.getContent()).getLongValue("rpid") == rpid) {
                position = i;
            }
        }
        if (position < 0) {
            return null;
        }
        RecyclerView rv = chat.findViewById(R.id.recycle_view);
        // A bubble fills the screen, so the view only lays out the row after it is scrolled to;
        // before that the row is not among the children.
        rv.scrollToPosition(position);
        for (int i = 0; i < rv.getChildCount(); i++) {
            TextView desc = rv.getChildAt(i).findViewById(R.id.packet_desc);
            // Children are reused views, so a row is matched by its adapter position as well as by
            // having both packet views.
            if (desc != null && rv.getChildAt(i).findViewById(R.id.image_group) != null
                    && rv.getChildAdapterPosition(rv.getChildAt(i)) == position) {
                return rv.getChildAt(i);
            }
        }
        // Returning null lets Await.until try again after layout catches up.
        return null;
    }
}

/*
 * Covers what the owner does to one member from that member's group profile and settings screen.
 * Alice makes Bob an admin up to the cap of five, mutes and unmutes him, and removes him. A second
 * test reads a member's messages and sends a friend's card into a chat. group and member are
 * shared with the other contact tests: group returns only once the app has stored the new group
 * and waited on its syncs, and member reads the server's list. A Backend.Peer for Bob sends his
 * group texts and receives the card, and groupText pairs each text with its answer by seq.
 */
package com.zalrolio.module_contact.ui.contact;

import static com.zalrolio.module_contact.ui.contact.ContactFixture.tap;
import static com.zalrolio.module_contact.ui.contact.ContactFixture.text;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.Switch;
import android.widget.TextView;

import app.data.DaoFactory;
import app.util.Navigator;
import app.util.RouterHelper;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.zalrolio.common.utils.helper.FriendHelper;
import com.zalrolio.common.utils.helper.GroupMemberHelper;
import com.zalrolio.im.support.Await;
import com.zalrolio.im.support.Backend;
import com.zalrolio.im.support.Fresh;
import com.zalrolio.im.support.Jobs;
import com.zalrolio.module_contact.R;


import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = Jobs.class)
public class GroupMemberJobsTest {
    /**
     * Rebuilt by threeUsers before each test.
     */
    private Application app;
    private Backend.Account alice;
    private Backend.Account bob;
    private Backend.Account carol;

    @Before
    public void threeUsers() {
        app = Fresh.app();
        Backend.start(app);
        alice = Backend.register("Alice");
        bob = Backend.register("Bob");
        carol = Backend.register("Carol");
    }

    /** A group the owner creates with the members, once the app has stored it and its syncs are done. */
    static long group(Backend.Account owner, String name, Backend.Account... members) {
        // The owner is not put in im_ids, yet the wait below also requires the owner's local
        // member row, so a group counts as stored only when the owner and every listed member are
        // present.
        JSONArray ids = new JSONArray();
        for (Backend.Account m : members) {
            ids.add(m.id);
        }
        long g = Backend.call("POST", "/1/api/v1/groups", owner.token, new JSONObject().fluentPut("im_ids", ids)
                .fluentPut("name", name).fluentPut("group_type", "chat")).getLongValue("group_id");
        Await.until("the group stored", () -> {
            for (Backend.Account m : members) {
                if (GroupMemberHelper.getGroupMember(g, m.id) == null) {
                    return false;
                }
            }
            return GroupMemberHelper.getGroupMember(g, owner.id) != null;
        });
        // the start-up and join syncs still running rewrite the members; a role changed meanwhile would be lost
        Await.synced("the group's syncs");
        return g;
    }

    /**
     * Reads the member list from the server as the viewer and returns the member's entry, or null
     * when the account is not in the group.
     */
    static JSONObject member(Backend.Account viewer, long group, Backend.Account m) {
        for (Object o : Backend.call("GET", "/1/api/v1/groups/" + group + "/members", viewer.token, null).getJSONArray("members")) {
            if (((JSONObject) o).getLongValue("im_id") == m.id) {
                return (JSONObject) o;
            }
        }
        return null;
    }

    /**
     * Besides the profile's contact, waits for the join time text, so the member's group details
     * have loaded before the test reads or taps.
     */
    private ContactDetailActivity memberProfile(Backend.Account m, long group) {
        ARouter.getInstance().build("/contact/ContactDetail").withLong("userId", m.id).withLong("groupId", group).navigation();
        ContactDetailActivity profile = ContactFixture.openStarted(app, ContactDetailActivity.class);
        Await.until("the member loaded", () -> profile.contact != null
                && !((TextView) profile.findViewById(R.id.tv_value_time_g)).getText().toString().isEmpty());
        return profile;
    }

    /**
     * The profile starts settings for a result, so the intent comes from the for-result queue of
     * the profile's shadow.
     */
    private GroupMSettingActivity settingsOf(ContactDetailActivity profile) {
        profile.findViewById(R.id.iv_more).performClick();
        Intent open = shadowOf(profile).getNextStartedActivityForResult().intent;
        return ContactFixture.open(GroupMSettingActivity.class, open);
    }

    /**
     * Sends a group text from the peer and returns the status of the answer whose ack equals seq.
     */
    private static String groupText(Backend.Peer peer, long group, String text, long seq) {
        peer.send(new JSONObject().fluentPut("action", "msg_group").fluentPut("seq", seq).fluentPut("data", new JSONObject()
                .fluentPut("group_id", group).fluentPut("msg", new JSONObject().fluentPut("type", "text").fluentPut("content", text))));
        String[] status = new String[1];
        Await.until("the answer", () -> {
            JSONObject frame;
            // Frames polled here that are not this answer are dropped and cannot be read later
            // from the peer.
            while (status[0] == null && (frame = peer.frames.poll()) != null) {
                if ("msg_group_ack".equals(frame.getString("reply")) && frame.getLongValue("ack") == seq) {
                    status[0] = frame.getString("status");
                }
            }
            return status[0] != null;
        });
        return status[0];
    }

    /** The owner makes a member admin (five at most), mutes and unmutes them, and removes them. */
    @Test
    public void theOwnerManagesAMemberFromTheMembersSettings() {
        // The four extra accounts are made admins first, so Bob's promotion fills the cap shown as
        // 4/5 and then 5/5.
        Backend.Account[] others = {Backend.register("D1"), Backend.register("D2"), Backend.register("D3"), Backend.register("D4")};
        ContactFixture.openApp(app, alice);
        long g = group(alice, "Team", bob, carol, others[0], others[1], others[2], others[3]);
        JSONArray four = new JSONArray();
        for (Backend.Account o : others) {
            four.add(o.id);
        }
        Backend.call("POST", "/1/api/v1/groups/" + g + "/roles", alice.token, new JSONObject().fluentPut("im_ids", four).fluentPut("role", "admin"));
        Await.until("the admins stored", () -> GroupMemberHelper.countAdmins(g) == 4);

        GroupMSettingActivity settings = settingsOf(memberProfile(bob, g));
        Switch admin = settings.findViewById(R.id.sw_admin);
        assertEquals("4/5  ", admin.getText().toString());
        admin.performClick();
        Await.until("Bob an admin", () -> "admin".equals(GroupMemberHelper.getGroupMember(g, bob.id).getRole()));
        assertEquals("admin", member(alice, g, bob).getString("role"));
        Await.until("five of five", () -> "5/5  ".equals(admin.getText().toString()));
        GroupMSettingActivity carols = settingsOf(memberProfile(carol, g));
        // With five admins Carol's switch is disabled, so no sixth can be added.
        assertFalse(((Switch) carols.findViewById(R.id.sw_admin)).isEnabled());
        carols.finish();
        // A second click takes Bob back to member.
        admin.performClick();
        Await.until("Bob a member again", () -> "member".equals(GroupMemberHelper.getGroupMember(g, bob.id).getRole()));

        Backend.Peer bobsPhone = new Backend.Peer(bob);
        tap(settings.getWindow().getDecorView(), "禁言");
        // Mutes Bob for one hour through the dialog.
        tap(ContactFixture.dialog(), "禁言1小时");
        Await.until("muted", () -> "已禁言".equals(((TextView) settings.findViewById(R.id.tv_is_ban)).getText().toString()));
        long until = Backend.call("GET", "/1/api/v1/groups/" + g + "/members/" + bob.id + "/settings", alice.token, null)
                .getJSONObject("setting").getLongValue("no_speaking");
        // no_speaking is in seconds: a one-hour mute ends 3600 seconds from now, so checking for
        // more than 3500 leaves 100 seconds for the test's run.
        assertTrue(until * 1000 > System.currentTimeMillis() + 3500 * 1000L);
        // While muted Bob's group text gets FAIL, and after the unmute OK; seq 1 and 2 keep the
        // answers apart.
        assertEquals("FAIL", groupText(bobsPhone, g, "may I?", 1));
        tap(settings.getWindow().getDecorView(), "禁言");
        tap(ContactFixture.dialog(), "解除禁言");
        Await.until("unmuted", () -> "".equals(((TextView) settings.findViewById(R.id.tv_is_ban)).getText().toString()));
        assertEquals("OK", groupText(bobsPhone, g, "thanks", 2));
        bobsPhone.close();

        tap(settings.getWindow().getDecorView(), "移出群聊");
        ContactFixture.dialog().findViewById(com.zalrolio.im.R.id.btn_right).performClick();
        Await.until("removed", settings::isFinishing);
        // Removal finishes the screen with result code 1001, and Bob is gone both locally and on
        // the server.
        assertEquals(1001, shadowOf(settings).getResultCode());
        assertNull(GroupMemberHelper.getGroupMember(g, bob.id));
        assertNull(member(alice, g, bob));
    }

    /** A member's messages in the group from their profile; a card picked in a chat arrives at the other side. */
    @Test
    public void aMembersMessagesShowAndACardSentIntoAChatArrives() {
        Backend.befriend(alice, carol);
        Backend.befriend(alice, bob);
        ContactFixture.openApp(app, alice);
        Await.until("Carol synced", () -> FriendHelper.isActiveFriend(carol.id));
        long g = group(alice, "Team", bob, carol);
        Backend.Peer bobsPhone = new Backend.Peer(bob);
        // Two texts from Bob give his profile a last-spoke line and his record screen two entries.
        assertEquals("OK", groupText(bobsPhone, g, "first words", 1));
        assertEquals("OK", groupText(bobsPhone, g, "second words", 2));
        bobsPhone.close();
        // Waits until both texts are stored locally before opening the profile.
        Await.until("stored", () -> GroupMemberHelper.listChatRecords(bob.id, g).size() == 2);

        ContactDetailActivity profile = memberProfile(bob, g);
        TextView spoke = profile.findViewById(R.id.tv_value_speak_g);
        assertTrue(spoke.getText().toString().startsWith("最近发言于"));
        spoke.performClick();
        UserChatRecordActivity records = ContactFixture.openStarted(app, UserChatRecordActivity.class);
        assertEquals("Bob的发言", ((TextView) records.findViewById(com.zalrolio.im.R.id.tv_action_bar_title)).getText().toString());
        View list = records.getWindow().getDecorView();
        // The later text's row is laid out at or below the list's top, and the earlier one is also
        // shown.
        assertTrue(((View) text(list, "second words").getParent()).getTop() >= 0);
        text(list, "first words");

        // A new connection for Bob, because the first one was closed after his texts.
        Backend.Peer bobsPhone2 = new Backend.Peer(bob);
        java.util.Map<String, Object> withBob = new java.util.HashMap<>();
        withBob.put("imId", bob.id);
        withBob.put("title", "Bob");
        // Opens a chat with Bob and then the card picker over it; picking Carol must finish the
        // picker.
        Navigator.navigateWithParams("/chat/chatDETAIL", withBob);
        ContactFixture.openStarted(app, com.zalrolio.module_chat.ui.ChatActivity.class);
        RouterHelper.navigateToActivity("/contact/SendCardInChatActivity");
        SendCardInChatActivity picker = ContactFixture.openStarted(app, SendCardInChatActivity.class);
        tap(picker.getWindow().getDecorView(), "Carol");
        assertTrue(picker.isFinishing());
        Await.until("the card to confirm", () -> ContactFixture.find(ContactFixture.dialog(), "[个人名片]Carol") != null);
        // tv_send confirms the card shown in the dialog.
        ContactFixture.dialog().findViewById(com.zalrolio.im.R.id.tv_send).performClick();
        JSONObject[] card = new JSONObject[1];
        // Reads Bob's frames until a p2p message of type business_card comes; other frames are
        // dropped.
        Await.until("the card at Bob's", () -> {
            JSONObject frame;
            while (card[0] == null && (frame = bobsPhone2.frames.poll()) != null) {
                JSONObject msg = "msg_p2p".equals(frame.getString("event")) ? frame.getJSONObject("data").getJSONObject("msg") : null;
                card[0] = msg != null && "business_card".equals(msg.getString("type")) ? msg : null;
            }
            return card[0] != null;
        });
        // The card's content is a JSON string whose userId must be Carol's id.
        assertEquals(carol.id, JSONObject.parseObject(card[0].getString("content")).getLongValue("userId"));
        bobsPhone2.close();
    }

}

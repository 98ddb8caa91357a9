/*
 * Drives the contact picker through each job its callers open it for, in one run over one group:
 * creating the group, adding a member, removing one, naming an admin and handing over ownership,
 * then creating a broadcast list. Each step opens the picker by route with an action string and a
 * group id, taps names and presses send. The results are then read from the local tables and
 * helpers, and through member() with another account's view. The steps share the group id g from
 * the first step and their order matters: Dave can become owner only because he was added, and
 * Carol is removed only after she joined.
 */
package com.zalrolio.module_contact.ui.contact;

import static com.zalrolio.module_contact.ui.contact.ContactFixture.tap;
import static com.zalrolio.module_contact.ui.contact.ContactFixture.text;
import static com.zalrolio.module_contact.ui.contact.GroupMemberJobsTest.member;
import static org.junit.Assert.*;

import android.app.Application;
import android.content.Intent;
import android.widget.Button;

import app.data.DaoFactory;

import com.alibaba.android.arouter.launcher.ARouter;
import com.zalrolio.common.dao.bean.Broadcast;
import com.zalrolio.common.dao.bean.ChatMessage;
import com.zalrolio.common.dao.bean.ChatMessageDao;
import com.zalrolio.common.utils.helper.FriendHelper;
import com.zalrolio.common.utils.helper.GroupMemberHelper;
import com.zalrolio.im.support.Await;
import com.zalrolio.im.support.Routes;
import com.zalrolio.im.support.Backend;
import com.zalrolio.im.support.Fresh;
import com.zalrolio.im.support.Jobs;
import com.zalrolio.module_contact.R;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = Jobs.class)
public class SelectContactJobsTest {
    /**
     * Set at the start of the test; picker() hands it to the fixture, so picker() may be called
     * only after that.
     */
    private Application app;

    /** The picker as its callers open it, by route with the action and the group. */
    private SelectContactActivity picker(String action, long groupId) {
        ARouter.getInstance().build("/contact/SelectContact").withString("actionType", action).withLong("groupId", groupId).navigation();
        return ContactFixture.openStarted(app, SelectContactActivity.class);
    }

    private static void send(SelectContactActivity picker) {
        // Send is followed by a wait until the picker is finishing, so the assertions after send()
        // run only once the job has ended the screen.
        picker.findViewById(R.id.btn_send).performClick();
        Await.until("done", picker::isFinishing);
    }

    /** Create a group (two picks at least), add and remove members, set an admin, hand the group over, create a broadcast list. */
    @Test
    public void pickedContactsMakeAndManageAGroupAndABroadcastList() {
        app = Fresh.app();
        Backend.start(app);
        Backend.Account alice = Backend.register("Alice");
        Backend.Account bob = Backend.register("Bob");
        Backend.Account carol = Backend.register("Carol");
        Backend.Account dave = Backend.register("Dave");
        Backend.befriend(alice, bob);
        Backend.befriend(alice, carol);
        Backend.befriend(alice, dave);
        ContactFixture.openApp(app, alice);
        // All three friends must be synced before the picker opens, or their rows would be missing
        // when the names are tapped.
        Await.until("friends synced", () -> FriendHelper.listActiveFriends().size() == 3);

        SelectContactActivity create = picker("createGroup", 0);
        Button done = create.findViewById(R.id.btn_send);
        // One pick leaves the done button disabled and a second enables it, so a group needs two
        // others besides the creator; the label counts the picks, here 完成(2).
        tap(create.getWindow().getDecorView(), "Bob");
        assertFalse(done.isEnabled());
        tap(create.getWindow().getDecorView(), "Carol");
        assertTrue(done.isEnabled());
        assertEquals("完成(2)", done.getText().toString());
        done.performClick();
        // Creating the group starts the chat screen with the new group's id; its title joins all
        // three member names, the creator first, with the count 3.
        Intent chat = ContactFixture.started(app, Routes.activity("/chat/chatDETAIL"));
        long g = chat.getLongExtra("groupId", 0);
        assertEquals("GROUP", chat.getStringExtra("sessionType"));
        assertFalse(chat.getBooleanExtra("isLoadGroup", true));
        assertEquals("Alice、Bob、Carol(3)", chat.getStringExtra("title"));
        assertEquals("owner", GroupMemberHelper.getGroupMember(g, alice.id).getRole());
        assertNotNull(GroupMemberHelper.getGroupMember(g, bob.id));
        assertNotNull(GroupMemberHelper.getGroupMember(g, carol.id));
        // The first message stored for the new session is the creation notice; get(0) relies on
        // the query returning at least that message.
        List<ChatMessage> created = DaoFactory.getInstance().getChatMessageDao().queryBuilder2()
                .where(ChatMessageDao.Properties.SessionId.eq(g)).list();
        assertEquals("你创建了群聊", created.get(0).getContent());
        // member() is asked here with Bob's account, so the roles are checked outside Alice's own
        // store.
        assertEquals("member", member(bob, g, carol).getString("role"));
        assertEquals("owner", member(bob, g, alice).getString("role"));

        SelectContactActivity add = picker("addMember", g);
        tap(add.getWindow().getDecorView(), "Bob");
        // Bob is already in the group, so tapping him adds nothing and the label stays 完成(0).
        assertEquals("完成(0)", ((Button) add.findViewById(R.id.btn_send)).getText().toString());
        tap(add.getWindow().getDecorView(), "Dave");
        send(add);
        assertNotNull(member(alice, g, dave));
        // The stored member count is 4: Alice, Bob, Carol and Dave.
        assertEquals(4, DaoFactory.getInstance().getMyGroupDao().load2(g).getAmount());

        SelectContactActivity remove = picker("delMember", g);
        tap(remove.getWindow().getDecorView(), "Carol");
        // In delete mode the button reads 删除 with the count of picks instead of 完成.
        assertEquals("删除(1)", ((Button) remove.findViewById(R.id.btn_send)).getText().toString());
        send(remove);
        assertNull(member(alice, g, carol));
        assertNull(GroupMemberHelper.getGroupMember(g, carol.id));

        SelectContactActivity admins = picker("addManager", g);
        tap(admins.getWindow().getDecorView(), "Bob");
        send(admins);
        // The admin role must show both in the local member table and for the other account.
        assertEquals("admin", GroupMemberHelper.getGroupMember(g, bob.id).getRole());
        assertEquals("admin", member(alice, g, bob).getString("role"));

        SelectContactActivity owner = picker("setOwner", g);
        // setOwner does not use send: a single tap opens a confirm dialog naming Dave, and only 确定
        // ends the screen.
        tap(owner.getWindow().getDecorView(), "Dave");
        text(ContactFixture.dialog(), "Dave将成为群主");
        tap(ContactFixture.dialog(), "确定");
        Await.until("handed over", owner::isFinishing);
        assertEquals("owner", GroupMemberHelper.getGroupMember(g, dave.id).getRole());
        // The hand-over demotes Alice to member as well as promoting Dave.
        assertEquals("member", GroupMemberHelper.getGroupMember(g, alice.id).getRole());
        assertEquals("owner", member(alice, g, dave).getString("role"));

        // A broadcast list needs no group, so the id is 0; 全选 picks all three friends, giving
        // 完成(3).
        SelectContactActivity broadcast = picker("createBroad", 0);
        tap(broadcast.getWindow().getDecorView(), "全选");
        assertEquals("完成(3)", ((Button) broadcast.findViewById(R.id.btn_send)).getText().toString());
        send(broadcast);
        Intent list = ContactFixture.started(app, Routes.activity("/chat/broadCastDETAIL"));
        Broadcast stored = DaoFactory.getInstance().getBroadcastDao().load2(list.getLongExtra("id", 0));
        // The stored list keeps its user ids comma-joined, so three picks split into three ids.
        assertEquals(3, stored.getUserIds().split(",").length);
        assertTrue(stored.getUserNames().contains("Bob"));
    }
}

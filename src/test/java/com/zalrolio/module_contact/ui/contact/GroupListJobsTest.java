/*
 * Checks the group lists and searches Alice reaches in the app. One test covers her groups split
 * into managed and joined sections, the group search by name and by member, and picking from the
 * friend and member searches, which must finish and hand the pick back to the selection screen.
 * The other test covers the public group list, where three groups Bob makes public each answer
 * Alice's join request by their own rule. threeUsers builds the app and accounts before each test,
 * and groups are made through GroupMemberJobsTest.group so the app has stored them before any
 * screen opens.
 */
package com.zalrolio.module_contact.ui.contact;

import static com.zalrolio.module_contact.ui.contact.ContactFixture.find;
import static com.zalrolio.module_contact.ui.contact.ContactFixture.tap;
import static com.zalrolio.module_contact.ui.contact.ContactFixture.text;
import static com.zalrolio.module_contact.ui.contact.GroupMemberJobsTest.group;
import static com.zalrolio.module_contact.ui.contact.GroupMemberJobsTest.member;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import app.data.DaoFactory;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSONObject;
import com.zalrolio.common.dao.bean.ChatSession;
import com.zalrolio.common.dao.bean.GroupReq;
import com.zalrolio.common.utils.helper.FriendHelper;
import com.zalrolio.im.support.Await;
import com.zalrolio.im.support.Routes;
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
public class GroupListJobsTest {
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

    /**
     * Sets the search text and waits; no search button is pressed, the results are read after the
     * settle.
     */
    private static void type(android.app.Activity screen, String text) {
        ((EditText) screen.findViewById(R.id.et_search)).setText(text);
        Await.settle(200);
    }

    /** My groups in managed and joined sections, the group search by name and by member, and picks from the local searches. */
    @Test
    public void myGroupsAndTheLocalSearchesReturnWhatIsPicked() {
        Backend.befriend(alice, bob);
        Backend.befriend(alice, carol);
        ContactFixture.openApp(app, alice);
        Await.until("friends synced", () -> FriendHelper.listActiveFriends().size() == 2);
        // Book club holds Alice and Bob, and Hiking holds Bob, Alice and Carol, so their titles
        // carry the counts 2 and 3.
        long mine = group(alice, "Book club", bob);
        long theirs = group(bob, "Hiking", alice, carol);

        MyGroupsActivity groups = ContactFixture.open(MyGroupsActivity.class, new Intent(app, MyGroupsActivity.class));
        View list = groups.getWindow().getDecorView();
        // A section header and its first group share one list row, and the managed row is laid out
        // above the joined one.
        assertSame(ContactFixture.row(text(list, "管理的群聊")), ContactFixture.row(text(list, "Book club(2)")));
        assertSame(ContactFixture.row(text(list, "加入的群聊")), ContactFixture.row(text(list, "Hiking(3)")));
        assertTrue(ContactFixture.row(text(list, "Book club(2)")).getTop() < ContactFixture.row(text(list, "Hiking(3)")).getTop());
        tap(list, "Hiking(3)");
        Intent chat = ContactFixture.started(app, Routes.activity("/chat/chatDETAIL"));
        assertEquals(theirs, chat.getLongExtra("groupId", 0));
        assertEquals("Hiking(3)", chat.getStringExtra("title"));

        groups.findViewById(R.id.fl_search).performClick();
        SearchGroupActivity search = ContactFixture.openStarted(app, SearchGroupActivity.class);
        // No group is named Carol, so only Hiking, where Carol is a member, may be listed; typing
        // Book then finds Book club by its name.
        type(search, "Carol");
        View results = search.getWindow().getDecorView();
        assertNull(find(results, "Book club"));
        tap(results, "Hiking");
        assertEquals(theirs, ContactFixture.started(app, Routes.activity("/chat/chatDETAIL")).getLongExtra("groupId", 0));
        type(search, "Book");
        text(search.getWindow().getDecorView(), "Book club");

        // Picking Carol in the friend search of a new group must finish that search and count one
        // pick on the selection screen's button.
        ARouter.getInstance().build("/contact/SelectContact").withString("actionType", "createGroup").navigation();
        SelectContactActivity create = ContactFixture.openStarted(app, SelectContactActivity.class);
        create.findViewById(R.id.fl_search).performClick();
        LocalSearchActivity friends = ContactFixture.openStarted(app, LocalSearchActivity.class);
        type(friends, "Car");
        tap(friends.getWindow().getDecorView(), "Carol");
        assertTrue(friends.isFinishing());
        assertEquals("完成(1)", ((Button) create.findViewById(R.id.btn_send)).getText().toString());

        // The same happens for removing members: picking Bob in the member search of Book club
        // counts one on the delete button.
        ARouter.getInstance().build("/contact/SelectContact").withString("actionType", "delMember").withLong("groupId", mine).navigation();
        SelectContactActivity remove = ContactFixture.openStarted(app, SelectContactActivity.class);
        remove.findViewById(R.id.fl_search).performClick();
        GroupMSearchActivity members = ContactFixture.openStarted(app, GroupMSearchActivity.class);
        type(members, "Bo");
        tap(members.getWindow().getDecorView(), "Bob");
        assertTrue(members.isFinishing());
        assertEquals("删除(1)", ((Button) remove.findViewById(R.id.btn_send)).getText().toString());
    }

    /**
     * Uses Bob's token because Bob creates every group in hotGroupsJoinByTheirRule.
     */
    private void setting(long g, String key, int value) {
        Backend.call("POST", "/1/api/v1/groups/" + g + "/settings", bob.token, new JSONObject().fluentPut("key", key).fluentPut("value", value));
    }

    /**
     * Taps the group in the public list and sends the join request, after checking that the
     * request is prefilled with Alice's name.
     */
    private void askToJoin(HotGroupsActivity hot, String name) {
        tap(hot.getWindow().getDecorView(), name);
        View dialog = ContactFixture.dialog();
        assertEquals("Hi 我是Alice 想加入群聊", ((EditText) dialog.findViewById(R.id.et_chat_msg)).getText().toString());
        dialog.findViewById(R.id.iv_send).performClick();
        Await.settle(500);
    }

    /** Public groups listed; an open group joins at once, a verify-group stores the request, a closed group refuses. */
    @Test
    public void hotGroupsJoinByTheirRule() {
        ContactFixture.openApp(app, alice);
        // One JSON body is reused, and its name is overwritten before each post; each group holds
        // Bob and Carol only, which is why Open shows 2/500.
        JSONObject none = new JSONObject().fluentPut("im_ids", new long[]{carol.id}).fluentPut("group_type", "chat");
        long open = Backend.call("POST", "/1/api/v1/groups", bob.token, none.fluentPut("name", "Open")).getLongValue("group_id");
        long verify = Backend.call("POST", "/1/api/v1/groups", bob.token, none.fluentPut("name", "Verify")).getLongValue("group_id");
        long closed = Backend.call("POST", "/1/api/v1/groups", bob.token, none.fluentPut("name", "Closed")).getLongValue("group_id");
        Backend.call("POST", "/1/api/v1/groups", bob.token, none.fluentPut("name", "Private"));
        // Private is never made public and must stay out of the list.
        for (long g : new long[]{open, verify, closed}) {
            setting(g, "public_group", 1);
        }
        // Verify gets add_group_type 2 and Closed gets 3, while Open keeps the default; the
        // outcomes asserted below tell the rules apart.
        setting(verify, "add_group_type", 2);
        setting(closed, "add_group_type", 3);
        Backend.Peer bobsPhone = new Backend.Peer(bob);

        ARouter.getInstance().build("/contact/HotGroupActivity").navigation();
        HotGroupsActivity hot = ContactFixture.openStarted(app, HotGroupsActivity.class);
        // Waits until Closed is shown, which means the public list has loaded, before reading it.
        Await.until("the public groups", () -> find(hot.getWindow().getDecorView(), "Closed") != null);
        View list = hot.getWindow().getDecorView();
        assertNull(find(list, "Private"));
        // The count is read from the parent of the name's view, so it belongs to the Open row.
        assertEquals("2/500", ((android.widget.TextView) ((View) text(list, "Open").getParent()).findViewById(R.id.tv_count)).getText().toString());

        askToJoin(hot, "Open");
        Await.until("joined", () -> "已加入群聊".equals(ContactFixture.toast()));
        assertNotNull(member(bob, open, alice));

        askToJoin(hot, "Verify");
        // Only the Verify request is stored, because Open admitted Alice at once.
        Await.until("the request stored", () -> DaoFactory.getInstance().getGroupReqDao().queryBuilder2().list().size() == 1);
        GroupReq request = DaoFactory.getInstance().getGroupReqDao().queryBuilder2().list().get(0);
        assertEquals(verify, request.getGroupId().longValue());
        assertEquals("request", request.getStatus());
        assertEquals("Hi 我是Alice 想加入群聊", request.getMessage());
        // The chat session with id -1 is the one the assertions show titled 群通知, and its content
        // names Alice and Verify.
        ChatSession notices = DaoFactory.getInstance().getChatSessionDao().load2(-1L);
        assertEquals("群通知", notices.getTitle());
        assertEquals("Alice 申请加入Verify", notices.getContent());
        assertNull(member(bob, verify, alice));
        JSONObject joinNotice;
        // Skips Bob's notices of other notify_type values until the JoinGroup one, whose req_id
        // must equal the request id the app stored.
        do {
            joinNotice = bobsPhone.next("notice").getJSONObject("data").getJSONObject("notice");
        } while (!"JoinGroup".equals(joinNotice.getString("notify_type")));
        assertEquals(request.getReqId().longValue(), joinNotice.getJSONObject("data").getLongValue("req_id"));

        askToJoin(hot, "Closed");
        Await.until("refused", () -> "该群不允许加入".equals(ContactFixture.toast()));
        assertNull(member(bob, closed, alice));
        bobsPhone.close();
    }
}

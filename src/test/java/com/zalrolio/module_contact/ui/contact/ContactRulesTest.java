/*
 * Checks two rules in Robolectric against a backend started on the app from Fresh.app. The first
 * is that Bob's privacy switches keep Alice's phone search, then her account search, and then the
 * shared-card add from reaching him. The second is that an admin who is not the owner is barred
 * from acting on another admin but may remove a plain member. twoUsers builds the app and accounts
 * before each test. State is changed through Backend.call with the acting user's token, and
 * screens are opened and read through ContactFixture.
 */
package com.zalrolio.module_contact.ui.contact;

import static com.zalrolio.module_contact.ui.contact.ContactFixture.find;
import static com.zalrolio.module_contact.ui.contact.ContactFixture.tap;
import static com.zalrolio.module_contact.ui.contact.GroupMemberJobsTest.group;
import static com.zalrolio.module_contact.ui.contact.GroupMemberJobsTest.member;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSONObject;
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

/** The rules the contact jobs rest on: a user's privacy, and what a group admin who is not the owner may do. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = Jobs.class)
public class ContactRulesTest {
    /**
     * Rebuilt by twoUsers before every test, so neither test sees the other's accounts or
     * settings.
     */
    private Application app;
    private Backend.Account alice;
    private Backend.Account bob;

    @Before
    public void twoUsers() {
        app = Fresh.app();
        Backend.start(app);
        alice = Backend.register("Alice");
        bob = Backend.register("Bob");
    }

    /**
     * Posts one of Bob's privacy switches with his own token; the tests pass 0, after which the
     * way named by the key no longer reaches him.
     */
    private void privacy(String key, int value) {
        Backend.call("POST", "/1/api/v1/users/" + bob.id + "/privacy_settings", bob.token, new JSONObject().fluentPut("key", key).fluentPut("value", value));
    }

    @Test
    public void aUserWhoHidesFromSearchesAndCardsIsNeitherFoundNorAddedThatWay() {
        // At first only phone search is off and Bob gets the alias bob_id, so the same search box
        // must find nothing for his phone number yet still reach him by alias.
        privacy("search_phone", 0);
        Backend.call("POST", "/1/api/v1/users/" + bob.id + "/account", bob.token, new JSONObject().fluentPut("account_alias", "bob_id"));
        Backend.signIn(app, alice);
        SearchContactActivity search = ContactFixture.open(SearchContactActivity.class, new Intent(app, SearchContactActivity.class));
        ((EditText) search.findViewById(R.id.et_search)).setText(bob.phone);
        search.findViewById(R.id.rl_user_id).performClick();
        Await.until("no result", () -> search.findViewById(R.id.tv_empty).getVisibility() == View.VISIBLE);
        ((EditText) search.findViewById(R.id.et_search)).setText("bob_id");
        search.findViewById(R.id.rl_user_id).performClick();
        // The alias search starts ContactDetailActivity; getLongExtra defaults to 0, so a start
        // without Bob's userId fails here.
        assertEquals(bob.id, ContactFixture.started(app, ContactDetailActivity.class).getLongExtra("userId", 0));

        privacy("search_account", 0);
        privacy("share_card", 0);
        ((EditText) search.findViewById(R.id.et_search)).setText("bob_id ");
        search.findViewById(R.id.rl_user_id).performClick();
        Await.until("no result", () -> search.findViewById(R.id.tv_empty).getVisibility() == View.VISIBLE);

        // Opens Bob's profile the way a shared card does, with addType card; with share_card at 0
        // the add button must show the refusal text and not the request form.
        ARouter.getInstance().build("/contact/ContactDetail").withLong("userId", bob.id).withString("addType", "card").navigation();
        ContactDetailActivity fromCard = ContactFixture.openStarted(app, ContactDetailActivity.class);
        Await.until("the profile", () -> fromCard.contact != null);
        tap(fromCard.getWindow().getDecorView(), "添加好友");
        assertNotNull(find(ContactFixture.dialog(), "对方关闭了通过名片添加好友，无法添加"));
        assertNull(find(ContactFixture.dialog(), "申请添加朋友"));
    }

    /** An admin sees no admin switch, cannot mute or remove another manager, but can remove a member. */
    @Test
    public void anAdminWhoIsNotTheOwnerCannotTouchOtherManagers() {
        Backend.Account carol = Backend.register("Carol");
        Backend.Account dave = Backend.register("Dave");
        // Alice is the viewer: Bob creates the group and makes Alice and Carol admins while Dave
        // stays a member, so Alice's powers are tried on one admin and one member.
        ContactFixture.openApp(app, alice);
        long g = group(bob, "Team", alice, carol, dave);
        Backend.call("POST", "/1/api/v1/groups/" + g + "/roles", bob.token,
                new JSONObject().fluentPut("im_ids", new long[]{alice.id, carol.id}).fluentPut("role", "admin"));
        // The screens are opened only once the app's local member store holds Carol's new role.
        Await.until("the roles stored", () -> "admin".equals(com.zalrolio.common.utils.helper.GroupMemberHelper.getGroupMember(g, carol.id).getRole()));

        GroupMSettingActivity carols = settings(carol, g);
        assertEquals(View.GONE, carols.findViewById(R.id.rl_group_admin).getVisibility());
        assertFalse(carols.findViewById(R.id.rl_group_ban).isEnabled());
        assertEquals(View.GONE, carols.findViewById(R.id.tv_group_remove).getVisibility());
        carols.finish();

        // On a plain member the remove button shows; after btn_right confirms, the screen finishes
        // and the list Bob reads from the server has lost Dave but kept Carol.
        GroupMSettingActivity daves = settings(dave, g);
        assertEquals(View.VISIBLE, daves.findViewById(R.id.tv_group_remove).getVisibility());
        tap(daves.getWindow().getDecorView(), "移出群聊");
        ContactFixture.dialog().findViewById(com.zalrolio.im.R.id.btn_right).performClick();
        Await.until("removed", daves::isFinishing);
        assertNull(member(bob, g, dave));
        assertNotNull(member(bob, g, carol));
    }

    /**
     * Opens the member's group profile and taps more; the profile starts the settings screen for a
     * result, so its intent is taken from that queue rather than through ContactFixture.started.
     */
    private GroupMSettingActivity settings(Backend.Account m, long g) {
        ARouter.getInstance().build("/contact/ContactDetail").withLong("userId", m.id).withLong("groupId", g).navigation();
        ContactDetailActivity profile = ContactFixture.openStarted(app, ContactDetailActivity.class);
        Await.until("the profile", () -> profile.contact != null);
        profile.findViewById(R.id.iv_more).performClick();
        return ContactFixture.open(GroupMSettingActivity.class, shadowOf(profile).getNextStartedActivityForResult().intent);
    }
}

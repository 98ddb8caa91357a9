/*
 * Checks the contacts tab of the main screen. Friends are listed under pinyin letter headers below
 * the group-chat row, a pending friend request shows as a badge on the new-friends row, and a user
 * who is not a friend is absent. Tapping a friend starts the profile with that user's id, and
 * opening the new-friends screen clears the request count. contactsTab() builds the main activity
 * from the intent the fixture reports as started, so openApp must run first.
 */
package com.zalrolio.module_contact.ui.fragment;

import static com.zalrolio.module_contact.ui.contact.ContactFixture.find;
import static com.zalrolio.module_contact.ui.contact.ContactFixture.row;
import static com.zalrolio.module_contact.ui.contact.ContactFixture.tap;
import static com.zalrolio.module_contact.ui.contact.ContactFixture.text;
import static org.junit.Assert.*;

import android.app.Application;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import app.util.NotifyUtils;

import com.zalrolio.common.utils.helper.FriendHelper;
import com.zalrolio.im.support.Await;
import com.zalrolio.im.support.Backend;
import com.zalrolio.im.support.Fresh;
import com.zalrolio.im.support.Jobs;
import com.zalrolio.module.main.ui.main.MainActivity;
import com.zalrolio.module_contact.ui.contact.ContactDetailActivity;
import com.zalrolio.module_contact.ui.contact.ContactFixture;
import com.zalrolio.module_contact.ui.contact.NewFriendActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = Jobs.class)
public class ContactListJobsTest {

    /** The main screen that the splash opened, on its contacts tab. */
    private static View contactsTab(Application app) {
        MainActivity main = Robolectric.buildActivity(MainActivity.class, ContactFixture.started(app, MainActivity.class)).setup().get();
        ((RecyclerView) main.findViewById(com.zalrolio.module.main.R.id.rv_main_tab)).getChildAt(1).performClick();
        // The tab bar's child at index 1 is the contacts tab, and its fragment is found by the tag
        // "1"; the settle gives the switch time to happen before the fragment is looked up.
        Await.settle(300);
        return main.getSupportFragmentManager().findFragmentByTag("1").getView();
    }

    /** Friends sorted and indexed by pinyin, the new-friends badge, a tap on a friend opens the profile. */
    @Test
    public void theContactsTabListsFriendsByLetterWithTheNewFriendsBadge() {
        Application app = Fresh.app();
        Backend.start(app);
        Backend.Account alice = Backend.register("Alice");
        Backend.Account bob = Backend.register("Bob");
        Backend.Account zhang = Backend.register("张三");
        Backend.Account eve = Backend.register("Eve");
        Backend.befriend(alice, zhang);
        Backend.befriend(alice, bob);
        ContactFixture.openApp(app, alice);
        Await.until("the friends synced", () -> FriendHelper.isActiveFriend(bob.id) && FriendHelper.isActiveFriend(zhang.id));
        // Eve sends the request over her own connection, so Alice gets it as an incoming notice;
        // the wait makes sure the count is 1 before the tab is built and the badge is read.
        Backend.Peer evesPhone = new Backend.Peer(eve);
        ContactFixture.notice(evesPhone, eve.id, alice.id, "AddContact", "phone", "hi");
        Await.until("the request counted", () -> NotifyUtils.getContactCount(app) == 1);

        View tab = contactsTab(app);
        TextView badge = row(text(tab, "新朋友")).findViewById(com.zalrolio.module_contact.R.id.tv_unread);
        assertEquals("1", badge.getText().toString());
        // Rows are ordered by their top edge: 群聊, then header B, Bob, header Z, then 张三, whose
        // pinyin zhang files it under Z.
        assertTrue(row(text(tab, "群聊")).getTop() < row(text(tab, "B")).getTop());
        assertTrue(row(text(tab, "B")).getTop() < row(text(tab, "Bob")).getTop());
        assertTrue(row(text(tab, "Bob")).getTop() < row(text(tab, "Z")).getTop());
        assertTrue(row(text(tab, "Z")).getTop() < row(text(tab, "张三")).getTop());
        // Eve only sent a request and is not a friend, so she has no row.
        assertNull(find(tab, "Eve"));

        tap(tab, "Bob");
        Intent profile = ContactFixture.started(app, ContactDetailActivity.class);
        assertEquals(bob.id, profile.getLongExtra("userId", 0));

        tap(tab, "新朋友");
        ContactFixture.started(app, NewFriendActivity.class);
        // Opening the new-friends screen resets the request count to 0; Eve's connection is closed
        // at the end.
        assertEquals(0, NotifyUtils.getContactCount(app));
        evesPhone.close();
    }

}

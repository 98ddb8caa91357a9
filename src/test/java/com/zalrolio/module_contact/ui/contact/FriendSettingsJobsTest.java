/*
 * Walks Alice through one friend's settings screen, reached from Bob's profile, in a single test.
 * The test sets a remark and a description, adds a phone, blocks and unblocks, recommends the card
 * and deletes Bob. After each step it checks three places: the server, through contact and the
 * block answers Bob's own connection receives; the app's local friend record; and what the open
 * settings and profile screens show. The steps share the open profile and settings screens, so
 * their order matters, with deletion last because it finishes the settings screen.
 */
package com.zalrolio.module_contact.ui.contact;

import static com.zalrolio.module_contact.ui.contact.ContactFixture.tap;
import static com.zalrolio.module_contact.ui.contact.ContactFixture.text;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import app.data.DaoFactory;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSONObject;
import com.zalrolio.common.utils.helper.FriendHelper;
import com.zalrolio.im.support.Await;
import com.zalrolio.im.support.Routes;
import com.zalrolio.im.support.Backend;
import com.zalrolio.im.support.Fresh;
import com.zalrolio.im.support.Jobs;
import com.zalrolio.module_contact.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = Jobs.class)
public class FriendSettingsJobsTest {

    /**
     * Reads Alice's contact entry for the other user straight from the server, so each setting can
     * be checked against what the backend stored.
     */
    private static JSONObject contact(Backend.Account owner, Backend.Account other) {
        return Backend.call("GET", "/1/api/v1/users/" + owner.id + "/contacts/" + other.id, owner.token, null).getJSONObject("contact");
    }

    /** Types into the name dialog the settings opened and confirms it. */
    private static void confirmName(String value) {
        // Takes the latest dialog on each call, so it can be called twice in a row on the remark
        // dialog, which stays open after a refused value.
        View dialog = ContactFixture.dialog();
        ((EditText) dialog.findViewById(R.id.et_group_name)).setText(value);
        dialog.findViewById(R.id.btn_next).performClick();
        Await.settle(300);
    }

    /** Remark, description, phones, blacklist, recommending the card and deleting, from the friend's profile. */
    @Test
    public void aFriendsSettingsChangeTheFriendOnTheServerAndInTheApp() {
        Application app = Fresh.app();
        Backend.start(app);
        Backend.Account alice = Backend.register("Alice");
        Backend.Account bob = Backend.register("Bob");
        Backend.befriend(alice, bob);
        ContactFixture.openApp(app, alice);
        Await.until("Bob synced", () -> FriendHelper.isActiveFriend(bob.id));
        ARouter.getInstance().build("/contact/ContactDetail").withLong("userId", bob.id).navigation();
        ContactDetailActivity profile = ContactFixture.openStarted(app, ContactDetailActivity.class);
        Await.until("the profile", () -> profile.contact != null);
        profile.findViewById(R.id.iv_more).performClick();
        Intent open = shadowOf(profile).getNextStartedActivityForResult().intent;
        GroupMSettingActivity settings = ContactFixture.open(GroupMSettingActivity.class, open);
        View screen = settings.getWindow().getDecorView();

        tap(screen, "设置备注");
        text(ContactFixture.dialog(), "修改备注");
        // Thirteen characters exceed the twelve the toast names, so the remark is refused and the
        // server's friend_nickname stays empty.
        confirmName("一二三四五六七八九十一二三");
        assertTrue(ContactFixture.toast().endsWith("12个字"));
        assertEquals("", contact(alice, bob).getString("friend_nickname"));
        confirmName("老鲍");
        // Waits on the local friend record first; by then the server, the settings row and the
        // profile title are expected to show the remark too.
        Await.until("the remark stored", () -> "老鲍".equals(DaoFactory.getInstance().getFriendDao().load2(bob.id).getMemo()));
        assertEquals("老鲍", contact(alice, bob).getString("friend_nickname"));
        assertEquals("老鲍", ((TextView) settings.findViewById(R.id.tv_remark)).getText().toString());
        assertEquals("老鲍", ((TextView) profile.findViewById(R.id.tv_account)).getText().toString());

        tap(screen, "描述");
        ((EditText) ContactFixture.dialog().findViewById(R.id.et_group_name)).setText("大学同学");
        ContactFixture.dialog().findViewById(R.id.btn_next).performClick();
        Await.until("the description", () -> "大学同学".equals(contact(alice, bob).getString("description")));
        Await.until("shown", () -> "大学同学".equals(((TextView) profile.findViewById(R.id.tv_value_desc_g)).getText().toString()));

        tap(screen, "电话号码");
        View phones = ContactFixture.dialog();
        // Adds a second phone row and fills row 1; the server then holds Bob's number and the new
        // one joined by " | ", while the settings row shows only the first.
        phones.findViewById(R.id.rl_add_phone).performClick();
        Await.settle(300);
        android.support.v7.widget.RecyclerView rows = phones.findViewById(R.id.rv_phone);
        ((EditText) rows.getChildAt(1).findViewById(R.id.et_phone)).setText("02812345678");
        phones.findViewById(R.id.btn_next).performClick();
        Await.until("the phones", () -> (bob.phone + " | 02812345678").equals(contact(alice, bob).getString("phones")));
        Await.until("the first phone shown", () -> bob.phone.equals(((TextView) settings.findViewById(R.id.tv_phone)).getText().toString()));

        // Bob's own connection, opened before blocking so his texts to Alice and the server's
        // answers can be read.
        Backend.Peer bobsPhone = new Backend.Peer(bob);
        settings.findViewById(R.id.sw_add_black).performClick();
        Await.until("blocked", () -> DaoFactory.getInstance().getFriendDao().load2(bob.id).getIsBlacked() == 1);
        assertEquals(1, contact(alice, bob).getIntValue("blacklist_type"));
        // Blocked, Bob's text gets FAIL and, once unblocked, OK; the different seq values 1 and 2
        // let sendText match each answer to its text.
        assertEquals("FAIL", ContactFixture.sendText(bobsPhone, alice.id, "still there?", 1));
        settings.findViewById(R.id.sw_add_black).performClick();
        Await.until("unblocked", () -> DaoFactory.getInstance().getFriendDao().load2(bob.id).getIsBlacked() == 0);
        assertEquals("OK", ContactFixture.sendText(bobsPhone, alice.id, "now?", 2));
        bobsPhone.close();

        tap(screen, "把TA推荐给朋友");
        Intent recommend = ContactFixture.started(app, Routes.activity("/chat/ChatTransmitMsg"));
        assertEquals("[个人名片]", recommend.getStringExtra("textMsg"));
        assertEquals("business_card", recommend.getStringExtra("msgType"));
        // The default true makes this pass only when the intent sets toChat to false.
        assertFalse(recommend.getBooleanExtra("toChat", true));
        assertEquals(bob.id, recommend.getLongExtra("imId", 0));
        assertEquals("Bob", recommend.getStringExtra("nickname"));

        tap(screen, "删除联系人");
        // btn_right confirms the delete; once the settings screen finishes, both the local helper
        // and the server's is_friend must show Bob as no longer a friend.
        ContactFixture.dialog().findViewById(com.zalrolio.im.R.id.btn_right).performClick();
        Await.until("deleted", () -> settings.isFinishing());
        assertFalse(FriendHelper.isActiveFriend(bob.id));
        assertFalse(contact(alice, bob).getBooleanValue("is_friend"));
    }
}

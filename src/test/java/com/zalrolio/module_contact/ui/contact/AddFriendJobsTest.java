/*
 * Tests how Alice finds and adds friends: search by phone number or account ID, requests that need
 * verification and are accepted on either side, direct adds for users without verification, the
 * New friends list, and the device phone book. Each test starts from a fresh app and backend
 * holding only Alice and Bob, and registers Carol where needed. Helpers navigate with ARouter just
 * as the screens do, and Backend.Peer connections act as the other users' phones, sending and
 * receiving notices. Results are checked three ways: local friend state and DAO rows, server
 * contact records read with Backend.call, and the screens' views and started intents. PhoneBook
 * stands in for the system contacts provider and serves a static list of rows.
 */
package com.zalrolio.module_contact.ui.contact;

import static com.zalrolio.module_contact.ui.contact.ContactFixture.row;
import static com.zalrolio.module_contact.ui.contact.ContactFixture.tap;
import static com.zalrolio.module_contact.ui.contact.ContactFixture.text;
import static org.junit.Assert.*;

import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSONObject;
import app.data.DaoFactory;
import com.zalrolio.common.dao.bean.ChatMessage;
import com.zalrolio.common.dao.bean.ChatMessageDao;
import com.zalrolio.common.dao.bean.FriendReqDao;
import com.zalrolio.common.utils.helper.FriendHelper;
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
public class AddFriendJobsTest {
    private Application app;
    private Backend.Account alice;
    private Backend.Account bob;

    /**
     * Only registers the accounts; each test signs Alice in itself, either with signIn or with the
     * full openApp.
     */
    @Before
    public void twoUsers() {
        app = Fresh.app();
        Backend.start(app);
        alice = Backend.register("Alice");
        bob = Backend.register("Bob");
    }

    /** From the add-friend hub to the search screen, as the user gets there; the hub's invite dialog on the way. */
    private SearchContactActivity searchScreen() {
        ARouter.getInstance().build("/contact/addContact").navigation();
        AddContactActivity hub = ContactFixture.openStarted(app, AddContactActivity.class);
        hub.findViewById(R.id.fl_invite).performClick();
        // Lets the invite dialog show before it is searched for an entry.
        Await.settle(300);
        tap(ContactFixture.dialog(), "微信");
        // The share target app is not installed on the test device, so picking it only raises a
        // toast.
        assertEquals("未安装应用", ContactFixture.toast());
        hub.findViewById(R.id.fl_invite).performClick();
        tap(ContactFixture.dialog(), "复制邀请文字");
        android.content.ClipboardManager clipboard = (android.content.ClipboardManager) app.getSystemService(android.content.Context.CLIPBOARD_SERVICE);
        // The invite text copied to the clipboard starts with Alice's nickname.
        assertTrue(clipboard.getPrimaryClip().getItemAt(0).getText().toString().startsWith("我是Alice，"));
        hub.findViewById(R.id.fl_search).performClick();
        return ContactFixture.openStarted(app, SearchContactActivity.class);
    }

    /**
     * Typing echoes the key into the user-id row, and tapping that row runs the search. The wait
     * ends when the empty view is visible or an activity start is queued, and the returned start
     * is null when nothing was started. The wait also ends at once if the empty view is already
     * visible from an earlier search, which is why the unknown key is tried last.
     */
    private Intent searchFor(SearchContactActivity search, String key) {
        EditText input = search.findViewById(R.id.et_search);
        input.setText(key);
        assertEquals(key, ((android.widget.TextView) search.findViewById(R.id.tv_user_id)).getText().toString());
        assertEquals(View.VISIBLE, search.findViewById(R.id.rl_user_id).getVisibility());
        search.findViewById(R.id.rl_user_id).performClick();
        Await.until("the search", () -> search.findViewById(R.id.tv_empty).getVisibility() == View.VISIBLE
                || org.robolectric.Shadows.shadowOf(app).peekNextStartedActivity() != null);
        return org.robolectric.Shadows.shadowOf(app).getNextStartedActivity();
    }

    /** Search by phone, then by ID; an unknown key shows the empty view and empty input is refused. */
    @Test
    public void aUserIsFoundByPhoneThenByIdAndAnUnknownKeyShowsTheEmptyView() {
        // Gives Bob an account alias so that the ID search has something to match.
        Backend.call("POST", "/1/api/v1/users/" + bob.id + "/account", bob.token, new JSONObject().fluentPut("account_alias", "bob_the_id"));
        Backend.signIn(app, alice);
        SearchContactActivity search = searchScreen();

        // A phone match opens Bob's profile and marks how he was found with the "phone" add type.
        Intent byPhone = searchFor(search, bob.phone);
        assertEquals(ContactDetailActivity.class.getName(), byPhone.getComponent().getClassName());
        assertEquals(bob.id, byPhone.getLongExtra("userId", 0));
        assertEquals("phone", byPhone.getStringExtra("addType"));
        // the same key typed again after clearing the box is offered again
        ((EditText) search.findViewById(R.id.et_search)).setText("");
        assertEquals(bob.id, searchFor(search, bob.phone).getLongExtra("userId", 0));

        Intent byId = searchFor(search, "bob_the_id");
        assertEquals(bob.id, byId.getLongExtra("userId", 0));
        assertEquals("account", byId.getStringExtra("addType"));

        // No profile start for an unknown key; the empty view shows instead.
        assertNull(searchFor(search, "nobody_here"));
        assertEquals(View.VISIBLE, search.findViewById(R.id.tv_empty).getVisibility());

        EditText input = search.findViewById(R.id.et_search);
        // With an empty box the keyboard's search action shows a toast instead of running a
        // search.
        input.setText("");
        input.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        assertEquals("无搜索结果", ContactFixture.toast());
    }

    /**
     * Collects the contents of every message stored in the session keyed by the peer's id; the
     * tests look in it for the system tip that a friendship was made.
     */
    private static java.util.List<String> tips(long sessionId) {
        java.util.List<String> texts = new java.util.ArrayList<>();
        for (ChatMessage m : DaoFactory.getInstance().getChatMessageDao().queryBuilder2()
                .where(ChatMessageDao.Properties.SessionId.eq(sessionId)).list()) {
            texts.add(m.getContent());
        }
        return texts;
    }

    /**
     * Friendship must hold in both directions on the server; && skips the second request when the
     * first side is already false.
     */
    private static boolean friendsOnServer(Backend.Account a, Backend.Account b) {
        return Backend.call("GET", "/1/api/v1/users/" + a.id + "/contacts/" + b.id, a.token, null).getJSONObject("contact").getBooleanValue("is_friend")
                && Backend.call("GET", "/1/api/v1/users/" + b.id + "/contacts/" + a.id, b.token, null).getJSONObject("contact").getBooleanValue("is_friend");
    }

    /**
     * Opens the profile the same way the app does, with the user id and add type as extras, and
     * returns once its contact has loaded.
     */
    private ContactDetailActivity profileOf(Backend.Account user, String addType) {
        ARouter.getInstance().build("/contact/ContactDetail").withLong("userId", user.id).withString("addType", addType).navigation();
        ContactDetailActivity profile = ContactFixture.openStarted(app, ContactDetailActivity.class);
        Await.until("the profile", () -> profile.contact != null);
        return profile;
    }

    /** Tap add friend on the profile and send the greeting the dialog offers. */
    private void sendAddFriend(ContactDetailActivity profile) {
        tap(profile.getWindow().getDecorView(), "添加好友");
        View dialog = ContactFixture.dialog();
        // The dialog's default greeting is built from Alice's nickname, and the same text reaches
        // the receiver as the request message.
        assertEquals("Hi 我是Alice 想和你交个朋友", ((EditText) dialog.findViewById(R.id.et_chat_msg)).getText().toString());
        dialog.findViewById(R.id.iv_send).performClick();
    }

    @Test
    public void aRequestNeedingVerificationGoesOverTheSocketAndIsAcceptedInNewFriends() {
        Backend.Account carol = Backend.register("Carol");
        ContactFixture.openApp(app, alice);
        Backend.Peer bobsPhone = new Backend.Peer(bob);
        Backend.Peer carolsPhone = new Backend.Peer(carol);

        // Bob asks; Alice sees him in New friends and accepts.
        ContactFixture.notice(bobsPhone, bob.id, alice.id, "AddContact", "phone", "我是Bob");
        // The wait covers the nickname as well as the request, so the row shown below has Bob's
        // name.
        Await.until("Bob's request", () -> FriendHelper.hasReceivedRequest(bob.id) && "Bob".equals(FriendHelper.getReceivedRequest(bob.id).getNickname()));
        NewFriendActivity newFriends = ContactFixture.open(NewFriendActivity.class, new Intent(app, NewFriendActivity.class));
        View row = text(newFriends.getWindow().getDecorView(), "我是Bob");
        // The row is found through its message text; the action button sits in the view two levels
        // above that text.
        View bobRow = (View) row.getParent().getParent();
        assertEquals(View.VISIBLE, bobRow.findViewById(R.id.tv_action).getVisibility());
        bobRow.findViewById(R.id.tv_action).performClick();
        // Accepting sends an agree notice over the socket to Bob's peer, carrying Alice's id.
        JSONObject agreed = ContactFixture.receivedNotice(bobsPhone, "AgreeContact");
        assertEquals(alice.id, agreed.getLongValue("im_id"));
        Await.until("Bob a friend", () -> FriendHelper.isActiveFriend(bob.id));
        assertTrue(friendsOnServer(alice, bob));
        // Accepting stores a tip in Bob's session saying that Alice approved the request.
        assertTrue(tips(bob.id).contains("你已经通过了对方的好友请求，现在可以开始聊天了。"));
        text(newFriends.getWindow().getDecorView(), "已同意");

        // Alice asks Carol, who verifies friends; the request waits until Carol's client agrees.
        ContactDetailActivity profile = profileOf(carol, "phone");
        sendAddFriend(profile);
        JSONObject request = ContactFixture.receivedNotice(carolsPhone, "AddContact");
        assertEquals("Hi 我是Alice 想和你交个朋友", request.getString("message"));
        Await.until("the request stored", () -> FriendHelper.getSentRequest(carol.id) != null);
        // Because Carol verifies friends, sending the request alone does not make them friends on
        // the server.
        assertFalse(friendsOnServer(alice, carol));
        // Stands in for Carol's client accepting: the REST call makes the friendship on the
        // server, and the notice tells Alice's app about it.
        Backend.call("POST", "/1/api/v1/users/" + carol.id + "/contacts/" + alice.id, carol.token,
                new JSONObject().fluentPut("add_by", "phone").fluentPut("add_from", String.valueOf(alice.id)).fluentPut("message", ""));
        ContactFixture.notice(carolsPhone, carol.id, alice.id, "AgreeContact", null, null);
        Await.until("Carol a friend", () -> FriendHelper.isActiveFriend(carol.id));
        assertTrue(friendsOnServer(alice, carol));
        // On the asking side the tip is worded differently, saying that the other person approved
        // the request.
        assertTrue(tips(carol.id).contains("对方已经通过了你的好友请求，现在可以开始聊天了。"));
        bobsPhone.close();
        carolsPhone.close();
    }

    @Test
    public void aUserWithoutVerificationIsAddedAtOnce() {
        // Turning off add_verify for Bob makes a request to him complete at once.
        Backend.call("POST", "/1/api/v1/users/" + bob.id + "/privacy_settings", bob.token, new JSONObject().fluentPut("key", "add_verify").fluentPut("value", 0));
        ContactFixture.openApp(app, alice);
        Backend.Peer bobsPhone = new Backend.Peer(bob);
        ContactDetailActivity profile = profileOf(bob, "phone");
        sendAddFriend(profile);
        Await.until("Bob a friend", () -> FriendHelper.isActiveFriend(bob.id));
        assertTrue(friendsOnServer(alice, bob));
        // Bob is told with an AddedContact notice instead of an AddContact request.
        assertEquals(alice.id, ContactFixture.receivedNotice(bobsPhone, "AddedContact").getLongValue("im_id"));
        // Once Alice and Bob are friends, the profile shows the chat entry in place of the add
        // button.
        assertEquals(View.VISIBLE, profile.findViewById(R.id.fl_chat).getVisibility());
        assertEquals(View.GONE, profile.findViewById(R.id.fl_add_friend).getVisibility());
        bobsPhone.close();
    }

    /** Opening New friends marks every request read; the menu deletes them all. */
    @Test
    public void newFriendsMarksRequestsReadAndDeletesThemAll() {
        Backend.Account carol = Backend.register("Carol");
        ContactFixture.openApp(app, alice);
        Backend.Peer bobsPhone = new Backend.Peer(bob);
        Backend.Peer carolsPhone = new Backend.Peer(carol);
        ContactFixture.notice(bobsPhone, bob.id, alice.id, "AddContact", "phone", "hi from Bob");
        ContactFixture.notice(carolsPhone, carol.id, alice.id, "AddContact", "account", "hi from Carol");
        Await.until("two requests with their names", () -> FriendHelper.hasReceivedRequest(bob.id) && FriendHelper.hasReceivedRequest(carol.id)
                && "Bob".equals(FriendHelper.getReceivedRequest(bob.id).getNickname()) && "Carol".equals(FriendHelper.getReceivedRequest(carol.id).getNickname()));
        // Extra wait so both stored requests are settled before their unread count is read.
        Await.settle(1000);
        // Both incoming requests start unread.
        assertEquals(2, DaoFactory.getInstance().getFriendReqDao().queryBuilder2().where(FriendReqDao.Properties.IsRead.eq(0)).list().size());

        NewFriendActivity newFriends = ContactFixture.open(NewFriendActivity.class, new Intent(app, NewFriendActivity.class));
        View screen = newFriends.getWindow().getDecorView();
        assertTrue(text(screen, "hi from Carol").getTop() >= 0);
        // Carol's request, sent second, is listed above Bob's.
        assertTrue(((View) text(screen, "hi from Carol").getParent().getParent()).getTop() < ((View) text(screen, "hi from Bob").getParent().getParent()).getTop());
        // Only opening the screen has happened since the last check, so opening it marked every
        // request as read.
        assertEquals(0, DaoFactory.getInstance().getFriendReqDao().queryBuilder2().where(FriendReqDao.Properties.IsRead.eq(0)).list().size());

        ((com.zalrolio.common.widget.ActionBar) newFriends.findViewById(R.id.action_bar)).getRightView().performClick();
        tap(ContactFixture.dialog(), "删除全部记录");
        assertEquals(0, DaoFactory.getInstance().getFriendReqDao().queryBuilder2().list().size());
        assertEquals(View.VISIBLE, newFriends.findViewById(R.id.layout_empty).getVisibility());
        // With no records left, the empty layout shows and the menu button is hidden, keeping its
        // space.
        assertEquals(View.INVISIBLE, ((com.zalrolio.common.widget.ActionBar) newFriends.findViewById(R.id.action_bar)).getRightView().getVisibility());
        bobsPhone.close();
        carolsPhone.close();
    }

    /** The device's phone book as the ContactsContract provider serves it. */
    public static class PhoneBook extends android.content.ContentProvider {
        /**
         * Static and shared by every provider instance; a test fills it before the provider is set
         * up. Each row holds the contact id, display name and number, in that order.
         */
        static final java.util.List<Object[]> ROWS = new java.util.ArrayList<>();

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public String getType(android.net.Uri uri) {
            return null;
        }

        @Override
        public android.net.Uri insert(android.net.Uri uri, android.content.ContentValues values) {
            return null;
        }

        @Override
        public int delete(android.net.Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(android.net.Uri uri, android.content.ContentValues values, String selection, String[] args) {
            return 0;
        }

        @Override
        public android.database.Cursor query(android.net.Uri uri, String[] projection, String selection, String[] args, String order) {
            android.database.MatrixCursor cursor = new android.database.MatrixCursor(projection);
            for (Object[] row : ROWS) {
                Object[] values = new Object[projection.length];
                for (int i = 0; i < projection.length; i++) {
                    values[i] = row[java.util.Arrays.asList("contact_id", "display_name", "data1").indexOf(projection[i])];
                }
                cursor.addRow(values);
            }
            return cursor;
        }
    }

    /** A registered number opens the profile, an unknown one offers the SMS invite, the filter narrows the list. */
    @Test
    public void thePhoneBookFindsRegisteredNumbersAndInvitesTheOthers() {
        Backend.Account carol = Backend.register("Carol");
        Backend.befriend(alice, bob);
        // Cleared first, since the static list would otherwise keep rows from an earlier test.
        PhoneBook.ROWS.clear();
        PhoneBook.ROWS.add(new Object[]{"1", "Bob", bob.phone});
        // Carol's number is stored with a space after the third digit, so she is found only if the
        // number is normalized before lookup.
        PhoneBook.ROWS.add(new Object[]{"2", "Carol", carol.phone.substring(0, 3) + " " + carol.phone.substring(3)});
        // Zed's number is not registered; the dashed form must come out as plain digits in the SMS
        // link below.
        PhoneBook.ROWS.add(new Object[]{"3", "Zed", "139-0000-0000"});
        // Registers PhoneBook under the system contacts authority, so queries from the app reach
        // it.
        org.robolectric.Robolectric.setupContentProvider(PhoneBook.class, android.provider.ContactsContract.AUTHORITY);
        ContactFixture.openApp(app, alice);
        Await.until("Bob synced", () -> FriendHelper.hasFriendWithPhone(bob.phone));
        // Contacts permission is granted only after the app is open, before the phone book screen
        // starts.
        org.robolectric.Shadows.shadowOf(app).grantPermissions(android.Manifest.permission.READ_CONTACTS);

        ARouter.getInstance().build("/contact/addContact").navigation();
        AddContactActivity hub = ContactFixture.openStarted(app, AddContactActivity.class);
        hub.findViewById(R.id.fl_phone).performClick();
        PhoneContactActivity phoneBook = ContactFixture.openStarted(app, PhoneContactActivity.class);
        View screen = phoneBook.getWindow().getDecorView();
        Await.until("the contacts loaded", () -> ContactFixture.find(screen, "Zed") != null);
        // Bob is already a friend, so his row is marked as added and has no invite button.
        assertEquals(View.VISIBLE, row(text(screen, "Bob")).findViewById(R.id.tv_added).getVisibility());
        assertEquals(View.GONE, row(text(screen, "Bob")).findViewById(R.id.tv_invite).getVisibility());

        // Carol is registered but not a friend; her invite button opens her profile with the phone
        // add type.
        row(text(screen, "Carol")).findViewById(R.id.tv_invite).performClick();
        Intent carolsProfile = startedDetail();
        assertEquals(carol.id, carolsProfile.getLongExtra("userId", 0));
        assertEquals("phone", carolsProfile.getStringExtra("addType"));

        row(text(screen, "Zed")).findViewById(R.id.tv_invite).performClick();
        Await.until("the invite dialog", () -> ContactFixture.find(ContactFixture.dialog(), "该联系人暂未加入IM，短信邀请联系人开启IM社交。") != null);
        // Confirming the dialog starts an SMS to Zed's digits with a body that names Alice.
        ContactFixture.dialog().findViewById(R.id.btn_right).performClick();
        Intent sms = org.robolectric.Shadows.shadowOf(app).getNextStartedActivity();
        assertEquals("smsto:13900000000", sms.getDataString());
        assertTrue(sms.getStringExtra("sms_body").contains("Alice"));

        tap(screen, "Bob");
        assertEquals(bob.id, startedDetail().getLongExtra("userId", 0));

        phoneBook.findViewById(R.id.fl_search).performClick();
        // The filter screen is started for result, and its result is handed back to the phone book
        // screen below.
        Intent filter = org.robolectric.Shadows.shadowOf(phoneBook).getNextStartedActivityForResult().intent;
        PhoneSearchActivity search = ContactFixture.open(PhoneSearchActivity.class, filter);
        ((EditText) search.findViewById(R.id.et_search)).setText("Car");
        // Lets the filter apply the typed text before the results are checked.
        Await.settle(300);
        View results = search.getWindow().getDecorView();
        assertNull(ContactFixture.find(results, "Bob"));
        // Tapping Carol in the filtered list finishes the search screen instead of opening her
        // profile directly.
        row(text(results, "Carol")).findViewById(R.id.tv_invite).performClick();
        org.robolectric.shadows.ShadowActivity searchShadow = org.robolectric.Shadows.shadowOf(search);
        assertTrue(search.isFinishing());
        // Only after the result is fed back does the phone book screen start Carol's profile.
        org.robolectric.Shadows.shadowOf(phoneBook).receiveResult(filter, searchShadow.getResultCode(), searchShadow.getResultIntent());
        assertEquals(carol.id, startedDetail().getLongExtra("userId", 0));
    }

    private Intent startedDetail() {
        return ContactFixture.started(app, ContactDetailActivity.class);
    }

}

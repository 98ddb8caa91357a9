/*
 * Runs the group screens against the in-process backend, with the app signed in as Alice and Bob
 * and Carol as her friends. newGroup() and group() create groups on the server; group() also waits
 * until the app has stored every member. settings() opens the group chat and then its settings,
 * and management() goes on to the manager screen. openForResult() and returnResult() pass results
 * between screens through the static opened map. Members' sockets are Backend.Peer queues read by
 * notice() and groupText(), and code() turns a failing call into the server's business code.
 */
package com.zalrolio.module_chat.ui.msg;

import static com.zalrolio.module_contact.ui.contact.ContactFixture.tap;
import static com.zalrolio.module_contact.ui.contact.ContactFixture.text;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Switch;
import android.widget.TextView;

import app.data.DaoFactory;
import app.util.Navigator;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.zalrolio.common.imsdk.WsConnManager;
import com.zalrolio.common.utils.helper.FriendHelper;
import com.zalrolio.common.utils.helper.GroupMemberHelper;
import com.zalrolio.im.support.Await;
import com.zalrolio.im.support.Backend;
import com.zalrolio.im.support.Fresh;
import com.zalrolio.im.support.Jobs;
import com.zalrolio.im.support.Screens;
import com.zalrolio.im.support.Ui;
import com.zalrolio.module.main.ui.scan.QRCodeActivity;
import com.zalrolio.module.main.ui.splash.SplashActivity;
import com.zalrolio.module_chat.R;
import com.zalrolio.module_chat.ui.ChatActivity;
import com.zalrolio.module_chat.ui.group.ReqGroupActivity;
import com.zalrolio.module_chat.ui.group.ReqGroupCheckActivity;
import com.zalrolio.module_chat.ui.group.ReqGroupListActivity;
import com.zalrolio.module_contact.ui.contact.ContactFixture;
import com.zalrolio.module_contact.ui.contact.SelectContactActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

/** The group screens' jobs: the app signed in as Alice, the other members on the server and their sockets. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = Jobs.class)
public class GroupJobsTest {
    /**
     * threeFriends() fills these before each test; accounts such as Dave are registered only in
     * the tests that need them.
     */
    Application app;
    Backend.Account alice;
    Backend.Account bob;
    Backend.Account carol;

    @Before
    public void threeFriends() {
        app = Fresh.app();
        Backend.start(app);
        alice = Backend.register("Alice");
        bob = Backend.register("Bob");
        carol = Backend.register("Carol");
        Backend.befriend(alice, bob);
        Backend.befriend(alice, carol);
    }

    @After
    public void closeScreens() {
        // Closes the screens opened through Screens during the test.
        Screens.close();
    }

    /** Signs the app in as the account (a friend of Bob's) and opens it from the launcher; the socket connects and the start-up sync runs. */
    void openApp(Backend.Account account) {
        // Signs in first, so the splash routes into the app instead of the login.
        Backend.signIn(app, account);
        Screens.open(SplashActivity.class, null);
        Await.until("the socket", () -> WsConnManager.instance.getWsClient() != null && WsConnManager.instance.getWsClient().getState() == 3);
        // Bob being an active friend shows that the friend sync has run, so the account must be
        // one of Bob's friends.
        Await.until("the start-up sync", () -> FriendHelper.isActiveFriend(bob.id));
        Await.startUpSynced();
    }

    static <T extends Activity> T open(Class<T> screen, Intent intent) {
        // Gives the opened screen 300 ms to settle before the test reads it.
        T opened = Screens.open(screen, intent).get();
        Await.settle(300);
        return opened;
    }

    /** The screen the app started last, opened. */
    <T extends Activity> T openStarted(Class<T> screen) {
        return open(screen, ContactFixture.started(app, screen));
    }

    static String api(long group) {
        return "/1/api/v1/groups/" + group;
    }

    /** A group the owner makes on the server with the members. */
    static long newGroup(Backend.Account owner, String name, Backend.Account... members) {
        // The member ids are sent without the owner, and the reply's group_id is returned. Nothing
        // waits for the app, so a group made before openApp() reaches it only through the start-up
        // sync.
        JSONArray ids = new JSONArray();
        for (Backend.Account m : members) {
            ids.add(m.id);
        }
        return Backend.call("POST", "/1/api/v1/groups", owner.token, new JSONObject().fluentPut("im_ids", ids)
                .fluentPut("name", name).fluentPut("group_type", "chat")).getLongValue("group_id");
    }

    /** A group the owner makes on the server with the members, once the app has stored all of them. */
    static long group(Backend.Account owner, String name, Backend.Account... members) {
        long g = newGroup(owner, name, members);
        // Every listed member and the owner must be stored locally; with no members, as for
        // "Solo", only the owner is checked.
        Await.until("the group stored", () -> {
            for (Backend.Account m : members) {
                if (GroupMemberHelper.getGroupMember(g, m.id) == null) {
                    return false;
                }
            }
            return GroupMemberHelper.getGroupMember(g, owner.id) != null;
        });
        return g;
    }

    /** The group chat as the session list opens it, then its settings as the chat's "more" button opens them. */
    GroupSettingActivity settings(long g) {
        Map<String, Object> params = new HashMap<>();
        // These are the same three params the session list passes; the title is always "Team",
        // whatever the group is named.
        params.put("sessionType", "GROUP");
        params.put("groupId", g);
        params.put("title", "Team");
        Navigator.navigateWithParams("/chat/chatDETAIL", params);
        ChatActivity chat = openStarted(ChatActivity.class);
        chat.findViewById(R.id.iv_more).performClick();
        // The more button starts the settings for a result, so the intent is taken from the
        // shadow's record of activities started for a result and its class is checked before
        // opening.
        Intent open = shadowOf(chat).getNextStartedActivityForResult().intent;
        assertEquals(GroupSettingActivity.class.getName(), open.getComponent().getClassName());
        return open(GroupSettingActivity.class, open);
    }

    static String shown(android.app.Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    /** The business code the server answers. */
    static int code(String method, String path, String token, JSONObject body) {
        // Backend.call fails with an AssertionError whose message has "-> " followed by the JSON
        // body. The code field of that body is returned, or 200 when the call succeeds. For
        // example, a missing group answers -801.
        try {
            Backend.call(method, path, token, body);
            return 200;
        } catch (AssertionError e) {
            return JSON.parseObject(e.getMessage().substring(e.getMessage().indexOf("-> ") + 3)).getIntValue("code");
        }
    }

    static JSONObject member(Backend.Account viewer, long group, Backend.Account m) {
        // Lists the members as the viewer sees them and returns the one whose im_id is the
        // account's id, or null if there is none; the tests use null to show that someone left or
        // was refused.
        for (Object o : Backend.call("GET", api(group) + "/members", viewer.token, null).getJSONArray("members")) {
            if (((JSONObject) o).getLongValue("im_id") == m.id) {
                return (JSONObject) o;
            }
        }
        return null;
    }

    /** The view with that id in the content of the latest dialog showing one. */
    static View inDialog(int id) {
        // Searches inside the content layout of the common dialog.
        return Ui.inDialog(com.zalrolio.common.base.R.id.ll_content_layout, id);
    }

    /** Whether a dialog showing now has that text in the view with that id. */
    static boolean dialogShows(int id, String text) {
        // A missing dialog or view shows up as an AssertionError from Ui.inDialog and is read here
        // as false, so Await can keep polling.
        try {
            return text.equals(((TextView) inDialog(id)).getText().toString());
        } catch (AssertionError none) {
            return false;
        }
    }

    /** Types into the latest dialog's input and confirms. */
    static void enter(String text) {
        ((EditText) inDialog(R.id.et_group_name)).setText(text);
        // The rename, nickname and notice dialogs used here all share the et_group_name input and
        // the btn_next button.
        inDialog(R.id.btn_next).performClick();
    }

    /** The next notice of the type that reaches a member's socket. */
    static JSONObject notice(Backend.Peer peer, String type) {
        // found is a one-element array so the lambda can store the match. Each poll drains the
        // queue without waiting, until a frame has event notice and the wanted notify_type. Every
        // other frame is consumed and lost, so a later call cannot find a notice that was skipped
        // here.
        JSONObject[] found = new JSONObject[1];
        Await.until("a " + type + " notice", () -> {
            JSONObject f;
            while (found[0] == null && (f = peer.frames.poll()) != null) {
                if ("notice".equals(f.getString("event")) && type.equals(f.getJSONObject("data").getJSONObject("notice").getString("notify_type"))) {
                    found[0] = f.getJSONObject("data").getJSONObject("notice");
                }
            }
            return found[0] != null;
        });
        return found[0];
    }

    /** A rename is refused empty or over 12 characters, else every member has the new name; my group nickname. */
    @Test
    public void renameTheGroupAndSetMyGroupNickname() {
        openApp(alice);
        long g = group(alice, "Team", bob, carol);
        Backend.Peer bobs = new Backend.Peer(bob);
        GroupSettingActivity settings = settings(g);

        settings.findViewById(R.id.tv_group_name).performClick();
        // A blank name and the 19-character "A name far too long" are both refused with a toast,
        // and the dialog stays open for another try.
        enter("   ");
        assertEquals("内容不能为空", ContactFixture.toast());
        enter("A name far too long");
        assertEquals("最多输入12个字", ContactFixture.toast());
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        enter("Night Owls");
        Await.until("renamed", () -> shown(settings, R.id.tv_group_name).equals("Night Owls"));
        // Bob's socket gets a ModifyGroup notice naming the group, Carol reads the new name from
        // the server, and the local session title follows.
        assertEquals(g, notice(bobs, "ModifyGroup").getJSONObject("data").getLongValue("group_id"));
        assertEquals("Night Owls", Backend.call("GET", api(g) + "/info", carol.token, null).getString("name"));
        assertEquals("Night Owls", DaoFactory.getInstance().getChatSessionDao().load2(g).getTitle());

        settings.findViewById(R.id.rl_set_nickname).performClick();
        // The nickname dialog reuses the same layout under its own title.
        assertEquals("修改群昵称", ((TextView) inDialog(R.id.tv_title)).getText().toString());
        enter("Ally");
        Await.until("my nickname", () -> shown(settings, R.id.tv_group_nickname).equals("Ally"));
        assertEquals("Ally", member(bob, g, alice).getString("group_nickname"));
        // The ModifyMember notice carries Alice's id, the member whose nickname changed.
        assertEquals(alice.id, notice(bobs, "ModifyMember").getJSONObject("data").getLongValue("im_id"));
        bobs.close();
    }

    /** A manager's notice over 1500 characters is refused, a shorter one is set; members get the notice dialog. */
    @Test
    public void postANoticeThatMembersSeeInADialog() {
        // Bob owns the group and makes Alice an admin before she opens the app, so her sync must
        // bring her the manager role.
        long g = newGroup(bob, "Team", alice, carol);
        Backend.call("POST", api(g) + "/roles", bob.token, new JSONObject().fluentPut("im_ids", new long[]{alice.id}).fluentPut("role", "admin"));
        openApp(alice);
        Await.until("Alice an admin", () -> GroupMemberHelper.isManager(GroupMemberHelper.getGroupMember(g, alice.id)));
        Backend.Peer carols = new Backend.Peer(carol);
        GroupSettingActivity settings = settings(g);

        settings.findViewById(R.id.tv_notice).performClick();
        // 1501 characters, one more than the 1500 named in the toast.
        enter(new String(new char[1501]).replace('\0', 'x'));
        assertEquals("最多输入1500个字", ContactFixture.toast());
        enter("Bring snacks");
        // The settings row shows the notice after its label prefix.
        Await.until("the notice set", () -> shown(settings, R.id.tv_notice).equals("群公告：Bring snacks"));
        assertEquals(g, notice(carols, "GroupNotice").getJSONObject("data").getLongValue("group_id"));
        assertEquals("Bring snacks", Backend.call("GET", api(g) + "/notices", carol.token, null).getJSONObject("notice").getString("notice"));
        settings.finish();

        // Bob posts a notice from the server, and Alice's app must pop it up in a dialog.
        Backend.call("POST", api(g) + "/notices", bob.token, new JSONObject().fluentPut("notice", "Doors open at eight"));
        Await.until("the notice dialog", () -> dialogShows(R.id.tv_notice, "Doors open at eight"));
        // The dialog's detail button opens the notice page, which shows the text and the name of
        // the poster, Bob.
        inDialog(R.id.iv_detail).performClick();
        GroupNoticeActivity page = openStarted(GroupNoticeActivity.class);
        assertEquals("Doors open at eight", shown(page, R.id.tv_notice));
        assertEquals("Bob", shown(page, R.id.tv_nickname));

        // Demoted to member, Alice taps the notice row and gets the dialog with Bob's text and
        // name instead of an input.
        Backend.call("POST", api(g) + "/roles", bob.token, new JSONObject().fluentPut("im_ids", new long[]{alice.id}).fluentPut("role", "member"));
        Await.until("Alice a member again", () -> !GroupMemberHelper.isManager(GroupMemberHelper.getGroupMember(g, alice.id)));
        GroupSettingActivity member = settings(g);
        member.findViewById(R.id.tv_notice).performClick();
        assertTrue(dialogShows(R.id.tv_notice, "Doors open at eight"));
        assertTrue(dialogShows(R.id.tv_nickname, "Bob"));
        carols.close();
    }

    /** A picture file, as the album hands it back. */
    File picture(String name) throws Exception {
        // Writes a 40 by 40 ARGB bitmap as a PNG into the app's cache directory and returns the
        // file.
        File f = new File(app.getCacheDir(), name);
        try (FileOutputStream out = new FileOutputStream(f)) {
            Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return f;
    }

    /** A manager uploads a group avatar from the album; the group QR code, scanned by someone outside, leads to a join request. */
    @Test
    public void groupAvatarAndAQrCodeThatLeadsToAJoinRequest() throws Exception {
        // Camera and storage permissions are granted before any screen asks for them.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        Backend.Account dave = Backend.register("Dave");
        openApp(alice);
        long g = group(alice, "Team", bob);
        GroupSettingActivity settings = settings(g);

        settings.findViewById(R.id.iv_group_head).performClick();
        tap(ContactFixture.dialog(), "从相册选取");
        // The album is started for a result with request code 2; the test answers with a list of
        // paths under the key result.
        ShadowActivity.IntentForResult album = shadowOf(settings).getNextStartedActivityForResult();
        assertEquals(2, album.requestCode);
        ArrayList<String> picked = new ArrayList<>();
        picked.add(picture("head.png").getPath());
        shadowOf(settings).receiveResult(album.intent, Activity.RESULT_OK, new Intent().putStringArrayListExtra("result", picked));
        // The upload is done once the group info has a non-empty avatar. That value is a token the
        // files endpoint serves, and the local group row must store it too.
        Await.until("the avatar set", () -> !Backend.call("GET", api(g) + "/info", bob.token, null).getString("avatar").isEmpty());
        String token = Backend.call("GET", api(g) + "/info", bob.token, null).getString("avatar");
        assertNotNull(Backend.get(Backend.HTTP + "/1/api/v1/files/" + token));
        Await.until("stored", () -> token.equals(DaoFactory.getInstance().getMyGroupDao().load2(g).getGroupHead()));

        settings.findViewById(R.id.rl_qr_code).performClick();
        ImageView qr = (ImageView) inDialog(R.id.iv_qr_code);
        // The QR drawable is awaited before its bitmap is written to code.png.
        Await.until("the QR code", () -> qr.getDrawable() != null);
        File code = new File(app.getCacheDir(), "code.png");
        try (FileOutputStream out = new FileOutputStream(code)) {
            ((BitmapDrawable) qr.getDrawable()).getBitmap().compress(Bitmap.CompressFormat.PNG, 100, out);
        }

        // Dave now signs in on the same app. The test points the qrcode_camera preference's frame
        // at the saved image, and the scan must open the join request screen with Alice as the
        // inviter.
        Backend.signIn(app, dave);
        app.getSharedPreferences("qrcode_camera", 0).edit().putString("frame", code.getPath()).commit();
        Navigator.navigate("/main/QRCodeActivity");
        openStarted(QRCodeActivity.class);
        ReqGroupActivity request = openStarted(ReqGroupActivity.class);
        assertEquals(alice.id, request.getIntent().getLongExtra("inviterId", 0));
        ((EditText) request.findViewById(R.id.et_message)).setText("Dave here");
        tap(request.getWindow().getDecorView(), "发送");
        // Sending joins Dave directly, as the toast and his member role show.
        Await.until("joined", () -> "已加入群聊".equals(ContactFixture.toast()));
        assertEquals("member", member(bob, g, dave).getString("role"));
    }

    /** Pinning and muting the group are stored on the server and in the session. */
    @Test
    public void pinAndMuteTheGroup() {
        openApp(alice);
        long g = group(alice, "Team", bob);
        GroupSettingActivity settings = settings(g);
        Switch pin = settings.findViewById(R.id.sw_msg_stick);
        Switch mute = settings.findViewById(R.id.sw_msg_disturb);

        pin.performClick();
        Await.until("pinned", () -> DaoFactory.getInstance().getChatSessionDao().load2(g).getSetTopTime() != null);
        mute.performClick();
        Await.until("muted", () -> DaoFactory.getInstance().getChatSessionDao().load2(g).getIsDisturb());
        // The first chat setting on the server is read as this group's, since it is the only chat
        // Alice has set.
        JSONObject stored = (JSONObject) Backend.call("GET", "/1/api/v1/users/" + alice.id + "/chat_settings", alice.token, null)
                .getJSONArray("settings").get(0);
        assertEquals(1, stored.getIntValue("top"));
        assertEquals(1, stored.getIntValue("mute"));

        // A fresh settings screen must show both switches on.
        GroupSettingActivity again = settings(g);
        assertTrue(((Switch) again.findViewById(R.id.sw_msg_stick)).isChecked());
        assertTrue(((Switch) again.findViewById(R.id.sw_msg_disturb)).isChecked());
        ((Switch) again.findViewById(R.id.sw_msg_stick)).performClick();
        Await.until("unpinned", () -> DaoFactory.getInstance().getChatSessionDao().load2(g).getSetTopTime() == null);
    }

    /** Taps "删除并退出" in the settings and confirms. */
    static void deleteAndQuit(GroupSettingActivity settings) {
        // The same action quits, dissolves or hands over, depending on Alice's role and the
        // group's members.
        settings.findViewById(R.id.tv_del_group).performClick();
        tap(ContactFixture.dialog(), "删除并退出");
    }

    /** A member quits; an owner alone dissolves; an owner with members hands the group over, then quits. */
    @Test
    public void quitDissolveAndHandOverThenQuit() {
        openApp(alice);
        // Bob owns this group, so for Alice the action is a plain quit, and Bob's phone gets a
        // group_remove notice with her id first in member_ids.
        long bobs = group(bob, "Bob's", alice, carol);
        Backend.Peer bobsPhone = new Backend.Peer(bob);
        GroupSettingActivity settings = settings(bobs);
        deleteAndQuit(settings);
        Await.until("left", settings::isFinishing);
        assertNull(member(bob, bobs, alice));
        assertEquals(alice.id, (long) notice(bobsPhone, "group_remove").getJSONArray("member_ids").getLong(0));
        bobsPhone.close();

        // With no other members, the owner's quit dissolves the group, after which the info call
        // answers business code -801.
        long solo = group(alice, "Solo");
        GroupSettingActivity alone = settings(solo);
        deleteAndQuit(alone);
        Await.until("dissolved", alone::isFinishing);
        assertEquals(-801, code("GET", api(solo) + "/info", alice.token, null));

        // An owner with members is sent to a picker with actionType setOwner; picking Carol and
        // confirming makes her owner and removes Alice.
        long mine = group(alice, "Mine", bob, carol);
        GroupSettingActivity owner = settings(mine);
        deleteAndQuit(owner);
        SelectContactActivity heir = openStarted(SelectContactActivity.class);
        assertEquals("setOwner", heir.getIntent().getStringExtra("actionType"));
        tap(heir.getWindow().getDecorView(), "Carol");
        tap(ContactFixture.dialog(), "确定");
        Await.until("handed over and left", owner::isFinishing);
        assertEquals("owner", member(bob, mine, carol).getString("role"));
        assertNull(member(bob, mine, alice));
    }

    /** The screen the activity started for a result, opened. */
    static <T extends Activity> T openForResult(Activity from, Class<T> screen) {
        // Takes the next activity started for a result, checks its class, and records it in opened
        // under that class so returnResult() can find the request.
        ShadowActivity.IntentForResult started = shadowOf(from).getNextStartedActivityForResult();
        assertEquals(screen.getName(), started.intent.getComponent().getClassName());
        opened.put(screen, started);
        return open(screen, started.intent);
    }

    /**
     * Keyed by screen class, so each class holds one record; a later openForResult() for the same
     * class replaces it.
     */
    static final Map<Class<?>, ShadowActivity.IntentForResult> opened = new HashMap<>();

    /** Hands the closed screen's result back to the activity that started it. */
    static void returnResult(Activity from, Activity closed) {
        // The closed screen must be finishing. Its result code and intent, read from its shadow,
        // are delivered to the starter against the original request.
        assertTrue(closed.isFinishing());
        shadowOf(from).receiveResult(opened.get(closed.getClass()).intent, shadowOf(closed).getResultCode(), shadowOf(closed).getResultIntent());
    }

    /** The group's management screen, from the settings. */
    GroupManagerActivity management(long g) {
        GroupSettingActivity settings = settings(g);
        settings.findViewById(R.id.rl_group_manage).performClick();
        return openForResult(settings, GroupManagerActivity.class);
    }

    /** Chooses the join rule in its screen and comes back. */
    static void joinRule(GroupManagerActivity manager, int choice) {
        // choice is the id of one rule option; after btn_finish the result goes back and the
        // manager shows the rule's label.
        manager.findViewById(R.id.rl_add_group_type).performClick();
        GroupAddTypeActivity rule = openForResult(manager, GroupAddTypeActivity.class);
        rule.findViewById(choice).performClick();
        rule.findViewById(R.id.btn_finish).performClick();
        returnResult(manager, rule);
    }

    /** Dave's request to join: what the server answers. */
    static int requestToJoin(Backend.Account who, long g) {
        // Asks with no inviter through hotGroups and returns the add_group_type in the reply, the
        // rule that applied: 1, 2 or 3 in these tests.
        return Backend.call("POST", api(g) + "/join_reqs", who.token, new JSONObject().fluentPut("invite_id", 0)
                .fluentPut("join_way", "hotGroups").fluentPut("message", "hi")).getIntValue("add_group_type");
    }

    static String groupText(Backend.Peer peer, long group, String text, long seq) {
        // Sends a msg_group action with the given seq, then drains the peer's frames until a
        // msg_group_ack whose ack equals that seq, and returns its status. Other frames are
        // consumed and lost.
        peer.send(new JSONObject().fluentPut("action", "msg_group").fluentPut("seq", seq).fluentPut("data", new JSONObject()
                .fluentPut("group_id", group).fluentPut("msg", new JSONObject().fluentPut("type", "text").fluentPut("content", text))));
        String[] status = new String[1];
        Await.until("the answer", () -> {
            JSONObject f;
            while (status[0] == null && (f = peer.frames.poll()) != null) {
                if ("msg_group_ack".equals(f.getString("reply")) && f.getLongValue("ack") == seq) {
                    status[0] = f.getString("status");
                }
            }
            return status[0] != null;
        });
        return status[0];
    }

    static long setting(Backend.Account viewer, long g, String key) {
        return Backend.call("GET", api(g) + "/settings", viewer.token, null).getJSONObject("setting").getLongValue(key);
    }

    /** The join rule decides a request's outcome; the group is made public and private; mute all. */
    @Test
    public void joinRulePublicAndMuteAll() {
        Backend.Account dave = Backend.register("Dave");
        Backend.Account erin = Backend.register("Erin");
        Backend.Account frank = Backend.register("Frank");
        openApp(alice);
        long g = group(alice, "Team", bob, carol);
        GroupManagerActivity manager = management(g);

        // Under rule 2 Dave's request returns 2 and adds no one, rule 3 returns 3 and refuses
        // Erin, and rule 1 returns 1 and Frank joins at once.
        joinRule(manager, R.id.fl_add_type_2);
        Await.until("verify", () -> shown(manager, R.id.tv_add_group_type).equals("需要验证"));
        assertEquals(2, requestToJoin(dave, g));
        joinRule(manager, R.id.fl_add_type_3);
        Await.until("nobody", () -> shown(manager, R.id.tv_add_group_type).equals("不允许任何人加群"));
        assertEquals(3, requestToJoin(erin, g));
        joinRule(manager, R.id.fl_add_type_1);
        Await.until("anyone", () -> shown(manager, R.id.tv_add_group_type).equals("允许任何人加群"));
        assertEquals(1, requestToJoin(frank, g));
        assertNull(member(bob, g, dave));
        assertNull(member(bob, g, erin));
        assertNotNull(member(bob, g, frank));

        manager.findViewById(R.id.rl_group_attr).performClick();
        GroupAttrActivity attr = openForResult(manager, GroupAttrActivity.class);
        attr.findViewById(R.id.fl_open).performClick();
        attr.findViewById(R.id.btn_finish).performClick();
        returnResult(manager, attr);
        Await.until("public", () -> shown(manager, R.id.tv_group_attr).equals("公开"));
        // Once public, the group's id appears in the discover list Dave reads; once private,
        // public_group reads 0.
        assertTrue(Backend.call("GET", "/1/api/v1/discover/public_groups?limit=20", dave.token, null).toJSONString().contains("\"group_id\":" + g));
        manager.findViewById(R.id.rl_group_attr).performClick();
        attr = openForResult(manager, GroupAttrActivity.class);
        attr.findViewById(R.id.fl_private).performClick();
        attr.findViewById(R.id.btn_finish).performClick();
        returnResult(manager, attr);
        Await.until("private", () -> shown(manager, R.id.tv_group_attr).equals("私密"));
        assertEquals(0, setting(bob, g, "public_group"));

        Backend.Peer bobs = new Backend.Peer(bob);
        manager.findViewById(R.id.rl_group_ban).performClick();
        GroupBanActivity ban = openStarted(GroupBanActivity.class);
        // With the ban on, the stored group has no_speaking 1 and Bob's group text is acked FAIL;
        // with it off, the server setting is 0 and his next text is acked OK. The seq values 1 and
        // 2 keep the two acks apart.
        ban.findViewById(R.id.sw_ban).performClick();
        Await.until("all muted", () -> DaoFactory.getInstance().getMyGroupDao().load2(g).getNoSpeaking() == 1);
        assertEquals("FAIL", groupText(bobs, g, "may I?", 1));
        ban.findViewById(R.id.sw_ban).performClick();
        Await.until("unmuted", () -> setting(bob, g, "no_speaking") == 0);
        assertEquals("OK", groupText(bobs, g, "thanks", 2));
        bobs.close();
    }

    /** The admin row of that name in the admins screen. */
    static View adminRow(SetManagerActivity admins, String name) {
        // Only attached rows are searched; a missing name fails the test instead of returning
        // null.
        RecyclerView list = admins.findViewById(R.id.rv_manager);
        for (int i = 0; i < list.getChildCount(); i++) {
            if (ContactFixture.find(list.getChildAt(i), name) != null) {
                return list.getChildAt(i);
            }
        }
        throw new AssertionError("no row for " + name);
    }

    /** Member permissions (one of them VIP only), VIP on, admins added and removed, five at most. */
    @Test
    public void permissionsVipAndAdmins() {
        Backend.Account[] others = {Backend.register("D1"), Backend.register("D2"), Backend.register("D3"), Backend.register("D4")};
        // Four other members are made admins beforehand, leaving one admin slot of the five shown
        // later.
        long g = newGroup(alice, "Team", bob, others[0], others[1], others[2], others[3]);
        JSONArray four = new JSONArray();
        for (Backend.Account o : others) {
            four.add(o.id);
        }
        Backend.call("POST", api(g) + "/roles", alice.token, new JSONObject().fluentPut("im_ids", four).fluentPut("role", "admin"));
        openApp(alice);
        Await.until("the group", () -> GroupMemberHelper.getGroupMember(g, alice.id) != null);
        GroupManagerActivity manager = management(g);
        Await.until("four admins", () -> GroupMemberHelper.countAdmins(g) == 4);

        manager.findViewById(R.id.rl_member_auth).performClick();
        MemberAuthActivity auth = openStarted(MemberAuthActivity.class);
        // The invite switch turns invite off on the server. The add-friend switch is refused on a
        // group that is not VIP, with a dialog, and stays off.
        auth.findViewById(R.id.sw_add_group).performClick();
        Await.until("no invites", () -> setting(bob, g, "invite") == 0);
        auth.findViewById(R.id.sw_add_friend).performClick();
        text(ContactFixture.dialog(), "暂未对普通群开放此功能，请添加客服申请VIP权限");
        assertFalse(((Switch) auth.findViewById(R.id.sw_add_friend)).isChecked());
        auth.finish();

        manager.findViewById(R.id.sw_vip_group).performClick();
        // Turning VIP on changes the member label and sets is_vip to 1; the add-friend switch then
        // works and writes add_in_group 0.
        Await.until("VIP", () -> shown(manager, R.id.tv_pro_member).equals("群人数"));
        assertEquals(1, Backend.call("GET", api(g) + "/info", bob.token, null).getIntValue("is_vip"));
        manager.findViewById(R.id.rl_member_auth).performClick();
        auth = openStarted(MemberAuthActivity.class);
        auth.findViewById(R.id.sw_add_friend).performClick();
        Await.until("no friend requests among members", () -> setting(bob, g, "add_in_group") == 0);

        manager.findViewById(R.id.rl_set_manager).performClick();
        SetManagerActivity admins = openForResult(manager, SetManagerActivity.class);
        // The title counts admins against the cap: 4 of 5 now.
        assertEquals("管理员(4/5)", shown(admins, R.id.tv_manager_title));
        admins.findViewById(R.id.tv_add_manager).performClick();
        SelectContactActivity pick = openStarted(SelectContactActivity.class);
        assertEquals("addManager", pick.getIntent().getStringExtra("actionType"));
        tap(pick.getWindow().getDecorView(), "Bob");
        pick.findViewById(com.zalrolio.module_contact.R.id.btn_send).performClick();
        // Bob as fifth admin fills the cap, so the add entry hides; removing him in edit mode
        // brings the count back to 4 and the entry back.
        Await.until("five admins", () -> shown(admins, R.id.tv_manager_title).equals("管理员(5/5)"));
        assertEquals(View.GONE, admins.findViewById(R.id.tv_add_manager).getVisibility());
        assertEquals("admin", member(alice, g, bob).getString("role"));

        tap(admins.getWindow().getDecorView(), "编辑");
        adminRow(admins, "Bob").findViewById(R.id.iv_del).performClick();
        Await.until("Bob no longer an admin", () -> shown(admins, R.id.tv_manager_title).equals("管理员(4/5)"));
        assertEquals("member", member(alice, g, bob).getString("role"));
        assertEquals(View.VISIBLE, admins.findViewById(R.id.tv_add_manager).getVisibility());
    }

    /** Robots from the server's list are added to the group and removed. */
    @Test
    public void robotsListAddAndRemove() {
        openApp(alice);
        long g = group(alice, "Team", bob);
        GroupManagerActivity manager = management(g);
        manager.findViewById(R.id.robot_manager).performClick();
        RobotManagerActivity robots = openStarted(RobotManagerActivity.class);
        RecyclerView list = robots.findViewById(R.id.rv_manager);

        robots.findViewById(R.id.tv_add_manager).performClick();
        SelectRobotActivity pick = openForResult(robots, SelectRobotActivity.class);
        RecyclerView all = pick.findViewById(R.id.il_contact);
        // The server offers three robots; both the adapter count and the attached children must
        // reach 3 before the first row is read.
        Await.until("the robot list", () -> all.getAdapter().getItemCount() == 3 && all.getChildCount() == 3);
        View row = all.getChildAt(0);
        assertEquals("天气助手", ((TextView) row.findViewById(R.id.tv_name)).getText().toString());
        assertNotNull("the robot's avatar is loaded", ((ImageView) row.findViewById(R.id.iv_head_text)).getDrawable());
        row.findViewById(R.id.iv_sel).performClick();
        pick.findViewById(R.id.btn_send).performClick();
        Await.until("added", pick::isFinishing);
        // The result goes back only after the pick screen finishes; the robot screen's list then
        // shows the chosen robot.
        returnResult(robots, pick);
        Await.until("the group's robot", () -> list.getAdapter().getItemCount() == 1 && ContactFixture.find(list, "天气助手") != null);
        // The app-scoped robots endpoint lists robot1 for the group; the removal below is checked
        // on the plain groups endpoint.
        assertEquals("robot1", Backend.call("GET", "/1/api/v1/app/groups/" + g + "/robots", bob.token, null)
                .getJSONArray("robots").getJSONObject(0).getString("robot_id"));

        tap(robots.getWindow().getDecorView(), "编辑");
        list.getChildAt(0).findViewById(R.id.iv_del).performClick();
        Await.until("removed", () -> list.getAdapter().getItemCount() == 0);
        assertTrue(Backend.call("GET", "/1/api/v1/groups/" + g + "/robots", bob.token, null).getJSONArray("robots").isEmpty());
    }

    /** Requests to a verify-group, made while the owner was away, reach the managers' group-notice inbox; agree adds the member, reject tells the requester. */
    @Test
    public void joinRequestsAgreedAndRejected() {
        Backend.Account dave = Backend.register("Dave");
        Backend.Account erin = Backend.register("Erin");
        long g = newGroup(alice, "Team", bob);
        // Rule 2 is set, and both requests are made, before Alice opens the app, so only the
        // start-up sync can bring them in.
        Backend.call("POST", api(g) + "/settings", alice.token, new JSONObject().fluentPut("key", "add_group_type").fluentPut("value", 2));
        Backend.Peer bobs = new Backend.Peer(bob);
        Backend.Peer daves = new Backend.Peer(dave);
        Backend.Peer erins = new Backend.Peer(erin);
        assertEquals(2, requestToJoin(dave, g));
        assertEquals(2, requestToJoin(erin, g));
        openApp(alice);
        // Group notices live in a local session with id -1, whose type must be GROUP_NOTICE.
        Await.until("both in the inbox, brought by the start-up sync", () -> DaoFactory.getInstance().getGroupReqDao().loadAll2().size() == 2
                && DaoFactory.getInstance().getChatSessionDao().load2(-1L) != null);
        assertEquals("GROUP_NOTICE", DaoFactory.getInstance().getChatSessionDao().load2(-1L).getSessionType());

        ReqGroupListActivity inbox = open(ReqGroupListActivity.class, new Intent(app, ReqGroupListActivity.class));
        text(inbox.getWindow().getDecorView(), "申请加入 Team");
        View[] daveRow = new View[1];
        Await.until("Dave's request offers 同意", () -> {
            View name = ContactFixture.find(inbox.getWindow().getDecorView(), "Dave");
            // Walks up from Dave's name to its rl_root row, and waits until that row's action
            // button is shown, so the click answers Dave's request and not Erin's.
            while (name != null && name.getId() != R.id.rl_root) {
                name = (View) name.getParent();
            }
            daveRow[0] = name;
            return name != null && name.findViewById(R.id.tv_action).isShown();
        });
        daveRow[0].findViewById(R.id.tv_action).performClick();
        Await.until("shown agreed", () -> ContactFixture.find(inbox.getWindow().getDecorView(), "已同意") != null);
        assertEquals("member", member(bob, g, dave).getString("role"));
        // Agreeing tells Bob with a group_invite notice that has Dave's id first, tells Dave with
        // AgreeJoinGroup, and the app then stores Dave as a member.
        assertEquals(dave.id, (long) notice(bobs, "group_invite").getJSONArray("member_ids").getLong(0));
        notice(daves, "AgreeJoinGroup");
        Await.until("Dave among the members", () -> GroupMemberHelper.getGroupMember(g, dave.id) != null);

        // Tapping Erin's entry opens the check screen. Rejecting closes it, Erin's socket gets
        // RejectJoinGroup with her id as request_by, and the inbox shows the refusal.
        tap(inbox.getWindow().getDecorView(), "Erin");
        ReqGroupCheckActivity check = openStarted(ReqGroupCheckActivity.class);
        check.findViewById(R.id.btn_reject).performClick();
        Await.until("rejected", check::isFinishing);
        assertEquals(erin.id, notice(erins, "RejectJoinGroup").getJSONObject("data").getLongValue("request_by"));
        assertNull(member(bob, g, erin));
        Await.until("shown rejected", () -> ContactFixture.find(inbox.getWindow().getDecorView(), "已拒绝") != null);
        bobs.close();
        daves.close();
        erins.close();
    }

    /** The join request screen for the group, as a scanned code opens it. */
    ReqGroupActivity joinRequestScreen(long g, Backend.Account inviter) {
        Map<String, Object> params = new HashMap<>();
        params.put("groupId", g);
        params.put("inviterId", inviter.id);
        // Passes the same groupId and inviterId params a scanned code gives, then opens the screen
        // the app started.
        Navigator.navigateWithParams("/chat/ReqGroupActivity", params);
        return openStarted(ReqGroupActivity.class);
    }


    /** The requester's side: the group's join rule decides what the request gets, and the managers' answer reaches the requester. */
    @Test
    public void theRequesterIsToldWhatTheRuleAndTheManagersDecide() {
        // Bob owns the group without Alice, who is the requester here; under rule 3 the request is
        // refused with a toast and the screen closes.
        long g = newGroup(bob, "Team", carol);
        openApp(alice);
        Backend.call("POST", api(g) + "/settings", bob.token, new JSONObject().fluentPut("key", "add_group_type").fluentPut("value", 3));
        ReqGroupActivity refused = joinRequestScreen(g, bob);
        tap(refused.getWindow().getDecorView(), "发送");
        Await.until("refused", () -> "该群不允许加入".equals(ContactFixture.toast()));
        assertTrue(refused.isFinishing());

        // Under rule 2 the request is sent and stored locally with status request, and the notices
        // session previews it.
        Backend.call("POST", api(g) + "/settings", bob.token, new JSONObject().fluentPut("key", "add_group_type").fluentPut("value", 2));
        ReqGroupActivity asked = joinRequestScreen(g, bob);
        ((EditText) asked.findViewById(R.id.et_message)).setText("Alice here");
        tap(asked.getWindow().getDecorView(), "发送");
        Await.until("sent", () -> "已发送".equals(ContactFixture.toast()) && asked.isFinishing());
        assertEquals("request", DaoFactory.getInstance().getGroupReqDao().loadAll2().get(0).getStatus());
        assertEquals("Alice 申请加入Team", DaoFactory.getInstance().getChatSessionDao().load2(-1L).getContent());

        // Bob rejects by the stored request id. The push updates the notices session's preview,
        // the request's status to reject, and the inbox text.
        long req = DaoFactory.getInstance().getGroupReqDao().loadAll2().get(0).getReqId();
        Backend.call("POST", api(g) + "/join_reqs/" + req, bob.token, new JSONObject().fluentPut("approve", "reject"));
        Await.until("told", () -> "管理员拒绝了你的入群申请".equals(DaoFactory.getInstance().getChatSessionDao().load2(-1L).getContent()));
        assertEquals("reject", DaoFactory.getInstance().getGroupReqDao().load2(req).getStatus());
        ReqGroupListActivity inbox = open(ReqGroupListActivity.class, new Intent(app, ReqGroupListActivity.class));
        text(inbox.getWindow().getDecorView(), "拒绝你进群");

        // Under rule 1 the same screen joins Alice directly as a member.
        Backend.call("POST", api(g) + "/settings", bob.token, new JSONObject().fluentPut("key", "add_group_type").fluentPut("value", 1));
        ReqGroupActivity joined = joinRequestScreen(g, bob);
        tap(joined.getWindow().getDecorView(), "发送");
        Await.until("joined", () -> "已加入群聊".equals(ContactFixture.toast()) && GroupMemberHelper.getGroupMember(g, alice.id) != null);
        assertEquals("member", member(bob, g, alice).getString("role"));
    }

    /** The settings show members, notice and admins; members are viewed, added and removed through the picker. */
    @Test
    public void settingsShowMembersNoticeAndAdminsAndManageMembers() {
        Backend.Account dave = Backend.register("Dave");
        Backend.befriend(alice, dave);
        openApp(alice);
        // Waits for all three friends; the add picker below taps Dave by name.
        Await.until("friends synced", () -> FriendHelper.listActiveFriends().size() == 3);
        long g = group(alice, "Team", bob, carol);
        Backend.call("POST", api(g) + "/notices", alice.token, new JSONObject().fluentPut("notice", "Meet at nine"));
        // The notice and Bob's admin role are set on the server after the group exists, so the
        // settings screen must load both.
        Backend.call("POST", api(g) + "/roles", alice.token, new JSONObject().fluentPut("im_ids", new long[]{bob.id}).fluentPut("role", "admin"));

        GroupSettingActivity settings = settings(g);
        Await.until("the notice loaded", () -> shown(settings, R.id.tv_notice).equals("群公告：Meet at nine"));
        Await.until("Bob an admin", () -> "admin".equals(GroupMemberHelper.getGroupMember(g, bob.id).getRole()));
        assertEquals("Team", shown(settings, R.id.tv_group_name));
        // Alice, Bob and Carol make 3 members, and the head list shows each of them.
        assertEquals("共3人", shown(settings, R.id.tv_member_count));
        assertEquals(3, ((RecyclerView) settings.findViewById(R.id.rv_member_head)).getAdapter().getItemCount());
        // The management row is visible to Alice, the group's owner.
        assertEquals(View.VISIBLE, settings.findViewById(R.id.rl_group_manage).getVisibility());

        settings.findViewById(R.id.rl_members_look).performClick();
        SelectContactActivity look = openStarted(SelectContactActivity.class);
        // The members list opens the picker with actionType lookMember, which must list Carol.
        assertEquals("lookMember", look.getIntent().getStringExtra("actionType"));
        text(look.getWindow().getDecorView(), "Carol");
        look.finish();

        settings.findViewById(R.id.iv_add_member).performClick();
        SelectContactActivity add = openStarted(SelectContactActivity.class);
        tap(add.getWindow().getDecorView(), "Dave");
        add.findViewById(com.zalrolio.module_contact.R.id.btn_send).performClick();
        // Adding Dave through the picker raises the count to 4 on screen and makes him a member on
        // the server.
        Await.until("Dave added", () -> shown(settings, R.id.tv_member_count).equals("共4人"));
        assertNotNull(member(bob, g, dave));

        settings.findViewById(R.id.iv_del_member).performClick();
        SelectContactActivity remove = openStarted(SelectContactActivity.class);
        tap(remove.getWindow().getDecorView(), "Carol");
        remove.findViewById(com.zalrolio.module_contact.R.id.btn_send).performClick();
        // Removing Carol brings the count back to 3, and the server no longer lists her.
        Await.until("Carol removed", () -> shown(settings, R.id.tv_member_count).equals("共3人"));
        assertNull(member(bob, g, carol));
    }
}

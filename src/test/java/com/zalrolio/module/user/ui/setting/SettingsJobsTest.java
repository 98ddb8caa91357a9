/*
 * Robolectric tests that drive the user module's settings screens end to end against a local
 * backend and check each result both on the server and in local storage. Each test starts from the
 * signed-in settings screen built in signedInOnSettings, taps through to a sub-screen, then reads
 * the server through server() or Backend.call and reads prefs, ConfigStore or the DAO tables.
 * Server answers arrive asynchronously, so checks that depend on them poll with Await.until.
 * Checks that the screen makes on its own are asserted at once. The helpers row, deviceName,
 * loginRoute and pick give list rows a layout, find the login screen that was started, and play
 * the image picker's part.
 */
package com.zalrolio.module.user.ui.setting;

import static org.junit.Assert.*;
import static com.zalrolio.im.support.Ui.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.Switch;
import android.widget.TextView;

import app.util.ConfigStore;
import app.util.Md5Utils;
import app.util.UserSession;

import com.alibaba.fastjson.JSONObject;
import com.zalrolio.im.support.Await;
import com.zalrolio.im.support.Backend;
import com.zalrolio.im.support.Fresh;
import com.zalrolio.im.support.Jobs;
import com.zalrolio.im.support.Ui;
import com.zalrolio.module.user.R;

import android.Manifest;
import android.os.Looper;
import android.provider.Settings;
import android.widget.SeekBar;

import app.data.DaoFactory;
import app.net.HostConfig;
import app.util.Navigator;

import com.yuyh.library.imgsel.ui.IChatSListActivity;
import com.yuyh.library.imgsel.utils.c_2;
import com.zalrolio.common.activity.WebViewActivity;
import com.zalrolio.common.dao.bean.ChatMessage;
import com.zalrolio.common.dao.bean.ChatSession;
import com.zalrolio.common.imsdk.WsConnManager;
import com.zalrolio.im.support.Events;
import com.zalrolio.module.user.ui.setting.chatBg.ChatBgActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import server.LocalServer;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = Jobs.class)
public class SettingsJobsTest {
    /**
     * Set afresh before every test: the application from Fresh.app() and the account registered
     * and signed in as Alice.
     */
    private Application app;
    private Backend.Account me;
    /** The settings screen, as the Me tab's settings row opens it. */
    private SettingActivity settings;

    /**
     * The order matters: the backend is started before anyone registers, and the settings screen
     * is built only after signIn so it opens with a session in place.
     */
    @Before
    public void signedInOnSettings() {
        app = Fresh.app();
        Backend.start(app);
        me = Backend.register("Alice");
        // the id this device logs in with (DeviceInfo.getMacAddress), which Robolectric leaves unset
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, "5f2c9a0e1b7d4c33");
        Backend.signIn(app, me);
        // setup() takes the activity through create, start and resume, so its views and first
        // loads exist before any test taps.
        settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
    }

    /**
     * Finds a view inside the showing dialog's ll_content_layout, where these settings dialogs
     * hold their fields and buttons.
     */
    static View inDialog(int id) {
        return Ui.inDialog(R.id.ll_content_layout, id);
    }

    /**
     * GETs a sub-resource of Alice's own user path with her token; for example "" gives the user
     * record and "/devices" gives /1/api/v1/users/<id>/devices.
     */
    private JSONObject server(String path) {
        return Backend.call("GET", "/1/api/v1/users/" + me.id + path, me.token, null);
    }

    /** The account ID is set once; all digits or under 6 are refused; a taken one is refused by the server (-706). */
    @Test
    public void theAccountIdIsSetOnce() {
        // Bob claims bob2024 through the API first, so the app's later attempt with that ID
        // reaches the server's refusal.
        Backend.Account bob = Backend.register("Bob");
        Backend.call("POST", "/1/api/v1/users/" + bob.id + "/account", bob.token, new JSONObject().fluentPut("account_alias", "bob2024"));
        SecuritySettingActivity security = tapAndOpen(settings, R.id.security_setting_rl, SecuritySettingActivity.class);

        tap(security.findViewById(R.id.warm_Id_layout));
        EditText id = (EditText) inDialog(R.id.et_user_info);
        // An all-digit ID is turned down by the dialog itself, so its toast is read at once
        // without waiting.
        id.setText("12345678");
        tap(inDialog(R.id.btn_finish));
        assertEquals("ID已被占用", toast());
        // A four-character ID is refused; the proof is that the server still has an empty alias.
        id.setText("ab12");
        tap(inDialog(R.id.btn_finish));
        assertEquals("", server("").getString("account_alias"));

        id.setText("bob2024");
        tap(inDialog(R.id.btn_finish));
        // This refusal comes from the server, so the test polls for the toast instead of reading
        // it straight away.
        Await.until("the server's refusal", () -> "ID已存在，请换一个ID再试".equals(toast()));
        assertEquals("", server("").getString("account_alias"));

        id.setText("alice01");
        tap(inDialog(R.id.btn_finish));
        // Success is awaited in the prefs, then checked on the server, in the ID label and in the
        // warning icon, which becomes invisible.
        Await.until("the ID", () -> "alice01".equals(UserSession.getUserPrefs(app).getString("account_alias")));
        assertEquals("alice01", server("").getString("account_alias"));
        assertEquals("alice01", ((TextView) security.findViewById(R.id.warm_id_tv)).getText().toString());
        assertEquals(View.INVISIBLE, security.findViewById(R.id.warm_Id_iv).getVisibility());
    }

    /** A new user sets a password; changing it needs the old one (-703), and a mismatch is refused before any request. */
    @Test
    public void thePasswordIsSetAndChanged() {
        SecuritySettingActivity security = tapAndOpen(settings, R.id.security_setting_rl, SecuritySettingActivity.class);
        // The label says a password is already set for the signed-in account, so the change screen
        // shows the old-password field.
        assertEquals("已设置", ((TextView) security.findViewById(R.id.pwd_tv)).getText().toString());
        SetPasswordActivity change = tapAndOpen(security, R.id.passWord_layout, SetPasswordActivity.class);
        assertEquals(View.VISIBLE, change.findViewById(R.id.old_pwd_layout).getVisibility());
        ((EditText) change.findViewById(R.id.pwd_et)).setText("newpass2");
        ((EditText) change.findViewById(R.id.confirm_pwd_et)).setText("newpass3");
        tap(change.findViewById(R.id.btn_finish));
        // A mismatched confirmation is caught before any request goes out, so the toast is already
        // there.
        assertEquals("确认密码和密码不一致", toast());

        ((EditText) change.findViewById(R.id.confirm_pwd_et)).setText("newpass2");
        ((EditText) change.findViewById(R.id.old_pwd_et)).setText("wrong99");
        tap(change.findViewById(R.id.btn_finish));
        // With the pair matching, the wrong old password goes to the server and is refused there.
        Await.until("the old password refused", () -> "旧密码错误".equals(toast()));

        ((EditText) change.findViewById(R.id.old_pwd_et)).setText("secret1");
        tap(change.findViewById(R.id.btn_finish));
        // With the correct old password the screen finishes and reports RESULT_OK to its caller.
        Await.until("the change", change::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(change).getResultCode());
        // Signing in with the MD5 of the new password proves the server stored it; as the logout
        // test shows, a refused call surfaces as an AssertionError.
        Backend.call("POST", "/1/api/v1/auth", null, new JSONObject().fluentPut("login_type", "pwd").fluentPut("country_code", "86")
                .fluentPut("phone", me.phone).fluentPut("pwd", Md5Utils.md5("newpass2")).fluentPut("platform", "android"));
    }

    /** Each privacy switch goes to the server, which honours it, and comes back on the screen; the blacklist lists and opens. */
    @Test
    public void privacySwitchesRoundTrip() {
        // Bob acts as a second user: he searches for Alice by phone and is put on her blacklist.
        Backend.Account bob = Backend.register("Bob");
        PrivacySettingActivity privacy = tapAndOpen(settings, R.id.privacy_settings_rl, PrivacySettingActivity.class);
        Switch phone = privacy.findViewById(R.id.phone_sw);
        // The switches are checked only after the server's settings load, so the test waits for
        // that before tapping.
        Await.until("the server's settings", phone::isChecked);

        tap(phone);
        Await.until("search by phone off", () -> server("/privacy_settings").getJSONObject("setting").getIntValue("search_phone") == 0);
        // the tap flips the switch at once; the app stores the setting when the server's answer arrives
        Await.until("stored", () -> ConfigStore.getSettingInt(app, "FIND_FROM_PHONE") == 0);
        assertFalse(phone.isChecked());
        // With phone search off, Bob's lookup of Alice's number finds no contacts, which shows the
        // server honours the setting.
        assertTrue(Backend.call("GET", "/1/api/v1/user/phone/" + me.phone, bob.token, null).getJSONArray("contacts").isEmpty());

        // Each switch is tapped and its server field awaited before the next tap, so no two
        // requests race.
        tap(privacy.findViewById(R.id.verification_sw));
        Await.until("no verification", () -> server("/privacy_settings").getJSONObject("setting").getIntValue("add_verify") == 0);
        tap(privacy.findViewById(R.id.warm_Id_sw));
        Await.until("search by ID off", () -> server("/privacy_settings").getJSONObject("setting").getIntValue("search_account") == 0);
        tap(privacy.findViewById(R.id.bus_card_sw));
        Await.until("card off", () -> server("/privacy_settings").getJSONObject("setting").getIntValue("share_card") == 0);
        // The local copies of the three settings are awaited together, because each is stored only
        // when its answer arrives.
        Await.until("the answers stored", () -> ConfigStore.getSettingInt(app, "ADD_FRIEND_VERIFICATION") == 0
                && ConfigStore.getSettingInt(app, "FIND_FROM_ID") == 0 && ConfigStore.getSettingInt(app, "FIND_FROM_CARD") == 0);

        // A new instance has to read the stored settings; the 300 ms settle lets its load finish
        // before the switches are read.
        Activity reopened = Robolectric.buildActivity(PrivacySettingActivity.class).setup().get();
        Await.settle(300);
        assertFalse(((Switch) reopened.findViewById(R.id.verification_sw)).isChecked());
        assertFalse(((Switch) reopened.findViewById(R.id.phone_sw)).isChecked());

        // The blacklist is set through the API, not the app, so the list screen must fetch it from
        // the server.
        Backend.call("POST", "/1/api/v1/users/" + me.id + "/blacklist", me.token, new JSONObject().fluentPut("blacklist", Collections.singletonList(bob.id)));
        BlacklistActivity blacklist = tapAndOpen(privacy, R.id.contact_blacklist_rl, BlacklistActivity.class);
        RecyclerView list = blacklist.findViewById(R.id.rv_result);
        // The rows arrive asynchronously; exactly one row is expected, for Bob.
        Await.until("Bob on the list", () -> list.getAdapter().getItemCount() == 1);
        assertEquals("Bob", ((TextView) row(list, 0).findViewById(R.id.nick_name_tv)).getText().toString());
        // Tapping the row routes to the contact detail screen, with Bob's id passed as userId.
        assertEquals(bob.id, routed("/contact/ContactDetail", row(list, 0).findViewById(R.id.item_layout)).getLongExtra("userId", 0));
    }

    /** The notification switches go to the server; voice and shake are user settings. */
    @Test
    public void notificationSwitchesRoundTrip() {
        MessageNotificationActivity notify = tapAndOpen(settings, R.id.msg_notifycation_rl, MessageNotificationActivity.class);
        Switch detail = notify.findViewById(R.id.msg_notifycation_detail_sw);
        // As on the privacy screen, the details switch is checked only once the server's push
        // settings load.
        Await.until("the server's settings", detail::isChecked);

        tap(detail);
        Await.until("details off", () -> server("/push_settings").getJSONObject("setting").getIntValue("detail") == 0);
        // The details setting is stored under the key "detail", the same name as the server field.
        Await.until("stored", () -> ConfigStore.getSettingInt(app, "detail") == 0);
        tap(notify.findViewById(R.id.msg_notifycation_sw));
        Await.until("notifications off", () -> server("/push_settings").getJSONObject("setting").getIntValue("switch") == 0);

        // Shake is not a push setting: it shows up as NOTIFY_SHAKE in the general settings list,
        // which is fetched with after=0.
        tap(notify.findViewById(R.id.notifycation_shack_sw));
        Await.until("shake on", () -> server("/settings?after=0").getJSONArray("settings").toJSONString().contains("NOTIFY_SHAKE"));
        // The switch setting must be stored locally before the screen is reopened and read.
        Await.until("the answer stored", () -> ConfigStore.getSettingInt(app, "switch") == 0);

        Activity reopened = Robolectric.buildActivity(MessageNotificationActivity.class).setup().get();
        Await.settle(300);
        assertFalse(((Switch) reopened.findViewById(R.id.msg_notifycation_sw)).isChecked());
        assertFalse(((Switch) reopened.findViewById(R.id.msg_notifycation_detail_sw)).isChecked());
    }

    /** The devices list, a rename (empty refused), a removal; removing this device logs out. */
    @Test
    public void devicesAreListedRenamedAndRemoved() {
        SecuritySettingActivity security = tapAndOpen(settings, R.id.security_setting_rl, SecuritySettingActivity.class);
        DeviceManagementActivity devices = tapAndOpen(security, R.id.device_login_rl, DeviceManagementActivity.class);
        RecyclerView list = devices.findViewById(R.id.rv_result);
        // The list is expected to hold two devices, the first named "test".
        Await.until("two devices", () -> list.getAdapter().getItemCount() == 2);
        assertEquals("test", deviceName(list, 0));

        tap(row(list, 0).findViewById(R.id.item_layout));
        EditText name = (EditText) inDialog(R.id.device_name_et);
        // An empty name is refused by the dialog before any request, so its toast is read at once.
        name.setText("");
        tap(inDialog(R.id.btn_right));
        assertEquals("设备名称不能为空", toast());
        name.setText("Pad");
        tap(inDialog(R.id.btn_right));
        // The rename is checked on the server's first device and then on the list row.
        Await.until("the new name", () -> "Pad".equals(server("/devices").getJSONArray("devices").getJSONObject(0).getString("name")));
        Await.until("the row", () -> "Pad".equals(deviceName(list, 0)));

        // The edit menu reveals delete buttons on the rows; the 100 ms settle lets that change
        // apply before the rows are laid out.
        tap(devices.findViewById(R.id.edit_menu));
        Await.settle(100);
        assertEquals(View.VISIBLE, row(list, 0).findViewById(R.id.btn_delete).getVisibility());
        tap(row(list, 0).findViewById(R.id.btn_delete));
        confirm();
        // Removing the first device leaves one device, and this session keeps its IM token.
        Await.until("one device left", () -> server("/devices").getJSONArray("devices").size() == 1);
        Await.until("the list", () -> list.getAdapter().getItemCount() == 1);
        assertTrue(UserSession.hasImToken(app));

        // The remaining device is this one, so deleting it ends this session and opens the login
        // screen.
        tap(devices.findViewById(R.id.edit_menu));
        Await.settle(100);
        tap(row(list, 0).findViewById(R.id.btn_delete));
        confirm();
        Await.until("the logout", () -> !UserSession.hasImToken(app));
        assertEquals("/user/LoginActivity", loginRoute());
    }

    /**
     * A RecyclerView that is never attached has no size; measure and layout at 1000×2000 make the
     * layout manager bind rows so findViewByPosition can return them. It returns null for a
     * position outside that area.
     */
    private static View row(RecyclerView list, int position) {
        list.measure(0, 0);
        list.layout(0, 0, 1000, 2000);
        return list.getLayoutManager().findViewByPosition(position);
    }

    private static String deviceName(RecyclerView list, int position) {
        return ((TextView) row(list, position).findViewById(R.id.nick_name_tv)).getText().toString();
    }

    /** The screen the logout opened: the login screen's route. */
    private String loginRoute() {
        // A one-slot array lets the polling lambda hand out the intent that started(null)
        // returned.
        Intent[] started = new Intent[1];
        Await.until("the login screen", () -> (started[0] = started(null)) != null);
        Intent login = started[0];
        // The extra defaults to true, so this passes only when isKickedOut is present and false.
        assertFalse(login.getBooleanExtra("isKickedOut", true));
        // A class ending in LoginActivity maps to one route string for callers to compare; any
        // other class name is returned as is, so a failed assertion shows it.
        return login.getComponent().getClassName().endsWith("LoginActivity") ? "/user/LoginActivity" : login.getComponent().getClassName();
    }

    /** Clearing the chat history empties the local tables; the storage screen clears the picker's cache. */
    @Test
    public void historyAndCacheAreCleared() throws Exception {
        // Session 7 is seeded with one message, so clearing has rows to delete in both tables.
        ChatSession session = new ChatSession();
        session.setSessionId(7L);
        DaoFactory.getInstance().getSessionDao().insert2(session);
        ChatMessage message = new ChatMessage();
        message.setSessionId(7L);
        message.setContent("hello");
        DaoFactory.getInstance().getChatMessageDao().insert2(message);
        GeneralSettingActivity general = tapAndOpen(settings, R.id.rl_common_settings, GeneralSettingActivity.class);

        tap(general.findViewById(R.id.tv_clear_hostory));
        // Confirming in the dialog deletes the history; the toast comes after the work, so the
        // tables are read after it appears.
        tap(inDialog(R.id.delelte_btn));
        Await.until("the toast", () -> "聊天记录已删除".equals(toast()));
        assertTrue(DaoFactory.getInstance().getChatMessageDao().loadAll2().isEmpty());
        assertTrue(DaoFactory.getInstance().getSessionDao().loadAll2().isEmpty());

        // A 2048-byte file is written into the directory that c_2.a(app) returns, and its
        // modification time is set a second in the past.
        File cached = new File(c_2.a(app), "cached.jpg");
        cached.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(cached)) {
            out.write(new byte[2048]);
        }
        cached.setLastModified(System.currentTimeMillis() - 1000);
        StorageSpaceActivity storage = tapAndOpen(general, R.id.rl_clear_cache, StorageSpaceActivity.class);
        TextView size = storage.findViewById(R.id.size_tv);
        String before = size.getText().toString();
        tap(storage.findViewById(R.id.btn_clear));
        Await.until("the toast", () -> "缓存已清除".equals(toast()));
        assertFalse(cached.exists());
        // After clearing, the size label has to show something other than what it showed before.
        assertNotEquals(before, size.getText().toString());
    }

    /** The font size is stored where the chat text reads it. */
    @Test
    public void theChatFontSizeIsStored() {
        GeneralSettingActivity general = tapAndOpen(settings, R.id.rl_common_settings, GeneralSettingActivity.class);
        SetChatFontActivity font = tapAndOpen(general, R.id.rl_chat_style, SetChatFontActivity.class);
        ((SeekBar) font.findViewById(R.id.seek_bar)).setProgress(3);
        assertEquals(19f, ((TextView) font.findViewById(R.id.mycontent)).getTextSize() / app.getResources().getDisplayMetrics().scaledDensity, 0.01f);
        // Finishing stores the progress value under CHAT_SIZE and closes the screen.
        tap(font.findViewById(R.id.btn_finish));
        assertEquals(3, ConfigStore.getSettingInt(app, "CHAT_SIZE"));
        assertTrue(font.isFinishing());
    }

    /** A background picked for one chat goes to its session, one picked in the general settings to every chat. */
    @Test
    public void theChatBackgroundIsSetForOneChatAndForAll() {
        // The write-storage permission is granted so the background screen can open the picker.
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // Events are recorded from here on, to count the background-change events that both picks
        // post.
        Events events = Events.record();
        GeneralSettingActivity general = tapAndOpen(settings, R.id.rl_common_settings, GeneralSettingActivity.class);
        ChatBgActivity forAll = tapAndOpen(general, R.id.rl_chat_bg, ChatBgActivity.class);
        pick(forAll, "/sdcard/DCIM/sea.jpg");
        // Picked from the general settings, the path goes to the user pref chat_bg and applies to
        // every chat.
        assertEquals("/sdcard/DCIM/sea.jpg", UserSession.getUserPrefs(app).getString("chat_bg"));
        assertTrue(forAll.isFinishing());

        ChatSession session = new ChatSession();
        session.setSessionId(42L);
        DaoFactory.getInstance().getSessionDao().insert2(session);
        // Opening the screen with a sessionId switches it to one chat; the picked path then goes
        // into session 42's remark.
        Map<String, Object> params = new HashMap<>();
        params.put("sessionId", 42L);
        Navigator.navigateWithParams("/user/ChatBgActivity", params);
        ChatBgActivity forOne = Ui.opened(null, ChatBgActivity.class);
        pick(forOne, "/sdcard/DCIM/hill.jpg");
        assertEquals("/sdcard/DCIM/hill.jpg", DaoFactory.getInstance().getSessionDao().load2(42L).getRemark());
        // The per-chat pick leaves the pref for all chats untouched.
        assertEquals("/sdcard/DCIM/sea.jpg", UserSession.getUserPrefs(app).getString("chat_bg"));
        // Each pick posts EVENT_CHAT_BG_CHANGE once, so two are expected.
        assertEquals(2, Collections.frequency(events.actions, "EVENT_CHAT_BG_CHANGE"));
        events.stop();
    }

    /** Opens the picker from the screen and hands back one picture, as the picker does. */
    private static void pick(ChatBgActivity screen, String path) {
        // Each poll takes the next activity started for a result and drops any that is not the
        // picker, until the picker's intent turns up.
        tap(screen.findViewById(R.id.rl_select_album));
        Intent[] picker = new Intent[1];
        Await.until("the picker", () -> {
            ShadowActivity.IntentForResult started = shadowOf(screen).getNextStartedActivityForResult();
            boolean found = started != null && IChatSListActivity.class.getName().equals(started.intent.getComponent().getClassName());
            picker[0] = found ? started.intent : null;
            return found;
        });
        // The screen then gets RESULT_OK with a "result" list holding the one path, which is how
        // the picker hands back a choice.
        shadowOf(screen).receiveResult(picker[0], Activity.RESULT_OK,
                new Intent().putStringArrayListExtra("result", new ArrayList<>(Collections.singletonList(path))));
    }

    /** The other line's hosts come from HostConfig and the socket reconnects to them. */
    @Test
    public void theLineChoiceSwitchesHostsAndReconnects() {
        HostConfig.getPrefs(app).putString3("KEY_http_1", Backend.HTTP, true);
        HostConfig.getPrefs(app).putString3("KEY_ws_1", Backend.WS, true);
        HostConfig.getPrefs(app).putString3("KEY_http_2", "http://localhost", true);
        HostConfig.getPrefs(app).putString3("KEY_ws_2", "ws://localhost:9088", true);
        WsConnManager.instance.connect();
        Await.until("the socket on line 1", () -> WsConnManager.instance.getWsClient().getState() == 3);
        LineSelecteActivity line = tapAndOpen(settings, R.id.rl_line_select, LineSelecteActivity.class);
        assertTrue(line.findViewById(R.id.iv_line_1).isSelected());

        line.findViewById(R.id.iv_line_2).performClick();
        line.findViewById(R.id.btn_finish).performClick();
        // The HTTP host changes at once when the choice is confirmed; the socket reconnects
        // asynchronously and is polled for.
        assertEquals("http://localhost", HostConfig.getHttpUrl());
        Await.until("the socket on line 2", () -> WsConnManager.instance.getWsClient().getUrl().startsWith("ws://localhost:9088")
                && WsConnManager.instance.getWsClient().getState() == 3);
        assertTrue(line.isFinishing());
    }

    /** "Check for updates" asks the server's launch config; the help rows open their pages. */
    @Test
    public void aboutChecksForAnUpdateAndHelpOpensItsPages() {
        AboutUsActivity about = tapAndOpen(settings, R.id.about_settings_rl, AboutUsActivity.class);
        tap(about.findViewById(R.id.update_rl));
        // With only the base release published, checking for updates answers that this is the
        // latest version.
        Await.until("the answer", () -> "当前已是最新版本".equals(toast()));
        LocalServer.publishRelease("2.0", 2, "http://127.0.0.1/im-2.0.apk", "新版本");
        // The finally block puts back the 1.0 release even if the wait fails, so later tests see
        // no update.
        try {
            tap(about.findViewById(R.id.update_rl));
            // The update offer is recognised as a showing dialog that contains update_tv from the
            // common base resources.
            Await.until("the update offer", () -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                    && ShadowDialog.getLatestDialog().findViewById(com.zalrolio.common.base.R.id.update_tv) != null);
        } finally {
            LocalServer.publishRelease("1.0", 1, "", "");
        }
        WebViewActivity agreement = tapAndOpen(about, R.id.user_agreement_tv, WebViewActivity.class);
        assertEquals("http://www.messenger.example/fer/protocol/user", agreement.getIntent().getStringExtra("URL"));

        HelpAndFeedbackActivity help = tapAndOpen(settings, R.id.help_feedback_rl, HelpAndFeedbackActivity.class);
        // pages and rows are parallel arrays: the row at each index must open the help page at the
        // same index.
        String[] pages = {"bindphone", "notice", "addfriends", "maudio", "recall"};
        int[] rows = {R.id.menu1_rl, R.id.menu1_r2, R.id.menu1_r3, R.id.menu1_r4, R.id.menu1_r5};
        for (int i = 0; i < rows.length; i++) {
            WebViewActivity page = tapAndOpen(help, rows[i], WebViewActivity.class);
            assertEquals("http://www.messenger.example/help/" + pages[i], page.getIntent().getStringExtra("URL"));
        }
    }

    /** Logging out asks first, ends the session on the server and opens the login screen once. */
    @Test
    public void logoutEndsTheSessionAndOpensTheLoginScreenOnce() {
        tap(settings.findViewById(R.id.tv_login_out));
        confirm();
        // Logout is confirmed in a dialog, then the IM token is awaited to disappear.
        Await.until("the logout", () -> !UserSession.hasImToken(app));
        assertEquals("/user/LoginActivity", loginRoute());
        // The 500 ms settle gives a duplicate login screen time to start, so a null here means it
        // opened only once.
        Await.settle(500);
        assertNull("a second login screen", started(null));
        // The old token must now fail on the server; the test expects the call to throw an
        // AssertionError whose message carries -401.
        try {
            Backend.call("GET", "/1/api/v1/users/" + me.id, me.token, null);
            fail("the token still works");
        } catch (AssertionError expected) {
            assertTrue(expected.getMessage().contains("-401"));
        }
    }

    /** A new phone is bound by an SMS code (an invalid number is refused first); the password is reset by SMS. */
    @Test
    public void aNewPhoneIsBoundAndThePasswordResetBySms() {
        SecuritySettingActivity security = tapAndOpen(settings, R.id.security_setting_rl, SecuritySettingActivity.class);
        BindPhoneActivity bind = tapAndOpen(security, R.id.rl_update_phone, BindPhoneActivity.class);
        BindPhoneSetActivity phone = tapAndOpen(bind, R.id.btn_update, BindPhoneSetActivity.class);
        // Getting a code waits until the screen has filled its area code with +86.
        Await.until("the area code", () -> "+86".equals(phone.areaCodePrefix));
        ((EditText) phone.findViewById(R.id.et_phone)).setText("12345");
        tap(phone.findViewById(R.id.tv_get_v_code));
        // A five-digit number is refused on the screen with the format message, before any code is
        // sent.
        assertEquals(app.getString(R.string.login_msg_format), toast());

        String newPhone = "137" + me.phone.substring(3); // outside the numbers Backend.register hands out
        ((EditText) phone.findViewById(R.id.et_phone)).setText(newPhone);
        tap(phone.findViewById(R.id.tv_get_v_code));
        // The code arrives at the local server, which hands it out for the test to type in.
        Await.until("the code", () -> LocalServer.smsCodeFor("86", newPhone) != null);
        ((EditText) phone.findViewById(R.id.et_v_code)).setText(LocalServer.smsCodeFor("86", newPhone));
        tap(phone.findViewById(R.id.btn_finish));
        Await.until("the new phone", () -> newPhone.equals(server("").getString("phone")));
        // After binding, the security screen's phone label and the bind screen's text both show
        // the new number.
        Await.until("the screens", () -> ((TextView) security.findViewById(R.id.phone_tv)).getText().toString().endsWith(newPhone));
        assertEquals("你的手机号：+86 " + newPhone, ((TextView) bind.findViewById(R.id.tv_phone)).getText().toString());
        assertTrue(phone.isFinishing());

        ResetPwdPActivity reset = tapAndOpen(security, R.id.rl_reset_pwd, ResetPwdPActivity.class);
        tap(reset.findViewById(R.id.tv_get_v_code));
        // This waits for a fresh code, one that differs from the code typed on the bind screen, so
        // the reset does not reuse the old code.
        Await.until("the code", () -> LocalServer.smsCodeFor("86", newPhone) != null && !LocalServer.smsCodeFor("86", newPhone)
                .equals(((EditText) phone.findViewById(R.id.et_v_code)).getText().toString()));
        ((EditText) reset.findViewById(R.id.et_v_code)).setText(LocalServer.smsCodeFor("86", newPhone));
        ((EditText) reset.findViewById(R.id.et_pwd)).setText("reset88");
        // A successful reset logs out and opens the login screen; signing in with the MD5 of the
        // new password then proves the server stored it.
        tap(reset.findViewById(R.id.btn_action));
        Await.until("the logout", () -> !UserSession.hasImToken(app));
        assertEquals("/user/LoginActivity", loginRoute());
        Backend.call("POST", "/1/api/v1/auth", null, new JSONObject().fluentPut("login_type", "pwd").fluentPut("country_code", "86")
                .fluentPut("phone", newPhone).fluentPut("pwd", Md5Utils.md5("reset88")).fluentPut("platform", "android"));
    }
}

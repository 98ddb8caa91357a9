/*
 * Tests Alice's settings screen for her one-to-one chat with Bob by driving the real app screens
 * against a backend started for each test. The @Before method registers Alice, Bob and Carol,
 * befriends Alice with both, opens the app as Alice and waits for both contacts. fromBob has Bob's
 * peer send texts, and stored looks them up by content in the local database. settings() follows
 * the path a user takes into the settings screen. Each test then follows one or more settings
 * entries into the screen they open and checks the started intents, local rows and server state.
 * pickerOf finds the image picker's start among the other activity starts.
 */
package com.zalrolio.module_chat.ui.msg;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import app.data.DaoFactory;
import app.util.Navigator;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.zalrolio.common.dao.bean.ChatMessage;
import com.zalrolio.common.dao.bean.ChatMessageDao;
import com.zalrolio.common.dao.bean.ChatSession;
import com.zalrolio.common.utils.helper.FriendHelper;
import com.yuyh.library.imgsel.ui.IChatSListActivity;
import com.zalrolio.im.support.Await;
import com.zalrolio.im.support.Backend;
import com.zalrolio.im.support.Fresh;
import com.zalrolio.im.support.Jobs;
import com.zalrolio.im.support.Ui;
import com.zalrolio.module.user.ui.setting.chatBg.ChatBgActivity;
import com.zalrolio.module_chat.R;
import com.zalrolio.module_chat.ui.ChatActivity;
import com.zalrolio.module_chat.ui.report.ReportSelActivity;
import com.zalrolio.module_chat.ui.report.ReportSubmitActivity;
import com.zalrolio.module_contact.ui.contact.ContactFixture;
import com.zalrolio.module_contact.ui.contact.SelectContactActivity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

/** The single chat's settings, opened from the chat with Bob. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = Jobs.class)
public class SingleSettingJobsTest {
    /**
     * Set again by friends() before every test, so no account or app instance carries over between
     * tests.
     */
    Application app;
    Backend.Account alice;
    Backend.Account bob;
    Backend.Account carol;

    @Before
    public void friends() {
        app = Fresh.app();
        Backend.start(app);
        alice = Backend.register("Alice");
        bob = Backend.register("Bob");
        carol = Backend.register("Carol");
        Backend.befriend(alice, bob);
        Backend.befriend(alice, carol);
        ContactFixture.openApp(app, alice);
        // Contacts sync after sign-in; the tests need both peers to be active friends locally
        // before they open chats or pick members.
        Await.until("the contacts", () -> FriendHelper.isActiveFriend(bob.id) && FriendHelper.isActiveFriend(carol.id));
    }

    /**
     * Exact-content lookup that returns null when nothing matches, which the tests use both for
     * "arrived" and for "deleted"; if several messages share the content, only the first in the
     * list is returned.
     */
    static ChatMessage stored(String content) {
        List<ChatMessage> found = DaoFactory.getInstance().getChatMessageDao().queryBuilder()
                .where(ChatMessageDao.Properties.Content.eq(content)).list();
        return found.isEmpty() ? null : found.get(0);
    }

    void fromBob(String... texts) {
        Backend.Peer bobs = new Backend.Peer(bob);
        for (int i = 0; i < texts.length; i++) {
            // The last argument counts up from 1 in send order, so three texts get 1, 2 and 3.
            bobs.sendText(alice.id, texts[i], i + 1);
        }
        bobs.close();
        // Only the last text is waited for, and the earlier ones are taken as stored by then;
        // calling with no texts would index -1 and throw.
        Await.until("Bob's messages stored", () -> stored(texts[texts.length - 1]) != null);
    }

    /** The chat with Bob as the contact screens open it, then its "more" button. */
    SingleSettingActivity settings() {
        // Same route and parameters the contact screens use to open a chat, so the chat gets Bob's
        // id and title the normal way.
        Map<String, Object> params = new HashMap<>();
        params.put("imId", bob.id);
        params.put("title", "Bob");
        Navigator.navigateWithParams("/chat/chatDETAIL", params);
        ChatActivity chat = ContactFixture.openStarted(app, ChatActivity.class);
        chat.findViewById(R.id.iv_more).performClick();
        Intent open = ContactFixture.started(app, SingleSettingActivity.class);
        // A missing extra reads as 0 and fails here, before the settings screen is built from the
        // intent.
        assertEquals(bob.id, open.getLongExtra("imId", 0));
        return ContactFixture.open(SingleSettingActivity.class, open);
    }

    @Test
    public void searchTheChatHistoryAndOpenTheChatAtTheHit() {
        // Two of Bob's texts contain "plan" ("the plan is ready", "no plans tonight") and one does
        // not.
        fromBob("the plan is ready", "ok", "no plans tonight");
        // Carol's message also contains "plan" but belongs to another chat, so exactly two hits
        // shows the search stays inside Bob's chat.
        new Backend.Peer(carol).sendText(alice.id, "what plan?", 9);
        SingleSettingActivity settings = settings();
        settings.findViewById(R.id.seach_chat_msg).performClick();
        LocalMsgSearchActivity search = ContactFixture.openStarted(app, LocalMsgSearchActivity.class);
        search.mEtSearch.setText("plan");
        Await.until("two hits in this chat", () -> search.adapter.getItemCount() == 2);
        RecyclerView results = search.findViewById(R.id.rv_result);
        View hit = null;
        // Only the rows currently laid out are scanned; if several rows match, the last one is
        // kept.
        for (int i = 0; i < results.getChildCount(); i++) {
            if ("the plan is ready".equals(((TextView) results.getChildAt(i).findViewById(R.id.content_tv)).getText().toString())) {
                hit = results.getChildAt(i);
            }
        }
        assertNotNull(hit);
        assertEquals("Bob", ((TextView) hit.findViewById(R.id.nick_name_tv)).getText().toString());

        hit.performClick();
        Intent open = ContactFixture.started(app, ChatActivity.class);
        // The chat must be opened at this message's database id, not at its text.
        long id = stored("the plan is ready").getId();
        assertEquals(id, open.getLongExtra("chatId", 0));
        assertTrue(open.getBooleanExtra("isFromSearch", false));
        ChatActivity chat = ContactFixture.open(ChatActivity.class, open);
        // The opened chat's loaded list has to include the hit, so the search result is actually
        // scrolled into.
        Await.until("the chat at the hit", () -> chat.tblist.stream().anyMatch(m -> m.getId() == id));
    }

    @Test
    public void pinMuteClearBackgroundNewGroupAndReport() {
        fromBob("hello", "how are you");
        SingleSettingActivity settings = settings();
        assertEquals("Bob", settings.nickNameTv.getText().toString());

        // Pin and mute are two separate switches; the server stores 1 for "top" and "mute" once
        // each change has been sent.
        Ui.tap(settings.swMsgStick);
        Ui.tap(settings.swMsgDisturb);
        Await.until("pinned and muted on the server", () -> Integer.valueOf(1).equals(Backend.chatSetting(alice, bob.id, "top"))
                && Integer.valueOf(1).equals(Backend.chatSetting(alice, bob.id, "mute")));
        // The local session mirrors both switches: a pin time is set and the disturb flag is true.
        ChatSession session = DaoFactory.getInstance().getChatSessionDao().load2(bob.id);
        assertNotNull(session.getSetTopTime());
        assertTrue(session.getIsDisturb());

        Ui.tap(settings.findViewById(R.id.rl_clear_hostory));
        // The confirm button lives in the dialog the clear row just opened, so the latest dialog
        // is the one to search.
        TextView clear = ShadowDialog.getLatestDialog().findViewById(R.id.delelte_btn);
        assertEquals("清空聊天记录", clear.getText().toString());
        clear.performClick();
        Await.until("the history cleared", () -> stored("hello") == null && stored("how are you") == null);
        // Clearing also empties the session's preview text, not just the messages themselves.
        Await.until("the session's preview emptied", () -> "".equals(DaoFactory.getInstance().getChatSessionDao().load2(bob.id).getContent()));

        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        Ui.tap(settings.findViewById(R.id.rl_chat_bg));
        ChatBgActivity background = ContactFixture.openStarted(app, ChatBgActivity.class);
        assertEquals(bob.id, background.getIntent().getLongExtra("sessionId", 0));
        // Opening the album starts the image picker; its start intent is what receives the result
        // below.
        Intent picker = pickerOf(background, com.zalrolio.module.user.R.id.rl_select_album);
        shadowOf(background).receiveResult(picker, Activity.RESULT_OK, picked("/sdcard/DCIM/sea.jpg"));
        // The picked path is saved as the session's remark, keyed by Bob's id.
        assertEquals("/sdcard/DCIM/sea.jpg", DaoFactory.getInstance().getChatSessionDao().load2(bob.id).getRemark());

        Ui.tap(settings.findViewById(R.id.iv_add_member));
        SelectContactActivity pick = ContactFixture.openStarted(app, SelectContactActivity.class);
        ContactFixture.tap(pick.getWindow().getDecorView(), "Carol");
        pick.findViewById(R.id.btn_send).performClick();
        Intent groupChat = ContactFixture.started(app, ChatActivity.class);
        // Adding a member from a single chat creates a group, and the group chat is started with
        // its new id.
        long group = groupChat.getLongExtra("groupId", 0);
        JSONArray members = Backend.call("GET", "/1/api/v1/groups/" + group + "/members", alice.token, null).getJSONArray("members");
        List<Long> ids = new ArrayList<>();
        for (Object m : members) {
            ids.add(((JSONObject) m).getLongValue("im_id"));
        }
        // Both lists are sorted, so the member order the server returns does not matter; the group
        // must hold exactly the three accounts.
        Collections.sort(ids);
        List<Long> expected = new ArrayList<>(java.util.Arrays.asList(alice.id, bob.id, carol.id));
        Collections.sort(expected);
        assertEquals(expected, ids);

        Ui.tap(settings.findViewById(R.id.rl_report));
        ReportSelActivity reasons = ContactFixture.openStarted(app, ReportSelActivity.class);
        RecyclerView list = reasons.findViewById(R.id.rv_sel_report);
        // The reason at position 1 is the one tested; its label is checked first so the tap hits
        // the expected row.
        assertEquals("辱骂骚扰", ((TextView) list.getChildAt(1).findViewById(R.id.tv_name)).getText().toString());
        list.getChildAt(1).performClick();
        ShadowActivity.IntentForResult submitStart = shadowOf(reasons).getNextStartedActivityForResult();
        // The submit screen is started for result with request code 100, and its result is fed
        // back below.
        assertEquals(100, submitStart.requestCode);
        ReportSubmitActivity submit = ContactFixture.open(ReportSubmitActivity.class, submitStart.intent);
        // Submitting is checked twice before it succeeds: first an empty reason, then a missing
        // picture, each refused with its own toast.
        Ui.tap(submit.findViewById(R.id.btn_submit));
        Await.until("the reason asked for", () -> "请填写投诉原因".equals(ContactFixture.toast()));
        ((TextView) submit.findViewById(R.id.et_content)).setText("he keeps insulting me");
        Ui.tap(submit.findViewById(R.id.btn_submit));
        Await.until("a picture asked for", () -> "请添加图片".equals(ContactFixture.toast()));
        RecyclerView images = submit.findViewById(R.id.rv_images);
        Intent imagePicker = pickerOf(submit, images.getChildAt(0).findViewById(R.id.iv_add_image));
        shadowOf(submit).receiveResult(imagePicker, Activity.RESULT_OK, picked("/sdcard/DCIM/insult.png"));
        // After one picture the counter reads one out of at most nine.
        assertEquals("(1/9)", ((TextView) submit.findViewById(R.id.tv_image_count)).getText().toString());
        Ui.tap(submit.findViewById(R.id.btn_submit));
        Await.until("submitted", submit::isFinishing);
        assertEquals("已提交", ContactFixture.toast());
        // 1001 is what the submit screen hands back; passing it to the reasons screen makes that
        // screen finish too.
        assertEquals(1001, shadowOf(submit).getResultCode());
        shadowOf(reasons).receiveResult(submitStart.intent, 1001, null);
        assertTrue(reasons.isFinishing());
    }

    /**
     * Builds the result the picker returns: a one-element string list under "result" holding the
     * chosen path.
     */
    static Intent picked(String path) {
        return new Intent().putStringArrayListExtra("result", new ArrayList<>(Collections.singletonList(path)));
    }

    /** Taps what opens the image picker on the screen and returns the picker's start (other starts are passed over). */
    static Intent pickerOf(Activity screen, int viewId) {
        return pickerOf(screen, screen.findViewById(viewId));
    }

    /**
     * Clicks the opener, then drains the screen's for-result starts until one targets the picker;
     * starts before it are consumed and lost. The one-element array lets the lambda store the
     * found intent, and checking picker[0] first stops the draining once it is found.
     */
    static Intent pickerOf(Activity screen, View opener) {
        opener.performClick();
        Intent[] picker = new Intent[1];
        Await.until("the picker", () -> {
            for (ShadowActivity.IntentForResult started; picker[0] == null
                    && (started = shadowOf(screen).getNextStartedActivityForResult()) != null; ) {
                if (IChatSListActivity.class.getName().equals(started.intent.getComponent().getClassName())) {
                    picker[0] = started.intent;
                }
            }
            return picker[0] != null;
        });
        return picker[0];
    }
}

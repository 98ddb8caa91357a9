/*
 * Base class for the chat tests. Before each test it starts a fresh application and the in-process
 * server, registers Alice and Bob as friends, signs Alice in and opens the splash screen. It then
 * waits for a connected socket, for Bob in the contacts and for start-up sync. Each activity a
 * test opens through open() is recorded in opened, so closeScreens can pause, stop and destroy it
 * after the test. The static helpers read the chat's tblist, its RecyclerView and the local
 * database, and drive real touch events, dialogs and activity results. openChatWithBob and
 * openGroup follow the navigator route to the chat screen.
 */
package com.zalrolio.module_chat.ui;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;

import app.data.DaoFactory;
import app.util.Navigator;
import app.util.OssKeyStore;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.zalrolio.common.dao.bean.ChatMessage;
import com.zalrolio.common.dao.bean.ChatMessageDao;
import com.zalrolio.common.dao.bean.Friend;
import com.zalrolio.common.imsdk.CheckMessageService;
import com.zalrolio.common.imsdk.WsConnManager;
import com.zalrolio.common.utils.helper.FriendHelper;
import com.zalrolio.im.support.Await;
import com.zalrolio.im.support.Backend;
import com.zalrolio.im.support.Fresh;
import com.zalrolio.im.support.Jobs;
import com.zalrolio.module.main.ui.splash.SplashActivity;
import com.yuyh.library.imgsel.ui.PickerJobsTest;
import com.zalrolio.module_chat.R;
import com.zalrolio.module_chat.fileselector.FileSelectorActivity;
import com.zalrolio.module_chat.ui.msg.MapActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/** Two friends signed in against the in-process server, and what the chat tests do on the chat screen. */
public abstract class ChatScreenTest {
    /**
     * A new application from Fresh.app() is assigned here in each test's setup.
     */
    Application app;
    Backend.Account alice;
    Backend.Account bob;

    @Before
    public void twoFriends() {
        app = Fresh.app();
        Backend.start(app);
        alice = Backend.register("Alice");
        bob = Backend.register("Bob");
        Backend.befriend(alice, bob);
        Backend.signIn(app, alice);
        // The splash screen is recorded like any other opened screen, so it is destroyed after the
        // test too.
        opened.add(Robolectric.buildActivity(SplashActivity.class).setup());
        // State 3 is the socket state every later "the socket" wait expects.
        Await.until("the socket", () -> WsConnManager.instance.getWsClient() != null && WsConnManager.instance.getWsClient().getState() == 3);
        Await.until("Bob in the contacts", () -> FriendHelper.isActiveFriend(bob.id));
        Await.startUpSynced();
    }

    final java.util.List<org.robolectric.android.controller.ActivityController<?>> opened = new java.util.ArrayList<>();

    /** Closes the screens the test opened, so none of them hears the next test's events. */
    @org.junit.After
    public void closeScreens() {
        // The static recorder input is cleared so a later test does not pick up this test's file.
        com.czt.mp3recorder.c_2.input = null;
        // EventBus's main-thread poster stops posting while a delivery it queued is still pending,
        // so the looper is drained before the next test's Application takes over.
        Await.settle(300);
        for (org.robolectric.android.controller.ActivityController<?> c : opened) {
            try {
                // Teardown runs pause, stop and destroy in the lifecycle order, for screens in the
                // order they were opened.
                c.pause().stop().destroy();
            } catch (RuntimeException ignored) {
                // a screen that already finished
            }
        }
        // The second settle lets the callbacks queued by destroy run before the next test.
        Await.settle(300);
    }

    <T extends android.app.Activity> T open(Class<T> type, Intent intent) {
        // setup() runs the screen through create, start and resume before it is handed back.
        org.robolectric.android.controller.ActivityController<T> c = Robolectric.buildActivity(type, intent).setup();
        opened.add(c);
        return c.get();
    }

    /** Opens the chat with Bob the way the contact profile does: the route with his imId only. */
    ChatActivity openChatWithBob() {
        Map<String, Object> params = new HashMap<>();
        params.put("imId", bob.id);
        params.put("title", "Bob");
        Navigator.navigateWithParams("/chat/chatDETAIL", params);
        Intent intent = shadowOf(app).getNextStartedActivity();
        // Earlier screens may have queued other starts, so intents are drained until the chat's
        // own one is found; null ends the loop and fails the assertion.
        while (intent != null && !ChatActivity.class.getName().equals(intent.getComponent().getClassName())) {
            intent = shadowOf(app).getNextStartedActivity();
        }
        assertNotNull("the chat route", intent);
        ChatActivity chat = open(ChatActivity.class, intent);
        Await.settle(300);
        return chat;
    }

    /**
     * Counts adapter items rather than tblist entries. The paging test waits on this count.
     */
    static int rows(ChatActivity chat) {
        return ((RecyclerView) chat.findViewById(R.id.recycle_view)).getAdapter().getItemCount();
    }

    static boolean shown(ChatActivity chat, String content) {
        for (ChatMessage m : chat.tblist) {
            if (content.equals(m.getContent())) return true;
        }
        return false;
    }

    /** Scrolls the message list to its top, then drags the list down past the refresh trigger. */
    static void pullDown(ChatActivity chat) {
        RecyclerView rv = (RecyclerView) chat.findViewById(R.id.recycle_view);
        // Scrolls up by at most 50 large steps, stopping once the list can no longer scroll up.
        // The looper is idled after each step so the scroll and layout take effect.
        for (int i = 0; i < 50 && rv.canScrollVertically(-1); i++) {
            rv.scrollBy(0, -100000);
            shadowOf(android.os.Looper.getMainLooper()).idle();
        }
        View list = chat.findViewById(R.id.content_lv);
        long t = SystemClock.uptimeMillis();
        // The drag starts at y 10, moves in 60-pixel steps to y 1200 and lifts there 1300 ms
        // later, a pull of 1190 pixels.
        list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 10, 0));
        for (int y = 60; y <= 1200; y += 60) {
            list.dispatchTouchEvent(MotionEvent.obtain(t, t + y, MotionEvent.ACTION_MOVE, 100, y, 0));
        }
        list.dispatchTouchEvent(MotionEvent.obtain(t, t + 1300, MotionEvent.ACTION_UP, 100, 1200, 0));
    }

    /** Types into the input and taps send. */
    static void send(ChatActivity chat, String text) {
        chat.mEditTextContent.setText(text);
        chat.findViewById(R.id.btn_send).performClick();
    }

    /** The first row of the type that the server has acked. */
    static ChatMessage sentOfType(ChatActivity chat, int type) {
        for (ChatMessage m : chat.tblist) {
            // Returns the first entry of the type in state 1, or null while none is acked.
            if (m.getMsgType() == type && m.getSendState() == 1) return m;
        }
        return null;
    }

    static ChatMessage row(ChatActivity chat, String content) {
        for (ChatMessage m : chat.tblist) {
            // Returns the first entry with that content, or null.
            if (content.equals(m.getContent())) return m;
        }
        return null;
    }

    /** The text of the latest toast, also when it shows a custom view. */
    static String toastText() {
        android.widget.Toast toast = ShadowToast.getLatestToast();
        if (toast == null) return null;
        // Toasts with a custom layout carry no plain text, so their view is searched for its first
        // TextView.
        if (toast.getView() instanceof android.view.ViewGroup) {
            return textIn((android.view.ViewGroup) toast.getView());
        }
        return ShadowToast.getTextOfLatestToast();
    }

    static String textIn(android.view.ViewGroup group) {
        // The search is depth first and returns the first TextView's text, or null when the group
        // has none.
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            if (child instanceof android.widget.TextView) return ((android.widget.TextView) child).getText().toString();
            if (child instanceof android.view.ViewGroup) {
                String text = textIn((android.view.ViewGroup) child);
                if (text != null) return text;
            }
        }
        return null;
    }

    /**
     * Looks the message up by its content alone, so each test uses a distinct text for every
     * message it checks.
     */
    static ChatMessage stored(String content) {
        return DaoFactory.getInstance().getChatMessageDao().queryBuilder2()
                .where(ChatMessageDao.Properties.Content.eq(content)).unique();
    }

    /** A real JPEG of the given size in pixels, on the card. */
    File photo(String name, int w, int h) throws Exception {
        File dir = new File(app.getExternalFilesDir(null), "DCIM/Camera");
        dir.mkdirs();
        File f = new File(dir, name);
        android.graphics.Bitmap bitmap = android.graphics.Bitmap.createBitmap(w, h, android.graphics.Bitmap.Config.ARGB_8888);
        // The noise comes from a Random seeded with 1 and has full alpha, so the image is the same
        // on each run and compresses poorly even at quality 100.
        int[] noise = new int[w * h];
        java.util.Random random = new java.util.Random(1);
        for (int i = 0; i < noise.length; i++) noise[i] = 0xff000000 | random.nextInt(0xffffff);
        bitmap.setPixels(noise, 0, w, 0, 0, w, h);
        try (FileOutputStream out = new FileOutputStream(f)) {
            bitmap.compress(android.graphics.Bitmap.CompressFormat.JPEG, 100, out);
        }
        return f;
    }

    static View rowView(ChatActivity chat, ChatMessage message, int id) {
        RecyclerView rv = (RecyclerView) chat.findViewById(R.id.recycle_view);
        int position = chat.tblist.indexOf(message);
        // Scrolls to the entry and idles the looper so its view holder exists. An id of 0 returns
        // the whole row view.
        rv.scrollToPosition(position);
        shadowOf(android.os.Looper.getMainLooper()).idle();
        RecyclerView.ViewHolder holder = rv.findViewHolderForAdapterPosition(position);
        return id == 0 ? holder.itemView : holder.itemView.findViewById(id);
    }

    static View popup(ChatActivity chat, int id) {
        // The view is looked up in the chat's custom popup, which must already be showing.
        return chat.mCustomPopWindow.getPopupWindow().getContentView().findViewById(id);
    }

    static android.app.Dialog latestDialog() {
        return org.robolectric.shadows.ShadowDialog.getLatestDialog();
    }

    /** The stored object behind a media URL the app built (bucket host + key). */
    static byte[] download(String url) {
        // The object key is everything from "android/" on, under the bucket from OssKeyStore. The
        // URL must contain "android/", since otherwise substring(-1) throws.
        return Backend.get(Backend.HTTP + "/" + OssKeyStore.getBucket() + "/" + url.substring(url.indexOf("android/")));
    }

    /** Taps "more", then the file entry, and returns the file selector the chat opened. */
    FileSelectorActivity openFileSelector(ChatActivity chat) {
        // External storage is marked mounted so the selector can list the card.
        org.robolectric.shadows.ShadowEnvironment.setExternalStorageState(android.os.Environment.MEDIA_MOUNTED);
        chat.findViewById(R.id.mess_iv).performClick();
        latestDialog().findViewById(R.id.file_btn).performClick();
        org.robolectric.shadows.ShadowActivity.IntentForResult[] request = new org.robolectric.shadows.ShadowActivity.IntentForResult[1];
        Await.until("the file selector", () -> {
            org.robolectric.shadows.ShadowActivity.IntentForResult next = shadowOf(chat).getNextStartedActivityForResult();
            // Each poll drains one started activity until the one with request code 3 appears.
            if (next != null && next.requestCode == 3) request[0] = next;
            return request[0] != null;
        });
        return open(FileSelectorActivity.class, request[0].intent);
    }

    /** Picks the named file in the phone storage list and hands the selection back to the chat. */
    static void pick(ChatActivity chat, FileSelectorActivity selector, String name) {
        android.widget.ListView list = selector.findViewById(R.id.lv_files);
        // Every entry with a matching name is clicked. With no match, nothing is selected before
        // send is tapped.
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            if (name.equals(((File) list.getAdapter().getItem(i)).getName())) {
                list.performItemClick(null, i, i);
            }
        }
        selector.findViewById(R.id.tv_send).performClick();
        // The selector's result code and intent are delivered to the chat by hand.
        shadowOf(chat).receiveResult(new Intent(chat, FileSelectorActivity.class), shadowOf(selector).getResultCode(), shadowOf(selector).getResultIntent());
    }

    /** Holds the record button for the given time (real time: the recorder's timer is a thread) and lets go. */
    static void holdToRecord(ChatActivity chat, long millis) {
        View button = chat.findViewById(R.id.voice_btn);
        long t = SystemClock.uptimeMillis();
        // ACTION_DOWN followed by performLongClick starts the recording. The wait is in real time,
        // and the ACTION_UP is stamped millis after the down.
        button.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, 10, 0));
        button.performLongClick();
        Await.settle(millis);
        button.dispatchTouchEvent(MotionEvent.obtain(t, t + millis, MotionEvent.ACTION_UP, 10, 10, 0));
    }

    /** A group Bob made with Alice and Carol in it, as Alice's app knows it after the invitation. */
    long groupWithAliceAndCarol(Backend.Account carol) {
        // Bob creates the group with Alice's and Carol's ids, and the server's group_id is
        // returned.
        long groupId = Backend.call("POST", "/1/api/v1/groups", bob.token, new JSONObject().fluentPut("name", "Team")
                .fluentPut("im_ids", new JSONArray().fluentAdd(alice.id).fluentAdd(carol.id))).getLongValue("group_id");
        // The wait holds until both Alice's member record and the group row exist in the local
        // database.
        Await.until("the group synced", () -> com.zalrolio.common.utils.helper.GroupMemberHelper.getGroupMember(groupId, alice.id) != null
                && DaoFactory.getInstance().getMyGroupDao().load2(groupId) != null);
        return groupId;
    }

    ChatActivity openGroup(long groupId) {
        Map<String, Object> params = new HashMap<>();
        // sessionType GROUP together with groupId opens the group chat on the same route as the
        // one-to-one chat.
        params.put("sessionType", "GROUP");
        params.put("groupId", groupId);
        params.put("title", "Team");
        Navigator.navigateWithParams("/chat/chatDETAIL", params);
        Intent intent = shadowOf(app).getNextStartedActivity();
        while (intent != null && !ChatActivity.class.getName().equals(intent.getComponent().getClassName())) {
            intent = shadowOf(app).getNextStartedActivity();
        }
        ChatActivity chat = open(ChatActivity.class, intent);
        Await.settle(300);
        return chat;
    }

}

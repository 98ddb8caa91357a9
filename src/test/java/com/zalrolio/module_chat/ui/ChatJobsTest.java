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

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.zalrolio.common.dao.bean.ChatMessage;
import com.zalrolio.common.dao.bean.ChatMessageDao;
import com.zalrolio.common.imsdk.WsConnManager;
import com.zalrolio.common.utils.helper.FriendHelper;
import com.zalrolio.im.support.Await;
import com.zalrolio.im.support.Backend;
import com.zalrolio.im.support.Fresh;
import com.zalrolio.im.support.Jobs;
import com.zalrolio.module.main.ui.splash.SplashActivity;
import com.zalrolio.module_chat.R;

import java.io.File;
import java.io.FileOutputStream;
import java.util.HashMap;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/** The chat screen's jobs (issue 11), two users against the in-process server. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = Jobs.class)
public class ChatJobsTest {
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
        Robolectric.buildActivity(SplashActivity.class).setup();
        Await.until("the socket", () -> WsConnManager.instance.getWsClient() != null && WsConnManager.instance.getWsClient().getState() == 3);
        Await.until("Bob in the contacts", () -> FriendHelper.isActiveFriend(bob.id));
    }

    /** Opens the chat with Bob the way the contact profile does: the route with his imId only. */
    ChatActivity openChatWithBob() {
        Map<String, Object> params = new HashMap<>();
        params.put("imId", bob.id);
        params.put("title", "Bob");
        Navigator.navigateWithParams("/chat/chatDETAIL", params);
        Intent intent = shadowOf(app).getNextStartedActivity();
        while (intent != null && !ChatActivity.class.getName().equals(intent.getComponent().getClassName())) {
            intent = shadowOf(app).getNextStartedActivity();
        }
        assertNotNull("the chat route", intent);
        ChatActivity chat = Robolectric.buildActivity(ChatActivity.class, intent).setup().get();
        Await.settle(300);
        return chat;
    }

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
        for (int i = 0; i < 50 && rv.canScrollVertically(-1); i++) {
            rv.scrollBy(0, -100000);
            shadowOf(android.os.Looper.getMainLooper()).idle();
        }
        View list = chat.findViewById(R.id.content_lv);
        long t = SystemClock.uptimeMillis();
        list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 10, 0));
        for (int y = 60; y <= 1200; y += 60) {
            list.dispatchTouchEvent(MotionEvent.obtain(t, t + y, MotionEvent.ACTION_MOVE, 100, y, 0));
        }
        list.dispatchTouchEvent(MotionEvent.obtain(t, t + 1300, MotionEvent.ACTION_UP, 100, 1200, 0));
    }

    @Test
    public void job1_historyLoadsInPagesOfAHundredWithPullForMore() {
        long now = System.currentTimeMillis() - 1000000;
        for (int i = 0; i < 250; i++) {
            ChatMessage m = new ChatMessage();
            m.setSessionId(bob.id);
            m.setImId(bob.id);
            m.setMsgId((long) (i + 1));
            m.setMsgType(0);
            m.setContent("old " + i);
            m.setTime(now + i * 1000L);
            m.setSendState(1);
            DaoFactory.getInstance().getChatMessageDao().insert(m);
        }
        ChatActivity chat = openChatWithBob();
        Await.until("the newest page", () -> rows(chat) == 100);
        assertTrue(shown(chat, "old 249") && shown(chat, "old 150") && !shown(chat, "old 149"));

        pullDown(chat);
        Await.until("the second page", () -> rows(chat) == 200);
        assertTrue(shown(chat, "old 50") && !shown(chat, "old 49"));
        pullDown(chat);
        Await.until("the last page", () -> rows(chat) == 250);
        assertTrue(shown(chat, "old 0"));
    }

    /** Types into the input and taps send. */
    static void send(ChatActivity chat, String text) {
        chat.mEditTextContent.setText(text);
        chat.findViewById(R.id.btn_send).performClick();
    }

    static ChatMessage row(ChatActivity chat, String content) {
        for (ChatMessage m : chat.tblist) {
            if (content.equals(m.getContent())) return m;
        }
        return null;
    }

    @Test
    public void job2_textIsSentAckedAndDeliveredAndARepliesArrive() {
        Backend.Peer bobsPhone = new Backend.Peer(bob);
        ChatActivity chat = openChatWithBob();
        send(chat, "hello bob");
        Await.until("the row", () -> row(chat, "hello bob") != null);
        JSONObject arrived = bobsPhone.next("msg_p2p").getJSONObject("data");
        assertEquals("hello bob", arrived.getJSONObject("msg").getString("content"));
        assertEquals(alice.id, arrived.getLongValue("sender_id"));
        Await.until("sent on the ack", () -> stored("hello bob").getSendState() == 1);
        assertEquals("", chat.mEditTextContent.getText().toString());

        bobsPhone.sendText(alice.id, "hi alice", 1);
        Await.until("the reply in the chat", () -> row(chat, "hi alice") != null);
        assertEquals("hi alice", DaoFactory.getInstance().getChatSessionDao().load2(bob.id).getContent());
        bobsPhone.close();
    }

    @Test
    public void emptyAndOverlongTextIsRefused() {
        ChatActivity chat = openChatWithBob();
        send(chat, "   ");
        Await.until("the empty tip", () -> "消息不能为空".equals(toastText()));
        send(chat, new String(new char[1501]).replace('\0', 'x'));
        Await.until("the length tip", () -> "消息长度过长".equals(toastText()));
        assertTrue(chat.tblist.isEmpty());
    }

    @Test
    public void aMessageToSomeoneWhoBlockedMeIsStoredFailedWithTheTip() {
        Backend.call("POST", "/1/api/v1/users/" + bob.id + "/blacklist", bob.token,
                new JSONObject().fluentPut("blacklist", new JSONArray().fluentAdd(alice.id)));
        ChatActivity chat = openChatWithBob();
        Await.until("the block seen", () -> DaoFactory.getInstance().getFriendDao().load2(bob.id).getIsBlacked() >= 2);
        send(chat, "are you there");
        Await.until("the failed copy", () -> row(chat, "are you there") != null);
        assertEquals(2, stored("are you there").getSendState());
        assertNotNull(stored("消息发送失败，对方已将你加入黑名单"));
    }

    /** The text of the latest toast, also when it shows a custom view. */
    static String toastText() {
        android.widget.Toast toast = ShadowToast.getLatestToast();
        if (toast == null) return null;
        if (toast.getView() instanceof android.view.ViewGroup) {
            return textIn((android.view.ViewGroup) toast.getView());
        }
        return ShadowToast.getTextOfLatestToast();
    }

    static String textIn(android.view.ViewGroup group) {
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
        bitmap.eraseColor(android.graphics.Color.rgb(200, 120, 40));
        try (FileOutputStream out = new FileOutputStream(f)) {
            bitmap.compress(android.graphics.Bitmap.CompressFormat.JPEG, 100, out);
        }
        return f;
    }

    static View rowView(ChatActivity chat, ChatMessage message, int id) {
        RecyclerView rv = (RecyclerView) chat.findViewById(R.id.recycle_view);
        int position = chat.tblist.indexOf(message);
        rv.scrollToPosition(position);
        shadowOf(android.os.Looper.getMainLooper()).idle();
        RecyclerView.ViewHolder holder = rv.findViewHolderForAdapterPosition(position);
        return id == 0 ? holder.itemView : holder.itemView.findViewById(id);
    }

    static View popup(ChatActivity chat, int id) {
        return chat.mCustomPopWindow.getPopupWindow().getContentView().findViewById(id);
    }

    static android.app.Dialog latestDialog() {
        return org.robolectric.shadows.ShadowDialog.getLatestDialog();
    }

    @Test
    public void job3_emojiAndAQuotedReply() {
        Backend.Peer bobsPhone = new Backend.Peer(bob);
        ChatActivity chat = openChatWithBob();
        chat.findViewById(R.id.emoji).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        android.widget.GridView grid = chat.findViewById(R.id.emoji_grid);
        grid.performItemClick(null, 4, 4);
        String smile = new String(Character.toChars(0x1f604));
        assertEquals(smile, chat.mEditTextContent.getText().toString());
        chat.findViewById(R.id.btn_send).performClick();
        assertEquals(smile, bobsPhone.next("msg_p2p").getJSONObject("data").getJSONObject("msg").getString("content"));
        Await.until("sent", () -> stored(smile).getSendState() == 1);
        long quotedId = stored(smile).getMsgId();

        rowView(chat, row(chat, smile), R.id.ll_content).performLongClick();
        popup(chat, R.id.tv_quote).performClick();
        assertEquals(View.VISIBLE, chat.findViewById(R.id.fl_msg_quote).getVisibility());
        send(chat, "about that");
        JSONObject msg = bobsPhone.next("msg_p2p").getJSONObject("data").getJSONObject("msg");
        assertEquals("about that", msg.getString("content"));
        assertEquals(quotedId, msg.getLongValue("quoteId"));
        Await.until("the quote stored", () -> stored("about that") != null && Long.valueOf(quotedId).equals(stored("about that").getQuoteId()));
        bobsPhone.close();
    }
}

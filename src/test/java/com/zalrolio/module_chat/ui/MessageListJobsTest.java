/*
 * Drives the chat screen's message list end to end against the test backend: a peer's socket sends
 * frames, the app stores and lists them, and each test works the UI (long-press menus, dialogs,
 * pickers, viewers) and then checks the store, the list, the started intents or the frames the
 * peers receive. The helpers at the top send a message as Bob and wait for its ack, upload a file
 * through the app's uploader, find a row by stored type code, and drain started screens until one
 * of a given class. Tests share SEQ, so every outgoing frame within one run gets a fresh sequence
 * number; most tests close the peer sockets they opened at the end.
 */
package com.zalrolio.module_chat.ui;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.SystemClock;
import android.text.Layout;
import android.text.Spannable;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import app.data.DaoFactory;
import app.util.OssKeyStore;
import app.util.StorageUtils;

import com.alibaba.fastjson.JSONObject;
import com.zalrolio.common.dao.bean.ChatMessage;
import com.zalrolio.common.imsdk.WithDrawMessageService;
import com.zalrolio.common.imsdk.WsConnManager;
import com.zalrolio.common.x5webview.CommonWebViewActivity;
import com.zalrolio.im.support.Await;
import com.zalrolio.im.support.Backend;
import com.zalrolio.im.support.Jobs;
import com.zalrolio.module_chat.R;
import com.zalrolio.module_chat.ui.msg.MapDetailActivity;
import com.zalrolio.module_chat.ui.msg.PrepareActivity;
import com.zalrolio.module_chat.ui.msg.PreviewFileActivity;
import com.zalrolio.module_chat.ui.msg.TransmitMsgActivity;
import com.zalrolio.module_chat.widget.AudioPlayer;

import java.io.File;
import java.util.concurrent.atomic.AtomicLong;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

/** The message list's jobs: bubbles, menus, recall, delete, star, forward and the viewers. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = Jobs.class)
public class MessageListJobsTest extends ChatScreenTest {
    /**
     * Static, so it keeps counting across tests in the same run; incrementAndGet hands out 101,
     * 102 and so on.
     */
    static final AtomicLong SEQ = new AtomicLong(100);

    /** Bob's phone sends one message of the given type to Alice. */
    JSONObject fromBob(Backend.Peer phone, String type, String content, JSONObject extra) {
        // Extra fields such as timeLength or fileName go beside type and content inside msg, not
        // inside data.
        JSONObject msg = new JSONObject().fluentPut("type", type).fluentPut("content", content);
        if (extra != null) msg.putAll(extra);
        phone.send(new JSONObject().fluentPut("action", "msg_p2p").fluentPut("seq", SEQ.incrementAndGet())
                .fluentPut("data", new JSONObject().fluentPut("receiver_id", alice.id).fluentPut("msg", msg)));
        // Blocks until the server acks this frame; the ack's data carries the server-assigned
        // msg_id, which the recall in the first test reads.
        return phone.next("msg_p2p_ack");
    }

    /** Puts a file of the given size in the server's file store, through the app's uploader, and returns its URL. */
    String uploaded(String name, int size) throws Exception {
        // Writes size zero bytes to the app cache so the upload has a real file of a known length;
        // the file test later checks the downloaded length against it.
        File file = new File(app.getCacheDir(), name);
        java.nio.file.Files.write(file.toPath(), new byte[size]);
        String[] url = new String[1];
        com.zalrolio.common.service.FileUploader uploader = new com.zalrolio.common.service.FileUploader();
        uploader.setCallback(new com.zalrolio.common.service.FileUploader.UploadCallback() {
            @Override
            public void onSuccess(String objectUrl) {
                url[0] = objectUrl;
            }

            @Override
            public void onFailure() {
                // A failure writes the empty string, which still ends the wait below because it is
                // not null.
                url[0] = "";
            }
        });
        uploader.uploadWithAuthCheck(file, "SINGLE", bob.id);
        Await.until("the upload", () -> url[0] != null);
        // Keeps only the part of the returned object URL from "android/" onward and rebuilds it on
        // the test server's HTTP base and the key store's bucket.
        return Backend.HTTP + "/" + OssKeyStore.getBucket() + "/" + url[0].substring(url[0].indexOf("android/"));
    }

    /** The next screen the chat started of the given class, skipping any others. */
    static Intent started(ChatActivity chat, Class<?> type) {
        // Each call to getNextStartedActivity consumes an intent, so screens of other classes
        // passed over here are gone for later checks; an empty queue ends in an AssertionError.
        for (Intent next; (next = shadowOf(chat).getNextStartedActivity()) != null; ) {
            if (next.getComponent() != null && type.getName().equals(next.getComponent().getClassName())) return next;
        }
        throw new AssertionError("no " + type.getSimpleName() + " started");
    }

    /**
     * Matches on the stored numeric type rather than text, because for media, location and card
     * rows the content is a URL or a JSON string; returns the first in list order, or null.
     */
    static ChatMessage ofType(ChatActivity chat, int type) {
        for (ChatMessage m : chat.tblist) {
            if (m.getMsgType() == type) return m;
        }
        return null;
    }

    /**
     * The view is cast to TextView, so id must name a text view inside the row.
     */
    static String text(ChatActivity chat, ChatMessage m, int id) {
        return ((TextView) rowView(chat, m, id)).getText().toString();
    }

    /** Long-presses a message's bubble and taps an entry of the menu that opens. */
    static void menu(ChatActivity chat, ChatMessage m, int bubbleId, int entry) {
        // The long-press opens the bubble's popup menu, and the entry is then looked up and
        // clicked inside that popup.
        rowView(chat, m, bubbleId).performLongClick();
        popup(chat, entry).performClick();
    }

    @Test
    public void everyTypeReceivedShowsItsBubble() {
        Backend.Peer bobsPhone = new Backend.Peer(bob);
        ChatActivity chat = openChatWithBob();
        fromBob(bobsPhone, "text", "plain words", null);
        fromBob(bobsPhone, "image", "http://127.0.0.1/b/photo.jpg", null);
        fromBob(bobsPhone, "audio", "http://127.0.0.1/b/said.mp3", new JSONObject().fluentPut("timeLength", 3));
        fromBob(bobsPhone, "file", "http://127.0.0.1/b/plan.pdf", new JSONObject().fluentPut("fileName", "plan.pdf").fluentPut("fileSize", 2048));
        fromBob(bobsPhone, "location", new JSONObject().fluentPut("address", "天安门").fluentPut("full_address", "北京市东城区")
                .fluentPut("latitude", 39.9).fluentPut("longitude", 116.4).fluentPut("screenshots", "http://127.0.0.1/b/map.jpg").toJSONString(), null);
        fromBob(bobsPhone, "business_card", new JSONObject().fluentPut("nickName", "Carol").fluentPut("userId", 5).fluentPut("avatar", "").toJSONString(), null);
        // The ack gives the server id of this message, which the withdraw frame below must name as
        // msgId.
        long recalled = fromBob(bobsPhone, "text", "take it back", null).getJSONObject("data").getLongValue("msg_id");
        // Waits for the row to be listed first, so the withdraw applies to a message already
        // shown.
        Await.until("the message to recall", () -> row(chat, "take it back") != null);
        bobsPhone.send(new JSONObject().fluentPut("action", "msg_p2p").fluentPut("seq", SEQ.incrementAndGet()).fluentPut("data", new JSONObject()
                .fluentPut("receiver_id", alice.id).fluentPut("msg", new JSONObject().fluentPut("type", "withdraw").fluentPut("content", "").fluentPut("msgId", recalled))));
        // Waits only on three type codes, received after the earlier sends; the assertions below
        // then read the other rows directly.
        Await.until("all of them", () -> ofType(chat, 11) != null && ofType(chat, 6) != null && ofType(chat, 15) != null);

        assertEquals("plain words", text(chat, row(chat, "plain words"), R.id.content));
        assertEquals("http://127.0.0.1/b/photo.jpg", ofType(chat, 2).getContent());
        assertEquals(View.VISIBLE, rowView(chat, ofType(chat, 2), R.id.image_message).getVisibility());
        // Checks only the leading digit of the duration text, so the unit the bubble appends is
        // not pinned.
        assertTrue(text(chat, ofType(chat, 4), R.id.voice_time).startsWith("3"));
        assertEquals("plan.pdf", text(chat, ofType(chat, 7), R.id.file_title));
        // Compares against the app's own size formatter, so the expected string follows its
        // rounding and unit for 2048 bytes.
        assertEquals(StorageUtils.formatFileSize(2048), text(chat, ofType(chat, 7), R.id.file_size));
        assertEquals("天安门", text(chat, ofType(chat, 15), R.id.address));
        assertEquals("Carol", text(chat, ofType(chat, 11), R.id.nick_name_tv));
        // The recalled row keeps its type code but its content becomes the recall notice shown to
        // the receiving side.
        assertEquals("对方撤回了一条消息", text(chat, ofType(chat, 6), R.id.content));
        bobsPhone.close();
    }

    @Test
    public void aRedPacketInAGroupShowsItsNote() {
        Backend.Account carol = Backend.register("Carol");
        long groupId = groupWithAliceAndCarol(carol);
        ChatActivity chat = openGroup(groupId);
        Backend.Peer bobsPhone = new Backend.Peer(bob);
        // A group frame names group_id and sender_id; the packet's desc and rpid travel as a JSON
        // string in content.
        bobsPhone.send(new JSONObject().fluentPut("action", "msg_group").fluentPut("seq", SEQ.incrementAndGet()).fluentPut("data", new JSONObject()
                .fluentPut("group_id", groupId).fluentPut("sender_id", bob.id).fluentPut("msg", new JSONObject().fluentPut("type", "red_packet")
                        .fluentPut("content", new JSONObject().fluentPut("desc", "恭喜发财").fluentPut("rpid", 7).toJSONString()))));
        Await.until("the packet", () -> ofType(chat, 17) != null);
        assertEquals("恭喜发财", text(chat, ofType(chat, 17), R.id.packet_desc));
        bobsPhone.close();
    }

    @Test
    public void aRecallWithinFifteenMinutesReachesBothSidesAndNoneAfter() {
        Backend.Peer bobsPhone = new Backend.Peer(bob);
        ChatActivity chat = openChatWithBob();
        send(chat, "oops");
        // Waits for send state 1 so the stored row carries the server's msg_id before it is read.
        Await.until("sent", () -> stored("oops") != null && stored("oops").getSendState() == 1);
        long msgId = stored("oops").getMsgId();
        // Consumes Bob's copy of "oops", so the next msg_p2p he reads is the withdraw frame.
        bobsPhone.next("msg_p2p");
        menu(chat, row(chat, "oops"), R.id.ll_content, R.id.withdraw_menu);
        latestDialog().findViewById(R.id.delelte_btn).performClick();
        // Robolectric records started services without running them, so the loop drains the queue
        // and runs each WithDrawMessageService intent by hand; without it no withdraw frame would
        // reach Bob.
        for (Intent next; (next = shadowOf(app).getNextStartedService()) != null; ) {
            if (WithDrawMessageService.class.getName().equals(next.getComponent().getClassName())) {
                org.robolectric.Robolectric.buildIntentService(WithDrawMessageService.class, next).create().handleIntent();
            }
        }
        JSONObject withdraw = bobsPhone.next("msg_p2p").getJSONObject("data").getJSONObject("msg");
        assertEquals("withdraw", withdraw.getString("type"));
        assertEquals(msgId, withdraw.getLongValue("msgId"));
        // Locally the sender's row is replaced by a notice rather than removed, so "oops" is gone
        // and the notice is stored.
        Await.until("recalled here", () -> stored("你撤回了一条消息") != null && stored("oops") == null);

        // Inserted straight into the store with a time 16 minutes back, past the fifteen-minute
        // window; msgId is offset by 1000 so it does not collide with the real message.
        ChatMessage old = new ChatMessage();
        old.setSessionId(bob.id);
        old.setImId(alice.id);
        old.setMsgId(msgId + 1000);
        old.setMsgType(1);
        old.setContent("said long ago");
        old.setTime(System.currentTimeMillis() - 16 * 60 * 1000);
        old.setSendState(1);
        DaoFactory.getInstance().getChatMessageDao().insert(old);
        // A fresh chat screen loads the list from the store, so the inserted row shows up.
        ChatActivity reopened = openChatWithBob();
        rowView(reopened, row(reopened, "said long ago"), R.id.ll_content).performLongClick();
        // The withdraw entry stays in the menu but is hidden for the old message.
        assertEquals(View.GONE, popup(reopened, R.id.withdraw_menu).getVisibility());
        bobsPhone.close();
    }

    @Test
    public void deletingOneAndManyFallsBackInTheSessionListAndEmptiesIt() {
        Backend.Peer bobsPhone = new Backend.Peer(bob);
        ChatActivity chat = openChatWithBob();
        fromBob(bobsPhone, "text", "first", null);
        fromBob(bobsPhone, "text", "second", null);
        fromBob(bobsPhone, "text", "third", null);
        Await.until("three rows", () -> row(chat, "third") != null && row(chat, "first") != null);

        menu(chat, row(chat, "third"), R.id.ll_content, R.id.delete_menu);
        latestDialog().findViewById(R.id.delelte_btn).performClick();
        Await.until("deleted", () -> row(chat, "third") == null && stored("third") == null);
        // After the newest message is deleted, the session list's preview shows the next newest,
        // "second".
        Await.until("the preview falls back", () -> "second".equals(DaoFactory.getInstance().getChatSessionDao().load2(bob.id).getContent()));

        menu(chat, row(chat, "second"), R.id.ll_content, R.id.multiple_selection_menu);
        chat.findViewById(R.id.delete_all).performClick();
        // Pressing delete in selection mode with nothing ticked only shows a toast and opens no
        // dialog.
        Await.until("the refusal", () -> "请选择消息".equals(toastText()));
        rowView(chat, row(chat, "first"), R.id.checkbox_layout).performClick();
        rowView(chat, row(chat, "second"), R.id.checkbox_layout).performClick();
        chat.findViewById(R.id.delete_all).performClick();
        latestDialog().findViewById(R.id.delelte_btn).performClick();
        // Once both remaining rows go, the list is empty and, below, the session row itself is
        // removed from the store.
        Await.until("all gone", () -> chat.tblist.isEmpty() && stored("first") == null);
        Await.until("the session row gone", () -> DaoFactory.getInstance().getChatSessionDao().load2(bob.id) == null);
        bobsPhone.close();
    }

    @Test
    public void starUnstarAndCopy() {
        Backend.Peer bobsPhone = new Backend.Peer(bob);
        ChatActivity chat = openChatWithBob();
        fromBob(bobsPhone, "text", "worth keeping", null);
        Await.until("the row", () -> row(chat, "worth keeping") != null);
        menu(chat, row(chat, "worth keeping"), R.id.ll_content, R.id.star_menu);
        // The same star entry toggles: the first tap sets isStar to 1, the second clears it to 0.
        Await.until("starred", () -> stored("worth keeping").getIsStar() == 1);
        menu(chat, row(chat, "worth keeping"), R.id.ll_content, R.id.star_menu);
        Await.until("unstarred", () -> stored("worth keeping").getIsStar() == 0);
        menu(chat, row(chat, "worth keeping"), R.id.ll_content, R.id.copy_menu);
        ClipboardManager clipboard = (ClipboardManager) app.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("worth keeping", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        bobsPhone.close();
    }

    @Test
    public void forwardOneAndManyToSeveralChats() {
        Backend.Account carol = Backend.register("Carol");
        Backend.Account dave = Backend.register("Dave");
        Backend.befriend(carol, alice);
        Backend.befriend(dave, alice);
        // Writes Friend rows for Carol and Dave into the local store, with their nicknames, beside
        // the backend friendship.
        for (Backend.Account a : new Backend.Account[]{carol, dave}) {
            com.zalrolio.common.dao.bean.Friend f = new com.zalrolio.common.dao.bean.Friend();
            f.setId(a.id);
            f.setNickname(a == carol ? "Carol" : "Dave");
            DaoFactory.getInstance().getFriendDao().insertOrReplace(f);
        }
        Backend.Peer carolsPhone = new Backend.Peer(carol);
        Backend.Peer davesPhone = new Backend.Peer(dave);
        carolsPhone.sendText(alice.id, "hi from carol", SEQ.incrementAndGet());
        davesPhone.sendText(alice.id, "hi from dave", SEQ.incrementAndGet());
        // Both incoming texts must have created session rows, so the forward picker has Carol's
        // and Dave's chats to list.
        Await.until("their chats", () -> DaoFactory.getInstance().getChatSessionDao().load2(carol.id) != null
                && DaoFactory.getInstance().getChatSessionDao().load2(dave.id) != null && DaoFactory.getInstance().getFriendDao().load2(dave.id) != null);
        Backend.Peer bobsPhone = new Backend.Peer(bob);
        ChatActivity chat = openChatWithBob();
        fromBob(bobsPhone, "text", "pass it on", null);
        Await.until("the row", () -> row(chat, "pass it on") != null);

        menu(chat, row(chat, "pass it on"), R.id.ll_content, R.id.forward_menu);
        // Forwarding one message opens the picker straight away, so the first started screen is
        // checked without skipping.
        Intent picker = shadowOf(chat).getNextStartedActivity();
        assertEquals(TransmitMsgActivity.class.getName(), picker.getComponent().getClassName());
        TransmitMsgActivity transmit = open(TransmitMsgActivity.class, picker);
        // Switches the picker to multi-select, so tapping rows picks chats instead of sending at
        // once.
        transmit.findViewById(R.id.tv_mul_sel).performClick();
        android.support.v7.widget.RecyclerView sessions = transmit.findViewById(R.id.rv_result);
        // Each position is scrolled to and the main looper idled, so its view holder is bound
        // before ChatSessionRow reads it; an unbound position would give a null holder.
        for (int i = 0; i < sessions.getAdapter().getItemCount(); i++) {
            sessions.scrollToPosition(i);
            shadowOf(android.os.Looper.getMainLooper()).idle();
            ChatSessionRow r = new ChatSessionRow(sessions, i);
            if (r.sessionId == carol.id || r.sessionId == dave.id) r.view.performClick();
        }
        transmit.findViewById(R.id.btn_send).performClick();
        // Gives the confirmation dialog time to lay out its list of picked heads.
        Await.settle(200);
        android.support.v7.widget.RecyclerView heads = latestDialog().findViewById(R.id.rv_head);
        assertEquals("the two picked heads laid out", 2, heads.getChildCount());
        latestDialog().findViewById(R.id.tv_send).performClick();
        // One tap of the dialog's send delivers the text to each picked chat as a separate
        // message.
        assertEquals("pass it on", carolsPhone.next("msg_p2p").getJSONObject("data").getJSONObject("msg").getString("content"));
        assertEquals("pass it on", davesPhone.next("msg_p2p").getJSONObject("data").getJSONObject("msg").getString("content"));

        fromBob(bobsPhone, "text", "and this", null);
        Await.until("the second row", () -> row(chat, "and this") != null);
        // This time the long-press goes on the text view inside the bubble rather than its
        // container.
        menu(chat, row(chat, "and this"), R.id.content, R.id.multiple_selection_menu);
        rowView(chat, row(chat, "pass it on"), R.id.checkbox_layout).performClick();
        rowView(chat, row(chat, "and this"), R.id.checkbox_layout).performClick();
        chat.findViewById(R.id.forward_multiple).performClick();
        // started() skips screens queued earlier, such as the first picker, to reach the new one.
        TransmitMsgActivity many = open(TransmitMsgActivity.class, started(chat, TransmitMsgActivity.class));
        android.support.v7.widget.RecyclerView list = many.findViewById(R.id.rv_result);
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            list.scrollToPosition(i);
            shadowOf(android.os.Looper.getMainLooper()).idle();
            ChatSessionRow r = new ChatSessionRow(list, i);
            // Here a single tap on Carol's row brings up the confirmation without a send button;
            // break stops after the first match.
            if (r.sessionId == carol.id) {
                r.view.performClick();
                break;
            }
        }
        assertTrue("the confirmation", latestDialog().isShowing());
        latestDialog().findViewById(R.id.tv_send).performClick();
        // Polls the store until Carol's session holds at least four messages with send state 1,
        // before reading her socket.
        Await.until("both forwarded to Carol", () -> DaoFactory.getInstance().getChatMessageDao().queryBuilder2()
                .where(com.zalrolio.common.dao.bean.ChatMessageDao.Properties.SessionId.eq(carol.id),
                        com.zalrolio.common.dao.bean.ChatMessageDao.Properties.SendState.eq(1)).list().size() >= 4);
        // The two messages reach Carol in the order they were ticked, as two separate frames.
        assertEquals("pass it on", carolsPhone.next("msg_p2p").getJSONObject("data").getJSONObject("msg").getString("content"));
        assertEquals("and this", carolsPhone.next("msg_p2p").getJSONObject("data").getJSONObject("msg").getString("content"));
        bobsPhone.close();
        carolsPhone.close();
        davesPhone.close();
    }

    /** A row of the forward picker's list: its view and the chat it stands for. */
    static final class ChatSessionRow {
        /**
         * The row's item view, which is what gets clicked to pick the chat.
         */
        final View view;
        final long sessionId;

        ChatSessionRow(android.support.v7.widget.RecyclerView list, int position) {
            // Throws if the position is not bound yet, which is why callers scroll and idle first.
            view = list.findViewHolderForAdapterPosition(position).itemView;
            // Reads the session id from the adapter's data at the same position, which assumes the
            // adapter is a BaseRecyclerAdapter of SelSession.
            sessionId = ((com.zalrolio.common.widget.adapter.BaseRecyclerAdapter<com.zalrolio.common.bean.SelSession>) list.getAdapter())
                    .getData().get(position).getChatSession().getSessionId();
        }
    }

    @Test
    public void theForwardPickerRefusesAnEleventhChat() {
        for (int i = 0; i < 11; i++) {
            com.zalrolio.common.dao.bean.ChatSession s = new com.zalrolio.common.dao.bean.ChatSession();
            // Ids from 900000 up keep these chats apart from registered accounts; each gets a
            // matching Friend row below.
            s.setSessionId(900000L + i);
            s.setSessionType("SINGLE");
            s.setTitle("chat " + i);
            s.setContent("x");
            // Adding i gives each chat a distinct last time, so the order in the picker is fixed.
            s.setLastMessageTime(System.currentTimeMillis() + i);
            DaoFactory.getInstance().getChatSessionDao().insert(s);
            com.zalrolio.common.dao.bean.Friend f = new com.zalrolio.common.dao.bean.Friend();
            f.setId(900000L + i);
            f.setNickname("friend " + i);
            DaoFactory.getInstance().getFriendDao().insertOrReplace(f);
        }
        ChatActivity chat = openChatWithBob();
        // Starts the picker directly with a text payload instead of going through a message menu.
        TransmitMsgActivity.startAction(chat, "hello", "text", "", false, 0f, false);
        TransmitMsgActivity transmit = open(TransmitMsgActivity.class, shadowOf(chat).getNextStartedActivity());
        transmit.findViewById(R.id.tv_mul_sel).performClick();
        android.support.v7.widget.RecyclerView sessions = transmit.findViewById(R.id.rv_result);
        for (int i = 0; i < 11; i++) {
            sessions.scrollToPosition(i);
            shadowOf(android.os.Looper.getMainLooper()).idle();
            sessions.findViewHolderForAdapterPosition(i).itemView.performClick();
        }
        // The eleventh tap is refused with a toast, and the send button's count stays at 10.
        assertEquals("最多只能选择10个聊天", toastText());
        assertEquals("发送(10)", ((TextView) transmit.findViewById(R.id.btn_send)).getText().toString());
    }

    @Test
    public void voiceVideoFileLocationAndLinkOpen() throws Exception {
        // Every media source reports a 3000 ms duration, so the shadow MediaPlayer can prepare and
        // play the uploaded voice.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(3000, 0));
        Backend.Peer bobsPhone = new Backend.Peer(bob);
        ChatActivity chat = openChatWithBob();
        // The voice and the file go through the real upload, so playback and download find bytes
        // at their URLs; the video URL is never fetched.
        String voiceUrl = uploaded("said.mp3", 2222);
        fromBob(bobsPhone, "audio", voiceUrl, new JSONObject().fluentPut("timeLength", 3));
        fromBob(bobsPhone, "video", "http://127.0.0.1/b/clip.mp4", null);
        String fileUrl = uploaded("plan.pdf", 4321);
        fromBob(bobsPhone, "file", fileUrl, new JSONObject().fluentPut("fileName", "plan.pdf").fluentPut("fileSize", 4321));
        fromBob(bobsPhone, "location", new JSONObject().fluentPut("address", "天安门").fluentPut("full_address", "北京市东城区")
                .fluentPut("latitude", 39.9).fluentPut("longitude", 116.4).fluentPut("screenshots", "http://127.0.0.1/b/map.jpg").toJSONString(), null);
        fromBob(bobsPhone, "text", "see http://example.com/page", null);
        Await.until("all of them", () -> ofType(chat, 4) != null && ofType(chat, 9) != null && ofType(chat, 7) != null
                && ofType(chat, 15) != null && row(chat, "see http://example.com/page") != null);

        // Tapping the voice icon starts playback through the shared AudioPlayer, checked by its
        // static isPlaying flag.
        rowView(chat, ofType(chat, 4), R.id.voice_image).performClick();
        Await.until("played", () -> AudioPlayer.isPlaying());

        rowView(chat, ofType(chat, 9), R.id.image_message).performClick();
        Intent video = shadowOf(chat).getNextStartedActivity();
        assertEquals(PrepareActivity.class.getName(), video.getComponent().getClassName());
        // The video bubble passes its remote URL to the player screen as VIDEO_PATH.
        assertEquals("http://127.0.0.1/b/clip.mp4", video.getStringExtra("VIDEO_PATH"));

        rowView(chat, ofType(chat, 7), R.id.rl_file).performClick();
        Intent file = shadowOf(chat).getNextStartedActivity();
        assertEquals(PreviewFileActivity.class.getName(), file.getComponent().getClassName());
        PreviewFileActivity preview = open(PreviewFileActivity.class, file);
        // The download runs from the preview screen and records the saved path in the message
        // row's imageLocal field.
        preview.findViewById(R.id.btn_down).performClick();
        long fileRow = ofType(chat, 7).getId();
        Await.until("downloaded", () -> DaoFactory.getInstance().getChatMessageDao().load2(fileRow).getImageLocal() != null);
        // 4321 is the size uploaded above, so a full download has the same length.
        assertEquals(4321, new File(DaoFactory.getInstance().getChatMessageDao().load2(fileRow).getImageLocal()).length());

        rowView(chat, ofType(chat, 15), R.id.image_group).performClick();
        Intent detail = shadowOf(chat).getNextStartedActivity();
        assertEquals(MapDetailActivity.class.getName(), detail.getComponent().getClassName());
        // The map detail screen gets the coordinates from the location JSON; the third argument is
        // the comparison tolerance.
        assertEquals(39.9, detail.getDoubleExtra("latitude", 0), 1e-9);

        // Clears every queued screen, so the web view check below sees only what the link tap
        // starts.
        while (shadowOf(chat).getNextStartedActivity() != null) {
            // the screens opened above
        }
        TextView link = (TextView) rowView(chat, row(chat, "see http://example.com/page"), R.id.content);
        Layout layout = link.getLayout();
        // Aims two characters into the URL, so the touch lands inside the link span rather than on
        // its edge.
        int offset = link.getText().toString().indexOf("http") + 2;
        float x = layout.getPrimaryHorizontal(offset) + link.getTotalPaddingLeft();
        // The vertical centre of the first line, shifted by the view's top padding, since layout
        // coordinates exclude padding.
        float y = (layout.getLineTop(0) + layout.getLineBottom(0)) / 2f + link.getTotalPaddingTop();
        long t = SystemClock.uptimeMillis();
        // A down and an up at the same point 50 ms apart, sent through the text's movement method,
        // count as a tap on the span and open the web screen.
        link.getMovementMethod().onTouchEvent(link, (Spannable) link.getText(), MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        link.getMovementMethod().onTouchEvent(link, (Spannable) link.getText(), MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
        Intent web = started(chat, CommonWebViewActivity.class);
        assertEquals("http://example.com/page", web.getStringExtra("url"));
        bobsPhone.close();
    }

    @Test
    public void anAddressSearchedInTheMapsSearchScreenIsPicked() {
        // The location and storage permissions are granted up front, so the map screen does not
        // stop to ask for them.
        shadowOf(app).grantPermissions(android.Manifest.permission.ACCESS_COARSE_LOCATION, android.Manifest.permission.ACCESS_FINE_LOCATION,
                android.Manifest.permission.READ_EXTERNAL_STORAGE, android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // Seeds two preference files: a current position, and two places with coordinates and
        // address parts that the map and search screens list.
        app.getSharedPreferences("amap_location", 0).edit().putString("latitude", "39.9050").putString("longitude", "116.3970").commit();
        app.getSharedPreferences("amap_places", 0).edit().putString("places", "[{id:'p1',title:'天安门',snippet:'东长安街',lat:39.9055,lng:116.3976,"
                + "province:'北京市',city:'北京市',adName:'东城区',township:'东华门街道'},"
                + "{id:'p2',title:'颐和园',snippet:'新建宫门路19号',lat:39.9999,lng:116.2755,province:'北京市',city:'北京市',adName:'海淀区',township:'青龙桥街道'}]").commit();
        ChatActivity chat = openChatWithBob();
        chat.findViewById(R.id.mess_iv).performClick();
        latestDialog().findViewById(R.id.location_btn).performClick();
        // Peeks so the wait does not consume the request, which the next line takes.
        Await.until("the map", () -> shadowOf(chat).peekNextStartedActivityForResult() != null);
        com.zalrolio.module_chat.ui.msg.MapActivity map = open(com.zalrolio.module_chat.ui.msg.MapActivity.class,
                shadowOf(chat).getNextStartedActivityForResult().intent);
        android.widget.ListView places = map.findViewById(R.id.listview);
        Await.until("the nearby places", () -> places.getAdapter().getCount() > 0);

        map.findViewById(R.id.fl_search).performClick();
        org.robolectric.shadows.ShadowActivity.IntentForResult request = shadowOf(map).getNextStartedActivityForResult();
        // The map screen opens the search for result with request code 1.
        assertEquals(1, request.requestCode);
        com.zalrolio.module_chat.ui.msg.SearchAddressActivity search = open(com.zalrolio.module_chat.ui.msg.SearchAddressActivity.class, request.intent);
        ((TextView) search.findViewById(R.id.et_search)).setText("颐和");
        android.widget.ListView results = search.findViewById(R.id.lv_search);
        Await.until("the results", () -> results.getAdapter().getCount() == 2);
        // Picks the second result, the place whose title the final wait expects first.
        results.performItemClick(null, 1, 1);
        assertEquals(6, shadowOf(search).getResultCode());
        // Robolectric does not route results between activities built separately, so the search
        // screen's result is handed back to the map by hand.
        shadowOf(map).receiveResult(request.intent, 6, shadowOf(search).getResultIntent());
        Await.until("the picked place listed first", () -> places.getAdapter().getCount() > 0
                && "颐和园".equals(((com.amap.api.services.core.PoiItem) places.getAdapter().getItem(0)).getTitle()));
    }
}

/*
 * Drives the chat screen end to end under Robolectric. Alice's app, signed in by the base class,
 * sends and receives text, emoji, quotes, images, video, voice, files, locations, cards and group
 * messages, while Backend.Peer connections for Bob and Carol read what the in-process server
 * delivers to them. Each test opens the chat through ChatScreenTest's helpers and acts on real
 * views. It then polls with Await.until for the local row, the stored ChatMessage or the peer's
 * next frame, because sending, acking and syncing finish off the test thread. Send state 1 is what
 * the tests wait for after the server's ack, and 2 is what they expect for a refused or timed-out
 * send.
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

/** The chat screen's jobs, two users against the in-process server. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = Jobs.class)
public class ChatJobsTest extends ChatScreenTest {
    @Test
    public void historyLoadsInPagesOfAHundredWithPullForMore() {
        // The base lies a million milliseconds in the past and each message is one second later
        // than the one before, so msgId and time both rise with i and "old 249" is the newest.
        long now = System.currentTimeMillis() - 1000000;
        // Two hundred fifty rows make two full pages of 100 and a last page of 50, so the three
        // waits below expect 100, 200 and then 250 rows.
        for (int i = 0; i < 250; i++) {
            ChatMessage m = new ChatMessage();
            m.setSessionId(bob.id);
            m.setImId(bob.id);
            // Ids start at 1 rather than 0.
            m.setMsgId((long) (i + 1));
            m.setMsgType(0);
            m.setContent("old " + i);
            m.setTime(now + i * 1000L);
            // The rows are stored with state 1, the same state an acked message reaches.
            m.setSendState(1);
            DaoFactory.getInstance().getChatMessageDao().insert(m);
        }
        ChatActivity chat = openChatWithBob();
        // The wait also requires isDown to clear, the same condition the second pull uses to know
        // that its load has finished.
        Await.until("the newest page", () -> rows(chat) == 100 && !chat.isDown);
        // The newest page holds i from 150 to 249, so "old 150" is its oldest row and "old 149"
        // must not be loaded yet.
        assertTrue(shown(chat, "old 249") && shown(chat, "old 150") && !shown(chat, "old 149"));

        pullDown(chat);
        Await.until("the second page", () -> rows(chat) == 200 && !chat.isDown); // shown, and the pull over
        // The second page adds i from 50 to 149: 100 + 100 = 200 rows, with "old 49" still
        // unloaded.
        assertTrue(shown(chat, "old 50") && !shown(chat, "old 49"));
        pullDown(chat);
        // Only the remaining 50 rows (i from 0 to 49) are left, so the count stops at 250 and "old
        // 0" arrives.
        Await.until("the last page", () -> rows(chat) == 250);
        assertTrue(shown(chat, "old 0"));
    }

    @Test
    public void textIsSentAckedAndDeliveredAndARepliesArrive() {
        // Bob's connection is opened before anything is sent, so the frame Alice sends is there
        // for next("msg_p2p") to read.
        Backend.Peer bobsPhone = new Backend.Peer(bob);
        ChatActivity chat = openChatWithBob();
        send(chat, "hello bob");
        Await.until("the row", () -> row(chat, "hello bob") != null);
        // The server's frame wraps the message in data, next to the sender_id that must be
        // Alice's.
        JSONObject arrived = bobsPhone.next("msg_p2p").getJSONObject("data");
        assertEquals("hello bob", arrived.getJSONObject("msg").getString("content"));
        assertEquals(alice.id, arrived.getLongValue("sender_id"));
        // stored() reads the database row by its content, and its state turns 1 once the server
        // acks. The input field is cleared by then.
        Await.until("sent on the ack", () -> stored("hello bob").getSendState() == 1);
        assertEquals("", chat.mEditTextContent.getText().toString());

        // Bob answers over his own connection, addressed to Alice's id.
        bobsPhone.sendText(alice.id, "hi alice", 1);
        Await.until("the reply in the chat", () -> row(chat, "hi alice") != null);
        // The reply also becomes the content of Alice's session row for Bob.
        assertEquals("hi alice", DaoFactory.getInstance().getChatSessionDao().load2(bob.id).getContent());
        bobsPhone.close();
    }

    @Test
    public void emptyAndOverlongTextIsRefused() {
        ChatActivity chat = openChatWithBob();
        // Input of blanks only counts as empty and draws the empty-message tip.
        send(chat, "   ");
        Await.until("the empty tip", () -> "消息不能为空".equals(toastText()));
        // A fresh char array holds 1501 zero chars; replacing each with 'x' gives a 1501-character
        // message, which draws the length tip.
        send(chat, new String(new char[1501]).replace('\0', 'x'));
        Await.until("the length tip", () -> "消息长度过长".equals(toastText()));
        // Neither refused attempt added a row to the chat.
        assertTrue(chat.tblist.isEmpty());
    }

    @Test
    public void aMessageToSomeoneWhoBlockedMeIsStoredFailedWithTheTip() {
        // Bob puts Alice on his blacklist through the server API, authorised with his own token.
        Backend.call("POST", "/1/api/v1/users/" + bob.id + "/blacklist", bob.token,
                new JSONObject().fluentPut("blacklist", new JSONArray().fluentAdd(alice.id)));
        ChatActivity chat = openChatWithBob();
        // The send waits until Alice's Friend record for Bob has isBlacked of at least 2, so it
        // happens after the app has learned of the block.
        Await.until("the block seen", () -> DaoFactory.getInstance().getFriendDao().load2(bob.id).getIsBlacked() >= 2);
        send(chat, "are you there");
        Await.until("the failed copy", () -> row(chat, "are you there") != null);
        // The refused message is still kept locally, in state 2.
        assertEquals(2, stored("are you there").getSendState());
        // The blacklist tip is stored as a message of its own and is found by its content.
        Await.until("the tip", () -> stored("消息发送失败，对方已将你加入黑名单") != null);
    }

    @Test
    public void emojiAndAQuotedReply() {
        Backend.Peer bobsPhone = new Backend.Peer(bob);
        ChatActivity chat = openChatWithBob();
        // The emoji button opens the panel. The main looper is idled so the grid is laid out
        // before an item is clicked.
        chat.findViewById(R.id.emoji).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        android.widget.GridView grid = chat.findViewById(R.id.emoji_grid);
        // Item 4 is expected to insert the code point 0x1f604. Character.toChars builds it as a
        // surrogate pair, so the expected text is two chars long.
        grid.performItemClick(null, 4, 4);
        String smile = new String(Character.toChars(0x1f604));
        assertEquals(smile, chat.mEditTextContent.getText().toString());
        chat.findViewById(R.id.btn_send).performClick();
        assertEquals(smile, bobsPhone.next("msg_p2p").getJSONObject("data").getJSONObject("msg").getString("content"));
        Await.until("sent", () -> stored(smile).getSendState() == 1);
        // The acked message's id is kept, because the quoted reply must carry it as quoteId.
        long quotedId = stored(smile).getMsgId();

        // A long press on the bubble opens the chat's custom popup. Its quote entry shows the
        // quote bar above the input.
        rowView(chat, row(chat, smile), R.id.ll_content).performLongClick();
        popup(chat, R.id.tv_quote).performClick();
        assertEquals(View.VISIBLE, chat.findViewById(R.id.fl_msg_quote).getVisibility());
        send(chat, "about that");
        JSONObject msg = bobsPhone.next("msg_p2p").getJSONObject("data").getJSONObject("msg");
        assertEquals("about that", msg.getString("content"));
        assertEquals(quotedId, msg.getLongValue("quoteId"));
        // Comparing through Long.equals lets a null quote id fail the wait instead of throwing on
        // unboxing.
        Await.until("the quote stored", () -> stored("about that") != null && Long.valueOf(quotedId).equals(stored("about that").getQuoteId()));
        bobsPhone.close();
    }

    @Test
    public void anImageFromThePhotoStripAndAVideoAreUploadedAndDelivered() throws Exception {
        // The grants go to the shadow application, so the picker and the file selector can read
        // the card.
        shadowOf(app).grantPermissions(android.Manifest.permission.READ_EXTERNAL_STORAGE, android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // A 1600x1200 JPEG of random noise stays large; the assertion below checks that it is over
        // 100 KB.
        File big = photo("big.jpg", 1600, 1200);
        assertTrue(big.length() > 100 * 1024);
        // Media.paths is static, so it is cleared before this photo is listed, and the provider
        // registered under the "media" authority serves it.
        PickerJobsTest.Media.paths.clear();
        PickerJobsTest.Media.paths.add(big.getAbsolutePath());
        Robolectric.setupContentProvider(PickerJobsTest.Media.class, "media");
        Backend.Peer bobsPhone = new Backend.Peer(bob);
        ChatActivity chat = openChatWithBob();

        Await.settle(1000);
        chat.findViewById(R.id.menu_picture).performClick();
        // The photo strip fills asynchronously, so the wait holds until its first row has a view
        // holder.
        Await.until("the photo strip", () -> ((RecyclerView) chat.findViewById(R.id.rvImageList)).findViewHolderForAdapterPosition(0) != null);
        ((RecyclerView) chat.findViewById(R.id.rvImageList)).findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.check_layout).performClick();
        chat.findViewById(R.id.btnConfirm).performClick();
        // Type 3 is the type the test waits on for the image, and only in the acked state.
        Await.until("the image sent", () -> sentOfType(chat, 3) != null);
        JSONObject image = bobsPhone.next("msg_p2p").getJSONObject("data").getJSONObject("msg");
        assertEquals("image", image.getString("type"));
        byte[] uploaded = download(image.getString("content"));
        android.graphics.Bitmap sent = android.graphics.BitmapFactory.decodeByteArray(uploaded, 0, uploaded.length);
        // The uploaded image is decoded and must be at most 1280 pixels wide, so the app scaled
        // the 1600-wide original down before uploading.
        assertTrue("compressed: " + sent.getWidth(), sent.getWidth() <= 1280 && sent.getWidth() > 0);

        File clip = new File(android.os.Environment.getExternalStorageDirectory(), "clip.mp4");
        // The clip is 4096 zero bytes. The upload must be exactly that long.
        Files.write(clip.toPath(), new byte[4096]);
        pick(chat, openFileSelector(chat), "clip.mp4");
        // Type 10 is the type the test waits on for the video.
        Await.until("the video sent", () -> sentOfType(chat, 10) != null);
        JSONObject video = bobsPhone.next("msg_p2p").getJSONObject("data").getJSONObject("msg");
        assertEquals("video", video.getString("type"));
        assertEquals(4096, download(video.getString("content")).length);
        bobsPhone.close();
    }

    @Test
    public void aVideoOverFiftyMegabytesIsRefused() throws Exception {
        shadowOf(app).grantPermissions(android.Manifest.permission.READ_EXTERNAL_STORAGE, android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
        File huge = new File(android.os.Environment.getExternalStorageDirectory(), "huge.mp4");
        try (java.io.RandomAccessFile f = new java.io.RandomAccessFile(huge, "rw")) {
            // setLength creates a file of 50 × 1024 × 1024 + 1 = 52,428,801 bytes without writing
            // them, one byte past the 50 MiB line.
            f.setLength(50L * 1024 * 1024 + 1);
        }
        ChatActivity chat = openChatWithBob();
        pick(chat, openFileSelector(chat), "huge.mp4");
        // The refusal toast is read straight after the pick, without waiting.
        assertEquals("文件大于50M，不能发送", ShadowToast.getTextOfLatestToast());
        // After half a second the chat must still have no row.
        Await.settle(500);
        assertTrue(chat.tblist.isEmpty());
    }

    @Test
    public void aFewSecondsOfVoiceAreUploadedAndDeliveredWithTheirLength() throws Exception {
        shadowOf(app).grantPermissions(android.Manifest.permission.RECORD_AUDIO,
                android.Manifest.permission.READ_EXTERNAL_STORAGE, android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
        File voice = new File(app.getCacheDir(), "said.mp3");
        Files.write(voice.toPath(), new byte[3000]);
        // The 3000-byte file is set as com.czt.mp3recorder.c_2.input. The test later expects the
        // upload to be exactly these 3000 bytes.
        com.czt.mp3recorder.c_2.input = voice;
        Backend.Peer bobsPhone = new Backend.Peer(bob);
        ChatActivity chat = openChatWithBob();

        // A 2.5-second hold is expected to produce a timeLength of at least 2.
        holdToRecord(chat, 2500);
        // Type 5 is the type the test waits on for the voice message.
        Await.until("the voice sent", () -> sentOfType(chat, 5) != null);
        JSONObject msg = bobsPhone.next("msg_p2p").getJSONObject("data").getJSONObject("msg");
        assertEquals("audio", msg.getString("type"));
        assertTrue("length " + msg.getFloatValue("timeLength"), msg.getFloatValue("timeLength") >= 2);
        assertEquals(3000, download(msg.getString("content")).length);
        bobsPhone.close();
    }

    @Test
    public void aRecordingUnderASecondIsRefusedAsTooShort() throws Exception {
        shadowOf(app).grantPermissions(android.Manifest.permission.RECORD_AUDIO,
                android.Manifest.permission.READ_EXTERNAL_STORAGE, android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
        File voice = new File(app.getCacheDir(), "short.mp3");
        Files.write(voice.toPath(), new byte[300]);
        com.czt.mp3recorder.c_2.input = voice;
        ChatActivity chat = openChatWithBob();
        // A 300 ms hold draws the too-short tip and leaves no row.
        holdToRecord(chat, 300);
        Await.until("the tip", () -> "语音太短".equals(toastText()));
        assertTrue(chat.tblist.isEmpty());
    }

    @Test
    public void aFileALocationAndABusinessCard() throws Exception {
        shadowOf(app).grantPermissions(android.Manifest.permission.READ_EXTERNAL_STORAGE, android.Manifest.permission.WRITE_EXTERNAL_STORAGE,
                android.Manifest.permission.ACCESS_COARSE_LOCATION, android.Manifest.permission.ACCESS_FINE_LOCATION);
        Backend.Peer bobsPhone = new Backend.Peer(bob);
        ChatActivity chat = openChatWithBob();

        File notes = new File(android.os.Environment.getExternalStorageDirectory(), "notes.pdf");
        // The file is 1234 bytes, so the frame must report fileSize 1234 and the picked name.
        Files.write(notes.toPath(), new byte[1234]);
        pick(chat, openFileSelector(chat), "notes.pdf");
        // Type 8 is the type the test waits on for the file.
        Await.until("the file sent", () -> sentOfType(chat, 8) != null);
        JSONObject file = bobsPhone.next("msg_p2p").getJSONObject("data").getJSONObject("msg");
        assertEquals("file", file.getString("type"));
        assertEquals("notes.pdf", file.getString("fileName"));
        assertEquals(1234, file.getLongValue("fileSize"));

        // These preferences seed a device position and one nearby place. The map screen lists that
        // place, and its title and coordinates become the sent location.
        app.getSharedPreferences("amap_location", 0).edit().putString("latitude", "39.9050").putString("longitude", "116.3970").commit();
        app.getSharedPreferences("amap_places", 0).edit().putString("places", "[{id:'p1',title:'天安门',snippet:'东长安街',lat:39.9055,lng:116.3976,"
                + "province:'北京市',city:'北京市',adName:'东城区',township:'东华门街道'}]").commit();
        chat.findViewById(R.id.mess_iv).performClick();
        latestDialog().findViewById(R.id.location_btn).performClick();
        // A one-element array lets the lambda keep the request it finds. Each poll drains one
        // started activity until the one with request code 0x1114 appears.
        org.robolectric.shadows.ShadowActivity.IntentForResult[] request = new org.robolectric.shadows.ShadowActivity.IntentForResult[1];
        Await.until("the map", () -> {
            org.robolectric.shadows.ShadowActivity.IntentForResult next = shadowOf(chat).getNextStartedActivityForResult();
            if (next != null && next.requestCode == 0x1114) request[0] = next;
            return request[0] != null;
        });
        // Robolectric does not start the requested activity, so the test opens MapActivity itself
        // with the chat's intent.
        MapActivity map = open(MapActivity.class, request[0].intent);
        android.widget.ListView places = map.findViewById(R.id.listview);
        Await.until("the nearby places", () -> places.getAdapter().getCount() > 0);
        // The title's right button confirms the place and finishes the map with a result.
        map.findViewById(R.id.tv_title_right).performClick();
        assertTrue(map.isFinishing());
        // The map's result is handed back to the chat by hand.
        shadowOf(chat).receiveResult(request[0].intent, shadowOf(map).getResultCode(), shadowOf(map).getResultIntent());
        Await.until("the location sent", () -> sentOfType(chat, 14) != null);
        // The location content is itself a JSON string, holding the address, the coordinates and a
        // screenshot URL.
        JSONObject location = JSONObject.parseObject(bobsPhone.next("msg_p2p").getJSONObject("data").getJSONObject("msg").getString("content"));
        assertEquals("天安门", location.getString("address"));
        // The latitude is the place's 39.9055, not the seeded device position 39.9050.
        assertEquals(39.9055, location.getDoubleValue("latitude"), 1e-6);
        assertTrue(download(location.getString("screenshots")).length > 0);

        Friend card = DaoFactory.getInstance().getFriendDao().load2(bob.id);
        // Posting the card event with Bob's Friend record opens the card confirmation dialog.
        org.greenrobot.eventbus.EventBus.getDefault().post(new com.zalrolio.common.bean.Event("EVENT_BUSINESS_CARD_MESSAGE", card));
        // The wait checks for a dialog with et_chat_msg, so it matches the card dialog rather than
        // the earlier "more" dialog, which is still the latest one until the card dialog shows.
        Await.until("the card dialog", () -> latestDialog() != null && latestDialog().findViewById(R.id.et_chat_msg) != null && latestDialog().isShowing());
        latestDialog().findViewById(R.id.tv_send).performClick();
        // Type 12 is the type the test waits on for the card.
        Await.until("the card sent", () -> sentOfType(chat, 12) != null);
        JSONObject sentCard = JSONObject.parseObject(bobsPhone.next("msg_p2p").getJSONObject("data").getJSONObject("msg").getString("content"));
        assertEquals(bob.id, sentCard.getLongValue("userId"));
        assertEquals("Bob", sentCard.getString("nickName"));
        bobsPhone.close();
    }

    @Test
    public void anUnackedMessageTurnsFailedAfterTenSecondsAndIsResent() throws Exception {
        Backend.Peer bobsPhone = new Backend.Peer(bob);
        ChatActivity chat = openChatWithBob();
        // State 3 is the state the setup waits for. Here the wait holds until the client is gone
        // or in any other state.
        WsConnManager.instance.closeConnection();
        Await.until("the socket closed", () -> WsConnManager.instance.getWsClient() == null || WsConnManager.instance.getWsClient().getState() != 3);
        send(chat, "lost in transit");
        Await.until("the row", () -> row(chat, "lost in transit") != null);
        Intent check = null;
        // All queued service starts are drained, and the last CheckMessageService intent among
        // them is kept.
        for (Intent next; (next = shadowOf(app).getNextStartedService()) != null; ) {
            if (CheckMessageService.class.getName().equals(next.getComponent().getClassName())) check = next;
        }
        assertNotNull(check);
        long started = System.currentTimeMillis();
        // The service runs synchronously on the test thread. The next line requires it to take at
        // least 10 seconds before returning.
        Robolectric.buildIntentService(CheckMessageService.class, check).create().handleIntent();
        assertTrue(System.currentTimeMillis() - started >= 10000);
        Await.until("failed in the chat", () -> row(chat, "lost in transit").getSendState() == 2);
        // The failed row shows its fail icon.
        assertEquals(View.VISIBLE, rowView(chat, row(chat, "lost in transit"), R.id.mysend_fail_img).getVisibility());

        WsConnManager.instance.connect();
        Await.until("the socket", () -> WsConnManager.instance.getWsClient() != null && WsConnManager.instance.getWsClient().getState() == 3);
        // Once the socket is back, tapping the fail icon resends the message, and the ack returns
        // it to state 1.
        rowView(chat, row(chat, "lost in transit"), R.id.mysend_fail_img).performClick();
        Await.until("resent and acked", () -> row(chat, "lost in transit") != null && row(chat, "lost in transit").getSendState() == 1);
        // Bob's connection gets the message only through the resend.
        assertEquals("lost in transit", bobsPhone.next("msg_p2p").getJSONObject("data").getJSONObject("msg").getString("content"));
        bobsPhone.close();
    }

    @Test
    public void theCallButtonReachesTheCallService() {
        shadowOf(app).grantPermissions(android.Manifest.permission.RECORD_AUDIO, android.Manifest.permission.CAMERA);
        ChatActivity chat = openChatWithBob();
        chat.findViewById(R.id.iv_av_call).performClick();
        // The audio entry of the call dialog is tapped, and the test waits for the call service's
        // toast.
        latestDialog().findViewById(R.id.tv_start_audio).performClick();
        Await.until("the call service's answer", () -> "音视频通话不可用".equals(toastText()));
    }

    @Test
    public void aGroupMessageReachesEveryMemberAndAMutedMembersSendFails() {
        // Carol is only registered and is never befriended. She reaches Alice through the group.
        Backend.Account carol = Backend.register("Carol");
        Backend.Peer bobsPhone = new Backend.Peer(bob);
        Backend.Peer carolsPhone = new Backend.Peer(carol);
        // Bob creates the group, so it is his token that can mute Alice below.
        long groupId = groupWithAliceAndCarol(carol);
        ChatActivity chat = openGroup(groupId);
        send(chat, "hi team");
        Await.until("sent", () -> stored("hi team") != null && stored("hi team").getSendState() == 1);
        // Bob and Carol each get the message as a msg_group frame.
        assertEquals("hi team", bobsPhone.next("msg_group").getJSONObject("data").getJSONObject("msg").getString("content"));
        assertEquals("hi team", carolsPhone.next("msg_group").getJSONObject("data").getJSONObject("msg").getString("content"));

        // Bob sets no_speaking to 600 on Alice's membership through the server API.
        Backend.call("POST", "/1/api/v1/groups/" + groupId + "/members/" + alice.id + "/settings", bob.token,
                new JSONObject().fluentPut("key", "no_speaking").fluentPut("value", 600));
        // The send waits until the app's member helper reports the mute.
        Await.until("the mute seen", () -> com.zalrolio.common.utils.helper.GroupMemberHelper.isSpeakingForbidden(groupId, app));
        send(chat, "am I muted");
        Await.until("the failed copy", () -> stored("am I muted") != null);
        // As with the blacklist, the refused message is kept in state 2, and the mute tip is
        // stored as a message of its own.
        assertEquals(2, stored("am I muted").getSendState());
        Await.until("the tip", () -> stored("消息发送失败，你已被禁言") != null);
        bobsPhone.close();
        carolsPhone.close();
    }

    @Test
    public void anAtMentionInAGroupInsertsTheNameAndReachesTheGroup() {
        Backend.Account carol = Backend.register("Carol");
        Backend.Peer carolsPhone = new Backend.Peer(carol);
        long groupId = groupWithAliceAndCarol(carol);
        ChatActivity chat = openGroup(groupId);
        // Typing "@" at the cursor makes the chat ask for the member picker with request code 110.
        chat.mEditTextContent.getText().insert(chat.mEditTextContent.getSelectionStart(), "@");
        org.robolectric.shadows.ShadowActivity.IntentForResult request = shadowOf(chat).getNextStartedActivityForResult();
        assertEquals(110, request.requestCode);
        com.zalrolio.module_chat.ui.msg.GroupAtActivity picker = open(com.zalrolio.module_chat.ui.msg.GroupAtActivity.class, request.intent);
        Await.settle(300);
        android.view.View row = com.zalrolio.im.support.Ui.withText(picker.findViewById(R.id.il_select), "Carol");
        assertNotNull("Carol's row on the screen", row);
        // Ui.withText finds Carol's text view. The loop climbs to the view whose parent is the
        // RecyclerView, which is the row's item view that gets clicked.
        while (!(row.getParent() instanceof android.support.v7.widget.RecyclerView)) {
            row = (android.view.View) row.getParent();
        }
        row.performClick();
        assertTrue(picker.isFinishing());
        // The picker's result is handed back to the chat by hand, and the chat inserts "@Carol "
        // with a trailing space.
        shadowOf(chat).receiveResult(request.intent, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        assertEquals("@Carol ", chat.mEditTextContent.getText().toString());
        chat.mEditTextContent.getText().insert(chat.mEditTextContent.getSelectionStart(), "look");
        chat.findViewById(R.id.btn_send).performClick();
        JSONObject msg = carolsPhone.next("msg_group").getJSONObject("data").getJSONObject("msg");
        assertEquals("@Carol look", msg.getString("content"));
        // The message's referTo must name Carol's id.
        assertTrue(msg.getString("referTo").contains(String.valueOf(carol.id)));
        carolsPhone.close();
    }
}

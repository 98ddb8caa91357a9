/*
 * Tests message flow between two registered friends: Alice signed in on this app and Bob on a peer
 * connection. Set-up signs Alice in without opening a screen, so the socket connects only when a
 * test calls openApp. Delivery is judged by querying the local ChatMessage table by msg_id through
 * stored(). The cases are offline delivery without duplicates, a recall, and an image upload whose
 * bytes are fetched back from the backend.
 */
package com.zalrolio.common.imsdk;

import static org.junit.Assert.*;

import android.app.Application;

import app.data.DaoFactory;
import app.util.OssKeyStore;

import com.alibaba.fastjson.JSONObject;
import com.zalrolio.common.dao.bean.ChatMessage;
import com.zalrolio.common.dao.bean.ChatMessageDao;
import com.zalrolio.common.service.FileUploader;
import com.zalrolio.common.utils.helper.FriendHelper;
import com.zalrolio.im.support.Await;
import com.zalrolio.im.support.Backend;
import com.zalrolio.im.support.Fresh;
import com.zalrolio.im.support.Jobs;
import com.zalrolio.module.main.ui.splash.SplashActivity;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = Jobs.class)
public class MessagingTest {
    private Application app;
    private Backend.Account alice;
    private Backend.Account bob;

    @Before
    public void twoFriends() {
        app = Fresh.app();
        Backend.start(app);
        alice = Backend.register("Alice");
        bob = Backend.register("Bob");
        Backend.befriend(alice, bob);
        Backend.signIn(app, alice);
    }

    /** Alice opens the app: the socket connects and the start-up sync brings in her friends. */
    private void openApp() {
        Robolectric.buildActivity(SplashActivity.class).setup();
        Await.until("the socket", () -> WsConnManager.instance.getWsClient() != null && WsConnManager.instance.getWsClient().getState() == 3);
        Await.until("Bob in the contacts", () -> FriendHelper.isActiveFriend(bob.id));
    }

    /**
     * Returns every stored row with that msg_id, so a size of 1 means the message was saved once,
     * not twice.
     */
    private static List<ChatMessage> stored(long msgId) {
        return DaoFactory.getInstance().getChatMessageDao().queryBuilder2().where(ChatMessageDao.Properties.MsgId.eq(msgId)).list();
    }

    @Test
    public void aMessageSentWhileOfflineArrivesOnceWithTheNextConnection() {
        Backend.Peer bobsPhone = new Backend.Peer(bob);
        // The server's answer to the send carries the id under data.msg_id, which later finds the
        // row.
        long msgId = bobsPhone.sendText(alice.id, "while you were away", 1).getJSONObject("data").getLongValue("msg_id");
        bobsPhone.close();
        // The app has not connected yet, so nothing is stored.
        assertTrue(stored(msgId).isEmpty());

        openApp();
        Await.until("the offline message", () -> stored(msgId).size() == 1);
        // refreshState and a three-second settle give a second delivery the chance to arrive, yet
        // the count must still be 1.
        WsConnManager.instance.getImHelper().refreshState();
        Await.settle(3000);
        assertEquals(1, stored(msgId).size());
        assertEquals("while you were away", stored(msgId).get(0).getContent());
    }

    @Test
    public void aRecallMarksTheOtherSidesMessageWithdrawn() {
        openApp();
        Backend.Peer bobsPhone = new Backend.Peer(bob);
        long msgId = bobsPhone.sendText(alice.id, "oops", 1).getJSONObject("data").getLongValue("msg_id");
        Await.until("the message", () -> stored(msgId).size() == 1);

        bobsPhone.send(new JSONObject().fluentPut("action", "msg_p2p").fluentPut("seq", 2).fluentPut("data", new JSONObject()
                .fluentPut("receiver_id", alice.id).fluentPut("msg", new JSONObject().fluentPut("type", "withdraw").fluentPut("content", "").fluentPut("msgId", msgId))));
        // The recall names the same msgId, so the wait checks that the row stored for the first
        // message changes type.
        Await.until("the recall", () -> stored(msgId).get(0).getMsgType() == 6);
        assertEquals("对方撤回了一条消息", stored(msgId).get(0).getContent());
        bobsPhone.close();
    }

    @Test
    public void anImageGoesUpToTheFileStore() throws Exception {
        File image = new File(app.getCacheDir(), "photo.jpg");
        byte[] bytes = new byte[2048];
        Arrays.fill(bytes, (byte) 7);
        Files.write(image.toPath(), bytes);
        final String[] key = new String[1]; // the message URL the app builds, or "" on failure
        FileUploader uploader = new FileUploader();
        uploader.setCallback(new FileUploader.UploadCallback() {
            @Override
            public void onSuccess(String objectKey) {
                key[0] = objectKey;
            }

            @Override
            public void onFailure() {
                key[0] = "";
            }
        });
        // Bob's id is the target, while the expected key path names Alice's id first and Bob's
        // second.
        uploader.uploadWithAuthCheck(image, "SINGLE", bob.id);
        Await.until("the upload", () -> key[0] != null);

        // Everything before "android/" is cut off. If onFailure ran, the key is "", indexOf gives
        // -1 and substring throws, so a failed upload ends the test with an exception.
        String objectKey = key[0].substring(key[0].indexOf("android/"));
        // A matching key is android/single/, Alice's id, Bob's id, then digits and .jpg.
        assertTrue(objectKey.matches("android/single/" + alice.id + "/" + bob.id + "/\\d+\\.jpg"));
        // The bytes read back from the bucket on the backend must equal the 2048 bytes written.
        assertArrayEquals(bytes, Backend.get(Backend.HTTP + "/" + OssKeyStore.getBucket() + "/" + objectKey));
    }
}

/*
 * Tests the QR scanner and the PC-login screens under Robolectric, against a backend started
 * afresh for each test with Alice signed in and the camera and storage granted. The camera is
 * faked: show() renders the text as a PNG and stores its path under "frame" in the "qrcode_camera"
 * preferences, and opened() then waits up to 30 seconds for a started screen of a given class,
 * dropping any others. pcQrCode, pcPoll and pcOnline play the PC's side over HTTP and the socket,
 * while connect() starts the app so that its socket comes up. Each test closes its screens and
 * restores the server's QR lifetime of 120000 ms.
 */
package com.zalrolio.module.main.ui.scan;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import app.data.DaoFactory;
import app.util.Navigator;

import cn.bingoogolapple.qrcode.zxing.QRCodeEncoder;

import com.alibaba.fastjson.JSONObject;
import com.yuyh.library.imgsel.ui.IChatSListActivity;
import com.yuyh.library.imgsel.ui.PickerJobsTest;
import com.zalrolio.common.dao.bean.GroupMember;
import com.zalrolio.common.dao.bean.MyGroup;
import com.zalrolio.common.imsdk.WsConnManager;
import com.zalrolio.im.support.Await;
import com.zalrolio.im.support.Backend;
import com.zalrolio.im.support.Events;
import com.zalrolio.im.support.Fresh;
import com.zalrolio.im.support.Jobs;
import com.zalrolio.im.support.Routes;
import com.zalrolio.im.support.Screens;
import com.zalrolio.module.main.R;
import com.zalrolio.module.main.ui.splash.SplashActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import server.LocalServer;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = Jobs.class)
public class ScanJobsTest {
    /**
     * The device description sent with every PC login code and login request.
     */
    private static final JSONObject PC = new JSONObject().fluentPut("name", "Office PC").fluentPut("mac", "pc-01");
    private Application app;
    private Backend.Account alice;

    @Before
    public void signedInWithACamera() {
        app = Fresh.app();
        Backend.start(app);
        alice = Backend.register("Alice");
        Backend.signIn(app, alice);
        // With both permissions granted, the scanner opens without asking and can read album
        // pictures.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    @After
    public void qrCodesLastAgain() {
        Screens.close();
        // This undoes the 1 ms lifetime that the expired-code test sets.
        LocalServer.setQrCodeLifetimeMillis(120000);
    }

    /** The scanner as the app opens it, by its route. */
    private QRCodeActivity scanner() {
        // The scanner is opened by its route, and the intent the navigator started is then run as
        // the activity.
        Navigator.navigate("/main/QRCodeActivity");
        return Screens.open(QRCodeActivity.class, shadowOf(app).getNextStartedActivity()).get();
    }

    /** A picture of the text as a QR code. */
    private File picture(String text) {
        // The nanoTime stamp gives each picture its own file, so that two codes in one test do not
        // collide.
        File file = new File(app.getCacheDir(), "qr" + System.nanoTime() + ".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            // The code is 300 px and black, written as a lossless PNG; an IOException is rethrown
            // unchecked so that callers need no throws clause.
            QRCodeEncoder.syncEncodeQRCode(text, 300, Color.BLACK).compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return file;
    }

    /** Puts the code in front of the camera. */
    private void show(String text) {
        // commit() writes synchronously, so the new frame is stored before the scanner reads
        // again; each call replaces the previous frame.
        app.getSharedPreferences("qrcode_camera", 0).edit().putString("frame", picture(text).getPath()).commit();
    }

    /** The next screen started, skipping those of other classes. */
    private Intent opened(Class<?> screen) {
        // A one-slot array carries the match out of the lambda, which cannot assign a local
        // variable.
        Intent[] next = new Intent[1];
        Await.until(screen.getSimpleName(), 30000, () -> {
            Intent i;
            // The queue is drained, and intents for other classes are dropped for good; when it
            // runs empty the check returns false, and Await polls again until 30000 ms have
            // passed.
            while ((i = shadowOf(app).getNextStartedActivity()) != null) {
                if (i.getComponent() != null && i.getComponent().getClassName().equals(screen.getName())) {
                    next[0] = i;
                    return true;
                }
            }
            return false;
        });
        return next[0];
    }

    /** A PC's login QR code: its token and the text it shows. */
    private static JSONObject pcQrCode(String platform) {
        // The request carries no token, since the PC is not signed in; the reply has a qr_token
        // for polling and the content shown as the code.
        return Backend.call("POST", "/1/api/v1/auth/qrcode", null, new JSONObject().fluentPut("platform", platform).fluentPut("device", PC));
    }

    private static JSONObject pcPoll(JSONObject code) {
        return Backend.call("GET", "/1/api/v1/auth/qrcode?qr_token=" + code.getString("qr_token"), null, null);
    }

    /**
     * This collects the texts of the latest toast's view tree in depth-first order, as a list
     * string such as "[text]". It needs a toast to exist, so callers check for one first.
     */
    private static String toast() {
        ArrayList<String> texts = new ArrayList<>();
        collect(ShadowToast.getLatestToast().getView(), texts);
        return texts.toString();
    }

    private static void collect(View view, ArrayList<String> texts) {
        if (view instanceof TextView) {
            texts.add(((TextView) view).getText().toString());
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }

    private void connect() {
        Screens.open(SplashActivity.class, null);
        // The app is started through the splash, and the method returns once its socket client
        // exists and reports state 3.
        Await.until("the socket", () -> WsConnManager.instance.getWsClient() != null && WsConnManager.instance.getWsClient().getState() == 3);
    }

    @Test
    public void aFriendsCodeOpensTheirProfile() {
        Backend.Account bob = Backend.register("Bob");
        Class<?> profile = Routes.activity("/contact/ContactDetail");
        QRCodeActivity scanner = scanner();
        // A friend code is a JSON envelope with app, use "ADD_FRIEND", and Bob's id as a string in
        // content.
        show(new JSONObject().fluentPut("app", "APPID").fluentPut("use", "ADD_FRIEND").fluentPut("content", String.valueOf(bob.id)).toJSONString());

        Intent open = opened(profile);
        assertEquals(bob.id, open.getLongExtra("userId", 0));
        assertEquals("scan", open.getStringExtra("addType"));
        // A recognised code also closes the scanner.
        assertTrue(scanner.isFinishing());
    }

    /** A code of a use the app does not know is refused with a tip; the camera then goes on scanning. */
    @Test
    public void anUnknownCodeIsRefusedAndScanningGoesOn() {
        Backend.Account bob = Backend.register("Bob");
        QRCodeActivity scanner = scanner();
        // The use "PAY" is not one the scanner acts on, so the scanner stays open.
        show(new JSONObject().fluentPut("app", "APPID").fluentPut("use", "PAY").fluentPut("content", String.valueOf(bob.id)).toJSONString());
        Await.until("the tip", () -> ShadowToast.getLatestToast() != null && toast().contains("无识别结果"));
        assertFalse(scanner.isFinishing());

        // This frame replaces the refused one, and the same scanner opens Bob's profile.
        show(new JSONObject().fluentPut("app", "APPID").fluentPut("use", "ADD_FRIEND").fluentPut("content", String.valueOf(bob.id)).toJSONString());
        assertEquals(bob.id, opened(Routes.activity("/contact/ContactDetail")).getLongExtra("userId", 0));
    }

    @Test
    public void aGroupCodeOpensTheChatOfAGroupIAmInElseAJoinRequest() {
        Class<?> chat = Routes.activity("/chat/chatDETAIL");
        Class<?> joinRequest = Routes.activity("/chat/ReqGroupActivity");
        // Group 700, with 3 members and Alice stored as a "nor" member, is the group she is in;
        // group 701 is left unstored.
        MyGroup team = new MyGroup();
        team.setId(700L);
        team.setTitle("Team");
        team.setAmount(3);
        DaoFactory.getInstance().getMyGroupDao().insertOrReplace2(team);
        GroupMember me = new GroupMember();
        me.setGroupId(700L);
        me.setImid(alice.id);
        me.setStatus("nor");
        DaoFactory.getInstance().getGroupMemberDao().insert2(me);
        // This records broadcast actions, so that the chat-close event sent before opening the
        // group chat can be checked.
        Events events = Events.record();

        scanner();
        show(groupCode(700L, 42L));
        Intent open = opened(chat);
        assertEquals("GROUP", open.getStringExtra("sessionType"));
        assertEquals(700L, open.getLongExtra("groupId", 0));
        // The title is the group's title followed by its amount in brackets: "Team" with 3 gives
        // "Team(3)".
        assertEquals("Team(3)", open.getStringExtra("title"));
        assertTrue(events.actions.contains("event_close_chat"));
        // Recording stops before the second scan, which needs no event check.
        events.stop();

        scanner();
        show(groupCode(701L, 42L));
        // An unknown group leads to a join request carrying the group and the inviter from the
        // code.
        open = opened(joinRequest);
        assertEquals(701L, open.getLongExtra("groupId", 0));
        assertEquals(42L, open.getLongExtra("inviterId", 0));
    }

    /**
     * The group's id and inviter are nested as a JSON string inside content, not as an object.
     */
    private static String groupCode(long groupId, long inviterId) {
        return new JSONObject().fluentPut("app", "APPID").fluentPut("use", "REQ_GROUP").fluentPut("content",
                new JSONObject().fluentPut("group_id", groupId).fluentPut("inviter_id", inviterId).toJSONString()).toJSONString();
    }

    /** An expired code, picked from the album and confirmed in its preview, shows the server's refusal; the camera then goes on scanning. */
    @Test
    public void anExpiredCodeIsRefusedAndScanningGoesOn() throws Exception {
        // A 1 ms lifetime plus a 5 ms sleep makes the code certainly expired; the lifetime is then
        // restored so that the code made later in the test stays valid.
        LocalServer.setQrCodeLifetimeMillis(1);
        JSONObject expired = pcQrCode("pc");
        Thread.sleep(5);
        LocalServer.setQrCodeLifetimeMillis(120000);
        // The picker's stub media provider lists just this one picture.
        PickerJobsTest.Media.paths.clear();
        PickerJobsTest.Media.paths.add(picture(expired.getString("content")).getPath());
        Robolectric.setupContentProvider(PickerJobsTest.Media.class, "media");
        QRCodeActivity scanner = scanner();
        scanner.findViewById(R.id.btn_sel_img).performClick();
        // The pick intent is kept so that the picker's result can be delivered back to the scanner
        // as its answer.
        Intent pick = opened(IChatSListActivity.class);
        IChatSListActivity picker = Screens.open(IChatSListActivity.class, pick).get();
        RecyclerView grid = picker.findViewById(com.yuyh.library.imgsel.R.id.rvImageList);
        Await.until("the album", () -> grid.getChildCount() == 1);
        grid.getChildAt(0).performClick();
        QrPreviewActivity preview = Screens.open(QrPreviewActivity.class, opened(QrPreviewActivity.class)).get();
        preview.findViewById(R.id.btn_finish).performClick();
        assertTrue(picker.isFinishing());
        // Robolectric does not return results between activities by itself, so the picker's result
        // is handed to the scanner here.
        shadowOf(scanner).receiveResult(pick, Activity.RESULT_OK, shadowOf(picker).getResultIntent());
        Await.until("the refusal", () -> ShadowToast.getLatestToast() != null && toast().contains("二维码过期"));

        JSONObject fresh = pcQrCode("pc");
        show(fresh.getString("content"));
        assertEquals(fresh.getString("qr_token"), opened(PCLoginAuthActivity.class).getStringExtra("qr_token"));
        // The fresh code reaches the confirm screen, and the server now marks it as scanned.
        assertEquals("scanned", pcPoll(fresh).getString("status"));
    }

    @Test
    public void aScannedPcLoginIsAgreedWithMessageSyncAndThePcGetsItsSession() {
        JSONObject code = pcQrCode("pc");
        QRCodeActivity scanner = scanner();
        show(code.getString("content"));
        Intent confirm = opened(PCLoginAuthActivity.class);
        assertEquals("pc", confirm.getStringExtra("platform"));

        PCLoginAuthActivity screen = Screens.open(PCLoginAuthActivity.class, confirm).get();
        assertEquals("Windows IM登录确认", ((TextView) screen.findViewById(R.id.tv_title)).getText().toString());
        // Turning on message sync is what makes auto_sync read 1 at the PC.
        screen.findViewById(R.id.tv_syn_msg).performClick();
        Await.settle(100); // the buttons take one tap at a time
        screen.findViewById(R.id.btn_login).performClick();
        Await.until("the confirm screen closing", screen::isFinishing);
        // The confirm screen finishes with result code 101, which the test later feeds back to the
        // scanner.
        assertEquals(101, shadowOf(screen).getResultCode());
        JSONObject pc = pcPoll(code);
        assertEquals("agree", pc.getString("status"));
        assertEquals(1, pc.getIntValue("auto_sync"));
        assertFalse(pc.getString("im_token").isEmpty());

        // Receiving 101 from the confirm screen makes the scanner close too.
        shadowOf(scanner).receiveResult(confirm, 101, null);
        assertTrue(scanner.isFinishing());
    }

    @Test
    public void aCancelledPcLoginReachesThePc() {
        JSONObject code = pcQrCode("mac");
        // Marking the code as scanned through the API stands in for the camera, and the confirm
        // screen is then opened by route with its parameters.
        Backend.call("PATCH", "/1/api/v1/auth/qrcode", alice.token,
                new JSONObject().fluentPut("update_type", "scan_code").fluentPut("qr_token", code.getString("qr_token")));
        Navigator.navigateWithParams("/scan/PCLoginActivity", new JSONObject().fluentPut("qr_token", code.getString("qr_token"))
                .fluentPut("platform", "mac"));
        PCLoginAuthActivity screen = Screens.open(PCLoginAuthActivity.class, opened(PCLoginAuthActivity.class)).get();
        assertEquals("Mac IM登录确认", ((TextView) screen.findViewById(R.id.tv_title)).getText().toString());
        screen.findViewById(R.id.btn_cancel_login).performClick();
        Await.until("the confirm screen closing", screen::isFinishing);
        assertEquals("cancel", pcPoll(code).getString("status"));
        // A cancelled login gives the PC no token.
        assertNull(pcPoll(code).getString("im_token"));
    }

    @Test
    public void aPcLoginRequestFromTheSocketOpensTheConfirmScreen() {
        connect();
        // The request is posted without a token, and the app only hears of it over its socket,
        // hence connect() first.
        String request = Backend.call("POST", "/1/api/v1/auth/login_reqs", null, new JSONObject().fluentPut("im_id", alice.id)
                .fluentPut("platform", "pc").fluentPut("device", PC)).getString("req_id");
        Intent confirm = opened(PCLoginAuthActivity.class);
        assertEquals(request, confirm.getStringExtra("req_id"));

        PCLoginAuthActivity screen = Screens.open(PCLoginAuthActivity.class, confirm).get();
        assertEquals("Windows IM登录确认", ((TextView) screen.findViewById(R.id.tv_title)).getText().toString());
        screen.findViewById(R.id.btn_login).performClick();
        Await.until("the confirm screen closing", screen::isFinishing);
        JSONObject pc = Backend.call("GET", "/1/api/v1/auth/login_reqs/" + request, null, null);
        assertEquals("agree", pc.getString("status"));
        assertFalse(pc.getString("im_token").isEmpty());
    }

    /** Alice's PC, signed in by its QR code, on the socket. */
    private Backend.Peer pcOnline() {
        JSONObject code = pcQrCode("pc");
        for (String update : new String[]{"scan_code", "agree"}) {
            Backend.call("PATCH", "/1/api/v1/auth/qrcode", alice.token,
                    new JSONObject().fluentPut("update_type", update).fluentPut("qr_token", code.getString("qr_token")));
        }
        return new Backend.Peer(new Backend.Account(alice.id, alice.phone, pcPoll(code).getString("im_token")));
    }

    private PCLogoutActivity logoutScreen() {
        Navigator.navigateWithParams("/scan/PCLogoutActivity", Collections.singletonMap("platform", "Windows"));
        return Screens.open(PCLogoutActivity.class, opened(PCLogoutActivity.class)).get();
    }

    @Test
    public void logoutSendsItsNoticeToThePcAndCloses() {
        connect();
        Backend.Peer pc = pcOnline();
        PCLogoutActivity screen = logoutScreen();
        assertEquals("Windows IM已登录", ((TextView) screen.findViewById(R.id.tv_info)).getText().toString());
        screen.findViewById(R.id.btn_logout).performClick();
        JSONObject notice;
        // Other msg_p2p frames that reach the PC are skipped until the PCLogout notice arrives.
        do {
            notice = pc.next("msg_p2p").getJSONObject("data").getJSONObject("msg").getJSONObject("data");
        } while (!"PCLogout".equals(notice.getString("notice_type")));
        Await.until("the screen closing", screen::isFinishing);
        pc.close();
    }

    /** The screen stays while the PC reports itself online and closes once it reports itself offline. */
    @Test
    public void theLogoutScreenClosesWhenThePcGoesOffline() {
        connect();
        Backend.Peer pc = pcOnline();
        PCLogoutActivity screen = logoutScreen();
        pc.send(onlinePing(1));
        // A one-second wait shows that an online ping does not close the screen.
        Await.settle(1000);
        assertFalse(screen.isFinishing());
        pc.send(onlinePing(0));
        Await.until("the screen closing", screen::isFinishing);
        pc.close();
    }

    /**
     * A ping as the PC sends it: from Alice to receiver 0, not persisted, with an id that differs
     * for online and offline.
     */
    private JSONObject onlinePing(int online) {
        return new JSONObject().fluentPut("action", "msg_p2p").fluentPut("seq", System.currentTimeMillis()).fluentPut("data", new JSONObject()
                .fluentPut("receiver_id", 0).fluentPut("sender_id", alice.id).fluentPut("persistence", 0).fluentPut("send_self", 0)
                .fluentPut("msg", new JSONObject().fluentPut("type", "notice").fluentPut("data", new JSONObject()
                        .fluentPut("notice_type", "OnLinePing").fluentPut("platform", "pc").fluentPut("online", online)
                        .fluentPut("im_id", alice.id).fluentPut("id", "ping" + online))));
    }
}

/*
 * Robolectric tests that drive the account screens against the Backend helper and LocalServer, and
 * check UserSession, stored prefs, toasts and the screens each step starts. The screens covered
 * are SMS-code and password login, log in again, register, forgotten password, the country-code
 * picker, forced logout and third-party sign-in. Each test gets a new Application in start. Tests
 * move between screens by taking the next started intent with started and building that activity
 * with open, so a screen runs only once the test opens it. Results between screens are handed back
 * by hand with receiveResult, and loginAgainScreen keeps the login screen and its intent in fields
 * that the forgotten-password test reads afterwards.
 */
package com.zalrolio.module.user.ui.account;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import app.util.Md5Utils;
import app.util.SysConfigStore;
import app.util.UserSession;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.zalrolio.common.imsdk.WsConnManager;
import com.zalrolio.common.widget.verifyCode.VerifyCodeView;
import com.zalrolio.im.support.Await;
import com.zalrolio.im.support.Backend;
import com.zalrolio.im.support.Fresh;
import com.zalrolio.im.support.Jobs;
import com.zalrolio.im.support.Routes;
import com.zalrolio.module.main.ui.splash.SplashActivity;
import com.zalrolio.module.user.R;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.Random;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import server.LocalServer;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = Jobs.class)
public class AccountJobsTest {
    /**
     * Reassigned from Fresh.app() before every test.
     */
    private Application app;

    @Before
    public void start() {
        app = Fresh.app();
        Backend.start(app);
        // Clears toasts recorded earlier, so lastToast only reports toasts shown during this test.
        ShadowToast.reset();
    }

    // ---- phone + SMS code, from the splash

    @Test
    public void phoneAndSmsCodeLoginFromTheSplash() {
        Backend.Account alice = Backend.register("Alice");
        // Starts the splash from the launcher intent, so it follows its normal launch path.
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Robolectric.buildActivity(SplashActivity.class, launch).setup();
        // Advances the main looper by two seconds of virtual time, so the splash's delayed work
        // runs and the login screen gets started.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        LoginActivity login = open(LoginActivity.class, started(LoginActivity.class));

        // The code is read from LocalServer for this +86 phone, and wrong turns it into a
        // different four-digit code, so the first entry is refused.
        String code = requestCode(login, alice.phone);
        enterCode(login.mViewVCode, wrong(code));
        // verifyErrorCount is the screen's own count of refused codes, and waiting for 1 proves
        // the refusal was handled before the right code is typed.
        Await.until("the wrong code refused and counted", () -> login.verifyErrorCount == 1);
        assertFalse(UserSession.hasImToken(app));

        enterCode(login.mViewVCode, code);
        Await.until("the token", () -> UserSession.hasImToken(app));
        assertEquals("Alice", UserSession.getNickname(app));
        // The phone is also kept in the system prefs, the same store that
        // switchAccountClearsTheStoredProfile expects to be emptied.
        assertEquals(alice.phone, SysConfigStore.getSysPrefs(app).getString("phone"));
        mainScreenOpens();
    }

    @Test
    public void fiveWrongCodesBlockTheCodeLogin() {
        Backend.Account bob = Backend.register("Bob");
        LoginActivity login = open(LoginActivity.class, null);
        String code = requestCode(login, bob.phone);
        // Each round waits until the count reaches i, so five separate refusals are counted rather
        // than overlapping requests.
        for (int i = 1; i <= 5; i++) {
            enterCode(login.mViewVCode, wrong(code));
            final int n = i;
            Await.until("wrong code " + i, () -> login.verifyErrorCount == n);
        }
        // After five refusals even the right code is rejected and the lock message shows at once.
        // The 500 ms settle gives any request time to finish before the test checks that no token
        // was stored.
        enterCode(login.mViewVCode, code);
        assertEquals("验证码错误超过5次", lastToast());
        Await.settle(500);
        assertFalse(UserSession.hasImToken(app));
    }

    @Test
    public void aCodeCountsOnlyForThePhoneItWasSentTo() {
        Backend.Account bob = Backend.register("Bob");
        LoginActivity login = open(LoginActivity.class, null);
        String code = requestCode(login, bob.phone);
        // Puts a random other phone into the field, so the code sent to Bob's number is entered
        // for a different phone and must be refused.
        login.mEtPhone.setText(phone());
        enterCode(login.mViewVCode, code);
        assertEquals(app.getString(R.string.login_v_code_error), lastToast());
        Await.settle(300);
        assertFalse(UserSession.hasImToken(app));
    }

    // ---- account + password

    @Test
    public void accountAndPasswordLogin() {
        Backend.Account carol = Backend.register("Carol");
        // Sets a profile field on the server first, to show that a password login copies the
        // profile into UserSession.
        Backend.call("POST", "/1/api/v1/users/" + carol.id + "/", carol.token, new JSONObject().fluentPut("sex", "female"));
        // The account name is whatever the server assigned, so it is read back rather than
        // guessed.
        String account = Backend.call("GET", "/1/api/v1/users/" + carol.id, carol.token, null).getString("account");
        LoginActivity login = open(LoginActivity.class, null);
        tap(login.findViewById(R.id.tv_switch_type));
        PwdLoginActivity pwd = open(PwdLoginActivity.class, started(PwdLoginActivity.class));

        // With both fields empty the login is refused on the screen with login_msg_empty.
        tap(pwd.mBtnAction);
        assertEquals(app.getString(R.string.login_msg_empty), lastToast());
        // A three-letter account is refused with account_or_pwd_error. Resetting toasts and
        // waiting 300 ms then shows that no second toast arrived from a request.
        pwd.mEtPhoneNumber.setText("abc");
        pwd.mEtPassword.setText("secret1");
        tap(pwd.mBtnAction);
        assertEquals(app.getString(R.string.account_or_pwd_error), lastToast());
        ShadowToast.reset();
        Await.settle(300);
        assertNull("no request for a short account", lastToast());

        // With the real account and a wrong password, the same message now comes from the server,
        // so the test has to wait for it.
        pwd.mEtPhoneNumber.setText(account);
        pwd.mEtPassword.setText("secret2");
        tap(pwd.mBtnAction);
        Await.until("the server's answer", () -> app.getString(R.string.account_or_pwd_error).equals(lastToast()));

        // secret1 is the password that registered accounts log in with in these tests.
        pwd.mEtPassword.setText("secret1");
        tap(pwd.mBtnAction);
        Await.until("the token", () -> UserSession.hasImToken(app));
        assertEquals("female", UserSession.getUserString("sex"));
        mainScreenOpens();
    }

    @Test
    public void fiveWrongPasswordsBlockThePasswordLogin() {
        Backend.Account carol = Backend.register("Carol");
        String account = Backend.call("GET", "/1/api/v1/users/" + carol.id, carol.token, null).getString("account");
        PwdLoginActivity pwd = open(PwdLoginActivity.class, null);
        pwd.mEtPhoneNumber.setText(account);
        pwd.mEtPassword.setText("secret2");
        // The fields stay the same through all five rounds, and toasts are reset each round so the
        // wait sees that round's answer.
        for (int i = 0; i < 5; i++) {
            ShadowToast.reset();
            tap(pwd.mBtnAction);
            Await.until("wrong password " + i, () -> lastToast() != null);
        }
        // The correct password after five failures gets the lock message instead of a token.
        pwd.mEtPassword.setText("secret1");
        tap(pwd.mBtnAction);
        assertEquals("用户名或密码错误超过5次", lastToast());
        Await.settle(500);
        assertFalse(UserSession.hasImToken(app));
    }

    // ---- log in again with the stored phone

    @Test
    public void loginAgainWithThePassword() {
        // loginAgainScreen leaves Dave's details stored, so the screen greets him by nickname and
        // only asks for the password.
        LoginAgainActivity again = loginAgainScreen(Backend.register("Dave"), false);
        assertEquals("Dave", again.mTvNickname.getText().toString());
        again.mEtPwd.setText("secret1");
        tap(again.mBtnAction);
        Await.until("the token", () -> UserSession.hasImToken(app));
        mainScreenOpens();
    }

    @Test
    public void loginAgainWithAnSmsCode() {
        Backend.Account dave = Backend.register("Dave");
        LoginAgainActivity again = loginAgainScreen(dave, false);
        // Switching type on the log-in-again screen starts the SMS variant, which already has the
        // phone and only needs the send button.
        tap(again.findViewById(R.id.tv_switch_type));
        VCodeLoginAgainActivity vcode = open(VCodeLoginAgainActivity.class, started(VCodeLoginAgainActivity.class));
        tap(vcode.mBtnAction);
        Await.until("the countdown", () -> counting(vcode.mBtnAction));
        // The code is read for +86 and Dave's phone, the number the screen sent to.
        enterCode(vcode.mViewVCode, LocalServer.smsCodeFor("86", dave.phone));
        Await.until("the token", () -> UserSession.hasImToken(app));
        mainScreenOpens();
    }

    @Test
    public void switchAccountClearsTheStoredProfile() {
        LoginAgainActivity again = loginAgainScreen(Backend.register("Dave"), false);
        // Switching account asks for confirmation, and btn_right in the dialog confirms it.
        tap(again.findViewById(R.id.tv_switch_account));
        tap(latestDialog().findViewById(R.id.btn_right));
        assertEquals("", SysConfigStore.getSysPrefs(app).getString("phone"));
        assertEquals("", SysConfigStore.getSysPrefs(app).getString("nickname"));
        // The login screen is started next, and no log-in-again screen follows it within 500 ms.
        open(LoginActivity.class, started(LoginActivity.class));
        assertNull("no log-in-again screen", startedWithin(LoginAgainActivity.class.getName(), 500));
    }

    // ---- register

    @Test
    public void registerSetsPasswordNicknameAndAvatar() throws Exception {
        // A random new phone, so entering its code leads to the register screen instead of a
        // login.
        String phone = phone();
        LoginActivity login = open(LoginActivity.class, null);
        enterCode(login.mViewVCode, requestCode(login, phone));
        RegisterActivity register = open(RegisterActivity.class, started(RegisterActivity.class));

        // Each validation rule is checked on its own. abcdef has no digit, so the password rule
        // fires, an empty nickname then gives 内容不能为空, and 13 characters exceed the limit of 12.
        register.mEtNickname.setText("Eve");
        register.mEtPassword.setText("abcdef");
        tap(register.mBtnStart);
        assertEquals("密码须为6-16位，包含字母和数字", lastToast());
        register.mEtPassword.setText("secret1");
        register.mEtNickname.setText("");
        tap(register.mBtnStart);
        assertEquals("内容不能为空", lastToast());
        register.mEtNickname.setText("1234567890123");
        tap(register.mBtnStart);
        assertEquals("最多输入12个字", lastToast());

        // Granting CAMERA up front lets the take-photo choice go straight to the camera intent.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA);
        tap(register.findViewById(R.id.fl_head));
        click(latestDialog().getWindow().getDecorView(), app.getString(R.string.take_photo));
        Await.until("the camera", () -> shadowOf(register).peekNextStartedActivityForResult() != null);
        // Takes the camera request off the queue, so receiveResult can answer it.
        Intent camera = shadowOf(register).getNextStartedActivityForResult().intent;
        File photo = new File(app.getCacheDir(), "photo.png");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            // Writes seven bytes, and the later length check expects exactly these 7 bytes back
            // from the file server.
            out.write(new byte[]{(byte) 0x89, 'P', 'N', 'G', 1, 2, 3});
        }
        // The camera result carries the file path in the result extra.
        shadowOf(register).receiveResult(camera, Activity.RESULT_OK, new Intent().putExtra("result", photo.getPath()));
        // headUrl is set once the upload is handled, and below it serves both as the avatar value
        // and as the path under /files/.
        Await.until("the upload", () -> register.headUrl != null);

        register.mEtNickname.setText("Eve");
        tap(register.mBtnStart);
        // Starting stores the password flag and the nickname locally, and the server copy and the
        // uploaded file are then read back.
        Await.until("the profile", () -> UserSession.hasPassword(app) && "Eve".equals(UserSession.getNickname(app)));
        mainScreenOpens();
        JSONObject me = Backend.call("GET", "/1/api/v1/users/" + UserSession.getImId(app), UserSession.getImToken(app), null);
        assertEquals("Eve", me.getString("nickname"));
        assertEquals(register.headUrl, me.getString("avatar"));
        assertEquals(7, Backend.get(Backend.HTTP + "/1/api/v1/files/" + register.headUrl).length);
        // A separate password login with the new phone and secret1 is accepted by the server.
        assertEquals(200, login(phone, "secret1"));
    }

    // ---- forgot password

    @Test
    public void forgotPasswordResetsItBySmsCode() {
        Backend.Account frank = Backend.register("Frank");
        LoginAgainActivity again = loginAgainScreen(frank, false);
        // tv_find_pwd opens a dialog, and choosing 找回密码 in it finishes the log-in-again screen.
        tap(again.findViewById(R.id.tv_find_pwd));
        click(latestDialog().getWindow().getDecorView(), "找回密码");
        assertTrue(again.isFinishing());
        // The finished screen's result is handed by hand to the stored login screen, through the
        // intent that started the log-in-again screen, and the reset screen is started after that.
        shadowOf(loginScreen).receiveResult(againIntent, shadowOf(again).getResultCode(), null);

        SetPwdAgainActivity reset = open(SetPwdAgainActivity.class, started(SetPwdAgainActivity.class));
        // The action button sends the code, and the countdown shows that it was sent.
        tap(reset.mBtnAction);
        Await.until("the countdown", () -> counting(reset.mBtnAction));
        enterCode(reset.mViewVCode, LocalServer.smsCodeFor("86", frank.phone));
        // A correct code moves on to the new-password screen.
        SetPwdAgainNActivity newPwd = open(SetPwdAgainNActivity.class, started(SetPwdAgainNActivity.class));
        newPwd.mEtPwd.setText("better22");
        tap(newPwd.mBtnAction);
        Await.until("the reset", newPwd::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(newPwd).getResultCode());
        // Checked from outside the app: the old password gets code -708 and the new one 200.
        assertEquals(-708, login(frank.phone, "secret1"));
        assertEquals(200, login(frank.phone, "better22"));
    }

    // ---- country code

    @Test
    public void pickACountryCodeFromTheIndexAndBySearch() {
        LoginActivity login = open(LoginActivity.class, null);
        // Tapping the area code starts the picker, and its result is fed back below by hand.
        tap(login.mTvAreaCode);
        Intent toArea = started(AreaCodeActivity.class);
        AreaCodeActivity area = open(AreaCodeActivity.class, toArea);
        // The country list fills in after the screen opens, and more than 60 entries means it has
        // loaded.
        Await.until("the countries", () -> area.allCountries.size() > 60);
        // Picks the letter R on the index, then waits until Japan's row is shown.
        click(area.mIlCountry, "R");
        Await.until("Japan under R", () -> find(area.mIlCountry, "日本 +81") != null);
        // find returns the row's text view, and its parent is the row that is tapped.
        tap(((View) find(area.mIlCountry, "日本 +81").getParent()));
        assertTrue(area.isFinishing());
        shadowOf(login).receiveResult(toArea, shadowOf(area).getResultCode(), shadowOf(area).getResultIntent());
        // The login screen shows the code with a trailing space and keeps it without one in
        // areaCode.
        assertEquals("+81 ", login.mTvAreaCode.getText().toString());
        assertEquals("+81", login.areaCode);

        tap(login.mTvAreaCode);
        Intent toArea2 = started(AreaCodeActivity.class);
        AreaCodeActivity area2 = open(AreaCodeActivity.class, toArea2);
        // Second path, by search: the search screen's result goes to the picker first, and the
        // picker finishes only after receiving it, then its result goes to the login screen.
        tap(area2.findViewById(R.id.fl_search));
        Intent toSearch = started(SearchCountryActivity.class);
        SearchCountryActivity search = open(SearchCountryActivity.class, toSearch);
        Await.until("the countries", () -> search.countries != null);
        // 英 matches the United Kingdom but not China.
        search.mEtSearch.setText("英");
        Await.until("the match", () -> find(search.mRvResult, "英国 +44") != null);
        assertNull(find(search.mRvResult, "中国 +86"));
        tap(((View) find(search.mRvResult, "英国 +44").getParent()));
        shadowOf(area2).receiveResult(toSearch, shadowOf(search).getResultCode(), shadowOf(search).getResultIntent());
        assertTrue(area2.isFinishing());
        shadowOf(login).receiveResult(toArea2, shadowOf(area2).getResultCode(), shadowOf(area2).getResultIntent());
        assertEquals("+44 ", login.mTvAreaCode.getText().toString());
    }

    // ---- logout

    @Test
    public void aKickedOutLogoutClosesEverythingAndShowsTheLastDevice() {
        Backend.Account gina = Backend.register("Gina");
        // Signs Gina in and starts from the splash so the WebSocket connects, then opens another
        // screen to show that the logout closes it.
        Backend.signIn(app, gina);
        Robolectric.buildActivity(SplashActivity.class).setup();
        Await.until("the socket", AccountJobsTest::connected);
        AreaCodeActivity open = open(AreaCodeActivity.class, null);

        // A second login of the same account from another device, held open as a Peer, forces this
        // session out.
        Backend.Peer elsewhere = new Backend.Peer(Backend.loginAgain(gina, "other-device"));
        Await.until("the logout", () -> !UserSession.hasImToken(app));
        Intent toLogin = started(LoginActivity.class);
        assertTrue(toLogin.getBooleanExtra("isKickedOut", false));
        assertTrue(open.isFinishing());
        Await.until("the socket closed", () -> !connected());
        // The peer is closed only after the local socket has closed.
        elsewhere.close();

        // Opening the kicked-out login screen leads on to log-in-again. The dialog titled
        // title_account_login_other appears after that screen opens, so the test polls for it.
        open(LoginActivity.class, toLogin);
        open(LoginAgainActivity.class, started(LoginAgainActivity.class));
        Await.until("the last device", () -> ShadowDialog.getLatestDialog() != null
                && find(latestDialog().getWindow().getDecorView(), app.getString(R.string.title_account_login_other)) != null);
        TextView content = latestDialog().findViewById(R.id.content_tv);
        assertTrue(content.getText().toString(), content.getText().toString().contains("通过密码在other上登录"));
    }

    // ---- third-party sign-in

    @Test
    public void thirdPartySignInBindsAPhoneBySmsCode() {
        Backend.Account hank = Backend.register("Hank");
        LoginActivity login = open(LoginActivity.class, null);
        // tv_wx starts the bind screen, whose intent carries the third and openid extras used
        // below.
        tap(login.findViewById(R.id.tv_wx));
        Intent toBind = started(ThirdLoginBindActivity.class);
        ThirdLoginBindActivity bind = open(ThirdLoginBindActivity.class, toBind);
        Await.until("the area code", () -> "+86".equals(bind.areaCode));
        bind.mEtPhoneNumber.setText(hank.phone);
        // On this screen mTvGetVCode sends the code, and the code field is awaited until it is
        // visible.
        tap(bind.mTvGetVCode);
        Await.until("the code field", () -> bind.mViewVCode.getVisibility() == View.VISIBLE && counting(bind.mTvGetVCode));
        enterCode(bind.mViewVCode, LocalServer.smsCodeFor("86", hank.phone));
        Await.until("the token", () -> UserSession.hasImToken(app));
        assertEquals("Hank", UserSession.getNickname(app));
        mainScreenOpens();
        // The server is asked, with no token, whether that third and openid pair is now bound.
        JSONObject bound = Backend.call("GET", "/1/api/v1/auth/third_users?third=" + toBind.getStringExtra("third")
                + "&openid=" + toBind.getStringExtra("openid"), null, null);
        assertEquals(1, bound.getIntValue("bind_status"));

        // a bound account signs straight in
        UserSession.logout(app, false);
        LoginActivity again = open(LoginActivity.class, started(LoginActivity.class));
        tap(again.findViewById(R.id.tv_wx));
        Await.until("the token", () -> UserSession.hasImToken(app));
        mainScreenOpens();
    }

    // ---- helpers

    private LoginActivity loginScreen;
    /**
     * Set by loginAgainScreen together with loginScreen, and the forgotten-password test needs
     * both to return the log-in-again screen's result to the login screen.
     */
    private Intent againIntent;

    /** The account signed in on this device before and logged out: the login route opens the log-in-again screen. */
    private LoginAgainActivity loginAgainScreen(Backend.Account account, boolean kickedOut) {
        // Signing in and then logging out leaves the account's details stored (every caller passes
        // kickedOut false), so the login screen passes on to log-in-again.
        Backend.signIn(app, account);
        UserSession.logout(app, kickedOut);
        loginScreen = open(LoginActivity.class, started(LoginActivity.class));
        againIntent = started(LoginAgainActivity.class);
        return open(LoginAgainActivity.class, againIntent);
    }

    /** Types the phone, asks for a code, waits for the countdown and the code field; returns the code sent. */
    private static String requestCode(LoginActivity login, String phone) {
        // Waits for the default +86 and the loaded country list before typing, because the screen
        // fills both in after it opens.
        Await.until("the area code", () -> "+86".equals(login.areaCode) && login.countryList != null);
        login.mEtPhoneNumber.setText(phone);
        tap(login.mBtnAction);
        Await.until("the code field", () -> login.mViewVCode.getVisibility() == View.VISIBLE && counting(login.mBtnAction));
        // The code is always read for +86, so the phone must be one that was sent under that code.
        return LocalServer.smsCodeFor("86", phone);
    }

    /** The 60-s countdown runs on the button: the code was sent. */
    private static boolean counting(TextView button) {
        // Matches text such as 59秒后重发, and the button must also be disabled.
        return button.getText().toString().matches("\\d+秒后重发") && !button.isEnabled();
    }

    private static void enterCode(VerifyCodeView view, String code) {
        // Four deletes clear any digits left from a previous attempt, since codes here are four
        // digits.
        for (int i = 0; i < 4; i++) {
            view.onKeyDown(KeyEvent.KEYCODE_DEL, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
        }
        for (char c : code.toCharArray()) {
            // Maps each digit to its key code, so '7' gives KEYCODE_0 + 7, which is KEYCODE_7. The
            // code must be digits only.
            int key = KeyEvent.KEYCODE_0 + (c - '0');
            view.onKeyDown(key, new KeyEvent(KeyEvent.ACTION_DOWN, key));
        }
    }

    private static String wrong(String code) {
        // Adds one and keeps four digits, so 1234 becomes 1235 and 9999 wraps to 0000. The result
        // always differs from the four-digit code given.
        return String.format("%04d", (Integer.parseInt(code) + 1) % 10000);
    }

    private static String phone() {
        // 13800000000 plus 0 to 89999999, which gives an 11-digit number from 13800000000 to
        // 13889999999.
        return String.valueOf(13800000000L + new Random().nextInt(90000000));
    }

    private static boolean connected() {
        // The socket counts as connected when the client exists and its state is 3.
        return WsConnManager.instance.getWsClient() != null && WsConnManager.instance.getWsClient().getState() == 3;
    }

    /** The code of a password login at the server, as another device would try it. */
    private static int login(String phone, String password) {
        // Sends the password login another device would send, with a fixed 86, the MD5 of the
        // password and platform android, through its own OkHttpClient.
        JSONObject body = new JSONObject().fluentPut("login_type", "pwd").fluentPut("country_code", "86").fluentPut("phone", phone)
                .fluentPut("pwd", Md5Utils.md5(password)).fluentPut("platform", "android");
        Request request = new Request.Builder().url(Backend.HTTP + "/1/api/v1/auth")
                .post(RequestBody.create(MediaType.parse("application/json"), body.toJSONString())).build();
        try (Response response = new OkHttpClient().newCall(request).execute()) {
            // Returns the code field of the JSON answer, and an I/O failure becomes an unchecked
            // IllegalStateException so tests need no throws clause.
            return JSON.parseObject(response.body().string()).getIntValue("code");
        } catch (java.io.IOException e) {
            throw new IllegalStateException(e);
        }
    }

    private static <T extends Activity> T open(Class<T> screen, Intent intent) {
        // setup drives the activity through create, start and resume and returns it, and a null
        // intent lets Robolectric use a default.
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    /** The next started screen of this class (others started meanwhile are passed over). */
    private Intent started(Class<? extends Activity> screen) {
        // Waits up to five seconds and fails the test if the screen never starts.
        Intent intent = startedWithin(screen.getName(), 5000);
        assertNotNull(screen.getSimpleName() + " started", intent);
        return intent;
    }

    private Intent startedWithin(String className, long ms) {
        // Polls at least once, even for a short ms. Each round settles 50 ms and then drains the
        // queue of started intents. Intents for other screens are taken off and dropped, so a
        // later started call cannot see them.
        long end = System.currentTimeMillis() + ms;
        do {
            Await.settle(50);
            Intent intent;
            while ((intent = shadowOf(app).getNextStartedActivity()) != null) {
                if (intent.getComponent() != null && className.equals(intent.getComponent().getClassName())) {
                    return intent;
                }
            }
        } while (System.currentTimeMillis() < end);
        // Returns null when nothing matched before the deadline.
        return null;
    }

    private void mainScreenOpens() {
        // The main activity's class is resolved by its route path to get the name to match.
        assertNotNull("the main screen started", startedWithin(Routes.activity("/main/MainActivity").getName(), 5000));
    }

    private static Dialog latestDialog() {
        return ShadowDialog.getLatestDialog();
    }

    private static String lastToast() {
        // Returns null when no toast was shown since the last reset. Otherwise it returns the
        // first TextView of a custom view, or the shadow's recorded text if there is none.
        Toast toast = ShadowToast.getLatestToast();
        if (toast == null) {
            return null;
        }
        TextView text = toast.getView() == null ? null : firstText(toast.getView());
        return text == null ? ShadowToast.getTextOfLatestToast() : text.getText().toString();
    }

    /**
     * Searches depth-first in child order, and the first TextView found wins.
     */
    private static TextView firstText(View view) {
        if (view instanceof TextView) {
            return (TextView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                TextView t = firstText(((ViewGroup) view).getChildAt(i));
                if (t != null) {
                    return t;
                }
            }
        }
        return null;
    }

    /** The shown text view under root with exactly this text. */
    private static TextView find(View root, String text) {
        // A view that is not visible is skipped with its whole subtree, so only text actually
        // shown counts.
        if (root.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) {
            return (TextView) root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                TextView t = find(((ViewGroup) root).getChildAt(i), text);
                if (t != null) {
                    return t;
                }
            }
        }
        return null;
    }

    /**
     * Fails with the text as the message if nothing matches, then taps and waits 100 ms for the
     * click's effects.
     */
    private static void click(View root, String text) {
        TextView view = find(root, text);
        assertNotNull(text, view);
        tap(view);
        Await.settle(100);
    }

    /** A tap after the frames before it ran (ButterKnife drops a second click within one frame). */
    private static void tap(View view) {
        // Runs pending main-looper work first, so each tap lands in its own frame.
        shadowOf(Looper.getMainLooper()).idle();
        view.performClick();
    }
}

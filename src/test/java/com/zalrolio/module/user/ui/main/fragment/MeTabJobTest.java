/*
 * A Robolectric test that starts the app with a stored login, goes through the splash to the main
 * screen, switches to its Me tab and checks what each entry opens. The @Before step keeps the
 * MainActivity in main for the test. The test renames the user through the profile dialog and then
 * checks that the new name reaches the tab, the QR card and the share text, in that order.
 */
package com.zalrolio.module.user.ui.main.fragment;

import static com.zalrolio.im.support.Ui.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import app.util.UserSession;

import com.zalrolio.im.support.Await;
import com.zalrolio.im.support.Backend;
import com.zalrolio.im.support.Fresh;
import com.zalrolio.im.support.Jobs;
import com.zalrolio.im.support.Routes;
import com.zalrolio.im.support.Ui;
import com.zalrolio.module.main.ui.main.MainActivity;
import com.zalrolio.module.main.ui.splash.SplashActivity;
import com.zalrolio.module.user.R;
import com.zalrolio.module.user.ui.setting.SettingActivity;
import com.zalrolio.module.user.ui.user.UserDetailActivity;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = Jobs.class)
public class MeTabJobTest {
    private Application app;
    /**
     * Built in onTheMeTab and used by the test, and after the tab switch its views are those of
     * the Me tab.
     */
    private MainActivity main;

    /** The app started with a stored login, on its Me tab. */
    @Before
    public void onTheMeTab() {
        app = Fresh.app();
        Backend.start(app);
        Backend.signIn(app, Backend.register("Alice"));
        Routes.fragment("/chat/ChatListFragment");
        Routes.fragment("/contact/ContactListFragment");
        Robolectric.buildActivity(SplashActivity.class).setup();
        // Two seconds of virtual time let the splash's delayed step start the main screen.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        main = opened(null, MainActivity.class);
        ((RecyclerView) main.findViewById(com.zalrolio.module.main.R.id.rv_main_tab)).getChildAt(3).performClick();
        // Idling after clicking the tab at index 3 runs the switch, so the Me tab's views exist
        // before the test reads them.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The Me tab shows the user and opens the profile, starred messages, the QR card, settings and share. */
    @Test
    public void theMeTabOpensWhatItShould() {
        TextView name = main.findViewById(R.id.tv_user_name);
        assertEquals("Alice", name.getText().toString());
        // The account shown must equal the one kept in the user prefs.
        assertEquals(UserSession.getUserPrefs(app).getString("account"), ((TextView) main.findViewById(R.id.tv_account)).getText().toString());

        UserDetailActivity profile = tapAndOpen(main, R.id.rl_user_info, UserDetailActivity.class);
        tap(profile.findViewById(R.id.tv_edit_data));
        // The edit dialog's views are reached through its content layout, and fl_nickname opens
        // the nickname field.
        tap(Ui.inDialog(R.id.ll_content_layout, R.id.fl_nickname));
        ((EditText) Ui.inDialog(R.id.ll_content_layout, R.id.et_user_info)).setText("Alicia");
        tap(Ui.inDialog(R.id.ll_content_layout, R.id.btn_finish));
        // The saved name must reach the Me tab's own text view.
        Await.until("the new name on the tab", () -> "Alicia".equals(name.getText().toString()));

        // Starred messages open through that route with sessionType GROUP.
        Intent starred = routed("/chat/StartListActivity", main.findViewById(R.id.rl_star));
        assertEquals("GROUP", starred.getStringExtra("sessionType"));

        tap(main.findViewById(R.id.rl_qr_code));
        // The QR card is a dialog, and it already shows the new nickname.
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertEquals("Alicia", ((TextView) Ui.inDialog(R.id.ll_content_layout, R.id.tv_group_name)).getText().toString());
        ShadowDialog.getLatestDialog().dismiss();

        tapAndOpen(main, R.id.rl_setting, SettingActivity.class);

        // Registers a made-up activity that handles text/plain ACTION_SEND, so the share finds a
        // target.
        ResolveInfo wechat = new ResolveInfo();
        wechat.activityInfo = new ActivityInfo();
        wechat.activityInfo.packageName = "com.tencent.mm";
        wechat.activityInfo.name = "com.tencent.mm.ui.tools.ShareImgUI";
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_SEND).setType("text/plain"), wechat);
        tap(main.findViewById(R.id.rl_share));
        // Sharing starts a chooser whose wrapped intent names that activity and whose text begins
        // with the new nickname.
        Intent chooser = started(main);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("com.tencent.mm.ui.tools.ShareImgUI", share.getComponent().getClassName());
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).startsWith("我是Alicia,"));
    }
}

/*
 * Exercises two rows of the Discover tab: hot groups and people nearby. Each test starts signed in
 * as Alice, with location and storage permissions granted and the routes of the three other main
 * tabs resolved, and reaches Discover through the splash and main screens in discover(). The
 * nearby test places other users around a fixed point by posting their positions to the backend
 * and writes the device position into the amap_location preferences. It then checks the distance
 * labels, the profile launch and that leaving removes Alice from Bob's nearby list. The last test
 * stores no position, which leads to the location-settings dialog.
 */
package com.zalrolio.module_dynamic.ui;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.provider.Settings;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.zalrolio.im.support.Await;
import com.zalrolio.im.support.Backend;
import com.zalrolio.im.support.Fresh;
import com.zalrolio.im.support.Jobs;
import com.zalrolio.im.support.Routes;
import com.zalrolio.im.support.Screens;
import com.zalrolio.module.main.ui.main.MainActivity;
import com.zalrolio.module.main.ui.splash.SplashActivity;
import com.zalrolio.module_dynamic.R;

import java.time.Duration;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = Jobs.class)
public class NearbyJobsTest {
    /**
     * The reference point; other users are offset in latitude only, and one degree of latitude is
     * about 111 km, so 0.003 gives about 333 m.
     */
    private static final double LAT = 31.2304;
    private static final double LNG = 121.4737;
    private Application app;
    private Backend.Account alice;

    @Before
    public void signedInWithLocationAllowed() {
        app = Fresh.app();
        Backend.start(app);
        alice = Backend.register("Alice");
        Backend.signIn(app, alice);
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        Routes.fragment("/chat/ChatListFragment");
        Routes.fragment("/contact/ContactListFragment");
        Routes.fragment("/user/UserFragment");
    }

    @After
    public void closeScreens() {
        // Closes the screens that Screens.open started, after each test.
        Screens.close();
    }

    /** Where the device says it is. */
    private void deviceAt(double lat, double lng) {
        // Stored as strings, and with commit rather than apply, so the position is written before
        // any screen reads it.
        app.getSharedPreferences("amap_location", 0).edit().putString("latitude", String.valueOf(lat))
                .putString("longitude", String.valueOf(lng)).commit();
    }

    /** Another user who has shared a position. */
    private static Backend.Account placed(String name, double lat, double lng) {
        Backend.Account a = Backend.register(name);
        // Posted with the new account's own token, so the position belongs to that user.
        Backend.call("POST", "/1/api/v1/users/" + a.id + "/locations", a.token,
                new JSONObject().fluentPut("latitude", lat).fluentPut("longitude", lng));
        return a;
    }

    /** The app's start, the Discover tab, and the given row on it; the screen that opened. */
    private Intent discover(int row) {
        Screens.open(SplashActivity.class, null);
        // Two seconds of looper time let the splash start its next screen, which is then built as
        // the main activity.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        MainActivity main = Screens.open(MainActivity.class, shadowOf(app).getNextStartedActivity()).get();
        ((RecyclerView) main.findViewById(com.zalrolio.module.main.R.id.rv_main_tab)).getChildAt(2).performClick();
        // The tab bar's child at index 2 is Discover; clearing the started activities afterwards
        // leaves only the screen opened by the row click for the poll below.
        shadowOf(Looper.getMainLooper()).idle();
        shadowOf(app).clearNextStartedActivities();
        main.findViewById(row).performClick();
        // A one-slot array lets the lambda hand back the intent it polled, since lambdas can't
        // assign local variables.
        Intent[] next = new Intent[1];
        Await.until("the next screen", () -> (next[0] = shadowOf(app).getNextStartedActivity()) != null);
        return next[0];
    }

    private static String rowText(RecyclerView list, int row, int id) {
        // row is a child index of the RecyclerView, i.e. a laid-out row, not an adapter position.
        return ((TextView) list.getChildAt(row).findViewById(id)).getText().toString();
    }

    @Test
    public void hotGroupsOpen() {
        Class<?> hotGroups = Routes.activity("/contact/HotGroupActivity");
        assertEquals(hotGroups.getName(), discover(R.id.rl_group_menu).getComponent().getClassName());
    }

    @Test
    public void peopleNearbyUploadsThePositionListsWhoIsNearOpensOneAndClearsThePositionOnLeaving() {
        // Bob is about 333 m away, Carol about 0.02 × 111 km ≈ 2.22 km, and Dave about 333 km, far
        // enough that only two rows are expected, nearest first.
        Backend.Account bob = placed("Bob", LAT + 0.003, LNG);
        placed("Carol", LAT + 0.02, LNG);
        placed("Dave", LAT + 3, LNG);
        deviceAt(LAT, LNG);
        Class<?> profile = Routes.activity("/contact/ContactDetail");

        Intent open = discover(R.id.rl_people_nearby);
        assertEquals(PeopleNearByActivity.class.getName(), open.getComponent().getClassName());
        PeopleNearByActivity nearby = Screens.open(PeopleNearByActivity.class, open).get();
        RecyclerView list = nearby.findViewById(R.id.rv_result);
        Await.until("the people nearby", () -> list.getChildCount() == 2);
        assertEquals("Bob", rowText(list, 0, R.id.nick_name_tv));
        // Short distances are shown in metres (333米) and longer ones in kilometres; the pattern
        // allows any further decimals after 2.22.
        assertEquals("333米", rowText(list, 0, R.id.kilometre_tv));
        assertEquals("Carol", rowText(list, 1, R.id.nick_name_tv));
        assertTrue(rowText(list, 1, R.id.kilometre_tv).matches("2\\.22\\d*公里"));
        // Alice appears in Bob's nearby list, which shows that opening the screen uploaded her
        // position.
        assertEquals("Alice", nearbyOf(bob).getJSONObject(0).getString("nickname"));

        list.getChildAt(0).findViewById(R.id.item_layout).performClick();
        Intent card = shadowOf(app).getNextStartedActivity();
        assertEquals(profile.getName(), card.getComponent().getClassName());
        assertEquals(bob.id, card.getLongExtra("userId", 0));
        // The profile is told the contact came from the nearby list through addType.
        assertEquals("nearby", card.getStringExtra("addType"));

        nearby.findViewById(R.id.iv_more).performClick();
        // The first button of the more dialog clears Alice's position and closes the screen;
        // afterwards Bob's list no longer contains her.
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_first).performClick();
        Await.until("the screen closing", nearby::isFinishing);
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertFalse(nearbyOf(bob).toJSONString().contains("Alice"));
    }

    private static JSONArray nearbyOf(Backend.Account a) {
        // Bob's view of who is near him, asked with his own token.
        return Backend.call("GET", "/1/api/v1/users/" + a.id + "/people_nearby?limit=20&dist=100", a.token, null).getJSONArray("nearby");
    }

    /** Without a position the settings are offered, each time the fix fails again; closing leaves. */
    @Test
    public void withoutAPositionTheLocationSettingsAreOfferedAgainUntilClosed() {
        Intent open = discover(R.id.rl_people_nearby);
        PeopleNearByActivity nearby = Screens.open(PeopleNearByActivity.class, open).get();
        Await.until("the location dialog", () -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        Dialog first = ShadowDialog.getLatestDialog();
        // The first button opens the system location settings for a result and dismisses the
        // dialog.
        first.findViewById(R.id.btn_first).performClick();
        Intent settings = shadowOf(nearby).getNextStartedActivityForResult().intent;
        assertEquals(Settings.ACTION_LOCATION_SOURCE_SETTINGS, settings.getAction());
        assertFalse(first.isShowing());

        shadowOf(nearby).receiveResult(settings, Activity.RESULT_CANCELED, null);
        // A cancelled result shows the dialog again as a new instance, hence the comparison with
        // first; its second button ends the screen.
        Await.until("the location dialog again", () -> ShadowDialog.getLatestDialog() != first && ShadowDialog.getLatestDialog().isShowing());
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_second).performClick();
        assertTrue(nearby.isFinishing());
    }
}

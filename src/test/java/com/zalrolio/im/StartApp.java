/*
 * Boots the app from its launcher and reports what shows. start() resets the caches, starts the
 * in-process backend and points the app at it, and optionally signs in a newly registered user. It
 * then builds the activity named by the package's launch intent and prints the visible texts of
 * its view tree. After three seconds of looper time it builds and prints the next started screen,
 * or prints ARouter's "no route" log lines when nothing was started.
 */
package com.zalrolio.im;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.zalrolio.im.support.Backend;
import com.zalrolio.im.support.Fresh;
import com.zalrolio.im.support.Routes;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

/**
 * The README's start command (not part of the test suite): starts the local server, boots the app
 * in Robolectric from its manifest's launcher and prints each screen it reaches.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void start() {
        Application app = Fresh.app();
        Backend.start(app);
        // -Dstart.user=<nickname>: start signed in as a new user of that name
        if (System.getProperty("start.user") != null) {
            Backend.signIn(app, Backend.register(System.getProperty("start.user")));
            for (String tab : new String[]{"/chat/ChatListFragment", "/contact/ContactListFragment", "/user/UserFragment"}) {
                // The looked-up class is not used; only the route lookup for each tab runs.
                Routes.fragment(tab); // a tab whose area is not in the build yet shows empty
            }
        }
        // Turns on ARouter's logging so that its route messages reach ShadowLog, which the "no
        // route" scan below reads.
        ARouter.openLog();
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Class<? extends Activity> screen = launcher(launch);
        Activity activity = Robolectric.buildActivity(screen, launch).setup().get();
        print(activity);
        // Advances the looper's clock so that messages posted with delays of up to three seconds
        // run before the next screen is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        // Read from the application's shadow, so starts made through the application context are
        // seen; null means nothing was started.
        Intent next = shadowOf(app).getNextStartedActivity();
        if (next != null) {
            System.out.println("next screen: " + next.getComponent().getClassName());
            print(Robolectric.buildActivity(launcher(next), next).setup().get());
        } else {
            for (ShadowLog.LogItem item : ShadowLog.getLogs()) {
                if (item.msg.contains("no route")) {
                    System.out.println("next screen: none in this build (" + item.msg.trim() + ")");
                }
            }
        }
        // Shows whether the launcher screen closed itself after handing off.
        System.out.println(activity.getClass().getSimpleName() + (activity.isFinishing() ? " finished" : " still open"));
    }

    @SuppressWarnings("unchecked")
    private static Class<? extends Activity> launcher(Intent launch) {
        try {
            return (Class<? extends Activity>) Class.forName(launch.getComponent().getClassName());
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    private static void print(Activity activity) {
        List<String> texts = new ArrayList<>();
        collect(activity.getWindow().getDecorView(), texts);
        System.out.println("screen: " + activity.getClass().getName() + " texts: " + texts);
    }

    /**
     * Depth-first walk in child order: a view that is not VISIBLE skips its whole subtree, and
     * only TextViews with non-empty text add their text.
     */
    private static void collect(View view, List<String> texts) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }
}

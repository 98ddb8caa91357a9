/*
 * Checks that web pages and a downloaded file open in the app's web screens under Robolectric.
 * Before each test, Fresh.app() resets the process-wide caches and a plain activity is built to
 * start screens from. Each test then builds the web activity from the Intent that was started and
 * reads the URL its WebView last loaded.
 */
package com.zalrolio.common.x5webview;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.webkit.WebView;

import app.util.WebViewLauncher;

import com.zalrolio.common.activity.WebViewActivity;
import com.zalrolio.common.base.R;
import com.zalrolio.im.support.Fresh;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class WebJobsTest {
    private Application app;
    private Activity settings;

    @Before
    public void aScreenToOpenFrom() {
        app = Fresh.app();
        settings = Robolectric.buildActivity(Activity.class).setup().get();
    }

    /**
     * Reads the URL from Robolectric's shadow of the WebView with id web_view, so it works only
     * for activities whose layout has that id.
     */
    private static String loaded(Activity web) {
        return shadowOf((WebView) web.findViewById(R.id.web_view)).getLastLoadedUrl();
    }

    /** The help screen's rows and the agreement links open their pages as those screens do. */
    @Test
    public void helpAndAgreementPagesOpenInTheWebView() {
        String help = "http://www.messenger.example/help/bindphone";
        // The first page is opened directly with the "URL" extra; the second goes through
        // actionStart, and both must reach the same WebView.
        Activity page = Robolectric.buildActivity(WebViewActivity.class, new Intent(settings, WebViewActivity.class).putExtra("URL", help)).setup().get();
        assertEquals(help, loaded(page));

        String agreement = "http://www.messenger.example/fer/protocol/user";
        WebViewActivity.actionStart(settings, agreement);
        // actionStart starts from the settings activity, so the Intent is taken from that
        // activity's shadow and then built as a real screen.
        Intent opened = shadowOf(settings).getNextStartedActivity();
        assertEquals(agreement, loaded(Robolectric.buildActivity(WebViewActivity.class, opened).setup().get()));
    }

    /** A downloaded file message opens in the web screen under its file name; the title's back leaves. */
    @Test
    public void aFileMessageOpensInTheWebScreen() throws Exception {
        File file = new File(app.getCacheDir(), "notes.txt");
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write("meeting at 10".getBytes());
        }
        WebViewLauncher.openWebView(settings, file.getAbsolutePath(), "notes.txt");
        CommonWebViewActivity web = Robolectric.buildActivity(CommonWebViewActivity.class, shadowOf(settings).getNextStartedActivity()).setup().get();
        // Runs what setup posted to the main looper, such as the title and the load, before the
        // assertions read them.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("notes.txt", web.leftBackLtl.middleTitleTv.getText().toString());
        assertEquals("file://" + file.getAbsolutePath(), web.x5WebView.getUrl());

        // A click on the title bar's left area must finish the activity.
        web.leftBackLtl.leftLl.performClick();
        assertTrue(web.isFinishing());
    }
}

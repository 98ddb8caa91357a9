/*
 * Checks the update offer against the local server's release data. launchConfig fetches the config
 * endpoint and parses it with Gson into SysConfig, as the app does. The test compares that version
 * code with the app's own, shows the update dialog, and checks that update copies the address and
 * cancel records the version as ignored. The After method republishes release 1.0 so the next test
 * starts from it.
 */
package com.zalrolio.common.manage.updateApk;

import static org.junit.Assert.*;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.widget.TextView;

import app.social.MarketChannel;
import app.util.SysConfigStore;

import com.google.gson.Gson;
import com.zalrolio.common.base.R;
import com.zalrolio.common.bean.SysConfig;
import com.zalrolio.im.support.Backend;
import com.zalrolio.im.support.Fresh;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import server.LocalServer;

@RunWith(RobolectricTestRunner.class)
public class UpdateJobTest {

    @After
    public void backToTheFirstRelease() {
        LocalServer.publishRelease("1.0", 1, "", "");
    }

    /** The launch config as the app parses it. */
    private static SysConfig launchConfig() {
        return new Gson().fromJson(Backend.call("GET", "/1/api/v1/config/android?channel=official", null, null).toJSONString(), SysConfig.class);
    }

    /** A newer release on the server is offered; "ignore" keeps it from being offered again; "update" copies its address. */
    @Test
    public void aNewerReleaseIsOfferedUntilIgnored() {
        Application app = Fresh.app();
        Backend.start(app);
        Activity main = Robolectric.buildActivity(Activity.class).setup().get();
        // Before publishing, the server's version code is not above the installed one, so no
        // update would be offered.
        assertFalse(launchConfig().getVersion_info().getVer_code() > MarketChannel.getInstance().getVersionCode(app));

        LocalServer.publishRelease("2.0", 2, "http://127.0.0.1/im-2.0.apk", "新的聊天背景");
        SysConfig config = launchConfig();
        assertTrue(config.getVersion_info().getVer_code() > MarketChannel.getInstance().getVersionCode(app));
        assertFalse(SysConfigStore.getIgnoreVersion(app, config));
        UpdateManager.getInstance().showUpdateDialog(config, main);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("2.0", ((TextView) dialog.findViewById(R.id.tv_version)).getText().toString());
        assertEquals("新的聊天背景", ((TextView) dialog.findViewById(R.id.desc_upgrade)).getText().toString());
        dialog.findViewById(R.id.update_tv).performClick();
        // The copied text is the address followed by one space.
        assertEquals("http://127.0.0.1/im-2.0.apk ",
                ((ClipboardManager) app.getSystemService(Context.CLIPBOARD_SERVICE)).getPrimaryClip().getItemAt(0).getText().toString());

        UpdateManager.getInstance().showUpdateDialog(config, main);
        dialog = ShadowDialog.getLatestDialog();
        // Cancel closes the dialog and marks the version ignored. The check uses a freshly fetched
        // config, so the ignore holds for the same version when it is served again.
        dialog.findViewById(R.id.tv_cancel).performClick();
        assertFalse(dialog.isShowing());
        assertTrue(SysConfigStore.getIgnoreVersion(app, launchConfig()));
    }
}

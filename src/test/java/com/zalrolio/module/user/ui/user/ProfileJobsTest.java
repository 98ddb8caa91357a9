/*
 * Robolectric tests for the profile editor, run against the local backend for a signed-in account.
 * One test opens the user detail screen, enters edit mode and changes each field through its
 * dialog. Each change is checked on the server with onServer(), then in the session store. The
 * photo is chosen by playing the picker's part, and the upload is checked by fetching it back.
 */
package com.zalrolio.module.user.ui.user;

import static com.zalrolio.im.support.Ui.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.EditText;

import app.util.UserSession;

import com.alibaba.fastjson.JSONObject;
import com.yuyh.library.imgsel.ui.IChatSListActivity;
import com.zalrolio.im.support.Await;
import com.zalrolio.im.support.Backend;
import com.zalrolio.im.support.Fresh;
import com.zalrolio.im.support.Jobs;
import com.zalrolio.im.support.Ui;
import com.zalrolio.module.user.R;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Collections;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = Jobs.class)
public class ProfileJobsTest {
    private Application app;
    private Backend.Account me;

    @Before
    public void signedIn() {
        app = Fresh.app();
        Backend.start(app);
        me = Backend.register("Alice");
        Backend.signIn(app, me);
    }

    /**
     * Finds a view inside the showing dialog's ll_content_layout.
     */
    private static View inDialog(int id) {
        return Ui.inDialog(R.id.ll_content_layout, id);
    }

    private JSONObject onServer() {
        return Backend.call("GET", "/1/api/v1/users/" + me.id, me.token, null);
    }

    /**
     * Searches depth-first, the given view included, and returns the first view of the type. It
     * returns null when none matches, and looks at children only when the view is a ViewGroup.
     */
    private static <T extends View> T find(View view, Class<T> type) {
        if (type.isInstance(view)) {
            return type.cast(view);
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            T found = find(((ViewGroup) view).getChildAt(i), type);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** The profile editor's fields reach the server and the prefs; the nickname rules hold. */
    @Test
    public void theProfileIsEdited() throws Exception {
        UserDetailActivity profile = Robolectric.buildActivity(UserDetailActivity.class).setup().get();
        // The detail screen edits nothing until edit mode is turned on here.
        tap(profile.findViewById(R.id.tv_edit_data));

        tap(inDialog(R.id.fl_nickname));
        EditText nickname = (EditText) inDialog(R.id.et_user_info);
        // A nickname of only a space counts as empty, and a 16-character one breaks the
        // 12-character limit; both are refused with a toast at once.
        nickname.setText(" ");
        tap(inDialog(R.id.btn_finish));
        assertEquals("内容不能为空", toast());
        nickname.setText("Alice Wonderland");
        tap(inDialog(R.id.btn_finish));
        assertEquals("最多输入12个字", toast());
        nickname.setText("Alicia");
        tap(inDialog(R.id.btn_finish));
        Await.until("the nickname", () -> "Alicia".equals(onServer().getString("nickname")));
        Await.until("stored", () -> "Alicia".equals(UserSession.getNickname(app)));

        tap(inDialog(R.id.setup_profile));
        ((EditText) inDialog(R.id.et_user_info)).setText("天气很好");
        tap(inDialog(R.id.btn_finish));
        Await.until("the signature", () -> "天气很好".equals(onServer().getString("signature")));

        tap(inDialog(R.id.fl_sex_sel));
        tap(inDialog(R.id.tv_sel_woman));
        tap(inDialog(R.id.btn_finish));
        Await.until("the sex", () -> "female".equals(onServer().getString("sex")));

        tap(inDialog(R.id.fl_birth_sel));
        // DatePicker months start at zero, so month 4 is May, which the server stores as
        // 1990年05月12日.
        find(inDialog(R.id.ll_picker), DatePicker.class).updateDate(1990, 4, 12);
        tap(inDialog(R.id.btn_finish));
        Await.until("the birthday", () -> "1990年05月12日".equals(onServer().getString("birthday")));
        // a date turned and cancelled is not what the next confirm saves
        tap(inDialog(R.id.fl_birth_sel));
        // The 1985 date is turned and cancelled; the checks at the end show the confirm that
        // follows still saves 1990.
        find(inDialog(R.id.ll_picker), DatePicker.class).updateDate(1985, 0, 1);
        tap(inDialog(R.id.iv_cancel));
        tap(inDialog(R.id.fl_birth_sel));
        tap(inDialog(R.id.btn_finish));

        tap(inDialog(R.id.fl_address_sel));
        ((EditText) inDialog(R.id.et_address)).setText("杭州");
        tap(inDialog(R.id.btn_finish));
        Await.until("the address", () -> "杭州".equals(onServer().getString("address")));

        // The permission is granted so the head-photo option can open the picker.
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        tap(inDialog(R.id.fl_head));
        tap(dialogRow("从相册选取"));
        Intent[] picker = new Intent[1];
        // Each poll takes the next activity started for a result and keeps it only if it is the
        // picker.
        Await.until("the picker", () -> {
            ShadowActivity.IntentForResult started = shadowOf(profile).getNextStartedActivityForResult();
            picker[0] = started != null && IChatSListActivity.class.getName().equals(started.intent.getComponent().getClassName()) ? started.intent : null;
            return picker[0] != null;
        });
        File photo = new File(app.getCacheDir(), "me.png");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            // A real 8×8 PNG is written so the upload carries bytes that can be compared.
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        shadowOf(profile).receiveResult(picker[0], Activity.RESULT_OK,
                new Intent().putStringArrayListExtra("result", new ArrayList<>(Collections.singletonList(photo.getPath()))));
        // The avatar field holds a file token; downloading that token must return exactly as many
        // bytes as the photo.
        Await.until("the avatar", () -> !onServer().getString("avatar").isEmpty());
        String token = onServer().getString("avatar");
        assertEquals(photo.length(), Backend.get(Backend.HTTP + "/1/api/v1/files/" + token).length);
        Await.until("stored", () -> token.equals(UserSession.getAvatar(app)));

        assertEquals("天气很好", UserSession.getSignature(app));
        assertEquals("female", UserSession.getUserString("sex"));
        assertEquals("1990年05月12日", UserSession.getUserString("birthday"));
        assertEquals("1990年05月12日", onServer().getString("birthday"));
        assertEquals("杭州", UserSession.getUserString("address"));
    }
}

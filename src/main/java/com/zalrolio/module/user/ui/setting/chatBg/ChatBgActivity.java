/*
 * Shows a back control and an album row. The album row asks for storage write permission, and only
 * on a grant opens a single-pick list with no camera or crop. The picked path comes back in
 * onActivityResult, which saves it, posts the change event and closes the screen.
 */
package com.zalrolio.module.user.ui.setting.chatBg;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.view.View;

import app.data.DaoFactory;
import app.util.EventBusUtils;
import app.util.PermissionHelper;
import app.util.ToastUtils;
import app.util.UserSession;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.yuyh.library.imgsel.ISNav;
import com.yuyh.library.imgsel.config.ISListConfig;
import com.zalrolio.common.base.BaseActivity;
import com.zalrolio.common.bean.Event;
import com.zalrolio.common.dao.bean.ChatSession;
import com.zalrolio.module.user.R;

import java.util.List;

/**
 * 聊天背景：picks a picture through the image picker. With a sessionId (from a chat's settings) it
 * becomes that chat's background, kept in the session's remark; without one (from the general
 * settings) it becomes the background of every chat that has none of its own, the "chat_bg" pref.
 * ChatActivity reads both and redraws on EVENT_CHAT_BG_CHANGE.
 */
@Route(path = "/user/ChatBgActivity")
public class ChatBgActivity extends BaseActivity {
    static final int REQUEST_PICK = 1;

    long sessionId;

    @Override
    protected int getLayoutId() {
        return R.layout.user_activity_chat_bg;
    }

    @Override
    protected void initView() {
        // 0 is the no-session value, so an intent without the extra takes the general-background
        // branch.
        sessionId = getIntent().getLongExtra("sessionId", 0);
        findViewById(R.id.iv_back).setOnClickListener(v -> finish());
        findViewById(R.id.rl_select_album).setOnClickListener(this::onSelectAlbumClicked);
    }

    @SuppressLint("CheckResult")
    void onSelectAlbumClicked(View view) {
        ISListConfig config = new ISListConfig.Builder().multiSelect(false).needCamera(false).needCrop(false)
                .rememberSelected(false).maxNum(1).title("图片").build();
        // A denied permission does nothing and shows no message.
        PermissionHelper.requestPermissions(this, Manifest.permission.WRITE_EXTERNAL_STORAGE).subscribe(granted -> {
            if (granted) {
                ISNav.getInstance().toListActivity(this, config, REQUEST_PICK);
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Another request code, a cancel or missing data returns without saving anything.
        if (requestCode != REQUEST_PICK || resultCode != RESULT_OK || data == null) {
            return;
        }
        // Only the first path is used, and maxNum(1) keeps the list to one entry.
        List<String> paths = data.getStringArrayListExtra("result");
        if (paths == null || paths.isEmpty()) {
            return;
        }
        if (sessionId != 0) {
            ChatSession session = DaoFactory.getInstance().getSessionDao().load2(sessionId);
            // An id that matches no stored session shows a toast and stays on this screen, with
            // nothing saved and no event posted.
            if (session == null) {
                ToastUtils.showPlainToast(this, "请先发起聊天");
                return;
            }
            session.setRemark(paths.get(0));
            DaoFactory.getInstance().getSessionDao().update2(session);
        } else {
            UserSession.getUserPrefs(this).putString2("chat_bg", paths.get(0));
        }
        ToastUtils.showSuccessToast("设置成功");
        // The event is posted only after the path is saved, so listeners that reload it get the
        // new value.
        EventBusUtils.postEvent(new Event("EVENT_CHAT_BG_CHANGE"));
        finish();
    }
}

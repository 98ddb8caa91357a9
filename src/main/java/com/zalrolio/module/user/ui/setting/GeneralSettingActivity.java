/*
 * General settings screen. Most rows start another settings activity through an explicit Intent
 * with no extras. The clear-history row instead opens a confirmation dialog whose delete button
 * hands off to DeleteConfirmListener. The screen has no presenter.
 */
package com.zalrolio.module.user.ui.setting;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import butterknife.OnClick;

import com.zalrolio.common.base.ActionBarActivity;
import com.zalrolio.common.base.mvp.BasePresenter;
import com.zalrolio.common.widget.dialog.AppDialog;
import com.zalrolio.module.user.R;
import com.zalrolio.module.user.R2;
import com.zalrolio.module.user.ui.setting.chatBg.ChatBgActivity;

public class GeneralSettingActivity extends ActionBarActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.user_activity_general_setting;
    }

    @Override
    protected void initData() {
        showTitle("通用设置");
    }

    @OnClick(R2.id.rl_chat_bg)
    void onChatBgClicked() {
        Intent intent = new Intent(this, ChatBgActivity.class);
        startActivity(intent);
    }

    @OnClick(R2.id.tv_clear_hostory)
    void onClearHostoryClicked() {
        showClearHistoryDialog();
    }

    @OnClick(R2.id.rl_clear_cache)
    void onClearCacheClicked() {
        Intent intent = new Intent(this, StorageSpaceActivity.class);
        startActivity(intent);
    }

    @OnClick(R2.id.rl_mul_language)
    void onGeneralClicked() {
        Intent intent = new Intent(this, MultilingualActivity.class);
        startActivity(intent);
    }

    @OnClick(R2.id.rl_chat_style)
    void onChatSytleClicked() {
        Intent intent = new Intent(this, SetChatFontActivity.class);
        startActivity(intent);
    }

    private void showClearHistoryDialog() {
        // The dialog layout supplies the cancel, delete and content views; contentTv is looked up
        // but keeps the text from the layout.
        View dialogView = View.inflate(this, R.layout.user_delete_chat_message_dialog, null);
        AppDialog dialog = new AppDialog(this, 4).setContentView(dialogView);
        TextView cancelTv = dialogView.findViewById(R.id.cancel_btn);
        TextView deleteTV = dialogView.findViewById(R.id.delelte_btn);
        TextView contentTv = dialogView.findViewById(R.id.content_tv);

        // Cancel only dismisses; the delete handler gets the same dialog instance so the clearing
        // flow can act on it later.
        cancelTv.setOnClickListener(new DialogDismissListener(this, dialog));
        deleteTV.setOnClickListener(new DeleteConfirmListener(this, dialog));
        dialog.show();
    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }
}

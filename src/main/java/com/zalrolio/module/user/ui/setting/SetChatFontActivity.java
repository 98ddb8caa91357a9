/*
 * Lets the user preview and save the chat text size. initView loads the avatar, registers the seek
 * bar listener and applies the size stored under UserSettingType.CHAT_SIZE through setFontSize.
 * The finish button writes selectedFontSize back under that key and closes the screen.
 */
package com.zalrolio.module.user.ui.setting;

import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zalrolio.common.base.BaseApplication;
import com.zalrolio.common.base.BaseMvpActivity;
import com.zalrolio.common.widget.CircleTextImage;
import com.zalrolio.module.user.R;
import com.zalrolio.module.user.R2;
import com.zalrolio.module.user.bean.UserSettingType;
import com.zalrolio.module.user.ui.user.presenter.UserProfilePresenter;

import app.util.AppUtils;
import app.util.ConfigStore;
import app.util.ImageLoader2;
import app.util.ToastUtils;
import app.util.UserSession;

public class SetChatFontActivity extends BaseMvpActivity {

    @BindView(R2.id.tb_my_user_icon)
    CircleTextImage tbMyUserIcon;
    @BindView(R2.id.mycontent)
    TextView mycontent;
    @BindView(R2.id.left_content)
    TextView leftContent;
    @BindView(R2.id.left_content1)
    TextView leftContent1;
    @BindView(R2.id.seek_bar)
    SeekBar mSeekBar;

    /**
     * Saved under CHAT_SIZE by onViewClicked. It is package-visible, so other classes in this
     * package can set it.
     */
    int selectedFontSize;

    @Override
    protected int getLayoutId() {
        return R.layout.user_activity_set_font;
    }

    @Override
    protected void initView() {
        ImageLoader2.loadAvatar(tbMyUserIcon, AppUtils.getFilesDirPath()+UserSession.getAvatar(this),UserSession.getNickname(this));
        // Registered before the stored size is applied, so the setProgress call in setFontSize
        // reaches it when the progress changes.
        mSeekBar.setOnSeekBarChangeListener(new ChatFontSeekBarListener(this));
        setFontSize(ConfigStore.getSettingInt(BaseApplication.getApplication(),
            UserSettingType.CHAT_SIZE.name()));

    }
    @OnClick(R2.id.iv_back)
    public void onBackClicked() {
        finish();
    }

    @OnClick(R2.id.btn_finish)
    public void onViewClicked() {
        ConfigStore.putSettingInt(BaseApplication.getApplication(),UserSettingType.CHAT_SIZE.name(),selectedFontSize);
        ToastUtils.showSuccessToast("设置成功");
        finish();
    }
    /**
     * Moves the seek bar to size and sets the three sample texts in sp. Progress 1 gives 17,
     * progress 3 gives 19, and progress 0 gives 16.
     */
    private void setFontSize(int size) {
        mSeekBar.setProgress(size);
        // progress 1 corresponds to the default text size of 17
        mycontent.setTextSize(17 + size - 1);
        leftContent.setTextSize(17 + size - 1);
        leftContent1.setTextSize(17 + size - 1);
    }

    /**
     * No presenter is created; none of this screen's methods use one.
     */
    @Override
    protected UserProfilePresenter createPresenter() {
        return null;
    }

}

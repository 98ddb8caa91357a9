/*
 * Shows a language screen in which the Chinese option is marked selected whenever the view is
 * built, and the back button closes the activity; no other option is bound here.
 */
package com.zalrolio.module.user.ui.setting;

import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zalrolio.common.base.BaseActivity;
import com.zalrolio.module.user.R;
import com.zalrolio.module.user.R2;

public class MultilingualActivity extends BaseActivity {

    @BindView(R2.id.iv_chinese)
    ImageView mIvChinese;

    @Override
    protected int getLayoutId() {
        return R.layout.user_activity_multiingual;
    }

    @Override
    protected void initView() {
        mIvChinese.setSelected(true);
    }

    @OnClick(R2.id.iv_back)
    public void onViewClicked() {
        finish();
    }
}

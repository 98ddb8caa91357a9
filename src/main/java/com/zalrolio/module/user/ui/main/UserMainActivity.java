/*
 * Activity that shows the user main layout; its initData hook is empty, so it loads no data of its
 * own.
 */
package com.zalrolio.module.user.ui.main;

import com.zalrolio.common.base.BaseActivity;
import com.zalrolio.module.user.R;

public class UserMainActivity extends BaseActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.user_activity_user_main;
    }

    @Override
    protected void initData() {

    }
}

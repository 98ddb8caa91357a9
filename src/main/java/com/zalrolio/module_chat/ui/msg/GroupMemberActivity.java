/*
 * An activity that returns 0 as its layout id, does nothing in initData and creates no presenter,
 * so everything else comes from ActionBarActivity.
 */
package com.zalrolio.module_chat.ui.msg;

import com.zalrolio.common.base.ActionBarActivity;
import com.zalrolio.common.base.mvp.BasePresenter;

public class GroupMemberActivity extends ActionBarActivity {
    @Override
    protected int getLayoutId() {
        return 0;
    }

    @Override
    protected void initData() {

    }
    @Override
    protected BasePresenter createPresenter() {
        return null;
    }
}

/*
 * Opens the remark screen through its router path and closes it when the back icon is tapped; init
 * sets nothing up.
 */
package com.zalrolio.module_chat.ui.msg;

import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.zalrolio.common.base.BaseActivity;
import com.zalrolio.module_chat.R;
import com.zalrolio.module_chat.R2;

@Route(path = "/chat/ChatsetRemark")
public class SetRemarkActivity extends BaseActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.chat_activity_set_remark;
    }

    @Override
    protected void init() {

    }

    /**
     * Tapping the back icon only finishes the activity, with no result set.
     */
    @OnClick({R2.id.iv_back, })
    public void onViewClicked() {
        finish();
    }
}

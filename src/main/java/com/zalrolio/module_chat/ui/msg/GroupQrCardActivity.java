/*
 * Shows a group QR card screen for the "groupId" extra. A nonzero id starts a QrCodeGenerateTask
 * on a new background thread that receives this activity. An id of 0 stops setup after the title
 * is set.
 */
package com.zalrolio.module_chat.ui.msg;

import android.util.Log;
import android.widget.ImageView;

import butterknife.BindView;

import com.zalrolio.common.base.ActionBarActivity;
import com.zalrolio.common.base.mvp.BasePresenter;
import com.zalrolio.module_chat.R;
import com.zalrolio.module_chat.R2;

public class GroupQrCardActivity extends ActionBarActivity {
    @BindView(R2.id.iv_head)
    ImageView mIvHead;
    @BindView(R2.id.iv_card)
    ImageView mIvCard;
    long groupId;

    @Override
    protected int getLayoutId() {
        return R.layout.chat_activity_group_card;
    }

    @Override
    protected void initData() {
        showTitle("群二维码");

        groupId = getIntent().getLongExtra("groupId", 0);
        Log.d("test002", "mGroupId-----------" + groupId);
        // 0 is the default when the extra is missing, so no task is started.
        if (groupId == 0) {
            return;
        }
        // Runs off the main thread; the task gets the activity itself.
        new Thread(new QrCodeGenerateTask(this)).start();
    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }
}

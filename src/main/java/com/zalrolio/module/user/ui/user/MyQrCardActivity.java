/*
 * Screen showing the user's QR card, with the title set from the my_qr_card string. In initData it
 * starts QrCardGenerateTask on a new thread, passing this activity. The card and head image views
 * are bound from the layout.
 */
package com.zalrolio.module.user.ui.user;

import android.widget.ImageView;

import butterknife.BindView;

import com.zalrolio.common.base.ActionBarActivity;
import com.zalrolio.common.base.mvp.BasePresenter;
import com.zalrolio.module.user.R;
import com.zalrolio.module.user.R2;

public class MyQrCardActivity extends ActionBarActivity
{
    @BindView(R2.id.iv_card)
    ImageView mIvCard;

    @BindView(R2.id.iv_head)
    ImageView mIvHead;


    @Override
    protected int getLayoutId()
    {
        return R.layout.user_activity_my_card;
    }

    @Override
    protected void initData()
    {
        showTitleRes(R.string.my_qr_card);
        // Generation runs off the main thread; the task holds this activity.
        new Thread(new QrCardGenerateTask(this)).start();
    }

    @Override
    protected BasePresenter createPresenter()
    {
        return null;
    }


}

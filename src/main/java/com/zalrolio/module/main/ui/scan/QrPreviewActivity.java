/*
 * Shows the image whose path arrives in the image_path extra, under a dark action bar with back
 * and done buttons. Back only finishes, while done sends the path out through QrBgFinishListener
 * before finishing. All setup happens in initView, which ends by calling the empty initViews hook.
 */
package com.zalrolio.module.main.ui.scan;

import app.util.ImageLoader2;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import butterknife.BindView;

import com.zalrolio.common.base.ActionBarActivity;
import com.zalrolio.common.base.mvp.BasePresenter;
import com.zalrolio.module.main.R;

public class QrPreviewActivity extends ActionBarActivity {

    @BindView(R.id.iv_qr_bg)
    ImageView mIvChatBg;


    @Override
    protected int getLayoutId() {
        return R.layout.main_activity_qr_preview;
    }

    @Override
    protected BasePresenter createPresenter() {
        // Returns null because this screen uses no presenter.
        return null;
    }

    @Override
    protected void initView() {
        String imagePath = getIntent().getStringExtra("image_path");
        setStatusBarColor(com.zalrolio.common.base.R.color.color_15020A);
        ImageLoader2.loadImage(mIvChatBg, imagePath);

        // The done button is inflated from a separate layout with no parent and then handed to the
        // action bar as its right view.
        View right = View.inflate(mContext, R.layout.layout_btn_actionbar_right, null);
        Button mBtnDone = right.findViewById(R.id.btn_finish);
        mBtnDone.setText("完成");
        mBtnDone.setOnClickListener(new QrBgFinishListener(this, imagePath));

        actionBar.setBackgroundColor(getResources().getColor(com.zalrolio.common.base.R.color.color_15020A));
        actionBar.setLeftButton(R.drawable.ic_back_white, new PreviewBackListener(this));
        actionBar.setRightView(right);
        initViews();
    }

    protected void initViews() {

    }
}

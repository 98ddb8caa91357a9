/*
 * Lets the user pick one of two server lines, shown as two images whose selected state works as a
 * radio choice. initView marks the line whose URL starts the current WebSocket URL. Tapping an
 * image moves the selection. The finish button applies the choice through HostConfig and asks
 * WsConnManager to reconnect before the screen closes.
 */
package com.zalrolio.module.user.ui.setting;

import android.widget.Button;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import app.net.HostConfig;
import com.zalrolio.common.base.BaseActivity;
import com.zalrolio.common.imsdk.WsConnManager;
import com.zalrolio.module.user.R;
import com.zalrolio.module.user.R2;

public class LineSelecteActivity extends BaseActivity {

    @BindView(R2.id.btn_finish)
    Button btn_finish;
    @BindView(R2.id.iv_line_1)
    ImageView iv_line_1;
    @BindView(R2.id.iv_line_2)
    ImageView iv_line_2;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_line_selecte;
    }

    @Override
    protected void initView() {

        // If the WebSocket URL starts with neither line URL, both images stay unselected, and the
        // finish button then only closes the screen.
        if (HostConfig.getWsUrl().startsWith(HostConfig.getFirstLineUrl())){
            iv_line_1.setSelected(true);
            iv_line_2.setSelected(false);

        }else if (HostConfig.getWsUrl().startsWith(HostConfig.getSecondLineUrl())){
            iv_line_1.setSelected(false);
            iv_line_2.setSelected(true);
        }
        // Each tap selects one image and clears the other, so at most one is selected when the
        // finish button reads them.
        iv_line_1.setOnClickListener(v -> {
            iv_line_1.setSelected(true);
            iv_line_2.setSelected(false);
        });
        iv_line_2.setOnClickListener(v -> {
            iv_line_1.setSelected(false);
            iv_line_2.setSelected(true);
        });
        // 0 selects the first line, 1 the second; the connection is then re-established
        btn_finish.setOnClickListener(v -> {
            if (iv_line_1.isSelected()) {
                HostConfig.switchEnvironment(this, 0);
                WsConnManager.instance.reconnectIfNeeded();
            } else if (iv_line_2.isSelected()) {
                HostConfig.switchEnvironment(this, 1);
                WsConnManager.instance.reconnectIfNeeded();
            }
            finish();
        });
    }

    @OnClick(R2.id.iv_back)
    public void onViewClicked() {
        finish();
    }
}

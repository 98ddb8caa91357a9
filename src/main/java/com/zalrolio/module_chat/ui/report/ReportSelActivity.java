/*
 * Shows the list of report reasons and hands off to the submit screen. The "report_type" extra
 * picks the list: 1 selects the group reasons, and any other value or a missing extra selects the
 * individual ones. Each row becomes a ReportChatBean whose id is its index, and tapping any row
 * starts ReportSubmitActivity for a result. When that screen finishes with code 1001, this screen
 * finishes too, so both close after a successful report.
 */
package com.zalrolio.module_chat.ui.report;

import android.content.Intent;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.zalrolio.common.base.ActionBarActivity;
import com.zalrolio.common.base.mvp.BasePresenter;
import com.zalrolio.common.bean.ReportChatBean;
import com.zalrolio.module_chat.R;
import com.zalrolio.module_chat.R2;

import java.util.ArrayList;
import java.util.List;

public class ReportSelActivity extends ActionBarActivity {
    @BindView(R2.id.rv_sel_report)
    RecyclerView mRvSelReport;

    String[] reasons = new String[]{"资料违规", "辱骂骚扰", "发布广告营销内容", "发布淫秽色情内容", "发布违法有害信息", "账号可能被盗用", "其他"};
    String[] groupReasons = new String[]{"存在赌博行为", "资料违规", "多位群成员对我进行辱骂骚扰", "多位群成员发布广告营销内容", "多位群成员发布淫秽色情内容", "多位群成员发布违法有害信息", "其他"};

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.chat_activity_report_set;
    }

    @Override
    protected void initView() {
        showTitle("投诉");
        int data = getIntent().getIntExtra("report_type", 0);
        mRvSelReport.setLayoutManager(new LinearLayoutManager(this));
        List<ReportChatBean> reportBeans = new ArrayList<>();
        String[] tmpReason = data == 1 ? groupReasons : reasons;
        for (int i = 0; i < tmpReason.length; i++) {
            reportBeans.add(new ReportChatBean(i, tmpReason[i]));
        }
        mRvSelReport.setAdapter(new ReportSelAdapter(this, this, R.layout.chat_item_sel_report, reportBeans));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any other result, such as backing out of the submit screen, leaves the reason list open.
        if (requestCode == 100 && resultCode == 1001) {
            finish();
        }
    }
}

/*
 * Fills each reason row with the bean's name and makes every row open the submit screen through
 * OpenSubmitListener.
 */
package com.zalrolio.module_chat.ui.report;

import android.content.Context;

import com.zalrolio.common.bean.ReportChatBean;
import com.zalrolio.common.widget.adapter.BaseRecyclerAdapter;
import com.zalrolio.common.widget.adapter.CommonViewHolder;
import com.zalrolio.module_chat.R;

import java.util.List;

class ReportSelAdapter extends BaseRecyclerAdapter<ReportChatBean> {
    final ReportSelActivity activity;

    ReportSelAdapter(ReportSelActivity activity, Context context, int layoutId, List<ReportChatBean> datas) {
        super(context, layoutId, datas);
        this.activity = activity;
    }

    @Override
    public void convert(CommonViewHolder holder, ReportChatBean chatBean, int i) {
        holder.setText2(R.id.tv_name,chatBean.getName());
        // The listener does not look at which row was tapped, so every row leads to the same
        // submit screen and no chosen reason is passed along.
        holder.setOnItemClickListener(new OpenSubmitListener(this));
    }
}

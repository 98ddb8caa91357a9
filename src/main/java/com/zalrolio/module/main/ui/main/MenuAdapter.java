/*
 * Binds popup-menu rows from each MainItem's name and icon resources. Each row gets a
 * PopupItemClickListener built from this adapter and the row's holder.
 */
package com.zalrolio.module.main.ui.main;

import android.content.Context;

import com.zalrolio.common.widget.adapter.BaseRecyclerAdapter;
import com.zalrolio.common.widget.adapter.CommonViewHolder;
import com.zalrolio.module.main.R;
import com.zalrolio.module.main.ui.main.bean.MainItem;

import java.util.List;

class MenuAdapter extends BaseRecyclerAdapter<MainItem> {
    final MainActivity activity;
    MenuAdapter(MainActivity activity, Context context, int layoutId, List<MainItem> datas) {
        super(context, layoutId, datas);
        this.activity = activity;
    }

    @Override
    public void convert(CommonViewHolder holder, MainItem item, int position) {
        holder.setTextRes(R.id.tv_name, item.getName());
        holder.setImageResource2(R.id.iv_icon, item.getIcon());
        // The listener is replaced on every bind, so a recycled row gets one built for its current
        // binding.
        holder.setOnItemClickListener(new PopupItemClickListener(this, holder));
    }

}

/*
 * Binds each group in the hot-groups list to a row showing its name, avatar and member count over
 * capacity. Each row also gets a click handler tied to this adapter and the row's holder.
 */
package com.zalrolio.module_contact.ui.contact;

import android.annotation.SuppressLint;
import android.content.Context;

import com.zalrolio.common.bean.RespGroupList;
import com.zalrolio.common.widget.adapter.BaseRecyclerAdapter;
import com.zalrolio.common.widget.adapter.CommonViewHolder;
import com.zalrolio.module_contact.R;

import app.util.AppUtils;

import java.util.List;

class HotGroupsAdapter extends BaseRecyclerAdapter<RespGroupList.GroupsBean> {
    final HotGroupsActivity activity;

    HotGroupsAdapter(HotGroupsActivity activity, Context context, int layoutId,
            List<RespGroupList.GroupsBean> data) {
        super(context, layoutId, data);
        this.activity = activity;
    }

    @SuppressLint("DefaultLocale")
    @Override
    public void convert(CommonViewHolder holder, RespGroupList.GroupsBean o, int position) {
        holder.setText2(R.id.tv_name, o.getName());
        // Avatar values are relative paths and are appended directly to the app files directory
        // path.
        holder.loadImageUrl(R.id.iv_head, AppUtils.getFilesDirPath() + o.getAvatar());
        // Shows membership as count/capacity; for example, count 12 and Max_cap 500 give 12/500.
        holder.setText2(R.id.tv_count, String.format("%d/%d", o.getCount(), o.getMax_cap()));
        // Each bind creates a fresh listener for this holder, so recycled holders get one that
        // matches the row they now show.
        holder.setOnItemClickListener(new HotGroupItemClickListener(this, holder));
    }
}

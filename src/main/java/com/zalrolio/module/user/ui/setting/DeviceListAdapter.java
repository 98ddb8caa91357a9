/*
 * Renders each device as a row with its name and its login time as yyyy-MM-dd HH:mm:ss. Each row's
 * delete button is shown only while the owning DeviceManagementActivity is in edit mode, and
 * tapping the row opens the rename dialog.
 */
package com.zalrolio.module.user.ui.setting;

import android.content.Context;

import com.zalrolio.common.bean.DeviceList;
import com.zalrolio.common.widget.adapter.BaseRecyclerAdapter;
import com.zalrolio.common.widget.adapter.CommonViewHolder;
import com.zalrolio.module.user.R;

import java.util.List;

import app.util.TimeUtils;

class DeviceListAdapter extends BaseRecyclerAdapter<DeviceList.DevicesBean> {
  final DeviceManagementActivity activity;

  DeviceListAdapter(DeviceManagementActivity activity, Context context, int listItemLayout, List<DeviceList.DevicesBean> dataList) {
    super(context, listItemLayout, dataList);

    this.activity = activity;
  }

  @Override
  public void convert(CommonViewHolder holder, DeviceList.DevicesBean data, int position) {
    // 0 and 8 are View.VISIBLE and View.GONE; editMode is read only when a row binds, so the
    // activity has to refresh the list after it changes the flag.
    holder.setViewVisibility(R.id.btn_delete, this.activity.editMode ? 0 : 8);
    holder.setText2(R.id.nick_name_tv, data.getName());
    holder.setText2(R.id.time_tv, TimeUtils.formatTime(data.getLogin_at(), "yyyy-MM-dd HH:mm:ss"));
    holder.setOnClickListener2(R.id.btn_delete, new DeviceDeleteClickListener(this, data));
    // New listeners are made on every bind so that each one holds the bean of the row now shown in
    // this holder.
    holder.setOnClickListener2(R.id.item_layout, new EditDeviceNameClickListener(this, data));
  }
}

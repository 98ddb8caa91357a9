/*
 * Removes the clicked row's phone string from the adapter data and refreshes the list. It then
 * shows the add button again, since the list has dropped below its cap.
 */
package com.zalrolio.module_contact.ui.contact.dialog;

import android.view.View;

import com.zalrolio.common.widget.adapter.CommonViewHolder;

/**
 * 删除电话号码点击事件
 *
 */
class PhoneDeleteClickListener implements View.OnClickListener {
    final CommonViewHolder holder;
    final PhoneAdapter adapter;
    PhoneDeleteClickListener(PhoneAdapter adapter, CommonViewHolder holder) {
        this.adapter = adapter;
        this.holder= holder;
    }

    @Override
    public void onClick(View v) {
        int position = holder.getAdapterPosition();
        // A negative position means the holder is no longer bound to a row, so there is nothing to
        // delete.
        if (position < 0) {
            return;
        }
        String s=adapter.getData().get(position);
        adapter.getData().remove(s);
        adapter.notifyDataSetChanged();
        adapter.dialog.views.addPhoneLayout.setVisibility(View.VISIBLE);
    }
}

/*
 * Blanks the phone string at the clicked row's position and refreshes the whole list. convert then
 * rebinds the row with empty text and hides its clear button.
 */
package com.zalrolio.module_contact.ui.contact.dialog;

import android.view.View;

import com.zalrolio.common.widget.adapter.CommonViewHolder;

/**
 * 清除点击事件
 *
 */
class PhoneClearClickListener implements View.OnClickListener {

    final PhoneAdapter adapter;
    final CommonViewHolder holder;
    PhoneClearClickListener(PhoneAdapter adapter, CommonViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        adapter.getData().set(holder.getAdapterPosition(), "");
        adapter.notifyDataSetChanged();
    }
}

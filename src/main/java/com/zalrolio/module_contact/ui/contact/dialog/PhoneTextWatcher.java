/*
 * Per-row watcher that keeps the adapter's data in step with what the user types. On each change
 * it toggles the row's clear button. If the trimmed text differs from the stored string, it writes
 * the text back and updates the length label.
 */
package com.zalrolio.module_contact.ui.contact.dialog;

import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;

import com.zalrolio.common.widget.adapter.CommonViewHolder;
import com.zalrolio.module_contact.R;

/**
 * Edittext监听事件,实现b本地数据修改，控制清空按钮是否显示，字数统计更新
 *
 */

class PhoneTextWatcher implements TextWatcher {


    final PhoneAdapter adapter;
    final CommonViewHolder holder;

    PhoneTextWatcher(PhoneAdapter adapter, CommonViewHolder holder) {
        this.adapter=adapter;
        this.holder=holder;

    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        String content = s.toString().trim();
        // Visibility follows the untrimmed length, so a row of only spaces still shows the clear
        // button.
        if (s.length() == 0) {
            //不显示
            holder.setViewVisibility(R.id.tv_input_clear, View.INVISIBLE);
        } else {
            holder.setViewVisibility(R.id.tv_input_clear, View.VISIBLE);
        }

        int position = holder.getAdapterPosition();
        Log.d("test000","position============="+position);
        // Comparing first avoids rewriting unchanged data. The stored value is trimmed while the
        // label counts untrimmed characters; e.g. "123 " stores "123" but shows 4.
        if (!content.equals(adapter.getData().get(position))) {
            //更新数据
            adapter.getData().set(position, content);
            holder.setText2(R.id.tv_input_count, String.valueOf(s.length()));
        }

    }
}

/*
 * Recycler adapter that renders each phone string as an editable row with a clear button, a length
 * label and a delete icon. convert rebinds a row in three steps: it detaches the watcher left from
 * a previous binding, fills the text, then attaches a new PhoneTextWatcher so edits write back
 * into the adapter's data list. The dialog field lets the delete listener reach the dialog's
 * add-row button.
 */
package com.zalrolio.module_contact.ui.contact.dialog;

import app.util.StringUtils;

import android.content.Context;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;

import com.zalrolio.common.widget.adapter.BaseRecyclerAdapter;
import com.zalrolio.common.widget.adapter.CommonViewHolder;
import com.zalrolio.module_contact.R;

import java.util.List;

/**
 * 电话适配器
 *
 */
class PhoneAdapter extends BaseRecyclerAdapter<String> {
    final PhoneDialog dialog;

    PhoneAdapter(PhoneDialog dialog, Context context, int resId, List<String> data) {
        super(context, resId, data);
        this.dialog=dialog;
    }

    @Override
    public void convert(CommonViewHolder holder, String data, int position) {
        EditText editText = holder.getView(R.id.et_phone);
        // The watcher is kept as a tag on the field keyed by its id. Removing it first stops
        // rebinding from stacking watchers and keeps the setText calls below from firing an old
        // one.
        Object oldWatcher = editText.getTag(R.id.et_phone);
        if (oldWatcher instanceof TextWatcher) {
            editText.removeTextChangedListener((TextWatcher) oldWatcher);
        }
        holder.setText2(R.id.et_phone, data);
        //控制清空button的显示与隐藏
        if (!StringUtils.isEmpty(data)) {
            holder.setViewVisibility(R.id.tv_input_clear, View.VISIBLE);
        } else {
            holder.setViewVisibility(R.id.tv_input_clear, View.INVISIBLE);
        }
        editText.setText(data);
        // data must be non-null here, since length() is called on it.
        holder.setText2(R.id.tv_input_count,String.valueOf(data.length()));
        //editText监听事件
        PhoneTextWatcher watcher = new PhoneTextWatcher(this,holder);
        editText.setTag(R.id.et_phone, watcher);
        editText.addTextChangedListener(watcher);
        //输入框删除按钮点击事件
        holder.setOnClickListener2(R.id.iv_del,new PhoneDeleteClickListener(this,holder));
        //输入框清除按钮事件
        holder.setOnClickListener2(R.id.tv_input_clear,new PhoneClearClickListener(this,holder));
    }
}

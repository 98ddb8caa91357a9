package com.zalrolio.module_chat.ui.msg;

import android.content.Context;

import app.util.SysConfigStore;

import com.zalrolio.common.bean.IndexBean;
import com.zalrolio.common.widget.adapter.BaseRecyclerAdapter;
import com.zalrolio.common.widget.adapter.CommonViewHolder;
import com.zalrolio.module_chat.R;

import java.util.List;

class SelectRobotIndexAdapter extends BaseRecyclerAdapter<IndexBean> {


    final SelectRobotActivity activity;

    SelectRobotIndexAdapter(SelectRobotActivity activity, Context context, int layoutId, List data) {
        super(context, layoutId, data);
        this.activity = activity;

    }

    @Override
    public void convert(CommonViewHolder holder, final IndexBean item, int position) {
        // The avatar URL is the file server address followed by the item's avatar path. The show name is
        // the placeholder text.
        holder.loadImageWithPlaceholder(R.id.iv_head, SysConfigStore.getFileServerAddr(activity.context) + item.getAvatar(), item.getShowName());
    }
}

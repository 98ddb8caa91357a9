/*
 * Binds each entry of the submit screen's path list to a grid cell: the "add" sentinel becomes the
 * add-image button, and any other entry is loaded as a picture into iv_image. Every bind attaches
 * new delete and add listeners, which reach back into the owning activity through the activity
 * field.
 */
package com.zalrolio.module_chat.ui.report;

import android.content.Context;
import android.view.View;

import com.zalrolio.common.widget.adapter.BaseRecyclerAdapter;
import com.zalrolio.common.widget.adapter.CommonViewHolder;
import com.zalrolio.module_chat.R;

import java.util.List;

class ImageAdapter extends BaseRecyclerAdapter<String> {
    final ReportSubmitActivity activity;

    ImageAdapter(ReportSubmitActivity activity, Context context, int layoutId, List<String> datas) {
        super(context, layoutId, datas);
        this.activity = activity;
    }

    @Override
    public void convert(CommonViewHolder holder, String path, int position) {
        if ("add".equals(path)) {
            holder.setViewVisibility(R.id.iv_add_image, View.VISIBLE);
            holder.setImageResource2(R.id.iv_add_image, R.drawable.btn_add_image);
        } else {
            holder.setViewVisibility(R.id.iv_add_image, View.GONE);
            holder.loadImage(R.id.iv_image, path);
        }
        // Both listeners are set on every bind, whichever branch ran above.
        holder.setOnClickListener2(R.id.del_image, new DeleteImageListener(this, holder));
        holder.setOnClickListener2(R.id.iv_add_image, new AddImageListener(this));
    }
}

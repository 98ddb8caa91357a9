/*
 * Binds tab items to rows. Each row gets its icon with its selection state, a name label that is
 * hidden while the item is selected, and an unread badge. Each row also gets a click listener that
 * reads the holder's position when tapped.
 */
package com.zalrolio.module.main.ui.main;

import android.content.Context;
import android.view.View;

import com.zalrolio.common.widget.adapter.BaseRecyclerAdapter;
import com.zalrolio.common.widget.adapter.CommonViewHolder;
import com.zalrolio.module.main.R;
import com.zalrolio.module.main.ui.main.bean.MainItem;

import java.util.List;

class MainItemAdapter extends BaseRecyclerAdapter<MainItem> {
    final MainActivity activity;

    MainItemAdapter(MainActivity activity, Context context, int layoutId, List<MainItem> datas) {
        super(context, layoutId, datas);
        this.activity = activity;
    }

    @Override
    public void convert(CommonViewHolder holder, MainItem item, int position) {
        holder.setImageResource2(R.id.iv_icon, item.getIcon());
        holder.setSelected2(R.id.iv_icon, item.isSelected());
        holder.setTextRes(R.id.tv_nor_name, item.getName());
        if (item.isSelected()) {
            holder.setViewVisibility(R.id.tv_nor_name, View.GONE);
        } else {
            holder.setViewVisibility(R.id.tv_nor_name, View.VISIBLE);
        }
        // Badge rule: zero or less hides it, 1 to 99 shows the number, and above 99 shows "99+";
        // e.g. 7 shows "7" and 150 shows "99+".
        if(item.getUnreadCount()>0){
            if(item.getUnreadCount()>99){
                holder.setViewVisibility(R.id.tv_unread, View.VISIBLE);
                holder.setText2(R.id.tv_unread, "99+");
            }else {
                holder.setViewVisibility(R.id.tv_unread, View.VISIBLE);
                holder.setText2(R.id.tv_unread, item.getUnreadCount() + "");
            }
        }else{
            holder.setViewVisibility(R.id.tv_unread, View.GONE);
        }
        // A fresh listener is attached on every bind, so a click always acts on this holder
        // through this adapter.
        holder.setOnItemClickListener(new ItemClickListener(this, holder));
    }

}

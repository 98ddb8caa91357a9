/*
 * Recycler adapter that renders each MenuBean as a row showing its title and an image taken from
 * its id, and gives every row a MenuItemClickListener holding this adapter and the row's holder.
 */
package com.zalrolio.module_contact.ui.contact;

import android.content.Context;

import com.zalrolio.common.bean.MenuBean;
import com.zalrolio.common.widget.adapter.BaseRecyclerAdapter;
import com.zalrolio.common.widget.adapter.CommonViewHolder;
import com.zalrolio.module_contact.R;

import java.util.List;

class AddContactMenuAdapter extends BaseRecyclerAdapter<MenuBean> {
    final AddContactActivity activity;

    AddContactMenuAdapter(AddContactActivity addContactActivity, Context context, int res, List<MenuBean> objects) {
        super(context, res, objects);
        activity = addContactActivity;
    }

    @Override
    public void convert(CommonViewHolder commonViewHolder, MenuBean menuBean, int position) {
        commonViewHolder.setText2(R.id.tv_title, menuBean.getTitle());
        commonViewHolder.setImageResource2(R.id.iv_logo, menuBean.getId());
        // A fresh listener is built on each bind and keeps the holder, so the tapped position is
        // read when the tap happens, not fixed at bind time.
        commonViewHolder.setOnItemClickListener(new MenuItemClickListener(this, commonViewHolder));
    }
}

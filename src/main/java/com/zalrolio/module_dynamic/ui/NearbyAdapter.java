/*
 * Binds each PeopleNearby.NearbyBean to a recycler row. Each row gets the nickname, an optional
 * signature, a distance label, an avatar loaded from the file server, and a click handler that
 * opens the contact detail page through NearbyItemClickListener. The owning PeopleNearByActivity
 * supplies the context used to build the avatar address.
 */
package com.zalrolio.module_dynamic.ui;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import app.util.ImageLoader2;
import app.util.SysConfigStore;
import app.util.UserSession;

import com.zalrolio.common.widget.adapter.BaseRecyclerAdapter;
import com.zalrolio.common.widget.adapter.CommonViewHolder;
import com.zalrolio.module_dynamic.R;
import com.zalrolio.module_dynamic.bean.PeopleNearby;

import java.util.List;

class NearbyAdapter extends BaseRecyclerAdapter<PeopleNearby.NearbyBean> {

    final PeopleNearByActivity activity;

    /**
     * mDatas is a raw List handed to the base adapter; its entries must be NearbyBean, because
     * convert receives that type.
     */
    NearbyAdapter(final PeopleNearByActivity activity, final Context mContext, final int layoutId, final List mDatas) {
        super(mContext, layoutId, mDatas);
        this.activity = activity;

    }

    @Override
    public void convert(CommonViewHolder holder, PeopleNearby.NearbyBean o, int position) {
        holder.setText2(R.id.nick_name_tv, o.getNickname());
        // A null or empty signature hides its row. Both branches set visibility explicitly,
        // because recycled rows keep the state of earlier items.
        if (TextUtils.isEmpty(o.getSignature())) {
            holder.setViewVisibility(R.id.signture_tv, View.GONE);
        } else {
            holder.setViewVisibility(R.id.signture_tv, View.VISIBLE);
        }
        holder.setText2(R.id.signture_tv, o.getSignature());
        // Distance is treated as kilometres: 0.05 gives "<100米", 0.5 gives (int)(0.5*1000) = 500米,
        // and 2.5 gives 2.5公里 using Double's default formatting.
        if (o.getDistance() < 0.1) {
            holder.setText2(R.id.kilometre_tv, "<100米");
        } else if (o.getDistance() < 1) {
            holder.setText2(R.id.kilometre_tv, (int) (o.getDistance() * 1000) + "米");
        } else {
            holder.setText2(R.id.kilometre_tv, o.getDistance() + "公里");
        }
        // No separator is added between the server address and the avatar path, so the path must
        // carry any leading slash it needs.
        String avatarUrl = SysConfigStore.getFileServerAddr(activity.mContext) + o.getAvatar();
        ImageLoader2.loadAvatar((ImageView) holder.getView(R.id.avatar_iv), avatarUrl, UserSession.lastNonEmpty(o.getNickname(), o.getNickname()));
        // Each bind creates a new listener that captures this row's bean, so a click always
        // targets the item currently shown.
        holder.setOnClickListener2(R.id.item_layout, new NearbyItemClickListener(this, o));
    }
}

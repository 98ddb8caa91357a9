/*
 * Binds each blacklist entry to a row. The row shows the friend nickname, or the plain nickname
 * when that is empty. It loads the avatar from the configured file server, and a tap on the row
 * opens that contact's detail page.
 */
package com.zalrolio.module.user.ui.setting;

import android.content.Context;
import android.text.TextUtils;
import android.widget.ImageView;

import app.util.ImageLoader2;
import app.util.SysConfigStore;
import com.zalrolio.common.bean.BlackList;
import com.zalrolio.common.widget.adapter.BaseRecyclerAdapter;
import com.zalrolio.common.widget.adapter.CommonViewHolder;
import com.zalrolio.module.user.R;

import java.util.List;

class BlacklistAdapter extends BaseRecyclerAdapter<BlackList.BlacklistsBean> {
    final BlacklistActivity activity;

    BlacklistAdapter(BlacklistActivity activity, Context context, int layoutResId, List<BlackList.BlacklistsBean> data) {
        super(context, layoutResId, data);
        this.activity = activity;
    }

    @Override
    public void convert(CommonViewHolder holder, BlackList.BlacklistsBean item, int position) {
        // The im id is what the row's click listener later sends on as the user id.
        long item_id = item.getIm_id();

        // TextUtils.isEmpty treats null and "" alike, so either one falls back to the plain
        // nickname.
        holder.setText2(R.id.nick_name_tv, TextUtils.isEmpty(item.getFriend_nickname()) ? item.getNickname() : item.getFriend_nickname());

        ImageView avatar = (ImageView) holder.getView(R.id.avatar_iv);
        // The avatar value is appended to the file server address as it is, with no separator
        // added between them.
        String url = SysConfigStore.getFileServerAddr(activity.context) + item.getAvatar();
        String name = TextUtils.isEmpty(item.getFriend_nickname()) ? item.getNickname() : item.getFriend_nickname();
        ImageLoader2.loadAvatar(avatar, url, name);
        // A new listener is created on each bind, so a recycled row always carries the id of the
        // entry it shows now.
        holder.setOnClickListener2(R.id.item_layout, new BlacklistItemClickListener(this, item_id));
    }
}

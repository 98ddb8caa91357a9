package com.zalrolio.module_contact.ui.contact;

import android.content.Context;

import com.zalrolio.common.bean.IndexBean;
import com.zalrolio.common.widget.adapter.BaseRecyclerAdapter;
import com.zalrolio.common.widget.adapter.CommonViewHolder;
import com.zalrolio.module_contact.R;

import java.util.List;

import app.util.SysConfigStore;

/**
 * 选择联系人的Adapter
 */
class SelectContactAdapter extends BaseRecyclerAdapter<IndexBean> {
  final SelectContactActivity activity;

  SelectContactAdapter(SelectContactActivity activity, Context context, int layoutResId,
      List<IndexBean> datas) {
    super(context, layoutResId, datas);
    this.activity = activity;
  }

  @Override
  public void convert(CommonViewHolder holder, IndexBean data, int position) {
      // Only the avatar is bound here. Its URL is the file server address joined with the avatar path, and
      // the show name feeds the placeholder.
      holder.loadImageWithPlaceholder(R.id.iv_head,SysConfigStore.getFileServerAddr(activity.context) +data.getAvatar(),data.getShowName());
  }
}

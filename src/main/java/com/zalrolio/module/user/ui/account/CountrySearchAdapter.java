/*
 * Renders each country in the search results as its name plus its code and highlights where the
 * activity's current search key appears in that text.
 */
package com.zalrolio.module.user.ui.account;

import android.content.Context;

import com.zalrolio.common.widget.adapter.BaseRecyclerAdapter;
import com.zalrolio.common.widget.adapter.CommonViewHolder;
import com.zalrolio.module.user.R;
import com.zalrolio.module.user.bean.CountryEntity;

import java.util.List;

class CountrySearchAdapter extends BaseRecyclerAdapter<CountryEntity> {

  final SearchCountryActivity activity;

  CountrySearchAdapter(SearchCountryActivity activity, Context context, int resId,
      List datas) {
    super(context, resId, datas);
    this.activity = activity;
  }

  @Override
  public void convert(CommonViewHolder holder, CountryEntity item, int position) {
    // For name "中国", code "86" and key "86", the text is "中国 +86", and the highlight runs from
    // index 4 to 6.
    String tvAreaName = String.format("%s +%s", item.getAreaName(), item.getCode());
    holder.setHighlightRange(R.id.tv_name,
        tvAreaName
        , tvAreaName.indexOf(activity.mInputKey)
        , tvAreaName.indexOf(activity.mInputKey) + activity.mInputKey.length());
    // Each bound row gets a new select listener that holds this adapter and the row's holder.
    holder.setOnItemClickListener(new CountryItemSelectListener(this,holder));
  }
}

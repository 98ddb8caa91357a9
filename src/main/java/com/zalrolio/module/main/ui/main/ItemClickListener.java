/*
 * Switches tabs when a row is tapped: clears every item's selection, selects the tapped one, and
 * updates the activity's fragment, top bar, indicator and currentPosition.
 */
package com.zalrolio.module.main.ui.main;

import android.view.View;

import com.zalrolio.common.widget.adapter.CommonViewHolder;
import com.zalrolio.module.main.ui.main.bean.MainItem;

class ItemClickListener implements CommonViewHolder.OnItemClickListener {
	
	final CommonViewHolder holder;
	final MainItemAdapter adapter;
	
	ItemClickListener(MainItemAdapter adapter, CommonViewHolder holder) {
		this.adapter = adapter;
		this.holder = holder;
	}
	
	@Override
	public void onItemClick(View itemView) {
		// The position is read at click time; -1 means the holder is no longer bound, and tapping
		// the current tab is ignored.
		int position = holder.getAdapterPosition();
		if (position == -1) return;
		if (position == adapter.activity.currentPosition) return;
		for (int i = 0; i < adapter.getData().size(); i++) {
			adapter.getData().get(i).setSelected(false);
		}
		MainItem item = adapter.getData().get(position);
		// After the loop every flag is false, so any new position enters here; e.g. tapping 2 from
		// 0 calls changeFragment("2") and sets currentPosition to 2.
		if (!item.isSelected()) {
			item.setSelected(true);
			adapter.activity.changeFragment(holder.getAdapterPosition() + "");
			adapter.activity.updateTopBar(position);
			adapter.notifyDataSetChanged();
			adapter.activity.animateTabIndicator(position);
			adapter.activity.currentPosition = position;
		}
	}
}

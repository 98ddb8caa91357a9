package com.zalrolio.module_chat.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.zalrolio.module_chat.R;
import com.zalrolio.module_chat.location.LocationInfo;

import java.util.List;

/**
 * Lists LocationInfo entries in rows that reuse the POI result layout. The list is held by
 * reference, so outside changes show after a refresh. Each row's check icon shows when the entry
 * is selectable, and the subtitle hides when it is checked. The subtitle text joins address, city
 * and district with no separator.
 */
public class SelectItemAdapter extends BaseAdapter {

	Context context;
	List<LocationInfo> items;


	public SelectItemAdapter(Context context, List<LocationInfo> items) {
		this.context = context;
		this.items = items;
	}

	@Override
	public int getCount() {
		return items.size();
	}

	@Override
	public Object getItem(int position) {
		return items.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// A new row is inflated on every call and convertView is ignored, so no state carries over
		// from recycled rows.
		View view = View.inflate(context, R.layout.view_holder_result, null);

		TextView title = ViewCache.findCachedView(view,R.id.text_title);
		TextView subtitle = ViewCache.findCachedView(view,R.id.text_title_sub);
		ImageView check = ViewCache.findCachedView(view,R.id.image_check);
		LocationInfo pi = items.get(position);
		if (pi.isSelectable()) {
			check.setVisibility(View.VISIBLE);
		} else {
			check.setVisibility(View.INVISIBLE);
		}

		// A checked entry hides its subtitle with GONE, which also frees its space in the row.
		if (pi.isChecked()) {
			subtitle.setVisibility(View.GONE);
		}
		else
		{
			subtitle.setVisibility(View.VISIBLE);
		}
		title.setText(pi.getName());
		subtitle.setText(pi.getAddress() + pi.getCity() + pi.getDistrict());
		return view;
	}


}

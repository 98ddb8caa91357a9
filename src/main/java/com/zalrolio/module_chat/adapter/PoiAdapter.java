package com.zalrolio.module_chat.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.amap.api.maps.AMapUtils;
import com.amap.api.maps.model.LatLng;
import com.amap.api.services.core.PoiItem;
import com.zalrolio.module_chat.R;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

/**
 * Shows AMap points of interest in a ListView. getView reuses a recycled row and its ResultHolder
 * kept in the view tag, then bind fills it from items. A distance-and-address subtitle appears
 * only once a location is set. Only the row at selectedIndex shows the check mark. The setters
 * only swap state, so callers must refresh the list afterwards.
 */
public class PoiAdapter extends BaseAdapter {

	private Context context;
	private List<PoiItem> items;
	private LatLng location;
	/**
	 * Starts at 0, so the first row is checked until another index is set.
	 */
	private int selectedIndex = 0;

	// inner class
	class ResultHolder {
		TextView title;
		TextView subtitle;
		ImageView check;

		public ResultHolder(View view) {
			title = (TextView) view.findViewById(R.id.text_title);
			subtitle = (TextView) view.findViewById(R.id.text_title_sub);
			check = (ImageView) view.findViewById(R.id.image_check);
		}

		public void bind(int position) {
			// A position past the end of items returns early and leaves the row as it was.
			if(position >= items.size()){
				return;
			}

			PoiItem pi = items.get(position);
			title.setText(pi.getTitle());
			// With no location set, the subtitle is not touched at all.
			if(location != null){
			    LatLng us = new LatLng(location.latitude, location.longitude);
				float distance = AMapUtils.calculateLineDistance(new LatLng(pi.getLatLonPoint().getLatitude(), pi.getLatLonPoint().getLongitude()), us);
				String distanceStr;
				// Under 100 m a fixed label is shown. Under 1000 m the computed distance is shown
				// in whole metres. Beyond that, 1234.5 m gives 1.23 km.
				if(distance < 100){
					distanceStr = "100m内";
				}else if(distance < 1000){
					distanceStr = (int) distance + "m";
				}else {
					distanceStr = roundFloat(distance / 1000f, 2) + " km";
				}
				// City, area name and snippet are joined with no separator, skipping null or empty
				// parts; city "A", area "B" and a null snippet give "AB".
				String header = "";
				if(pi.getCityName() != null && !pi.getCityName().equals("")){
					header += pi.getCityName();
				}
				if(pi.getAdName() != null && !pi.getAdName().equals("")){
					header += pi.getAdName();
				}
				if(pi.getSnippet() != null && !pi.getSnippet().equals("")){
					header += pi.getSnippet();
				}
				subtitle.setText(distanceStr + " | " + header);
			}
			// INVISIBLE rather than GONE keeps the icon's space, so rows line up whether or not
			// they are checked.
			if (position == selectedIndex) {
				check.setVisibility(View.VISIBLE);
			} else {
				check.setVisibility(View.INVISIBLE);
			}

		}

	}

	public PoiAdapter(Context context) {
		this.context = context;
		items = new ArrayList<>();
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
		// Ids are just positions, so they change when the list changes.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ResultHolder holder;
		if (convertView == null) {
			LayoutInflater inflater = (LayoutInflater) context
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			convertView = inflater.inflate(R.layout.view_holder_result, parent,
					false);
			holder = new ResultHolder(convertView);
			convertView.setTag(holder);
		} else {
			holder = (ResultHolder) convertView.getTag();
		}
		holder.bind(position);
		return convertView;
	}

	/**
	 * Replaces the list reference; getCount and bind read the new list from the next refresh on.
	 */
	public void setItems(List<PoiItem> items) {
		this.items = items;
	}

	public void setLocation(LatLng location) {
		this.location = location;
	}

	public void setSelectedIndex(int selectedIndex) {
		this.selectedIndex = selectedIndex;
	}

	public int getSelectedIndex() {
		return selectedIndex;
	}

	/**
	 * Converting through Float.toString keeps the float's short decimal form, and dividing by one
	 * sets the scale with half-up rounding. For example, 1.235f with two places gives "1.235",
	 * then 1.24. A negative scale throws.
	 */
	public float roundFloat(float f, int places)
	{
		if (places < 0) throw new IllegalArgumentException("The scale must be a positive integer or zero");

		BigDecimal b = new BigDecimal(Float.toString(f));
		BigDecimal one = new BigDecimal("1");
		return b.divide(one, places, BigDecimal.ROUND_HALF_UP).floatValue();
	}

}

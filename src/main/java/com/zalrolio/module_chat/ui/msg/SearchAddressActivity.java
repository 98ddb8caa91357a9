/*
 * Drives a place search screen. Setup installs a list with a non-clickable header, text and editor
 * listeners on the search box, and a one-shot location request whose listener may fill city.
 * search() reads keyword and city, so both must be set before it runs, and it asks asynchronously
 * for the first 20 matches. onPoiSearched replaces poiItems and rebuilds the list rows in the same
 * order, which keeps each row aligned with its result.
 */
package com.zalrolio.module_chat.ui.msg;

import android.text.TextUtils;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.poisearch.PoiResult;
import com.amap.api.services.poisearch.PoiSearch;
import com.zalrolio.common.base.BaseActivity;
import com.zalrolio.common.widget.ClearEditText;
import com.zalrolio.module_chat.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Searches places by name (in my city once the location has found it) and returns the one picked
 * under "poiItem" with result code 6.
 */
public class SearchAddressActivity extends BaseActivity implements PoiSearch.OnPoiSearchListener {
    ClearEditText mEtSearch;
    /**
     * Replaced by each successful search. With the header at list position 0, a tap at position 3
     * maps to poiItems.get(2).
     */
    List<PoiItem> poiItems = new ArrayList<>();
    ArrayAdapter<String> searchAdapter;
    BaseAdapter poiAdapter;
    String keyword;
    String city;
    private ListView listView;
    private TextView stateView;
    private AMapLocationClient locationClient;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_search_address;
    }

    @Override
    protected void initParamsAndViews() {
        stateView = (TextView) findViewById(R.id.tv_location_state);
        listView = (ListView) findViewById(R.id.lv_search);
        TextView header = new TextView(this);
        header.setText("搜索结果");
        listView.addHeaderView(header, null, false);
        searchAdapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, new ArrayList<String>());
        // Both fields point to one adapter, so notifying through poiAdapter refreshes the rows
        // searchAdapter holds.
        poiAdapter = searchAdapter;
        listView.setAdapter(searchAdapter);
        listView.setOnItemClickListener(new SearchAddressItemClickListener(this));
        mEtSearch.setMyTextWatcher(new SearchAddressTextWatcher(this));
        mEtSearch.setOnEditorActionListener(new SearchAddressEditorActionListener(this));
        // If creating or starting the client throws, the error is only logged; city then stays
        // empty and every search runs without a city limit.
        try {
            locationClient = new AMapLocationClient(this);
            AMapLocationClientOption option = new AMapLocationClientOption();
            option.setOnceLocation(true);
            locationClient.setLocationOption(option);
            locationClient.setLocationListener(new SearchAddressLocationListener(this));
            locationClient.startLocation();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Runs before any fix can arrive, so at first it shows the placeholder unless city is
        // already set.
        updateLocationState();
    }

    void onCancelClicked(View view) {
        finish();
    }

    /** Shows whether the search is limited to my city yet. */
    void updateLocationState() {
        stateView.setText(TextUtils.isEmpty(city) ? "定位中…" : city);
    }

    void showSearchResults() {
        listView.setVisibility(View.VISIBLE);
    }

    void hidePoiList() {
        listView.setVisibility(View.GONE);
    }

    void search() {
        // With city empty, the query gets "" as its city and setCityLimit(false); with a city set,
        // results are limited to that city.
        PoiSearch.Query query = new PoiSearch.Query(keyword, "", TextUtils.isEmpty(city) ? "" : city);
        query.setCityLimit(!TextUtils.isEmpty(city));
        query.setPageSize(20);
        try {
            PoiSearch poiSearch = new PoiSearch(this, query);
            poiSearch.setOnPoiSearchListener(this);
            poiSearch.searchPOIAsyn();
        } catch (AMapException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onPoiSearched(PoiResult result, int rCode) {
        // A failed or null response leaves the old rows and the list visibility as they were.
        if (rCode != AMapException.CODE_AMAP_SUCCESS || result == null) return;
        poiItems = result.getPois();
        searchAdapter.clear();
        for (PoiItem item : poiItems) {
            searchAdapter.add(item.getTitle() + "  " + item.getSnippet());
        }
        showSearchResults();
        poiAdapter.notifyDataSetChanged();
    }

    @Override
    public void onPoiItemSearched(PoiItem item, int rCode) {
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // locationClient stays null when its creation threw.
        if (locationClient != null) {
            locationClient.onDestroy();
        }
    }
}

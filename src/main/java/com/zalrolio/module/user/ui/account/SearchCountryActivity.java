/*
 * Country search screen built on BaseSearchActivity. initRecyclerView sets the hint, starts
 * loading countries on a single-thread executor and installs a CountrySearchAdapter that starts
 * with an empty list. searchList then filters the loaded countries, keeping those whose area name
 * contains mInputKey.
 */
package com.zalrolio.module.user.ui.account;

import android.support.v7.widget.LinearLayoutManager;

import com.zalrolio.common.base.BaseSearchActivity;
import com.zalrolio.module.user.R;
import com.zalrolio.module.user.bean.CountryEntity;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class SearchCountryActivity extends BaseSearchActivity<CountryEntity> {

    List<CountryEntity> countries;

    private void loadCountries() {
        showLoading();
        // Calling shutdown right after execute lets the queued load finish but accepts no new
        // tasks, so the thread ends once loading is done.
        ExecutorService executor = Executors.newSingleThreadExecutor();
        executor.execute(new LoadCountriesRunnable(this));
        executor.shutdown();
    }

    @Override
    public void initRecyclerView() {
        mEtSearch.setHint("搜索国家码");
        loadCountries();
        mRvResult.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new CountrySearchAdapter(this,this, R.layout.user_item_country,new ArrayList<>());
        mRvResult.setAdapter(mAdapter);
    }

    @Override
    public List<CountryEntity> searchList() {
        List<CountryEntity> searchResults = new ArrayList<>();

        // String.contains is case-sensitive, and an empty mInputKey matches every country.
        for (CountryEntity country: countries) {
            if (country.getAreaName().contains(mInputKey)) {
                searchResults.add(country);
            }
        }

        return searchResults;
    }
}

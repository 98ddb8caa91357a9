/*
 * Shows a screen for choosing a country dialing code. The screen is an indexed list with a header
 * section of four fixed entries, followed by the full list, which is loaded on a background
 * thread. Tapping the search area opens SearchCountryActivity. A code picked there is passed back
 * to this screen's caller as the "areaCode" extra with result 1001.
 */
package com.zalrolio.module.user.ui.account;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.zalrolio.common.base.ActionBarActivity;
import com.zalrolio.common.base.mvp.BasePresenter;
import com.zalrolio.module.user.R;
import com.zalrolio.module.user.adapter.country.CountryAdapter;
import com.zalrolio.module.user.bean.CountryEntity;

import java.util.ArrayList;
import java.util.List;

import me.yokeyword.indexablerv.IndexableLayout;
import me.yokeyword.indexablerv.SimpleHeaderAdapter;

/**
 * 国家区号选择
 */
public class AreaCodeActivity extends ActionBarActivity {


    /**
     * Backing list handed to the adapter. It starts empty, and the loader started in loadCountries
     * receives this activity.
     */
    List<CountryEntity> allCountries ;
    /**
     * The four entries shown under the "☆" header.
     */
    List<CountryEntity> commonCountries ;

    CountryAdapter adapter;
    SimpleHeaderAdapter indexableData;
    @BindView(R.id.il_country) IndexableLayout mIlCountry;

    public AreaCodeActivity() {
        super();
        allCountries = new ArrayList<>();
        commonCountries = new ArrayList<>();
    }

    /**
     * Returns null, so no presenter is created for this screen.
     */
    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    /**
     * Runs AreaCodeLoadRunnable on a new thread so the loading work stays off the main thread.
     */
    private void loadCountries() {
        new Thread(new AreaCodeLoadRunnable(this)).start();
    }

    /**
     * The adapter is created and attached before SimpleHeaderAdapter is built around it. Loading
     * starts last, once the list and its header are in place.
     */
    private void initIndexableLayout() {
        mIlCountry.setOverlayStyle_MaterialDesign(getResources().getColor(R.color.gray));
        mIlCountry.setLayoutManager(new LinearLayoutManager(this));
        adapter = new CountryAdapter(this);
        mIlCountry.setAdapter(adapter);
        adapter.setDatas(allCountries);
        adapter.setOnItemContentClickListener(new AreaCodeItemClickListener(this));

        //添加常用列表
        commonCountries.add(new CountryEntity("China", "中国", "CN", "86"));
        commonCountries.add(new CountryEntity("Hongkong", "香港(中国)", "HK", "852"));
        commonCountries.add(new CountryEntity("Macao","澳门(中国)", "MO", "853"));
        commonCountries.add(new CountryEntity("Taiwan","台湾(中国)", "TW", "886"));
        // "☆" is the header's index letter and "常用地区" is its title.
        indexableData =  new SimpleHeaderAdapter<>(adapter, "☆", "常用地区", commonCountries);
        mIlCountry.addHeaderAdapter(indexableData);
        loadCountries();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.user_activity_area_code;
    }

    @Override
    protected void init() {
        // The title is set first, then the list is built.
        showTitle(getString(R.string.title_area_code));
        initIndexableLayout();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request 100 with result 1001 and non-null data is handled. For example, a pick of
        // "852" is copied as areaCode into the intent that started this activity and returned with
        // result 1001, and then the activity finishes; any other result is ignored.
        if(requestCode==100&&resultCode==1001&&data!=null){
            String areaCode = data.getStringExtra("areaCode");
            Bundle bundle = new Bundle();
            bundle.putString("areaCode",areaCode);
            setResult(1001,getIntent().putExtras(bundle));
            finish();
        }
    }

    @OnClick(R.id.fl_search)
    public void onSearchClicked(View v) {
        // Request code 100 is the code that onActivityResult checks for.
        startActivityForResult(new Intent(this,SearchCountryActivity.class),100);
    }

}

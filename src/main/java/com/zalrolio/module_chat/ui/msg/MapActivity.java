/*
 * Lets the user pick a place on an AMap map and returns it to the caller through setResult.
 * Because the activity is the map's location source, the map calls activate, which starts a
 * one-shot high-accuracy fix. onLocationChanged then centers the camera and stores the point.
 * geoAddress reverse-geocodes that point, and onRegeocodeSearched starts a 1000 m POI search whose
 * matching reply fills the list through showPoiResults. A PoiItem delivered as a result (request
 * 1, result 6) feeds the same search through onActivityResult. confirm requires selectedPoi before
 * taking a map screenshot, and finishWithImage packs selectedPoi into the result intent.
 */
package com.zalrolio.module_chat.ui.msg;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Point;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.LocationSource;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.BitmapDescriptor;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.animation.TranslateAnimation;
import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.geocoder.GeocodeResult;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.geocoder.RegeocodeQuery;
import com.amap.api.services.geocoder.RegeocodeResult;
import com.amap.api.services.help.Inputtips;
import com.amap.api.services.help.Tip;
import com.amap.api.services.poisearch.PoiResult;
import com.amap.api.services.poisearch.PoiSearch;
import com.zalrolio.common.base.BaseActivity;
import com.zalrolio.module_chat.R;
import com.zalrolio.module_chat.adapter.PoiAdapter;
import com.zalrolio.module_chat.location.LocationInfo;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

public class MapActivity extends BaseActivity implements LocationSource/*定义接口*/,
        AMapLocationListener,//定位监听
        GeocodeSearch.OnGeocodeSearchListener,
        PoiSearch.OnPoiSearchListener {
    private String[] categories = new String[] {"住宅区", "学校", "楼宇", "商场"};
    private ProgressDialog progressDialog = null;//UI控件
    private MapView mapView;
    AMap aMap;
    private OnLocationChangedListener locationChangedListener;
    private AMapLocationClient locationClient;
    private AMapLocationClientOption locationOption;
    /**
     * Replaced by every searchPoi call; onPoiSearched shows only the reply whose query equals the
     * current one, so replies to earlier searches are dropped.
     */
    private PoiSearch.Query poiQuery;// Poi查询条件类
    private PoiSearch poiSearch;// POI搜索
    private GeocodeSearch geocodeSearch;

    private View returnBtn;
    private TextView titleBackView;
    private TextView titleRightView;

    /**
     * Raw page from the last accepted POI reply; showPoiResults may remove searchedPoi from it.
     */
    private List<PoiItem> poiItems;// poi数据


    /**
     * Built from the reverse-geocoded province, city, district and township at latLonPoint.
     */
    private PoiItem regeoPoi;
    /**
     * Holds the city from the location fix (getCity) or the city code of a returned PoiItem; empty
     * or null means neither has arrived yet, which onActivityResult tests.
     */
    String cityCode;

    /**
     * Page index for POI queries; searchPoi resets it to 0 and only the first page is ever
     * requested.
     */
    int pageNum = 0;
    private String selectedCategory = categories[0];

    @BindView(R.id.tv_hint)
    TextView mTvHint;
    private String cityName = "";
    /**
     * Last located point; geoAddress does nothing and searchPoi sends nothing while it is null.
     */
    LatLonPoint latLonPoint;
    LatLng currentLatLng;
    boolean firstLoad = true;
    @Override
    protected int getLayoutId() {
        return R.layout.activity_map;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mapView = findViewById(R.id.map);
        returnBtn = findViewById(R.id.return_btn);
        titleBackView = findViewById(R.id.tv_title_back);
        titleRightView = findViewById(R.id.tv_title_right);
        returnBtn.setOnClickListener(new ReturnClickListener(this));
        titleRightView.setOnClickListener(new TitleRightClickListener(this));
        titleBackView.setOnClickListener(new TitleBackClickListener(this));
        // MapView needs its own onCreate with the saved state before initMap reads its AMap.
        mapView.onCreate(savedInstanceState);
        initMap();
        initParamsAndViews();
        // showPoiResults clears and refills this list, so it must exist before the first POI reply
        // is shown.
        poiList = new ArrayList<>();
    }

    /**
     * Rounds half up through the float's decimal string, e.g. round(2.345f, 2): Float.toString
     * gives "2.345", dividing by 1 at scale 2 with HALF_UP gives 2.35, and round(1.5f, 0) gives
     * 2.0. A negative places value throws IllegalArgumentException.
     */
    public static float round(float floatNum, int places) {

        if (places < 0) {
            throw new IllegalArgumentException(
                    "The scale must be a positive integer or zero");
        }
        return new BigDecimal(Float.toString(floatNum)).divide(
                new BigDecimal("1"), places, BigDecimal.ROUND_HALF_UP)
                .floatValue();

    }

    @Override
    public void activate(OnLocationChangedListener onLocationChangedListener) {
        // The client is built only when none exists, so repeated calls reuse it and only swap the
        // listener. If the client constructor throws, the method returns with the listener set but
        // no location started.
        locationChangedListener = onLocationChangedListener;

        if (locationClient == null) {
            try {
                locationClient = new AMapLocationClient(this);
            } catch (Exception e) {
                e.printStackTrace();
                return;
            }
            locationOption = new AMapLocationClientOption();
            locationClient.setLocationListener(this);
            // One-shot mode: the client reports a single fix, so onLocationChanged normally runs
            // once per activate.
            locationOption.setOnceLocation(true);
            locationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
            locationClient.setLocationOption(locationOption);
            locationClient.startLocation();
        }
    }

    public void confirm() {
        // selectedPoi stays null until showPoiResults has picked an entry, so nothing can be
        // confirmed before results are shown.
        if (selectedPoi == null) {
            Toast.makeText(MapActivity.this, "请选择详细地址", Toast.LENGTH_SHORT).show();
            return;
        }
        aMap.getMapScreenShot(new MapScreenShotCallback(this));
    }

    @Override
    public void deactivate() {
        // Also run from onPause. Clearing locationClient lets the next activate build a fresh
        // client, and the null listener makes onLocationChanged ignore late reports.
        locationChangedListener = null;
        if (locationClient != null) {
            locationClient.stopLocation();
            locationClient.onDestroy();
        }
        locationClient = null;
    }

    public void dismissDialog(){
        if(progressDialog != null){
            progressDialog.dismiss();
        }
    }

    /**
     * Reverse-geocodes latLonPoint within a 200 m radius in AMap coordinates; the answer arrives
     * asynchronously in onRegeocodeSearched, which then starts the POI search.
     */
    public void geoAddress(){
        if (latLonPoint != null) {
            RegeocodeQuery query = new RegeocodeQuery(latLonPoint, 200,GeocodeSearch.AMAP);
            geocodeSearch.getFromLocationAsyn(query);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request 1 answered with result code 6 carries a chosen PoiItem under "poiItem".
        if (requestCode == 1 && resultCode == 6) {
            // With no city known yet, the map settings are re-applied, which re-enables
            // my-location. The search is handed to MapPoiSearchRunnable after a 2000 ms delay.
            if (TextUtils.isEmpty(cityCode)) {
                initMapSettings();
                new Handler().postDelayed(new MapPoiSearchRunnable(this,data),2000);
            } else {
                searchedPoi = data.getParcelableExtra("poiItem");
                String address = searchedPoi.getTitle();
                LatLonPoint point = searchedPoi.getLatLonPoint();
                // Zoom 14 frames the returned place, while onLocationChanged uses 16 for the
                // user's own fix.
                aMap.moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(point.getLatitude(), point.getLongitude()), 14));
                searchedFromPoi = true;
                // List state and page are reset before the new search, so the first row is
                // selected when results arrive.
                locationInfos.clear();
                adapter.setSelectedIndex(0);
                adapter.notifyDataSetChanged();
                pageNum = 0;
                cityCode = searchedPoi.getCityCode();
                com.yuyh.library.imgsel.utils.d.b("searchPonItem" + searchedPoi.getCityName() + "Latitude" +
                        point.getLatitude() + "Longitude"
                        + point.getLongitude());
                // The search is centered on the returned place rather than on latLonPoint, but
                // searchPoi still sends nothing while latLonPoint is null.
                searchPoi(searchedPoi.getCityName(), point.getLatitude(), point.getLongitude());
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mapView.onDestroy();
        if (locationClient != null) {
            locationClient.onDestroy();
        }
    }

    @Override
    public void onGeocodeSearched(GeocodeResult geocodeResult, int rCode) {

    }

    @Override
    public void onLocationChanged(AMapLocation aMapLocation) {
        // Reports arriving after deactivate, when the listener is null, are dropped.
        if (locationChangedListener == null || aMapLocation == null) {
            return;
        }
        if (aMapLocation != null
                && aMapLocation.getErrorCode() == 0) {
            locationChangedListener.onLocationChanged(aMapLocation);// 显示系统小蓝点
            currentLatLng = new LatLng(aMapLocation.getLatitude(), aMapLocation.getLongitude());
            // getCity gives the city name, and a non-empty value is what onActivityResult treats
            // as having a fix.
            cityCode = aMapLocation.getCity();
            latLonPoint = new LatLonPoint(currentLatLng.latitude,currentLatLng.longitude);
            aMap.moveCamera(CameraUpdateFactory.newLatLngZoom(currentLatLng, 16));
            needLocate = false;
        } else {
            String errText = "定位失败," + aMapLocation.getErrorCode() + ": " + aMapLocation.getErrorInfo();
            Log.e("AmapErr", errText);
        }
    }


    @Override
    protected void onPause() {
        super.onPause();
        mapView.onPause();
        deactivate();
    }

    @Override
    public void onPoiItemSearched(PoiItem arg0, int rCode) {

    }

    @Override
    public void onPoiSearched(PoiResult result, int rCode) {
        // Only a successful reply whose query equals the current poiQuery is shown. A success with
        // an empty page shows a toast, and a failure code is ignored.
        if (rCode == AMapException.CODE_AMAP_SUCCESS) {
            if (result != null && result.getQuery() != null) {// 搜索poi的结果
                if (result.getQuery().equals(poiQuery)) {// 是否是同一条
                    poiItems = result.getPois();// 取得第一页的poiitem数据，页数从数字0开始

                    if (poiItems != null && poiItems.size() > 0) {
                        showPoiResults(poiItems);
                    }
                    else
                    {
                        Toast.makeText(MapActivity.this, "无搜索结果", Toast.LENGTH_SHORT).show();
                    }
                }
            }
        }
    }

    @Override
    public void onRegeocodeSearched(RegeocodeResult regeocodeResult, int rCode) {
        // The progress dialog is dismissed whatever the outcome.
        dismissDialog();
        if (rCode == AMapException.CODE_AMAP_SUCCESS) {
            if (regeocodeResult != null && regeocodeResult.getRegeocodeAddress() != null
                    && regeocodeResult.getRegeocodeAddress().getFormatAddress() != null) {
                // Joins the four parts with no separator, e.g. province P, city C, district D and
                // township T give PCDT.
                String addressName =regeocodeResult.getRegeocodeAddress().getProvince()+
                        regeocodeResult.getRegeocodeAddress().getCity()+
                        regeocodeResult.getRegeocodeAddress().getDistrict()+
                        regeocodeResult.getRegeocodeAddress().getTownship();
                regeoPoi = new PoiItem("regeo",latLonPoint,addressName,addressName);
                // Centered on latLonPoint, the same point that was reverse-geocoded.
                searchPoi(regeocodeResult.getRegeocodeAddress().getCity(), latLonPoint.getLatitude(),latLonPoint.getLongitude());
            }
        }else{
            Toast.makeText(MapActivity.this, "error code is " + rCode,Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        mapView.onResume();

    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        mapView.onSaveInstanceState(outState);
    }

    /**
     * Requires progressDialog, which initParamsAndViews creates only after GeocodeSearch
     * construction succeeds.
     */
    public void showDialog() {
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressDialog.setIndeterminate(false);
        progressDialog.setCancelable(true);
        progressDialog.setMessage("正在加载...");
        progressDialog.show();
    }

    public void startJumpAnimation() {
        if (centerMarker != null) {
            //根据屏幕距离计算需要移动的目标点
            final LatLng latLng = centerMarker.getPosition();
            // Moves the marker's screen point up by 125 dp, e.g. 250 px at density 2, and converts
            // it back to a map position as the animation target.
            Point point =  aMap.getProjection().toScreenLocation(latLng);
            point.y -= dp2px(this,125);
            LatLng target = aMap.getProjection().fromScreenLocation(point);
            //使用TranslateAnimation,填写一个需要移动的目标点
            TranslateAnimation animation = new TranslateAnimation(target);
            animation.setInterpolator(new JumpInterpolator(this));
            //整个移动所需要的时间
            animation.setDuration(600);
            //设置动画
            centerMarker.setAnimation(animation);
            //开始动画
            centerMarker.startAnimation();

        } else {
            Log.e("ama","screenMarker is null");
        }
    }

    /**
     * The AMap and its settings are set up once, but the camera and map-loaded listeners are set
     * on every call.
     */
    private void initMap() {
        if (aMap == null) {
            aMap = mapView.getMap();
            initMapSettings();
        }
        aMap.setOnCameraChangeListener(new CameraChangeListener(this));
        aMap.setOnMapLoadedListener(new MapLoadedListener(this));
    }

    /**
     * Making this activity the location source and enabling my-location is what leads the map to
     * call activate.
     */
    private void initMapSettings() {
        aMap.getUiSettings().setZoomControlsEnabled(false);
        aMap.setLocationSource(this);
        aMap.getUiSettings().setMyLocationButtonEnabled(true);
        aMap.setMyLocationEnabled(true);        //代表可定位，并显示，也就是把定位的“水滴”显示在地图上
        aMap.setMyLocationType(AMap.LOCATION_TYPE_LOCATE);
    }

    PoiAdapter adapter;
    boolean needLocate;

    private ListView listView;
    private View searchView;
    @Override
    protected void initParamsAndViews() {
        // Runs from onCreate after initMap, and mTvHint must already be bound through its
        // @BindView field.
        listView = findViewById(R.id.listview);
        adapter = new PoiAdapter(this);
        listView.setAdapter(adapter);
        // itemClickListener is a field initializer, so it is already set when onCreate runs.
        listView.setOnItemClickListener(itemClickListener);
        searchView = findViewById(R.id.fl_search);
        searchView.setOnClickListener(new SearchBarClickListener(this));
        mTvHint.setText("搜索地点");
        try {
            geocodeSearch = new GeocodeSearch(this);
            geocodeSearch.setOnGeocodeSearchListener(this);
            progressDialog = new ProgressDialog(this);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * selectedPoi is null until the first result list is shown, and confirm and finishWithImage
     * depend on it.
     */
    PoiItem selectedPoi;
    PoiItem searchedPoi;
    boolean searchedFromPoi;
    List<Tip> tips;

    /**
     * Needs a non-null selectedPoi. content joins city name, area name and snippet, skipping empty
     * or null parts: city A, empty area and snippet B give AB.
     */
    void finishWithImage(String image) {
        Intent intent = new Intent();
        intent.putExtra("latitude", selectedPoi.getLatLonPoint().getLatitude());
        intent.putExtra("longitude", selectedPoi.getLatLonPoint().getLongitude());
        intent.putExtra("title", selectedPoi.getTitle());
        intent.putExtra("imagePath", image);
        intent.putExtra("content",
                (TextUtils.isEmpty(selectedPoi.getCityName()) ? "" : selectedPoi.getCityName())
                        + (TextUtils.isEmpty(selectedPoi.getAdName()) ? "" : selectedPoi.getAdName())
                        + (TextUtils.isEmpty(selectedPoi.getSnippet()) ? "" : selectedPoi.getSnippet()));
        setResult(Activity.RESULT_OK, intent);
        finish();
    }


    String lastKeyword;
    /**
     * Builds a first-page query of up to 20 results over the listed type categories with an empty
     * keyword, limited to the city and bounded to a 1000 m circle around (lat, lng). Nothing is
     * sent while latLonPoint is null, yet the new query still replaces poiQuery, so any reply to
     * an older search is then ignored.
     */
    protected void searchPoi(String keyWord, double lat, double lng) {
        com.yuyh.library.imgsel.utils.d.b("city");
        pageNum = 0;
        poiQuery = new PoiSearch.Query("", "汽车服务|汽车销售|汽车维修|摩托车服务|餐饮服务|购物服务|生活服务|体育休闲服务|医疗保健服务|住宿服务|风景名胜|商务住宅|政府机构及社会团体|科教文化服务|交通设施服务|金融保险服务|公司企业|道路附属设施|地名地址信息|公共设施", "");// 第一个参数表示搜索字符串，第二个参数表示poi搜索类型，第三个参数表示poi搜索区域（空字符串代表全国）
        poiQuery.setCityLimit(true);
        poiQuery.setPageSize(20);// 设置每页最多返回多少条poiitem
        poiQuery.setPageNum(pageNum);// 设置查第一页
        try {
            if (latLonPoint != null) {
                poiSearch = new PoiSearch(this, poiQuery);
                poiSearch.setOnPoiSearchListener(this);
                poiSearch.setBound(new PoiSearch.SearchBound(new LatLonPoint(lat, lng), 1000, true));// 设置搜索区域为以该点为圆心，其周围1000米范围
                poiSearch.searchPOIAsyn();// 异步搜索
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    List<PoiItem> poiList ;
    /**
     * The caller passes a non-empty list, and this method modifies it. searchedPoi is removed by
     * PoiItem.equals and put first instead, so it appears once. selectedPoi becomes the first
     * remaining search result, or searchedPoi when none remain.
     */
    private void showPoiResults(List<PoiItem> poiItems) {
        poiList.clear();
        adapter.setSelectedIndex(0);
        if (searchedPoi != null) {
            poiList.add(searchedPoi);
            poiItems.remove(searchedPoi);
        }
        selectedPoi = poiItems.isEmpty() ? searchedPoi : poiItems.get(0);
        poiList.addAll(poiItems);
        adapter.setItems(poiList);
        adapter.setLocation(currentLatLng);

        adapter.notifyDataSetChanged();
    }

    boolean hasMoved;
    private Marker centerMarker;
    /**
     * Places the pin at the screen pixel of the current camera target, anchored at its center, and
     * sets it by pixels so it is tied to that screen spot; z-index 1 raises its drawing order.
     */
    void addCenterMarker(LatLng latLng) {
        LatLng target = aMap.getCameraPosition().target;
        Point screenPosition = aMap.getProjection().toScreenLocation(target);
        BitmapDescriptor bitmapDescriptor = BitmapDescriptorFactory.fromResource(R.drawable.chat_location_pin);
        centerMarker = aMap.addMarker(new MarkerOptions()
                        .anchor(0.5f, 0.5f)
                        .icon(bitmapDescriptor)
        );
        centerMarker.setPositionByPixels(screenPosition.x,screenPosition.y);
        centerMarker.setZIndex(1);
    }


    /**
     * Converts dp to pixels with rounding: 125 dp at density 1.5 gives (int)(187.5 + 0.5) = 188.
     */
    private static int dp2px(Context context, float dp) {
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dp * scale + 0.5f);
    }

    AdapterView.OnItemClickListener itemClickListener = new ItemClickListener(this);

    List<LocationInfo> locationInfos = new ArrayList<>();



    Inputtips.InputtipsListener inputtipsListener = new InputTipsCallback(this);
}

/*
 * Shows a location sent in a chat message. initMap reads the coordinates, address texts, chat id
 * and content from the launching intent, drops a pin at that point and posts a delayed camera
 * task. showMapAppDialog offers three map apps, and showMessageMenu offers a forward and star menu
 * built from the stored message. As location source it also takes one high-accuracy fix of the
 * user into currentLatLng; the client starts in activate and is released in deactivate, which
 * onPause calls.
 */
package com.zalrolio.module_chat.ui.msg;

import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import app.data.DaoFactory;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps.AMap;
import com.amap.api.maps.LocationSource;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.geocoder.GeocodeResult;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.geocoder.RegeocodeResult;
import com.amap.api.services.poisearch.PoiResult;
import com.amap.api.services.poisearch.PoiSearch;
import com.zalrolio.common.base.BaseActivity;
import com.zalrolio.common.dao.bean.ChatMessage;
import com.zalrolio.common.widget.dialog.AppDialog;
import com.zalrolio.module_chat.R;

import java.util.ArrayList;
import java.util.List;

public class MapDetailActivity extends BaseActivity implements LocationSource/*定义接口*/,
        AMapLocationListener,//定位监听
        GeocodeSearch.OnGeocodeSearchListener,
        PoiSearch.OnPoiSearchListener {
    private MapView mapView;
    AMap aMap;
    private OnLocationChangedListener locationChangedListener;
    private AMapLocationClient locationClient;
    private AMapLocationClientOption locationOption;
    private View returnBtn;
    private TextView titleBackView;
    private TextView titleRightView;
    LatLng currentLatLng;
    /**
     * Coordinates of the shown place, read from the intent; each is 0 when its extra is missing.
     */
    double longitude;
    double latitude;
    private String address;
    private String fullAddress;
    String content;
    /**
     * Id of the shown message, used to load it in showMessageMenu; it defaults to 0.
     */
    private long chatId;
    @Override
    protected int getLayoutId() {
        return R.layout.activity_map_detail;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mapView = findViewById(R.id.map);
        returnBtn = findViewById(R.id.return_btn);
        titleBackView = findViewById(R.id.tv_title_back);
        titleRightView = findViewById(R.id.tv_title_right);
        findViewById(R.id.navigation_btn).setOnClickListener(new NavigationClickListener(this));
        findViewById(R.id.more_btn).setOnClickListener(new MoreClickListener(this));
        returnBtn.setOnClickListener(new MapMoveToLocationListener(this));
        titleBackView.setOnClickListener(new MapCloseListener(this));
        // MapView needs its own onCreate with the saved state before initMap reads its AMap.
        mapView.onCreate(savedInstanceState);
        initMap();
        initParamsAndViews();
    }

    private void initMap() {
        // initMapSettings runs only when the AMap is first obtained, while the extras are read and
        // the pin is added on every call.
        if (aMap == null) {
            aMap = mapView.getMap();
            initMapSettings();
        }
        // Missing coordinate extras default to 0, which puts the pin at latitude 0, longitude 0.
        latitude = getIntent().getDoubleExtra("latitude", 0);
        longitude = getIntent().getDoubleExtra("longitude", 0);
        address = getIntent().getStringExtra("address");
        fullAddress = getIntent().getStringExtra("fullAddress");
        chatId = getIntent().getLongExtra("chatId", 0);
        content = getIntent().getStringExtra("content");
        TextView addressView = findViewById(R.id.address);
        TextView fullAddressView = findViewById(R.id.full_address);
        addressView.setText(address);
        fullAddressView.setText(fullAddress);
        LatLng point = new LatLng(latitude, longitude);
        // The pin has a centered anchor and is draggable, but nothing here reads a dragged
        // position back.
        aMap.addMarker(new MarkerOptions()
                .position(point)
                .anchor(0.5f, 0.5f)
                .icon(BitmapDescriptorFactory.fromResource(R.drawable.chat_location_pin))
                .draggable(true));
        // The camera step for point goes to MapCameraMoveTask and runs 1000 ms later on this
        // thread's looper.
        new Handler().postDelayed(new MapCameraMoveTask(this,point),1000);
    }

    private void initMapSettings() {
        aMap.getUiSettings().setZoomControlsEnabled(false);
        aMap.setLocationSource(this);
        aMap.getUiSettings().setMyLocationButtonEnabled(true);
        aMap.setMyLocationEnabled(true);        //代表可定位，并显示，也就是把定位的“水滴”显示在地图上
        aMap.setMyLocationType(AMap.LOCATION_TYPE_LOCATE);
    }

    @Override
    protected void initParamsAndViews() {
    }

    final void showMapAppDialog(){
        AppDialog appDialog = new AppDialog(this, 4);
        appDialog.init();
        List<String> list = new ArrayList<>();
        // Labels are added in a fixed order, so the index MapAppSelectListener receives identifies
        // the first, second or third app.
        list.add("百度地图");
        list.add("高德地图");
        list.add("google地图");
        appDialog.setItems(list, new MapAppSelectListener(this));
        appDialog.build();
        appDialog.showDialog();
    }
    final void showMessageMenu() {
        // Expects a stored message for chatId. Its star flag picks the second label, with 1
        // meaning starred.
        ChatMessage chatMessage = DaoFactory.getInstance().getChatMessageDao().load(chatId);
        AppDialog appDialog = new AppDialog(this, 4);
        appDialog.init();
        List<String> list = new ArrayList<>();
        // The first item is always forward, and the dialog and message go to the listener so it
        // can act on them.
        list.add("转发给好友");
        if (chatMessage.getIsStar() == 1) {
            list.add("去星标");
        } else {
            list.add("加星标");
        }
        appDialog.setItems(list, new LocationMessageMenuListener(this,appDialog,chatMessage));
        appDialog.build();
        appDialog.showDialog();
    }


    @Override
    public void activate(OnLocationChangedListener onLocationChangedListener) {
        // The client is built only when none exists, in one-shot high-accuracy mode. If the
        // constructor throws, the method returns without locating.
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
            locationOption.setOnceLocation(true);
            locationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
            locationClient.setLocationOption(locationOption);
            locationClient.startLocation();
        }
    }

    @Override
    public void deactivate() {
        // Also run from onPause. Nulling the client lets a later activate rebuild it.
        locationChangedListener = null;
        if (locationClient != null) {
            locationClient.stopLocation();
            locationClient.onDestroy();
        }
        locationClient = null;
    }

    public void geoAddress() {

    }

    @Override
    public void onGeocodeSearched(GeocodeResult geocodeResult, int i) {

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
    public void onLocationChanged(AMapLocation aMapLocation) {
        // Only feeds the blue-dot listener and stores currentLatLng; unlike MapActivity, the
        // camera is not moved here.
        if (locationChangedListener == null || aMapLocation == null) {
            return;
        }
        if (aMapLocation != null
                && aMapLocation.getErrorCode() == 0) {
            locationChangedListener.onLocationChanged(aMapLocation);// 显示系统小蓝点
            currentLatLng = new LatLng(aMapLocation.getLatitude(), aMapLocation.getLongitude());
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
    public void onPoiItemSearched(PoiItem poiItem, int i) {

    }

    @Override
    public void onPoiSearched(PoiResult poiResult, int i) {

    }

    @Override
    public void onRegeocodeSearched(RegeocodeResult regeocodeResult, int i) {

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
}

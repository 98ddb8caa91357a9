package app.util;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.util.Log;

import java.net.URISyntaxException;
import java.util.ArrayList;
import java.util.List;

/**
 * 调起第三方地图进行导航
 */

public class MapNavigationUtils {
    // 百度地图包名
    public static String baiduPackage ="com.baidu.BaiduMap";
    // 高德地图包名
    public static String autonaviPackage = "com.autonavi.minimap";
    // Google地图包名
    public static String googleMapsPackage = "com.google.android.apps.maps";


    /**
     * type must be 0, 1 or 2; any other value falls through the switch and does nothing. latitude
     * and longitude should be decimal strings such as "31.23" and "121.47", because they are
     * concatenated into the URIs as-is.
     */
    public static void navigate(Context context,int type , String latitude,String longitude){
        switch (type){
            case 0:
                if(isPackageInstalled(context,baiduPackage)){
                    navigateWithBaiduMap(context,latitude,longitude);
                }else {
                    Uri uri = Uri.parse("market://details?id=com.baidu.BaiduMap");
                    Intent it = new Intent(Intent.ACTION_VIEW,uri);
                    context.startActivity(it);
                }
                break;
            case 1:
                if(isPackageInstalled(context,autonaviPackage)){
                    navigateWithAmap(context,latitude,longitude);
                }else {
                    Uri uri = Uri.parse("market://details?id=com.autonavi.minimap");
                    Intent it = new Intent(Intent.ACTION_VIEW,uri);
                    context.startActivity(it);
                }
                break;
            case 2:
                if(isPackageInstalled(context,googleMapsPackage)){
                    navigateWithGoogleMaps(context,latitude,longitude);
                }else {
                    Uri uri = Uri.parse("market://details?id=com.google.android.apps.maps");
                    Intent it = new Intent(Intent.ACTION_VIEW,uri);
                    context.startActivity(it);
                }
                break;
        }
    }


    public static void navigateWithGoogleMaps(Context context,String latitude,String longitude){
        // Puts the coordinates into a google.navigation query, then setPackage restricts the
        // handler to that one app.
        Uri uri = Uri.parse("google.navigation:q="+latitude+","+longitude+", + Sydney +Australia");
        Intent it = new Intent(Intent.ACTION_VIEW,uri);
        it.setPackage("com.google.android.apps.maps");
        context.startActivity(it);

    }


    public static void navigateWithAmap(Context context,String latitude, String longitude){
        try {
            // Intent.getIntent parses the URI string; on a URISyntaxException the stack trace is
            // printed and nothing is launched.
            Intent intent = Intent.getIntent("androidamap://navi?sourceApplication=app名字&poiname=我的目的地&lat="+latitude+"&lon="+longitude+"&dev="+ 0);
            context.startActivity(intent);
        } catch (URISyntaxException e) {
            e.printStackTrace();
        }
    }

    public static boolean isPackageInstalled(Context context,String pkgName) {
        boolean bRet = false;
        PackageManager packageManager = context.getPackageManager();
        // Flag 0 asks for basic package info only, which is enough because only packageName is
        // read. A null list leaves pkgList empty, so the method returns false.
        List<PackageInfo> packageInfos = packageManager.getInstalledPackages(0);
        List<String> pkgList = new ArrayList<String>();
        if (packageInfos != null) {
            for (int i = 0; i < packageInfos.size(); i++) {
                String name1 = packageInfos.get(i).packageName;
                pkgList.add(name1);
            }
        }
        // Exact string match against every installed package name, so pkgName must be the full
        // package id.
        if (pkgList.contains(pkgName)) {
            bRet = true;
        }
        return bRet;
    }



    public static void navigateWithBaiduMap(Context context ,String latitude, String longitude){
        // 百度地图URI scheme
        try {
            Intent intent = Intent.getIntent("intent://map/direction?" +
                    "destination=latlng:"+latitude+","+longitude+"|name:我的目的地" +     //终点
                    "&mode=driving&" +          //导航路线方式
                    "&src=app名字" +
                    "#Intent" +
                    ";scheme=bdapp" +
                    ";package=com.baidu.BaiduMap" +
                    ";end");
            context.startActivity(intent); //启动调用
        } catch (URISyntaxException e) {
            Log.e("intent", e.getMessage());
        }
    }


}

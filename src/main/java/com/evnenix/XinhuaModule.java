/*
 * Exposes AMap keyword place search, hand-off of a destination to an external map app, and opening
 * of this app's system settings page as native methods callable from React Native JavaScript.
 * searchAddress builds a paged query, starts it asynchronously and answers through the JavaScript
 * callback from the search listener. openDirectionWithLongitude sends the destination to Baidu
 * Maps by URI, or otherwise to AMap's navigation helper. The constructor stores the context in a
 * static field that the search and navigation methods use, and each search call replaces the query
 * and search fields.
 */
package com.evnenix;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;
import android.widget.Toast;

import com.amap.api.maps.AMapException;
import com.amap.api.maps.AMapUtils;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.NaviPara;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.poisearch.PoiResult;
import com.amap.api.services.poisearch.PoiSearch;
import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.Callback;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.facebook.react.bridge.WritableArray;
import com.facebook.react.bridge.WritableMap;
import com.facebook.react.bridge.WritableNativeArray;
import com.facebook.react.bridge.WritableNativeMap;

public class XinhuaModule extends ReactContextBaseJavaModule {

    /**
     * Static, so every newly constructed module overwrites it with its own context.
     */
    private static ReactApplicationContext reactContext;

    private PoiSearch poiSearch;

    private PoiSearch.Query query;

    public XinhuaModule(ReactApplicationContext reactApplicationContext) {
        super(reactApplicationContext);
        reactContext = reactApplicationContext;
    }
    @ReactMethod
    public void searchAddress(
            String searchKey, String city,
            final String pageIndex, String pageSize,
            final Callback callBack) {
        //构建 PoiSearch 对象，并设置监听
        int intPageIndex = Integer.valueOf(pageIndex);
        int intPageSize = Integer.valueOf(pageSize);
        // The empty second argument leaves the POI type unfiltered, and setCityLimit(false) lets
        // results come from outside the given city.
        query = new PoiSearch.Query(searchKey, "", city);
        query.setPageSize(intPageSize);  //设置每页返回多少条Poiitem
        query.setPageNum(intPageIndex);  //设置查询页码
        query.setCityLimit(false);
        poiSearch = new PoiSearch(reactContext, query);
        poiSearch.setOnPoiSearchListener(new PoiSearch.OnPoiSearchListener() {
            @Override
            public void onPoiSearched(PoiResult poiResult, int rCode) {
                WritableMap respond = Arguments.createMap();
                // Only rCode 1000 with a non-null result and query produces "list"; "ok" is true
                // in every branch, so JavaScript must check for "list" or "code" to tell success
                // from failure.
                if(rCode == 1000) {

                    if (poiResult != null && poiResult.getQuery() != null) {
                        respond.putBoolean("ok", true);

                        WritableArray poiArray = new WritableNativeArray();
                        for(int j = 0; j < poiResult.getPois().size(); j ++) {
                            PoiItem poiItem = poiResult.getPois().get(j);
                            WritableMap item = new WritableNativeMap();
                            item.putString("title", poiItem.getTitle());
                            item.putInt("distance", poiItem.getDistance());
                            item.putString("snippet", poiItem.getSnippet());
                            // Parts are joined with no separator, so "A", "B", "C" and "D" give
                            // "ABCD".
                            item.putString("map_address", poiItem.getProvinceName() + poiItem.getCityName() + poiItem.getAdName() + poiItem.getSnippet());
                            item.putDouble("longitude", poiItem.getLatLonPoint().getLongitude());
                            item.putDouble("latitude", poiItem.getLatLonPoint().getLatitude());
                            poiArray.pushMap(item);
                        }
                        respond.putArray("list", poiArray);
                        callBack.invoke(respond);
                    } else {
                        respond.putBoolean("ok", true);
                        respond.putString("code", "对不起，没有搜索到相关数据！");
                        callBack.invoke(respond);
                    }
                }else {
                    respond.putBoolean("ok", true);
                    // A non-1000 code is passed back as its decimal string, e.g. 1802 becomes
                    // "1802".
                    respond.putString("code", rCode+"");
                    callBack.invoke(respond);
                }
            }

            @Override
            public void onPoiItemSearched(PoiItem poiItem, int rCode) {

            }
        });
        // Returns at once; the callback fires later from onPoiSearched, once per completed search.
        poiSearch.searchPOIAsyn();
    }

    @ReactMethod
    public void openDirectionWithLongitude(String longitude, String latitude, String gaodeOrBaidu, Callback callBack)
    {
        // Both coordinates are parsed before the branch, so a non-numeric string throws even on
        // the Baidu path.
        double end_la = Double.valueOf(latitude);
        double end_lo = Double.valueOf(longitude);
        NaviPara naviPara=new NaviPara();

        if("baidu".equals(gaodeOrBaidu)){
            Intent intent = new Intent();
            // The raw coordinate strings go into the URI unchanged, declared as gcj02, with riding
            // mode.
            String naviString = "name=终点|latlng:"+latitude+","+longitude;
            intent.setData(Uri.parse("baidumap://map/direction?coord_type=gcj02&mode=riding&destination="+naviString ));
            // NEW_TASK is needed because the activity is started from the application context
            // rather than from an Activity.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            try {
                reactContext.getApplicationContext().startActivity(intent);
            } catch (Exception e) {
                e.printStackTrace();
                if(callBack != null) {
                    WritableMap respond = new WritableNativeMap();
                    respond.putBoolean("ok", false);
                    respond.putString("reason", "未安装百度地图");
                    callBack.invoke(respond);
                }

            }
        }else{
            // A value of exactly -1 for either coordinate is taken as unset: a toast is shown and
            // the callback is not invoked.
            if(end_la == -1||end_lo == -1 ){
                Toast.makeText(reactContext, "终点位置设置不对",Toast.LENGTH_LONG).show();
                return;
            }

            naviPara.setTargetPoint(new LatLng(end_la, end_lo));
            // 导航路线偏好
            naviPara.setNaviStyle(NaviPara.DRIVING_AVOID_CONGESTION);

            // In both branches the callback runs only on failure; a successful launch invokes
            // nothing.
            try {
                AMapUtils.openAMapNavi(naviPara,reactContext);
            } catch (AMapException e) {
                if (callBack != null) {
                    WritableMap respond = new WritableNativeMap();
                    respond.putBoolean("ok", false);
                    respond.putString("reason", "未安装高德地图");
                    callBack.invoke(respond);
                }
            }
        }
    }

    @ReactMethod
    public void openAppSettings(final Callback callBack){
        final Activity curActivity = getCurrentActivity();
        if(curActivity == null) {
            // Without a current activity the callback receives false.
            callBack.invoke(false);
            return;
        }
        try {
            Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.parse("package:" + curActivity.getPackageName()));
            curActivity.startActivity(intent);
            callBack.invoke(true);
        }catch(Exception e) {
            // On failure the callback receives the exception message, so JavaScript may get true,
            // false or a string.
            callBack.invoke(e.getMessage());
        }
    }

    @Override
    public String getName() {
        // JavaScript finds this module under this name in NativeModules.
        return "JDURNBridge";
    }
}

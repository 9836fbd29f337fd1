/*
 * Gets a device position from the AMap location client and saves the latest fix in the default
 * SharedPreferences for the rest of the app to read. getGpsInfo builds a new client with this
 * singleton as its listener. onLocationChanged stops the client after a successful fix and passes
 * the fix to saveCacheLocation. That method writes the coordinates, the district and city codes
 * and the address description. The getters read those keys back, some with fixed fallbacks when
 * nothing has been stored yet.
 */
package com.brarerio.vgmap.domain;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.preference.PreferenceManager;
import android.support.annotation.MainThread;
import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.brarerio.vgmap.MyApplication;
import com.brarerio.vgmap.domain.cache.SharedPrefrenceManager;
import com.brarerio.vgmap.domain.location.LocationModelImpl;
import com.brarerio.vgmap.utils.ACache;
import com.brarerio.vgmap.utils.LogUtils;

public class GpsManager implements AMapLocationListener{

    /**
     * Created lazily by the first getInstance call; the constructor needs MyApplication.getContext
     * to return a context by then.
     */
    private static GpsManager instance;
    private AMapLocationClient mlocationClient;
    private AMapLocationClientOption mLocationOption;
    private Context context;
    /**
     * One editor is reused for every save, and each put in saveCacheLocation is committed together
     * by the single apply at its end.
     */
    private SharedPreferences.Editor editor;
    private SharedPreferences preferences;

    /**
     * Coordinates of the last fix passed to saveCacheLocation, both 0 before the first one; used
     * to skip positions that have not changed.
     */
    private double mLastLat,mLastLong;


    public static GpsManager getInstance() {
        if (instance == null) {
            synchronized (GpsManager.class) {
                instance = new GpsManager();
            }
        }
        return instance;
    }

    private GpsManager() {
        this.context = MyApplication.getContext();
        preferences = PreferenceManager.getDefaultSharedPreferences(context);
        editor = preferences.edit();
    }


    /**
     * 定位结果回掉
     * AMapLocation是存放定位结果的Bean
     */
    @MainThread
    @Override
    public void onLocationChanged(AMapLocation aMapLocation) {
        if (aMapLocation != null) {
            if (aMapLocation.getErrorCode() == 0) {
                //可在其中解析amapLocation获取相应内容。
                LogUtils.e("Amapsuccess", "gps--" + aMapLocation.getLongitude() + "-" + aMapLocation.getLatitude() + "district--" + aMapLocation.getDistrict() + "AdCode--" + aMapLocation.getAdCode());
                // Stopping here means each getGpsInfo call yields one successful fix despite the 5
                // second interval; after a failed fix the client keeps running and tries again.
                mlocationClient.stopLocation();
                // The fix is cached only when the sale_location preference reads false.
                if (!SharedPrefrenceManager.getInstance(MyApplication.getContext()).getAsBoolean("sale_location")) {
                    saveCacheLocation(aMapLocation);
                }
            } else {
                //显示错误信息ErrCode是错误码，errInfo是错误信息，详见错误码表。
                LogUtils.e("AmapError", "location Error, ErrCode:"
                        + aMapLocation.getErrorCode() + ", errInfo:"
                        + aMapLocation.getErrorInfo());
            }
        }
    }

    @MainThread
    public void getGpsInfo() {
        // The earlier client is stopped and destroyed before it is replaced, so an old client does
        // not keep reporting to this listener.
        if (mlocationClient != null) {
            mlocationClient.stopLocation();
            mlocationClient.onDestroy();
        }
        //初始化定位
        mlocationClient = new AMapLocationClient(context);
        //初始化定位参数
        mLocationOption = new AMapLocationClientOption();
        //设置定位监听
        mlocationClient.setLocationListener(this);
        //设置定位模式为高精度模式，Battery_Saving为低功耗模式，Device_Sensors是仅设备模式
        mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        //设置定位时间间隔为5秒
        mLocationOption.setInterval(5000);
        //设置是否返回地址信息（默认返回地址信息）
        mLocationOption.setNeedAddress(true);
        //给定位客户端对象设置定位参数
        mlocationClient.setLocationOption(mLocationOption);
        //启动定位
        mlocationClient.startLocation();
    }

    @MainThread
    public void saveCacheLocation(@NonNull AMapLocation aMapLocation) {
        // A fix with the same coordinates as the previous call is ignored entirely; the fields are
        // updated before the error-code check.
        if (mLastLat != aMapLocation.getLatitude() || mLastLong != aMapLocation.getLongitude()) {
            mLastLat = aMapLocation.getLatitude();
            mLastLong = aMapLocation.getLongitude();
            if (aMapLocation.getErrorCode() == 0) {

                // Coordinates are stored only when neither is exactly 0. gps_info puts longitude
                // first, so latitude 30.5 and longitude 114.3 give "114.3,30.5".
                if (mLastLat != 0 && mLastLong != 0) {
                    editor.putString("gps_info", mLastLong + "," + mLastLat);
                    editor.putString("gps_la", mLastLat + "");
                    editor.putString("gps_lo", mLastLong + "");
                }

                if (!TextUtils.isEmpty(aMapLocation.getAdCode())) {
                    String adCode = aMapLocation.getAdCode();
                    editor.putString("district_code", adCode);
                }

                // getSaveCity must be read before city_code is overwritten below. When both codes
                // are non-empty and differ, the city has changed and the three start_next cache
                // entries are reset.
                String secondCode = LocationModelImpl.getInstance().getSecondCode(aMapLocation.getAdCode());
                String city = getSaveCity();
                if (!TextUtils.isEmpty(secondCode) && !TextUtils.isEmpty(city) && !TextUtils.equals(city, secondCode)) {
                    ACache.get(MyApplication.getContext()).put("start_next_bitmap_vistor", (Bitmap) null);
                    ACache.get(MyApplication.getContext()).put("start_next_rbiid_vistor", "0");
                    ACache.get(MyApplication.getContext()).put("start_next_orgid_vistor", "");
                }
                if (!TextUtils.isEmpty(secondCode)) {
                    editor.putString("city_code", secondCode);
                }

                if (!TextUtils.isEmpty(aMapLocation.getDescription())) {
                    editor.putString("gps_address", aMapLocation.getDescription());
                }

                editor.apply();
            }
        }
    }

    public String getSaveDistrict() {
        return preferences.getString("district_code", "");
    }

    public String getSaveDistrictWithDeault() {
        // Falls back to a fixed district code when none has been saved.
        return (preferences.getString("district_code", "110102"));
    }

    public String getSaveCity() {
        return (preferences.getString("city_code", ""));
    }

    public String getSaveGps() {
        return preferences.getString("gps_info", "");
    }

    public String getSaveGpsWithDefault() {
        // Uses the same longitude,latitude order as the saved value; the fixed string is returned
        // when no fix has been stored.
        return preferences.getString("gps_info", "116.397390,39.908860");
    }

    /**
     * Returns 0 when nothing is stored; the stored text comes from concatenating a double, so it
     * parses back.
     */
    public double getLongitude() {
        String gps_lo = preferences.getString("gps_lo", "");
        if (!TextUtils.isEmpty(gps_lo)) {
            return Double.parseDouble(gps_lo);
        }

        return 0;
    }

    public double getLatitude() {
        String gps_la = preferences.getString("gps_la", "");
        if (!TextUtils.isEmpty(gps_la))
            return Double.parseDouble(gps_la);

        return 0;
    }

    /**
     * Like getLongitude, but the fallback matches the longitude in the getSaveGpsWithDefault
     * string.
     */
    public double getLongitudeWithDefault() {
        String gps_lo = preferences.getString("gps_lo", "");
        if (!TextUtils.isEmpty(gps_lo)) {
            return Double.parseDouble(gps_lo);
        }

        return 116.39739;
    }

    /**
     * The fallback matches the latitude in the getSaveGpsWithDefault string.
     */
    public double getLatitudeWithDefault() {
        String gps_la = preferences.getString("gps_la", "");
        if (!TextUtils.isEmpty(gps_la))
            return Double.parseDouble(gps_la);

        return 39.90886;
    }

    public String getSavaAddress() {
        return this.preferences.getString("gps_address", "");
    }

}

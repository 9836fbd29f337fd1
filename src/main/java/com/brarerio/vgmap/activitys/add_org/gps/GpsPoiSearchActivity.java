/*
 * Lets the user pick a position on an AMap map and returns its latitude, longitude and district
 * adcode to the caller. The marker is pinned to the screen centre, so dragging the map changes the
 * chosen point. Each finished camera move posts getLocationRunnable, which copies the camera
 * target into latitude and longitude and starts an asynchronous reverse geocode;
 * onRegeocodeSearched then updates district. A granted location permission starts the location
 * client, whose updates feed the locate button. A pick on PoiSearchResultActivity moves the
 * camera. Saving needs a zoom at most one level below the maximum and, in edit mode, a
 * confirmation before backToPre sets the result.
 */
package com.brarerio.vgmap.activitys.add_org.gps;

import android.Manifest;
import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindColor;
import butterknife.BindView;
import butterknife.OnClick;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.MyLocationStyle;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.geocoder.GeocodeResult;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.geocoder.RegeocodeQuery;
import com.amap.api.services.geocoder.RegeocodeResult;
import com.yanzhenjie.permission.Action;
import com.yanzhenjie.permission.AndPermission;
import com.brarerio.vgmap.MyApplication;
import com.brarerio.vgmap.R;
import com.brarerio.vgmap.base.BaseActivity;
import com.brarerio.vgmap.domain.GpsManager;
import com.brarerio.vgmap.domain.cache.SharedPrefrenceManager;
import com.brarerio.vgmap.utils.CommonUtil;
import com.brarerio.vgmap.utils.DialogUtil;
import com.brarerio.vgmap.utils.LogUtils;
import com.brarerio.vgmap.utils.ViewUtils;
import com.brarerio.vgmap.weigets.IOSStyleDialog;

import java.util.List;

public class GpsPoiSearchActivity extends BaseActivity implements AMapLocationListener, GeocodeSearch.OnGeocodeSearchListener {

    /**
     * Request code for PoiSearchResultActivity; onActivityResult acts only on results that carry
     * it.
     */
    private static int REQ_SEARCH_CODE = 0x21;

    /**
     * Keys of the intent that backToPre returns. RESULT_KEYWORD is different: it is read from the
     * search screen's result.
     */
    public static final String RESULT_LATITUDE = "result_latitude";
    public static final String RESULT_LONGITUDE = "result_longitude";
    public static final String RESULT_DISTRICT = "result_district";
    public static final String RESULT_KEYWORD = "keyword";

    public static final int HINT_CONTENT_SUCCESS = 1000;
    public static final String ARG_SALE = "arg_saleflg";
    public static final String DISTRICT = "district";
    /**
     * These two keys are read both from the launching intent in initLocation and from the search
     * screen's result in onActivityResult.
     */
    public static final String DISTRICT_LATITUDE = "latitude";
    public static final String DISTRICT_LONGITUDE = "longitude";
    public static final String IS_EDIT_GPSPOI = "edit_poi";
    /**
     * Milliseconds between a finished camera move and its reverse geocode. Each move posts its own
     * run, and earlier posts are not cancelled.
     */
    public static final int DELAY = 200;
    /**
     * The chosen point. A value of 0 counts as unset in initLocation and onLocationChanged, and
     * when both are 0, saving returns RESULT_CANCELED.
     */
    private double latitude;
    private double longitude;
    /**
     * Set when the caller is changing an existing position. It stops the sale-location override in
     * initLocation and adds a confirmation dialog before saving.
     */
    private boolean isEditPoi = false;
    /**
     * Set once the camera has been moved to the device position. Later location updates then no
     * longer pull the map away from the user's pick.
     */
    private boolean hasLocationFlg = false;
    @BindView(R.id.img_back)
    ImageView imgBack;
    @BindView(R.id.mapview)
    MapView mapView;
    @BindView(R.id.img_large)
    ImageView imgLarge;
    @BindView(R.id.img_small)
    ImageView imgSmall;
    @BindView(R.id.ll_zoom)
    LinearLayout llZoom;
    @BindView(R.id.tv_search)
    TextView tvSearch;
    @BindView(R.id.rl_location_icon)
    RelativeLayout rlLocation;
    @BindColor(R.color.color_103)
    int disableColor;
    @BindColor(R.color.color_001)
    int enableColor;
    private AMap aMap;
    private AMapLocationClient mlocationClient;
    private AMapLocationClientOption mLocationOption;
    private GeocodeSearch geocoderSearch;
    private MyLocationStyle myLocationStyle;
    private Marker marker;
    /**
     * Latest device position, used by the locate button. It stays 0 until the first location
     * update arrives.
     */
    private double nowLa;
    private double nowLo;
    /**
     * Makes the first geocode run keep latitude and longitude as initLocation set them. That first
     * camera target therefore does not overwrite the coordinates passed in.
     */
    private boolean isFirst = true;

    private Runnable getLocationRunnable = new Runnable() {
        @Override
        public void run() {
            LatLng latLng = aMap.getCameraPosition().target;
            // Asks for the address within 100 m of the camera target, with the point given as GPS
            // coordinates. The answer arrives later in onRegeocodeSearched.
            RegeocodeQuery query = new RegeocodeQuery(new LatLonPoint(latLng.latitude, latLng.longitude), 100.0f, GeocodeSearch.GPS);
            if (!isFirst) {
                latitude = latLng.latitude;
                longitude = latLng.longitude;
            }
            isFirst = false;
            geocoderSearch.getFromLocationAsyn(query);
        }
    };

    @Override
    protected void initData2(Bundle bundle) {
        super.initData2(bundle);
        // The map view must receive onCreate before initMap calls getMap on it.
        mapView.onCreate(bundle);
        initView();
        // If GPS is off, a dialog offering the location settings appears after 1 s, but only when
        // the activity is still in the foreground and not finishing.
        if (!CommonUtil.gpsIsOpen(this)) {
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (isRunningForeground() && !isFinishing()) {
                        new IOSStyleDialog(GpsPoiSearchActivity.this, "提示",
                                "请先开启GPS，获取准确的机构位置信息",
                                "去开启", "暂不开启", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int i) {
                                Intent gpsIntent = new Intent();
                                gpsIntent.setAction("android.settings.LOCATION_SOURCE_SETTINGS");
                                gpsIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                try {
                                    startActivity(gpsIntent);
                                } catch (ActivityNotFoundException ex) {

                                    // When no activity handles the location source settings,
                                    // general settings are tried instead. A failure there is
                                    // ignored.
                                    gpsIntent.setAction(Settings.ACTION_SETTINGS);
                                    try {
                                        startActivity(gpsIntent);
                                    } catch (Exception e) {
                                    }
                                }
                            }
                        }, null).show();
                    }
                }
            }, 1000);
        }

        district = getIntent().getStringExtra(DISTRICT);
        isEditPoi = getIntent().getBooleanExtra(IS_EDIT_GPSPOI, false);
        // Without a district in the intent, GpsManager's saved district is used.
        if (TextUtils.isEmpty(district)) {
            district = GpsManager.getInstance().getSaveDistrictWithDeault();
        }
        // initMap must come first because the delayed marker runnable in initLocation uses aMap.
        initMap();
        initLocation();

        // Only coarse location is requested. On grant, the location client starts and initMap runs
        // a second time, creating a new GeocodeSearch and applying the map settings again.
        final String[] permissions = new String[]{Manifest.permission.ACCESS_COARSE_LOCATION};

        AndPermission.with(this)
                .runtime()
                .permission(permissions)
                .onDenied(new Action<List<String>>() {
                    @Override
                    public void onAction(List<String> data) {

                        LogUtils.i("定位权限判断", "拒绝");
                        // The toast and the app's details settings appear only after a permanent
                        // denial. A one-off denial is only logged.
                        if (AndPermission.hasAlwaysDeniedPermission(GpsPoiSearchActivity.this, permissions)) {
                            Toast.makeText(getApplicationContext(), "请开启示例应用定位权限", Toast.LENGTH_SHORT).show();
                            startActivity(CommonUtil.getAppDetailSettingIntent());
                        }
                    }
                })
                .onGranted(new Action<List<String>>() {
                    @Override
                    public void onAction(List<String> data) {
                        initGpsInfo();
                        initMap();
                    }
                })
                .start();


        tvSearch.setHint("请输入关键词快速定位");
    }

    private void initView() {
    }


    private void initLocation() {
        final boolean saleFlag = SharedPrefrenceManager.getInstance(MyApplication.getContext()).getAsBoolean("sale_location");
        // Missing extras read as 0. If either coordinate is 0, both are replaced by GpsManager's
        // cached position; for example, an intent with latitude 31.2 and longitude 0 falls back
        // entirely.
        latitude = getIntent().getDoubleExtra(DISTRICT_LATITUDE, 0);
        longitude = getIntent().getDoubleExtra(DISTRICT_LONGITUDE, 0);

        if (latitude == 0 || longitude == 0) {
            latitude = GpsManager.getInstance().getLatitude();
            longitude = GpsManager.getInstance().getLongitude();

        }

        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // With the sale_location flag set and no edit in progress, the cached device
                // position overrides the passed coordinates after the 1 s delay.
                if (saleFlag && !isEditPoi) {
                    latitude = GpsManager.getInstance().getLatitude();
                    longitude = GpsManager.getInstance().getLongitude();
                }
                MarkerOptions markerOption = new MarkerOptions();
                LatLng latLng = new LatLng(latitude, longitude);
                markerOption.position(latLng);
                marker = aMap.addMarker(markerOption);
                marker.setInfoWindowEnable(false);
                marker.setIcon(BitmapDescriptorFactory.fromResource(R.mipmap.gps));
                // Pinning the marker to the screen centre in pixels keeps it still while the map
                // moves under it, so the camera target is always the point under the marker.
                marker.setPositionByPixels(getResources().getDisplayMetrics().widthPixels / 2,
                        getResources().getDisplayMetrics().heightPixels / 2);
                //设置中心点和缩放比例
                aMap.animateCamera(CameraUpdateFactory.newLatLngZoom(latLng, 16));
            }
        }, 1000);
    }

    /**
     * District adcode passed to the search screen and returned on save. It comes from the intent,
     * from GpsManager, or from a matching reverse geocode.
     */
    private String district;

    @Override
    public void onRegeocodeSearched(RegeocodeResult regeocodeResult, int i) {
        // The district adcode is updated only by a result for the current coordinates, and the
        // marker is created then only if initLocation has not yet added one.
        if (!isFinishing() && regeocodeResult != null) {
            LatLng latLng = new LatLng(latitude, longitude);

            // An exact double comparison is used, so a result from a query whose point differs at
            // all from the current latitude and longitude changes neither district nor marker.
            if (regeocodeResult.getRegeocodeQuery().getPoint().getLatitude() == latitude
                    && regeocodeResult.getRegeocodeQuery().getPoint().getLongitude() == longitude) {
                district = regeocodeResult.getRegeocodeAddress().getAdCode();
                if (marker == null) {
                    marker = aMap.addMarker(new MarkerOptions().position(latLng));
                    marker.setPosition(latLng);
                    marker.setIcon(BitmapDescriptorFactory.fromResource(R.mipmap.gps));
                    marker.setPositionByPixels(getResources().getDisplayMetrics().widthPixels / 2,
                            getResources().getDisplayMetrics().heightPixels / 2);
                    //设置中心点和缩放比例
                    aMap.animateCamera(CameraUpdateFactory.newLatLngZoom(latLng, 16));
                    marker.setInfoWindowEnable(false);
                }
            }
        }
    }

    @Override
    public void onGeocodeSearched(GeocodeResult geocodeResult, int i) {
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_gps_poisearch;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mapView != null) {
            mapView.onDestroy();
        }
        if (mlocationClient != null) {
            mlocationClient.onDestroy();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (mapView != null) {
            mapView.onPause();
        }
        if (mlocationClient != null) {
            // Location updates stop on both pause and stop but restart only in onRestart, that is,
            // only after the activity was stopped.
            mlocationClient.stopLocation();
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        if (mlocationClient != null) {
            mlocationClient.stopLocation();
        }
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        if (mlocationClient != null) {
            mlocationClient.startLocation();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (mapView != null) {
            mapView.onResume();
        }
    }

    private void initMap() {
        // aMap is fetched only once, but the rest of this method runs on every call.
        if (aMap == null) {
            aMap = mapView.getMap();
        }
        if (aMap != null) {
            geocoderSearch = new GeocodeSearch(this);
            geocoderSearch.setOnGeocodeSearchListener(this);
            aMap.getUiSettings().setRotateGesturesEnabled(false);
            aMap.getUiSettings().setTiltGesturesEnabled(false);
            aMap.getUiSettings().setZoomControlsEnabled(false);
            myLocationStyle = new MyLocationStyle();
            myLocationStyle.interval(2000);

            //定位一次,且将视角移动到地图中心点。
            myLocationStyle.myLocationType(MyLocationStyle.LOCATION_TYPE_LOCATE);
            myLocationStyle.strokeColor(Color.argb(0, 0, 0, 0));
            myLocationStyle.radiusFillColor(Color.argb(0, 0, 0, 0));
            myLocationStyle.showMyLocation(true);
            aMap.setMyLocationStyle(myLocationStyle);
            aMap.getUiSettings().setMyLocationButtonEnabled(false);
            aMap.setMyLocationEnabled(true);
            //Marker的提示信息
            aMap.setInfoWindowAdapter(new AMap.InfoWindowAdapter() {
                TextView textView = null;

                @Override
                public View getInfoWindow(Marker marker) {
                    if (textView == null) {
                        textView = new TextView(GpsPoiSearchActivity.this);
                    }
                    render(marker, textView);
                    return textView;
                }

                @Override
                public View getInfoContents(Marker marker) {
                    return null;
                }

                public void render(Marker marker, View ll) {
                    String content = marker.getTitle();
                    ((TextView) ll).setText(content);
                    ((TextView) ll).setMaxWidth(ViewUtils.getPhoneWidth(GpsPoiSearchActivity.this) - ViewUtils.dp2px(GpsPoiSearchActivity.this, 80));
                }
            });
            aMap.setOnCameraChangeListener(new AMap.OnCameraChangeListener() {
                @Override
                public void onCameraChange(CameraPosition cameraPosition) {

                }

                @Override
                public void onCameraChangeFinish(CameraPosition cameraPosition) {
                    // Any finished camera change schedules the geocode, whether it came from a
                    // drag, a zoom button or animateCamera, so every camera move also updates
                    // latitude and longitude.
                    mapView.postDelayed(getLocationRunnable, DELAY);
                }
            });
        }
    }


    //初始化Gps
    public void initGpsInfo() {
        //初始化client
        mlocationClient = new AMapLocationClient(this);
        // Requests high-accuracy updates every 5 s, delivered to onLocationChanged. This runs only
        // after permission is granted, and each call creates a new client.
        mLocationOption = new AMapLocationClientOption();
        //设置定位监听
        mlocationClient.setLocationListener(this);
        mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        //设置定位间隔,单位毫秒
        mLocationOption.setInterval(5000);
//给定位客户端对象设置定位参数
        mlocationClient.setLocationOption(mLocationOption);
//启动定位
        mlocationClient.startLocation();
    }

    @Override
    public void onLocationChanged(AMapLocation aMapLocation) {
        boolean openFlag = SharedPrefrenceManager.getInstance(MyApplication.getContext()).getAsBoolean("sale_location");
        // With sale_location set, the device position comes from GpsManager's cache and this
        // update is ignored. In both branches, the camera follows only the first position.
        if (openFlag) {
            nowLa = GpsManager.getInstance().getLatitude();
            nowLo = GpsManager.getInstance().getLongitude();
            if (!hasLocationFlg) {
                aMap.animateCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(nowLa, nowLo), 16));
                hasLocationFlg = true;
            }
        } else {
            if (aMapLocation != null) {
                // The fix is cached in GpsManager. The camera moves to it only when no starting
                // coordinates were available (either is 0).
                GpsManager.getInstance().saveCacheLocation(aMapLocation);
                nowLa = aMapLocation.getLatitude();
                nowLo = aMapLocation.getLongitude();
                if (latitude == 0 || longitude == 0) {
                    if (!hasLocationFlg) {
                        aMap.animateCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(nowLa, nowLo), 16));
                        hasLocationFlg = true;
                    }
                }
            }
        }
    }

    @OnClick({R.id.img_back, R.id.img_large, R.id.rl_edit, R.id.img_save, R.id.img_small, R.id.rl_location_icon})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                finish();
                break;
            case R.id.img_large:
                // Zooms in or out by one level from the current camera zoom.
                aMap.animateCamera(CameraUpdateFactory.zoomTo(aMap.getCameraPosition().zoom + 1));
                break;
            case R.id.img_small:
                aMap.animateCamera(CameraUpdateFactory.zoomTo(aMap.getCameraPosition().zoom - 1));
                break;
            case R.id.rl_edit:
                //修改地址
                //搜索地区
                Intent intent = new Intent(this, PoiSearchResultActivity.class);
                // The current district scopes the keyword search on the next screen.
                intent.putExtra(DISTRICT, district);
                startActivityForResult(intent, REQ_SEARCH_CODE);
                break;
            case R.id.img_save:
                //保存地址
                onUserClickSave();
                break;
            case R.id.rl_location_icon:
                //定位
                aMap.animateCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(nowLa, nowLo), 16));
                break;
        }
    }

    private void onUserClickSave() {
        // Cancels only when both coordinates are 0; a latitude of 0 with a longitude of 120 still
        // saves.
        if (latitude == 0 && longitude == 0) {
            setResult(Activity.RESULT_CANCELED);
            finish();
        } else {
            // Below max minus one, the map zooms in and shows a hint instead of saving, so the
            // user must press save again. For example, with max 19 and zoom 16 it zooms to 18, and
            // a later save at 18 goes through.
            if (aMap.getCameraPosition().zoom < aMap.getMaxZoomLevel() - 1) {
                aMap.animateCamera(CameraUpdateFactory.zoomTo(aMap.getMaxZoomLevel() - 1));
                showOrgAddHint();
            } else {
                if (isEditPoi) {
                    // In edit mode, the change is returned only if the user confirms the dialog.
                    new IOSStyleDialog(this, "GPS更改提示",
                            "由于10公里规则，更改位置后您的信用担保机构可能失效，确认更改您的GPS位置？"
                            , new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int i) {
                            dialog.dismiss();
                            backToPre();
                        }
                    }).show();
                } else {
                    backToPre();
                }
            }

        }
    }

    private void backToPre() {
        // Returns the current point and district with RESULT_OK and closes the screen.
        Intent intent = new Intent();
        intent.putExtra(RESULT_LATITUDE, latitude);
        intent.putExtra(RESULT_LONGITUDE, longitude);
        intent.putExtra(RESULT_DISTRICT, district);
        setResult(Activity.RESULT_OK, intent);
        finish();
    }

    private void showOrgAddHint() {
        DialogUtil.showIknowDialog(this, getResources().getString(R.string.gps_select_in_map_hint));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Acts only on an OK search result with data. Missing coordinates become 0, and the
        // keyword is shown only if it is non-empty.
        if (requestCode == REQ_SEARCH_CODE && resultCode == Activity.RESULT_OK) {
            if (data != null) {
                String keyword = data.getStringExtra(RESULT_KEYWORD);
                latitude = data.getDoubleExtra(DISTRICT_LATITUDE, 0);
                longitude = data.getDoubleExtra(DISTRICT_LONGITUDE, 0);
                if (!TextUtils.isEmpty(keyword)) {
                    tvSearch.setText(keyword);
                }
                // The camera move ends in a camera-finish callback, which schedules a geocode that
                // sets latitude and longitude again from the camera target.
                aMap.animateCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(latitude, longitude), 16));
            }
        }
    }
}

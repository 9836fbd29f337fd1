/*
 * Lets the user choose a map position, either from live positioning or, with the checkbox on, by
 * searching or panning the map, and returns the chosen coordinates and area code to the caller.
 * initData2 starts the map view, then initView shows the GPS prompt, requests permission and
 * restores the checkbox state, then initMap sets up the map. Once permission is granted,
 * positioning starts and onLocationChanged moves the camera to the first fix. Each time the camera
 * settles, getLocationRunnable reads the map centre and requests a reverse geocode, and
 * onRegeocodeSearched updates the shown coordinates, the district and the save button. latitude,
 * longitude and district are shared by all these callbacks, and a save returns whichever values
 * were written last.
 */
package com.brarerio.vgmap.activitys.location_change;

import android.Manifest;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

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
import com.yanzhenjie.permission.AndPermission;
import com.brarerio.vgmap.MyApplication;
import com.brarerio.vgmap.R;
import com.brarerio.vgmap.activitys.add_org.gps.PoiSearchResultActivity;
import com.brarerio.vgmap.base.BaseActivity;
import com.brarerio.vgmap.domain.GpsManager;
import com.brarerio.vgmap.domain.cache.SharedPrefrenceManager;
import com.brarerio.vgmap.utils.CommonUtil;
import com.brarerio.vgmap.utils.CoverLatlngUtil;
import com.brarerio.vgmap.utils.LogUtils;
import com.brarerio.vgmap.utils.ToastUtil;
import com.brarerio.vgmap.weigets.IOSStyleDialog;

/**
 * Registered both as the positioning listener, through initGpsInfo, and as the geocode listener,
 * through initMap.
 */
public class SaleChangeLocationActivity extends BaseActivity implements AMapLocationListener, GeocodeSearch.OnGeocodeSearchListener {
    @BindView(R.id.img_back)
    ImageView imgBack;
    @BindView(R.id.ck_gps)
    CheckBox ckGps;
    @BindView(R.id.tv_top_hint)
    TextView tvTopHint;
    @BindView(R.id.img_seach)
    ImageView imgSeach;
    @BindView(R.id.tv_search)
    TextView tvSearch;
    @BindView(R.id.rl_edit)
    RelativeLayout rlEdit;
    @BindView(R.id.mapview)
    MapView mapView;
    @BindView(R.id.img_large)
    ImageView imgLarge;
    @BindView(R.id.img_small)
    ImageView imgSmall;
    @BindView(R.id.ll_zoom)
    LinearLayout llZoom;
    @BindView(R.id.rl_location_icon)
    RelativeLayout rlLocationIcon;
    @BindView(R.id.tv_now_gps)
    TextView tvNowGps;
    @BindView(R.id.btn_save_gps)
    Button btnSaveGps;
    @BindView(R.id.tv_saved_gps)
    TextView tvSavedGps;
    @BindView(R.id.btn_see_saved_gps)
    Button btnSeeSavedGps;
    @BindView(R.id.lt_bottom_gps)
    LinearLayout ltBottomGps;

    private AMapLocationClientOption mLocationOption;
    private AMapLocationClient mlocationClient;
    /**
     * The current candidate position. It is written by location fixes, the camera runnable, search
     * results and reverse geocodes, and read by save and re-centre.
     */
    private double latitude, longitude;
    private GeocodeSearch geocoderSearch;
    private Marker marker;
    /**
     * Set after the camera's first automatic move, so later five-second fixes do not pull the map
     * away from where the user panned.
     */
    private boolean hasLocationFlg = false;

    public static final String DISTRICT_LATITUDE = "latitude";
    public static final String DISTRICT_LONGITUDE = "longitude";
    /**
     * Area code passed to the search screen and returned on save. It starts from GpsManager's
     * saved district and is replaced by the adCode of each reverse geocode.
     */
    private String district;
    private AMap aMap;
    private MyLocationStyle myLocationStyle;
    /**
     * Matched in onActivityResult to recognise the search screen's reply.
     */
    private static int REQ_SEARCH_CODE = 33;

    /**
     * Reads the camera target, which is the map centre, where the marker is pinned by pixels in
     * onRegeocodeSearched.
     */
    private Runnable getLocationRunnable = new Runnable() {
        @Override
        public void run() {
            LatLng mLaneLng = aMap.getCameraPosition().target;
            LatLonPoint latLonPoint = new LatLonPoint(mLaneLng.latitude, mLaneLng.longitude);
            // Reverse geocode within a 100-metre radius, with the point given as GPS coordinates.
            RegeocodeQuery query = new RegeocodeQuery(latLonPoint, 100f, GeocodeSearch.GPS);
            // The fields are written before the asynchronous query, so a save works even if no
            // geocode result arrives.
            latitude = mLaneLng.latitude;
            longitude = mLaneLng.longitude;
            geocoderSearch.getFromLocationAsyn(query);
        }
    };

    @Override
    protected void initData2(@Nullable Bundle savedInstanceState) {
        super.initData2(savedInstanceState);
        // The MapView must receive the activity lifecycle calls. This onCreate pairs with the
        // onResume, onPause and onDestroy forwarding below.
        mapView.onCreate(savedInstanceState);
        initView();

        initMap();
    }

    private void initView() {
        // The save button stays deactivated until the first reverse geocode result activates it.
        btnSaveGps.setActivated(false);
        district = GpsManager.getInstance().getSaveDistrictWithDeault();

        // With GPS off, the dialog is delayed by one second and shown only if the activity is
        // still in the foreground and not finishing.
        if (!CommonUtil.gpsIsOpen(this)){
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (isRunningForeground() && !isFinishing()){
                        new IOSStyleDialog(SaleChangeLocationActivity.this,"提示", "请先开启GPS，获取准确的机构位置信息","去开启","暂不开启", new DialogInterface.OnClickListener(){
                            @Override
                            public void onClick(DialogInterface dialogInterface, int i) {
                                Intent intent = new Intent();
                                intent.setAction(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                try{
                                    startActivity(intent);
                                }catch (ActivityNotFoundException e){
                                    intent.setAction(android.provider.Settings.ACTION_SETTINGS);
                                    try{
                                        startActivity(intent);
                                    } catch (Exception ee) {

                                    }
                                }
                            }
                        }, null).show();
                    }
                }
            }, 1000);
        }
        // Only coarse location is requested. On grant, positioning starts and initMap runs a
        // second time, replacing geocoderSearch. On denial, the toast and the app-details settings
        // appear only when AndPermission reports the permission as always denied.
        String[] permissionStr = {Manifest.permission.ACCESS_COARSE_LOCATION};
        AndPermission.with(this)
                .runtime()
                .permission(permissionStr)
                .onDenied(permissions -> {
                    LogUtils.i("定位权限判断", "拒绝");
                    if (AndPermission.hasAlwaysDeniedPermission(SaleChangeLocationActivity.this, permissionStr)) {
                        Toast.makeText(getApplicationContext(), "请开启示例应用定位权限", Toast.LENGTH_SHORT).show();
                        startActivity(CommonUtil.getAppDetailSettingIntent());
                    }
                })
                .onGranted(permissions -> {
                    initGpsInfo();
                    initMap();
                }).start();

        // Checked shows the search bar and the bottom coordinate panel. Unchecked hides them and
        // clears the "sale_location" preference, so onLocationChanged goes back to caching live
        // fixes. Checking does not set the preference.
        ckGps.setOnCheckedChangeListener((compoundButton, b) -> {
            if (b){
                rlEdit.setVisibility(View.VISIBLE);
                tvTopHint.setVisibility(View.GONE);
                ltBottomGps.setVisibility(View.VISIBLE);
            }else{
                rlEdit.setVisibility(View.GONE);
                tvTopHint.setVisibility(View.VISIBLE);
                ltBottomGps.setVisibility(View.GONE);

                SharedPrefrenceManager.getInstance(SaleChangeLocationActivity.this).putBoolean("sale_location", false);
            }
        });

        // The stored value is parsed as "lat,lng". For example, "30.5,114.3" gives dl1 = 30.5 and
        // dl2 = 114.3, shown as N…,E… in sexagesimal form. A value without a comma or with a
        // non-numeric part throws during parsing.
        boolean saleLocation = SharedPrefrenceManager.getInstance(this).getAsBoolean("sale_location");

        if (saleLocation){
            String gps = SharedPrefrenceManager.getInstance(this).getAsString("key_simulate_gps");
            if (!TextUtils.isEmpty(gps)){
                // Runs after the listener is attached, so checking the box here also shows the
                // search bar and the bottom panel.
                ckGps.setChecked(true);
                String gpss[] = gps.split(",");
                double dl1 = Double.parseDouble(gpss[0]);
                double dl2 = Double.parseDouble(gpss[1]);
                tvSavedGps.setText("N" + CoverLatlngUtil.convertToSexagesimal(dl1) + ",E" +CoverLatlngUtil.convertToSexagesimal(dl2));
            }
        }

    }

    /**
     * 初始化地图
     */
    private void initMap() {
        // The map is fetched once and reused if initMap runs again.
        if (aMap == null) {
            aMap = mapView.getMap();
        }
        if (aMap!=null){
            geocoderSearch = new GeocodeSearch(this);
            geocoderSearch.setOnGeocodeSearchListener(this);
            aMap.getUiSettings().setRotateGesturesEnabled(false);
            aMap.getUiSettings().setTiltGesturesEnabled(false);
            aMap.getUiSettings().setZoomControlsEnabled(false);

            myLocationStyle = new MyLocationStyle();//初始化定位蓝点样式类
            myLocationStyle.interval(2000); //设置连续定位模式下的定位间隔，单位为毫秒。
            myLocationStyle.myLocationType(1);
            //设置定位蓝点的Style透明
            myLocationStyle.strokeColor(Color.argb(0, 0, 0, 0));// 设置圆形的边框颜色
            myLocationStyle.radiusFillColor(Color.argb(0, 0, 0, 0));
            myLocationStyle.showMyLocation(true);
            aMap.setMyLocationStyle(myLocationStyle);
            aMap.getUiSettings().setMyLocationButtonEnabled(false);
            aMap.setMyLocationEnabled(true);// 设置为true表示启动显示定位蓝点

            // Each time the camera settles, a reverse geocode of the new centre is posted 200 ms
            // later. Earlier posts are not cancelled, so quick successive moves can each trigger a
            // query.
            aMap.setOnCameraChangeListener(new AMap.OnCameraChangeListener() {
                @Override
                public void onCameraChange(CameraPosition cameraPosition) {

                }

                @Override
                public void onCameraChangeFinish(CameraPosition cameraPosition) {
                    mapView.postDelayed(getLocationRunnable,200);
                }
            });

        }
    }


    /**
     * Starts high-accuracy positioning every 5000 ms, with results delivered to onLocationChanged.
     * It runs only after permission is granted, so the lifecycle methods null-check
     * mlocationClient.
     */
    public void initGpsInfo(){
        //初始化定位
        mlocationClient = new AMapLocationClient(this);
        //初始化定位参数
        mLocationOption = new AMapLocationClientOption();
        //设置定位回调监听
        mlocationClient.setLocationListener(this);
        //设置定位模式为高精度模式
        mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        //设置定位间隔,单位毫秒
        mLocationOption.setInterval(5000);
        //设置定位参数
        mlocationClient.setLocationOption(mLocationOption);
        // 每隔固定时间发起一次定位请求
        mlocationClient.startLocation();
    }

    @Override
    public void onLocationChanged(AMapLocation aMapLocation) {
        // The "sale_location" preference is read on every fix. When it is set, the camera moves
        // once to GpsManager's stored coordinates rather than to the fix, and tvNowGps shows them.
        if (aMapLocation != null) {
            boolean saleLocation = SharedPrefrenceManager.getInstance(MyApplication.getContext()).getAsBoolean("sale_location");
            if (saleLocation){
                //销售重新选择过位置
                if (!hasLocationFlg){
                    latitude = GpsManager.getInstance().getLatitude();
                    longitude = GpsManager.getInstance().getLongitude();
                    aMap.animateCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(latitude, longitude), 16));
                    tvNowGps.setText("N"+CoverLatlngUtil.convertToSexagesimal(latitude)+",E"+CoverLatlngUtil.convertToSexagesimal(longitude));
                    hasLocationFlg = true;
                }
            }else{
                // In this branch every fix is cached and overwrites latitude and longitude,
                // replacing a panned-to position until the camera next settles.
                GpsManager.getInstance().saveCacheLocation(aMapLocation);
                latitude = aMapLocation.getLatitude();
                longitude = aMapLocation.getLongitude();
                // A fix with either coordinate exactly zero does not move the camera.
                if(latitude != 0 && longitude != 0) {
                    if (!hasLocationFlg){
                        aMap.animateCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(latitude, longitude), 16));
                        hasLocationFlg = true;
                    }
                }
            }
        }
    }

    @OnClick({R.id.img_back, R.id.rl_edit, R.id.img_large, R.id.img_small, R.id.rl_location_icon, R.id.btn_save_gps, R.id.btn_see_saved_gps})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                finish();
                break;
            case R.id.rl_edit:
                // Opens the search screen with the current district and the flag "arg_saleflg".
                // The reply arrives in onActivityResult.
                Intent intent = new Intent(this, PoiSearchResultActivity.class);
                intent.putExtra("district", district);
                intent.putExtra("arg_saleflg", true);
                startActivityForResult(intent, REQ_SEARCH_CODE);
                break;
            case R.id.img_large:
                // Zooms one level in or out from the current zoom.
                aMap.animateCamera(CameraUpdateFactory.zoomTo(aMap.getCameraPosition().zoom + 1));
                break;
            case R.id.img_small:
                aMap.animateCamera(CameraUpdateFactory.zoomTo(aMap.getCameraPosition().zoom - 1));
                break;
            case R.id.rl_location_icon:
                // Re-centres on the last written latitude and longitude, which is not necessarily
                // the device position.
                aMap.animateCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(latitude, longitude), 16));
                break;
            case R.id.btn_save_gps:
                // The click is handled whether or not the button has been activated, and returns
                // the last written coordinates and district.
                Intent resultIntent = new Intent();
                resultIntent.putExtra("result_latitude",latitude);
                resultIntent.putExtra("result_longitude", longitude);
                resultIntent.putExtra("result_district", district);
                setResult(RESULT_OK, resultIntent);
                finish();
                break;
            case R.id.btn_see_saved_gps:
                // The shown text decides whether a saved position exists, but the camera jumps to
                // GpsManager's coordinates rather than to values parsed from that text.
                String gps = tvSavedGps.getText().toString();
                if (TextUtils.isEmpty(gps)){
                    ToastUtil.toastCenter(this,"暂未手动保存位置信息");
                }else{
                    double dl1 = GpsManager.getInstance().getLatitude();
                    double dl2 = GpsManager.getInstance().getLongitude();
                    aMap.animateCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(dl1, dl2), 16));
                }
                break;
            default:
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A missing coordinate defaults to 0. The camera move that follows settles and triggers a
        // reverse geocode, which updates the district and the shown coordinates.
        if (requestCode == REQ_SEARCH_CODE && resultCode == RESULT_OK){
            if (data != null){
                String address = data.getStringExtra("keyword");
                latitude = data.getDoubleExtra("latitude", 0);
                longitude = data.getDoubleExtra("longitude",0);
                if (!TextUtils.isEmpty(address))
                    tvSearch.setText(address);
                aMap.animateCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(latitude, longitude), 16));
            }
        }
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

        if (mlocationClient != null){
            mlocationClient.stopLocation();
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        if (mlocationClient != null){
            mlocationClient.stopLocation();
        }
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        if (mlocationClient != null){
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

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_sale_change_location;
    }


    @Override
    public void onGeocodeSearched(GeocodeResult geocodeResult, int i) {

    }

    @Override
    public void onRegeocodeSearched(RegeocodeResult regeocodeResult, int i) {
        if (!isFinishing() && regeocodeResult != null) {
            LatLng latLng = new LatLng(latitude, longitude);
            latitude = regeocodeResult.getRegeocodeQuery().getPoint().getLatitude();
            longitude = regeocodeResult.getRegeocodeQuery().getPoint().getLongitude();
            tvNowGps.setText("N" + CoverLatlngUtil.convertToSexagesimal(latitude) + ",E"+ CoverLatlngUtil.convertToSexagesimal(longitude));
            btnSaveGps.setActivated(true);
            district = regeocodeResult.getRegeocodeAddress().getAdCode();
            // The marker is created only once and pinned by pixels to the screen centre, so it
            // stays centred as the map pans. Its camera move settles and triggers one more
            // geocode.
            if (marker == null) {
                marker = aMap.addMarker(new MarkerOptions().position(latLng));
                marker.setPosition(latLng);
                marker.setIcon(BitmapDescriptorFactory.fromResource(R.mipmap.gps));
                // The centre is taken from the display's metrics, not from the map view's own
                // size.
                marker.setPositionByPixels(getResources().getDisplayMetrics().widthPixels/2, getResources().getDisplayMetrics().heightPixels/2);
                aMap.animateCamera(CameraUpdateFactory.newLatLngZoom(latLng, 16));
                marker.setInfoWindowEnable(false);
            }
        }
    }
}

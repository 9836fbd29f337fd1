/*
 * Lets the user pick a point on an AMap map, or view a given point and open external navigation to
 * it, and hands the chosen coordinates back to the caller together with a reverse-geocoded
 * township and area code. Once coarse-location permission is granted, initGpsInfo starts periodic
 * location updates, initMap wires up the map, geocoder, camera and title-bar listeners, and
 * initView either pins a marker at coordinates taken from the intent or only shows a hint dialog.
 * In save mode every camera stop posts getLocationRunnable, which copies the camera target into
 * la/lo and starts a reverse geocode whose answer fills location and district. The title bar's
 * right button returns these values only when the map is at its maximum zoom.
 */
package com.brarerio.vgmap.activitys.add_org.gps;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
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
import com.amap.api.maps.model.AMapGestureListener;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.MyLocationStyle;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.geocoder.GeocodeAddress;
import com.amap.api.services.geocoder.GeocodeQuery;
import com.amap.api.services.geocoder.GeocodeResult;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.geocoder.RegeocodeQuery;
import com.amap.api.services.geocoder.RegeocodeResult;
import com.kaopiz.kprogresshud.KProgressHUD;
import com.yanzhenjie.permission.Action;
import com.yanzhenjie.permission.AndPermission;
import com.brarerio.vgmap.MyApplication;
import com.brarerio.vgmap.R;
import com.brarerio.vgmap.base.BaseActivity;
import com.brarerio.vgmap.data.MapMarkerData;
import com.brarerio.vgmap.domain.GpsManager;
import com.brarerio.vgmap.domain.cache.SharedPrefrenceManager;
import com.brarerio.vgmap.utils.CommonUtil;
import com.brarerio.vgmap.utils.DialogUtil;
import com.brarerio.vgmap.utils.GotoOtherMapUtil;
import com.brarerio.vgmap.utils.LogUtils;
import com.brarerio.vgmap.utils.PackageManagerUtil;
import com.brarerio.vgmap.utils.ToastUtil;
import com.brarerio.vgmap.utils.ViewUtils;
import com.brarerio.vgmap.weigets.DialogMultiSelect;
import com.brarerio.vgmap.weigets.TopBar;

import java.util.List;

/**
 * The activity is the listener for both the location client (initGpsInfo) and every geocode search
 * (initMap, goToSelectArea), so onLocationChanged, onGeocodeSearched and onRegeocodeSearched all
 * read and write the shared fields below.
 */
public class GpsActivity extends BaseActivity implements
        AMapLocationListener, GeocodeSearch.OnGeocodeSearchListener {
    @BindView(R.id.map)
    MapView mapView;
    @BindView(R.id.top_bar)
    TopBar topBar;
    @BindView(R.id.img_large)
    ImageView imgLarge;
    @BindView(R.id.img_small)
    ImageView imgSmall;
    @BindView(R.id.img_guide)
    ImageView imgGuide;
    @BindView(R.id.rl_location_icon)
    RelativeLayout rlLocationIcon;
    private AMap aMap;

    /**
     * The point being chosen or shown. It is parsed from the intent in view mode, or copied from
     * the camera target after each camera stop. It stays 0.0/0.0 until one of these happens, and
     * the save button treats that pair as nothing chosen.
     */
    private double la;
    private double lo;
    /**
     * Fallback camera target read from the "location_La"/"location_Lo" extras, defaulting to 0.0.
     * It is used when the forward geocode finds no address.
     */
    private double current_la;
    private double current_lo;
    /**
     * Area code. It starts from the intent, is cleared when no district name is given, and is then
     * overwritten with the adcode of each reverse-geocode answer that matches la/lo.
     */
    private String district;
    private String districtName;
    private String location;

    /**
     * Only lat and lng are set, from the first forward-geocode hit.
     */
    private MapMarkerData data = new MapMarkerData();
    private GeocodeSearch geocoderSearch;

    //是否显示坐标点
    private boolean showPostionFlg = false;
    public static final String DISTRICT = "district";
    public static final String DISTRICT_NAME = "districtName";
    public static final String ARG_LA = "la";
    public static final String ARG_LO = "lo";
    public static final String ARG_ADDRESS = "address";
    public static final String GPS_TITLE = "title";
    public static final String SHOW_ORG_FLG = "CorrectionErrorActivityFlg";
    public static final String RESULT_LATITUDE = "result_latitude";
    public static final String RESULT_LONGITUDE = "result_longitude";
    public static final String RESULT_LOCATION = "result_location";
    public static final String RESULT_DISTRICT = "result_district";
    public static final String SHOW_SAVE_FLG = "show_save_flg";
    /**
     * Milliseconds between a camera stop and reading its target.
     */
    public static final int DELAY = 200;
    /**
     * Defaults to true when the extra is absent. When false, the save button is hidden, the guide
     * button is shown and camera stops do not start geocoding.
     */
    private boolean showSaveFlg;
    String latitudeText;
    String longitudeText;
    String address;
    private KProgressHUD progressHUD;
    private DialogMultiSelect dialogMultiSelect;
    /**
     * The order must match positions 0 and 1 tested in selectMapToGuide's item listener.
     */
    private String[] dialogDataSource = new String[]{"使用高德地图导航", "使用百度地图导航"};

    private AMapLocationClient mlocationClient;
    private AMapLocationClientOption mLocationOption;
    private MyLocationStyle myLocationStyle;

    //记录定位到的经纬度
    private double nowLa;
    /**
     * The last device position, used by the location button. It is 0.0 until the first location
     * callback arrives.
     */
    private double nowLo;
    /**
     * Lets only the first fix move the camera, so later fixes every 5 s don't pull the map away
     * from the user's drag.
     */
    private boolean hasLocationFlg;
    /**
     * Created either in initView's delayed runnable or lazily in onRegeocodeSearched, whichever
     * runs first.
     */
    private Marker marker;

    @Override
    protected String getPageName() {
        return "GPS 界面";
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_gps;
    }

    @Override
    protected void initData2(@Nullable Bundle savedInstanceState) {
        super.initData2(savedInstanceState);
        // The MapView must receive onCreate before getMap is used in initMap.
        mapView.onCreate(savedInstanceState);

        progressHUD = new KProgressHUD(GpsActivity.this);
        district = getIntent().getStringExtra(DISTRICT);
        districtName = getIntent().getStringExtra(DISTRICT_NAME);
        current_la = getIntent().getDoubleExtra("location_La", 0.0);
        current_lo = getIntent().getDoubleExtra("location_Lo", 0.0);
        // A district code without a name is dropped, so goToSelectArea only ever runs with both
        // values.
        if (TextUtils.isEmpty(districtName)){
            district = null;
        }
        if (!TextUtils.isEmpty(getIntent().getStringExtra(GPS_TITLE))) {
            topBar.setTitle(getIntent().getStringExtra(GPS_TITLE));
        }

        String[] permissions = new String[]{"android.permission.ACCESS_COARSE_LOCATION"};
        // Only a permanent denial shows the toast and opens app settings. Any other denial does
        // nothing, so the map is never set up and aMap stays null, which onViewClicked guards
        // against.
        AndPermission.with(this).runtime().permission(permissions).onDenied(new Action<List<String>>() {
            @Override
            public void onAction(List<String> data) {
                LogUtils.i("定位权限判断", "拒绝");
                //拒绝授权  提示去赋权
                if (AndPermission.hasAlwaysDeniedPermission(GpsActivity.this, permissions)) {
                    Toast.makeText(getApplicationContext(), "\u8bf7\u5f00\u542f\u851a\u6765\u5730\u56fe\u5b9a\u4f4d\u6743\u9650", Toast.LENGTH_SHORT).show();
                    // 引导用户到设置中去进行设置
                    startActivity(CommonUtil.getAppDetailSettingIntent());
                }

            }
        }).onGranted(new Action<List<String>>() {
            @Override
            public void onAction(List<String> permissions) {
                // initMap must run before initView, because initView calls methods on aMap.
                // goToSelectArea runs only when the requested district differs from the one
                // GpsManager has saved; its answer arrives in onGeocodeSearched and moves the
                // camera.
                initGpsInfo();
                initMap(savedInstanceState);
                if (!TextUtils.isEmpty(district) && !TextUtils.isEmpty(districtName)) {
                    if (!TextUtils.equals(district, GpsManager.getInstance().getSaveDistrictWithDeault())) {
                        goToSelectArea(district, districtName);
                    }
                }
                initView();

            }
        }).start();
    }

    /**
     * Chooses between view-or-edit of a given point (SHOW_ORG_FLG) and free picking. parseDouble
     * throws on null or non-numeric coordinate extras, so callers that set SHOW_ORG_FLG must also
     * pass ARG_LA and ARG_LO.
     */
    private void initView() {
        showPostionFlg = getIntent().getBooleanExtra(SHOW_ORG_FLG, false);
        showSaveFlg = getIntent().getBooleanExtra(SHOW_SAVE_FLG, true);
        if (showPostionFlg) {
            latitudeText = getIntent().getStringExtra(ARG_LA);
            longitudeText = getIntent().getStringExtra(ARG_LO);
            address = getIntent().getStringExtra(ARG_ADDRESS);
            la = Double.parseDouble(latitudeText);
            lo = Double.parseDouble(longitudeText);
            if (!showSaveFlg) {
                imgGuide.setVisibility(View.VISIBLE);
            } else {
                DialogUtil.showDialogCommit(GpsActivity.this, "请手动拖拽地图定位点至机构所在位置，误差尽量不要超过10米", null);
            }
            // The marker is added after one second. showPostionFlg is set false only at the end,
            // so camera stops before then (for example from the first location fix) start a
            // reverse geocode but leave the intent's la/lo untouched.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    MarkerOptions options = new MarkerOptions();
                    options.position(new LatLng(la, lo));
                    // The title and info window are used only in view-only mode, where the address
                    // is shown above the marker.
                    if (!showSaveFlg) {
                        options.title(address);
                    }
                    marker = aMap.addMarker(options);
                    marker.setPosition(new LatLng(la, lo));
                    if (!showSaveFlg) {
                        marker.setInfoWindowEnable(true);
                        marker.showInfoWindow();
                    } else {
                        marker.setInfoWindowEnable(false);
                    }
                    marker.setIcon(BitmapDescriptorFactory.fromResource(R.mipmap.gps));
                    // Pins the marker to the screen centre, which the camera moves to la/lo, so in
                    // save mode it marks the point that camera stops write into la/lo. Camera-stop
                    // handling still resets its geographic position to la/lo when saving is disabled.
                    marker.setPositionByPixels(GpsActivity.this.getResources().getDisplayMetrics().widthPixels / 2,
                            GpsActivity.this.getResources().getDisplayMetrics().heightPixels / 2);
                    aMap.animateCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(la, lo), 16));
                    showPostionFlg = false;
                }
            }, 1000);
        } else {
            DialogUtil.showDialogCommit(GpsActivity.this, "请手动拖拽地图定位点至机构所在位置，误差尽量不要超过10米", null);
            // Free picking with the saved district jumps to GpsManager's stored coordinates after
            // 3 s. For any other district, goToSelectArea's geocode answer positions the camera
            // instead.
            if (TextUtils.equals(district, GpsManager.getInstance().getSaveDistrictWithDeault())) {
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        aMap.animateCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(GpsManager.getInstance().getLatitude(), GpsManager.getInstance().getLongitude()), 16));
                    }
                }, 3000);
            }

        }
        if (!showSaveFlg) {
            topBar.getRightTextView().setVisibility(View.GONE);
        }

        // Fills an empty marker title with the saved address before the info window renders it.
        // Returning false leaves the click unconsumed.
        aMap.setOnMarkerClickListener(new AMap.OnMarkerClickListener() {
            @Override
            public boolean onMarkerClick(Marker marker) {
                if (TextUtils.isEmpty(marker.getTitle())) {
                    marker.setTitle(GpsManager.getInstance().getSavaAddress());
                }
                return false;
            }
        });

    }

    /**
     * High-accuracy mode with a 5000 ms interval; every fix goes to onLocationChanged. The
     * lifecycle methods below stop and restart the client.
     */
    public void initGpsInfo() {
        mlocationClient = new AMapLocationClient(this);
        mLocationOption = new AMapLocationClientOption();
        //设置定位监听
        mlocationClient.setLocationListener(this);
        //设置为高精度定位模式
        mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        //设置定位参数
        mLocationOption.setInterval(5000);
        mlocationClient.setLocationOption(mLocationOption);
        mlocationClient.startLocation();
    }

    /**
     * 选择地图进行导航
     */
    private void selectMapToGuide() {
        // Neither app installed gives a toast. Exactly one installed opens it directly. Both
        // installed shows a chooser. Every path passes the current address, la and lo.
        if (!PackageManagerUtil.haveGaodeMap() && !PackageManagerUtil.haveBaiduMap()) {
            ToastUtil.toastCenter(this, "请下载高德地图或百度地图后再试！");
        } else if (PackageManagerUtil.haveGaodeMap() && !PackageManagerUtil.haveBaiduMap()) {
            GotoOtherMapUtil.openGaodeMapToGuide(this, address, la, lo);
        } else if (!PackageManagerUtil.haveGaodeMap() && PackageManagerUtil.haveBaiduMap()) {
            GotoOtherMapUtil.openBaiduMapToGuide(this, address, la, lo);
        } else if (PackageManagerUtil.haveGaodeMap() && PackageManagerUtil.haveBaiduMap()) {
            // The chooser is built once and reused. Its listener reads address, la and lo when an
            // item is clicked, so it always uses their current values.
            if (dialogMultiSelect == null) {
                dialogMultiSelect = new DialogMultiSelect(this, "请选择地图", dialogDataSource, new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        if (position == 0) {
                            GotoOtherMapUtil.openGaodeMapToGuide(GpsActivity.this, address, la, lo);
                        } else if (position == 1) {
                            GotoOtherMapUtil.openBaiduMapToGuide(GpsActivity.this, address, la, lo);
                        }
                    }
                });
            }
            dialogMultiSelect.show();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The null checks matter because mlocationClient exists only after permission was granted.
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
            // Location is stopped here and again in onStop, but restarted only in onRestart.
            // Updates therefore resume only after the activity has been stopped, not after a plain
            // pause.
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

    @Override
    public void onRegeocodeSearched(RegeocodeResult regeocodeResult, int i) {
        // Answers arriving after finish() are ignored, since they would touch a map that is being
        // torn down.
        if (isFinishing()){
            return;
        }
        // Only save mode uses reverse-geocode answers; in view mode they are dropped.
        if(showSaveFlg) {
            if (regeocodeResult != null) {
                progressHUD.dismiss();
                final LatLng latlng = new LatLng(la, lo);
                // Only applies the answer when its query point still equals the current la/lo. A
                // slower reply for an earlier camera position would otherwise overwrite location
                // and district with stale values.
                if (regeocodeResult.getRegeocodeQuery().getPoint().getLatitude() == la
                        && regeocodeResult.getRegeocodeQuery().getPoint().getLongitude() == lo) {
                    district = regeocodeResult.getRegeocodeAddress().getAdCode();
                    location = regeocodeResult.getRegeocodeAddress().getTownship();
                    // In free picking no marker exists until the first matching answer. It is
                    // created once and pinned to the screen centre, so later drags move the map
                    // under it.
                    if (marker == null) {
                        marker = aMap.addMarker(new MarkerOptions().position(latlng));
                        marker.setPosition(latlng);
                        marker.setIcon(BitmapDescriptorFactory.fromResource(R.mipmap.gps));
                        marker.setPositionByPixels(GpsActivity.this.getResources().getDisplayMetrics().widthPixels / 2,
                                GpsActivity.this.getResources().getDisplayMetrics().heightPixels / 2);
                        aMap.animateCamera(CameraUpdateFactory.newLatLngZoom(latlng, 16));
                        marker.setInfoWindowEnable(false);
                    }
                }
            }
        }
    }


    @Override
    public void onGeocodeSearched(final GeocodeResult geocodeResult, int i) {
        // Answers to goToSelectArea. The 1.5 s delay lets earlier camera moves finish first, and
        // the finishing state is checked again because the activity may close during the delay.
        if (isFinishing()) {
            return;
        }
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (isFinishing()) {
                    return;
                }
                if (geocodeResult != null) {
                    List<GeocodeAddress> addressList = geocodeResult.getGeocodeAddressList();
                    // The first hit is shown at zoom 14. An empty list falls back to
                    // current_la/current_lo, which is 0.0/0.0 if the extras were missing. A null
                    // result leaves the camera unchanged.
                    if (addressList != null && addressList.size() > 0) {
                        data.lat = addressList.get(0).getLatLonPoint().getLatitude();
                        data.lng = addressList.get(0).getLatLonPoint().getLongitude();
                        aMap.animateCamera(CameraUpdateFactory.newLatLngZoom(
                                new LatLng(data.lat, data.lng), 14));
                    } else {
                        aMap.animateCamera(CameraUpdateFactory.newLatLngZoom(
                                new LatLng(current_la, current_lo), 14));
                    }
                }
            }
        }, 1500);

    }

    private void initMap(Bundle savedInstanceState) {

        /**
         * 初始化地图
         */
        if (aMap == null) {
            // aMap is fetched only once. geocoderSearch is the single instance shared by every
            // reverse geocode from getLocationRunnable.
            aMap = mapView.getMap();
        }

        geocoderSearch = new GeocodeSearch(this);
        geocoderSearch.setOnGeocodeSearchListener(this);

        aMap.getUiSettings().setZoomControlsEnabled(false);
        aMap.getUiSettings().setRotateGesturesEnabled(false);
        aMap.getUiSettings().setTiltGesturesEnabled(false);
        myLocationStyle = new MyLocationStyle();
        myLocationStyle.interval(2000);
        myLocationStyle.myLocationType(MyLocationStyle.LOCATION_TYPE_LOCATE);
        // An alpha of 0 makes the accuracy circle's stroke and fill invisible, so only the
        // location dot is drawn.
        myLocationStyle.strokeColor(Color.argb(0, 0, 0, 0));
        myLocationStyle.radiusFillColor(Color.argb(0, 0, 0, 0));
        myLocationStyle.showMyLocation(true);
        aMap.setMyLocationStyle(myLocationStyle);
        // The built-in button is hidden; rl_location_icon recentres via nowLa/nowLo in
        // onViewClicked.
        aMap.getUiSettings().setMyLocationButtonEnabled(false);
        aMap.setMyLocationEnabled(true);

        aMap.setInfoWindowAdapter(new AMap.InfoWindowAdapter() {

            // A single TextView is created lazily and reused for every info window.
            TextView infoView = null;

            @Override
            public View getInfoWindow(Marker marker) {
                if (infoView == null) {
                    infoView = new TextView(GpsActivity.this);
                }
                render(marker, infoView);
                return infoView;
            }

            @Override
            public View getInfoContents(Marker marker) {
                return null;
            }

            public void render(Marker marker, View view) {
                String title = marker.getTitle();
                ((TextView) view).setText(title);

                ((TextView) view).setMaxWidth(ViewUtils.getPhoneWidth(GpsActivity.this) - ViewUtils.dp2px(GpsActivity.this, 80));
            }
        });

        // Every gesture callback is empty; camera stops below drive all point selection.
        aMap.setAMapGestureListener(new AMapGestureListener() {
            @Override
            public void onDoubleTap(float v, float v1) {

            }

            @Override
            public void onSingleTap(float v, float v1) {

            }

            @Override
            public void onFling(float v, float v1) {

            }

            @Override
            public void onScroll(float v, float v1) {

            }

            @Override
            public void onLongPress(float v, float v1) {

            }

            @Override
            public void onDown(float v, float v1) {

            }

            @Override
            public void onUp(float v, float v1) {

            }

            @Override
            public void onMapStable() {

            }
        });

        aMap.setOnCameraChangeListener(new AMap.OnCameraChangeListener() {
            @Override
            public void onCameraChange(CameraPosition cameraPosition) {
                Log.e("onCameraChange", "onCameraChange");
            }

            @Override
            public void onCameraChangeFinish(CameraPosition cameraPosition) {
                // Every camera stop posts a new runnable without removing earlier ones. The la/lo
                // comparison in onRegeocodeSearched discards answers for positions that were
                // superseded.
                if (!showSaveFlg) {
                    // the marker is only added after a delay
                    if (marker != null) {
                        marker.setPosition(new LatLng(la, lo));
                    }
                } else {
                    mapView.postDelayed(getLocationRunnable, DELAY);
                    Log.e("onCameraChange", "onCameraChangeFinish");
                }
            }
        });
        /**
         * 标题栏右键按钮点击事件
         */
        topBar.getRightTextView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A 0.0/0.0 pair means no camera stop has set a point yet, so the screen closes
                // with RESULT_CANCELED and no extras.
                if (la == 0.0 && lo == 0.0) {
                    setResult(RESULT_CANCELED);
                    finish();
                } else if (aMap.getCameraPosition().zoom < aMap.getMaxZoomLevel()) {
                    aMap.animateCamera(CameraUpdateFactory.zoomTo(aMap.getMaxZoomLevel()));
                    showOrgAddHint();
                } else {
                    // location and district may still be null or come from the intent if no
                    // matching reverse-geocode answer has arrived yet.
                    Intent intent = new Intent();
                    intent.putExtra(RESULT_LATITUDE, la);
                    intent.putExtra(RESULT_LONGITUDE, lo);
                    intent.putExtra(RESULT_LOCATION, location);
                    intent.putExtra(RESULT_DISTRICT, district);
                    setResult(RESULT_OK, intent);
                    finish();
                }
            }
        });
    }

    /**
     * 传入地域id和地域名称，跳转到对应的位置
     */
    private void goToSelectArea(String district, String districtName) {
        // The name is the query text and the code narrows the search. A new GeocodeSearch is made
        // for each call, but it reports to this activity's onGeocodeSearched.
        GeocodeQuery geocodeQuery = new GeocodeQuery(districtName, district);
        GeocodeSearch mSearch = new GeocodeSearch(this);
        mSearch.setOnGeocodeSearchListener(this);
        mSearch.getFromLocationNameAsyn(geocodeQuery);
    }

    /**
     * Reads the camera target DELAY ms after a stop and requests a reverse geocode within 100 m,
     * using GPS coordinates.
     */
    private Runnable getLocationRunnable = new Runnable() {

        @Override
        public void run() {
            LatLng latLng = aMap.getCameraPosition().target;
            RegeocodeQuery query = new RegeocodeQuery(new LatLonPoint(latLng.latitude, latLng.longitude), 100, GeocodeSearch.GPS);
            // While showPostionFlg is true the query is still sent but la/lo keep the intent
            // values, so its answer fails the match check in onRegeocodeSearched unless the camera
            // is exactly at la/lo.
            if (!showPostionFlg) {
                la = latLng.latitude;
                lo = latLng.longitude;
            }
            geocoderSearch.getFromLocationAsyn(query);
        }
    };

    private void showOrgAddHint() {
        DialogUtil.showIknowDialog(this, getResources().getString(R.string.gps_select_in_map_hint));
    }


    @OnClick({R.id.img_large, R.id.img_small, R.id.img_guide, R.id.rl_location_icon})
    public void onViewClicked(View view) {
        // Only the guide button works without a map, since it needs just address, la and lo.
        if (aMap == null && view.getId() != R.id.img_guide) {
            return;
        }
        switch (view.getId()) {
            case R.id.img_large:
                // Zooms one level from the current zoom. For example, 15.5 becomes 16.5.
                aMap.animateCamera(CameraUpdateFactory.zoomTo(aMap.getCameraPosition().zoom + 1));
                break;
            case R.id.img_small:
                aMap.animateCamera(CameraUpdateFactory.zoomTo(aMap.getCameraPosition().zoom - 1));
                break;
            case R.id.img_guide:
                selectMapToGuide();
                break;
            case R.id.rl_location_icon:
                // This goes to 0.0/0.0 if no fix has arrived yet.
                aMap.animateCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(nowLa, nowLo), 16));
                break;
            default:
                break;
        }
    }

    @Override
    public void onLocationChanged(AMapLocation aMapLocation) {
        // When the "sale_location" preference is true, the fix is ignored and GpsManager's stored
        // coordinates are used. Otherwise the fix is handed to GpsManager and, if it is not null,
        // used directly.
        if(SharedPrefrenceManager.getInstance(MyApplication.getContext()).getAsBoolean("sale_location")){
            nowLa = GpsManager.getInstance().getLatitude();
            nowLo = GpsManager.getInstance().getLongitude();

            if (!hasLocationFlg){
                aMap.animateCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(nowLa, nowLo), 16));
                hasLocationFlg = true;
            }
        } else {
            GpsManager.getInstance().saveCacheLocation(aMapLocation);
            if (aMapLocation != null) {
                nowLa = aMapLocation.getLatitude();
                nowLo = aMapLocation.getLongitude();

                // Only the first fix moves the camera. After that nowLa/nowLo just track the
                // device for the location button.
                if (!hasLocationFlg) {
                    aMap.animateCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(nowLa, nowLo), 16));
                    hasLocationFlg = true;
                }
            }
        }
    }


}

/*
 * Runs the home map screen. It owns an AMap map view, a location client and a geocoder, and hands
 * map gestures, clicks, location fixes, geocode results, bus events and user changes to a
 * MapContract presenter, which calls back through the View methods to move the camera, draw
 * markers, restyle buttons and open other screens. Setup in initData3 follows a fixed order: map
 * view, map and geocoder, listeners, presenter, event bus, location client, then observers. When
 * the map settles, toGetMapData records the visible bounds and center in the shared MapMarkerData
 * and starts a reverse geocode whose result returns to the presenter.
 */
package com.brarerio.vgmap.activitys.main.fragment.map;

import android.arch.lifecycle.Observer;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindColor;
import butterknife.BindView;
import butterknife.OnClick;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.TextureMapView;
import com.amap.api.maps.model.AMapGestureListener;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.geocoder.GeocodeQuery;
import com.amap.api.services.geocoder.GeocodeResult;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.geocoder.RegeocodeQuery;
import com.amap.api.services.geocoder.RegeocodeResult;
import com.google.gson.Gson;
import com.umeng.analytics.MobclickAgent;
import com.brarerio.vgmap.MyApplication;
import com.brarerio.vgmap.R;
import com.brarerio.vgmap.activitys.add_org.one.AddOrgBasicInfoActivity;
import com.brarerio.vgmap.activitys.add_org.sale_add_org.SaleAddOrgActivity;
import com.brarerio.vgmap.activitys.location_select.LocationSelectActivity;
import com.brarerio.vgmap.activitys.login.LoginActivity;
import com.brarerio.vgmap.activitys.main.fragment.map.edit_mainpage.EditMainPageOrSmallAppActivity;
import com.brarerio.vgmap.activitys.my_follow_org.follow.MyFollowOrgActivity;
import com.brarerio.vgmap.activitys.my_org_distribute.MyOrgDistributeActivity;
import com.brarerio.vgmap.activitys.nearby_org.nearby_list.NearbyOrgListActivity;
import com.brarerio.vgmap.activitys.qr_code.scan.QRCodeScanActivity;
import com.brarerio.vgmap.activitys.search.SearchV2Activity;
import com.brarerio.vgmap.activitys.search.adapter.OrgListAdapter;
import com.brarerio.vgmap.activitys.search.adapter.OrgViewHolder;
import com.brarerio.vgmap.base.BaseFragment;
import com.brarerio.vgmap.base.SimpleRecyclerAdapter;
import com.brarerio.vgmap.bean.MarkerListBean;
import com.brarerio.vgmap.bean.NearbyListBean;
import com.brarerio.vgmap.bean.RedHintBean;
import com.brarerio.vgmap.bean.UserBean;
import com.brarerio.vgmap.data.MapMarkerData;
import com.brarerio.vgmap.data.red_hint.RedHintRepository;
import com.brarerio.vgmap.data.user.UserRepository;
import com.brarerio.vgmap.domain.GpsManager;
import com.brarerio.vgmap.domain.cache.SharedPrefrenceManager;
import com.brarerio.vgmap.domain.intent_org.IntentOrgModelImpl;
import com.brarerio.vgmap.event.RxBus;
import com.brarerio.vgmap.utils.CommonUtil;
import com.brarerio.vgmap.utils.DialogUtil;
import com.brarerio.vgmap.utils.ToastUtil;
import com.brarerio.vgmap.utils.ViewUtils;
import com.brarerio.vgmap.weigets.IOSStyleDialog;
import com.brarerio.vgmap.weigets.RecyclerViewNoBugLinearLayoutManager;
import com.brarerio.vgmap.weigets.ScrollTabLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import rx.Subscription;
import rx.functions.Action1;

/**
 * 首页地图
 */
public class MapFragment extends BaseFragment implements
        AMapLocationListener, GeocodeSearch.OnGeocodeSearchListener,
        MapContract.View, OrgViewHolder.ClickLocationCallBack{

    /**
     * Delay in milliseconds between a toGetMapData request and the run of getLocationRunnable.
     */
    public static final int DELAY = 200;

    @BindView(R.id.distribute_hint)
    View distributeHint;

    /**
     * Filled only through setPresenter; every forwarding call in this fragment dereferences it.
     */
    private MapContract.Presenter mPresenter;

    @BindView(R.id.tv_same)
    TextView tvSame;
    @BindView(R.id.img_pianhao)
    ImageView imgPianhao;
    @BindView(R.id.ll_edit_and_mine)
    LinearLayout llEditAndMine;
    @BindView(R.id.img_large)
    ImageView imgLarge;
    @BindView(R.id.img_small)
    ImageView imgSmall;
    @BindView(R.id.img_showall)
    ImageView imgShowall;
    @BindView(R.id.tv_show_all)
    TextView tvShowAll;
    @BindView(R.id.rl_show_all)
    LinearLayout rlShowAll;
    @BindView(R.id.cd_zoom)
    RelativeLayout cdZoom;
    @BindView(R.id.img_my_org)
    ImageView imgMyOrg;
    @BindView(R.id.tv_my_org)
    TextView tvMyOrg;
    @BindView(R.id.ll_my_org)
    LinearLayout llMyOrg;
    @BindView(R.id.tv_city)
    TextView tvCity;
    @BindView(R.id.img_city_icon)
    ImageView imgCityIcon;
    @BindView(R.id.line_city_all)
    View lineCityAll;
    @BindView(R.id.mapview)
    TextureMapView mapView;
    @BindView(R.id.img_sao)
    ImageView imgSao;
    @BindView(R.id.img_nearby)
    ImageView imgNearby;
    @BindView(R.id.rl_location_icon)
    RelativeLayout rlLocationIcon;
    @BindView(R.id.ll_zoom)
    LinearLayout llZoom;
    @BindView(R.id.tv_edit_Main)
    TextView tvEditMain;
    @BindView(R.id.tv_my_orgs)
    TextView mTvMyOrgs;
    @BindView(R.id.tv_my_org_num)
    TextView tvMyOrgNum;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.white_view_top)
    View whiteViewTop;
    @BindView(R.id.ll_loading)
    LinearLayout llLoading;
    @BindView(R.id.ll_city)
    LinearLayout llCity;
    @BindView(R.id.tv_red_count)
    TextView mTvRedCount;
    @BindView(R.id.rl_my_org_line)
    RelativeLayout rlMyOrgLine;
    @BindView(R.id.tv_search)
    TextView tvSearch;

    @BindView(R.id.tabLayout)
    ScrollTabLayout tabLayout;

    @BindView(R.id.pb)
    ProgressBar pb;
    @BindView(R.id.ll_add_org)
    RelativeLayout llAddOrg;
    @BindView(R.id.cd_my_org)
    CardView mCdMyOrg;

    @BindColor(R.color.color_109)
    int whiteColor;

    @BindColor(R.color.color_001)
    int blueColor;

    @BindColor(R.color.list_item_text_color)
    int textColor;


    /**
     * Created in initGpsInfo and set to null in onDestroy, so the null checks in onStart, onPause
     * and onStop skip it after destruction.
     */
    private AMapLocationClient mlocationClient;
    private AMapLocationClientOption mLocationOption;

    /**
     * Long-lived reverse geocoder for the map center; its results arrive in onRegeocodeSearched.
     */
    private GeocodeSearch mGeocoderSearch;//地址搜索类
    /**
     * Guards initMap so the map is configured and location started only once, although onResume
     * calls it on every resume.
     */
    public boolean mHasInitMap;

    private OrgListAdapter mOrgAdapter;

    private boolean mHasShowLocationHint;
    /**
     * One shared object, overwritten by getLocationRunnable and getMapMarkerData; toSearchActivity
     * reads its lat and lng, so it sends the center from the last of those writes.
     */
    private MapMarkerData data = new MapMarkerData();
    AMap aMap;
    /**
     * Tracks whether the bottom organization list is visible; each method that shows or hides the
     * list updates it.
     */
    public boolean mOrgRvIsShow = false;

    /**
     * Each toGetMapData call posts another run of this task, and earlier posts are not removed
     * here. The run reads the camera on the UI thread, fills data and starts an asynchronous
     * reverse geocode.
     */
    private Runnable getLocationRunnable = new Runnable() {//延迟200 毫秒执行获取数据操作
        @Override
        public void run() {
            LatLng centerLatLng = aMap.getCameraPosition().target;

            LatLngBounds bounds = aMap.getProjection().getVisibleRegion().latLngBounds;

            // Example: a visible region with north-east corner (31.3, 121.6) and south-west corner
            // (31.1, 121.3) gives maxLat 31.3, maxLng 121.6, minLat 31.1 and minLng 121.3.
            data.maxLng = bounds.northeast.longitude;
            data.maxLat = bounds.northeast.latitude;
            data.minLng = bounds.southwest.longitude;
            data.minLat = bounds.southwest.latitude;

            data.lng = centerLatLng.longitude;
            data.lat = centerLatLng.latitude;

            // Reverse-geocodes the center within a 100 m radius, with the point given as GPS
            // coordinates. The result reaches the presenter through onRegeocodeSearched.
            RegeocodeQuery query = new RegeocodeQuery(
                    new LatLonPoint(centerLatLng.latitude, centerLatLng.longitude),
                    100, GeocodeSearch.GPS);
            mGeocoderSearch.getFromLocationAsyn(query);
        }
    };

    public static MapFragment newInstance() {
        return new MapFragment();
    }

    @Override
    protected void initData3(@Nullable Bundle savedInstanceState) {
        super.initData3(savedInstanceState);
        // Must come before initView, because the map view has to be created before getMap is used
        // there.
        mapView.onCreate(savedInstanceState);
        // initView has to run before initListener, because it assigns aMap, which initListener
        // uses.
        initView();
        initListener();
        // The presenter is attached before the bus and live-data observers, because their
        // callbacks call mPresenter straight away.
        initPresenter();
        initRxBus();
        // Creates mlocationClient, which initMap needs when onResume calls onCheckHasPerssion.
        initGpsInfo();
        initLiveData();
        initRed();
    }


    /**
     * 初始化视图
     */
    private void initView() {

        // Obtains the map, which initListener and all camera methods use.
        aMap = mapView.getMap();
        //初始化地图搜索位置
        mGeocoderSearch = new GeocodeSearch(getActivity());
        mGeocoderSearch.setOnGeocodeSearchListener(this);

        mOrgAdapter = new OrgListAdapter(true);
        mOrgAdapter.setCallBack(this);
        recyclerview.setLayoutManager(new RecyclerViewNoBugLinearLayoutManager(getActivity()));
        recyclerview.setAdapter(mOrgAdapter);

        // Sets the top spacer to the system bar height, so content below it is not covered by the
        // status bar.
        RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) whiteViewTop.getLayoutParams();
        lp.height = ViewUtils.getSystemBarHeight(getActivity());
        whiteViewTop.setLayoutParams(lp);

        // After 2 s, centers on the user's position, or on GpsManager's default when there is
        // none, while keeping the current zoom. It does nothing if the view has already finished.
        mapView.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (isViewFinished()) {
                    return;
                }
                //刚开始要移动到用户自己的定位上边
                aMap.animateCamera(CameraUpdateFactory.newLatLngZoom(
                        new LatLng(GpsManager.getInstance().getLatitudeWithDefault(), GpsManager.getInstance().getLongitudeWithDefault()),
                        aMap.getCameraPosition().zoom
                ));
            }
        }, 2000L);

        mOrgAdapter.setOnItemClickListener(new SimpleRecyclerAdapter.OnItemClickListener<MarkerListBean.ListBean>() {
            @Override
            public void onItemClick(MarkerListBean.ListBean mBean, int position) {
                new IntentOrgModelImpl().judgeGoToWitchActivity(getContext(), mBean.rbiid);
            }
        });
    }

    /**
     * The badge shows the applet red count only when the user has the organization identity and
     * the count is above zero. For example, 3 shows "3", while 0 or any other identity hides it.
     */
    private void initRed() {
        RedHintRepository.getInstance().getRedHintLiveData().observe(this, new Observer<RedHintBean>() {
            @Override
            public void onChanged(@NonNull RedHintBean bean) {
                // A missing bean or map leaves the badge as it is.
                if(bean == null || bean.map ==null){
                    return;
                }
                if (UserRepository.getInstance().isOrgIdenty()) {
                    if (bean.map.getAppletredcnt() > 0) {
                        mTvRedCount.setVisibility(View.VISIBLE);
                        mTvRedCount.setText("" + bean.map.getAppletredcnt());
                    } else {
                        mTvRedCount.setVisibility(View.GONE);
                    }
                } else {
                    mTvRedCount.setVisibility(View.GONE);
                }
            }
        });
    }

    /**
     * The new presenter object is not kept here; mPresenter must already be set through
     * setPresenter when start() runs, or that call throws a NullPointerException.
     */
    private void initPresenter() {
        new MapPresenter(this);
        mPresenter.start();
    }

    private void initListener() {

        // Camera moves, camera stops, taps and scrolls are handed to the presenter; the map itself
        // is not changed here.
        aMap.setOnMapLoadedListener(new AMap.OnMapLoadedListener() {
            @Override
            public void onMapLoaded() {
                mPresenter.onMapLoadFinish();
            }
        });

        aMap.setOnCameraChangeListener(new AMap.OnCameraChangeListener() {
            @Override
            public void onCameraChange(CameraPosition cameraPosition) {
                mPresenter.onMapCameraChange();
            }

            @Override
            public void onCameraChangeFinish(CameraPosition cameraPosition) {
                // Passes the final position, the projection and the target, so the presenter can
                // work out the visible area.
                mPresenter.onMapCameraChangeFinish(cameraPosition, aMap.getProjection(), cameraPosition.target);
            }
        });

        aMap.setAMapGestureListener(new AMapGestureListener() {
            @Override
            public void onDoubleTap(float v, float v1) {

            }

            @Override
            public void onSingleTap(float v, float v1) {
                mPresenter.onUserSingleTapMap();
            }

            @Override
            public void onFling(float v, float v1) {

            }

            @Override
            public void onScroll(float v, float v1) {
                mPresenter.onUserScrollMap();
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

            // Reached when the map stops moving; it schedules the delayed data request.
            @Override
            public void onMapStable() {
                toGetMapData();
            }
        });

        aMap.setOnMarkerClickListener(new AMap.OnMarkerClickListener() {
            @Override
            public boolean onMarkerClick(Marker marker) {
                mPresenter.onUserClickMarker(marker);
                return true;//代理事件停止传递这里返回true
            }
        });

        // Passes the tab index as given, so the presenter chooses the category.
        tabLayout.setOnTabChangeListener(new ScrollTabLayout.OnTabChangeListener() {
            @Override
            public void onTabChangeListener(int index) {
                mPresenter.onUserClickTopTab(index);
            }
        });
    }


    /**
     * 地图相关配置
     */
    private void initMap() {
        //是否没有初始化过地图
        if (!mHasInitMap) {

            // Applies the home-page map configuration and starts location updates, which arrive in
            // onLocationChanged. mlocationClient must not be null here.
            ViewUtils.initIndexPageMap(aMap);
            mlocationClient.startLocation();
            mHasInitMap = true;
        }
    }


    /**
     * 定位设置
     */
    public void initGpsInfo() {
        //初始化定位服务类，设置为监听的回执对象
        mlocationClient = new AMapLocationClient(getActivity());
        mLocationOption = new AMapLocationClientOption();
        //设置定位回调监听
        mlocationClient.setLocationListener(this);
        //设置定位模式为高精度模式
        mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        //设置扫描间隔
        mLocationOption.setInterval(5000);
        //给定位客户端对象设置定位参数
        mlocationClient.setLocationOption(mLocationOption);

    }

    /**
     * 初始化内存数据监听
     */
    private void initLiveData() {
        // Passes every user change, including null, to the presenter. The observer is removed in
        // onDestroy.
        UserRepository.getInstance().getUserLiveData().observe(this, new Observer<UserBean>() {
            @Override
            public void onChanged(@Nullable UserBean userBean) {
                mPresenter.onUserInfoChange(userBean);
            }
        });
    }


    @OnClick({R.id.img_large, R.id.img_small, R.id.rl_show_all
            , R.id.ll_city, R.id.img_sao, R.id.img_nearby
            , R.id.tv_edit_Main, R.id.tv_my_orgs, R.id.ll_add_org
            , R.id.rl_location_icon, R.id.tv_same, R.id.tv_search, R.id.img_sao})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_large:
                // Sends both the current and the maximum zoom, so the presenter can decide whether
                // to zoom in or show a hint; the camera change comes back through toChangeMapZoom.
                mPresenter.onUserClickLargeZoom(aMap.getCameraPosition().zoom, aMap.getMaxZoomLevel());
                break;
            case R.id.img_small:
                mPresenter.onUserClickSmallZoom(aMap.getCameraPosition().zoom);
                break;
            case R.id.rl_show_all:
                mPresenter.onUserClickFullName(aMap.getCameraPosition().zoom);
                break;
            case R.id.ll_city:
                toSelectCityActivity();
                break;
            case R.id.img_sao://扫描二维码
                mPresenter.onUserClickScanCode();
                break;
            case R.id.img_nearby:
                mPresenter.onUserClickNearbyOrg();
                break;
            case R.id.tv_edit_Main:
                onUserClickBottomLeftButton();
                break;
            case R.id.tv_my_orgs:
                onUserClickBottomRightButton();
                break;
            case R.id.ll_add_org://添加机构
                mPresenter.onUserClickAddOrg();
                break;
            case R.id.rl_location_icon:
                mPresenter.onUserClickNowLocation();
                break;
            case R.id.tv_same:
                toOrgDistributeActivity();
                break;
            case R.id.tv_search:
                toSearchActivity();
                break;
            default:
                break;
        }
    }

    /**
     * Role checks in order: any of the three manager roles opens the presenter's "my
     * organizations" flow; otherwise a sale identity opens the followed list; any other user gets
     * no action.
     */
    private void onUserClickBottomRightButton() {
        if (UserRepository.getInstance().getUser().isSuperManager() || UserRepository.getInstance().getUser().isShopManager()
                || UserRepository.getInstance().getUser().isNormalManager()) {//超管我的机构
            mPresenter.onUserClickMyOrg();
        } else if (UserRepository.getInstance().isSaleIdenty()) {//加盟销售我关注的机构
            startActivity(new Intent(getActivity(), MyFollowOrgActivity.class));//启动我的
        }
    }

    /**
     * Super and shop managers open the editor with no extras. Sale users and normal managers open
     * the same activity with org_showtopico set to 3. Other users get no action.
     */
    private void onUserClickBottomLeftButton() {
        if (UserRepository.getInstance().getUser().isSuperManager() || UserRepository.getInstance().getUser().isShopManager()) {//超级管理员,管理员 先编辑才可以到达分院名单

            goToEditMainActivity();

        } else if (UserRepository.getInstance().isSaleIdenty() || UserRepository.getInstance().getUser().isNormalManager()) {//加盟销售直接进入主页小程序,普通管理员也另外需要跳转
            salersGoToSmallApp();
        }
    }

    private void goToEditMainActivity() {
        startActivity(new Intent(getContext(), EditMainPageOrSmallAppActivity.class));
    }

    private void salersGoToSmallApp() {
        Intent intent = new Intent(getActivity(), EditMainPageOrSmallAppActivity.class);
        intent.putExtra("org_showtopico", 3);
        startActivity(intent);
    }

    /**
     * Every bus event of any type goes to the presenter. The subscription is registered under this
     * fragment, so unSubscribe(this) in onDestroy releases it. Errors are given an empty handler.
     */
    private void initRxBus() {
        Subscription bus = RxBus.getInstance().doSubscribe(Object.class,
                new Action1<Object>() {
                    @Override
                    public void call(Object o) {
                        mPresenter.onReceiveEvent(o);
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {

                    }
                });
        RxBus.getInstance().addSubscription(this, bus);
    }


    /**
     * 选择地区
     */
    private void toSelectCityActivity() {
        // Request code 1 matches the case in onActivityResult that reads the chosen district.
        LocationSelectActivity.startInFragment(this, 1, mPresenter.getNowMapDistrict()
                , true, true,false,true);
    }


    /**
     * 跳转到搜索页面
     */
    private void toSearchActivity() {
        Intent intent = new Intent(getActivity(), SearchV2Activity.class);
        // Passes the current district, the category and the last center stored in data.
        intent.putExtra("district", mPresenter.getNowMapDistrict())
                .putExtra("cate", mPresenter.getCate())
                .putExtra("la", data.lat)
                .putExtra("lo", data.lng);
        startActivity(intent);
        // Records Umeng analytics events for the search click; the map and the value are sent as
        // given.
        MobclickAgent.onEvent(getActivity().getApplicationContext(), "clickMapSearch");
        HashMap<String, String> map = new HashMap<>();
        map.put("type", "zts");
        map.put("artist", "artist");
        MobclickAgent.onEventValue(getActivity().getApplicationContext(), "clickmap", map, 12000);

    }

    @Override
    public void toScanCodeActivity() {
        startActivity(new Intent(getActivity(), QRCodeScanActivity.class));
    }

    /**
     * 跳转到附近机构页面
     */
    @Override
    public void toNearbyOrgActivity(List<NearbyListBean.ListBean> list) {
        Intent intent = new Intent(getActivity(), NearbyOrgListActivity.class);
        // The nearby list is passed as a JSON string. gps is longitude first, for example
        // "121.47,31.23".
        intent.putExtra("rec_list", new Gson().toJson(list));
        intent.putExtra("gps", aMap.getCameraPosition().target.longitude + "," + aMap.getCameraPosition().target.latitude);
        startActivity(intent);
    }


    /**
     * 权限检查后初始化地图
     */
    @Override
    public void onCheckHasPerssion() {
        initMap();
    }

    /**
     * 请求在地图中央的数据数据
     */
    @Override
    public void toGetMapData() {
        // Delayed so the camera settles before bounds and center are read.
        mapView.postDelayed(getLocationRunnable, DELAY);
    }

    private void toOrgDistributeActivity() {
        startActivity(new Intent(getActivity(), MyOrgDistributeActivity.class));
    }

    @Override
    public void toLoginActivity() {
        startActivity(new Intent(getActivity(), LoginActivity.class));
    }

    @Override
    public void toNormalAddOrgActivity() {
        startActivity(new Intent(getActivity(), AddOrgBasicInfoActivity.class));
    }

    @Override
    public void toShowSaleAddOrgHint() {
        // Opens the sale add-organization screen only when the positive button is pressed.
        new IOSStyleDialog(getActivity(), "作为蔚来销售人员，您添加的机构无需审批会直接对外显示，确定添加？",
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        startActivity(new Intent(getActivity(), SaleAddOrgActivity.class));
                    }
                }).show();
    }


    /**
     * 跳转到机构主页
     */
    @Override
    public void toOrgdetailActivity(int id, String orgname, String pic) {
        // Only the id is used; the activity to open is chosen by IntentOrgModelImpl.
        new IntentOrgModelImpl().judgeGoToWitchActivity(getContext(), id);
    }

    /**
     * 使地图缩放到参数
     *
     * @param zoom
     */
    @Override
    public void toChangeMapZoom(float zoom) {
        aMap.animateCamera(CameraUpdateFactory.zoomTo(zoom));
    }


    /**
     * 移动相机
     */
    @Override
    public void toMoveMapCamera(LatLng mLatlng) {
        // Keeps the current zoom and only moves the center.
        aMap.animateCamera(
                CameraUpdateFactory.newLatLngZoom(mLatlng, aMap.getCameraPosition().zoom));
    }

    @Override
    public void toShowMixZoomHint() {
        DialogUtil.showIknowDialog(getActivity(), getResources().getString(R.string.main_map_suofang_hint));
    }

    /**
     * 显示当前详细页上边信息信息
     */
    @Override
    public void showBottomSingleOrgInfo(List<MarkerListBean.ListBean> list) {
        // The single-marker view hides the location icons that the "my organizations" list shows,
        // and sizes the list by its item count.
        mOrgAdapter.setListData(list);
        mOrgAdapter.setShowLocationFlg(false);
        mOrgAdapter.notifyDataSetChanged();
        recyclerview.setVisibility(View.VISIBLE);
        ViewUtils.setOrgRecycleViewHeight(getActivity(), recyclerview, list.size());
        mOrgRvIsShow = true;
    }

    @Override
    public void hideBottomSingleOrgInfo() {
        recyclerview.setVisibility(View.GONE);
        mOrgRvIsShow = false;
    }


    /**
     * 往地图添加点
     */
    @Override
    public void toAddMarkersOnMap(final ArrayList<MarkerOptions> markers, boolean clearBefore) {

        // Returns when the fragment is detached, because runOnUiThread needs an activity.
        if (getActivity() == null) {
            return;
        }

        // Runs on the UI thread, so this method can be called from a background thread. The state
        // of the view is checked again inside the task, because it may have finished in the
        // meantime.
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if(!isViewFinish()){
                    aMap.clear(true);
                    // false stops the camera from moving to fit the new markers. The Marker list
                    // is handed to the presenter after the loading views are hidden.
                    ArrayList<Marker> mMarkeList = aMap.addMarkers(markers, false);
                    hideLoading();
                    disMissProgressBar();
                    mPresenter.onMarkerAddFinish(mMarkeList);
                }
            }
        });

    }

    @Override
    public void onGetMyOrgsFinish(@NonNull List<MarkerListBean.ListBean> list) {
        // Turns on the location icons and selects the first organization, which also moves the map
        // to it. An empty list selects nothing but still shows the list with a count of 0.
        mOrgAdapter.setListData(list);
        mOrgAdapter.setShowLocationFlg(true);
        mOrgAdapter.notifyDataSetChanged();
        if (list.size() > 0) {
            clickLocation(list.get(0), 0);
        }
        rlMyOrgLine.setVisibility(View.VISIBLE);
        // For example, 5 organizations give "我的机构：共5家".
        tvMyOrgNum.setText("我的机构：共".concat(String.valueOf(list.size())).concat("家"));
        recyclerview.setVisibility(View.VISIBLE);
        mOrgRvIsShow = true;
        ViewUtils.setOrgRecycleViewHeight(getActivity(), recyclerview, list.size());

    }

    @Override
    public void setMyOrgSelect() {
        tvMyOrg.setTextColor(Color.WHITE);
        imgMyOrg.setImageResource(R.mipmap.agency_white_home);
        llMyOrg.setBackgroundResource(R.drawable.bg_001_r_3);
    }

    @Override
    public void setAreaIconSelect() {
        tvCity.setTextColor(getResources().getColor(R.color.color_109));
        imgCityIcon.setImageResource(R.mipmap.city_ico_w);
        llCity.setBackgroundColor(blueColor);
    }

    @Override
    public void setAreaIconNotSelect() {
        llCity.setBackgroundResource(R.color.color_109);
        imgCityIcon.setImageResource(R.mipmap.city_ico);
        tvCity.setTextColor(getResources().getColor(R.color.color_100));
    }

    @Override
    public void setCityNameOneLine() {
        tvCity.setLines(1);
        imgCityIcon.setVisibility(View.VISIBLE);
    }

    @Override
    public void setCityNameTwoLine() {
        tvCity.setLines(2);
        imgCityIcon.setVisibility(View.GONE);
    }

    @Override
    public void setMyOrgNotSelect() {
        // Reverses setMyOrgSelect and also hides the organization list and its header.
        tvMyOrg.setTextColor(textColor);
        rlMyOrgLine.setVisibility(View.GONE);
        recyclerview.setVisibility(View.GONE);
        mOrgRvIsShow = false;
        imgMyOrg.setImageResource(R.mipmap.agency_blue_home);
        llMyOrg.setBackgroundResource(R.drawable.bg_button_104_touch);
    }

    @Override
    public void toGeocodeSearched(String district, String lookupText) {
        // Uses a new GeocodeSearch for each name lookup. Its result reaches the presenter through
        // onGeocodeSearched, as the reverse geocoder's result does.
        GeocodeSearch geocodeSearch = new GeocodeSearch(getActivity());
        geocodeSearch.setOnGeocodeSearchListener(this);
        geocodeSearch.getFromLocationNameAsyn(new GeocodeQuery(lookupText, district));
    }

    @Override
    public void setFullNameIconSelect() {
        tvShowAll.setTextColor(whiteColor);
        rlShowAll.setBackgroundColor(blueColor);
        imgShowall.setImageResource(R.mipmap.quancheng_ico_w);
    }

    @Override
    public void setFullNameIconNotSelect() {
        rlShowAll.setBackgroundColor(whiteColor);
        tvShowAll.setTextColor(getResources().getColor(R.color.color_100));
        imgShowall.setImageResource(R.mipmap.quancheng_ico);
    }

    @Override
    public void setCityName(String value) {
        tvCity.setText(value);
    }

    @Override
    public void setLeftBottomButton(int resId) {
        tvEditMain.setBackgroundResource(resId);
    }

    @Override
    public void setRightBottomButton(int resId) {
        mTvMyOrgs.setBackgroundResource(resId);
    }

    @Override
    public void setBottomButtonVisliblity(int visliblity) {
        llEditAndMine.setVisibility(visliblity);
    }

    @Override
    public MapMarkerData getMapMarkerData() {
        // Fills the same fields as getLocationRunnable, but synchronously and without a geocode.
        // It returns the shared instance, so later camera reads overwrite what callers hold.
        LatLng centerLatLng = aMap.getCameraPosition().target;

        LatLngBounds bounds = aMap.getProjection().getVisibleRegion().latLngBounds;

        data.maxLng = bounds.northeast.longitude;
        data.maxLat = bounds.northeast.latitude;
        data.minLng = bounds.southwest.longitude;
        data.minLat = bounds.southwest.latitude;

        data.lng = centerLatLng.longitude;
        data.lat = centerLatLng.latitude;
        return data;
    }

    @Override
    public float getMapZoom() {
        return aMap.getCameraPosition().zoom;
    }

    @Override
    public void showAddOrgFinishDialog() {
        DialogUtil.getInstance().showCommitSuccesDialog(getActivity(), R.mipmap.succes_ico, "提交成功", "您可以去编辑分享机构主页，但审核通过后机构信息才会对外展示", "我知道了", new DialogUtil.ShowCommitSuccesCallBack() {
            @Override
            public void commit() {
                DialogUtil.dissmiss();
            }
        });
    }

    @Override
    public boolean isLoadingShowing() {
        // A view that is not bound counts as not loading.
        if (llLoading != null && llLoading.getVisibility() == View.VISIBLE) {
            return true;
        } else {
            return false;
        }
    }

    @Override
    public void setMyOrgIconVisibility(int visibility) {
        llEditAndMine.setVisibility(visibility);
    }

    @Override
    public void showNoPerssionDialog() {
        // Shows the permission dialog after 1 s and skips it if the fragment is no longer
        // attached. The positive button opens the app's system settings page.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (getActivity() == null) {
                    return;
                }
                mHasShowLocationHint = true;

                new IOSStyleDialog(getActivity(), "提示", "您没有开启蔚来地图定位权限,请在系统设置中手动开启",
                        "去开启", "暂不开启", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        startActivity(CommonUtil.getAppDetailSettingIntent());
                    }
                }, null).show();
            }
        }, 1000);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Case 1 is the city picker started in toSelectCityActivity. A null intent, as on cancel,
        // is ignored.
        switch (requestCode) {
            case 1:
                if (data != null) {
                    String district = data.getStringExtra("code");
                    String address = data.getStringExtra("value");
                    mPresenter.onUserSelectCity(district, address);
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onLocationChanged(AMapLocation aMapLocation) {
        mPresenter.onUserLocationChange(aMapLocation);
    }

    @Override
    public void onRegeocodeSearched(RegeocodeResult regeocodeResult, int i) {
        mPresenter.onGetRegeocodeSearched(regeocodeResult);
    }

    @Override
    public void onGeocodeSearched(GeocodeResult geocodeResult, int i) {
        mPresenter.onGetGeocodeSearched(geocodeResult);
    }

    /**
     * 点击我的机构上面的定位icon
     */
    @Override
    public void clickLocation(MarkerListBean.ListBean bean, int position) {
        // Highlights the chosen row before the presenter acts on the chosen organization.
        mOrgAdapter.setSlectPosition(position);
        mOrgAdapter.notifyDataSetChanged();
        mPresenter.onUserClickMyOrgLocationIcon(bean, position);
    }


    @Override
    public void setPresenter(MapContract.Presenter presenter) {
        this.mPresenter = presenter;
    }

    @Override
    public boolean isViewFinished() {
        return isViewFinish();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_map;
    }

    @Override
    public void hideLoading() {
        if (llLoading != null) {
            llLoading.setVisibility(View.GONE);
        }
    }

    @Override
    public void showProgressBar() {
        if (pb != null) {
            pb.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void disMissProgressBar() {
        pb.setVisibility(View.GONE);
    }

    @Override
    public void toastMsg(String msg) {
        ToastUtil.toastCenter(getContext(), msg);
    }

    @Override
    public void showUserPreferenceLogo() {
        imgPianhao.setVisibility(View.GONE);
    }

    @Override
    public void dismissUserPreferenceLogo() {
        imgPianhao.setVisibility(View.GONE);
    }

    @Override
    public void initTopTab(List<ScrollTabLayout.Tab> tabList) {
        tabLayout.addTabs(tabList);
        tabLayout.init();
    }

    @Override
    public void clearTabs() {
        tabLayout.clearTabs();
    }

    @Override
    public void clearMarkers() {
        aMap.clear(true);
    }

    @Override
    public Marker addMarker(MarkerOptions options) {
        return aMap.addMarker(options);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Restarts location only once the stored agreement flag key_has_agree_clause is true and
        // the client still exists.
        if (mlocationClient != null && SharedPrefrenceManager.getInstance(MyApplication.getContext()).getAsBoolean("key_has_agree_clause"))
            mlocationClient.startLocation();
    }

    @Override
    public void onResume() {
        // The map view resumes first. onCheckHasPerssion then runs initMap, which acts only on the
        // first resume.
        mapView.onResume();
        onCheckHasPerssion();
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        mapView.onPause();
        if (mlocationClient != null) {
            mlocationClient.stopLocation();//停止定位
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        if (mlocationClient != null) {
            mlocationClient.stopLocation();
        }
    }

    @Override
    public void onDestroy() {
        // Destroys the map view and location client, and removes the user observers and bus
        // subscriptions registered in initLiveData and initRxBus. The red-hint observer is tied to
        // this lifecycle through observe.
        if (mapView != null) {
            mapView.onDestroy();
        }

        if (mlocationClient != null) {
            mlocationClient.onDestroy();
            mlocationClient = null;
            mLocationOption = null;
        }
        UserRepository.getInstance().getUserLiveData().removeObservers(this);
        RxBus.getInstance().unSubscribe(this);
        super.onDestroy();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Forwards the saved state to the map view, the same bundle that mapView.onCreate
        // receives.
        mapView.onSaveInstanceState(outState);
    }

    /**
     * Hides the list and its header without changing the button styles that setMyOrgNotSelect
     * resets.
     */
    public void dismissRecyclerview() {
        rlMyOrgLine.setVisibility(View.GONE);
        recyclerview.setVisibility(View.GONE);
        mOrgRvIsShow = false;
    }
}

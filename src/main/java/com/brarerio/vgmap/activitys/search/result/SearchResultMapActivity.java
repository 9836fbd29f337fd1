/*
 * Shows organisation search results both as markers on an AMap map and as a paged list under it.
 * Intent extras, GPS fixes and camera movements all write into one shared MapMarkerData query,
 * `data`, which is then passed to the presenter. Results come back through LiveData observers that
 * fill the list and add markers. Markers are de-duplicated by rbiid. The highlighted marker is
 * tracked in lastmarker and lastMarkerBean, which both marker taps and list-item location clicks
 * update. RxBus events for claimed, edited or deleted organisations reload either the list or the
 * single detail that is showing.
 */
package com.brarerio.vgmap.activitys.search.result;

import android.arch.lifecycle.LiveData;
import android.arch.lifecycle.Observer;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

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
import com.amap.api.maps.model.LatLngBounds;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.MyLocationStyle;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.geocoder.GeocodeResult;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.geocoder.RegeocodeQuery;
import com.amap.api.services.geocoder.RegeocodeResult;
import com.kaopiz.kprogresshud.KProgressHUD;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.brarerio.vgmap.R;
import com.brarerio.vgmap.activitys.search.adapter.OrgListAdapter;
import com.brarerio.vgmap.activitys.search.adapter.OrgViewHolder;
import com.brarerio.vgmap.base.BaseActivity;
import com.brarerio.vgmap.base.SimpleRecyclerAdapter;
import com.brarerio.vgmap.bean.MarkerListBean;
import com.brarerio.vgmap.data.MapMarkerData;
import com.brarerio.vgmap.domain.GpsManager;
import com.brarerio.vgmap.domain.census.CensusCountModelImpl;
import com.brarerio.vgmap.domain.intent_org.IntentOrgModelImpl;
import com.brarerio.vgmap.domain.location.LocationModelImpl;
import com.brarerio.vgmap.event.DeleteOrgEvent;
import com.brarerio.vgmap.event.OrgClaimEvent;
import com.brarerio.vgmap.event.OrgEditEvent;
import com.brarerio.vgmap.event.RxBus;
import com.brarerio.vgmap.utils.CategoryUtil;
import com.brarerio.vgmap.utils.HUDUtils;
import com.brarerio.vgmap.utils.ToastUtil;
import com.brarerio.vgmap.utils.ViewUtils;

import java.util.ArrayList;
import java.util.List;

import rx.Subscription;
import rx.functions.Action1;

/**
 * Acts as its own location listener, geocode listener, list-row location callback and contract
 * view; both geocode callbacks have empty bodies.
 */
public class SearchResultMapActivity extends BaseActivity implements AMapLocationListener, GeocodeSearch.OnGeocodeSearchListener, OrgViewHolder.ClickLocationCallBack, SearchResultMapContract.View{

    /**
     * Added to the latitude in clickLocation, so the camera centres 0.001 degrees north of the
     * organisation and its marker sits slightly below the view centre; for example 30.200 becomes
     * 30.201.
     */
    public static final double LA_DEVIATION = 0.001;

    @BindView(R.id.img_back)
    ImageView imgBack;
    @BindView(R.id.img_clear)
    ImageView imgClear;
    @BindView(R.id.tv_result_num)
    TextView tvResultNum;
    @BindView(R.id.rl_location_icon)
    RelativeLayout rlLocationIcon;
    @BindView(R.id.rl_map)
    RelativeLayout rlMap;
    @BindView(R.id.rl_result_bar)
    RelativeLayout rlResultBar;
    @BindView(R.id.tv_bar_result_num)
    TextView tvBarResultNum;
    @BindView(R.id.srl)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerView;
    @BindView(R.id.pb)
    ProgressBar pb;
    @BindView(R.id.search_bar)
    RelativeLayout rlSearch;
    @BindView(R.id.mapview)
    MapView mapView;
    @BindView(R.id.tv_foot)
    TextView tvFoot;
    @BindView(R.id.tv_keyword)
    TextView tvKeyword;

    private AMap aMap;
    private GeocodeSearch geocoderSearch;
    private MyLocationStyle myLocationStyle;
    /**
     * Set together with lastMarkerBean in the marker click handler and in clickLocation, and never
     * cleared afterwards. setLastMarkerNotSelect relies on both being set at the same time.
     */
    private Marker lastmarker;
    private MarkerListBean.ListBean lastMarkerBean;
    /**
     * The user's own GPS marker; onLocationChanged creates it on the first fix and only moves it
     * afterwards.
     */
    private Marker nowmarker;
    private Handler mHandler = new Handler();
    /**
     * Cleared by every camera change and set again when a finished move counts as a refresh, or by
     * enableRequestRunnable. requestMarkers sends nothing while it is false.
     */
    private boolean enableRequest = true;
    /**
     * Posted 1500 ms after initView to fetch the first list page once the intent camera move,
     * posted at 1000 ms, has started.
     */
    private Runnable enableRequestRunnable = new Runnable() {
        @Override
        public void run() {
            enableRequest = true;
            requestOrgList(data);
        }
    };
    /**
     * Checks enableRequest only when it runs, so a camera move started during the 1500 ms wait
     * drops this request unless that move's own finish re-enables it.
     */
    private Runnable enableRequestMarkerRunnable = new Runnable() {
        @Override
        public void run() {
            requestMarkers();
        }
    };
    /**
     * Ensures onLocationChanged centres the camera and seeds the query bounds on the first fix
     * only.
     */
    boolean locationCentered = false;
    /**
     * Single query object that initData, initView, getLocationRunnable and onLocationChanged
     * mutate, and that every presenter request reads.
     */
    private MapMarkerData data = new MapMarkerData();
    /**
     * Ids of organisations that already have a marker; initMarkers skips any bean whose rbiid is
     * in this list, so overlapping marker and list responses do not add duplicates.
     */
    private List<Integer> rbiidList = new ArrayList<>();
    private List<MarkerListBean.ListBean> rbiBeans = new ArrayList<>();
    /**
     * Searched by clickLocation to find the marker belonging to a list row.
     */
    private List<Marker> markerList = new ArrayList<>();
    private boolean mSearchAreaFlg;
    /**
     * Taken from the intent with a default of 0; used as the delayed camera target and passed with
     * every list page request.
     */
    private double mapLa;
    private double mapLo;
    private String mTradeArea;
    /**
     * One-based page index: load-more increments it, and refreshes caused by events reset it to 1.
     */
    private int pageNo = 1;
    private OrgListAdapter adapter;
    /**
     * Accumulated list pages. Detail mode replaces the adapter data but not this list, so tapping
     * tv_foot can restore it.
     */
    private List<MarkerListBean.ListBean> list = new ArrayList<>();
    /**
     * Stays -1 until a first page arrives. Because pageNo never equals -1, load-more keeps
     * requesting until then.
     */
    private int totalPage = -1;
    /**
     * Centre at the last accepted refresh; it starts as null and is passed to ViewUtils for the
     * distance test.
     */
    private LatLng lastCenterPosition;
    private float lastZoom;
    /**
     * Last GPS fix. Both are 0 until the first fix, so the location button targets (0,0) before
     * then.
     */
    private double la;
    private double lo;
    private AMapLocationClient mlocationClient;
    private AMapLocationClientOption mLocationOption;
    private KProgressHUD kProgressHUD;

    private SearchResultMapContract.Presenter mPresenter;
    private LiveData<MarkerListBean> markerLiveData;
    private LiveData<MarkerListBean> orgListLiveData;


    @Override
    protected String getPageName() {
        return "搜索机构结果展示界面";
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_search_result;
    }

    /**
     * Starts continuous high-accuracy fixes every 5000 ms, delivered to onLocationChanged;
     * onDestroy stops them.
     */
    public void initGpsInfo() {
        mlocationClient = new AMapLocationClient(this);
        mLocationOption = new AMapLocationClientOption();
        //设置定位监听
        mlocationClient.setLocationListener(this);
        //高精度
        mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        //5s定位一次
        mLocationOption.setInterval(5000);
        mlocationClient.setLocationOption(mLocationOption);
        mlocationClient.startLocation();

    }

    @Override
    protected void initData2(@Nullable Bundle savedInstanceState) {
        super.initData2(savedInstanceState);
        // MapView needs onCreate with the saved state before use; onResume, onPause and onDestroy
        // below forward the rest of its lifecycle.
        mapView.onCreate(savedInstanceState);
    }

    @Override
    protected void initViews3() {
        super.initViews3();
        // Built first because initLiveData and every request use mPresenter, which only
        // setPresenter assigns.
        new SearchResultMapPresenter(this);
        initData();
        initMap();
        initView();
        initGpsInfo();
        initLiveData();
        rxBusRegister();
    }

    /**
     * The hasObservers checks stop a second call from registering duplicate observers on the same
     * LiveData.
     */
    private void initLiveData() {
        markerLiveData = mPresenter.getMarkerListBeanLiveData();
        if (markerLiveData != null && !markerLiveData.hasObservers()){
            markerLiveData.observe(this, new Observer<MarkerListBean>() {
                @Override
                public void onChanged(@Nullable MarkerListBean bean) {
                    // The progress bar shown by requestMarkers is hidden for every response, even
                    // a null one.
                    pb.setVisibility(View.GONE);
                    if(bean != null){
                        if(bean.isSucceed()){
                            initMarkers(bean.list);
                        }else {
                            ToastUtil.toastCenter(SearchResultMapActivity.this, "请求失败：" + bean.errmsg);
                        }
                    }
                }
            });
        }

        orgListLiveData = mPresenter.getOrgListLiveData();
        if (orgListLiveData != null && !orgListLiveData.hasObservers()){
            // Page 1 clears the list, moves the camera to the first result, records totalPages and
            // shows the panel; later pages only append.
            orgListLiveData.observe(this, new Observer<MarkerListBean>() {
                @Override
                public void onChanged(@Nullable MarkerListBean bean) {
                    if(bean != null){

                        if(bean.isSucceed()){

                            kProgressHUD.dismiss();
                            if (bean.list.size() > 0) {

                                //第一页，则清空缓存数据
                                if (bean.pager != null && bean.pager.currentPage == 1) {
                                    list.clear();
                                    String rbigps = bean.list.get(0).rbigps;
                                    if(!TextUtils.isEmpty(rbigps) && rbigps.contains(",")) {
                                        String [] ss = rbigps.split(",");

                                        // rbigps holds longitude first and latitude second, so
                                        // ss[1] is the latitude and ss[0] the longitude. A value
                                        // without a comma skips the camera move.
                                        LatLng latLng = new LatLng(Double.parseDouble(ss[1]), Double.parseDouble(ss[0]));
                                        // Zoom 16 on the first result of page 1 replaces the
                                        // delayed move to the intent coordinates.
                                        aMap.animateCamera(CameraUpdateFactory.newLatLngZoom(latLng, 16));
                                    }
                                    // totalPage is read only from page 1, and load-more compares
                                    // pageNo against it.
                                    totalPage = bean.pager.totalPages;
                                    smartRefreshLayout.setVisibility(View.VISIBLE);
                                    rlResultBar.setVisibility(View.VISIBLE);
                                    tvFoot.setVisibility(View.GONE);
                                }
                                list.addAll(bean.list);
                                adapter.setListData(list);
                                adapter.notifyDataSetChanged();
                                tvFoot.setVisibility(View.GONE);
                                // The panel height is sized to the accumulated row count, not to
                                // this page alone.
                                ViewUtils.setSearchRecycleViewHeight(SearchResultMapActivity.this, smartRefreshLayout, list.size());
                                tvBarResultNum.setText("共".concat(String.valueOf(bean.pager.totalRows)).concat("个结果"));
                                // Only this page's beans are passed, and initMarkers skips any id
                                // that already has a marker.
                                initMarkers(bean.list);
                            } else {
                                kProgressHUD.dismiss();
                                // An empty later page leaves the existing results untouched; the
                                // "no results" toast and the zero count appear only when nothing
                                // has been accumulated yet.
                                if (list.size() == 0) {
                                    ToastUtil.toastCenter(SearchResultMapActivity.this, "所在城市没有匹配的结果");
                                    tvBarResultNum.setText("共0个结果");
                                }
                                tvFoot.setVisibility(View.GONE);
                            }
                        }else {

                            kProgressHUD.dismiss();
                            rlResultBar.setVisibility(View.GONE);
                            tvFoot.setVisibility(View.GONE);
                            ToastUtil.toastCenter(SearchResultMapActivity.this,"请求连接服务器失败："+bean.errmsg);
                        }
                        // Ends the load-more spinner for every non-null response, whether it
                        // succeeded or failed.
                        smartRefreshLayout.finishLoadmore();
                    }
                }
            });
        }
    }

    /**
     * cate is set at once; district and city are filled in only when LocationModelImpl reports
     * success through its callback, and city comes from getSecondCode of the chosen district.
     */
    private void initData() {
        final String district = getIntent().getStringExtra("district");
        data.cate = getIntent().getStringExtra("cate");
        LocationModelImpl.getInstance().isLoadingSuccess(new LocationModelImpl.CompleteCallback() {
            @Override
            public void initSuccess() {
                if (TextUtils.isEmpty(district)) {
                    data.district = GpsManager.getInstance().getSaveDistrictWithDeault();
                    data.city = LocationModelImpl.getInstance().getSecondCode(GpsManager.getInstance().getSaveDistrictWithDeault());
                } else {
                    data.district = district;
                    data.city = LocationModelImpl.getInstance().getSecondCode(district);
                }
            }
        });
    }

    /**
     * Reads the search extras and picks one of three bctype values. If area_flg is set, it uses
     * "00" with the intent coordinates and shows area_name. Otherwise a non-empty otype gives
     * "02", and rbioname is replaced by the category name. In every other case it uses "01".
     */
    private void initView() {
        kProgressHUD = HUDUtils.createLight(this);
        kProgressHUD.show();
        mSearchAreaFlg = getIntent().getBooleanExtra("area_flg", false);
        mapLa = getIntent().getDoubleExtra("la", 0);
        mapLo = getIntent().getDoubleExtra("lo", 0);
        String rbioname = getIntent().getStringExtra("keyword");
        String rbiotype = getIntent().getStringExtra("otype");
        mTradeArea = getIntent().getStringExtra("area_name");
        data.rbioname = rbioname;
        if(!TextUtils.isEmpty(rbioname)){
            tvKeyword.setText(rbioname);
        }
        if (mSearchAreaFlg) {
            //商圈搜索
            data.lat = mapLa;
            data.lng = mapLo;
            data.bctype = "00";
            tvKeyword.setText(mTradeArea);
        } else {
            if (!TextUtils.isEmpty(rbiotype)) {
                //类型搜索
                data.bctype = "02";
                data.rbiotype = rbiotype;
                tvKeyword.setText(CategoryUtil.getCategoryName(rbiotype));
                data.rbioname = CategoryUtil.getCategoryName(rbiotype);
                tvKeyword.setBackgroundColor(getResources().getColor(R.color.color_115));
            } else {
                //模糊搜索
                data.bctype = "01";
                if(!TextUtils.isEmpty(rbioname)){
                    tvKeyword.setText(rbioname);
                }
            }
        }

        // Guarded by isFinishing because the activity can close during the 1000 ms delay; if the
        // extras are missing, the target is (0,0).
        new android.os.Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if(!isFinishing()){
                    aMap.animateCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(mapLa, mapLo), 16));
                }
            }
        }, 1000);

        mHandler.postDelayed(enableRequestRunnable, 1500);


        adapter = new OrgListAdapter(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
        adapter.setCallBack(this);
        // Pull-to-refresh is disabled, so the list changes only through load-more and event
        // reloads.
        smartRefreshLayout.setEnableRefresh(false);
        smartRefreshLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                // With totalPage 3: at pageNo 3 the spinner just finishes, while at pageNo 2 it
                // moves to 3 and requests that page.
                if (pageNo == totalPage) {
                    if (smartRefreshLayout != null) {
                        smartRefreshLayout.finishLoadmore();
                    }
                } else {
                    pageNo++;
                    requestOrgList(data);
                }
            }
        });

        adapter.setOnItemClickListener(new SimpleRecyclerAdapter.OnItemClickListener<MarkerListBean.ListBean>() {
            @Override
            public void onItemClick(MarkerListBean.ListBean bean, int position) {
                // Opens the organisation's screen and records a census count for the same rbiid.
                IntentOrgModelImpl intentOrgModel = new IntentOrgModelImpl();
                intentOrgModel.judgeGoToWitchActivity(SearchResultMapActivity.this, bean.rbiid);
                new CensusCountModelImpl().censusSearchOrg(bean.rbiid);
            }
        });
    }

    /**
     * 注册编辑机构、认领机构和删除机构事件
     */
    private void rxBusRegister() {
        // Claim and edit events go through refreshOrg. A delete event reloads the markers and page
        // 1, because the deleted entry may appear in either.
        Subscription _subscription = RxBus.getInstance().doSubscribe(Object.class,
                new Action1<Object>() {
                    @Override
                    public void call(Object o) {
                        if(o instanceof OrgClaimEvent){
                            String rbiid = ((OrgClaimEvent) o).rbiid;
                            refreshOrg(rbiid);
                        }else if(o instanceof OrgEditEvent){
                            String rbiid = ((OrgEditEvent) o).rbiid;
                            refreshOrg(rbiid);
                        }else if(o instanceof DeleteOrgEvent){
                            requestMarkers();
                            pageNo = 1;
                            requestOrgList(data);
                        }
                    }
                }, new Action1<Throwable>() {
                    // Errors from the bus are swallowed, so a failing event does not reach the
                    // activity.
                    @Override
                    public void call(Throwable throwable) {
                    }
                });
        // The subscription is keyed to this activity, and onDestroy removes it through
        // unSubscribe.
        RxBus.getInstance().addSubscription(this, _subscription);
    }

    /**
     * Does nothing while the panel is hidden. A visible result bar means the full list is showing,
     * so page 1 is reloaded; otherwise a single detail is showing, so only that rbiid is fetched
     * again.
     */
    private void refreshOrg(String rbiid){
        if(smartRefreshLayout.getVisibility() == View.VISIBLE){
            if(rlResultBar.getVisibility() == View.VISIBLE){
                pageNo = 1;
                requestOrgList(data);
            }else {
                requestMarkersDetails(rbiid);
            }
        }
    }

    private void initMap() {
        if(aMap == null){
            aMap = mapView.getMap();
        }
        aMap.setMapType(AMap.MAP_TYPE_NORMAL);
        aMap.getUiSettings().setZoomControlsEnabled(false);
        geocoderSearch = new GeocodeSearch(this);
        geocoderSearch.setOnGeocodeSearchListener(this);
        myLocationStyle = new MyLocationStyle();
        myLocationStyle.myLocationType(MyLocationStyle.LOCATION_TYPE_LOCATE);
        aMap.setMyLocationStyle(myLocationStyle);
        // Zoom cannot go below 14. The built-in my-location layer is off, and onLocationChanged
        // draws nowmarker instead.
        aMap.setMinZoomLevel(14);
        aMap.setMyLocationEnabled(false);
        aMap.getUiSettings().setRotateGesturesEnabled(false);
        aMap.getUiSettings().setZoomControlsEnabled(false);
        aMap.setAMapGestureListener(new AMapGestureListener() {
            @Override
            public void onDoubleTap(float v, float v1) {
            }

            @Override
            public void onSingleTap(float v, float v1) {
                // A tap on empty map hides the list and un-highlights the marker that was last
                // selected.
                setListGone();
                setLastMarkerNotSelect();
            }

            @Override
            public void onFling(float v, float v1) {
            }

            @Override
            public void onScroll(float v, float v1) {
                setListGone();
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
                // After the map settles, getLocationRunnable copies the visible bounds into data
                // 200 ms later.
                mapView.postDelayed(getLocationRunnable, 200);
            }
        });
        aMap.setOnCameraChangeListener(new AMap.OnCameraChangeListener() {
            @Override
            public void onCameraChange(CameraPosition cameraPosition) {
                enableRequest = false;
            }

            @Override
            public void onCameraChangeFinish(CameraPosition cameraPosition) {
                // Refreshes when ViewUtils judges the centre moved far enough from
                // lastCenterPosition, or when the user zoomed out; for example, zoom 16 to 15
                // qualifies, but zooming in without moving does not.
                if (ViewUtils.aMapCanRefreshByPosition(SearchResultMapActivity.this,
                        aMap.getProjection(), lastCenterPosition, cameraPosition.target) ||
                        lastZoom > cameraPosition.zoom) {
                    enableRequest = true;
                    lastCenterPosition = cameraPosition.target;

                    mHandler.postDelayed(enableRequestMarkerRunnable, 1500);
                }
                // lastZoom follows every finished change, while lastCenterPosition only follows
                // accepted ones, so small moves add up against the last accepted centre.
                lastZoom = cameraPosition.zoom;
            }
        });

        aMap.setOnMarkerClickListener(new AMap.OnMarkerClickListener() {
            @Override
            public boolean onMarkerClick(Marker marker) {
                //把这个marker放到上层
                marker.setToTop();
                setLastMarkerNotSelect();
                // The GPS marker carries no object, so tapping it skips the highlight and detail
                // request but still centres the camera.
                MarkerListBean.ListBean object = (MarkerListBean.ListBean) marker.getObject();
                if (object != null) {
                    lastmarker = marker;
                    lastMarkerBean = object;
                    object.selectflg = true;
                    object.cate = data.cate;
                    marker.setIcon(BitmapDescriptorFactory.fromView(ViewUtils.getSingleMarkerView(SearchResultMapActivity.this,
                            true, object)));
                    requestMarkersDetails(String.valueOf(object.rbiid));
                }
                aMap.animateCamera(CameraUpdateFactory.newLatLngZoom(marker.getPosition(), aMap.getCameraPosition().zoom));
                // Returning true marks the click as handled by this listener.
                return true;
            }
        });
    }

    /**
     * Leaves tv_foot as the only way to bring the accumulated list back.
     */
    private void setListGone() {
        smartRefreshLayout.setVisibility(View.GONE);
        rlResultBar.setVisibility(View.GONE);
        tvFoot.setVisibility(View.VISIBLE);
    }

    /**
     * Requests one organisation's detail. The presenter hands back a LiveData for this call, and
     * the hasObservers check keeps a repeated LiveData from gaining a second observer. On success
     * the adapter shows only this detail with the result bar hidden, while the accumulated list
     * stays unchanged.
     */
    private void requestMarkersDetails(String rbiid) {
        pb.setVisibility(View.VISIBLE);
        LiveData<MarkerListBean> liveData = mPresenter.getOrgDetail(rbiid);
        if (liveData != null && !liveData.hasObservers()){
            liveData.observe(this, new Observer<MarkerListBean>() {
                @Override
                public void onChanged(@Nullable MarkerListBean bean) {
                    if(bean != null){

                        pb.setVisibility(View.GONE);
                        if(bean.isSucceed()){
                            adapter.setListData(bean.list);
                            adapter.notifyDataSetChanged();
                            smartRefreshLayout.setVisibility(View.VISIBLE);
                            rlResultBar.setVisibility(View.GONE);
                            ViewUtils.setSearchRecycleViewHeight(SearchResultMapActivity.this, smartRefreshLayout, 1);
                            tvFoot.setVisibility(View.GONE);
                        }else {
                            ToastUtil.toastCenter(SearchResultMapActivity.this,"请求连接服务器失败："+bean.errmsg);
                        }
                    }
                }
            });
        }
    }

    /**
     * Redraws the previously selected marker with its normal icon; lastmarker keeps pointing at
     * it.
     */
    private void setLastMarkerNotSelect() {
        if (lastmarker != null) {
            lastMarkerBean.selectflg = false;
            lastMarkerBean.cate = data.cate;
            lastmarker.setIcon(BitmapDescriptorFactory.fromView(ViewUtils.getSingleMarkerView(this,
                    false, lastMarkerBean)));
        }
    }

    @OnClick({R.id.img_back, R.id.img_clear, R.id.rl_location_icon, R.id.search_bar, R.id.tv_foot})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                finish();
                break;
            case R.id.img_clear:
                finish();
                break;
            case R.id.rl_location_icon:
                // Returns to the latest GPS fix at zoom 16.
                aMap.animateCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(la, lo), 16));
                break;
            case R.id.search_bar:
                finish();
                break;
            case R.id.tv_foot:
                // Restores the accumulated pages after detail mode or setListGone had replaced or
                // hidden them.
                adapter.setListData(list);
                adapter.notifyDataSetChanged();
                smartRefreshLayout.setVisibility(View.VISIBLE);
                rlResultBar.setVisibility(View.VISIBLE);
                ViewUtils.setSearchRecycleViewHeight(SearchResultMapActivity.this, smartRefreshLayout, list.size());
                tvFoot.setVisibility(View.GONE);
                break;
            default:
        }
    }

    /**
     * Starts a reverse geocode of the camera centre with a 100 m radius, whose result arrives in
     * onRegeocodeSearched. It then copies the visible bounds and centre into data, so the next
     * marker request covers the area on screen.
     */
    private Runnable getLocationRunnable = new Runnable() {
        @Override
        public void run() {
            if (!isFinishing()) {
                LatLng target = aMap.getCameraPosition().target;
                RegeocodeQuery regeocodeQuery = new RegeocodeQuery(new LatLonPoint(target.latitude, target.longitude), 100, GeocodeSearch.GPS);
                geocoderSearch.getFromLocationAsyn(regeocodeQuery);
                LatLngBounds latLngBounds = aMap.getProjection().getVisibleRegion().latLngBounds;
                data.maxLng = latLngBounds.northeast.longitude;
                data.maxLat = latLngBounds.northeast.latitude;
                data.minLng = latLngBounds.southwest.longitude;
                data.minLat = latLngBounds.southwest.latitude;
                data.lng = target.longitude;
                data.lat = target.latitude;
            }
        }
    };

    /**
     * Shows the progress bar, which the marker observer hides when the response arrives.
     */
    private void requestMarkers() {
        if (enableRequest) {
            if (pb != null) {
                pb.setVisibility(View.VISIBLE);
            }
            mPresenter.getSearchMarkers(data);
        }
    }


    private void requestOrgList(MapMarkerData data) {
        // Sends the intent coordinates rather than the camera centre, together with the current
        // pageNo.
        mPresenter.getMarkersList(data, mapLa, mapLo, pageNo);
    }

    /**
     * Makes sure the first list entry is auto-selected only once, after the first markers are
     * drawn.
     */
    private boolean showDefaultFlg;

    private void initMarkers(@Nullable final List<MarkerListBean.ListBean> markers) {
        // Posted to the UI thread because AMap markers must be added there.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (markers != null && !isFinishing()) {
                    Log.e("zoom", "" + aMap.getCameraPosition().zoom);
                    for (int i = 0; i < markers.size(); i++) {
                        MarkerListBean.ListBean bean = markers.get(i);
                        if (!rbiidList.contains(bean.rbiid)) {

                            // Only beans whose rbigps contains a comma get a marker and have their
                            // id recorded, so a bean without coordinates is tried again on later
                            // responses. For example, ids 5 and 7 with 5 already present add only
                            // 7.
                            if(!TextUtils.isEmpty(bean.rbigps) && bean.rbigps.contains(",")) {
                                rbiidList.add(bean.rbiid);
                                rbiBeans.add(bean);
                                bean.cate = data.cate;
                                String[] ss = bean.rbigps.split(",");
                                LatLng latLng = new LatLng(Double.parseDouble(ss[1]), Double.parseDouble(ss[0]));
                                final Marker marker = aMap.addMarker(new MarkerOptions().position(latLng).icon(BitmapDescriptorFactory.fromView(ViewUtils.getSingleMarkerView(SearchResultMapActivity.this, false, bean))));
                                marker.setPosition(latLng);
                                marker.setObject(bean);
                                markerList.add(marker);
                            }
                        }
                    }
                    // Selecting list entry 0 also animates the camera to it through clickLocation.
                    if (list != null && list.size() > 0 && !showDefaultFlg) {
                        clickLocation(list.get(0), 0);
                        showDefaultFlg = true;
                    }
                }
            }
        });
    }

    @Override
    public void onLocationChanged(AMapLocation aMapLocation) {

        // A null fix reuses the previous la and lo, which are (0,0) before any fix, and still
        // places the marker.
        if (aMapLocation != null) {
            la = aMapLocation.getLatitude();
            lo = aMapLocation.getLongitude();
        }

        MarkerOptions markerOptions = new MarkerOptions();
        LatLng latLng = new LatLng(la, lo);
        markerOptions.position(latLng);
        markerOptions.icon(BitmapDescriptorFactory.fromResource(R.mipmap.gps));
        if (nowmarker == null) {
            nowmarker = aMap.addMarker(markerOptions);
        }
        nowmarker.setPosition(latLng);
        if (!locationCentered) {
            locationCentered = true;
            // moveCamera jumps without animation, so the visible bounds read next already belong
            // to the new view.
            aMap.moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(la, lo), 15));
            LatLngBounds latLngBounds = aMap.getProjection().getVisibleRegion().latLngBounds;
            data.maxLng = latLngBounds.northeast.longitude;
            data.maxLat = latLngBounds.northeast.latitude;
            data.minLng = latLngBounds.southwest.longitude;
            data.minLat = latLngBounds.southwest.latitude;
            // An area search keeps the intent centre in data.lat and data.lng instead of the GPS
            // position.
            if(!mSearchAreaFlg) {
                data.lng = lo;
                data.lat = la;
            }
        }

    }


    @Override
    public void onRegeocodeSearched(RegeocodeResult regeocodeResult, int i) {

    }

    @Override
    public void onGeocodeSearched(GeocodeResult geocodeResult, int i) {

    }

    /**
     * Called from a list row's location click and from initMarkers. It highlights the marker whose
     * rbiid matches; if none matches, lastmarker stays as the previous one. It then animates to
     * the bean's coordinates plus LA_DEVIATION at zoom 16, so "120.1,30.2" centres on (30.201,
     * 120.1).
     */
    @Override
    public void clickLocation(MarkerListBean.ListBean bean, int position) {
        setLastMarkerNotSelect();
        adapter.setSlectPosition(position);
        adapter.notifyDataSetChanged();
        for (Marker marker : markerList) {
            MarkerListBean.ListBean object = (MarkerListBean.ListBean) marker.getObject();
            if (object != null && bean.rbiid == object.rbiid) {
                lastmarker = marker;
                lastMarkerBean = object;
                object.selectflg = true;
                object.cate = bean.cate;
                marker.setIcon(BitmapDescriptorFactory.fromView(ViewUtils.getSingleMarkerView(this, true, object)));
            }
        }
        if (lastmarker != null) {
            lastmarker.setToTop();
        }

        String [] ss = bean.rbigps.split(",");
        if (ss.length > 1) {
            double la = Double.parseDouble(ss[1]) + LA_DEVIATION;
            double lo = Double.parseDouble(ss[0]);
            LatLng latLng = new LatLng(la, lo);
            aMap.animateCamera(CameraUpdateFactory.newLatLngZoom(latLng, 16));
        }
    }

    @Override
    protected void onDestroy() {
        // Location updates are stopped and the bus subscription removed before the map is
        // destroyed and super.onDestroy runs.
        if(mlocationClient != null) {
            mlocationClient.stopLocation();
        }
        RxBus.getInstance().unSubscribe(this);
        mapView.onDestroy();
        super.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();
        mapView.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mapView.onPause();
    }

    @Override
    public void setPresenter(SearchResultMapContract.Presenter presenter) {
        // The only place mPresenter is assigned.
        mPresenter = presenter;
    }
}

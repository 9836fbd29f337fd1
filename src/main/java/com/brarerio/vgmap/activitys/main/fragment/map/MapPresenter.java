/*
 * Drives the map screen. It shows the bottom buttons, the category tabs and the preference logo
 * according to the user's login state and role. It fetches the organisations inside the visible
 * map area, at most one request per 2000 ms window. Marker options are built on a worker thread
 * and handed to the view on the handler's thread. The presenter remembers the selected marker in
 * lastmarker and lastMarkerBean, and can also hold a pending id in nowSelectRbiid.
 * onMarkerAddFinish restores that selection after each reload. It pairs the returned markers with
 * rbiBeans by index, so the view must return markers in the same order as the options it was
 * given.
 */
package com.brarerio.vgmap.activitys.main.fragment.map;

import android.Manifest;
import android.content.SharedPreferences;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.View;

import com.amap.api.location.AMapLocation;
import com.amap.api.maps.Projection;
import com.amap.api.maps.model.BitmapDescriptor;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.services.geocoder.GeocodeAddress;
import com.amap.api.services.geocoder.GeocodeResult;
import com.amap.api.services.geocoder.RegeocodeResult;
import com.yanzhenjie.permission.Action;
import com.yanzhenjie.permission.AndPermission;
import com.brarerio.vgmap.MyApplication;
import com.brarerio.vgmap.R;
import com.brarerio.vgmap.bean.MarkerListBean;
import com.brarerio.vgmap.bean.NearbyListBean;
import com.brarerio.vgmap.bean.UserBean;
import com.brarerio.vgmap.data.MapMarkerData;
import com.brarerio.vgmap.data.NearByOrgDataSource;
import com.brarerio.vgmap.data.main.MainRepository;
import com.brarerio.vgmap.data.main.MapDataSource;
import com.brarerio.vgmap.data.user.UserRepository;
import com.brarerio.vgmap.domain.GpsManager;
import com.brarerio.vgmap.domain.cache.SharedPrefrenceManager;
import com.brarerio.vgmap.domain.location.LocationModelImpl;
import com.brarerio.vgmap.event.AddOrgEvent;
import com.brarerio.vgmap.event.ChangeIdentyEvent;
import com.brarerio.vgmap.event.ClickMapEvent;
import com.brarerio.vgmap.event.DeleteOrgEvent;
import com.brarerio.vgmap.event.LoginEvent;
import com.brarerio.vgmap.event.LogoutEvent;
import com.brarerio.vgmap.event.OrgClaimEvent;
import com.brarerio.vgmap.event.OrgEditEvent;
import com.brarerio.vgmap.utils.LogUtils;
import com.brarerio.vgmap.utils.StringUtils;
import com.brarerio.vgmap.utils.ThreadUtils;
import com.brarerio.vgmap.utils.TimeUtils;
import com.brarerio.vgmap.utils.ViewUtils;
import com.brarerio.vgmap.weigets.ScrollTabLayout;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MapPresenter implements MapContract.Presenter{
    /**
     * 请求机构间隔时间
     */
    private static final int DELAY_ENABLE_REQUEST = 2000;
    /**
     * Delay before mRequestRunnable runs after a qualifying camera change or after the user picks
     * their saved city.
     */
    private static final int DELAY_SENCOND = 1000;
    private MapContract.View mView;
    private MapDataSource mMapDataSource;
    private NearByOrgDataSource mNearbyDataSource;
    private MapMarkerData mMarkerData;
    /**
     * Ids of the beans currently drawn. addMarkerOnMap replaces it on the handler thread, and
     * onUserClickMyOrgLocationIcon appends to it.
     */
    private List<Integer> rbiidList = new ArrayList<>();
    /**
     * Beans in the same order as the marker options last handed to the view. onMarkerAddFinish
     * pairs marker i with element i.
     */
    private List<MarkerListBean.ListBean> rbiBeans = new ArrayList<>();
    /**
     * Every marker reported by onMarkerAddFinish since the last addMarkerOnMap cleared it.
     * onUserClickMyOrgLocationIcon searches it by rbiid.
     */
    private List<Marker> markerList = new ArrayList<>();
    /**
     * Id of an organisation to select once its marker is drawn. It is set by the my-org location
     * click and by the add-org event, and onMarkerAddFinish checks it.
     */
    private int nowSelectRbiid;
    private String mDistrict;
    /**
     * The currently selected marker. Every assignment also sets lastMarkerBean, because
     * setLastMarkerNotSelect dereferences lastMarkerBean whenever this is non-null.
     */
    private Marker lastmarker;
    /**
     * Bound to the looper of the thread that constructs the presenter. addMarkerOnMap relies on it
     * to bring the worker results back to that thread.
     */
    private Handler mHandler = new Handler();
    /**
     * Toggled by the full-name button and passed to getSingleMarkerView when icons are built.
     * While it is true, a map tap keeps the current selection.
     */
    private boolean showAllInfoFlg;
    /**
     * Becomes true only after a non-empty my-org list arrives. Taps, scrolls and a second button
     * press clear it. While it is true, delete and edit events refetch the list.
     */
    private boolean mMyOrgSelectFlg = false;
    /**
     * Last known device position. A value of 0 in either coordinate is treated as unknown, so
     * onUserClickNowLocation skips the camera move.
     */
    private double mCurrentLa,mCurrentLo;
    /**
     * Stays true until the first marker response is handled. While true, the first camera-change
     * refresh waits 2000 ms instead of 0. Login and a successful user-info change set it back, so
     * firstLoadMarkerFinish notifies MainRepository again.
     */
    private boolean isFirstLoadMarker = true;
    /**
     * Zoom seen at the previous camera-change finish. A smaller new value means the user zoomed
     * out, and that forces a refresh even if the centre barely moved.
     */
    private float lastZoom;
    /**
     * Map centre at the last scheduled refresh, compared against the new target in
     * onMapCameraChangeFinish. The add-org event sets it to null.
     */
    private LatLng lastCenterPosition;
    private List<NearbyListBean.ListBean> mRecOrgList = new ArrayList<>();
    private List<Integer> mRecRbiidList = new ArrayList<>();
    /**
     * The flag is cleared when a request is sent and restored by mCanRequestRunnable 2000 ms
     * later. Calls inside that window are dropped, not queued. The top-tab switch, the full-name
     * toggle and the add-org event force it back to true so their own refresh is not swallowed.
     */
    private boolean mCanRequestMarkersFlg = true;       //最近一个请求是否可以执行
    /**
     * A single shared instance. Handler.postDelayed does not merge duplicate posts, so several
     * camera changes can queue it several times. The throttle flag then drops the extra runs.
     */
    private Runnable mRequestRunnable = new Runnable() {
        @Override
        public void run() {
            requestMarkers();
        }
    };
    private Runnable mCanRequestRunnable = new Runnable() {
        @Override
        public void run() {
            mCanRequestMarkersFlg = true;
        }
    };
    private List<ScrollTabLayout.Tab> mTabs = new ArrayList<>();  //地图栏顶部分类
    /**
     * Must match the tag of the first tab, which is "S01". Login, logout and identity changes
     * reset it to that value.
     */
    private String mCate = "S01";                                //顶部tab对应的类型
    private MarkerListBean.ListBean lastMarkerBean;
    /**
     * Default shared preferences. isMarkerFlash reads the "look_org_time" + rbiid entries from
     * here.
     */
    private SharedPreferences sharedPreferences;

    /**
     * Registers itself with the view before the data sources exist. onUserSelectCity later casts
     * the view to Fragment, so the view implementation must be a Fragment.
     */
    public MapPresenter(@NonNull MapContract.View mapView) {
        mView = mapView;
        mView.setPresenter(this);
        mMapDataSource = new MapDataSource();
        mNearbyDataSource =new NearByOrgDataSource();
        sharedPreferences = PreferenceManager.getDefaultSharedPreferences(MyApplication.getContext());

    }

    /**
     * Runs the permission check first, which also fixes the zoom at 15. It then sets the button
     * and logo visibility for the current user and builds the tabs.
     */
    @Override
    public void start() {
        toCheckPermission();
        judgeMyOrgiconIsShow();
        judgeShowOrNotUserPreferenceLogo();
        showTopTabs();
    }

    /**
     * Rebuilds the tabs from scratch every time. The list order defines the index that
     * onUserClickTopTab receives: 0 is S01, 1 is S02, and 2 is S03 when present.
     */
    private void showTopTabs(){
        mView.clearTabs();
        mTabs.clear();
        ScrollTabLayout.Tab tab1 = new ScrollTabLayout.Tab("教育培训",true,"S01");
        ScrollTabLayout.Tab tab2 = new ScrollTabLayout.Tab("运动健身","S02");
        mTabs.add(tab1);
        mTabs.add(tab2);
        // The third tab appears only for an organisation identity that also has a company.
        if (UserRepository.getInstance().isOrgIdenty() && UserRepository.getInstance().getHasCompany()){
            ScrollTabLayout.Tab tab3 = new ScrollTabLayout.Tab("公司企业","S03");
            mTabs.add(tab3);
        }
        mView.initTopTab(mTabs);
    }

    /**
     * 判断是否显示添加我的机构按钮
     */
    private void judgeMyOrgiconIsShow(){
        if (UserRepository.getInstance().userIsLogin()){
           if (UserRepository.getInstance().getUser().isSuperManager() || UserRepository.getInstance().getUser().isShopManager()){
               mView.setBottomButtonVisliblity(View.VISIBLE);
               mView.setLeftBottomButton(R.mipmap.zy_xcx_btn);
               mView.setRightBottomButton(R.mipmap.wdjg_btn);
           }else if (UserRepository.getInstance().isSaleIdenty()){
               mView.setBottomButtonVisliblity(View.VISIBLE);
               mView.setLeftBottomButton(R.mipmap.xcx_btn_xiaoshou);
               mView.setRightBottomButton(R.mipmap.wdkh_btn_xiaoshou);
           }else if (UserRepository.getInstance().getUser().isNormalManager()){
               mView.setBottomButtonVisliblity(View.VISIBLE);
               mView.setLeftBottomButton(R.mipmap.xcx_btn_xiaoshou);
               mView.setRightBottomButton(R.mipmap.wdjg_btn);
           }else {
               mView.setBottomButtonVisliblity(View.GONE);
           }
        }else {
            mView.setBottomButtonVisliblity(View.GONE);
        }

        // The preference logo is shown to logged-out users and to the normal identity, and hidden
        // for every other role.
        if (UserRepository.getInstance().userIsLogin()){
            if (UserRepository.getInstance().isNormalIdenty()){
                mView.showUserPreferenceLogo();
            }else {
                mView.dismissUserPreferenceLogo();
            }
        }else {
            mView.showUserPreferenceLogo();
        }
    }

    /**
     * The zoom is set even when nothing is requested. No permission prompt happens until the
     * clause-agreement flag is stored as true.
     */
    private void toCheckPermission(){
        mView.toChangeMapZoom(15);
        boolean hasAgree = SharedPrefrenceManager.getInstance(MyApplication.getContext()).getAsBoolean("key_has_agree_clause");
        if (hasAgree) {
            final String[] permissions = new String[]{Manifest.permission.ACCESS_FINE_LOCATION};
            AndPermission.with(MyApplication.getContext())
                    .runtime()
                    .permission(permissions)
                    .onDenied(new Action<List<String>>() {
                        @Override
                        public void onAction(List<String> deniedList) {
                            LogUtils.i("权限判断", "拒绝");
                            // A plain denial is only logged. The dialog appears only when the
                            // permission is permanently denied.
                            if (AndPermission.hasAlwaysDeniedPermission(MyApplication.getContext(), permissions)) {
                                mView.showNoPerssionDialog();
                            }
                        }
                    })
                    .onGranted(new Action<List<String>>() {
                        @Override
                        public void onAction(List<String> grantedList) {//已经允许
                            LogUtils.i("权限判断", "允许");
                            mView.onCheckHasPerssion();
                        }
                    })
                    .start();
        }

    }

    @Override
    public void onUserClickAddOrg() {
        if (UserRepository.getInstance().isSaleIdenty()){
            mView.toShowSaleAddOrgHint();
        }else {
            mView.toNormalAddOrgActivity();
        }
    }


    @Override
    public void onUserClickNowLocation() {
        // The camera moves only when both coordinates are non-zero. The marker request still runs
        // either way, after the delay.
        if (mCurrentLo != 0 && mCurrentLa != 0) {
            mView.toMoveMapCamera(new LatLng(mCurrentLa, mCurrentLo));
        }
        mView.showProgressBar();
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (!mView.isViewFinished()) {
                    requestMarkers();
                }
            }
        }, DELAY_ENABLE_REQUEST);
    }

    /******************************
     * 显示全称操作
     ********************************/
    @Override
    public void onUserClickFullName(float zoom) {
        //还原选中的marker点击效果
        setLastMarkerNotSelect();
        // The flag is flipped before requestMarkers runs, so the fetched icons already use the new
        // mode.
        showAllInfoFlg = !showAllInfoFlg;
        requestMarkers();
        if (showAllInfoFlg) {
            // Reopens the throttle and then zooms out two levels, for example from 17 to 15. The
            // camera-change refresh that follows can then load the wider area in full-name mode.
            mCanRequestMarkersFlg = true;
            mView.toChangeMapZoom(zoom - 2);
            mView.setFullNameIconSelect();
        } else {
            mView.setFullNameIconNotSelect();
        }
    }

    @Override
    public void onUserClickScanCode() {
        if (UserRepository.getInstance().userIsLogin()){
            mView.toScanCodeActivity();
        }else {
            mView.toastMsg("亲，请先登录~");
            mView.toLoginActivity();
        }

    }

    @Override
    public void onMapLoadFinish() {
        // Uses the cached GPS position. A value of 0 means nothing is cached, so the camera stays
        // put.
        double la = GpsManager.getInstance().getLatitude();
        double lo = GpsManager.getInstance().getLongitude();
        final LatLng latLng = new LatLng(la, lo);
        if (la != 0 && lo != 0) {
            mHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (!mView.isViewFinished()) {
                        mView.toMoveMapCamera(latLng);
                    }
                }
            }, DELAY_ENABLE_REQUEST);

        }
    }

    /**
     * 机构图标加载完成
     *
     * @param markers 机构地图list
     */
    @Override
    public void onMarkerAddFinish(List<Marker> markers) {
        // Beans are paired by index. For example, with rbiBeans [A(5), B(9)] and markers [m0, m1,
        // m2], m0 gets A, m1 gets B, and the loop breaks before m2. m2 is still added to
        // markerList but carries no object.
        if (markers != null) {
            markerList.addAll(markers);
            for (int i = 0; i < markers.size(); i++) {
                Marker marker = markers.get(i);
                if (i >= rbiBeans.size()) {
                    //机构数据比marker少时退出
                    break;
                }
                MarkerListBean.ListBean data = rbiBeans.get(i);
                // Swaps in the freshly loaded bean so that a later deselect updates the object
                // attached to the live marker, not the stale one.
                if (lastMarkerBean != null && data != null &&  lastMarkerBean.rbiid==data.rbiid) {//重新加载marker之后，刷新选中的图标点击效果
                    data.selectflg = true;
                    data.cate = mCate;
                    lastMarkerBean = data;
                    lastmarker = marker;
                    marker.setToTop();
                    marker.setIcon(BitmapDescriptorFactory.fromView(ViewUtils.getSingleMarkerView(MyApplication.getContext(), true, data)));
                }
                if (data!=null && nowSelectRbiid == data.rbiid){
                    data.cate = mCate;
                    data.selectflg = true;
                    lastMarkerBean = data;
                    lastmarker = marker;
                    marker.setToTop();
                    marker.setIcon(BitmapDescriptorFactory.fromView(ViewUtils.getSingleMarkerView(MyApplication.getContext(), true, data)));
                }
                // Attaching the bean is what lets onUserClickMarker and
                // onUserClickMyOrgLocationIcon read the organisation back from the marker.
                marker.setObject(data);
            }
        }
        // Runs even when markers is null, so the first-load notification is not lost.
        firstLoadMarkerFinish(rbiBeans);
    }

    /*********************************
     * 放大缩小按钮操作
     **************************************/
    @Override
    public void onUserClickLargeZoom(float nowzoom, float maxzoom) {
        if (nowzoom >= maxzoom) {
            mView.toastMsg("已放大至最大范围");
        } else {
            mView.toChangeMapZoom(nowzoom + 1);
        }
    }

    @Override
    public void onUserClickSmallZoom(float nowzoom) {
        // The floor is 14 with a step of 0.5, so 14.5 goes to 14 and the next press shows the
        // hint. From 14.2 it still steps to 13.7, where onMapCameraChangeFinish no longer requests
        // markers.
        if (nowzoom <= 14) {
            mView.toShowMixZoomHint();
        } else {
            mView.toChangeMapZoom(nowzoom - 0.5f);
        }
    }

    /**
     * 我的机构按钮点击事件
     */
    @Override
    public void onUserClickMyOrg() {
        // Works as a toggle. The first press hides the bottom card and fetches; the flag is set
        // only when the fetch returns a non-empty list.
        if (mMyOrgSelectFlg) {
            mView.setMyOrgNotSelect();
            mMyOrgSelectFlg = false;
        } else {
            mView.hideBottomSingleOrgInfo();
            requestMyOrg();
        }
    }

    @Override
    public void onMapCameraChange() {

    }

    /**
     * 地图视角改变完毕
     *
     * @param cameraPosition 地图中心点相机信息
     * @param projection 地图投影信息
     * @param lastCenterPosition 上次拖动完区域中心点
     */
    @Override
    public void onMapCameraChangeFinish(final CameraPosition cameraPosition, final Projection projection, LatLng lastCenterPosition) {
        // The check inside the runnable compares against the presenter's field, not this
        // parameter. The field is updated only when a request is scheduled.
        long delayTime = 0;
        if (isFirstLoadMarker) {
            delayTime = DELAY_ENABLE_REQUEST;
        }
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // A refresh is triggered when ViewUtils judges the centre to have moved far
                // enough, or when the zoom decreased.
                if (ViewUtils.aMapCanRefreshByPosition(MyApplication.getContext(), projection, MapPresenter.this.lastCenterPosition, cameraPosition.target) || lastZoom > cameraPosition.zoom) {
                    // Below zoom 14 nothing is requested. In that case lastCenterPosition stays
                    // unchanged, so a later move is measured from the last loaded centre.
                    if (mView.getMapZoom() >= 14) {
                        MapPresenter.this.lastCenterPosition = cameraPosition.target;
                        mHandler.postDelayed(mRequestRunnable, DELAY_SENCOND);
                    }
                }
                // Updated on every finish, including ones that did not trigger a request.
                lastZoom = cameraPosition.zoom;
            }
        }, delayTime);

    }


    @Override
    public void onUserSingleTapMap() {
        // In full-name mode the selected marker keeps its highlight after a tap.
        if (!showAllInfoFlg) {
            setLastMarkerNotSelect();
        }
        if (mMyOrgSelectFlg) {
            mMyOrgSelectFlg = false;
            mView.setMyOrgNotSelect();
        }
        mView.hideBottomSingleOrgInfo();
    }

    @Override
    public void onUserScrollMap() {
        if (mMyOrgSelectFlg) {
            mMyOrgSelectFlg = false;
            mView.setMyOrgNotSelect();
        }
        mView.hideBottomSingleOrgInfo();
    }

    @Override
    public void onUserLocationChange(AMapLocation aMapLocation) {
        // When the sales flag is set, the cached GPS position wins and the fresh fix is neither
        // used nor saved.
        boolean isSale = SharedPrefrenceManager.getInstance(MyApplication.getContext())
                .getAsBoolean("sale_location");
        if (isSale) {//如果销售已经定位了，使用缓存的位置
            mCurrentLa = GpsManager.getInstance().getLatitude();
            mCurrentLo = GpsManager.getInstance().getLongitude();
        } else {
            if (aMapLocation != null) {
                mCurrentLa = aMapLocation.getLatitude();
                mCurrentLo = aMapLocation.getLongitude();
                GpsManager.getInstance().saveCacheLocation(aMapLocation);
            }
        }
    }

    /**
     * 当用户点击地图上的marker时
     *
     * @param marker 传入marker
     */
    @Override
    public void onUserClickMarker(@NonNull Marker marker) {
        // The first tap on a marker selects it, centres it and loads its card. A tap on an already
        // selected marker opens the detail screen and redraws the icon. If the marker carries no
        // bean, only setToTop happens.
        marker.setToTop();
        MarkerListBean.ListBean data = (MarkerListBean.ListBean) marker.getObject();
        if (data != null) {
            if (data.selectflg) {//如果该图标已经被选中，则跳转到详情
                mView.toOrgdetailActivity(data.rbiid, data.orgid, data.ismeOrg);
                //重新设置选中的图标
                if (isMarkerFlash(data)){
                    ArrayList<BitmapDescriptor> markers= new ArrayList<>();
                    data.cate = mCate;
                    markers.add(BitmapDescriptorFactory.fromView(ViewUtils.getSingleMarkerView(MyApplication.getContext(), true, data)));
                    markers.add(BitmapDescriptorFactory.fromResource(R.mipmap.icon_touming_marker));
                    marker.setIcons(markers);
                    marker.setPeriod(100);
                }else {
                    marker.setIcon(BitmapDescriptorFactory.fromView(ViewUtils.getSingleMarkerView(MyApplication.getContext(), true, data)));
                }

            } else {
                //把之前选中的marker点击效果解除
                setLastMarkerNotSelect();
                lastmarker = marker;
                lastMarkerBean = data;
                data.selectflg = true;
                data.cate = mCate;
                //修改图标样式
                marker.setIcon(BitmapDescriptorFactory.fromView(ViewUtils.getSingleMarkerView(MyApplication.getContext(), true, data)));
                mView.toMoveMapCamera(marker.getPosition());
                // While the my-org list is shown, only its button state is reset and the bottom
                // card is left alone.
                if (mMyOrgSelectFlg) {
                    mView.setMyOrgNotSelect();
                } else {
                    mView.hideBottomSingleOrgInfo();
                }
                requestSingleOrgIfnfo(data.rbiid);
            }

        }
    }

    /**
     * 用户在列表中点击定位图标时回调
     *
     * @param data  传入机构Bean
     * @param index 用户下标
     */
    @Override
    public void onUserClickMyOrgLocationIcon(MarkerListBean.ListBean data, int index) {
        // data.rbigps must be in "lng,lat" form with two numeric parts, or the split or parse
        // throws. For example, "113.2,23.1" gives LatLng(23.099, 113.2): the latitude is lowered
        // by 0.001 for both the new marker and the camera target.
        setLastMarkerNotSelect();
        nowSelectRbiid = data.rbiid;
        String gps[] = data.rbigps.split(",");
        final LatLng latLng = new LatLng(Double.parseDouble(gps[1])-0.001, Double.parseDouble(gps[0]));
        boolean flaghas = false;
        // The loop does not stop at the first hit. Every marker with this rbiid is highlighted,
        // and the last one becomes lastmarker.
        for (Marker marker : markerList) {
            MarkerListBean.ListBean markerData = (MarkerListBean.ListBean) marker.getObject();
            if (markerData!=null &&data.rbiid == markerData.rbiid) {//如果地图上已经加载当前机构
                lastmarker = marker;
                lastMarkerBean = markerData;
                flaghas = true;
                markerData.selectflg = true;
                markerData.cate = mCate;
                marker.setIcon(BitmapDescriptorFactory.fromView(ViewUtils.getSingleMarkerView(MyApplication.getContext(), true, markerData)));
                marker.setToTop();
            }
        }
        // When the organisation is not on the map yet, it is added as a selected marker and also
        // appended to rbiidList, rbiBeans and markerList.
        if (!flaghas) {//如果地图上没有加载当前机构
            data.cate = mCate;
            data.selectflg = true;
            rbiidList.add(data.rbiid);
            rbiBeans.add(data);
            MarkerOptions markerOptions = new MarkerOptions().position(latLng);
            markerOptions.icon(BitmapDescriptorFactory.fromView(ViewUtils.getSingleMarkerView(MyApplication.getContext(), true, data)));
            Marker marker = mView.addMarker(markerOptions);
            lastmarker = marker;
            lastMarkerBean = data;
            lastmarker.setToTop();
            markerList.add(marker);
        }
        mView.toMoveMapCamera(latLng);
    }

    @Override
    public void onReceiveEvent(Object object) {
        if (object instanceof LoginEvent){//登陆成功时
            onReceviceLoginEvent();
        }else if (object instanceof LogoutEvent){//登出成功
            onReceviceLogoutEvent();
        }else if (object instanceof AddOrgEvent){//添加机构完毕
            onReceviceAddOrgEvent((AddOrgEvent) object);
        }else if (object instanceof DeleteOrgEvent){//机构删除完毕
            onReceviceOrgDeleteEvent((DeleteOrgEvent)object);
        }else if (object instanceof OrgClaimEvent){//机构认领成功
            String rbiid = ((OrgClaimEvent)object).rbiid;
            // The claimed id arrives as a string. Only a numeric string reloads the card.
            if (StringUtils.isNumeric(rbiid)){
                requestSingleOrgIfnfo(Integer.valueOf(rbiid));
            }
        }else if (object instanceof OrgEditEvent){//机构编辑完毕时
            onReceviceEditOrgEvent((OrgEditEvent)object);
        }else if (object instanceof ChangeIdentyEvent){
            onReceviceChangeEvent();
        }else if (object instanceof ClickMapEvent){
            onUserClickNowLocation();
        }
    }

    /**
     * 当切换登录时
     */
    private void onReceviceLoginEvent(){
        // Matches logout, except that the first-load flag is also reset, so the next camera-change
        // refresh waits 2000 ms again. requestMarkers here is still subject to the throttle.
        mCate = "S01";
        isFirstLoadMarker = true;
        setLastMarkerNotSelect();
        mView.setMyOrgNotSelect();
        requestMarkers();
        judgeMyOrgiconIsShow();
        showTopTabs();
    }


    /**
     * 当切换登出时
     */
    private void onReceviceLogoutEvent(){
        mCate = "S01";
        setLastMarkerNotSelect();
        mView.setMyOrgNotSelect();
        requestMarkers();
        judgeMyOrgiconIsShow();
        showTopTabs();
    }

    /**
     * 当用户切换身份时
     */
    private void onReceviceChangeEvent(){
        mCate = "S01";
        setLastMarkerNotSelect();
        mView.setMyOrgNotSelect();
        requestMarkers();
        judgeMyOrgiconIsShow();
        showTopTabs();
    }

    /**
     * 当用户添加机构完毕时
     */
    private void onReceviceAddOrgEvent(AddOrgEvent event){
        // A zero rbiid is ignored.
        if (event.rbiid!=0) {
            //非销售用户
            if (!UserRepository.getInstance().isSaleIdenty()){
                mView.showAddOrgFinishDialog();
            }
            // The new organisation is selected once its marker arrives in onMarkerAddFinish. The
            // throttle is reopened and the stored centre is cleared after the request, so the
            // camera move that follows can trigger another load around the new point.
            nowSelectRbiid = event.rbiid;
            requestMarkers();
            mCanRequestMarkersFlg = true;
            lastCenterPosition = null;
            mView.toMoveMapCamera(new LatLng(event.la, event.lo));
        }
    }

    /**
     * 当用户删除一个或者多个机构
     */
    private void onReceviceOrgDeleteEvent(DeleteOrgEvent event){
        if (mMyOrgSelectFlg){//如果正在显示我的机构，那么刷新机构
            requestMyOrg();
        }
    }


    /**
     * 当用户编辑完一个机构时
     */
    private void onReceviceEditOrgEvent(OrgEditEvent event){
        if (mMyOrgSelectFlg){//如果正在显示我的机构，那么刷新机构
            requestMyOrg();
        }
    }

    @Override
    public void onUserInfoChange(@NonNull UserBean userBean) {
        // Same reset as login, but the tabs are not rebuilt. A failed response only shows its
        // error message.
        if (userBean.isSucceed()) {
            isFirstLoadMarker = true;
            setLastMarkerNotSelect();
            mView.setMyOrgNotSelect();
            requestMarkers();
            judgeMyOrgiconIsShow();
        } else {
            mView.toastMsg(userBean.errmessage);
        }

    }

    /********************************
     * 跳转周边机构
     ************************************/
    @Override
    public void onUserClickNearbyOrg() {
        mView.toNearbyOrgActivity(mRecOrgList);
    }

    /**
     * 选择市区中文名称
     *
     * @param city 选择市区中文名称
     */
    private String getSelectCityNameText(String city){
        if (!TextUtils.isEmpty(city)) {
            city = city.replace("市", "");
            if (city.length() > 2) {//如果字数太长
                mView.setCityNameTwoLine();
            } else {//如果字数没那么长
                mView.setCityNameOneLine();
            }
        }
        return city;
    }


    /**
     * 当地理编码获取成功之后
     */
    @Override
    public void onGetGeocodeSearched(GeocodeResult result) {
        if (!mView.isViewFinished()) {
            // Only the first geocode hit is used. It updates the coordinates of the last requested
            // bounds, sets the district and moves the camera.
            List<GeocodeAddress> addressList = result.getGeocodeAddressList();
            if (addressList != null && addressList.size() > 0) {
                double lat = addressList.get(0).getLatLonPoint().getLatitude();
                double lng = addressList.get(0).getLatLonPoint().getLongitude();
                if (mMarkerData != null) {
                    mMarkerData.lat = lat;
                    mMarkerData.lng = lng;
                }
                mDistrict = addressList.get(0).getAdcode();//更新当前地图所在区域
                mView.toMoveMapCamera(new LatLng(lat,lng));
            }
        }
    }

    /**
     * 当逆向地理编码获取成功之后
     */
    @Override
    public void onGetRegeocodeSearched(RegeocodeResult result) {
        if (!mView.isViewFinished()) {
            if (result != null && result.getRegeocodeAddress() != null && result.getRegeocodeAddress().getCity() != null) {
                mDistrict = result.getRegeocodeAddress().getAdCode();//保存地址代码
                String city = result.getRegeocodeAddress().getCity().replace("市", "");
                // The second-level part of the district code is compared with the saved city. A
                // match clears the area icon highlight, and a mismatch sets it.
                String adCodeStr = LocationModelImpl.getInstance().getSecondCode(mDistrict);
                String saveCity = GpsManager.getInstance().getSaveCity();
                if (TextUtils.equals(adCodeStr, saveCity)) {//如果是本市内
                    mView.setAreaIconNotSelect();
                } else {//是非本市
                    mView.setAreaIconSelect();
                }
                mView.setCityName(getSelectCityNameText(city));
            }
        }
    }


    @Override
    public String getNowMapDistrict() {
        return mDistrict;
    }

    /**
     * 当用户点击顶部类型选择时
     */
    @Override
    public void onUserClickTopTab(int index) {
        // Clears the map, cancels any in-flight marker call (its failure callback then stays
        // silent) and reopens the throttle, so the new category loads at once. index must lie
        // within mTabs.
        mView.clearMarkers();
        mMapDataSource.cancelRequestMarkers();
        mCanRequestMarkersFlg = true;
        mCate =  mTabs.get(index).tag;
        requestMarkers();
    }

    @Override
    public String getCate() {
        return mCate;
    }

    /**
     * 请求机构地图
     */
    private void requestMarkers(){
        // The throttle means a call at 0 ms runs, a call at 1500 ms is dropped, and a call at 2100
        // ms runs.
        if (mCanRequestMarkersFlg) {
            if (!mView.isLoadingShowing()) {
                mView.showProgressBar();
            }
            mMarkerData = mView.getMapMarkerData();
            // A bound of zero or below aborts the call before the throttle closes, so the next
            // call may retry at once. The progress bar has already been shown at this point.
            if (mMarkerData == null
                    || mMarkerData.minLng <= 0
                    || mMarkerData.minLat <= 0
                    || mMarkerData.maxLng <= 0
                    || mMarkerData.maxLat <= 0) {
                return;
            }
            mCanRequestMarkersFlg = false;
            mHandler.postDelayed(mCanRequestRunnable, DELAY_ENABLE_REQUEST);
            //获取视野中的机构
            if (!mView.isViewFinished()) {

                mMarkerData.cate = mCate;
                // The category and the city code are written onto the bounds object that the view
                // returned, and that object is the request.
                mMarkerData.city =  LocationModelImpl.getInstance().getSecondCode(mDistrict);
                mMapDataSource.getMarkers(mMarkerData, new Callback<MarkerListBean>() {
                    @Override
                    public void onResponse(Call<MarkerListBean> call, Response<MarkerListBean> response) {
                        if (!mView.isViewFinished()) {
                            MarkerListBean markerBean = response.body();
                            if (markerBean != null) {
                                if (markerBean.isSucceed()) {
                                    if (markerBean.list != null && markerBean.list.size() > 0) {
                                        //先重置，防止两次选中
                                        setLastMarkerNotSelect();
                                        addMarkerOnMap(markerBean.list, false);
                                    } else {
                                        mView.toastMsg("所在区域暂无机构");
                                        mView.hideLoading();
                                        mView.disMissProgressBar();
                                        // An empty area still counts as the first load finishing.
                                        firstLoadMarkerFinish(null);
                                    }
                                } else {
                                    mView.hideLoading();
                                    mView.disMissProgressBar();
                                    mView.toastMsg(markerBean.errmsg);
                                }
                            }
                        }
                    }

                    @Override
                    public void onFailure(Call<MarkerListBean> call, Throwable t) {
                        // Cancelled calls, such as those cancelled by a tab switch, fail silently.
                        if (!mView.isViewFinished() && !call.isCanceled()) {
                            mView.hideLoading();
                            mView.disMissProgressBar();
                            mView.toastMsg("当前网络不可用或连接不到服务器");
                        }
                    }
                });
            }
        }
    }

    /**
     * 当用户选择了新的区域后
     */
    @Override
    public void onUserSelectCity(final String district, String city) {
        // When the chosen district equals the saved default, the camera goes straight to the
        // cached GPS position and a request is scheduled 1000 ms later. Otherwise geocoding runs,
        // and onGetGeocodeSearched moves the camera.
        if (TextUtils.equals(district, GpsManager.getInstance().getSaveDistrictWithDeault())){//如果选择的地址是本市的，那么不用地理编码了
            mHandler.postDelayed(mRequestRunnable,DELAY_SENCOND);
            mView.toMoveMapCamera(new LatLng(GpsManager.getInstance().getLatitude(),GpsManager.getInstance().getLongitude()));
            mView.setAreaIconNotSelect();
        }else {
            mView.setAreaIconSelect();
            mView.toGeocodeSearched(district, city);
        }
        // The city label is set only after LocationModelImpl reports its data loaded, since
        // getCName depends on it.
        LocationModelImpl.getInstance().isLoadingSuccess(((Fragment)mView).getContext(), new LocationModelImpl.CompleteCallback() {
            @Override
            public void initSuccess() {
                mView.setCityName(getSelectCityNameText(LocationModelImpl.getInstance().getCName(district)));
            }
        });
    }

    /**
     * 首次加载mark点完毕
     *
     * @param list 传入的加载数据
     */
    private void firstLoadMarkerFinish(List<MarkerListBean.ListBean> list){
        // MainRepository is notified once each time the flag is true. Login and user-info changes
        // set it true again.
        if (isFirstLoadMarker){//如果是第一次加载打点完毕
            isFirstLoadMarker = false;
            MainRepository.getInstance().onMarkerFirstLoadFinish();
        }
    }

    /**
     * 在后台线程中生成标点，再添加到地图
     *
     * @param rbiBeanList 机构数据
     * @param clear 传给地图的清除标记
     */
    private void addMarkerOnMap(final List<MarkerListBean.ListBean> rbiBeanList, final boolean clear) {
        // The lists are cleared on the caller's thread. The background work builds new ones,
        // which are copied in on the main thread.
        rbiidList.clear();
        rbiBeans.clear();
        markerList.clear();
        ThreadUtils.exec(new Runnable() {
            @Override
            public void run() {
                final ArrayList<MarkerOptions> markerOptionsList = new ArrayList<>();
                final List<Integer> newRbiidList = new ArrayList<>();
                final List<MarkerListBean.ListBean> newRbiBeans = new ArrayList<>();
                for (MarkerListBean.ListBean rbiBean : rbiBeanList) {
                    if (!newRbiidList.contains(rbiBean.rbiid) && !TextUtils.isEmpty(rbiBean.rbigps) && rbiBean.rbigps.contains(",")) {//如果集合里面还没有且经纬度有效时，则可继续
                        if (lastMarkerBean != null && lastMarkerBean.rbiid == rbiBean.rbiid) {
                            rbiBean.selectflg = true;
                        }
                        newRbiidList.add(rbiBean.rbiid);
                        newRbiBeans.add(rbiBean);
                        String gps[] = rbiBean.rbigps.split(",");
                        LatLng latLng = new LatLng(Double.parseDouble(gps[1]), Double.parseDouble(gps[0]));
                        MarkerOptions markerOptions = new MarkerOptions()
                                .position(latLng);
                        if (isMarkerFlash(rbiBean)){
                            rbiBean.cate = mCate;
                            ArrayList<BitmapDescriptor> markers= new ArrayList<>();
                            markers.add(BitmapDescriptorFactory.fromView(ViewUtils.getSingleMarkerView(MyApplication.getContext(), showAllInfoFlg, rbiBean)));
                            markers.add(BitmapDescriptorFactory.fromResource(R.mipmap.icon_touming_marker));
                            markerOptions.icons(markers);
                            markerOptions.period(100);
                        }else {
                            rbiBean.cate = mCate;
                            markerOptions.icon(BitmapDescriptorFactory.fromView(ViewUtils.getSingleMarkerView(MyApplication.getContext(), showAllInfoFlg, rbiBean)));
                        }
                        markerOptionsList.add(markerOptions);
                    }
                }
                LogUtils.i("排查刷新点不显示问题:","执行4"+markerOptionsList.size());
                // Replacing the lists and calling the view both happen in one posted runnable, so
                // rbiBeans already has the new order when the view reports the markers back.
                mHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        rbiidList.clear();
                        rbiidList.addAll(newRbiidList);
                        rbiBeans.clear();
                        rbiBeans.addAll(newRbiBeans);
                        mView.toAddMarkersOnMap(markerOptionsList, clear);
                    }
                });
            }
        });
    }

    /**
     * 设置最后一个选中的marker恢复未选中状态
     */
    private void setLastMarkerNotSelect() {
        // Only the icon is redrawn; lastmarker is kept. A later call redraws the same marker
        // unselected again, which is harmless.
        if (lastmarker != null) {
            lastMarkerBean.selectflg = false;
            lastMarkerBean.cate = mCate;
            if (isMarkerFlash(lastMarkerBean)){
                ArrayList<BitmapDescriptor> markers= new ArrayList<>();
                markers.add(BitmapDescriptorFactory.fromView(ViewUtils.getSingleMarkerView(MyApplication.getContext(), false, lastMarkerBean)));
                markers.add(BitmapDescriptorFactory.fromResource(R.mipmap.icon_touming_marker));
                lastmarker.setIcons(markers);
                lastmarker.setPeriod(100);
            }else {
                lastmarker.setIcon(BitmapDescriptorFactory.fromView(ViewUtils.getSingleMarkerView(MyApplication.getContext(), false, lastMarkerBean)));
            }
        }
    }

    /**
     * 我的机构点击请求
     */
    private void requestMyOrg() {
        // Every returned organisation is tagged "00" in ismeOrg before the list reaches the view.
        // An empty list leaves the button and flag unchanged.
        mView.showProgressBar();
        //获取我的机构
        mMapDataSource.getMyOrgs(new Callback<MarkerListBean>() {
            @Override
            public void onResponse(Call<MarkerListBean> call, Response<MarkerListBean> response) {
                if (!mView.isViewFinished()) {
                    mView.disMissProgressBar();
                    MarkerListBean myOrgBean = response.body();
                    if (myOrgBean != null) {
                        if (myOrgBean.isSucceed()) {
                            if (myOrgBean.list != null && myOrgBean.list.size() > 0) {
                                for (MarkerListBean.ListBean listBean : myOrgBean.list) {
                                    listBean.ismeOrg = "00";
                                }
                                mView.onGetMyOrgsFinish(myOrgBean.list);
                                mMyOrgSelectFlg = true;
                                mView.setMyOrgSelect();
                            }
                        } else {
                            mView.toastMsg(myOrgBean.errmsg);
                        }
                    }
                }
            }

            @Override
            public void onFailure(Call<MarkerListBean> call, Throwable t) {
                if (!mView.isViewFinished()) {
                    mView.disMissProgressBar();
                    mView.toastMsg("当前网络不可用或连接不到服务器");
                }
            }
        });
    }

    /**
     * Shows the bottom card for one organisation. A failure or an empty list leaves the card
     * hidden.
     */
    private void requestSingleOrgIfnfo(int rbiid) {
        mView.showProgressBar();
        //获取单个机构的信息
        mMapDataSource.getSingleOrgInfo(rbiid, new Callback<MarkerListBean>() {
            @Override
            public void onResponse(Call<MarkerListBean> call, Response<MarkerListBean> response) {
                if (!mView.isViewFinished()) {
                    mView.disMissProgressBar();
                    MarkerListBean myOrgBean = response.body();
                    if (myOrgBean != null) {
                        if (myOrgBean.isSucceed()) {
                            if (myOrgBean.list != null && myOrgBean.list.size() > 0) {
                                mView.showBottomSingleOrgInfo(myOrgBean.list);
                            }
                        } else {
                            mView.toastMsg(myOrgBean.errmsg);
                        }
                    }
                }
            }

            @Override
            public void onFailure(Call<MarkerListBean> call, Throwable t) {
                if (!mView.isViewFinished()) {
                    mView.disMissProgressBar();
                    mView.toastMsg("当前网络不可用或连接不到服务器");
                }
            }
        });
    }

    /**
     * 判断某个机构是否需要标点闪烁
     */
    private boolean isMarkerFlash(MarkerListBean.ListBean rbiBean){
        // The look time is stored under "look_org_time" + rbiid, for example "look_org_time42" for
        // rbiid 42. An empty default means never viewed.
        String looktimestr = sharedPreferences.getString("look_org_time" + rbiBean.rbiid, "");
        // A marker flashes only when flashflg is "1" and edittime is set, and then only if it was
        // never viewed or was edited after the last view, as judged by TimeUtils.getTimeIsAfter.
        if (!TextUtils.isEmpty(rbiBean.edittime) && TextUtils.equals(rbiBean.flashflg, "1")) {//如果需要显示
            if (TextUtils.isEmpty(looktimestr) || TimeUtils.getTimeIsAfter(rbiBean.edittime, looktimestr)) {
                return true;
            }
        }
        return false;
    }

    /**
     * 判断是否显示用户定位偏好logo
     */
    private void judgeShowOrNotUserPreferenceLogo(){
        // The logo is shown when logged out or for the normal identity, and hidden for other
        // roles.
        if (!UserRepository.getInstance().userIsLogin()){
            mView.showUserPreferenceLogo();
        }else {
            if (UserRepository.getInstance().isNormalIdenty()){
                mView.showUserPreferenceLogo();
            }else {
                mView.dismissUserPreferenceLogo();
            }
        }
    }

}

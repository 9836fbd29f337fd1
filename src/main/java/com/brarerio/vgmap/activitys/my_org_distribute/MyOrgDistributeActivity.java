/*
 * Shows where the user's organisations lie on an AMap map. initData2 sets up the map and progress
 * HUD, observes the repository's organisation LiveData, then creates and starts the presenter.
 * Each emitted MarkerListBean goes to the presenter, which calls showMarkersOnMap and dismisses
 * the HUD. One point gets a plain marker, several are grouped by a ClusterOverlay, and tapping a
 * cluster zooms to fit its members. The MapView's create, resume, pause and destroy calls are
 * forwarded from the activity's own callbacks.
 */
package com.brarerio.vgmap.activitys.my_org_distribute;

import android.arch.lifecycle.Observer;
import android.os.Bundle;
import android.support.annotation.Nullable;

import butterknife.BindView;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdate;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.UiSettings;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.kaopiz.kprogresshud.KProgressHUD;
import com.brarerio.vgmap.R;
import com.brarerio.vgmap.base.BaseActivity;
import com.brarerio.vgmap.bean.MarkerListBean;
import com.brarerio.vgmap.data.user.UserRepository;
import com.brarerio.vgmap.utils.HUDUtils;
import com.brarerio.vgmap.utils.ViewUtils;
import com.brarerio.vgmap.utils.cluster.ClusterClickListener;
import com.brarerio.vgmap.utils.cluster.ClusterItem;
import com.brarerio.vgmap.utils.cluster.ClusterOverlay;
import com.brarerio.vgmap.utils.cluster.RegionItem;

import java.util.ArrayList;
import java.util.List;

public class MyOrgDistributeActivity extends BaseActivity implements MyOrgDeistributeContact.View,ClusterClickListener {


    @BindView(R.id.mapview) MapView mapView;

    private AMap aMap;
    private MyOrgDeistributeContact.Presenter mPresenter;
    private KProgressHUD mHud;
    private ClusterOverlay mClusterOverlay;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_my_org_distribute;
    }

    @Override
    protected String getPageName() {
        return "我的机构分布界面";
    }

    /**
     * Order matters: mapView.onCreate runs before getMap in initMap, and the HUD exists before
     * start() calls showHud. The presenter constructor sets mPresenter through setPresenter, so
     * start() must come after it.
     */
    @Override
    protected void initData2(@Nullable Bundle savedInstanceState) {
        super.initData2(savedInstanceState);
        mapView.onCreate(savedInstanceState);
        initView();
        initMap();
        initliveData();
        new MyOrgDistributePresenter(this);
        mPresenter.start();
    }

    private void initView() {
        mHud = HUDUtils.create(this);
    }

    /**
     * Keeps the map flat and unrotatable, with no location dot and no zoom buttons; getMap is
     * fetched only while aMap is still null.
     */
    private void initMap() {
        if (aMap == null) {
            aMap = mapView.getMap();
        }
        aMap.setMapType(AMap.MAP_TYPE_NORMAL);
        UiSettings mUiSettings = aMap.getUiSettings();
        mUiSettings.setTiltGesturesEnabled(false);
        aMap.setMyLocationEnabled(false);
        mUiSettings.setRotateGesturesEnabled(false);//设置地图旋转不可用
        mUiSettings.setZoomControlsEnabled(false);//设置是否显示缩放按钮
    }

    @Override
    public void setPresenter(MyOrgDeistributeContact.Presenter presenter) {
        this.mPresenter = presenter;
    }

    @Override
    public void showHud() {
        mHud.show();
    }

    @Override
    public void dissmissHud() {
        mHud.dismiss();
    }

    @Override
    public void showMarkersOnMap(List<LatLng> list) {
        // A single organisation gets a plain marker, centred at zoom level 14, instead of a
        // cluster.
        if(list.size()==1){
            /*
                只有一个机构展示不展示聚合图标
             */
            aMap.addMarker(new MarkerOptions().position(list.get(0))
                    .icon(BitmapDescriptorFactory.fromResource(R.mipmap.jifb_location_ico)));
            CameraUpdate cameraUpdate = CameraUpdateFactory.newLatLngZoom(list.get(0),14);
            aMap.animateCamera(cameraUpdate);
        }else{
            // With several points, each one becomes a RegionItem with an empty title and is added
            // to the bounds. The camera then animates over one second to fit them all with 50dp
            // padding.
            LatLngBounds.Builder b = new LatLngBounds.Builder();
            List<ClusterItem> data = new ArrayList<ClusterItem>();

            for (int i = 0; i < list.size(); i++) {
                LatLng latLng = list.get(i);
                data.add(new RegionItem(latLng,""));
                b.include(latLng);
            }
            // The overlay reports cluster taps to this activity. It is kept in a field so
            // onDestroy can release it.
            mClusterOverlay = new ClusterOverlay(aMap, data,
                    getApplicationContext(),0);
            mClusterOverlay.setOnClusterClickListener(this);
            LatLngBounds bounds = b.build();
            CameraUpdate cameraUpdate = CameraUpdateFactory.newLatLngBounds(bounds, ViewUtils.dp2px(this,50));
            aMap.animateCamera(cameraUpdate, 1000, null);
        }

    }

    @Override
    public boolean isViewFinish() {
        return isFinishing();
    }

    public void initliveData(){
        // The observer uses this activity as its lifecycle owner, so it is dropped when the
        // activity is destroyed. Each value, null included, goes straight to handleData.
        UserRepository.getInstance().getMyOrgNoCacheLiveData().observe(MyOrgDistributeActivity.this, new Observer<MarkerListBean>() {

            @Override
            public void onChanged(@Nullable MarkerListBean markerListBean) {
                mPresenter.handleData(markerListBean);
            }
        });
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
    protected void onDestroy() {
        UserRepository.getInstance().getMyOrglistLiveData().removeObservers(this);
        // The overlay exists only after a multi-point result, hence the null check. It is
        // destroyed before the map view it draws on.
        if (mClusterOverlay != null ){
            mClusterOverlay.onDestroy();
        }
        mapView.onDestroy();
        super.onDestroy();
    }

    @Override
    public void onClick(Marker marker, List<ClusterItem> clusterItems) {

        LatLngBounds.Builder builder = new LatLngBounds.Builder();
        for (ClusterItem clusterItem:clusterItems) {
            LatLng item = clusterItem.getPosition();
            builder.include(item);
        }
        LatLngBounds bounds = builder.build();
        CameraUpdate cameraUpdate = CameraUpdateFactory.newLatLngBounds(bounds, ViewUtils.dp2px(this,50));
        aMap.animateCamera(cameraUpdate,1000,null);
    }
}

/*
 * Shows where visitors were recorded on a map, with a tab row that picks a time range and a dialog
 * that picks an item, and asks the presenter to reload whenever either one changes. The activity
 * is the contract's View. The presenter reads the org id, item id and time code through the
 * getters, then pushes results back through setInfoVisitorBean and showMarketPoint. initData2 must
 * create the presenter, start the map and build the progress HUD before the first load, because
 * that load uses all three. Points are drawn as one marker or as a cluster overlay, and tapping a
 * cluster zooms to fit its members.
 */
package com.brarerio.vgmap.activitys.visitor_records.info_visitor.info_visitor_diatribute;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindColor;
import butterknife.BindView;
import butterknife.BindViews;
import butterknife.OnClick;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.kaopiz.kprogresshud.KProgressHUD;
import com.brarerio.vgmap.R;
import com.brarerio.vgmap.activitys.visitor_records.weight.ShowInfoSelectVisDialog;
import com.brarerio.vgmap.base.BaseActivity;
import com.brarerio.vgmap.bean.InfoVisitorRecordBean;
import com.brarerio.vgmap.utils.HUDUtils;
import com.brarerio.vgmap.utils.ToastUtil;
import com.brarerio.vgmap.utils.ViewUtils;
import com.brarerio.vgmap.utils.cluster.ClusterClickListener;
import com.brarerio.vgmap.utils.cluster.ClusterItem;
import com.brarerio.vgmap.utils.cluster.ClusterOverlay;
import com.brarerio.vgmap.utils.cluster.RegionItem;

import java.util.ArrayList;
import java.util.List;

public class VisitorInfoDistributeActivity extends BaseActivity implements VisitorInfoDistributeContract.View
        , ClusterClickListener {

    /**
     * Intent extra key under which start() passes the org id and initData reads it back.
     */
    public static final String ARG_ORGID = "arg_orgid";

    private String mOrgid;

    @BindView (R.id.img_back)
    ImageView imgBack;
    @BindView (R.id.tv_org_name)
    TextView tvOrgName;

    @BindView (R.id.tv_change)
    TextView tvChange;

    @BindView (R.id.view_above_popwindow)
    View viewAbovePopwindow;

    @BindView (R.id.tv_one_week)
    TextView tvOneWeek;

    @BindView (R.id.line_one_week)
    View lineOneWeek;

    @BindView (R.id.rl_one_week)
    RelativeLayout rlOneWeek;

    @BindView (R.id.tv_one_month)
    TextView tvOneMonth;

    @BindView (R.id.line_one_month)
    View lineOneMonth;

    @BindView (R.id.rl_one_month)
    RelativeLayout rlOneMonth;

    @BindView (R.id.tv_three_month)
    TextView tvThreeMonth;

    @BindView (R.id.line_three_month)
    View lineThreeMonth;

    @BindView (R.id.rl_three_month)
    RelativeLayout rlThreeMonth;

    @BindView (R.id.tv_one_year)
    TextView tvOneYear;

    @BindView (R.id.line_one_year)
    View lineOneYear;

    @BindView (R.id.rl_one_year)
    RelativeLayout rlOneYear;

    @BindView (R.id.map)
    MapView map;
    @BindView (R.id.img_large)
    ImageView imgLarge;
    @BindView (R.id.img_small)
    ImageView imgSmall;
    @BindView (R.id.ll_zoom)
    LinearLayout llZoom;

    /**
     * Parallel with lines below: indexes 0 to 3 follow the same tab order, which resetViews and
     * the time codes set in onViewClicked rely on.
     */
    @BindViews ({R.id.tv_one_week, R.id.tv_one_month, R.id.tv_three_month, R.id.tv_one_year})
    TextView[] timeViews;
    @BindViews ({R.id.line_one_week, R.id.line_one_month, R.id.line_three_month, R.id.line_one_year})
    View[] lines;

    /**
     * Text color for the active tab; resetViews sets inactive tabs to black.
     */
    @BindColor (R.color.color_001)
    int selected;


    private VisitorInfoDistributeContract.Presenter mPresenter;
    private KProgressHUD mHud;

    private AMap aMap;
    private ClusterOverlay mClusterOverlay;
    /**
     * Item id sent with each load; null until an item is picked in the selection dialog.
     */
    private String mNid;
    /**
     * Time code sent with each load; it starts at "00" to match tab 0, which initView highlights.
     */
    private String mTime = "00";
    /**
     * Last response from the presenter, handed to the selection dialog; it is still null if the
     * dialog opens before the first load returns.
     */
    private InfoVisitorRecordBean listBean;
    /**
     * Index of the item last picked in the dialog, passed back in so the dialog can show the
     * current choice.
     */
    private int clickPosition = 0;

    /**
     * Launches this screen with the org id as an intent extra, which initData later reads.
     */
    public static void start(Context context, String orgid) {
        Intent intent = new Intent(context, VisitorInfoDistributeActivity.class);
        intent.putExtra(ARG_ORGID, orgid);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_visitor_info_distribute;
    }

    @Override
    protected void initData2(@Nullable Bundle savedInstanceState) {
        super.initData2(savedInstanceState);

        // The presenter's constructor calls setPresenter(this), so mPresenter is set by the time
        // getInfoRecord runs below, even though the result of new is not kept.
        new VisitorInfoDistributePresenter(this);

        // The MapView must receive onCreate before initMap calls map.getMap(); it also gets
        // onResume, onPause and onDestroy further down.
        map.onCreate(savedInstanceState);
        initMap();
        initData();
        // initView must run before the load, because getInfoRecord calls showHud on the HUD it
        // creates.
        initView();

        mPresenter.getInfoRecord();
    }

    private void initView() {
        mHud = HUDUtils.createLight(this);
        resetViews(0);
        tvOrgName.setText("近期访客");
    }

    private void initData() {
        mOrgid = getIntent().getStringExtra(ARG_ORGID);
    }

    private void initMap() {
        // The AMap is fetched only once; later calls reuse it.
        if (aMap == null) {
            aMap = map.getMap();
        }
        aMap.setMapType(AMap.MAP_TYPE_NORMAL);
        aMap.setMyLocationEnabled(false);
        aMap.getUiSettings().setRotateGesturesEnabled(false);//控制地图的旋转
        aMap.getUiSettings().setZoomControlsEnabled(false);
        aMap.getUiSettings().setTiltGesturesEnabled(false);//禁止倾斜手势
        aMap.setMyLocationEnabled(false);// 隐藏定位层并不可触发定位
    }

    /**
     * Each time tab clears the map at once, stores its time code, highlights its own index and
     * reloads. The two zoom buttons move the zoom one level up or down from the current camera.
     */
    @OnClick ({R.id.img_back, R.id.tv_change, R.id.rl_one_week, R.id.rl_one_month,
            R.id.rl_three_month, R.id.rl_one_year, R.id.img_large, R.id.img_small})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                onBackPressed();
                break;
            case R.id.tv_change:
                showSelectDialog();
                break;
            case R.id.rl_one_week:
                // Clearing here removes old markers while the new load runs; showMarketPoint
                // clears again when results arrive.
                aMap.clear();
                mTime = "00";
                resetViews(0);
                mPresenter.getInfoRecord();
                break;
            case R.id.rl_one_month:
                aMap.clear();
                mTime = "01";
                resetViews(1);
                mPresenter.getInfoRecord();
                break;
            case R.id.rl_three_month:
                aMap.clear();
                mTime = "02";
                resetViews(2);
                mPresenter.getInfoRecord();
                break;
            case R.id.rl_one_year:
                aMap.clear();
                mTime = "03";
                resetViews(3);
                mPresenter.getInfoRecord();
                break;
            case R.id.img_large:
                //加一个缩放单位
                aMap.animateCamera(CameraUpdateFactory.zoomTo(aMap.getCameraPosition().zoom + 1));
                break;
            case R.id.img_small:
                //减一个缩放单位
                aMap.animateCamera(CameraUpdateFactory.zoomTo(aMap.getCameraPosition().zoom - 1));
                break;
        }
    }

    /**
     * position must be 0 to 3; any other value throws ArrayIndexOutOfBoundsException. All four
     * tabs are reset first so that only one stays highlighted. For example, resetViews(2) leaves
     * only the third label colored and its underline visible.
     */
    private void resetViews(int position) {
        for (int i = 0; i < timeViews.length; i++) {
            timeViews[i].setTextColor(Color.BLACK);
            lines[i].setVisibility(View.INVISIBLE);
        }

        timeViews[position].setTextColor(selected);
        lines[position].setVisibility(View.VISIBLE);
    }

    @Override
    public void setPresenter(VisitorInfoDistributeContract.Presenter presenter) {
        this.mPresenter = presenter;
    }

    @Override
    public void toastMsg(String msg) {
        ToastUtil.toastCenter(this, msg);
    }

    @Override
    public void showHud(String msg) {
        mHud.setLabel(msg);
        mHud.show();
    }

    @Override
    public void dismissHud() {
        mHud.dismiss();
    }

    @Override
    public boolean isViewFinished() {
        return isFinishing();
    }

    /**
     * Clears the map and drops the old overlay, then draws the new points. With exactly one point,
     * a single marker is added and the camera moves to it at zoom 14. Otherwise each point becomes
     * a RegionItem with an empty title, and the camera animates over 1000 ms to fit them all with
     * 50dp padding.
     */
    @Override
    public void showMarketPoint(List<LatLng> latLngList) {
        List<ClusterItem> items = new ArrayList<>();
        aMap.clear();
        mClusterOverlay = null;
        //回到地图上
        if (latLngList.size() == 1) {
            mClusterOverlay = new ClusterOverlay(aMap, items, getApplicationContext(), 1);
            // The lone point is drawn as a plain marker and not through the overlay, so no cluster
            // click listener is attached in this branch.
            aMap.addMarker(new MarkerOptions().position(latLngList.get(0)).icon(BitmapDescriptorFactory.fromResource(R.mipmap.location_fangke)));
            aMap.animateCamera(CameraUpdateFactory.newLatLngZoom(latLngList.get(0), 14));
        } else {
            LatLngBounds.Builder boundsBuilder = new LatLngBounds.Builder();
            for (int i = 0; i < latLngList.size(); i++) {
                LatLng latLng = latLngList.get(i);
                items.add(new RegionItem(latLng, ""));
                // Each point also widens the bounds, so the camera fits the whole set.
                boundsBuilder.include(latLng);
            }
            mClusterOverlay = new ClusterOverlay(aMap, items, getApplicationContext(), 1);
            // Registers this activity so that cluster taps reach onClick below.
            mClusterOverlay.setOnClusterClickListener(this);
            LatLngBounds latLngBounds = boundsBuilder.build();
            aMap.animateCamera(CameraUpdateFactory.newLatLngBounds(latLngBounds, ViewUtils.dp2px(this, 50f)), 1000, null);
        }
    }

    @Override
    public void setInfoVisitorBean(InfoVisitorRecordBean bean) {
        listBean = bean;
    }

    @Override
    public String getOrgid() {
        return mOrgid;
    }

    @Override
    public String getNid() {
        return mNid;
    }

    @Override
    public String getTime() {
        return mTime;
    }

    @Override
    public void setOrgid(String orgid) {
        mOrgid = orgid;
    }

    @Override
    public void setNid(String nid) {
        mNid = nid;
    }

    @Override
    protected void onDestroy() {
        // The overlay exists only after a result has been shown, hence the null check; it is
        // released before the map it draws on.
        if (mClusterOverlay != null) {
            mClusterOverlay.onDestroy();
        }
        map.onDestroy();
        super.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();
        map.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        map.onPause();
    }


    /**
     * Opens the item picker with the last response and the previous pick. Choosing an item updates
     * the title, stores its nid and reloads with the current time code, so the selected tab still
     * applies.
     */
    private void showSelectDialog() {
        new ShowInfoSelectVisDialog(this, listBean, clickPosition, new ShowInfoSelectVisDialog.infoCallBack() {
            @Override
            public void clickItem(InfoVisitorRecordBean.NewsBean nb, int position) {
                clickPosition = position;
                tvOrgName.setText(nb.title);
                mNid = nb.nid;
                mPresenter.getInfoRecord();
            }
        }).show();
    }

    /**
     * Builds bounds from every item in the tapped cluster and animates the camera to fit them with
     * 50dp padding over 1000 ms, the same way as the multi-point case of showMarketPoint.
     */
    @Override
    public void onClick(Marker marker, List<ClusterItem> clusterItems) {

        LatLngBounds.Builder boundsBuilder = new LatLngBounds.Builder();
        for (ClusterItem item : clusterItems) {
            boundsBuilder.include(item.getPosition());
        }
        LatLngBounds latLngBounds = boundsBuilder.build();
        aMap.animateCamera(CameraUpdateFactory.newLatLngBounds(latLngBounds, ViewUtils.dp2px(this, 50f)), 1000, null);

    }
}

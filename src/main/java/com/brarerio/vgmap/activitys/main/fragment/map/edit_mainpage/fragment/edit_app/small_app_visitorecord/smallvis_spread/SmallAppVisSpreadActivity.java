/*
 * Shows where a small app's visitors came from as markers on an AMap map, and lets the user narrow
 * the view to one branch organization. On creation it reads the branch list, the small-app bean
 * (as JSON) and a start position from the Intent, then asks the presenter for visitor locations.
 * The presenter answers through the HUD methods and showMarkersOnMap. A single location gets one
 * marker at a fixed zoom; several go into a cluster overlay and the camera fits their bounds.
 * Choosing a dialog entry re-queries with that organization's id, or with null for entry 0.
 */
package com.brarerio.vgmap.activitys.main.fragment.map.edit_mainpage.fragment.edit_app.small_app_visitorecord.smallvis_spread;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.google.gson.Gson;
import com.kaopiz.kprogresshud.KProgressHUD;
import com.brarerio.vgmap.R;
import com.brarerio.vgmap.activitys.main.fragment.map.edit_mainpage.fragment.edit_app.bean.SmallAppListBean;
import com.brarerio.vgmap.activitys.main.fragment.map.edit_mainpage.fragment.edit_app.small_app_visitorecord.bean.SmallAppVisListBean;
import com.brarerio.vgmap.base.BaseActivity;
import com.brarerio.vgmap.utils.DialogUtil;
import com.brarerio.vgmap.utils.HUDUtils;
import com.brarerio.vgmap.utils.ToastUtil;
import com.brarerio.vgmap.utils.ViewUtils;
import com.brarerio.vgmap.utils.cluster.ClusterClickListener;
import com.brarerio.vgmap.utils.cluster.ClusterItem;
import com.brarerio.vgmap.utils.cluster.ClusterOverlay;
import com.brarerio.vgmap.utils.cluster.RegionItem;
import com.brarerio.vgmap.weigets.TopBar;

import java.util.ArrayList;
import java.util.List;

/***
 * 小程序来访详情（访客分布）
 */
public class SmallAppVisSpreadActivity extends BaseActivity implements SmallAppVisSpreadContract.View, ClusterClickListener {

    @BindView(R.id.topOrgBar)
    TopBar topOrgBar;
    @BindView(R.id.map)
    MapView map;
    @BindView(R.id.tv_noworgname)
    TextView mTvNoworgname;
    @BindView(R.id.tv_num_cnt)
    TextView mTvNumCnt;
    @BindView(R.id.ll_allOrg)
    LinearLayout mLlAllOrg;
    @BindView(R.id.img_large)
    ImageView mImgLarge;
    @BindView(R.id.img_small)
    ImageView mImgSmall;
    @BindView(R.id.ll_zoom)
    LinearLayout mLlZoom;
    /**
     * Index into mBranceList of the entry shown in the header; the dialog handler treats 0 as all
     * organizations.
     */
    private int currentPosition;
    private AMap aMap;
    private KProgressHUD hud;
    private SmallAppVisSpreadContract.Presenter mPresenter;
    /**
     * Replaced in initView by the bean parsed from the Intent JSON; this initial instance only
     * stands until then.
     */
    private SmallAppListBean.ListBean listBean = new SmallAppListBean.ListBean();
    private List<SmallAppVisListBean.ListBean> mBranceList = new ArrayList<>();
    /**
     * Organization filter from the last dialog choice; null asks for all organizations.
     */
    private String mThisOrgid = null;
    /**
     * Created anew for each multi-point result and released in onDestroy.
     */
    private ClusterOverlay mClusterOverlay;


    @Override
    protected int getLayoutResId() {
        return R.layout.activity_small_app_vis_spread;
    }

    @Override
    protected void initData2(@Nullable Bundle savedInstanceState) {
        super.initData2(savedInstanceState);
        // MapView must receive onCreate with the saved state before initMap asks it for its map.
        map.onCreate(savedInstanceState);
        // The presenter's constructor calls setPresenter, so mPresenter is already set when
        // initData runs.
        new SmallAppVisSpreadPresenter(this);
        initMap();
        initView();
        // Must follow initView, which replaces listBean with the Intent bean; run earlier, the
        // first query would use the placeholder bean's fields.
        initData();
    }

    private void initMap() {
        // The map object is fetched once and reused.
        if (aMap == null) {
            aMap = map.getMap();
        }
        aMap.setMapType(AMap.MAP_TYPE_NORMAL);
        aMap.getUiSettings().setTiltGesturesEnabled(false);// 禁用倾斜手势
        aMap.setMyLocationEnabled(false); // 不显示定位点
        //电子地图的放大缩小
        aMap.getUiSettings().setZoomControlsEnabled(false);
    }

    private void initData() {
        // The first load takes its organization id from the Intent bean, not from mThisOrgid.
        mPresenter.getVisitorList(listBean.orgid, listBean.appid);
    }

    private void initView() {
        // The cast is unchecked, so the extra must really be a List of
        // SmallAppVisListBean.ListBean.
        mBranceList = (List<SmallAppVisListBean.ListBean>) getIntent().getSerializableExtra("brance_listbean");
        listBean = new Gson().fromJson(getIntent().getStringExtra("smallapp_jsonbean"), SmallAppListBean.ListBean.class);
        currentPosition = getIntent().getIntExtra("brance_position", 0);
        hud = HUDUtils.createLight(this);
        // Runs after currentPosition is read, because it indexes the list with that value.
        judgeBranceList();
    }

    private void judgeBranceList() {
        if (mBranceList == null) {
            mLlAllOrg.setVisibility(View.GONE);
        } else {
            // Entry 0 is the all-organizations row, so a list of one or two entries holds at most
            // one branch and the selector stays hidden.
            if (mBranceList.size()==2||mBranceList.size()==1) {
                mLlAllOrg.setVisibility(View.GONE);
            }else {
                mLlAllOrg.setVisibility(View.VISIBLE);
                // currentPosition must be a valid index here. For example, with 5 entries and
                // position 2, the header shows entry 2's name and text such as 12人/30次 (viscnt,
                // then visnum).
                mTvNoworgname.setText(mBranceList.get(currentPosition).orgname);
                mTvNumCnt.setText(mBranceList.get(currentPosition).viscnt + "人/" + mBranceList.get(currentPosition).visnum + "次");
            }
        }
    }

    @Override
    public void toastMsg(String msg) {
        ToastUtil.toastCenter(this, msg);
    }

    @Override
    public boolean isViewFinished() {
        return isFinishing();
    }

    @Override
    public void showHud() {
        hud.show();
    }

    @Override
    public void dismissHud() {
        hud.dismiss();
    }

    @Override
    public void showMarkersOnMap(LatLng latLng) {
        // No marker is added once the activity is finishing.
        if (!isFinishing())
            aMap.addMarker(new MarkerOptions().position(latLng)
                    .icon(BitmapDescriptorFactory.fromResource(R.mipmap.location_fangke)));
    }

    @Override
    public void showMarkersOnMap(List<LatLng> latLngs) {
        // Clears earlier markers so that each new query replaces the map contents instead of
        // adding to them.
        aMap.clear();
        // One point gives no area worth fitting, so it gets a plain marker and the camera zooms to
        // level 14 on it.
        if (latLngs.size() == 1) {
            aMap.addMarker(new MarkerOptions().position(latLngs.get(0))
                    .icon(BitmapDescriptorFactory.fromResource(R.mipmap.location_fangke)));
            aMap.animateCamera(CameraUpdateFactory.newLatLngZoom(latLngs.get(0), 14f));
        } else {
            LatLngBounds.Builder builder = new LatLngBounds.Builder();
            List<ClusterItem> items = new ArrayList<>();
            for (int i = 0; i < latLngs.size(); i++) {
                LatLng latLng = latLngs.get(i);
                // Each point becomes a cluster item with an empty title, and also widens the
                // bounds being built.
                RegionItem regionItem = new RegionItem(latLng, ""); //聚合点item
                items.add(regionItem);
                builder.include(latLng);
            }
            // The overlay draws the items onto aMap itself; taps on its clusters come back to this
            // activity's onClick.
            mClusterOverlay = new ClusterOverlay(aMap, items, this.getApplicationContext(), 1);//第四个参数为1
            mClusterOverlay.setOnClusterClickListener(this);
            LatLngBounds bounds = builder.build();
            // Animates over 1000 ms so that every point fits, with 50 dp of padding converted to
            // pixels.
            aMap.animateCamera(CameraUpdateFactory.newLatLngBounds(bounds, ViewUtils.dp2px(this, 50)), 1000, null);

        }
    }

    @Override
    public void setPresenter(SmallAppVisSpreadContract.Presenter presenter) {
        this.mPresenter = presenter;
    }


    @OnClick({R.id.ll_allOrg, R.id.img_large, R.id.img_small})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_allOrg:
                showRecordDialog(currentPosition);
                break;
            case R.id.img_large://地图放大
                // Zooms one level in or out from the current camera zoom.
                aMap.animateCamera(CameraUpdateFactory.zoomTo(aMap.getCameraPosition().zoom + 1));
                break;
            case R.id.img_small://地图缩小
                aMap.animateCamera(CameraUpdateFactory.zoomTo(aMap.getCameraPosition().zoom - 1));
                break;
        }
    }

    @Override
    protected void onDestroy() {
        // The overlay is released before the MapView it draws on is destroyed.
        if (mClusterOverlay!= null) {
            mClusterOverlay.onDestroy();
        }
        map.onDestroy();
        super.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // MapView needs the activity's resume and pause forwarded to it.
        map.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        map.onPause();
    }


    /**
     * Tapping a cluster zooms the camera to fit every item in it, using the same 50 dp padding and
     * 1000 ms animation as the first view.
     */
    @Override
    public void onClick(Marker marker, List<ClusterItem> clusterItem) {
        LatLngBounds.Builder builder = new LatLngBounds.Builder();
        for (ClusterItem clusterItem1 : clusterItem) {
            builder.include(clusterItem1.getPosition());
        }
        LatLngBounds bounds = builder.build();
        aMap.animateCamera(CameraUpdateFactory.newLatLngBounds(bounds, ViewUtils.dp2px(this, 50)), 1000, null);
    }

    /**
     * 选择机构底部弹框
     */
    public void showRecordDialog(final int position) {
        // The dialog gets the whole list and the current position, and reports back the chosen
        // entry and its index.
        DialogUtil.showChangeVisRecord(this, mBranceList, position, 88, new DialogUtil.itemCLickCallback() {
            @Override
            public void itemClick(SmallAppVisListBean.ListBean item, int position1) {
                mTvNoworgname.setText(item.orgname);
                // Remembering the choice means the dialog is opened at that index next time.
                currentPosition = position1;
                //position为0时是全部机构
                if (position1 == 0) {
                    mTvNoworgname.setText("全部机构");
                    // For entry 0, the header shows the totals held in the list's entry 0.
                    mTvNumCnt.setText(mBranceList.get(0).viscnt + "人/" + mBranceList.get(0).visnum + "次");
                    // A null organization id makes the presenter load visitors across all
                    // organizations.
                    mThisOrgid = null;
                    //重新调起请求刷新轨迹
                    mPresenter.getVisitorList(mThisOrgid, listBean.appid);
                } else {
                    mTvNoworgname.setText(item.orgname);
                    mTvNumCnt.setText(item.viscnt + "人/" + item.visnum + "次");
                    // The chosen entry's orgid filters the new query, and the header shows that
                    // entry's own counts.
                    mThisOrgid = item.orgid;
                    mPresenter.getVisitorList(mThisOrgid, listBean.appid);
                }
            }
        });
    }
}

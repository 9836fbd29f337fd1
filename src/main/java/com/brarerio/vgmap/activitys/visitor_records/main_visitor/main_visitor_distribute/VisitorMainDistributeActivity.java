/*
 * Shows where the visitors of one selected organization are on an AMap map. The Intent carries the
 * whole organization list as JSON plus a start position. The activity parses the list with Gson
 * and asks the presenter to resolve that entry; setOrgid, setOrgNameAndPosition and setMarketList
 * let the presenter fill the screen. The time tabs set a code the presenter reads through
 * getTime() and trigger a reload. The change button opens a picker over the same list, and the
 * MapView follows the activity lifecycle.
 */
package com.brarerio.vgmap.activitys.visitor_records.main_visitor.main_visitor_distribute;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.TextView;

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
import com.brarerio.vgmap.activitys.visitor_records.weight.MainVisitorCountDialog;
import com.brarerio.vgmap.base.BaseActivity;
import com.brarerio.vgmap.bean.NewConcrenMarketListBeans;
import com.brarerio.vgmap.utils.DialogUtil;
import com.brarerio.vgmap.utils.HUDUtils;
import com.brarerio.vgmap.utils.ToastUtil;
import com.brarerio.vgmap.utils.ViewUtils;
import com.brarerio.vgmap.utils.cluster.ClusterClickListener;
import com.brarerio.vgmap.utils.cluster.ClusterItem;
import com.brarerio.vgmap.utils.cluster.ClusterOverlay;
import com.brarerio.vgmap.utils.cluster.RegionItem;

import java.util.ArrayList;
import java.util.List;

/**
 * 访客记录-访客分布：所选机构的访客位置地图，可按时间段筛选、切换机构
 */
public class VisitorMainDistributeActivity extends BaseActivity implements VisitorMainDistributeContract.View,
        ClusterClickListener, View.OnClickListener {

    public static final String ARG_POSITION = "arg_position";
    public static final String ARG_MARKET_LIST = "arg_market_list";

    private VisitorMainDistributeContract.Presenter mPresenter;
    private KProgressHUD mHud;
    private MapView map;
    private AMap aMap;
    private ClusterOverlay mClusterOverlay;
    private TextView tvOrgName;
    private TextView[] timeViews;
    private View[] lines;
    private String mOrgid;
    /**
     * "00" week, "01" month, "02" three months, "03" year, as in the other distribution maps.
     */
    private String mTime = "00";
    private int mPosition;
    private String mMarketJson;
    private NewConcrenMarketListBeans mMarketListBeans;

    /**
     * The list travels as a JSON string, so the caller must serialize a NewConcrenMarketListBeans;
     * position indexes into that list.
     */
    public static void start(Context context, int position, String marketListJson) {
        Intent intent = new Intent(context, VisitorMainDistributeActivity.class);
        intent.putExtra(ARG_POSITION, position);
        intent.putExtra(ARG_MARKET_LIST, marketListJson);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_visitor_info_distribute;
    }

    @Override
    protected void initData2(@Nullable Bundle savedInstanceState) {
        super.initData2(savedInstanceState);
        // mPresenter is set only through setPresenter, so judgeMarketItem below depends on this
        // constructor having registered itself.
        new VisitorMainDistributePresenter(this);
        map = findViewById(R.id.map);
        // AMap's MapView must receive the lifecycle calls: onCreate with the saved state comes
        // first, and onResume, onPause and onDestroy are forwarded below.
        map.onCreate(savedInstanceState);
        aMap = map.getMap();
        aMap.setMapType(AMap.MAP_TYPE_NORMAL);
        aMap.setMyLocationEnabled(false);
        aMap.getUiSettings().setRotateGesturesEnabled(false);
        aMap.getUiSettings().setZoomControlsEnabled(false);
        aMap.getUiSettings().setTiltGesturesEnabled(false);
        tvOrgName = findViewById(R.id.tv_org_name);
        // Both arrays follow the tab order week, month, three months, year, matching the indexes
        // passed to changeTime and resetViews.
        timeViews = new TextView[]{findViewById(R.id.tv_one_week), findViewById(R.id.tv_one_month),
                findViewById(R.id.tv_three_month), findViewById(R.id.tv_one_year)};
        lines = new View[]{findViewById(R.id.line_one_week), findViewById(R.id.line_one_month),
                findViewById(R.id.line_three_month), findViewById(R.id.line_one_year)};
        for (int id : new int[]{R.id.img_back, R.id.tv_change, R.id.rl_one_week, R.id.rl_one_month,
                R.id.rl_three_month, R.id.rl_one_year, R.id.img_large, R.id.img_small}) {
            findViewById(id).setOnClickListener(this);
        }
        mHud = HUDUtils.createLight(this);
        // Index 0 matches the default mTime "00", so the week tab starts highlighted.
        resetViews(0);
        mMarketJson = getIntent().getStringExtra(ARG_MARKET_LIST);
        mMarketListBeans = new Gson().fromJson(mMarketJson, NewConcrenMarketListBeans.class);
        // A missing position extra falls back to the first organization.
        mPresenter.judgeMarketItem(mMarketListBeans, getIntent().getIntExtra(ARG_POSITION, 0));
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                onBackPressed();
                break;
            case R.id.tv_change:
                // The dialog gets the current position and the raw JSON. The callback re-resolves
                // the chosen index against the list already parsed.
                new MainVisitorCountDialog(this, mPosition, mMarketJson, new MainVisitorCountDialog.filterItemClick() {
                    @Override
                    public void itemCLick(NewConcrenMarketListBeans.ListBean orgT, int position) {
                        mPresenter.judgeMarketItem(mMarketListBeans, position);
                    }
                });
                break;
            case R.id.rl_one_week:
                changeTime("00", 0);
                break;
            case R.id.rl_one_month:
                changeTime("01", 1);
                break;
            case R.id.rl_three_month:
                changeTime("02", 2);
                break;
            case R.id.rl_one_year:
                changeTime("03", 3);
                break;
            case R.id.img_large:
                // Zoom steps one level from the current camera zoom, animated.
                aMap.animateCamera(CameraUpdateFactory.zoomTo(aMap.getCameraPosition().zoom + 1));
                break;
            case R.id.img_small:
                aMap.animateCamera(CameraUpdateFactory.zoomTo(aMap.getCameraPosition().zoom - 1));
                break;
        }
    }

    private void changeTime(String time, int position) {
        // Old markers are cleared and the code is stored before the request, so the presenter
        // reads the new period through getTime() while the map is empty.
        aMap.clear();
        mTime = time;
        resetViews(position);
        mHud.show();
        mPresenter.getMainVisitorWithoutPageNo();
    }

    /**
     * position must be 0 to 3. Every tab is reset to black with its underline hidden, then only
     * the chosen one is colored and underlined.
     */
    private void resetViews(int position) {
        for (int i = 0; i < timeViews.length; i++) {
            timeViews[i].setTextColor(Color.BLACK);
            lines[i].setVisibility(View.INVISIBLE);
        }
        timeViews[position].setTextColor(ContextCompat.getColor(this, R.color.color_001));
        lines[position].setVisibility(View.VISIBLE);
    }

    @Override
    public void setPresenter(VisitorMainDistributeContract.Presenter presenter) {
        mPresenter = presenter;
    }

    @Override
    public String getOrgid() {
        return mOrgid;
    }

    @Override
    public void setOrgid(String orgid) {
        mOrgid = orgid;
    }

    @Override
    public String getTime() {
        return mTime;
    }

    @Override
    public boolean isViewFinished() {
        return isFinishing();
    }

    @Override
    public void setMarketList(List<LatLng> list) {
        // Each call replaces what is drawn: markers are cleared and the previous cluster overlay
        // is destroyed before a new one is built.
        aMap.clear();
        if (mClusterOverlay != null) {
            mClusterOverlay.onDestroy();
            mClusterOverlay = null;
        }
        // One point gets a single marker with the camera at zoom 14. Two or more points are
        // clustered, and the camera fits them all with 50dp padding over 1000 ms. An empty list
        // leaves the map blank and the camera where it was.
        if (list.size() == 1) {
            aMap.addMarker(new MarkerOptions().position(list.get(0))
                    .icon(BitmapDescriptorFactory.fromResource(R.mipmap.location_fangke)));
            aMap.animateCamera(CameraUpdateFactory.newLatLngZoom(list.get(0), 14));
        } else if (list.size() > 1) {
            List<ClusterItem> items = new ArrayList<>();
            LatLngBounds.Builder boundsBuilder = new LatLngBounds.Builder();
            for (LatLng latLng : list) {
                // Each point becomes a RegionItem with an empty title.
                items.add(new RegionItem(latLng, ""));
                boundsBuilder.include(latLng);
            }
            mClusterOverlay = new ClusterOverlay(aMap, items, getApplicationContext(), 1);
            mClusterOverlay.setOnClusterClickListener(this);
            aMap.animateCamera(CameraUpdateFactory.newLatLngBounds(boundsBuilder.build(), ViewUtils.dp2px(this, 50f)), 1000, null);
        }
    }

    @Override
    public void setOrgNameAndPosition(String name, int position) {
        tvOrgName.setText(name);
        mPosition = position;
    }

    @Override
    public void showWhiteDialog() {
        // The commit callback does nothing, so this dialog only tells the user that their level
        // allows one more visit to this screen.
        DialogUtil.showDialogCommit(this, "您的用户等级还能访问一次该界面，快快努力提升等级吧！", new DialogUtil.showCommitCallBack() {
            @Override
            public void commitClick() {

            }
        });
    }

    @Override
    public void toastMsg(String msg) {
        ToastUtil.toastCenter(this, msg);
    }

    @Override
    public void dismissHud() {
        mHud.dismiss();
    }

    @Override
    public void onClick(Marker marker, List<ClusterItem> clusterItems) {
        // Tapping a cluster zooms the camera to fit just its items, with the same padding and
        // duration as the initial fit.
        LatLngBounds.Builder boundsBuilder = new LatLngBounds.Builder();
        for (ClusterItem item : clusterItems) {
            boundsBuilder.include(item.getPosition());
        }
        aMap.animateCamera(CameraUpdateFactory.newLatLngBounds(boundsBuilder.build(), ViewUtils.dp2px(this, 50f)), 1000, null);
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

    @Override
    protected void onDestroy() {
        // The cluster overlay is released before the MapView it draws on.
        if (mClusterOverlay != null) {
            mClusterOverlay.onDestroy();
        }
        map.onDestroy();
        super.onDestroy();
    }
}

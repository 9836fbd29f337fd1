/*
 * Shows on an AMap map where one organization's visitors came from, filtered by a time window and
 * switchable between the organizations the caller passes in. The activity parses the organization
 * list from its intent and builds an id list and a name array from it. It hands loading to a
 * presenter through VisitorDistributedContract, and implements showMarkersOnMap, setOrgName,
 * showDialog and the HUD calls as its side of that contract. mOrgid, orgids and mTime hold the
 * shared query state. Time tabs and the MainCountsActivity result change one of them, clear the
 * map and call getRecordList; the drop-down changes mOrgid and goes through judgeShowDialog.
 */
package com.brarerio.vgmap.activitys.my_org_fansorvisitor.visitor_distributed;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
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
import com.google.gson.Gson;
import com.kaopiz.kprogresshud.KProgressHUD;
import com.brarerio.vgmap.R;
import com.brarerio.vgmap.base.BaseActivity;
import com.brarerio.vgmap.bean.NewConcrenMarketListBeans;
import com.brarerio.vgmap.utils.CommonUtil;
import com.brarerio.vgmap.utils.DialogUtil;
import com.brarerio.vgmap.utils.HUDUtils;
import com.brarerio.vgmap.utils.ToastUtil;
import com.brarerio.vgmap.utils.ViewUtils;
import com.brarerio.vgmap.utils.cluster.ClusterClickListener;
import com.brarerio.vgmap.utils.cluster.ClusterItem;
import com.brarerio.vgmap.utils.cluster.ClusterOverlay;
import com.brarerio.vgmap.utils.cluster.RegionItem;
import com.brarerio.vgmap.weigets.DropDownPopupWindow;

import java.util.ArrayList;
import java.util.List;

/**
 * -访客分布
 * 访客筛选
 *
 */
public class VisitorDistributedActivity extends BaseActivity implements VisitorDistributedContract.View, ClusterClickListener {

    /**
     * Intent extras read in initView: the organization list as a JSON string, and the starting
     * index into it.
     */
    public static final String ARG_MY_ORG_LIST = "my_org_list";
    public static final String ARG_ORG_POSITION = "org_position";
    /**
     * Request code for the MainCountsActivity switch; onActivityResult acts only on this code
     * together with RESULT_OK.
     */
    private static final int REQ_QUESTCODE = 0x64;
    @BindView(R.id.img_back)
    ImageView imgBack;
    @BindView(R.id.tv_org_name)
    TextView tvOrgName;
    @BindView(R.id.tv_change)
    TextView tvChange;
    @BindView(R.id.map)
    MapView mapView;
    /**
     * Highlight color for the chosen time tab, applied by resetViews.
     */
    @BindColor(R.color.color_001)
    int selected;
    /**
     * Indexed in step with timeViews: 0 is week, 1 month, 2 three months, 3 year, the order the
     * binding builds both arrays in.
     */
    @BindViews({R.id.line_one_week, R.id.line_one_month, R.id.line_three_month, R.id.line_one_year})
    View[] lines;
    @BindViews({R.id.tv_one_week, R.id.tv_one_month, R.id.tv_three_month, R.id.tv_one_year})
    TextView[] timeViews;
    @BindView(R.id.view_above_popwindow)
    View viewAbovePopwindow;
    private AMap aMap;
    private VisitorDistributedContract.Presenter mPresenter;
    private NewConcrenMarketListBeans markerListBean;
    private KProgressHUD hud;
    private ClusterOverlay mClusterOverlay;
    /**
     * Ids of list entries with a non-empty orgid, in list order; joined into orgids and sent with
     * every request.
     */
    private ArrayList<String> orgIdList = new ArrayList<>();
    private String[] orgNames;
    private DropDownPopupWindow popWindow;
    /**
     * Time-window code sent to getRecordList: "00" week, "01" month, "02" three months, "03" year,
     * each set by its tab click.
     */
    private String mTime = "00"; //默认获取一周
    private String mOrgid = "";
    private String mGps = "";
    private String orgids;
    /**
     * Index of the organization shown, set from the intent and from the MainCountsActivity result,
     * and passed to that screen as arg_position.
     */
    int currentOrgPosition = 0;

    @Override
    protected void initData2(@Nullable Bundle savedInstanceState) {
        super.initData2(savedInstanceState);
        mapView.onCreate(savedInstanceState);
        new VisitorDistributedPresenter(this);
        hud = HUDUtils.create(this);
        initView();
        initMap();
        initData();
    }

    /**
     * Builds orgNames and orgIdList from the parsed list, picks the starting organization's gps
     * and id, then asks the presenter whether to show the limit dialog. With a single organization
     * the switch button is hidden.
     */
    private void initData() {
        if (markerListBean.list.size() == 1) {
            tvChange.setVisibility(View.INVISIBLE);
        }
        orgNames = new String[markerListBean.list.size()];
        // Entries with an empty orgid add nothing to orgIdList and leave their orgNames slot null,
        // so positions in the two line up only while every orgid is non-empty.
        for (int i = 0; i < markerListBean.list.size(); i++) {
            if (!TextUtils.isEmpty(markerListBean.list.get(i).orgid)) {
                orgIdList.add(markerListBean.list.get(i).orgid);
                orgNames[i] = markerListBean.list.get(i).rbioname;
            }
        }
        // Throws if the list is empty or the intent position is past its end.
        mGps = markerListBean.list.get(currentOrgPosition).rbigps;
        orgids = CommonUtil.listToString(orgIdList);
        // currentOrgPosition indexes orgIdList here, so it must also be below the number of
        // non-empty ids.
        mOrgid = orgIdList.get(currentOrgPosition);
        mPresenter.judgeShowDialog(markerListBean, currentOrgPosition);
    }

    /**
     * Parses markerListBean and reads the start position, so it must run before initData. Passing
     * 0 to resetViews highlights the week tab, matching the initial mTime of "00".
     */
    public void initView() {
        // The organization list comes from the caller as JSON, without the cached list's first
        // ("all") entry, so the position indexes it directly.
        markerListBean = new Gson().fromJson(getIntent().getStringExtra(ARG_MY_ORG_LIST), NewConcrenMarketListBeans.class);
        //所在位置
        currentOrgPosition = getIntent().getIntExtra(VisitorDistributedActivity.ARG_ORG_POSITION, 0);
        //默认选中周
        resetViews(0);
    }

    /**
     * AMap's MapView needs each activity lifecycle event forwarded to it; this override and the
     * next three do that and skip the call when the field is null.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if (mapView != null) {
            mapView.onResume();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (mapView != null) {
            mapView.onPause();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mapView != null) {
            mapView.onDestroy();
        }
    }

    /**
     * Saves the map's own state, which initData2 hands back to mapView.onCreate on recreation.
     */
    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        if (mapView != null) {
            mapView.onSaveInstanceState(outState);
        }
    }

    /**
     * Reloads records for the current organization, all listed org ids and the current time code;
     * each time tab calls it after updating mTime.
     */
    @Override
    public void requestFileterVistor() {
        mPresenter.getRecordList(mOrgid, orgids, mTime);
    }

    /**
     * Fetches aMap once, then turns off rotation, tilt, the built-in zoom buttons and the
     * my-location layer; zoom is driven by the img_large and img_small buttons instead.
     */
    private void initMap() {
        if (aMap == null) {
            aMap = mapView.getMap();
        }
        //普通地图样式
        aMap.setMapType(1);
        aMap.setMyLocationEnabled(false);
        aMap.getUiSettings().setRotateGesturesEnabled(false);
        aMap.getUiSettings().setZoomControlsEnabled(false);
        aMap.getUiSettings().setTiltGesturesEnabled(false);
        aMap.setMyLocationEnabled(false);
    }

    /**
     * Stores the presenter; mPresenter stays null until this runs, and every request goes through
     * it.
     */
    @Override
    public void setPresenter(VisitorDistributedContract.Presenter presenter) {
        this.mPresenter = presenter;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_visitor_distributed;
    }

    @Override
    protected String getPageName() {
        return "访客分布";
    }

    /**
     * Sets all four tabs to black with hidden underlines, then highlights tab i, which must be 0
     * to 3. For example, resetViews(2) gives the three-month text the selected color and shows its
     * line.
     */
    private void resetViews(int i) {
        for (int j = 0; j < timeViews.length; j++) {
            timeViews[j].setTextColor(Color.BLACK);
            lines[j].setVisibility(View.INVISIBLE);
        }
        timeViews[i].setTextColor(selected);
        lines[i].setVisibility(View.VISIBLE);
    }

    /**
     * Handles every bound click: back, zoom one level in or out from the current camera zoom,
     * opening MainCountsActivity for a result, or picking a time tab.
     */
    @OnClick({R.id.img_back, R.id.img_large, R.id.img_small, R.id.tv_change,
            R.id.tv_one_month, R.id.tv_one_week, R.id.tv_one_year, R.id.tv_three_month})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                onBackPressed();
                break;
            case R.id.img_large:
                aMap.animateCamera(CameraUpdateFactory.zoomTo(aMap.getCameraPosition().zoom + 1));
                break;
            case R.id.img_small:
                aMap.animateCamera(CameraUpdateFactory.zoomTo(aMap.getCameraPosition().zoom - 1));
                break;
            case R.id.tv_change:
                // Passes the current index; the chosen organization comes back in onActivityResult
                // as arg_position and arg_orgid.
                Intent intent = new Intent(this, MainCountsActivity.class);
                intent.putExtra("arg_position", currentOrgPosition);
                startActivityForResult(intent, REQ_QUESTCODE);
                // Zero for both animation ids turns the screen transition off.
                overridePendingTransition(0, 0);
                break;
            case R.id.tv_one_week:
                // Each tab clears the old markers, sets its time code and the matching highlight
                // index, then requests again; for example, month sets "01" and index 1.
                aMap.clear();
                mTime = "00";
                resetViews(0);
                requestFileterVistor();
                break;
            case R.id.tv_one_month:
                aMap.clear();
                mTime = "01";
                resetViews(1);
                requestFileterVistor();
                break;
            case R.id.tv_three_month:
                aMap.clear();
                mTime = "02";
                resetViews(2);
                requestFileterVistor();
                break;
            case R.id.tv_one_year:
                aMap.clear();
                mTime = "03";
                resetViews(3);
                requestFileterVistor();
                break;
            default:
                break;
        }
    }

    @Override
    public void showSelectOrgDialog() {
        if (popWindow == null) {
            popWindow = new DropDownPopupWindow(this, orgNames, currentOrgPosition, new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    popWindow.dismiss();
                    aMap.clear();
                    // A position equal to orgNames.length matches no name and skips the switch;
                    // any other position sets mOrgid and hands the choice to judgeShowDialog.
                    if (position != orgNames.length) {
                        mOrgid = orgIdList.get(position);
                        mPresenter.judgeShowDialog(markerListBean, position);
                    }

                    // Only a position inside the list updates mGps.
                    if (markerListBean != null && markerListBean.list != null
                            && position < markerListBean.list.size()) {
                        mGps = VisitorDistributedActivity.this.markerListBean.list.get(position).rbigps;
                    }
                }
            });
        }
        popWindow.showAsDropDown(viewAbovePopwindow);
    }

    @Override
    public void toastMsg(String msg) {
        ToastUtil.toastCenter(this, msg);
    }

    @Override
    public Context getContext() {
        return this;
    }

    @Override
    public void showHud() {
        if (null != hud) {
            hud.show();
        }
    }

    @Override
    public void disMissHud() {
        if (hud != null) {
            hud.dismiss();
        }
    }

    @Override
    public boolean isViewFinish() {
        return isFinishing();
    }

    @Override
    public void showDialog() {
        DialogUtil.showDialogCommit(VisitorDistributedActivity.this,
                "您的用户等级还能访问一次该界面，快快努力提升等级吧！",
                new DialogUtil.showCommitCallBack() {
                    @Override
                    public void commitClick() {

                    }
                });
    }

    /**
     * position must be a valid index into orgNames.
     */
    @Override
    public void setOrgName(int position) {
        tvOrgName.setText(orgNames[position]);
    }

    @Override
    public void setPopWindowState(int position) {
        if (popWindow != null) {
            popWindow.setCurrentPosition(position);
        }
    }

    /**
     * Draws the visitor points. Exactly one point gets a single marker and a camera at zoom 14 on
     * it. Any other count, zero included, is clustered through ClusterOverlay, and the camera fits
     * all points with 50 dp padding over 1000 ms. For example, three points become three
     * RegionItems inside one bounds box.
     */
    @Override
    public void showMarkersOnMap(List<LatLng> latlngs) {
        aMap.clear();
        if (latlngs.size() == 1) {
            aMap.addMarker(new MarkerOptions()
                    .position(latlngs.get(0))
                    .icon(BitmapDescriptorFactory.fromResource(R.mipmap.location_fangke)));
            aMap.animateCamera(CameraUpdateFactory.newLatLngZoom(latlngs.get(0), 14f));
        } else {
            LatLngBounds.Builder builder = new LatLngBounds.Builder();
            List<ClusterItem> items = new ArrayList<>();
            for (int i = 0; i < latlngs.size(); i++) {
                LatLng latlng = latlngs.get(i);
                items.add(new RegionItem(latlng, ""));
                builder.include(latlng);
            }
            // A new overlay replaces the reference on every call; this activity gets its cluster
            // taps through onClick.
            mClusterOverlay = new ClusterOverlay(aMap, items, getApplicationContext(), 1);
            mClusterOverlay.setOnClusterClickListener(this);
            LatLngBounds latlngBounds = builder.build();
            aMap.animateCamera(CameraUpdateFactory.newLatLngBounds(latlngBounds, ViewUtils.dp2px(this, 50)), 1000, null);
        }
    }

    @Override
    public void onBackPressed() {
        // Reports RESULT_OK to the caller on every back press, whether or not anything changed.
        setResult(RESULT_OK);
        super.onBackPressed();
    }

    @Override
    public void onClick(Marker marker, List<ClusterItem> clusterItems) {
        LatLngBounds.Builder builder = new LatLngBounds.Builder();
        for (ClusterItem item : clusterItems) {
            builder.include(item.getPosition());
        }
        LatLngBounds latlngBounds = builder.build();
        aMap.animateCamera(CameraUpdateFactory.newLatLngBounds(latlngBounds, ViewUtils.dp2px(this, 50)), 1000, null);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQ_QUESTCODE && resultCode == RESULT_OK) {
            aMap.clear();
            currentOrgPosition = data.getIntExtra("arg_position", 0);
            setOrgName(currentOrgPosition);
            mOrgid = data.getStringExtra("arg_orgid");
            mPresenter.getRecordList(mOrgid, orgids, mTime);
        }
    }
}

/*
 * Shows one visitor's position on a map. The intent's la and lo strings are parsed as latitude and
 * longitude, marked with a visitor icon and centred at zoom 14. An optional title replaces the top
 * bar's text. The activity forwards its lifecycle calls to the MapView.
 */
package com.brarerio.vgmap.activitys.my_org_fansorvisitor.gps;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.MarkerOptions;
import com.brarerio.vgmap.R;
import com.brarerio.vgmap.base.BaseActivity;
import com.brarerio.vgmap.utils.ToastUtil;
import com.brarerio.vgmap.weigets.TopBar;

/***
 * 访客位置：地图上标出一位访客的位置（la 纬度，lo 经度，title 标题）
 */
public class VisitorGpsActivity extends BaseActivity {

    private TopBar topOrgBar;
    private MapView map;
    private AMap aMap;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_visitor_gps;
    }

    @Override
    protected void initData2(@Nullable Bundle savedInstanceState) {
        super.initData2(savedInstanceState);
        topOrgBar = findViewById(R.id.topOrgBar);
        map = findViewById(R.id.map);
        // The MapView gets onCreate with the saved state before getMap is called on it.
        map.onCreate(savedInstanceState);
        aMap = map.getMap();
        aMap.getUiSettings().setTiltGesturesEnabled(false);// 禁用倾斜手势
        aMap.setMyLocationEnabled(false); // 不显示定位点
        String title = getIntent().getStringExtra("title");
        if (!TextUtils.isEmpty(title)) {
            topOrgBar.setTitle(title);
        }
        String la = getIntent().getStringExtra("la");
        String lo = getIntent().getStringExtra("lo");
        // If either coordinate is missing or empty, a toast is shown and no marker is added, so
        // the map keeps its default camera.
        if (TextUtils.isEmpty(la) || TextUtils.isEmpty(lo)) {
            ToastUtil.toastCenter(this, "未获取到访客位置");
            return;
        }
        LatLng latLng = new LatLng(Double.parseDouble(la), Double.parseDouble(lo));
        aMap.addMarker(new MarkerOptions().position(latLng)
                .icon(BitmapDescriptorFactory.fromResource(R.mipmap.location_fangke)));
        aMap.moveCamera(CameraUpdateFactory.newLatLngZoom(latLng, 14f));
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
        // Last of the forwarded lifecycle calls. The onResume and onPause overrides above keep the
        // map in step with the activity.
        map.onDestroy();
        super.onDestroy();
    }
}

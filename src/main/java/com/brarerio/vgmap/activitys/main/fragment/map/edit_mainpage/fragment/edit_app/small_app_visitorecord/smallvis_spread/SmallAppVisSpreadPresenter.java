/*
 * Loads a small app's visitor records through SmallAppOperateModelImpl and turns each record's
 * sharegps text into map coordinates for the view. A HUD is shown when the request starts. It is
 * dismissed when the result is empty, on error, or after the markers are drawn. Callbacks that
 * arrive once the view is finishing are dropped. While parsing, it also tracks the latitude and
 * longitude extremes of the kept points in fields.
 */
package com.brarerio.vgmap.activitys.main.fragment.map.edit_mainpage.fragment.edit_app.small_app_visitorecord.smallvis_spread;

import android.text.TextUtils;

import com.amap.api.maps.model.LatLng;
import com.brarerio.vgmap.activitys.main.fragment.map.edit_mainpage.fragment.edit_app.bean.SmallAppRecordBean;
import com.brarerio.vgmap.activitys.main.fragment.map.edit_mainpage.fragment.edit_app.model.SmallAppOperateModelImpl;
import com.brarerio.vgmap.base.BaseCallback;

import java.util.ArrayList;
import java.util.List;

/***
 * 来访轨迹的presenter
 */
public class SmallAppVisSpreadPresenter implements SmallAppVisSpreadContract.Presenter {
    private SmallAppVisSpreadContract.View mView;
    /**
     * Longitude and latitude extremes of the points kept by handleData.
     */
    private double mMaxlng;
    private double mMinLng;
    private double mMaxlat;
    private double mMinLat;

    public SmallAppVisSpreadPresenter(SmallAppVisSpreadContract.View view) {
        mView = view;
        // Registers itself with the view, so the view holds its presenter as soon as this
        // constructor returns.
        mView.setPresenter(this);
    }

    @Override
    public void getVisitorList(String orgid, String appid) {
        mView.showHud();
        SmallAppOperateModelImpl smallAppOperateModel = new SmallAppOperateModelImpl();
        // Each call creates a new model.
        smallAppOperateModel.getSmallAppRecordListNoPageNo(orgid, appid, new BaseCallback<SmallAppRecordBean>() {
            @Override
            public void onSucceed(SmallAppRecordBean bean) {
                // The view may have finished while the request ran; in that case nothing is shown
                // and the HUD is left as it is.
                if (mView.isViewFinished()) {
                    return;
                }
                // An empty list ends with a toast instead of markers.
                if (bean.list.size() > 0) {
                    handleData(bean);
                }else {
                    mView.dismissHud();
                    mView.toastMsg("暂无访客");
                }
            }

            @Override
            public void onError(String error) {
                if (mView.isViewFinished()) {
                    return;
                }
                mView.dismissHud();
                mView.toastMsg(error);
            }
        });
    }

    private void handleData(SmallAppRecordBean bean) {
        if (bean == null || bean.list == null) {
            return;
        }
        List<LatLng> points = new ArrayList<>();
        for (int i = 0; i < bean.list.size(); i++) {
            // sharegps holds longitude first, then latitude. For example, "120.15,30.28" becomes
            // LatLng(30.28, 120.15).
            String sharegpsStr = bean.list.get(i).sharegps;
            if (TextUtils.isEmpty(sharegpsStr)) {
                continue;
            }
            String[] sharegps = sharegpsStr.split(",");
            // Text without a comma, or with only one part, is skipped.
            if (sharegps.length<=1){
                continue;
            }
            // Only the exact pair 0,0 is dropped; a point with just one zero coordinate is kept.
            boolean isEmpty = (Double.parseDouble(sharegps[0]) == 0 && Double.parseDouble(sharegps[1]) == 0);//如果是0，0时，直接舍去
            //过滤掉经纬度不合理的数据
            if (!isEmpty) {
                points.add(new LatLng(Double.parseDouble(sharegps[1]), Double.parseDouble(sharegps[0])));
                // The extremes are seeded from the first record; each later kept record can only
                // widen them.
                if (i == 0) {
                    mMaxlng = Double.parseDouble(sharegps[0]);//初始化
                    mMinLng = Double.parseDouble(sharegps[0]);
                    mMinLat = Double.parseDouble(sharegps[1]);
                    mMaxlat = Double.parseDouble(sharegps[1]);
                } else {
                    if (mMaxlat < Double.parseDouble(sharegps[1])) {
                        mMaxlat = Double.parseDouble(sharegps[1]);
                    }
                    if (mMinLat > Double.parseDouble(sharegps[1])) {
                        mMinLat = Double.parseDouble(sharegps[1]);
                    }
                    if (mMaxlng < Double.parseDouble(sharegps[0])) {
                        mMaxlng = Double.parseDouble(sharegps[0]);
                    }
                    if (mMinLng > Double.parseDouble(sharegps[0])) {
                        mMinLng = Double.parseDouble(sharegps[0]);
                    }
                }
            }
        }
        // If the view finished during parsing, neither the markers nor the HUD dismissal reach it.
        if (!mView.isViewFinished()) {
            mView.showMarkersOnMap(points);
            mView.dismissHud();
        }
    }


    @Override
    public void start() {

    }
}

/*
 * Turns the organisation list into map coordinates for the distribution screen. The constructor
 * registers itself with the view, and start shows the HUD and asks UserRepository for the list.
 * handleData later receives the result through the activity's LiveData observer and parses each
 * entry's rbigps into a LatLng. While the view is not finishing, it hands the points to the view
 * and then dismisses the HUD.
 */
package com.brarerio.vgmap.activitys.my_org_distribute;

import android.text.TextUtils;

import com.amap.api.maps.model.LatLng;
import com.brarerio.vgmap.bean.MarkerListBean;
import com.brarerio.vgmap.data.user.UserRepository;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的机构分布界面presenter
 */

public class MyOrgDistributePresenter implements MyOrgDeistributeContact.Presenter {

    private MyOrgDeistributeContact.View mView;
    private double mMaxlng;//最大经度
    private double mMaxlat;//最大纬度
    private double mMinLng;//最小经度
    private double mMinLat;//最小纬度

    public MyOrgDistributePresenter(MyOrgDeistributeContact.View view){
        mView = view;
        mView.setPresenter(this);
    }

    @Override
    public void start() {
        mView.showHud();
        UserRepository.getInstance().getMyOrgList();
    }

    @Override
    public void handleData(MarkerListBean bean) {
        // A null bean or list dismisses the HUD and returns early.
        if(bean==null || bean.list==null) {
            if(!mView.isViewFinish()){
                mView.dissmissHud();
            }
            return;
        }

        List<LatLng> points = new ArrayList<>();
        for (int i = 0; i < bean.list.size(); i++) {
            String pointsStr = bean.list.get(i).rbigps;
            if(!TextUtils.isEmpty(pointsStr)){
                // rbigps is read as 'longitude,latitude': '116.40,39.90' yields LatLng(39.90,
                // 116.40), because LatLng takes latitude first. Empty strings and strings without
                // a comma are skipped, and parts after the second are ignored. A non-numeric part
                // makes parseDouble throw NumberFormatException before the HUD is dismissed.
                String[] pointStrs = pointsStr.split(",");
                if(pointStrs.length>1){
                    double lng = Double.parseDouble(pointStrs[0]);
                    double lat = Double.parseDouble(pointStrs[1]);
                    points.add(new LatLng(Double.parseDouble(pointStrs[1]),Double.parseDouble(pointStrs[0])));

                    // The extent is seeded from the entry at index 0, and each later parsed point
                    // widens it.
                    if(i==0){
                        mMaxlng = lng;
                        mMinLng = mMaxlng;
                        mMinLat = lat;
                        mMaxlat = mMinLat;
                    }else{
                        if(mMaxlat<lat){
                            mMaxlat = lat;
                        }
                        if(mMinLat>lat){
                            mMinLat = lat;
                        }
                        if(mMaxlng<lng) {
                            mMaxlng = lng;
                        }
                        if(mMinLng>lng){
                            mMinLng = lng;
                        }
                    }

                }
            }
        }
        if(!mView.isViewFinish()){
            mView.showMarkersOnMap(points);
            mView.dissmissHud();
        }
    }
}

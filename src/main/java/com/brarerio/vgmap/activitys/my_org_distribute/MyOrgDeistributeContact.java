/*
 * Pairs the organisation-distribution screen with its presenter: the presenter turns a
 * MarkerListBean into map points and drives the view's HUD and markers.
 */
package com.brarerio.vgmap.activitys.my_org_distribute;

import com.amap.api.maps.model.LatLng;
import com.brarerio.vgmap.base.BasePresenter;
import com.brarerio.vgmap.base.BaseView;
import com.brarerio.vgmap.bean.MarkerListBean;

import java.util.List;

/**
 * 我的机构分布页面契约类
 */

public interface MyOrgDeistributeContact {

    interface Presenter extends BasePresenter{
        void handleData(MarkerListBean bean);
    }

    interface View extends BaseView<Presenter>{
        void showHud();

        void dissmissHud();

        void showMarkersOnMap(List<LatLng> list);

        /**
         * Lets the presenter skip view calls once the screen is closing.
         */
        boolean isViewFinish();
    }

}

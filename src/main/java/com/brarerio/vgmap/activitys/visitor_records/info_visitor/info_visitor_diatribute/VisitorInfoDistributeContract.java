/*
 * Defines both sides of the visitor map screen. The View exposes the org id, item id and time code
 * that the Presenter reads for each load, and it takes the HUD, toast and map updates pushed back.
 * The Presenter offers a single load call.
 */
package com.brarerio.vgmap.activitys.visitor_records.info_visitor.info_visitor_diatribute;

import com.amap.api.maps.model.LatLng;
import com.brarerio.vgmap.base.BasePresenter;
import com.brarerio.vgmap.base.BaseView;
import com.brarerio.vgmap.bean.InfoVisitorRecordBean;

import java.util.List;

public interface VisitorInfoDistributeContract {

    interface View extends BaseView<Presenter>{

        void toastMsg(String msg);

        void showHud(String msg);

        void dismissHud();

        boolean isViewFinished();

        void showMarketPoint(List<LatLng> latLngList);

        void setInfoVisitorBean(InfoVisitorRecordBean bean);

        String getOrgid();

        String getNid();

        String getTime();

        void setOrgid(String orgid);

        void setNid(String nid);
    }

    interface Presenter extends BasePresenter{

        void getInfoRecord();
    }
}

/*
 * Pairs the view and presenter of the visitor distribution screen. VisitorDistributedActivity
 * implements View and receives a Presenter through setPresenter. View covers UI actions, the
 * progress HUD, the limit dialog and the map markers; Presenter loads records and decides whether
 * to show the limit dialog.
 */
package com.brarerio.vgmap.activitys.my_org_fansorvisitor.visitor_distributed;

import android.content.Context;

import com.amap.api.maps.model.LatLng;
import com.brarerio.vgmap.base.BasePresenter;
import com.brarerio.vgmap.base.BaseView;
import com.brarerio.vgmap.bean.NewConcrenMarketListBeans;

import java.util.List;

public interface VisitorDistributedContract {
    interface View extends BaseView<Presenter> {

        void requestFileterVistor();

        void showSelectOrgDialog();

        void toastMsg(String msg);

        Context getContext();

        void showHud();

        void disMissHud();

        boolean isViewFinish();

        void showDialog();

        void setOrgName(int position);

        void setPopWindowState(int position);

        void showMarkersOnMap(List<LatLng> list);
    }

    interface Presenter extends BasePresenter {

        /**
         * The activity passes the joined org ids as the second argument.
         */
        void getRecordList(String mOrgid, String gps, String mTime);

        void judgeShowDialog(NewConcrenMarketListBeans markerListBean, int position);

        void updateVisDistributedCnt(String gps);

    }
}

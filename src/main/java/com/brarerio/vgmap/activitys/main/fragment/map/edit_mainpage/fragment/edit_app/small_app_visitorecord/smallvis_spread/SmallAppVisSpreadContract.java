/*
 * Defines the view and presenter pair for the visitor-spread map. The presenter loads visitors for
 * an organization and a small app; the view shows a HUD, toasts and markers, and reports whether
 * it is finishing.
 */
package com.brarerio.vgmap.activitys.main.fragment.map.edit_mainpage.fragment.edit_app.small_app_visitorecord.smallvis_spread;

import com.amap.api.maps.model.LatLng;
import com.brarerio.vgmap.base.BasePresenter;
import com.brarerio.vgmap.base.BaseView;

import java.util.List;

public interface SmallAppVisSpreadContract {
    interface View extends BaseView<Presenter> {
        void toastMsg(String msg);

        boolean isViewFinished();

        void showHud();

        void dismissHud();

        void showMarkersOnMap(LatLng latLng);

        void showMarkersOnMap(List<LatLng> latLngs);
    }

    interface Presenter extends BasePresenter {
        void getVisitorList(String orgid, String appid);
    }
}
